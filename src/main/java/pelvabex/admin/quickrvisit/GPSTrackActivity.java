/*
 * Shows on a Google map where sales staff were recorded on a chosen day, reading the points from
 * the local database through DBHelperNext. The employee spinner and the date picker both write
 * into the shared fields selectedEmpname and date, then call setMarkers. setMarkers queries the
 * matching points and, once the map is available, clears it, adds one marker per point and moves
 * the camera to the first point. The screen needs a nonzero UrlList.session, which is checked in
 * onCreate and again in onResume. The action bar and menu lead to other screens, most of them
 * finishing this one.
 */
package pelvabex.admin.quickrvisit;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import pelvabex.admin.quickrvisit.beans.TrackVisitBean;
import pelvabex.admin.quickrvisit.utils.CommonUtilsActivity;
import pelvabex.admin.quickrvisit.utils.DBHelperNext;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements the map-ready, info-window click and view click callbacks itself: the map callback is
 * registered in onCreate, the info-window one in onMapReady, and the click one on the date icon.
 */
public class GPSTrackActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, View.OnClickListener {

    private EditText etFromdate;
    private ImageView ivFromDate;
    /**
     * date holds the day that setMarkers queries. onCreate replaces its initial literal with the
     * newest track date, and the picker replaces it later. selectedEmpname holds the spinner's
     * current text, and the literal "Select" means no single employee is chosen.
     */
    private String date = "2015-02-02", selectedEmpname = "Select";
    /**
     * Kept as a field so the spinner listener can read the item text at the selected position.
     */
    private ArrayAdapter<String> stringArrayAdapter;
    private SupportMapFragment mapFragment;

