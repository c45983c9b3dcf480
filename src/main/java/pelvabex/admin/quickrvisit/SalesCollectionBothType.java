/*
 * Displays sales and collection figures in three rows, fetched from DBHelper with the codes "D",
 * "I" and "X" and the zone, region, depot and area filters held in UrlList. Each row fills six
 * TextViews with the R.string.Rs prefix. Tapping the decorative or industrial label stores that
 * division in UrlList and replaces this screen with the matching table activity. Both onCreate and
 * onResume finish the activity when UrlList.session is 0.
 */
package pelvabex.admin.quickrvisit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;

public class SalesCollectionBothType extends Activity {

    DBHelper dbHelper;

    TextView txtdecorative, txtindustrial;
    TextView tgtsaled, actsaled, tgtcolld, actcolld, ftdsaled, ftdcolld;
    TextView tgtsalei, actsalei, tgtcolli, actcolli, ftdsalei, ftdcolli;
    TextView tgtsalet, actsalet, tgtcollt, actcollt, ftdsalet, ftdcollt;

    ImageView imgbothoutstanddetailsclose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_both_salescollection);

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }

        dbHelper = new DBHelper();

        imgbothoutstanddetailsclose = (ImageView) findViewById(R.id.imgbothoutstanddetailsclose);


        txtdecorative = (TextView) findViewById(R.id.txtdecSale);
        txtindustrial = (TextView) findViewById(R.id.txtinduSale);

        tgtsaled = (TextView) findViewById(R.id.tgtsaled);
        actsaled = (TextView) findViewById(R.id.actsaled);
        tgtcolld = (TextView) findViewById(R.id.tgtcalld);
        actcolld = (TextView) findViewById(R.id.actcalld);
        ftdsaled = (TextView) findViewById(R.id.ftdsaled);
        ftdcolld = (TextView) findViewById(R.id.ftdcolld);
        tgtsalei = (TextView) findViewById(R.id.tgtsalei);
        actsalei = (TextView) findViewById(R.id.actsalei);
        tgtcolli = (TextView) findViewById(R.id.tgtcalli);
        actcolli = (TextView) findViewById(R.id.actcalli);
        ftdsalei = (TextView) findViewById(R.id.ftdsalei);
        ftdcolli = (TextView) findViewById(R.id.ftdcolli);
        tgtsalet = (TextView) findViewById(R.id.tgtsalet);
        actsalet = (TextView) findViewById(R.id.actsalet);
        tgtcollt = (TextView) findViewById(R.id.tgtcallt);
        actcollt = (TextView) findViewById(R.id.actcallt);
        ftdsalet = (TextView) findViewById(R.id.ftdsalet);
        ftdcollt = (TextView) findViewById(R.id.ftdcollt);

        // Each call returns an array read by index: [0] fills the act sale view, [1] tgt sale, [2]
        // act collection, [3] tgt collection, [4] and [5] the ftd sale and ftd collection; an
        // array with fewer than six entries throws at the first missing index.
        String[] totaldetailsD = dbHelper.getTotalListSalesVsCollectrion(UrlList.zoneSelectedSC, UrlList.regionSelectedSC, UrlList.depotSelectedSC, UrlList.areaSelectedSC, "D");
        String[] totaldetailsI = dbHelper.getTotalListSalesVsCollectrion(UrlList.zoneSelectedSC, UrlList.regionSelectedSC, UrlList.depotSelectedSC, UrlList.areaSelectedSC, "I");
        // The third row, shown in the t-suffixed views, is queried with code "X".
        String[] totaldetailsT = dbHelper.getTotalListSalesVsCollectrion(UrlList.zoneSelectedSC, UrlList.regionSelectedSC, UrlList.depotSelectedSC, UrlList.areaSelectedSC, "X");

        // Values are shown as returned, only prefixed with R.string.Rs; no number formatting
        // happens here.
        tgtsaled.setText(getString(R.string.Rs) + totaldetailsD[1]);
        actsaled.setText(getString(R.string.Rs) + totaldetailsD[0]);
        tgtcolld.setText(getString(R.string.Rs) + totaldetailsD[3]);
        actcolld.setText(getString(R.string.Rs) + totaldetailsD[2]);
        ftdsaled.setText(getString(R.string.Rs) + totaldetailsD[4]);
        ftdcolld.setText(getString(R.string.Rs) + totaldetailsD[5]);
        tgtsalei.setText(getString(R.string.Rs) + totaldetailsI[1]);
        actsalei.setText(getString(R.string.Rs) + totaldetailsI[0]);
        tgtcolli.setText(getString(R.string.Rs) + totaldetailsI[3]);
        actcolli.setText(getString(R.string.Rs) + totaldetailsI[2]);
        ftdsalei.setText(getString(R.string.Rs) + totaldetailsI[4]);
        ftdcolli.setText(getString(R.string.Rs) + totaldetailsI[5]);
        tgtsalet.setText(getString(R.string.Rs) + totaldetailsT[1]);
        actsalet.setText(getString(R.string.Rs) + totaldetailsT[0]);
        tgtcollt.setText(getString(R.string.Rs) + totaldetailsT[3]);
        actcollt.setText(getString(R.string.Rs) + totaldetailsT[2]);
        ftdsalet.setText(getString(R.string.Rs) + totaldetailsT[4]);
        ftdcollt.setText(getString(R.string.Rs) + totaldetailsT[5]);


        imgbothoutstanddetailsclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });


        txtdecorative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Both division fields hold "D" before SalesCollectionTableActivity starts, and
                // finish() removes this screen so back does not return to it.
                UrlList.choosenDivisionThrid = "D";
                UrlList.choosenDivision = "D";

                Intent mainIntent = new Intent(SalesCollectionBothType.this, SalesCollectionTableActivity.class);
                startActivity(mainIntent);
                finish();


            }
        });

        txtindustrial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The same hand-off for the other label: both fields become "I" and
                // SalesCollectionTableActivityIndu opens in place of this screen.
                UrlList.choosenDivisionThrid = "I";
                UrlList.choosenDivision = "I";


                Intent mainIntent = new Intent(SalesCollectionBothType.this, SalesCollectionTableActivityIndu.class);
                startActivity(mainIntent);
                finish();


            }
        });


    }

    /**
     * The session is checked again on each return to the screen, so a session that ended while
     * this activity was in the background closes it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume....@SelectOrderTypePlaceOrder");
        if (UrlList.session == 0) {
            finish();
        }

    }

}
