/*
 * Records attendance punches ("Time In" and "Time Out") on an Android screen, each tied to the
 * latest location fix, and uploads the stored punches when a network is available. onCreate and
 * onResume call resetLocationReceved, whose callback turns each fix into lat/lng strings and a
 * check-in date and time, reverse-geocodes the address when online, and shows the distance to the
 * stored office location. Tapping the attendance button runs SaveInLocal, which writes a row
 * through DBHelper and, when online, starts SendDetailsToserver to post every row from
 * getAttendanceDEtailsForJson. The fields lat, lng, checkInDate, checkInTime, latlngS, latlngT,
 * InAddress, OutAddress, InValid and OutValid are written by the location callbacks and read at
 * save time. The button label set by resetScreenButton from dbHelper.isPendingPunch() decides
 * whether the in-side or the out-side address and distance are filled.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.Attendance;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.UserLinkedLocation;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity; state persists only in fields and DBHelper rows, and lives as long as the
 * activity instance.
 */
public class AttendanceMenuScreen extends ActionBarActivity {

    // Creating Progress dialog
    private ProgressDialog pDialog;
    /**
     * Rebuilt from scratch on every upload inside doInBackground, so it only ever holds the latest
     * payload.
     */
    JSONObject jsonMainobject;
    /**
     * Date as "yyyy-MM-dd" and time as "HH:mm:ss"; empty means no value yet. They are compared
     * with dbHelper.getLastPunch() as date immediately followed by time, with no separator between
     * them.
     */
    String checkInTime = "", checkInDate = "";

    /**
     * Rows waiting for upload, reloaded in SaveInLocal after each save; the upload task reads its
     * own copy.
     */
    ArrayList<Attendance> arraylist = new ArrayList<Attendance>();
    APPURLS appurls = new APPURLS();
    /**
     * String forms of the last fix's coordinates; "" means no fix has arrived since the last
     * reset, and "0.0" is treated as no usable location.
     */
    String lat = "", lng = "";
    TextView textViewNetwork, tv_address, tv_distance, tv_allowed_distance, tv_error;
    Button enter_attendance_btn, view_attendance_btn;
    DBHelper dbHelper;
    GetCurrentLocation mListen;
    GetIMEINumber getIMEINumber;
    /**
     * latlngS holds the provider of the last fix and latlngT holds the provider whose time was
     * used, or "L" when the time came from the device clock; the two are saved as
     * "latlngS,latlngT". latlngTime is the fix time formatted as HH:mm:ss.
     */
    String latlngS = "", latlngTime = "", latlngT = "";
    DBHelperPro dbHelperPro;
    private Thread thread;

    ImageView imageview_refresh;
    TextView tv_refresh_option;

    /**
     * Addresses and distances for the in and out sides. InValid and OutValid hold the distance to
     * the office formatted with "##.##" and start as "0.0".
     */
    String InAddress = "", OutAddress = "", InValid = "0.0", OutValid = "0.0";