    /**
     * Created in onCreate after the session check and used for every query, so setMarkers must not
     * run before it exists.
     */
    private DBHelperNext dbHelperNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_gpstrack);
        // Keeps the soft keyboard hidden on entry so the date field does not bring it up.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        ActionBar action = getSupportActionBar();
        action.setDisplayUseLogoEnabled(true);
        action.setDisplayShowHomeEnabled(true);
        action.setTitle("Salesman Location");
        action.setHomeButtonEnabled(true);


        final Spinner spinnerName = (Spinner) findViewById(R.id.spinnerName);
        ivFromDate = (ImageView) findViewById(R.id.iv_from_date);
        etFromdate = (EditText) findViewById(R.id.et_fromdate);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Registers this activity's onMapReady, which installs the info-window adapter and draws
        // markers once the map is ready.
        mapFragment.getMapAsync(this);

        ivFromDate.setOnClickListener(this);

        dbHelperNext = new DBHelperNext();
        // Tables are created before the two track-visit queries below, which read from them.
        dbHelperNext.createTablesHexSFA();

        ArrayList<String> empNames = dbHelperNext.getTrackVisitEmployees();
        // "Select" sits at position 0 so the spinner opens on the all-employees view; with no
        // employees the list holds only this entry.
        empNames.add(0, "Select");
        // Overwrites the field's initial literal, so the first draw uses the latest date in the
        // track-visit data; the field shows it after conversion by servertoDisplayDateFormat.
        date = dbHelperNext.getTrackVisitMaxDate();
        etFromdate.setText(CommonUtilsActivity.servertoDisplayDateFormat(date));


        // A size above 1 means at least one employee name came back besides the placeholder;
        // otherwise the spinner uses the R.array.option strings instead.
        if (empNames.size() > 1) {
            stringArrayAdapter = new ArrayAdapter<String>(
                    GPSTrackActivity.this, R.layout.spinner_row,
                    empNames);
        } else {
            stringArrayAdapter = new ArrayAdapter<String>(
                    GPSTrackActivity.this, R.layout.spinner_row,
                    getResources().getStringArray(R.array.option));
        }


        spinnerName.setAdapter(stringArrayAdapter);
        spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                // The text at the chosen position becomes the filter. When the fallback array is
                // in use, that array's text is what setMarkers compares with "Select".
                selectedEmpname = (String) stringArrayAdapter.getItem(position);
                // Redraws for the new selection using the current date. A spinner also reports its
                // initial selection after the adapter is set, so this path can run right after
                // onCreate too.
                setMarkers();
                spinnerName.setSelected(true);


            }

            public void onNothingSelected(AdapterView<?> parent) {
                spinnerName.setSelected(true);
                // Falls back to position 0, which is the "Select" entry when employees were
                // loaded.
                spinnerName.setSelection(0);

            }
        });
        // Draws the first markers for all employees on the latest date. The call only queues a map
        // callback, so it can run before the map is ready.
        setMarkers();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        // Adds the user's name as an always-visible item with id 1, its view built by
        // MenuDivision; Variables.user must be set before the menu is created.
        MenuDivision div = new MenuDivision(this, 6);
        MenuItem item = menu.add(0, 1, 0, Variables.user.getName())
                .setActionView(div.getMenuItemDivision());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume....@GPSTrackActivity");

        // Re-checks the session on every return to the screen, so a session cleared elsewhere
        // closes this activity.
        if (UrlList.session == 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super already finishes this activity, and the list screen is then started in its place.
        // Back therefore leads to DealerListDealerVisitInduActivity rather than to whatever screen
        // came before.
        super.onBackPressed();
        Intent geoIntent = new Intent(GPSTrackActivity.this,
                DealerListDealerVisitInduActivity.class);
        startActivity(geoIntent);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch below starts its target and calls finish, so this screen is not left
        // underneath. A matched branch returns true to mark the item as handled.
        int id = item.getItemId();

        // The home button goes to the same screen as Back.
        if (id == android.R.id.home) {

            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    DealerListDealerVisitInduActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_dashboard) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    DashBoardActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }
        if (id == R.id.action_Outstanding) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    OutstandingActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }


        if (id == R.id.action_PlaceOrder) {
            // The depot and area spinner positions are reset before the order list is opened, so
            // that screen starts from its first entries.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    DealerListOrderActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }
        if (id == R.id.action_Sync) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    SyncActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_logout) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    LoginActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_resetpin) {
            // Shows a dialog and stays on this screen. There is no return here, so the remaining
            // checks run and the method ends in the super call.
            ResetPIN resetpin = new ResetPIN(this);
            resetpin.showResetAlertDialog();
        }
        if (id == R.id.action_Inventory) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    InventoryActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_Collection) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    DealerListCollectionActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_History) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    DealerListHistoryActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        // Restarts this activity, which reloads the employees and the latest date from the
        // database.
        if (id == R.id.action_Visit) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    GPSTrackActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }
        if (id == R.id.action_sailscollection) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    SalesVsCollectionActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_orderfulfillment) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    OrderFulfillmentTableActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_help) {
            Intent geoIntent = new Intent(GPSTrackActivity.this,
                    CmsActivity.class);
            startActivity(geoIntent);
            finish();
            return true;
        }

        if (id == R.id.action_attendance) {
            Intent geoInten = new Intent(GPSTrackActivity.this, AttendanceMenuScreen.class);
            startActivity(geoInten);
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Set once here, so PopupAdapter supplies the info-window content for every marker that
        // setMarkers adds later.
        googleMap.setInfoWindowAdapter(new PopupAdapter(getLayoutInflater()));
        googleMap.setOnInfoWindowClickListener(this);
        // Draws again now that the map exists. Earlier setMarkers calls from onCreate and the
        // spinner queue their own callbacks as well.
        setMarkers();
    }

    /**
     * Reads date and selectedEmpname, queries the matching points and hands them to a map
     * callback. The list is captured at call time, so a later call with other filters queues
     * another callback that clears the map and redraws. The two branches differ only in the name
     * passed and the marker colours. With an empty result, the map is cleared and a toast is
     * shown.
     */
    private void setMarkers() {
        if (selectedEmpname.equals("Select")) {

            // With "Select", the query gets an empty name in place of an employee.
            final ArrayList<TrackVisitBean> trackVisitBeans = dbHelperNext.getTrackVisit("", date);
            if (trackVisitBeans.size() > 0) {
                // Markers are added inside getMapAsync so they are only placed once the map object
                // is ready.
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        // Clears the previous call's markers before the new set is added.
                        googleMap.clear();
                        for (int i = 0; i < trackVisitBeans.size(); i++) {
                            // In this all-employees view both branches use a green marker, so
                            // every point looks the same.
                            if (i == 0) {
                                // Lat and lng are stored as strings, and each must parse as a
                                // decimal; otherwise Double.parseDouble throws
                                // NumberFormatException inside the callback.
                                googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(trackVisitBeans.get(i).getLat()), Double.parseDouble(trackVisitBeans.get(i).getLng())))
                                        .title(trackVisitBeans.get(i).getEmpName())
                                        .snippet(trackVisitBeans.get(i).getAddress() + "\nDistance Travelled: " + trackVisitBeans.get(i).getDistTravel())
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                                );
                            } else {
                                googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(trackVisitBeans.get(i).getLat()), Double.parseDouble(trackVisitBeans.get(i).getLng())))
                                        .title(trackVisitBeans.get(i).getEmpName())
                                        .snippet(trackVisitBeans.get(i).getAddress() + "\nDistance Travelled: " + trackVisitBeans.get(i).getDistTravel())
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                                );
                            }

                        }

                        // Centres on the first point at zoom 10; the size was checked above, so
                        // index 0 exists.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(trackVisitBeans.get(0).getLat()), Double.parseDouble(trackVisitBeans.get(0).getLng())), 10));
                    }
                });

            } else {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        googleMap.clear();
                    }
                });
                // The toast shows at once, while the map clear runs only when the callback
                // arrives.
                Toast.makeText(this, "No Data Found.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A named employee: only that employee's points for date are loaded.
            final ArrayList<TrackVisitBean> trackVisitBeans = dbHelperNext.getTrackVisit(selectedEmpname, date);
            if (trackVisitBeans.size() > 0) {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        googleMap.clear();
                        for (int i = 0; i < trackVisitBeans.size(); i++) {
                            if (i == 0) {
                                // first point of the track is shown in green, the rest in red
                                googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(trackVisitBeans.get(i).getLat()), Double.parseDouble(trackVisitBeans.get(i).getLng())))
                                        .title(trackVisitBeans.get(i).getEmpName())
                                        .title(trackVisitBeans.get(i).getEmpName())
                                        .snippet(trackVisitBeans.get(i).getAddress() + "\n" + Html.fromHtml("<font color='#D2691E'><b>Distance Travelled: " + trackVisitBeans.get(i).getDistTravel() + "</b></font>"))
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))

                                );


                            } else {
                                // Every later point of the track is red, so the first point stands
                                // out from the ones that follow.
                                googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(trackVisitBeans.get(i).getLat()), Double.parseDouble(trackVisitBeans.get(i).getLng())))
                                        .title(trackVisitBeans.get(i).getEmpName())
                                        .snippet(trackVisitBeans.get(i).getAddress() + "\nDistance Travelled: " + trackVisitBeans.get(i).getDistTravel())
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                                );
                            }

                        }

                        // Same zoom-10 camera on the first point as in the all-employees view.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(trackVisitBeans.get(0).getLat()), Double.parseDouble(trackVisitBeans.get(0).getLng())), 10));
                    }
                });

            } else {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        googleMap.clear();
                    }
                });
                Toast.makeText(this, "No Data Found.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onClick(View v) {
        if (v == ivFromDate) {
            // The picker opens on today's date, not on the date currently shown in the field.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(GPSTrackActivity.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // set day of month , month and year value in the edit text
                    etFromdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    // monthOfYear is zero-based, hence the +1 above: a picker month of 0 is
                    // written as 1, and day and month are not zero-padded. The text is then
                    // converted with CommonUtilsActivity.serverDateFormat before it is used in the
                    // query.
                    date = CommonUtilsActivity.serverDateFormat(etFromdate.getText().toString());

                    // Redraws with the new date and the employee still selected in the spinner.
                    setMarkers();

                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();

        }
    }
}
