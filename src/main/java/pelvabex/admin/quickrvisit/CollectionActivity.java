/*
 * Records one payment collection (online, cheque or DD) for the dealer held in UrlList and either
 * posts it to the server or stores it in the local collection book through DBHelper. onCreate
 * wires the views, and the radio group switches the labels, the number input rules, `selected` and
 * `selectedmode`. The bank comes from the spinner, which the search text can filter, or from
 * BankNamesActivity, which hands it back through UrlList.bankselectedis and is read in onResume.
 * The submit button copies the inputs into shared fields, validates them and shows a confirmation.
 * generateJSON then builds the payload, SendDetailsToserver posts it off the UI thread, and
 * continueCollectionSubmitOrder either shows the returned id or stores the collection offline.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Activity to record a payment collection (online, cheque or DD), Certain condition is also checked.
 * User can post collection data to server or Send it to offline and perform sync later
 */
public class CollectionActivity extends ActionBarActivity {
    /**
     * Created in onCreate and used for both the bank name lookups and the offline collection book,
     * so it must exist before any search or store runs.
     */
    DBHelper dbHelper;

    /**
     * Today's date, captured once in onCreate; day, month (0-based, as Calendar returns it) and
     * year seed the DatePickerDialog built in onCreateDialog.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    ImageView imageviewcalennder;
    Button submitorder;
    /**
     * Filled by generateJSON and serialized by SendDetailsToserver.doInBackground, so it must be
     * built before that task is executed.
     */
    JSONObject jsonMainobject;
    TextView txttamounttxt, txttbanknametxt, txtttaransationumtxt, txttdate, txttdatetxt, txttbanknameselected, txtttbankbranchtxt, errorsubmitorder;
    ArrayAdapter bank_arrayAdapter;
    Spinner spinnerBank;
    EditText txttamount, txtbank, txttransationnum, txtbankbranch, txtremark, txtsearchbank;

    /**
     * `selected` is the word placed in labels, error texts and the confirmation ("Transaction",
     * "Cheque", "DD"); `selectedmode` is the PayMode value sent to the server and stored offline.
     * The initial "Online" pairs with checkedId starting at radioonline.
     */
    String selected = "", selectedmode = "Online";

    /**
     * Snapshot of the inputs taken when submit is clicked; the confirmation text, the JSON payload
     * and both offline stores all read these fields rather than the views.
     */
    String amount = "", bank = "", num = "", branch = "", date = "", remarks = "";
    /**
     * Both are set from a successful server response just before showDialog(1) reads them.
     */
    String collectionId = "";
    String MSG = "";

    RadioGroup radiogroupcollectionmode;
    RadioButton radioonline, radiocheque, radiodd;
    ImageView imageViewBankTextsearch;
    TableRow tablerowsearch;
    GetIMEINumber getIMEINumber;
    /**
     * Mirrors the radio group's checked id and decides which validation branch the submit button
     * uses.
     */
    int checkedId;
    ArrayList<String> stringArrayListBank = new ArrayList<>();
    APPURLS appurls = new APPURLS();

