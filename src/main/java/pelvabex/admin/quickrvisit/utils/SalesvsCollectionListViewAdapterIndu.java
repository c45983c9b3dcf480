/*
 * Binds SalesList entries into list rows for SalesCollectionTableActivityIndu, reusing inflated
 * rows through a ViewHolder stored in each view's tag. Each bind sets nine text fields and colours
 * the name by selected type, and when UrlList.choosenDivision contains "I" it shows area codes for
 * area rows and turns industry rows blue. Tapping a row moves the zone, region or depot spinner of
 * that activity, or, for an industry row in such a division, asks it to reload the industrial area
 * list for that row's name and zone.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.SalesCollectionTableActivityIndu;

import java.util.ArrayList;
import java.util.List;

public class SalesvsCollectionListViewAdapterIndu extends BaseAdapter {

	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	/**
	 * Held by reference to the caller's list, so the adapter reflects later changes the caller
	 * makes to it.
	 */
	private List<SalesList> invoicelist = null;
	private ArrayList<SalesList> arraylist;
	SalesCollectionTableActivityIndu salesCollectionTableActivity;

	/**
	 * Passing a null list fails here, since addAll on null throws NullPointerException.
	 */
	public SalesvsCollectionListViewAdapterIndu(Context context,
			List<SalesList> missionlist, SalesCollectionTableActivityIndu salesCollectionTableActivity) {
		mContext = context;
		this.invoicelist = missionlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<SalesList>();
		this.arraylist.addAll(missionlist);
		this.salesCollectionTableActivity = salesCollectionTableActivity;
	}

	/**
	 * Holds the nine TextViews looked up once per inflated row, so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder {
		TextView textViewSN, textViewName, textViewSale,
				textViewSaleTarget, textViewColl, textViewCollTarget,
				textViewFTDSale, textViewFTDColl,textViewAllIndiaRank;

	}

	@Override
	public int getCount() {
		return invoicelist.size();
	}

	@Override
	public SalesList getItem(int position) {
		return invoicelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever rows are added or removed ahead of an
		// entry.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_salescollcetion_list,
					null);

			holder.textViewSN = (TextView) view.findViewById(R.id.textViewSN);
			holder.textViewName = (TextView) view
					.findViewById(R.id.textViewName);
			holder.textViewSale = (TextView) view
					.findViewById(R.id.textViewSale);
			holder.textViewSaleTarget = (TextView) view
					.findViewById(R.id.textViewSaleTarget);
			holder.textViewColl = (TextView) view
					.findViewById(R.id.textViewColl);
			holder.textViewCollTarget = (TextView) view
					.findViewById(R.id.textViewCollTarget);
			holder.textViewFTDSale = (TextView) view
					.findViewById(R.id.textViewFTDSale);
			holder.textViewFTDColl = (TextView) view
					.findViewById(R.id.textViewFTDColl);
			holder.textViewAllIndiaRank = (TextView) view
					.findViewById(R.id.textViewAllIndiaRank);

			view.setTag(holder);
		} else {
			// Reused rows still carry old text and colours, so everything below is reassigned on
			// each bind.
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.textViewSN.setText(invoicelist.get(position).getSiNo()
				.toString());
		// A null from any of these getters throws NullPointerException at toString while the row
		// is being drawn.
		holder.textViewName.setText(invoicelist.get(position).getName()
				.toString());
		holder.textViewSale.setText(invoicelist.get(position).getSale()
				.toString());
		holder.textViewSaleTarget.setText(invoicelist.get(position)
				.getSaleTarget().toString());
		holder.textViewColl.setText(invoicelist.get(position).getColl()
				.toString());
		holder.textViewCollTarget.setText(invoicelist.get(position)
				.getCollTarget().toString());
		holder.textViewFTDSale.setText(invoicelist.get(position).getFtdSale()
				.toString());
		holder.textViewFTDColl.setText(invoicelist.get(position).getFtdColl()
				.toString());
		holder.textViewAllIndiaRank.setText(invoicelist.get(position).getAllIndiaRank()
				.toString());


		// Rows of type 0, 1 or 2 are blue and open the next level on tap; type 3 and above start
		// black.
		if (invoicelist.get(position).getSelectedType() >= 3){
			holder.textViewName.setTextColor(Color.BLACK);
		}else{
			holder.textViewName.setTextColor(Color.BLUE);
		}


		if(UrlList.choosenDivision.contains("I")) {

			// Industrial
			if (invoicelist.get(position).getSelectedType() == 3) { // area
				holder.textViewName.setText(invoicelist.get(position)
						.getAreaCode().toString());
				holder.textViewName.setTextColor(Color.BLACK);
			}

			if (invoicelist.get(position).getSelectedType() == 4) { // industry
				holder.textViewName.setText(invoicelist.get(position)
						.getName().toString());
				holder.textViewName.setTextColor(Color.BLUE);
			}
		}



		// Listen for ListView Item Click
		view.setOnClickListener(new View.OnClickListener() {
			// Rebound on every getView call, so the captured position always matches the entry
			// currently in this row.
			@Override
			public void onClick(View arg0) {
				// Drill down by selecting the next level in the matching spinner
				if (invoicelist.get(position).getSelectedType() == 0) { // zone
					// Spinner index is the row position plus one, for example row 1 selects index
					// 2, so the spinner's entries after its first follow the list order.
					salesCollectionTableActivity.spinnerZone
							.setSelection(position + 1);
				} else if (invoicelist.get(position).getSelectedType() == 1) { // region
					salesCollectionTableActivity.spinnerRegion
							.setSelection(position + 1);
				} else if (invoicelist.get(position).getSelectedType() == 2) { // depot
					salesCollectionTableActivity.spinnerDepot
							.setSelection(position + 1);
				}  else if (invoicelist.get(position).getSelectedType() == 3) { // Area
                    System.out.println("--- end ----");
				} else if (invoicelist.get(position).getSelectedType() == 4) { // Industry
					if(UrlList.choosenDivision.contains("I")) {
						// Both arguments get an explicit toString here, so a null name or zone
						// name throws NullPointerException on the tap instead of being passed on.
						salesCollectionTableActivity
								.resetListviewIndustrialArea(invoicelist
										.get(position).getName().toString(), invoicelist
										.get(position).getZoneName().toString());
					}else{
                        System.out.println("--- end ----");
                    }
				}else{
                    System.out.println("--- end ----");
                }
            }
		});

		return view;
	}

}
