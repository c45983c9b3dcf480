/*
 * Shows the outstanding totals for the bucket held in UrlList, split into division "D" and
 * division "I", and lets the user open the invoices for one of them. Both totals come from the
 * same DBHelper query with the zone, region, depot, area and bucket filters stored in UrlList;
 * only the division code differs. Tapping a total records that division in UrlList, starts
 * InvoiceActivity and closes this screen.
 */
package pelvabex.admin.quickrvisit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;

public class OutstandingBothType extends Activity {

	ImageView imgbothoutstanddetailsclose;
	TextView txtselectedOutDays, txtindustrial, txtdecorative;
	LinearLayout layselectedOutDays;
	DBHelper dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_both_outstanding);

		if (UrlList.session == 0)
		{
		finish();
		return;
		}
		dbHelper = new DBHelper();

		imgbothoutstanddetailsclose = (ImageView) findViewById(R.id.imgbothoutstanddetailsclose);
		txtselectedOutDays = (TextView) findViewById(R.id.txtselectedOutDays);
		txtdecorative = (TextView) findViewById(R.id.txtdecorative);
		txtindustrial = (TextView) findViewById(R.id.txtindustrial);
		layselectedOutDays = (LinearLayout) findViewById(R.id.layselectedOutDays);
		txtselectedOutDays.setText(UrlList.bucketdays);
		layselectedOutDays.setVisibility(View.VISIBLE);
		// The rupee string from resources is put in front of the total exactly as the query
		// returns it, with no further formatting.
		txtdecorative.setText(this.getString(R.string.Rs) + "" + dbHelper.getTotalForselectedOutDays(UrlList.zoneSelectedOutstand, UrlList.regionSelectedOutstand, UrlList.depotSelectedOutstand, UrlList.areaSelectedOutstand, UrlList.bucketcode, "D"));
		txtindustrial.setText(this.getString(R.string.Rs) + "" + dbHelper.getTotalForselectedOutDays(UrlList.zoneSelectedOutstand, UrlList.regionSelectedOutstand, UrlList.depotSelectedOutstand, UrlList.areaSelectedOutstand, UrlList.bucketcode, "I"));

		imgbothoutstanddetailsclose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		txtdecorative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both shared division fields get the same code before the invoice screen starts;
				// no intent extras are passed, so the choice travels only through UrlList.
				UrlList.choosenDivision = "D";
				UrlList.choosenDivisionThrid = "D";

				Intent intent = new Intent(OutstandingBothType.this, InvoiceActivity.class);
				startActivity(intent);
				finish();
			}
		});

		txtindustrial.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				UrlList.choosenDivision = "I";
				UrlList.choosenDivisionThrid = "I";

				Intent intent = new Intent(OutstandingBothType.this, InvoiceActivity.class);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("OnResume....@SelectOrderTypePlaceOrder");

		// Checked again on every resume, so returning to this screen after the session flag has
		// dropped to 0 closes it.
		if (UrlList.session == 0)
		{
		finish();
		}
	}

}
