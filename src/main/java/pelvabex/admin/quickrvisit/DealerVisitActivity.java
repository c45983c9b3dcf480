/*
 * Runs the customer-visit screen, which checks a salesperson in at the selected customer and later
 * checks them out with a questionnaire, an optional photo and the device location. Each click on
 * the main button first goes through a location dialog chain: ShowAlertBox, then
 * autoRefreshLatLngnew when no usable position is known yet, then ShowAlertBoxAfterRefresh. At the
 * end of that chain proceedCode decides whether a new check-in record is created or the check-out
 * summary opens. Every check-out submission writes the answers to the local database first; with a
 * network, SendDealerVisitDetailsOnline then posts the stored visits in one batch and
 * continueCollectionSubmitOrder applies the server reply. State is shared through UrlList statics
 * (session, customer code and name, check-in flag, coordinates, provider) and through instance
 * fields that the location callbacks and dialogs update.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import pelvabex.admin.quickrvisit.cropimage.CropImage;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperNext;
import pelvabex.admin.quickrvisit.utils.DealerVisitDetails;
import pelvabex.admin.quickrvisit.utils.GPSTracker;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.TakePictureUtils;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealerVisitActivity extends ActionBarActivity {
    /**
     * Request code that onActivityResult matches in order to toast whether location settings were
     * enabled or the prompt was declined.
     */
    static final int REQUEST_LOCATION = 199;
    Spinner spinnerBank;
    RadioGroup radiogrouppainter, radiogroupbalconfirm, radiogrouptintingmachine;
    RadioButton radiobtnyes, radiobtnno, radiobtnbalconfirmyes, radiobtnbalconfirmno, radiobtntintingmachineyes,
            radiobtntintingmachineno;
    EditText editTextfeedback, editTextpainteractivity, editTextemail, editTextmobile,
            editTextpersontomeet,
            editTextqualityfeedback,
            editTextreconissue,
            editTextmarketmaterial,
            editTextpendingdispute;
    Button checkincheckout;
    DBHelper dbHelper;
    GetIMEINumber getIMEINumber;
    /**
     * Answer values sent at check-out. The three Yes/No answers start at "Yes" and change only
     * through the radio group listeners. lat and lng stay null until a location callback delivers
     * a position, and the checks in ShowAlertBox and ShowAlertBoxAfterRefresh depend on that.
     */
    String lat, lng, paintermeeting = "Yes", painteractivity = "", feedback = "",
            tintingmachine = "Yes", balconfirm = "Yes";
    /**
     * Filled from the edit texts on each check-out click. Empty free-text answers are replaced by
     * "None" there, while an empty email stays empty.
     */
    String Email = "", mobile = "", persontomeet = "", qualityfeedback = "", reconissue = "", marketmaterial = "",
            pendingdispute = "";
    GetCurrentLocation mListen;
    GPSTracker gps;
    String source;
    LocationManager lm;
    boolean gpsenabled;
    LocationListener locationListener;
    JSONObject jsonMainobject;
    int visitId = 0;
    /**
     * Local visit record id passed to updateDealerVisitMarkCheckoutDeco. It is "0" when no visit
     * is open. When the screen opens already checked in, it is taken from
     * UrlList.dealervisitrecordId; after a new check-in it is set from addToDealerVisit. It
     * returns to "0" after a local save or a successful post.
     */
    String id = "";
    LinearLayout layoutcheckindetails;
    /**
     * Shared with SendDealerVisitDetailsOnline, which creates it in onPreExecute and dismisses it
     * in onPostExecute.
     */
    private ProgressDialog pDialog;
    TextView errorsubmitorder;
    String[] details;
    /**
     * Set to "1" by a check-in click so that ShowAlertBoxAfterRefresh stores a new visit instead
     * of opening the check-out summary. It goes back to "0" as soon as that check-in is stored, so
     * it is "0" whenever the form is in check-out mode.
     */
    String proceedCode = "0";
    APPURLS appurls = new APPURLS();
    String MSG = "";
    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    ImageView ivUploadAttachment, ivDeleteImage;
    Bitmap bitmapImage;
    /**
     * Check-in time read back from the database in generateJSON and sent as CheckInTime.
     */
    private String checkintime = "";
    /**
     * Becomes true once a cropped photo has been encoded and false again when the delete icon is
     * pressed.
     */
    boolean isAttachment = false;
    private String selectedImagePathBase64 = "";
    /**
     * Base name of the temp image file. It is set just before the camera or gallery opens and is
     * then reused for the gallery copy, the camera output and the crop input.
     */
    private String imageFileName = "";

    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Builds the screen in this order: start location updates, fill the customer header and
     * contact fields from the database, put the form into check-in or check-out mode from
     * UrlList.isCheckIn, then wire the button, the radio groups and the photo icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealervisit);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }

        getIMEINumber = new GetIMEINumber(this);
        mListen = new GetCurrentLocation(this);
        mListen.displayLocationSettingsRequest(getApplicationContext());
        // Each non-null location is written to this activity's lat and lng and to the UrlList
        // statics, with the provider name in UrlList.latlngS. A null location asks for location
        // settings again instead. The same callback body is registered again in onResume,
        // ShowAlertBox and autoRefreshLatLngnew.
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {

                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {
                    double latitude = (double) location.getLatitude();
                    double longitude = (double) location.getLongitude();

                    UrlList.lat = String.valueOf(latitude);
                    lat = String.valueOf(latitude);
                    UrlList.lng = String.valueOf(longitude);
                    lng = String.valueOf(longitude);
                    UrlList.latlngS = location.getProvider();
                }
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Customer Visit");
        actionBar.setHomeButtonEnabled(true);
        TextView dealerCode = (TextView) findViewById(R.id.dealercode);
        TextView dealername = (TextView) findViewById(R.id.dealername);
        // The regex removes only leading whitespace, so "  D100" shows as "D100" and trailing
        // spaces stay. The same trimmed code is used for every database lookup and for the posted
        // DealerCode.
        dealerCode.setText(UrlList.dealercode.replaceAll("^\\s+", ""));
        dealername.setText(UrlList.dealerName.replaceAll("^\\s+", ""));

        layoutcheckindetails = (LinearLayout) findViewById(R.id.layoutcheckindetails);
        errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);
        checkincheckout = (Button) findViewById(R.id.checkincheckout);
        spinnerBank = (Spinner) findViewById(R.id.spinnerpainter);

        // Spinner entries: a prompt followed by Yes and No. The painter meeting answer that gets
        // submitted comes from radiogrouppainter.
        List<String> categories = new ArrayList<String>();
        categories.add("Select Painter Meeting");
        categories.add("Yes");
        categories.add("No");

        radiogrouppainter = (RadioGroup) findViewById(R.id.radiogrouppainter);
        radiobtnyes = (RadioButton) findViewById(R.id.radiobtnyes);
        radiobtnno = (RadioButton) findViewById(R.id.radiobtnno);

        editTextfeedback = (EditText) findViewById(R.id.feedback);
        editTextpainteractivity = (EditText) findViewById(R.id.painteractivity);
        editTextemail = (EditText) findViewById(R.id.edittext_email);
        editTextmobile = (EditText) findViewById(R.id.edittext_mobile);

        editTextpersontomeet = (EditText) findViewById(R.id.editTextpersontomeet);
        editTextqualityfeedback = (EditText) findViewById(R.id.editTextqualityfeedback);
        editTextreconissue = (EditText) findViewById(R.id.editTextreconissue);
        editTextmarketmaterial = (EditText) findViewById(R.id.editTextmarketmaterial);
        editTextpendingdispute = (EditText) findViewById(R.id.editTextpendingdispute);

        radiogroupbalconfirm = (RadioGroup) findViewById(R.id.radiogroupbalconfirm);
        radiobtnbalconfirmyes = (RadioButton) findViewById(R.id.radiobtnbalconfirmyes);
        radiobtnbalconfirmno = (RadioButton) findViewById(R.id.radiobtnbalconfirmno);

        radiogrouptintingmachine = (RadioGroup) findViewById(R.id.radiogrouptintingmachine);
        radiobtntintingmachineyes = (RadioButton) findViewById(R.id.radiobtntintingmachineyes);
        radiobtntintingmachineno = (RadioButton) findViewById(R.id.radiobtntintingmachineno);

        ivUploadAttachment = (ImageView) findViewById(R.id.iv_cam);
        ivDeleteImage = (ImageView) findViewById(R.id.iv_delete_image);

        dbHelper = new DBHelper();

        // Prefills the contact fields from the stored customer data, so the mobile check at
        // check-out can pass without the user typing anything.
        editTextmobile.setText(dbHelper.getMobileNumberOfDealer(UrlList.dealercode.replaceAll("^\\s+", "")));
        editTextemail.setText(dbHelper.getEmailIdOfDealer(UrlList.dealercode.replaceAll("^\\s+", "")));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBank.setAdapter(dataAdapter);

        // UrlList.isCheckIn selects the mode. When it is true, a visit is already open: the
        // details layout is shown and the button checks out. Otherwise the details stay hidden and
        // the button checks in. Both branches clear the feedback and activity text and select Yes
        // for painter meeting.
        if (UrlList.isCheckIn) {
            id = UrlList.dealervisitrecordId;
            System.out.println(">>>>>>>>>>>>>>>>>@ UrlList.isCheckIn true for ID : " + id);
            layoutcheckindetails.setVisibility(View.VISIBLE);
            details = dbHelper.getCheckinDetailsData(UrlList.dealercode.replaceAll("^\\s+", ""));
            checkincheckout.setText("CheckOut");

            editTextfeedback.setText("");
            editTextpainteractivity.setText("");
            radiobtnyes.setChecked(true);

        } else {
            id = "0";
            layoutcheckindetails.setVisibility(View.GONE);
            checkincheckout.setText("CheckIn");
            editTextfeedback.setText("");
            editTextpainteractivity.setText("");
            radiobtnyes.setChecked(true);
        }

        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

         // A check-out click reads and validates the form, then starts the location chain. A
         // check-in click sets proceedCode to "1" and starts the same chain without reading the
         // form. Any earlier error text is cleared before either path runs.
         checkincheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorsubmitorder.setText("");
                if (UrlList.isCheckIn) {
                    feedback = editTextfeedback.getText().toString();
                    painteractivity = editTextpainteractivity.getText().toString();
                    persontomeet = editTextpersontomeet.getText().toString();
                    qualityfeedback = editTextqualityfeedback.getText().toString();
                    reconissue = editTextreconissue.getText().toString();
                    marketmaterial = editTextmarketmaterial.getText().toString();
                    pendingdispute = editTextpendingdispute.getText().toString();
                    Email = editTextemail.getText().toString();
                    mobile = editTextmobile.getText().toString();

                    // Empty free-text answers become "None" before confirmation and posting, so
                    // those fields are never sent blank. A missing or invalid mobile or an invalid
                    // email stops the check-out here.
                    if (painteractivity.length() == 0) {
                        painteractivity = "None";
                    }
                    if (feedback.length() == 0) {
                        feedback = "None";
                    }
                    if (persontomeet.length() == 0) {
                        persontomeet = "None";
                    }
                    if (qualityfeedback.length() == 0) {
                        qualityfeedback = "None";
                    }
                    if (reconissue.length() == 0) {
                        reconissue = "None";
                    }
                    if (marketmaterial.length() == 0) {
                        marketmaterial = "None";
                    }
                    if (pendingdispute.length() == 0) {
                        pendingdispute = "None";
                    }
                    // The length check counts every character, digits or not. "98765" (5
                    // characters) gives "Enter Valid Phone Number"; "9876543210" (10) and
                    // "+12345678901" (12) both pass.
                    if (mobile.length() == 0) {
                        mobile = "";
                        errorsubmitorder.setText("Please Enter Customer Mobile");
                        return;
                    } else if (10 <= mobile.length() && mobile.length() <= 12) {

                    } else {
                        errorsubmitorder.setText("Enter Valid Phone Number");
                        return;
                    }

                    // An empty email passes unchanged and is sent as an empty value.
                    if (Email.length() == 0) {
                        Email = "";
                    } else if (isValidEmail(Email) == true) {

                    } else {
                        errorsubmitorder.setText("Enter Valid Email Id");
                        return;
                    }

                    // At this point the form has passed validation. Because proceedCode is "0" in
                    // check-out mode, the location chain will end in the check-out summary.
                    ShowAlertBox();
                } else {
                    // CheckIN
                    proceedCode = "1";
                    ShowAlertBox();

                }
            }
        });

        // Keeps paintermeeting in step with the radio buttons. Any checked id other than the Yes
        // button, including -1 after clearCheck, gives "No".
        radiogrouppainter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radiobtnyes) {
                    paintermeeting = "Yes";
                } else {
                    paintermeeting = "No";
                }
            }

        });

        // Same mapping as above for the balance-confirmation answer: only the Yes button gives
        // "Yes".
        radiogroupbalconfirm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radiobtnbalconfirmyes) {
                    balconfirm = "Yes";
                } else {
                    balconfirm = "No";
                }
            }

        });

        // Same mapping for the tinting-machine answer, which the summary labels "Any complaint".
        radiogrouptintingmachine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radiobtntintingmachineyes) {
                    tintingmachine = "Yes";
                } else {
                    tintingmachine = "No";
                }
            }

        });

        // Opens the camera/gallery chooser. The chosen image comes back through onActivityResult
        // request codes 1, 2 and 3.
        ivUploadAttachment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addPhotoDialog();
            }
        });

        // Deleting the photo restores the placeholder and empties the Base64 text, so later saves
        // and posts send an empty Attachment.
        ivDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUploadAttachment.setImageResource(R.drawable.attachphoto);
                selectedImagePathBase64 = "";
                isAttachment = false;
            }
        });

    }

    /**
     * Shows a full-width dialog anchored to the bottom of the screen, dimmed behind at 0.75,
     * offering Camera, Gallery and Cancel. Camera and Gallery each dismiss the dialog and set
     * imageFileName from the current milliseconds before launching, so each photo gets its own
     * temp file.
     */
    private void addPhotoDialog() {
        final Dialog mDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);

        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setContentView(R.layout.popup_profilepic);
        mDialog.show();
        TextView tvCamera = (TextView) mDialog.findViewById(R.id.tvCamera);
        TextView tvGallery = (TextView) mDialog.findViewById(R.id.tvGallery);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tvCancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                imageFileName = "picture_" + System.currentTimeMillis();
                // The camera result returns under request code 1.
                takePicture(DealerVisitActivity.this, imageFileName);
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                imageFileName = "picture_" + System.currentTimeMillis();
                // The gallery result returns under request code 2.
                openGallery(this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Runs the image pipeline and handles the location settings prompt. Gallery (2) copies the
     * picked image into the temp file; camera (1) has already written there. Both then open the
     * cropper, and crop (3) turns its output into Base64 for upload. A result other than RESULT_OK
     * does nothing for the image codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {     //from gallery
            if (resultCode == Activity.RESULT_OK) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // The picked content URI is copied to
                    // getExternalFilesDir("temp")/<imageFileName>.jpg so the cropper works from a
                    // file path, as it does for camera shots. Any failure, including a null
                    // intent, is logged and shown as "Error in picture", and the cropper is not
                    // opened.
                    inputStream = getContentResolver().openInputStream(intent.getData());
                    fileOutputStream = new FileOutputStream(new File(getExternalFilesDir("temp"), imageFileName + ".jpg"));
                    TakePictureUtils.copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    assert inputStream != null;
                    inputStream.close();
                    startCropImage(DealerVisitActivity.this, imageFileName + ".jpg");
                } catch (Exception e) {
                    Log.d("DY", "onActivityResult: " + e);
                    Toast.makeText(DealerVisitActivity.this, "Error in picture", Toast.LENGTH_SHORT).show();
                } finally {
                    // Covers the case where the copy or the first close throws. closeQuietly skips
                    // null streams and only logs an IOException.
                    closeQuietly(inputStream);
                    closeQuietly(fileOutputStream);
                }
            }
        } else if (requestCode == 1) {     //from camera
            if (resultCode == Activity.RESULT_OK) {
                // The camera writes to the file given in EXTRA_OUTPUT, named from
                // imageFileName before launch. That field must not change between launch
                // and result.
                startCropImage(DealerVisitActivity.this, imageFileName + ".jpg");
            }
        } else if (requestCode == 3) {      //from crop image
            if (resultCode == Activity.RESULT_OK) {
                String path = null;
                // The cropper returns the path of its output under "image-path". Without that path
                // nothing changes and any earlier photo stays attached.
                if (intent != null) {
                    path = intent.getStringExtra("image-path");
                }
                if (path != null) {
                    // The cropped file is decoded and re-encoded as JPEG at quality 100 before
                    // Base64 encoding. Flag 0 is Base64.DEFAULT, which splits the output into
                    // lines.
                    bitmapImage = BitmapFactory.decodeFile(path);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    // The file base name, such as "picture_1700000000000", is kept in
                    // imageFileName. After cropping selectedImagePathBase64 holds the Base64 JPEG
                    // text that is saved and uploaded as the attachment.
                    selectedImagePathBase64 = Base64.encodeToString(byteArrayImage, 0);

                    ivUploadAttachment.setImageBitmap(bitmapImage);
                    Log.d("tag", "image path in conv fragment :" + selectedImagePathBase64);
                    // Marks the attachment type as "jpg" in UrlList and shows the cropped bitmap
                    // as the preview.
                    UrlList.DocType = "jpg";
                    isAttachment = true;

                }
            }
        } else if (requestCode == REQUEST_LOCATION) {
            // Only a toast is shown for these results; no location request is restarted from here.
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // All required changes were successfully made
                    Toast.makeText(DealerVisitActivity.this, "Location Enabled.", Toast.LENGTH_SHORT).show();
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    // The user was asked to change settings, but chose not to
                    Toast.makeText(DealerVisitActivity.this, "Please enable Location to proceed.", Toast.LENGTH_SHORT).show();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Ignores null. An IOException is logged under tag "DY" instead of being thrown, so cleanup in
     * a finally block cannot mask the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.d("DY", "close: " + e);
        }
    }

    /**
     * Asks any app that handles ACTION_PICK for an image. The result's data URI is read under
     * request code 2.
     */
    private void openGallery(View.OnClickListener context) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 2);
    }

    /**
     * Asks a camera app to save the shot to the temp file named after fileName; the result returns
     * under request code 1. If no camera app exists, startActivityForResult throws
     * ActivityNotFoundException, which is only logged, so nothing further happens.
     */
    private void takePicture(Activity context, String fileName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = Uri.fromFile(new File(context.getExternalFilesDir("temp"), fileName + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e("tag", "Exception in take Picture" + e);
        }
    }

    /**
     * Opens CropImage on the file in the same temp directory, passing its path together with
     * scale, aspect and output-size extras. The result returns under request code 3.
     */
    private void startCropImage(Activity context, String fileName) {
        Intent intent = new Intent(context, CropImage.class);
        intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 3);
    }

    /**
     * Shows the check-out summary only while a network is available; when offline at this moment,
     * no dialog appears. Submit goes to generateJSON, and Cancel just closes the dialog.
     */
    private void ShowAlertToConfirmPostDealerVisit() {
        if (isOnline() == true) {

            AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerVisitActivity.this);
            String msgprocess = "Confirm CheckOut";
            alertDialogB.setTitle(msgprocess);
            // The labels differ from the field names: feedback appears as Order Taken,
            // qualityfeedback as Sales Return, balconfirm as Order Dispached, and tintingmachine
            // as Any complaint.
            String msg = "\n Customer : " + UrlList.dealercode.replaceAll("^\\s+", "")
                    + "\n Meeting : " + paintermeeting + "\n Order Taken : " + feedback + "\n Meeting Purpose : "
                    + painteractivity + "\n Person To Meet : " + persontomeet + "\n Sales Return : "
                    + qualityfeedback + "\n Any Other Issue : " + reconissue + "\n Order Dispached : " + balconfirm
                    + "\n Product Given : " + marketmaterial + "\n Any complaint : " + tintingmachine
                    + "\n Pending disputed settled : " + pendingdispute + "\n Customer Mobile : " + mobile
                    + "\n Customer Email : " + Email;

            alertDialogB.setMessage(msg);
            alertDialogB.setIcon(R.drawable.logo);
            alertDialogB.setCancelable(false);

            alertDialogB.setPositiveButton("Submit",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            generateJSON();

                        }
                    });
            alertDialogB.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogB.create();

            alertDialog.show();
        }
    }

    /**
     * Offline version of the summary, shown with the sync icon. Submit Later stores the check-out
     * through saveDetailsInLocal and posts nothing.
     */
    private void ShowAlertToConfirmPostDealerVisitOffline() {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerVisitActivity.this);
        String msgprocess = "Confirm CheckOut";
        alertDialogB.setTitle(msgprocess);
        String msg = "\n Customer : " + UrlList.dealercode.replaceAll("^\\s+", "") + "\n Meeting : " + paintermeeting
                + "\n Order Taken : " + feedback + "\n Meeting Purpose : " + painteractivity + "\n Person To Meet : "
                + persontomeet + "\n Sales Return : " + qualityfeedback + "\n Any Other Issue : " + reconissue
                + "\n Order Dispatched : " + balconfirm + "\n Product Given : " + marketmaterial + "\n Any complaint : "
                + tintingmachine + "\n Pending disputed settled : " + pendingdispute + "\n Customer Mobile : " + mobile
                + "\n Customer Email : " + Email;

        alertDialogB.setMessage(msg);
        alertDialogB.setIcon(R.drawable.sync);
        alertDialogB.setCancelable(false);

        alertDialogB.setPositiveButton("Submit Later", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                saveDetailsInLocal();
            }
        });
        alertDialogB.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogB.create();
        alertDialog.show();
    }

    /**
     * Marks the open visit as checked out in the database, using the current time. It then resets
     * the form to check-in mode, clears UrlList.isCheckIn, opens the visit list and finishes.
     * qualityfeedback is stored with a backtick and the location provider appended, for example
     * "None`gps", the same format used in generateJSON.
     */
    private void saveDetailsInLocal() {
        dbHelper.updateDealerVisitMarkCheckoutDeco(id, paintermeeting, feedback, painteractivity, getTimeNow(),
                persontomeet, qualityfeedback + "`" + UrlList.latlngS, reconissue, balconfirm, marketmaterial,
                tintingmachine, pendingdispute, Email, mobile, "", selectedImagePathBase64);
        errorsubmitorder.setText("Checkout details saved.");
        id = "0";
        layoutcheckindetails.setVisibility(View.GONE);
        checkincheckout.setText("CheckIn");

        editTextfeedback.setText("");
        editTextpainteractivity.setText("");
        radiobtnyes.setChecked(true);

        UrlList.isCheckIn = false;

        Intent intent = new Intent(DealerVisitActivity.this, DealerListDealerVisitInduActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the stored check-in time, assembles a DealerVisitData JSON object from the form values
     * and the latest coordinates, and records the check-out locally. Online, it then starts
     * SendDealerVisitDetailsOnline; offline, it only reports that the details were saved.
     */
    private void generateJSON() {
        visitId = 0;
        checkintime = dbHelper.getcheckinTime(UrlList.dealercode.replaceAll("^\\s+", ""));
        jsonMainobject = new JSONObject();

        try {
            JSONObject DealerVisitData = new JSONObject();
            try {
                // DealerVisitId is always "0". Latitude and Longitude are the latest callback
                // values; org.json's put with a null value leaves the key out, so a missing
                // position drops those keys.
                DealerVisitData.put("DealerVisitId", "0");
                DealerVisitData.put("ImeiNo", getIMEINumber.getIMEIno());
                DealerVisitData.put("DealerCode", UrlList.dealercode.replaceAll("^\\s+", ""));
                DealerVisitData.put("CheckInTime", checkintime);
                DealerVisitData.put("CheckOutTime", getTimeNow());
                DealerVisitData.put("Latitude", lat);
                DealerVisitData.put("Longitude", lng);
                DealerVisitData.put("Location", "");
                DealerVisitData.put("Feedback", feedback);
                DealerVisitData.put("Painteractivity", painteractivity);
                DealerVisitData.put("Paintermeeting", paintermeeting);
                DealerVisitData.put("SOMetName", persontomeet);
                // QualFeedback carries the answer plus a backtick and the provider name, matching
                // the local record.
                DealerVisitData.put("QualFeedback", qualityfeedback + "`" + UrlList.latlngS);
                DealerVisitData.put("ReconIssue", reconissue);
                DealerVisitData.put("BalConfirm", balconfirm);
                DealerVisitData.put("MarMaterial", marketmaterial);
                DealerVisitData.put("TiningMachine", tintingmachine);
                DealerVisitData.put("PendingDispute", pendingdispute);
                DealerVisitData.put("EmailAddress", Email);
                DealerVisitData.put("ContactNo", mobile);
                DealerVisitData.put("Attachment", selectedImagePathBase64);
                DealerVisitData.put("VisitTimeStamp", getTimeNow());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonMainobject.put("DealerVisitData", DealerVisitData);
            System.out.println("jsonString ....> : " + jsonMainobject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isOnline() == true) {

            errorsubmitorder.setText("Connecting to Server.");

            // The local write completes before the task starts, so this visit is already in the
            // database when the task reads getPendingDealerVisitDetailsList.
            dbHelper.updateDealerVisitMarkCheckoutDeco(id, paintermeeting, feedback, painteractivity, getTimeNow(),
                    persontomeet, qualityfeedback + "`" + UrlList.latlngS, reconissue, balconfirm, marketmaterial,
                    tintingmachine, pendingdispute, Email, mobile, "", selectedImagePathBase64);

            new SendDealerVisitDetailsOnline().execute();

        } else {
            // Without a network the visit is only stored and nothing is posted from here.
            dbHelper.updateDealerVisitMarkCheckoutDeco(id, paintermeeting, feedback, painteractivity, getTimeNow(),
                    persontomeet, qualityfeedback + "`" + UrlList.latlngS, reconissue, balconfirm, marketmaterial,
                    tintingmachine, pendingdispute, Email, mobile, "", selectedImagePathBase64);

            errorsubmitorder.setText("Checkout details saved.");
        }
    }

    /**
     * Posts every visit returned by getPendingDealerVisitDetailsList in one request and passes the
     * raw reply to continueCollectionSubmitOrder on the UI thread. It builds its payload from
     * database rows with its own DBHelper rather than from the form fields.
     */
    private class SendDealerVisitDetailsOnline extends AsyncTask<Void, Void, Void> {

        JSONObject jsonMainobject;
        String resultResponse = "";

        DBHelper dbHelper = new DBHelper();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Non-cancelable progress dialog kept in the activity's pDialog so that onPostExecute
            // can close it.
            pDialog = new ProgressDialog(DealerVisitActivity.this);
            pDialog.setMessage("Connecting to Server...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // One timestamp is used both for updateDealerDetails and for VisitData's
            // VisitTimeStamp.
            String time = getTimeNow();

            DBHelperNext helperNext = new DBHelperNext();
            helperNext.updateDealerDetails(time);

            ArrayList<DealerVisitDetails> dealerVisitDetailsArrayList = dbHelper.getPendingDealerVisitDetailsList();
            jsonMainobject = new JSONObject();

            JSONArray jsonArray = new JSONArray();
            // The loop locals shadow the activity fields of the same names, so each entry carries
            // the stored row's values, not the current form. An empty list posts an empty
            // VisitList.
            for (int i = 0; i < dealerVisitDetailsArrayList.size(); i++) {
                dealerVisitDetailsArrayList.get(i).getId();
                String dealercode = dealerVisitDetailsArrayList.get(i).getDealercode();
                dealerVisitDetailsArrayList.get(i).getCheckin();
                String checkintime = dealerVisitDetailsArrayList.get(i).getCheckintime();
                String paintermeeting = dealerVisitDetailsArrayList.get(i).getPaintermeeting();
                String feedback = dealerVisitDetailsArrayList.get(i).getFeedback();
                String painteractivity = dealerVisitDetailsArrayList.get(i).getPainteractivity();
                String checkouttime = dealerVisitDetailsArrayList.get(i).getCheckouttime();
                String lat = dealerVisitDetailsArrayList.get(i).getLat();
                String lng = dealerVisitDetailsArrayList.get(i).getLng();
                String persontomeet = dealerVisitDetailsArrayList.get(i).getPersontomeet();
                String qualityfeedback = dealerVisitDetailsArrayList.get(i).getQualityfeedback();
                String reconissue = dealerVisitDetailsArrayList.get(i).getReconissue();
                String balconfirm = dealerVisitDetailsArrayList.get(i).getBalconfirm();
                String marketmaterial = dealerVisitDetailsArrayList.get(i).getMarketmaterial();
                String tintingmachine = dealerVisitDetailsArrayList.get(i).getTintingmachine();
                String pendingdispute = dealerVisitDetailsArrayList.get(i).getPendingdispute();
                String email = dealerVisitDetailsArrayList.get(i).getEmail();
                String mobile = dealerVisitDetailsArrayList.get(i).getMobile();
                String postingtime = dealerVisitDetailsArrayList.get(i).getPostingtime();
                String attachment = dealerVisitDetailsArrayList.get(i).getAttachment();

                try {
                    JSONObject visitlist = new JSONObject();
                    try {

                        visitlist.put("DealerCode", dealercode);
                        visitlist.put("CheckInTime", checkintime);
                        visitlist.put("CheckOutTime", checkouttime);
                        visitlist.put("Latitude", lat);
                        visitlist.put("Longitude", lng);
                        visitlist.put("Location", "");
                        visitlist.put("Feedback", feedback);
                        visitlist.put("Painteractivity", painteractivity);
                        visitlist.put("Paintermeeting", paintermeeting);
                        visitlist.put("SOMetName", persontomeet);
                        visitlist.put("QualFeedback", qualityfeedback);
                        visitlist.put("ReconIssue", reconissue);
                        visitlist.put("BalConfirm", balconfirm);
                        visitlist.put("MarMaterial", marketmaterial);
                        visitlist.put("TiningMachine", tintingmachine);
                        visitlist.put("PendingDispute", pendingdispute);
                        visitlist.put("EmailAddress", email);
                        // ContactNo carries the mobile number followed by "`ON", for example
                        // "9876543210`ON". QualFeedback is sent as stored, already holding its
                        // provider suffix.
                        visitlist.put("ContactNo", mobile + "`" + "ON");
                        visitlist.put("Attachment", attachment);
                        visitlist.put("PostingTimeStamp", postingtime);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a JSONException from put is caught inside, so an entry whose put failed
                    // is still appended with whatever keys were set before the failure.
                    jsonArray.put(visitlist);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Payload shape: {"VisitList":[one object per stored
            // row],"VisitData":{"ImeiNo":...,"VisitTimeStamp":...}}.
            try {
                JSONObject VisitData = new JSONObject();
                try {
                    VisitData.put("ImeiNo", getIMEINumber.getIMEIno());
                    VisitData.put("VisitTimeStamp", time);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsonMainobject.put("VisitList", jsonArray);
                jsonMainobject.put("VisitData", VisitData);

                System.out.println("jsonString: " + jsonMainobject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Connectivity is checked again on the background thread. If the network has gone,
            // resultResponse stays "" and the reply handler finds nothing to apply.
            if (isOnline() == true) {
                JSONPOST collectionOrderpost = new JSONPOST(appurls.getDEALERVISITBULKNEW(),
                        jsonMainobject.toString());
                resultResponse = collectionOrderpost.postToServer();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Closes the progress dialog only if it is still showing, then applies the reply on
            // the UI thread.
            if (pDialog.isShowing())
                pDialog.dismiss();
            continueCollectionSubmitOrder(resultResponse);
        }

    }

    /**
     * Applies the server reply. The raw text is shown first. A reply that parses with IsSuccess
     * true clears the local visit data, resets the form to check-in mode and confirms, unless its
     * Message contains "Invalid User". IsSuccess false shows "Server Response : " plus the
     * Message. Null, empty or unparsable text, or a missing key, ends in a caught exception and
     * leaves the stored data and check-in state unchanged.
     */
    private void continueCollectionSubmitOrder(String jsonStr) {
        MSG = "";

        try {
            errorsubmitorder.setText(jsonStr);

            System.out.println(">>>>>>>>>>>>>>" + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Example: {"IsSuccess":true,"Message":"OK","OrderNum":"7"} takes the success
                    // path, removes the local visit data and shows "Dealer Visit posting done.".
                    Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                    MSG = "Server Response : " + jsonObj.getString("Message");

                    if (isSuccess == true) {
                        errorsubmitorder.setText("");
                        MSG = jsonObj.getString("Message");

                        if (MSG.contains("Invalid User")) {

                            showConfirmation("Invalid User");

                        } else {

                            // OrderNum must be present, even if empty, because getString throws on
                            // a missing key and the exception skips the cleanup below.
                            String responseid = jsonObj.getString("OrderNum");
                            if (responseid.equals("")) {

                            } else {

                            }
                            /**
                             * deleting saved orders from local database as it
                             * is already submitted in server
                             **/

                            System.out.println("orderID" + responseid);
                            // Runs only after a successful reply, so the locally stored visits are
                            // kept whenever the post fails or is not sent.
                            dbHelper.removeDealerVisitData("");

                            // delete ID AFTER POSTING
                            id = "0";
                            layoutcheckindetails.setVisibility(View.GONE);
                            checkincheckout.setText("CheckIn");
                            errorsubmitorder.setText("CheckOut details posted.");
                            editTextpainteractivity.setText("");
                            radiobtnyes.setChecked(true);

                            // Clearing the flag makes the next opening of this screen start in
                            // check-in mode.
                            UrlList.isCheckIn = false;

                            showConfirmation("Dealer Visit posting done.");
                        }
                    } else {
                        errorsubmitorder.setText(MSG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Inflates the action menu, then adds item id 1 titled with Variables.user.getName(). That
     * item is always shown in the action bar, using the view built by MenuDivision.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        DBHelper dbHelper = new DBHelper();
        MenuDivision menuDivision = new MenuDivision(DealerVisitActivity.this, 6);
        menu.add(0, 1, 0, Variables.user.getName())
                .setActionView(menuDivision.getMenuItemDivision())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Each navigation item opens its screen and finishes this activity. Home also stops location
     * updates first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Location updates are stopped here and also in onPause, which runs on every path
            // that leaves this screen.
            mListen.stopGettingLocation();
            Intent mainIntent = new Intent(DealerVisitActivity.this, DealerListDealerVisitDecoActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
            return true;
        } else if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, OutstandingActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_PlaceOrder) {
            // Zeroes UrlList.spinnerDepo and UrlList.spinnerArea before opening the order list.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(DealerVisitActivity.this, DealerListOrderActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, SyncActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
            return true;
        } else if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, LoginActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
            return true;
        } else if (id == R.id.action_resetpin) {
            ResetPIN resetpin = new ResetPIN(DealerVisitActivity.this);
            resetpin.showResetAlertDialog();
        }
        if (id == R.id.action_Inventory) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, InventoryActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
        } else if (id == R.id.action_Collection) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, DealerListCollectionActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
        } else if (id == R.id.action_History) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, DealerListHistoryActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
        } else if (id == R.id.action_Visit) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, DealerListDealerVisitDecoActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
        } else if (id == R.id.action_sailscollection) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, SalesVsCollectionActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
        } else if (id == R.id.action_orderfulfillment) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, OrderFulfillmentTableActivity.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();

        } else if (id == R.id.action_attendance) {
            Intent mainIntent = new Intent(DealerVisitActivity.this, AttendanceMenuScreen.class);
            DealerVisitActivity.this.startActivity(mainIntent);
            DealerVisitActivity.this.finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * super.onBackPressed finishes this activity, and the visit list is then started explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent mainIntent = new Intent(DealerVisitActivity.this, DealerListDealerVisitDecoActivity.class);
        DealerVisitActivity.this.startActivity(mainIntent);
        DealerVisitActivity.this.finish();
    }

    /**
     * Formats a day, a zero-based month (as Calendar uses) and a year as dd-MMM-yyyy, so month 0
     * gives "Jan" in English locales. The hour and minute stay at the current time.
     */
    private String getDateformatedText(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        return format.format(calendar.getTime());
    }

    /**
     * Formats the amount with the en-IN currency format and strips a "Rs." prefix when the
     * platform uses that text as the symbol. With any other symbol, the symbol stays in the
     * result.
     */
    private String getDecimalformatedText(Double amount) {
        Format decimalFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        return String.valueOf(decimalFormat.format(amount)).replace("Rs.", "");
    }

    /**
     * Returns today's date as yyyy/MM/dd. If an exception occurs, the empty string is returned.
     */
    private String getToday() {
        String todays = "";
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = new Date();
            System.out.println(dateFormat.format(date));
            todays = dateFormat.format(date).toString();

        } catch (Exception e) {
            System.out.println("Exeption at getToday() " + e);
        }
        System.out.println("retrun getToday() " + todays);

        return todays;

    }

    /**
     * Returns the device's local time as yyyy-MM-dd HH:mm:ss. This is the format used for
     * check-in, check-out and posting timestamps.
     */
    private String getTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        Log.d("Date", dateFormat.format(date));
        return dateFormat.format(date);

    }

    /**
     * Returns true only when an active network exists and reports connected; a null active network
     * counts as offline.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * finish() does not return from this method, so the callback below is still registered even
     * when there is no session; onPause stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("On resume...");
        if (UrlList.session == 0) {
            finish();
        }

        mListen.displayLocationSettingsRequest(getApplicationContext());
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {

                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {
                    double latitude = (double) location.getLatitude();
                    double longitude = (double) location.getLongitude();

                    UrlList.lat = String.valueOf(latitude);
                    lat = String.valueOf(latitude);
                    UrlList.lng = String.valueOf(longitude);
                    lng = String.valueOf(longitude);
                    UrlList.latlngS = location.getProvider();
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        mListen.stopGettingLocation();
    }

    /**
     * Waits in the background for a usable position after Refresh found none: it pauses 10
     * seconds, requests location again, then polls the shared fields. result becomes "1" once lat
     * and lng are set, neither is "0.0", and a provider is known; otherwise it stays "0".
     */
    public class autoRefreshLatLngnew extends AsyncTask<Void, String, Void> {
        ProgressDialog progressDialog;
        final Integer val = 21;
        public String result = "0";

        Integer count = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DealerVisitActivity.this);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Getting Location...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(10000);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is registered again before polling so the shared fields can fill during
            // the wait.
            mListen.displayLocationSettingsRequest(getApplicationContext());
            mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location == null) {
                        mListen.displayLocationSettingsRequest(getApplicationContext());
                    } else {
                        double latitude = (double) location.getLatitude();
                        double longitude = (double) location.getLongitude();

                        UrlList.lat = String.valueOf(latitude);
                        lat = String.valueOf(latitude);
                        UrlList.lng = String.valueOf(longitude);
                        lng = String.valueOf(longitude);
                        UrlList.latlngS = location.getProvider();
                    }
                }
            });

            // Runs up to 21 passes (k from 0 to 20), each waiting a second and then checking the
            // shared lat/lng fields. count records how many passes ran before the
            // exit.
            for (Integer k = 0; k <= 20; k++) {
                count++;
                try {
                    Thread.sleep(1000); // a second for the listener to report
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (lat != null && lng != null && !lat.equals("0.0") && !lng.equals("0.0") && UrlList.latlngS != null) {
                    // Setting k to 20 ends the loop after this pass, because k++ then makes it 21.
                    // A usable position on the third pass leaves count at 3.
                    k = 20;
                    result = "1";
                }

            }
            System.out.println("Countout" + count);
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            super.onPostExecute(res);

            // No usable position in time leads to ShowAlertBox2, whose Refresh starts the chain
            // again. A usable position goes straight to ShowAlertBoxAfterRefresh.
            if (result.equals("0")) {
                progressDialog.dismiss();
                String add = "Please turn On your Mobile Data or Wi-Fi and try again";
                ShowAlertBox2(add);
            }
            if (result.equals("1")) {
                String add = "Cannot get address without Internet";
                ShowAlertBoxAfterRefresh(add);
                progressDialog.dismiss();
            }

        }
    }

    /**
     * First step for both check-in and check-out: a non-cancelable dialog whose only button,
     * Refresh, registers the location listener and then inspects the current lat, lng and
     * provider. Usable values close the dialog and move on to ShowAlertBoxAfterRefresh, after a
     * reverse geocode when online. Anything else hands over to autoRefreshLatLngnew to wait for a
     * position.
     */
    public void ShowAlertBox() {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerVisitActivity.this);
        String msgprocess = "Please Confirm";
        alertDialogB.setTitle(msgprocess);
        String msg = "Location not detected.\nKindly Refresh.";
        alertDialogB.setMessage(msg);
        alertDialogB.setIcon(R.drawable.logo);

        alertDialogB.setCancelable(false);

        alertDialogB.setPositiveButton("Refresh",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        mListen.displayLocationSettingsRequest(getApplicationContext());
                        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (location == null) {
                                    mListen.displayLocationSettingsRequest(getApplicationContext());
                                } else {
                                    double latitude = (double) location.getLatitude();
                                    double longitude = (double) location.getLongitude();

                                    UrlList.lat = String.valueOf(latitude);
                                    lat = String.valueOf(latitude);
                                    UrlList.lng = String.valueOf(longitude);
                                    lng = String.valueOf(longitude);
                                    UrlList.latlngS = location.getProvider();
                                }
                            }
                        });
                        // These checks read whatever the fields already hold, since the listener
                        // just registered may not have reported yet. A null lat, "0.0" for both
                        // coordinates with no provider, or empty strings for all three all go to
                        // the background wait.
                        if (lat != null) {
                            if (lat.equals("0.0") && lng.equals("0.0") && UrlList.latlngS == null) {
                                new autoRefreshLatLngnew().execute();
                            } else if (lat.length() == 0 && lng.length() == 0 && UrlList.latlngS.equals("")) {

                                new autoRefreshLatLngnew().execute();
                            } else if (lat != null && lng != null) {
                                dialog.cancel();
                                String add = null;
                                // The reverse geocode is tried only online; offline, the next
                                // dialog opens without it.
                                if (isOnline() == true) {

                                    if (lat != null) {
                                        add = getCompleteAddressString(Double.parseDouble(lat),
                                                Double.parseDouble(lng));
                                        ShowAlertBoxAfterRefresh(add);
                                    } else {

                                        add = "Cannot get address without Internet";
                                        ShowAlertBoxAfterRefresh(add);

                                    }
                                } else {
                                    add = "Cannot get address without Internet";
                                    ShowAlertBoxAfterRefresh(add);
                                }
                            } else {
                                new autoRefreshLatLngnew().execute();
                            }
                        } else {
                            new autoRefreshLatLngnew().execute();
                        }
                    }
                });

        AlertDialog alertDialog = alertDialogB.create();

        alertDialog.show();
    }

    /**
     * Non-cancelable message dialog whose Refresh button starts the chain again at ShowAlertBox.
     */
    public void ShowAlertBox2(String msgReceived) {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerVisitActivity.this);
        String msgprocess = "Please Confirm";
        alertDialogB.setTitle(msgprocess);
        String msg = msgReceived;
        alertDialogB.setMessage(msg);
        alertDialogB.setIcon(R.drawable.logo);

        alertDialogB.setCancelable(false);

        alertDialogB.setPositiveButton("Refresh",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        ShowAlertBox();

                    }
                });

        AlertDialog alertDialog = alertDialogB.create();

        alertDialog.show();
    }

    /**
     * Last step of the location chain. Proceed with proceedCode "1" stores a new visit with the
     * current time and coordinates and switches the form to check-out mode. Otherwise it opens the
     * online or offline check-out summary, depending on connectivity at that moment.
     */
    public void ShowAlertBoxAfterRefresh(String add) {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerVisitActivity.this);
        String msgprocess = "Please Confirm";
        alertDialogB.setTitle(msgprocess);
        String msg1 = "Location detected.\nKindly Proceed.";
        alertDialogB.setMessage(msg1);
        alertDialogB.setIcon(R.drawable.logo);

        alertDialogB.setCancelable(false);

        alertDialogB.setNegativeButton("Proceed",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id1) {

                        if (proceedCode.equals("1")) {
                            // If lat or lng is still null, the chain starts over at ShowAlertBox
                            // rather than storing a visit without coordinates.
                            if (lat != null && lng != null) {
                                id = dbHelper.addToDealerVisit(UrlList.dealercode.replaceAll("^\\s+", ""),
                                        getTimeNow(), lat, lng);

                                layoutcheckindetails.setVisibility(View.VISIBLE);
                                checkincheckout.setText("CheckOut");

                                // enable onetime after checkin
                                UrlList.isCheckIn = true;
                                proceedCode = "0";
                            } else {
                                ShowAlertBox();
                            }
                        } else {
                            if (isOnline() == true) {
                                errorsubmitorder.setText("");
                                ShowAlertToConfirmPostDealerVisit();
                            } else {
                                errorsubmitorder.setText("");
                                ShowAlertToConfirmPostDealerVisitOffline();
                            }
                        }
                    }
                });

        AlertDialog alertDialog = alertDialogB.create();

        alertDialog.show();
    }

    /**
     * Reverse-geocodes at most one address and joins its lines with newlines. Any exception,
     * including one from an empty result list or a geocoder I/O failure, returns "Cannot get
     * address.".
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(DealerVisitActivity.this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            } else {
                strAdd = "Cannot get address.";

            }
        } catch (Exception e) {
            e.printStackTrace();
            strAdd = "Cannot get address.";

        }
        return strAdd;
    }

    /**
     * Non-cancelable message dialog whose OK opens the visit list and finishes this activity. It
     * is used after a successful post and after an "Invalid User" reply.
     */
    public void showConfirmation(String msgReceived) {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerVisitActivity.this);

        alertDialogB.setTitle("Please Confirm");
        alertDialogB.setMessage(msgReceived);

        alertDialogB.setCancelable(false);

        alertDialogB.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent mainIntent = new Intent(DealerVisitActivity.this,
                                DealerListDealerVisitDecoActivity.class);
                        DealerVisitActivity.this.startActivity(mainIntent);
                        DealerVisitActivity.this.finish();
                    }
                });

        AlertDialog alertDialog = alertDialogB.create();

        alertDialog.show();
    }

}
