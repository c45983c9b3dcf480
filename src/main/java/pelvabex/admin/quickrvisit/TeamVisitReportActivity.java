/*
 * Displays the team visit report as a list that switches between three query modes through a radio
 * group, with a no-data message when a query returns nothing. onCreate sets up the action bar and
 * views, reads five filter strings from the launching intent and loads mode 1 rows from
 * DBHelperPro into a TeamReportAdapter. Each radio change reruns the same query with the selected
 * mode. Most options-menu items, and the back key, leave by starting another activity and
 * finishing this one; back always leads to SalesVsCollectionActivity.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.util.ArrayList;

public class TeamVisitReportActivity extends ActionBarActivity {
    Context context;
    /**
     * One helper instance serves the first load and every reload from the radio listener.
     */
    DBHelperPro dbHelperPro=new DBHelperPro();
    private RecyclerView rvTeamReport;
    RadioGroup radioGroupSelector;
    /**
     * Reassigned by each query; the listener reads the size from the fresh result, so the
     * empty-state check matches the adapter just installed.
     */
    ArrayList<TeamVisitReportDetailsAdapter> teamVisitReport=new ArrayList<>();
    RadioButton rbSalesAchv,rbCollAchv,rbStructure;
    /**
     * These empty defaults are what the query receives when the launching intent lacks any of the
     * five extras.
     */
    String zone="",region="",depot="",area="",division="";
    Bundle bundle;
    TextView tvNoData;
    private TeamReportAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_report);
        context=this;
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        // Both calls need the content view set above. getId must also run before any use of
        // rvTeamReport, tvNoData or radioGroupSelector below, which would otherwise be null.
        getDisplayActionBar();
        getId();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // All-or-nothing: if even one of the five extras is missing the empty branch runs and
            // none are copied, so a partial set never mixes with the empty defaults.
            if (bundle.getString("Zone") == null || bundle.getString("Region") == null ||
                    bundle.getString("Depot") == null ||
                    bundle.getString("Area") == null ||
                    bundle.getString("Division") == null) {
            } else {
                zone = bundle.getString("Zone");
                region = bundle.getString("Region");
                depot = bundle.getString("Depot");
                area = bundle.getString("Area");
                division = bundle.getString("Division");
                // Logs the whole bundle at error level under a fixed tag.
                Log.e("all data,Zone to area", String.valueOf(bundle));
            }
        }
        // Vertical list with the default add and remove animations.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvTeamReport.setLayoutManager(mLayoutManager);
        rvTeamReport.setItemAnimator(new DefaultItemAnimator());
        // The first load uses mode 1, the same value passed for rbSalesAchv and for the fallback
        // branch of the listener.
        teamVisitReport=dbHelperPro.getTeamViewReportDetailsDY(zone, region, depot, area, division, 1);
        // The empty-state swap is done here for the first load. The listener below repeats it
        // after each reload.
        if(teamVisitReport.size()==0){
            tvNoData.setVisibility(View.VISIBLE);
            rvTeamReport.setVisibility(View.GONE);
        }else {
            rvTeamReport.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }

        rvTeamReport.setAdapter(new TeamReportAdapter(context, teamVisitReport));

        // Runs only when the checked button changes, so tapping the already checked one does not
        // reload. Each run queries again and replaces the adapter instead of updating the old one.
        radioGroupSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps rbSalesAchv to 1, rbCollAchv to 2 and rbStructure to 3; any other id, such
                // as -1 after the group is cleared, falls back to 1.
                if(checkedId==R.id.rbSalesAchv){
                    teamVisitReport=dbHelperPro.getTeamViewReportDetailsDY(zone, region, depot, area, division,1);

                    rvTeamReport.setAdapter(new TeamReportAdapter(context, teamVisitReport));
                }else if(checkedId==R.id.rbCollAchv){
                    teamVisitReport=dbHelperPro.getTeamViewReportDetailsDY(zone, region, depot, area, division,2);

                    rvTeamReport.setAdapter(new TeamReportAdapter(context, teamVisitReport));
                }else if(checkedId==R.id.rbStructure){
                    teamVisitReport=dbHelperPro.getTeamViewReportDetailsDY(zone, region, depot, area, division,3);

                    rvTeamReport.setAdapter(new TeamReportAdapter(context, teamVisitReport));
                }else {
                    teamVisitReport=dbHelperPro.getTeamViewReportDetailsDY(zone, region, depot, area, division,1);

                    rvTeamReport.setAdapter(new TeamReportAdapter(context, teamVisitReport));
                }
                tvNoData.setVisibility(teamVisitReport.size()==0 ? View.VISIBLE : View.GONE);
                rvTeamReport.setVisibility(teamVisitReport.size()==0 ? View.GONE : View.VISIBLE);

            }
        });
    }

    private void getId() {
        radioGroupSelector=(RadioGroup)findViewById(R.id.radioGroupSelector);
        rbSalesAchv=(RadioButton)findViewById(R.id.rbSalesAchv);
        rbCollAchv=(RadioButton)findViewById(R.id.rbCollAchv);
        rbStructure=(RadioButton)findViewById(R.id.rbStructure);
        rvTeamReport=(RecyclerView)findViewById(R.id.rvTeamReport);
        tvNoData=(TextView)findViewById(R.id.tvNoData);
    }

    /**
     * getSupportActionBar returns null when the theme provides no action bar, so this screen
     * relies on a theme that has one. Enabling the home button is what sends android.R.id.home to
     * onOptionsItemSelected.
     */
    private void getDisplayActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.drawable.actionbarlogo);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Team Visit Report");
        actionBar.setHomeButtonEnabled(true);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        // Created with this activity and the value 2; the reference is not kept, so only what its
        // constructor does takes effect.
        MenuDivision menuDivision = new MenuDivision(this, 2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home button goes through onBackPressed, so it too ends on
            // SalesVsCollectionActivity.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Each navigation item starts its screen and finishes this one, so this report is not
            // left on the back stack.
            case R.id.action_dashboard:
                Intent mainIntent = new Intent(context,
                        DashBoardActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_Outstanding:
                mainIntent = new Intent(context, OutstandingActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_PlaceOrder:
                // Resets the static spinnerDepo and spinnerArea values shared through UrlList to 0
                // before the order screen opens.
                UrlList.spinnerDepo = 0;
                UrlList.spinnerArea = 0;
                mainIntent = new Intent(context, DealerListOrderActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_Sync:
                mainIntent = new Intent(context, SyncActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_logout:
                mainIntent = new Intent(context, LoginActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_resetpin:
                // Unlike the other items, this keeps the activity open, shows the dialog and
                // returns whatever the superclass returns.
                ResetPIN resetpin = new ResetPIN(context);
                resetpin.showResetAlertDialog();
                return super.onOptionsItemSelected(item);
            case R.id.action_Inventory:
                mainIntent = new Intent(context, InventoryActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_Collection:
                mainIntent = new Intent(context, DealerListCollectionActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_History:
                mainIntent = new Intent(context, DealerListHistoryActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_Visit:
                mainIntent = new Intent(context, DealerListDealerVisitInduActivity.class);
                context.startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_sailscollection:
                // These last three use this instead of context; both refer to the same activity,
                // set in onCreate.
                mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_orderfulfillment:
                mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
                startActivity(mainIntent);
                finish();
                return true;
            case R.id.action_attendance:
                mainIntent = new Intent(this, AttendanceMenuScreen.class);
                startActivity(mainIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity by default; the new activity is then started
        // regardless of which screen opened this one.
        super.onBackPressed();
        Intent mainIntent = new Intent(this,
                SalesVsCollectionActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
