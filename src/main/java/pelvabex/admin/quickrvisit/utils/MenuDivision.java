/*
 * Builds the header view for a screen: the logged-in user's name and, when
 * dbHelper.getDivisionCount() returns true, a yellow division label beneath it. The label works
 * with the static UrlList.choosenDivision: a division containing "D" shows "Decorative" and any
 * other shows "Industrial". Tapping the label flips the division between "D" and "I" and restarts
 * the screen identified by activitycode. When getDivisionCount() is false, the division is reset
 * from the database and only the name is returned.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.CmsActivity;
import pelvabex.admin.quickrvisit.DashBoardActivity;
import pelvabex.admin.quickrvisit.DealerListCollectionActivity;
import pelvabex.admin.quickrvisit.DealerListDealerVisitDecoActivity;
import pelvabex.admin.quickrvisit.DealerListDealerVisitInduActivity;
import pelvabex.admin.quickrvisit.DealerListHistoryActivity;
import pelvabex.admin.quickrvisit.DealerListOrderActivity;
import pelvabex.admin.quickrvisit.InventoryActivity;
import pelvabex.admin.quickrvisit.OrderFulfillmentTableActivity;
import pelvabex.admin.quickrvisit.OutstandingActivity;
import pelvabex.admin.quickrvisit.SalesVsCollectionActivity;
import pelvabex.admin.quickrvisit.SyncActivity;
import pelvabex.admin.quickrvisit.quotation.QuotationActivity;

public class MenuDivision {

	

		DBHelper dbHelper;

		Context context;
		public MenuDivision(Context context,int activitycode){
			this.context= context;
			this.dbHelper= new DBHelper();
			this.activitycode=activitycode;
		}
		/**
		 * Declared after the constructor, but its initializer runs before the constructor body, so
		 * the constructor's value always replaces this 0.
		 */
		int activitycode=0;
		public View getMenuItemDivision() {

		TextView tv = new TextView(context);
		tv.setText(Variables.user.getName());
		tv.setTextColor(Color.WHITE);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(12);
		
		if(dbHelper.getDivisionCount()==true){
		LinearLayout parent = new LinearLayout(context);
		parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		parent.setOrientation(LinearLayout.VERTICAL);
		
		final TextView tdivision = new TextView(context);
		// Width uses integer division: 170/7 is 24, times 5 gives 120 pixels; height is 50 pixels.
		tdivision.setLayoutParams(new ViewGroup.LayoutParams(170/7*5, 50));
		// Until a division is chosen (the depots came after login), it is taken as the login takes it.
		if(UrlList.choosenDivision.length()==0){
			UrlList.choosenDivision=dbHelper.getDivisionCode();
		}
	
		if(UrlList.choosenDivision.contains("D")){
			
			// Screens with codes 1, 7, 8, 10 and 11 show an empty label, though the label still
			// receives taps.
			if(activitycode==1 || activitycode==7 || activitycode==10 || activitycode==11
					|| activitycode==8){
				tdivision.setText("");
			}else{
				tdivision.setText("Decorative");
			}
			
		}else{
			if(activitycode==1 || activitycode==7 || activitycode==10 || activitycode==11
					|| activitycode==8){
				tdivision.setText("");
			}else{
				tdivision.setText("Industrial");
			}
			
		}
		tdivision.setTextColor(Color.YELLOW);
		tdivision.setTypeface(null, Typeface.BOLD);
		tdivision.setTextSize(11);

		
		
		parent.addView(tv);
		parent.addView(tdivision);
		
		parent.setPadding(0, 2, 0, 0);
		tdivision.setPadding(0, 0, 0, 0);

		// Toggles the chosen division and reopens the current screen
		tdivision.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent mainIntent;
				
				
				
			 
				// Code 20 skips both the toggle and the restart. Any other code flips the division
				// first, so the restarted screen sees the new value.
				breakProcess=activitycode;
				if(breakProcess!=20){
				if(UrlList.choosenDivision.contains("D")){
					// After a toggle only code 1 blanks the label, unlike the five codes blanked
					// when the header is built.
					if(activitycode==1){
						tdivision.setText("");
					}else{
						tdivision.setText("Industrial");
					}
					UrlList.choosenDivision="I";
					
				}else{
					if(activitycode==1){
						tdivision.setText("");
					}else{
						tdivision.setText("Decorative");
					}
					UrlList.choosenDivision="D";
				}
				}
				
				// Maps the screen code to the activity to reopen; codes not listed, such as 9 or
				// 20, fall to DashBoardActivity.
				switch (activitycode) {
				case 1:
					 mainIntent = new Intent(context,
							OutstandingActivity.class);
					break;

				case 2:
					 mainIntent = new Intent(context,
							InventoryActivity.class);
					break;
					
				case 3:
					 mainIntent = new Intent(context,
							 DealerListOrderActivity.class);
					break;
					
				case 4:
					 mainIntent = new Intent(context,
							 DealerListHistoryActivity.class);
					break;
					
				case 5:
					 mainIntent = new Intent(context,
							 DealerListCollectionActivity.class);
					break;
					
				case 6:
					// Code 6 reads the division just toggled, so switching from "D" opens the
					// industrial visit list and switching from "I" opens the decorative one.
					if(UrlList.choosenDivision.contains("D")){
						 mainIntent = new Intent(context,
								 DealerListDealerVisitDecoActivity.class);
						
					}else{
						 mainIntent = new Intent(context,
								 DealerListDealerVisitInduActivity.class);
						
					}
					break;
					
				case 7:
					 mainIntent = new Intent(context,
							 SalesVsCollectionActivity.class);
					break;

				case 8:
					 mainIntent = new Intent(context,
							 OrderFulfillmentTableActivity.class);
					break;
				case 10:
					 mainIntent = new Intent(context,
							 SyncActivity.class);
					break;
					
				case 11:
					 mainIntent = new Intent(context,
							 DashBoardActivity.class);
					break;
				
				case 12:
					 mainIntent = new Intent(context,
							 CmsActivity.class);
				
					break;
				case 22:
					 mainIntent = new Intent(context,
							 QuotationActivity.class);
				
					break;
				
				default:
					 mainIntent = new Intent(context,
							 DashBoardActivity.class);
					
					break;
				}
				if(breakProcess!=20){
				context.startActivity(mainIntent);
				}
				
				
			}
		});
		return parent;
		}
		else{
			// Without the label the division cannot be switched, so it is reset from the database
			// value each time.
			UrlList.choosenDivision=dbHelper.getDivisionCode();
		}
		
		return tv;

	}
		/**
		 * Copied from activitycode on every tap and read only inside the click listener.
		 */
		int breakProcess=0;
}