    /**
     * Parses datestring with the given pattern. On a ParseException it returns the Date made
     * before parsing, which is the current time, so callers never get null. For example, "bad"
     * parsed with "yyyy-MM-dd HH:mm:ss" yields now.
     */
    public static Date GetItemDate(String datestring, String dateFormatString) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
        try {
            date = sdf.parse(datestring);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Cuts each timestamp down to whole minutes since the epoch before subtracting, so 10:00:59
     * and 10:01:00 count as 1 minute apart while 10:01:00 and 10:01:59 count as 0. The result is
     * negative when the dates are reversed, and 0 when either is null.
     */
    public static int minutesDiff(Date earlierDate, Date laterDate) {
        if (earlierDate == null || laterDate == null) return 0;
        return (int) ((laterDate.getTime() / 60000) - (earlierDate.getTime() / 60000));
    }

    /**
     * Wires the screen, starts location updates and logs the visit. The early return below matters
     * because the helpers and views after it are never set up without a session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_menu);

        // Keeps the soft keyboard from opening over this screen.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }

        // getSupportActionBar() is dereferenced directly, so the activity theme must provide an
        // action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Attendance");
        actionBar.setHomeButtonEnabled(true);

        /// Class referencing
        dbHelper = new DBHelper();
        // DBHelper backs the punch rows and the pending-punch check; DBHelperPro supplies the
        // office location and the offline transaction log.
        dbHelperPro = new DBHelperPro();
        getIMEINumber = new GetIMEINumber(AttendanceMenuScreen.this);
        mListen = new GetCurrentLocation(this);

        textViewNetwork = (TextView) this.findViewById(R.id.textViewNetwork);
        enter_attendance_btn = (Button) this.findViewById(R.id.enter_attendance_btn);
        view_attendance_btn = (Button) this.findViewById(R.id.view_attendance_btn);
        tv_address = (TextView) this.findViewById(R.id.textView_address_show);
        tv_distance = (TextView) this.findViewById(R.id.textView_show_distance);

        tv_allowed_distance = (TextView) this.findViewById(R.id.tv_allowed_distance);
        tv_error = (TextView) this.findViewById(R.id.tv_error);
        imageview_refresh = (ImageView) this.findViewById(R.id.image_refresh);

        // Replaces the listener created a few lines above. Every later start, stop and settings
        // request uses this instance.
        mListen = new GetCurrentLocation(this);
        // Asks the user to turn on location. Any result arrives through onActivityResult.
        mListen.displayLocationSettingsRequest(getApplicationContext());
        // Must run after the views are found, because the callbacks and resetScreenButton write to
        // enter_attendance_btn and textViewNetwork.
        resetLocationReceved();
        resetScreenButton();

        enter_attendance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so repeated taps cannot save twice while this handler runs.
                // Each branch below leaves it disabled, and resetScreenButton or onPostExecute
                // enables it again.
                enter_attendance_btn.setEnabled(false);
                // Both coordinates at "0.0" mean the provider gave no real position.
                if (lat != null && lat.equals("0.0") && lng.equals("0.0")) {
                    textViewNetwork.setText("GPS Enabled,\nBut Location Not Available ");
                    enter_attendance_btn.setEnabled(false);
                } else if (lat != null && lat.length() == 0 || lng.length() == 0) {
                    textViewNetwork.setText("GPS Enabled,\nBut Location Not Available ");
                    enter_attendance_btn.setEnabled(false);
                } else if (lat != null && lng != null) {
                    // When a punch is pending and the stored last punch equals this fix's date
                    // plus time, the fix is the one already used. The date and time are then
                    // re-read from the device clock so the new row gets its own timestamp.
                    if(dbHelper.isPendingPunch() && dbHelper.getLastPunch().compareTo(checkInDate + checkInTime) == 0) {
                        textViewNetwork.setText("Location received from GPS.");
                        checkInDate = getDAteForAttendanceNow();
                        checkInTime = getTimeForAttendanceNow();
                        enter_attendance_btn.setEnabled(false);
                        tv_error.setText("");
                        Log.d("DY", "onClick: 1");
                        // Online, the handler refreshes the address and saves, and SaveInLocal
                        // then uploads. Offline, it shows a dialog whose "Submit Later" button
                        // saves without uploading.
                        if(isOnline()) {
                            getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));
                            SaveInLocal();
                        }
                        else
                            ShowAlertToConfirmPostDealerVisitOffline();
                    } else {
                        enter_attendance_btn.setEnabled(false);
                        tv_error.setText("");
                        Log.d("DY", "onClick: 2");
                        if(isOnline()) {
                            getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));
                            SaveInLocal();
                        }
                        else
                            ShowAlertToConfirmPostDealerVisitOffline();
                    }
                } else {
                    textViewNetwork.setText("GPS Enabled,\nBut Location Not Available ");
                    enter_attendance_btn.setEnabled(false);
                }
            }
        });

        view_attendance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the attendance list and closes this screen, so back navigation does not
                // return here.
                Intent mainIntent = new Intent(AttendanceMenuScreen.this, AttendanceViewDetails.class);
                AttendanceMenuScreen.this.startActivity(mainIntent);
                AttendanceMenuScreen.this.finish();
            }
        });


        imageview_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests fresh fixes without clearing earlier values. The toast below appears
                // right away, before any new fix arrives.
                resetLocationReceivedAccuracy();

                Toast.makeText(getApplicationContext(), "Location Refreshed Successfully.", Toast.LENGTH_SHORT).show();

            }
        });

        // Logs one "Attendance" transaction each time the screen is created.
        sendTransactionLog();
    }

    /**
     * Sends the module name, IMEI and timestamp at once when online, or stores them through
     * DBHelperPro.addOfflineTransactionLog otherwise. Both paths use the same "yyyy-MM-dd
     * HH:mm:ss" time.
     */
    public void sendTransactionLog() {
        String module = "Attendance";
        String ImeiNo;
        GetIMEINumber getIMEINumber = new GetIMEINumber(this);
        ImeiNo = getIMEINumber.getIMEIno();
        DBHelperPro dbHelperPro = new DBHelperPro();
        if (isOnline()) {
            new SendTransactionLogAsyncTask(module, ImeiNo, getTimeNowFormated()).execute();
        } else {
            dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());
        }

    }