    /*Called when activity starts*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        getIMEINumber = new GetIMEINumber(CollectionActivity.this);
        getIntent();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Collection");
        actionBar.setHomeButtonEnabled(true);
        TextView dealerCode = (TextView) findViewById(R.id.dealercode);
        TextView dealername = (TextView) findViewById(R.id.dealername);
        // The regex removes leading whitespace only, so "  D01" shows as "D01"; the same trimming
        // is applied wherever the dealer code is posted or stored, so all of them match.
        dealerCode.setText(UrlList.dealercode.replaceAll("^\\s+", ""));
        dealername.setText(UrlList.dealerName.replaceAll("^\\s+", ""));


        radiogroupcollectionmode = (RadioGroup) findViewById(R.id.radiogroupcollectionmode);
        radioonline = (RadioButton) findViewById(R.id.radioonline);
        radiocheque = (RadioButton) findViewById(R.id.radiocheque);
        radiodd = (RadioButton) findViewById(R.id.radiodd);
        // get current date time with Calendar()
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        imageviewcalennder = (ImageView) findViewById(R.id.imageviewcalennder);

        imageviewcalennder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 0 falls into the default branch of onCreateDialog, which builds the date
                // picker.
                showDialog(0);
            }
        });
        errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);
        txttdate = (TextView) findViewById(R.id.txttdate);
        submitorder = (Button) findViewById(R.id.submitorder);
        txttamounttxt = (TextView) findViewById(R.id.txttamounttxt);
        txttdatetxt = (TextView) findViewById(R.id.txttdatetxt);
        txttbanknametxt = (TextView) findViewById(R.id.txttbanknametxt);
        txttbanknameselected = (TextView) findViewById(R.id.txttbanknameselected);
        txtttaransationumtxt = (TextView) findViewById(R.id.txtttaransationumtxt);
        txtttbankbranchtxt = (TextView) findViewById(R.id.txtttbankbranchtxt);
        txttamount = (EditText) findViewById(R.id.txttamount);
        txtbank = (EditText) findViewById(R.id.txtbank);
        txttransationnum = (EditText) findViewById(R.id.txttransationnum);
        txtbankbranch = (EditText) findViewById(R.id.txtbankbranch);
        spinnerBank = (Spinner) findViewById(R.id.spinnerbank);
        // txtbank stays hidden, unless "Other" is chosen, and serves as the holder of the chosen
        // bank name, which submit reads, while txttbanknameselected is the visible copy; every
        // bank handler keeps the two in step.
        txtbank.setVisibility(View.GONE);


        txtremark = (EditText) findViewById(R.id.txtremark);

        stringArrayListBank = new ArrayList<>();
        dbHelper = new DBHelper();
        // Loads the spinner with an empty search text; onItemSelected treats position 0 as "no
        // bank", so the "Select Bank" placeholder is put first.
        stringArrayListBank = dbHelper.getBankNames("");
        stringArrayListBank.add(0, "Select Bank");
        bank_arrayAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_row, stringArrayListBank);
        spinnerBank.setAdapter(bank_arrayAdapter);

        // Each collection starts with no bank chosen.
        UrlList.bankselectedis = "";
        txttamount.setText("");
        txtbank.setText("");
        txttbanknameselected.setText("");
        txttransationnum.setText("");
        txtbankbranch.setText("");
        txttdate.setText("");
        // Matches the Online labels, which are the ones in effect before the user touches the
        // radio group.
        selected = "Transaction";

        imageViewBankTextsearch = (ImageView) findViewById(R.id.imageViewBankTextsearch);
        tablerowsearch = (TableRow) findViewById(R.id.tablerowsearch);
        // The in-screen search row starts hidden; the magnifier opens BankNamesActivity instead.
        tablerowsearch.setVisibility(View.GONE);
        txtsearchbank = (EditText) findViewById(R.id.txtsearchbank);
        txtsearchbank.setText("");


        imageViewBankTextsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before leaving so that onResume, on return, sees only what
                // BankNamesActivity stored; an empty value is not "Select Bank", so it is written
                // as an empty bank name.
                UrlList.bankselectedis = "";
                Intent mainIntent = new Intent(CollectionActivity.this, BankNamesActivity.class);
                startActivity(mainIntent);
            }
        });


        txtsearchbank.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable arg0) {
                // Each edit re-queries the bank names with the lowercased text and then opens the
                // spinner dropdown so the matches show at once.
                String text = txtsearchbank.getText().toString()
                        .toLowerCase(Locale.getDefault());
                banklistSearch(text);
                spinnerBank.performClick();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });


        spinnerBank.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder and clears the bank; choosing "Other" clears the
                // stored name and shows the box to type the bank in.
                UrlList.bankselectedis = adapterView.getItemAtPosition(i).toString();
                if (i != 0) {
                    bank = adapterView.getItemAtPosition(i).toString();
                    if (bank.compareTo("Other") == 0) {
                        txtbank.setText("");
                        txttbanknameselected.setText("");
                        txtbank.setVisibility(View.VISIBLE);
                    } else {
                        txtbank.setText(bank);
                        txttbanknameselected.setText(bank);
                        txtbank.setVisibility(View.GONE);
                    }
                } else {
                    bank = "";
                    txtbank.setText("");
                    txttbanknameselected.setText("");
                    txtbank.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Set by hand because the listener only fires on changes, and the screen starts in Online
        // mode.
        checkedId = R.id.radioonline;
        radiogroupcollectionmode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int s) {
                // Any earlier validation message is cleared when the mode changes.
                errorsubmitorder.setText("");
                checkedId = s;
                if (checkedId == R.id.radioonline) {
                    txttamounttxt.setText("Transaction Amount ");
                    txttdatetxt.setText("Transaction Date ");
                    txttbanknametxt.setText("Bank Name ");
                    txtttaransationumtxt.setText("Transaction Number ");
                    txtttbankbranchtxt.setText("Bank Branch ");
                    selected = "Transaction";
                    selectedmode = "Online";
                    txttransationnum.setText("");
                    // Online allows up to 20 characters of any text; the number is cleared first
                    // so a value typed under another mode's rules does not carry over.
                    txttransationnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    txttransationnum.setInputType(InputType.TYPE_CLASS_TEXT);

                } else if (checkedId == R.id.radiocheque) {
                    txttamounttxt.setText("Collection Amount ");
                    txttdatetxt.setText("Cheque Date ");
                    txttbanknametxt.setText("Bank Name ");
                    txtttaransationumtxt.setText("Cheque Number ");
                    txtttbankbranchtxt.setText("Branch Name ");
                    selected = "Cheque";
                    selectedmode = "Cheque";
                    txttransationnum.setText("");
                    // Cheque numbers are limited to 6 digits, and the submit check rejects fewer
                    // than 6, so exactly 6 digits are needed.
                    txttransationnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    txttransationnum.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    txttamounttxt.setText("Collection Amount ");
                    txttdatetxt.setText("DD Date ");
                    txttbanknametxt.setText("Bank Name ");
                    txtttaransationumtxt.setText("DD Number ");
                    txtttbankbranchtxt.setText("Branch Name ");
                    // DD uses the same 20-character text rule as Online, only with DD labels and
                    // mode.
                    txttransationnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    selected = "DD";
                    selectedmode = "DD";
                    txttransationnum.setText("");
                    txttransationnum.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });

        submitorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are copied into the shared fields here; every later step
                // (confirmation, JSON, offline store) reads these copies.
                amount = txttamount.getText().toString();
                bank = txtbank.getText().toString();
                num = txttransationnum.getText().toString();
                branch = txtbankbranch.getText().toString();
                date = txttdate.getText().toString();
                remarks = txtremark.getText().toString();

                // An empty remark becomes "None", so neither the confirmation nor the payload
                // carries an empty remark.
                if (remarks.length() == 0) {
                    remarks = "None";
                    errorsubmitorder.setText("");
                }
                // Checks run in order and the first failure wins. The cheque branch checks amount, date, bank,
                // number, the 6-digit length and branch. E.g. cheque number "1234" gives "Please
                // enter valid Cheque Number".
                if (checkedId == R.id.radiocheque) {
                    if (amount.length() == 0) {
                        errorsubmitorder.setText("Please enter " + selected + " Amount");
                    } else if (date.length() == 0) {
                        errorsubmitorder.setText("Please enter " + selected + " Date");
                    } else if (bank.length() == 0) {
                        errorsubmitorder.setText("Please enter Bank Name");
                    } else if (num.length() == 0) {
                        errorsubmitorder.setText("Please enter " + selected + " Number");
                    } else if (num.length() < 6) {
                        errorsubmitorder.setText("Please enter valid " + selected + " Number");
                    } else if (branch.length() == 0) {
                        errorsubmitorder.setText("Please enter Branch Name");
                    } else {
                        errorsubmitorder.setText("");
                        ShowAlertToConfirmPost();
                    }
                } else {
                    // The Online and DD branch checks amount, date, bank, number and branch in
                    // that order. E.g. DD with amount "500" and no date shows "Please enter DD
                    // Date".
                    if (amount.length() == 0) {
                        errorsubmitorder.setText("Please enter " + selected + " Amount");
                    } else if (date.length() == 0) {
                        errorsubmitorder.setText("Please enter " + selected + " Date");
                    } else if (bank.length() == 0) {
                        errorsubmitorder.setText("Please enter Bank Name");
                    } else if (num.length() == 0) {
                        errorsubmitorder.setText("Please enter " + selected + " Number");
                    } else if (branch.length() == 0) {
                        errorsubmitorder.setText("Please enter Branch Name");
                    } else {
                        errorsubmitorder.setText("");
                        ShowAlertToConfirmPost();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start as well as on return from BankNamesActivity, taking
        // whatever name is held in UrlList.bankselectedis. "Select Bank" means no choice, and
        // "Other" is shown as an empty name.
        bank = UrlList.bankselectedis;
        System.out.println("->" + bank);
        if (bank.compareTo("Select Bank") != 0) {
            txtbank.setText(bank);
            txttbanknameselected.setText(bank);
            txtbank.setVisibility(View.GONE);

            if (bank.compareTo("Other") == 0) {
                txtbank.setText("");
                txttbanknameselected.setText("");
            }
        } else {
            bank = "";
            txtbank.setText("");
            txttbanknameselected.setText("");
            txtbank.setVisibility(View.GONE);

        }

    }

    //Bank search
    private void banklistSearch(String searchText) {
        // Builds a fresh adapter over the filtered list instead of changing the old one, because
        // the list reference itself is replaced.
        stringArrayListBank = dbHelper.getBankNames(searchText);
        stringArrayListBank.add(0, "Select Bank");
        bank_arrayAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_row, stringArrayListBank);
        spinnerBank.setAdapter(bank_arrayAdapter);
    }

    //Get confirmation before posting data to Server
    private void ShowAlertToConfirmPost() {
        // The network is checked before confirming; without a connection generateJSON builds the
        // payload and opens dialog 3 (retry or submit later).
        if (isOnline()) {
            AlertDialog.Builder alertDialogB = new AlertDialog.Builder(CollectionActivity.this);
            // Setting Dialog Title
            alertDialogB.setTitle("Confirm Collection Post");
            // Built from the snapshot fields; e.g. Cheque mode with amount 500 gives a line "
            // Cheque Amount : 500".
            String msg = "\n " + selected + " Amount : " + amount
                    + "\n " + selected + " No. : " + num
                    + "\n " + selected + " Date : " + date
                    + "\n Bank Name : " + bank
                    + "\n Branch Name : " + branch
                    + "\n Remarks : " + remarks;
            // Setting Dialog Message
            alertDialogB.setMessage(msg);
            // Setting Icon to Dialog
            alertDialogB.setIcon(R.drawable.sync);
            // for not cancel dialog on outside touch and back press button
            alertDialogB.setCancelable(false);
            // Setting OK Button
            alertDialogB.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Submit leads to generateJSON, which checks the network again before posting.
                    generateJSON();
                }
            });

            // Setting Cancel Button
            alertDialogB.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // Showing Alert Message
            AlertDialog alertDialog = alertDialogB.create();
            alertDialog.show();
        } else {
            generateJSON();
        }

    }

    //generate JSON object to send data to server
    private void generateJSON() {
        // A new payload object is built on every submit, so no value from an earlier attempt
        // remains.
        jsonMainobject = new JSONObject();
        JSONObject Collection;
        try {
            Collection = new JSONObject();
            // The inner catch keeps a failed put from skipping the outer wrap, so
            // "OrderPayCollection" is still attached with whatever fields were added.
            try {
                Collection.put("ImeiNo", getIMEINumber.getIMEIno());
                Collection.put("DealerCode", UrlList.dealercode.replaceAll("^\\s+", ""));
                Collection.put("PayMode", selectedmode);
                Collection.put("TranAmount", amount);
                Collection.put("TranDate", date);
                Collection.put("TranBank", bank);
                Collection.put("TranNumber", num);
                Collection.put("TranBranch", branch);
                Collection.put("Remarks", remarks);
                // The timestamp is taken when the payload is built, not when the form was filled.
                Collection.put("CollectionTimeStamp", getTimeNow());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonMainobject.put("OrderPayCollection", Collection);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        //sending JSON Data to Server
        if (isOnline()) {
            errorsubmitorder.setText("Connecting to Server.");
            new SendDetailsToserver().execute();
        } else {
            showDialog(3);
        }
    }


    //Calling async task to process server data
    private void sendToServer() {
        // Retry path used by the OK button of dialog 3; it posts the current jsonMainobject, or
        // only shows a text if still offline.
        if (isOnline()) {
            errorsubmitorder.setText("Connecting to Server.");
            new SendDetailsToserver().execute();
        } else {
            errorsubmitorder.setText("Network Not Available.");
        }
    }


    //Callback method
    public void setBank(String bankRes) {
        // Applies a bank name with the same rules as onResume: "Select Bank" clears it, and
        // "Other" keeps `bank` but blanks both views.
        bank = bankRes;
        if (bank.compareTo("Select Bank") != 0) {
            txtbank.setText(bank);
            txttbanknameselected.setText(bank);
            txtbank.setVisibility(View.GONE);

            if (bank.compareTo("Other") == 0) {
                txtbank.setText("");
                txttbanknameselected.setText("");
            }
        } else {
            bank = "";
            txtbank.setText("");
            txttbanknameselected.setText("");
            txtbank.setVisibility(View.GONE);

        }
    }

    //Async call to send data server. Callback function has been created
    private class SendDetailsToserver extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable progress dialog blocks the screen until onPostExecute dismisses it.
            pDialog = new ProgressDialog(CollectionActivity.this);
            pDialog.setMessage("Connecting to Server...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
         * Stays empty if the request throws, because both catches swallow the error;
         * continueCollectionSubmitOrder then cannot parse it and stores the collection offline.
         */
        String resultResponse = "";

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // APPURLS builds the request URL from the serialized payload; no entity is
                // attached to the POST, so the data travels only through that URL.
                String urlok = appurls.getCOLLECTION(jsonMainobject.toString());
                HttpClient httpclient = new DefaultHttpClient();
                // Prepare a request object
                HttpPost httpPost = new HttpPost(urlok);
                httpPost.setHeader("Accept", "application/json");
                httpPost.setHeader("Content-type", "application/json");
                try {
                    // Execute the request
                    HttpResponse httpEntity = httpclient.execute(httpPost);
                    // Get the response entity
                    resultResponse = EntityUtils.toString(httpEntity.getEntity());
                    httpclient.getConnectionManager().shutdown();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so dismissing the dialog and updating views here is allowed.
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Show Response Json On Screen (activity)
            continueCollectionSubmitOrder(resultResponse);
        }

    }

    /**
     * Shared by onPreExecute, which creates and shows it, and onPostExecute, which dismisses it.
     */
    private ProgressDialog pDialog;

    //Once Async call is done, this function is called to handle the server response
    private void continueCollectionSubmitOrder(String result) {
        // The raw response is shown first and cleared only on success; an empty or non-JSON body
        // throws JSONException, which stores the collection offline like a refused post.
        errorsubmitorder.setText(result);
        try {
            if (result != null) {
                Boolean IsSuccess;
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // The response is expected to carry IsSuccess and Message, plus OrderNum on
                    // success; a missing key throws and is caught below.
                    IsSuccess = jsonObj.getBoolean("IsSuccess");

                    if (IsSuccess) {
                        errorsubmitorder.setText("");
                        MSG = jsonObj.getString("Message");

                        // A success whose Message contains "Invalid User" shows no dialog; the
                        // error text has already been cleared.
                        if (!MSG.contains("Invalid User")) {
                            //display message with collection id
                            collectionId = jsonObj.getString("OrderNum");
                            showDialog(1);
                        }
                    } else {
                        // On IsSuccess false the collection is written to the offline book with a
                        // fresh timestamp (which may differ from the posted one) and an empty last
                        // field, then dialog 2 is shown.
                        jsonObj.getString("Message");
                        //store this collection in the offline DB
                        dbHelper.addToCollectionBook(UrlList.dealercode.replaceAll("^\\s+", ""), selectedmode, amount, date, bank, num, branch, getTimeNow(), remarks, "");
                        showDialog(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dbHelper.addToCollectionBook(UrlList.dealercode.replaceAll("^\\s+", ""), selectedmode, amount, date, bank, num, branch, getTimeNow(), remarks, "");
                    showDialog(2);
                }
            }
        } catch (Exception ex) {

        }
    }

    //function to place menu bar
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        new DBHelper();

        // Adds item id 1, showing the logged-in user's name with the view from MenuDivision, and
        // keeps it always in the action bar.
        MenuDivision menuDivision = new MenuDivision(this, 5);
        menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    // custom bar function add more text as per their need in menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            Intent mainIntent = new Intent(CollectionActivity.this, DealerListCollectionActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(CollectionActivity.this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();

        } else if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(CollectionActivity.this, OutstandingActivity.class);
            startActivity(mainIntent);
            finish();

        } else if (id == R.id.action_PlaceOrder) {
            // The depot and area selections are reset before the order dealer list opens.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(CollectionActivity.this, DealerListOrderActivity.class);
            startActivity(mainIntent);
            finish();

        } else if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(CollectionActivity.this, SyncActivity.class);
            startActivity(mainIntent);

            finish();
        } else if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(CollectionActivity.this, LoginActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            // Reset PIN shows its dialog without leaving. It then falls through the inner chain,
            // matches nothing and returns the superclass result.
            if (id == R.id.action_resetpin) {
                ResetPIN resetpin = new ResetPIN(
                        CollectionActivity.this);
                resetpin.showResetAlertDialog();
            }
            if (id == R.id.action_Inventory) {
                Intent mainIntent = new Intent(CollectionActivity.this, InventoryActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Collection) {
                Intent mainIntent = new Intent(CollectionActivity.this, DealerListCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_History) {
                Intent mainIntent = new Intent(CollectionActivity.this, DealerListHistoryActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Visit) {
                Intent mainIntent = new Intent(CollectionActivity.this, DealerListDealerVisitInduActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_sailscollection) {
                Intent mainIntent = new Intent(CollectionActivity.this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_orderfulfillment) {
                Intent mainIntent = new Intent(CollectionActivity.this, OrderFulfillmentTableActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_attendance) {
                Intent mainIntent = new Intent(CollectionActivity.this, AttendanceMenuScreen.class);
                startActivity(mainIntent);
                finish();
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    //go back to the dealer list instead of current activity
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dealer list is brought to the front and
        // this activity is finished.
        super.onBackPressed();
        Intent mainIntent = new Intent(CollectionActivity.this, DealerListCollectionActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
        finish();
    }

    //Creates dialog based on id call is made.
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        AlertDialog alertDialog = null;
        AlertDialog.Builder builder;
        switch (id) {
            // Any id other than 1 to 3, including the 0 from the calendar icon, gives a date
            // picker seeded with today. Activity.showDialog calls this only the first time for
            // each id and reuses the dialog after that.
            default:
                // create a new DatePickerDialog
                return new DatePickerDialog(this, datePickerListener, year, month, day);


            case 1:
                builder = new AlertDialog.Builder(this);
                String s = "Message : \n" + MSG + "\nCollection Id : "
                        + collectionId;
                String m = "\nCollection Id : "
                        + collectionId;
                // Only the collection id is shown; OK sends the user to the dashboard and closes
                // this screen.
                alertDialog = builder
                        .setMessage(m)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent mainIntent = new Intent(CollectionActivity.this, DashBoardActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    }

                                }).create();

                break;
            case 2:
                builder = new AlertDialog.Builder(this);
                // Shown after a failed post whose data was already stored offline, so OK simply
                // leaves for the dashboard.
                alertDialog = builder
                        .setMessage("Collection posting failed.\n Please retry after some time.")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent mainIntent = new Intent(CollectionActivity.this, DashBoardActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    }
                                }).create();
                break;
            case 3:
                builder = new AlertDialog.Builder(this);
                // Offline choice. OK retries through sendToServer, while "Submit Later" writes the
                // snapshot to the offline collection book with a fresh timestamp and leaves for
                // the dashboard.
                alertDialog = builder
                        .setMessage("Please Connect to Network... : ")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        sendToServer();
                                    }

                                })
                        .setNegativeButton("Submit Later",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {


                                        dbHelper.addToCollectionBook(UrlList.dealercode.replaceAll("^\\s+", ""), selectedmode, amount, date, bank, num, branch, getTimeNow(), remarks, "");
                                        Intent mainIntent = new Intent(CollectionActivity.this, DashBoardActivity.class);
                                        startActivity(mainIntent);
                                        finish();

                                    }
                                }
                        )
                        .create();
                break;
        }
        return alertDialog;
    }

    //shows the chosen date
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.getTime();
            c.getTimeInMillis();
            int year = selectedYear;
            int month = selectedMonth;
            int dayOfMonth = selectedDay;
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            c.getTime();

            // selectedMonth is 0-based and passed on unchanged, since Calendar.set uses the same
            // base. The text follows dd-MMM-yyyy with a trailing space, so the date field is
            // non-empty once a date is picked.
            txttdate.setText(getDateformatedText(selectedDay, selectedMonth, selectedYear) + " ");
        }
    };

    //date format
    private String getDateformatedText(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
        return format1.format(calendar.getTime());
    }

    //Decimal currency Format
    private String getDecimalformatedText(Double number) {
        // Formats as currency for the en-IN locale, then removes "Rs." if the formatter put it in
        // the text.
        NumberFormat numformat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        return String.valueOf(numformat.format(number))
                .replace("Rs.", "");
    }

    //gets today date
    private String getToday() {
        String todays = "";
        try {
            // Returns today as yyyy/MM/dd, or an empty string if formatting throws.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = new Date();
            todays = dateFormat.format(date).toString();
        } catch (Exception e) {
        }
        return todays;
    }

    //Get time and date now
    private String getTimeNow() {
        // Uses a 24-hour clock in the device's default time zone; this is the format used for
        // CollectionTimeStamp and for the offline records.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date).toString();
    }

    /*
     * Checking network is available or not
	 */
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so both that case and a network
        // that is not connected count as offline.
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