    private String getTimeNowFormated() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Gives the same HH:mm:ss output as getTimeForAttendanceNow.
     */
    private String getTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Clears every fix-derived field before starting updates, so a save made before the next fix
     * cannot reuse an earlier position or time. The callback below runs once for each fix the
     * listener delivers.
     */
    private void resetLocationReceved() {

        lat = "";
        lng = "";
        latlngS = "";
        latlngTime = "";
        latlngT = "";
        checkInTime = "";
        checkInDate = "";
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location location) {

                // Runs first so the button label matches the pending state before showDistance and
                // the geocoder pick in-side or out-side fields by that label.
                resetScreenButton();

                // A null fix asks the user again to turn on location settings.
                if (location == null) {
                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);
                    // The provider is also stored in the static UrlList.latlngS, which other
                    // screens can read.
                    UrlList.latlngS = location.getProvider();

                    textViewNetwork.setText("GPS Enabled.");

                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);

                    if (lat != null && lat.equals("0.0") && lng.equals("0.0")) {
                        textViewNetwork.setText("GPS Enabled,\nBut Location Not Available.\n Please click on Get Location.");
                        enter_attendance_btn.setEnabled(false);
                    } else if (lat != null && lat.length() == 0 && lng.length() == 0) {
                        textViewNetwork.setText("GPS Enabled,\nBut Location Not Available.\n Please click on Get Location.");
                        enter_attendance_btn.setEnabled(false);
                    } else if (lat != null && lng != null) {

                        latlngS = location.getProvider();
                        // Formats the fix's epoch time in the device time zone as HH:mm:ss; the
                        // date part is dropped.
                        latlngTime = getTimeFromFusedLocation(location.getTime());
                        Log.d("Timefused", latlngTime);

                        // The check-in date always comes from the device clock, even when the time
                        // comes from the fix.
                        checkInDate = getDAteForAttendanceNow();

                        if (latlngTime.length() != 0) {

                            // Reject fixes older than five minutes
                            Date fusedTime = new Date(location.getTime());
                            // The current time is formatted and parsed back, so it carries whole
                            // seconds in the same pattern.
                            Date currentTime = GetItemDate(getDAteForAttendanceNow() + " " + getTimeForAttendanceNow(), "yyyy-MM-dd HH:mm:ss");
                            int minutes = minutesDiff(fusedTime, currentTime);

                            if (minutes > 5) {
                                textViewNetwork.setText("We are not able to get updated Geo coordinates.\nPlease Switch of your GPS and try after some times.");
                                enter_attendance_btn.setEnabled(false);
                            } else {
                                // A fresh fix stamps the punch with the time the position was
                                // taken, not the time of the tap.
                                checkInTime = getTimeFromFusedLocation(location.getTime());
                                Log.d("Timefused", checkInTime);
                                checkInDate = getDAteForAttendanceNow();
                                latlngT = location.getProvider();
                            }
                        } else {
                            checkInTime = getTimeForAttendanceNow();
                            checkInDate = getDAteForAttendanceNow();
                            // "L" marks a time taken from the device clock rather than from the
                            // fix.
                            latlngT = "L";
                        }

                        // Geocoding needs the network, so offline fixes keep the previous
                        // InAddress or OutAddress.
                        if(isOnline())
                            getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

                        // Recomputes InValid or OutValid and the distance text from this fix.
                        showDistance();
                        textViewNetwork.setText("Location detected from GPS.\nPlease proceed now... ");
                        enter_attendance_btn.setEnabled(true);
                    } else {
                        textViewNetwork.setText("GPS Enabled,\nBut Location Not Available.\n Please click on Get Location.");
                        enter_attendance_btn.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Unlike resetLocationReceved, a fix older than five minutes here leaves the previous
     * checkInTime and checkInDate in place instead of empty ones. When the time is not taken from
     * the fix, the source is the provider name rather than "L".
     */
    private void resetLocationReceivedAccuracy() {
        // Does the same as resetLocationReceved, but does not reset the button first or clear
        // earlier values.
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location location) {

                if (location == null) {
                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {

                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);
                    // Mirrors the provider into the static UrlList.latlngS, as the first callback
                    // does.
                    UrlList.latlngS = location.getProvider();

                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);

                    if (lat != null && lat.equals("0.0") && lng.equals("0.0")) {
                        textViewNetwork.setText("GPS Enabled,\nBut Location Not Available.\n Please turn ON Wi-Fi and try again.");
                        enter_attendance_btn.setEnabled(false);
                    } else if (lat != null && lat.length() == 0 && lng.length() == 0) {
                        textViewNetwork.setText("GPS Enabled,\nBut Location Not Available.\n Please turn ON Wi-Fi and try again.");
                        enter_attendance_btn.setEnabled(false);

                    } else if (lat != null && lng != null) {

                        latlngS = location.getProvider();
                        latlngTime = getTimeFromFusedLocation(location.getTime());

                        checkInDate = getDAteForAttendanceNow();

                        if (latlngTime.length() != 0) {

                            // Reject fixes older than five minutes
                            Date fusedTime = new Date(location.getTime());
                            Date currentTime = GetItemDate(getDAteForAttendanceNow() + " " + getTimeForAttendanceNow(), "yyyy-MM-dd HH:mm:ss");
                            int minutes = minutesDiff(fusedTime, currentTime);

                            // Uses the same whole-minute rule as above; 6 or more minutes between
                            // fix and clock takes this branch.
                            if (minutes > 5) {
                                textViewNetwork.setText("We are not able to get updated Geo coordinates.\nPlease Switch of your GPS and try after some times.");
                                enter_attendance_btn.setEnabled(false);
                            } else {
                                checkInTime = getTimeFromFusedLocation(location.getTime());
                                checkInDate = getDAteForAttendanceNow();
                                latlngT = location.getProvider();
                            }
                        } else {
                            checkInTime = getTimeForAttendanceNow();
                            checkInDate = getDAteForAttendanceNow();
                            latlngT = String.valueOf(location.getProvider());
                        }

                        if(isOnline())
                        getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

                        // Refreshes the distance and the in-side or out-side value for whichever
                        // label the button shows now.
                        showDistance();

                        textViewNetwork.setText("Location detected from GPS.\nPlease proceed now... ");
                        enter_attendance_btn.setEnabled(true);
                    } else {
                        textViewNetwork.setText("GPS Enabled,\nBut Location Not Available.\n Please turn ON Wi-Fi and try again.");
                        enter_attendance_btn.setEnabled(false);
                    }
                }
            }

        });
    }

    /**
     * Compares the current fix with the office location from DBHelperPro. The loop leaves the
     * values of the last row, so with two rows only the second is used.
     */
    private void showDistance() {
        String lat2 = "", lng2 = "", allowed = "0", add = "";
        ArrayList<UserLinkedLocation> userlinkeddetails = dbHelperPro.getUserLinkedLocationValues();
        if (userlinkeddetails.size() > 0) {
            for (int i = 0; i < userlinkeddetails.size(); i++) {
                lat2 = userlinkeddetails.get(i).getLat();
                lng2 = userlinkeddetails.get(i).getLng();
                allowed = userlinkeddetails.get(i).getDistallowed();
                add = userlinkeddetails.get(i).getAddress();
            }
        }

        // A missing allowed distance becomes "0", so any distance of 1 meter or more shows in red.
        if (allowed == null || allowed.equals("")) {
            allowed = "0";
        }

        // The block runs when either office coordinate is non-empty, and both are then parsed as
        // doubles.
        if ((lat2 != null && !lat2.equals("")) || (lng2 != null && !lng2.equals(""))) {
            String calculated_distance = "";
            double distance = distance(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(lat2), Double.parseDouble(lng2));

            // "Time In" also resets OutValid to "0.0", so a new punch does not carry the previous
            // day's out distance.
            if (enter_attendance_btn.getText().toString().equals("Time In")) {
                // "##.##" keeps up to two decimals, so 123.456 becomes "123.46" and 40.0 becomes
                // "40".
                InValid = new DecimalFormat("##.##").format(distance);
                OutValid = "0.0";
            } else if (enter_attendance_btn.getText().toString().equals("Time Out")) {
                OutValid = new DecimalFormat("##.##").format(distance);
            }

            // A ";" splits the stored address into two display lines, and only the first two parts
            // are shown. For example, "A;B;C" displays A and B.
            if (add.contains(";")) {
                String[] parts = add.split(";");
                String add_part1 = parts[0];
                String add_part2 = parts.length > 1 ? parts[1] : "";

                tv_address.setText("Your Office Address:\n" + add_part1 + "\n" + add_part2);
            } else {
                tv_address.setText("Your Office Address:\n" + add);
            }

            // The distance is cut to an int before comparison. With allowed "150", a distance of
            // 150.9 compares as 150 and shows in green, while 151.2 shows in red.
            if ((int) distance <= Integer.parseInt(allowed)) {
                calculated_distance = "<font color='#008000'><b>" + new DecimalFormat("##").format(distance) + "</b></font>";
            }
            if ((int) distance > Integer.parseInt(allowed)) {
                calculated_distance = "<font color='#ff0000'><b>" + new DecimalFormat("##").format(distance) + "</b></font>";
            }

            String first = "You are ";
            String third = " meter away.";
            // Html.fromHtml renders the font color and bold tags built above.
            tv_distance.setText(Html.fromHtml(first + calculated_distance + third));
            tv_allowed_distance.setText("(Allowed is " + allowed + " meter)");
        } else {
            tv_distance.setText("Please sync Other Activity first to get your address and allowed distance.");
        }
    }

    /**
     * Reverse-geocodes one result on the calling thread and stores it as InAddress or OutAddress
     * according to the button label; "Time In" also clears OutAddress. An empty result list makes
     * get(0) throw, and that exception, like a geocoder IOException, is caught and printed,
     * leaving both fields as they were.
     */
    private void getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();

                if (enter_attendance_btn.getText().toString().equals("Time In")) {
                    InAddress = strAdd;
                    OutAddress = "";
                } else if (enter_attendance_btn.getText().toString().equals("Time Out")) {
                    OutAddress = strAdd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, then starts a worker thread that requests fixes, sleeps 2 seconds
     * and dismisses the dialog. The dialog's lifetime is fixed at about 2 seconds and does not
     * depend on when a fix arrives.
     */
    public void Refreshbuttonclicked(View v) {
        try {

            final ProgressDialog progDailog = new ProgressDialog(this);

            progDailog.setMessage("Getting Location...");
            progDailog.show();

            new Thread() {
                public void run() {
                    try {
                        resetLocationReceivedAccuracy();
                        sleep(2000);
                    } catch (Exception e) {
                    }
                    progDailog.dismiss();

                }
            }.start();
        } catch (Exception e1) {
            Log.d("CheckAccountError", e1.getMessage());
        }
    }

    /**
     * Saves one punch row from the shared fields and starts an upload when online. The steps run
     * in order: fill a missing date or time from the clock, avoid reusing the last punch's
     * timestamp, retry geocoding, write the row, then reload and send the pending rows.
     */
    private void SaveInLocal() {
        getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));
        // Marked "L" because a missing date means no fix supplied one.
        if (checkInDate.length() == 0) {
            checkInDate = getDAteForAttendanceNow();
            latlngT = "L";
        }

        if (checkInTime.length() == 0) {
            checkInTime = getTimeForAttendanceNow();
            latlngT = "L";
        }

        // The same check as in the click handler. It is repeated here because the "Submit Later"
        // dialog path reaches this method without going through it.
        if(dbHelper.isPendingPunch() && dbHelper.getLastPunch().compareTo(checkInDate + checkInTime) == 0){
            checkInDate = getDAteForAttendanceNow();
            checkInTime = getTimeForAttendanceNow();
            latlngT = "L";
        }

        // Retries the geocoder when either address is still empty; offline, it is skipped and the
        // row is saved with whatever address is held.
        if((InAddress.equals("") || OutAddress.equals("")) && isOnline())
            getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

        if (dbHelper.isPendingPunch()) {
            if (OutAddress.equals("") && isOnline())
                getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

            // A pending punch is closed with a "D" row. The date, time and coordinates go in
            // different constructor positions than in the new-punch row below, together with
            // OutAddress and OutValid.
            Attendance attendance = new Attendance("", "D", "",
                    "", "", "",
                    "", checkInDate,
                    checkInTime, lat,
                    lng, "",
                    latlngS + "," + latlngT, "", InAddress, OutAddress, "", OutValid);

            dbHelper.addToAttendance(attendance);
        System.out.println("System attendance out"+attendance);
        } else {
            if (InAddress.equals("") && isOnline())
                getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

            // Wall-clock time of the save, kept apart from checkInTime, which may come from the
            // fix.
            String timestampcheckIn = getDAteForAttendanceNow() + " " + getTimeForAttendanceNow();
            // With no pending punch, a "P" row opens one, carrying InAddress and InValid; the
            // "0.00" values fill the other coordinate slots.
            Attendance attendance = new Attendance("", "P", "",
                    checkInDate, checkInTime, lat,
                    lng, "",
                    "", "0.00",
                    "0.00", latlngS + "," + latlngT,
                    "", timestampcheckIn, InAddress, "", InValid, "");
            dbHelper.addToAttendance(attendance);
            System.out.println("System attendance in"+attendance.toString());
        }

        // fetching all the Attendance arrayList for json
        arraylist = new ArrayList<Attendance>();
        // Replaces the list created on the line before with the rows DBHelper returns for upload.
        arraylist = dbHelper.getAttendanceDEtailsForJson();

        // With no rows, or offline, the button is restored here; otherwise onPostExecute restores
        // it after the upload.
        if (arraylist.size() != 0) {
            if (isOnline()) {
                generateJSON();
            } else {
                resetScreenButton();
            }
        } else {
            resetScreenButton();
        }
    }

    /**
     * Shown when the attendance button is tapped offline. Because it cannot be cancelled by
     * tapping outside, the user must pick a button, and either choice re-enables the attendance
     * button, which the click handler disabled.
     */
    private void ShowAlertToConfirmPostDealerVisitOffline() {

        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);
        String msgprocess = "Network Not Available.";
        alertDialogB.setTitle(msgprocess);
        String msg = "\n Your are in Offline Mode.\n Please connect to network.";

        // set dialog message
        alertDialogB
                .setMessage(msg);
        alertDialogB.setIcon(R.drawable.sync);
        alertDialogB.setCancelable(false);
        alertDialogB.setPositiveButton("Submit Later",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // SaveInLocal offline writes the row, skips geocoding and the upload, and
                        // resets the button.
                        SaveInLocal();
                    }
                });

        alertDialogB.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // reset the button and close the dialog box
                        resetScreenButton();
                        dialog.cancel();
                    }
                });

        // create dialog box
        AlertDialog alertDialog = alertDialogB.create();
        // show alert
        alertDialog.show();
    }

    /**
     * Sets the label from the pending-punch state and enables the button only when both
     * coordinates are non-empty and neither is "0.0". For example, lat "12.5" with lng "0.0"
     * leaves it disabled.
     */
    private void resetScreenButton() {

        if (dbHelper.isPendingPunch()) {
            Log.d("DY", "resetScreenButton: Time Out");
            enter_attendance_btn.setText("Time Out");
        } else {
            Log.d("DY", "resetScreenButton: Time In");
            enter_attendance_btn.setText("Time In");
        }

        if (!lat.equals("0.0") && !lng.equals("0.0")) {
            if (lat.length() != 0 && lng.length() != 0) {
                enter_attendance_btn.setEnabled(true);
            } else {
                textViewNetwork.setText("GPS Enabled,\nBut Location Not Available ");
                enter_attendance_btn.setEnabled(false);
            }
        } else {
            textViewNetwork.setText("GPS Enabled,\nBut Location Not Available ");
            enter_attendance_btn.setEnabled(false);
        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is hidden; onResume starts them again.
        mListen.stopGettingLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("OnResume....@AttendanceMenuScreen");
        if (UrlList.session == 0) {
            finish();
        }
        // Clears the previous fix on every return to the screen, so a punch needs a fix taken
        // after the resume or falls back to clock time.
        resetLocationReceved();
    }

    private String getTimeForAttendanceNow() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    private String getDAteForAttendanceNow() {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return date;
    }

    /**
     * True only when an active network exists and reports connected; no active network gives
     * false.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, opens the dashboard and closes this screen.
        super.onBackPressed();
        Intent mainIntent = new Intent(AttendanceMenuScreen.this, DashBoardActivity.class);
        startActivity(mainIntent);
        finish();
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_dashboard_arihant, menu);
        DBHelper dbHelper = new DBHelper();
        MenuDivision menuDivision = new MenuDivision(this, 1);
        menu.add(0, 11, 0, Variables.user.getName())
                .setActionView(menuDivision.getMenuItemDivision())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched id opens its screen and finishes this one. action_resetpin only shows a
        // dialog and then falls through to the default handler.
        int id = item.getItemId();
        if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DashBoardActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == android.R.id.home) {
            // Stops location updates before leaving through the home button.
            mListen.stopGettingLocation();
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DashBoardActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DealerListActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_PlaceOrder) {
            // Clears the static depot and area spinner selections before opening the order screen.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DealerListOrderActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, SyncActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }
        if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, LoginActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_resetpin) {
            ResetPIN resetpin = new ResetPIN(this);
            resetpin.showResetAlertDialog();
        }

        if (id == R.id.action_Inventory) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, InventoryActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_Collection) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DealerListCollectionActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_History) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DealerListHistoryActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_Visit) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, DealerListDealerVisitInduActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_sailscollection) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, SalesVsCollectionActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_orderfulfillment) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, OrderFulfillmentTableActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }

        if (id == R.id.action_help) {
            Intent mainIntent = new Intent(AttendanceMenuScreen.this, CmsActivity.class);
            AttendanceMenuScreen.this.startActivity(mainIntent);
            AttendanceMenuScreen.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void generateJSON() {

        // Connectivity is checked again right before the task starts.
        if (isOnline()) {
            new SendDetailsToserver().execute();
        }
    }

    /**
     * Posts every pending attendance row in one request. uploaded turns true only when the server
     * confirms success and the row count matches, and only then are the rows marked through
     * DBHelper.
     */
    private class SendDetailsToserver extends AsyncTask<Void, Void, Void> {

        String resultResponseattendance = "";
        boolean uploaded = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AttendanceMenuScreen.this);
            pDialog.setMessage("Connecting to Server...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {

                // Reads the rows again on the background thread, so the count compared with
                // OrderNum comes from this same list.
                ArrayList<Attendance> arraylist = new ArrayList<Attendance>();
                arraylist = dbHelper.getAttendanceDEtailsForJson();

                System.out.println("System arraylist" + arraylist.toString());

                jsonMainobject = new JSONObject();

                try {
                    JSONObject attendance;
                    JSONArray attendanceList = new JSONArray();
                    for (int i = 0; i < arraylist.size(); i++) {
                        // Skips rows where any of the four coordinates is exactly "0.0", then rows
                        // with a null coordinate, then rows with an empty in-side coordinate.
                        // Skipped rows stay in arraylist and still count toward its size.
                        if (arraylist.get(i).getLatIn().equals("0.0")
                                || arraylist.get(i).getLngIn().equals("0.0")
                                || arraylist.get(i).getLatOut().equals("0.0")
                                || arraylist.get(i).getLngOut().equals("0.0")) {

                            System.out.println("Cased here: "
                                    + " Lat in " + arraylist.get(i).getLatIn()
                                    + " Lng in " + arraylist.get(i).getLngIn()
                                    + " Lat out " + arraylist.get(i).getLatOut()
                                    + " Lng out " + arraylist.get(i).getLngOut());
                            continue;
                        } else {
                            if (arraylist.get(i).getLatIn() != null
                                    && arraylist.get(i).getLngIn() != null
                                    && arraylist.get(i).getLatOut() != null
                                    && arraylist.get(i).getLngOut() != null) {
                                if (arraylist.get(i).getLatIn().length() == 0
                                        || arraylist.get(i).getLngIn().length() == 0) {
                                    System.out.println("Cased here length zero @m : " + " ");
                                    continue;
                                }
                            } else {
                                System.out.println("Cased here null @m : " + " ");
                                continue;
                            }
                        }

                        attendance = new JSONObject();

                        // Date and time are joined with a space, for example "yyyy-MM-dd" + " " +
                        // "HH:mm:ss".
                        attendance.put("CheckInTime", arraylist.get(i).getDateIn() + " " + arraylist.get(i).getTimeIn());
                        attendance.put("CheckOutTime", arraylist.get(i).getDateOut() + " " + arraylist.get(i).getTimeOut());
                        attendance.put("InLatitude", arraylist.get(i).getLatIn());
                        attendance.put("InLongitude", arraylist.get(i).getLngIn());

                        attendance.put("OutLatitude", arraylist.get(i).getLatOut());
                        attendance.put("OutLongitude", arraylist.get(i).getLngOut());
                        attendance.put("InSource", arraylist.get(i).getSourcceIn());
                        attendance.put("OutSource", arraylist.get(i).getSourcceOut());

                        attendance.put("InAddress", arraylist.get(i).getInAddress());
                        attendance.put("OutAddress", arraylist.get(i).getOutAddress());

                        attendance.put("InValid", arraylist.get(i).getInValid());
                        attendance.put("OutValid", arraylist.get(i).getOutValid());

                        // Sent with the same value as CheckInTime.
                        attendance.put("CheckInTimeStamp", arraylist.get(i).getDateIn() + " " + arraylist.get(i).getTimeIn());

                        attendanceList.put(attendance);
                    }

                    JSONObject attendanceData = new JSONObject();
                    // Batch header with the device IMEI and the send time.
                    attendanceData.put("ImeiNo", getIMEINumber.getIMEIno());
                    attendanceData.put("TimeStamp", getDAteForAttendanceNow() + " " + getTimeForAttendanceNow());

                    jsonMainobject.put("AttendanceList", attendanceList);
                    jsonMainobject.put("AttendanceData", attendanceData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                System.out.println("jsonString Attendance Details....> : " + jsonMainobject.toString());
                // No request body is set; the JSON string is passed to getAttendance, which
                // returns the URL that is posted.
                String urlok = appurls.getAttendance(jsonMainobject.toString());
                System.out.println(">>>>>> DEALERVISIT : " + urlok);

                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(urlok);
                httpPost.setHeader("Accept", "application/json");
                httpPost.setHeader("Content-type", "application/json");

                try {
                    HttpResponse httpEntity = httpclient.execute(httpPost);
                    resultResponseattendance = EntityUtils.toString(httpEntity.getEntity());
                    // The connection manager is shut down once the body has been read into a
                    // string.
                    httpclient.getConnectionManager().shutdown();
                    try {
                        System.out.println(">>>>>>>>>>>>>>" + resultResponseattendance);
                        if (resultResponseattendance != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(resultResponseattendance);
                                // The upload counts as done only when IsSuccess is true, Message
                                // lacks "Invalid User", and OrderNum is non-empty and equals the
                                // number of rows fetched. For example, 3 rows fetched with 1
                                // skipped and a server OrderNum of 2 is a mismatch, so nothing is
                                // marked.
                                Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                                String s = "Server Response : " + jsonObj.getString("Message");
                                if (isSuccess) {
                                    String MSG = jsonObj.getString("Message");
                                    if (!MSG.contains("Invalid User")) {
                                        String orderNum = jsonObj.getString("OrderNum");
                                        if (!orderNum.equals("")) {
                                            // A non-numeric OrderNum throws NumberFormatException,
                                            // which the empty catch below absorbs, leaving
                                            // uploaded false.
                                            int OrderNum = Integer.parseInt(jsonObj.getString("OrderNum"));
                                            if (OrderNum == arraylist.size()) {
                                                System.out.println(">>>>>> MSG >>>>>>" + MSG);
                                                // Marks the stored rows as sent, stamped with the
                                                // current time.
                                                dbHelper.updateAttendanceREcords(getDAteForAttendanceNow() + " " + getTimeForAttendanceNow());
                                                uploaded = true;
                                            } else {
                                                System.out.println(">>>>>> Mismatch Ordr Num received and arraylist.size ");
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                System.out.println("Exception Collection : " + e);
            }
            return null;
        }

        /**
         * Runs on the UI thread. The toast reads the label before resetScreenButton updates it, so
         * a first punch shows "Time In done successfully..." and the label then becomes "Time Out"
         * if the punch is still pending.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            Toast.makeText(getApplicationContext(), enter_attendance_btn.getText().toString()
                    + (uploaded ? " done successfully..." : " saved, upload pending..."), Toast.LENGTH_LONG).show();
            resetScreenButton();
        }
    }

    // Haversine distance in meters
    private double distance(double lat1, double lng1, double lat2, double lng2) {

        // The radius is in miles, so earthRadius * c gives miles, and multiplying by 1609.344
        // meters per mile gives meters. For example, a shift of 0.009 degrees of latitude gives
        // about 0.622 miles, or about 1000 meters.
        double earthRadius = 3958.75;

        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);

        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);

        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));

        // atan2 of sqrt(a) and sqrt(1 − a) gives the central angle in radians.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        double distance = earthRadius * c;

        distance = distance * 1609.344;
        return distance;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and drops the date.
     */
    public String getTimeFromFusedLocation(long time) {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 199 is handled, and it only shows a toast. Android calls onResume
        // after this, and onResume restarts location updates.
        Log.d("onActivityResult()", Integer.toString(resultCode));

        switch (requestCode) {
            case 199:
                switch (resultCode) {
                    case RESULT_OK: {
                        Toast.makeText(getApplicationContext(), "Location enabled.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case RESULT_CANCELED: {
                        Toast.makeText(getApplicationContext(), "Please enable Location to proceed.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
        }
    }
}
