/*
 * Shows a modal dialog where the user types the current PIN, the new PIN and its repeat into
 * twelve single-digit boxes, checks them against Variables.user.getPin(), and stores the new PIN.
 * Typing a digit moves focus along the boxes, and filling the last box runs the checks, which
 * either set the shared readyTosend flag or clear every box. Pressing OK while readyTosend is true
 * writes the new PIN through DBHelper.updatePin and, when a network is connected, posts it to the
 * server in SendDetailsToserver, whose reply continueRegistration parses. The pin12–pin42 fields
 * carry the new digits from the check to the save and the upload, and textViewError is the one
 * status line every step writes to.
 */
package pelvabex.admin.quickrvisit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.EncriptPIN;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPIN {

    /**
     * Copied from UrlList.IMEI when the object is built; the upload reads UrlList.IMEI directly.
     */
    String IMEI;
    Context context;
    /**
     * Becomes true only after the last box passes all three checks; resetview and the positive
     * button handler set it back to false, so each save needs a fresh valid entry.
     */
    Boolean readyTosend = false;
    EncriptPIN encriptPIN = new EncriptPIN();
    /**
     * The new PIN digits captured by verifyEntryies; they are fields because okListener and
     * SendDetailsToserver read them after the check has returned.
     */
    String pin12;
    String pin22;
    String pin32;
    String pin42;

    /**
     * Status line shared by validation, the network check and the upload result; each step
     * overwrites the previous message.
     */
    TextView textViewError;
    APPURLS appurls = new APPURLS();

    /**
     * The context inflates the dialog layout, builds the AlertDialog and supplies the connectivity
     * service in isOnline.
     */
    public ResetPIN(Context mcontext) {
        context = mcontext;
        IMEI = UrlList.IMEI;
    }


    /**
     * All boxes are locals captured by the listeners, so each call builds a fresh set of views and
     * watchers, while readyTosend and the pin fields are shared with earlier calls.
     */
    public void showResetAlertDialog() {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.alert_dialog_reset_pin, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        alertDialogBuilder.setView(promptsView);

        textViewError = (TextView) promptsView
                .findViewById(R.id.textViewerror);
        textViewError.setText("");


        // Current PIN digits
        final EditText editTextPIN1 = (EditText) promptsView
                .findViewById(R.id.editTextPIN1);
        editTextPIN1.setText("");
        final EditText editTextPIN2 = (EditText) promptsView
                .findViewById(R.id.editTextPIN2);
        editTextPIN2.setText("");
        final EditText editTextPIN3 = (EditText) promptsView
                .findViewById(R.id.editTextPIN3);
        editTextPIN3.setText("");
        final EditText editTextPIN4 = (EditText) promptsView
                .findViewById(R.id.editTextPIN4);
        editTextPIN4.setText("");

        // Re-entered new PIN digits
        final EditText editTextPIN11 = (EditText) promptsView
                .findViewById(R.id.editTextPIN11);
        editTextPIN11.setText("");
        final EditText editTextPIN21 = (EditText) promptsView
                .findViewById(R.id.editTextPIN21);
        editTextPIN21.setText("");
        final EditText editTextPIN31 = (EditText) promptsView
                .findViewById(R.id.editTextPIN31);
        editTextPIN31.setText("");
        final EditText editTextPIN41 = (EditText) promptsView
                .findViewById(R.id.editTextPIN41);
        editTextPIN41.setText("");


        // New PIN digits
        final EditText editTextPIN12 = (EditText) promptsView
                .findViewById(R.id.editTextPIN12);
        editTextPIN12.setText("");
        final EditText editTextPIN22 = (EditText) promptsView
                .findViewById(R.id.editTextPIN22);
        editTextPIN22.setText("");
        final EditText editTextPIN32 = (EditText) promptsView
                .findViewById(R.id.editTextPIN32);
        editTextPIN32.setText("");
        final EditText editTextPIN42 = (EditText) promptsView
                .findViewById(R.id.editTextPIN42);
        editTextPIN42.setText("");


        // Each digit box moves focus to the next one once filled
        editTextPIN1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The box's own length is tested rather than count, so any change that leaves one
                // character jumps ahead, while clearing to zero does not; that is why resetview's
                // setText calls do not move focus.
                if (editTextPIN1.getText().length() == 1) {
                    editTextPIN2.requestFocus();
                }

            }
        });


        editTextPIN2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN2.getText().length() == 1) {
                    editTextPIN3.requestFocus();
                }

            }
        });


        editTextPIN3.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN3.getText().length() == 1) {
                    editTextPIN4.requestFocus();
                }

            }
        });

        editTextPIN4.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN4.getText().length() == 1) {
                    // The current-PIN group hands over to the re-entry group, e.g. typing 7 here
                    // moves the cursor to editTextPIN11.
                    editTextPIN11.requestFocus();
                }

            }
        });

        editTextPIN11.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN11.getText().length() == 1) {
                    editTextPIN21.requestFocus();
                }

            }
        });


        editTextPIN21.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN21.getText().length() == 1) {
                    editTextPIN31.requestFocus();
                }

            }
        });


        editTextPIN31.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN31.getText().length() == 1) {
                    editTextPIN41.requestFocus();
                }

            }
        });

        editTextPIN41.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN41.getText().length() == 1) {
                    // The re-entry group ends by moving to the first new-PIN box, editTextPIN12.
                    editTextPIN12.requestFocus();
                }

            }
        });

        editTextPIN12.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN12.getText().length() == 1) {
                    editTextPIN22.requestFocus();
                }

            }
        });


        editTextPIN22.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN22.getText().length() == 1) {
                    editTextPIN32.requestFocus();
                }

            }
        });

        editTextPIN32.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (editTextPIN32.getText().length() == 1) {
                    editTextPIN42.requestFocus();
                }

            }
        });

        // Last digit filled: validate all entries
        editTextPIN42.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every change that leaves one character in the final box, so retyping
                // only that digit re-runs all checks with the other boxes as they stand.
                if (editTextPIN42.getText().length() == 1) {
                    verifyEntryies();
                }

            }

            private void verifyEntryies() {
                // The current and re-entered digits stay local; only the new digits are kept in
                // fields for the save.
                String pin1 = editTextPIN1.getText().toString();
                String pin2 = editTextPIN2.getText().toString();
                String pin3 = editTextPIN3.getText().toString();
                String pin4 = editTextPIN4.getText().toString();

                String pin11 = editTextPIN11.getText().toString();
                String pin21 = editTextPIN21.getText().toString();
                String pin31 = editTextPIN31.getText().toString();
                String pin41 = editTextPIN41.getText().toString();


                pin12 = editTextPIN12.getText().toString();
                pin22 = editTextPIN22.getText().toString();
                pin32 = editTextPIN32.getText().toString();
                pin42 = editTextPIN42.getText().toString();


                // An empty box in this test resets the whole form rather than only that box.
                if (pin1.length() == 0 || pin2.length() == 0 || pin3.length() == 0 || pin4.length() == 0 ||
                        pin11.length() == 0 || pin21.length() == 0 || pin31.length() == 0 || pin41.length() == 0 ||
                        pin41.length() == 0 || pin22.length() == 0 || pin32.length() == 0 || pin42.length() == 0) {

                    resetview();

                } else {

                    // Each group's digits are joined and compared as text, e.g. 1,2,3,4 and
                    // 1,2,3,4 both give "1234", compareTo returns 0 and the check goes on; any
                    // differing digit resets the form.
                    String pinrenter = pin11 + pin21 + pin31 + pin41;
                    String pinNew = pin12 + pin22 + pin32 + pin42;

                    if (pinrenter.compareTo(pinNew) != 0) {
                        resetview();
                    } else {

                        String oldpin = pin1 + pin2 + pin3 + pin4;
                        // The old PIN is compared as text with the logged-in user's stored PIN,
                        // which must match the four joined digits exactly; only when this last
                        // test passes is readyTosend set.
                        if (oldpin.compareTo(Variables.user.getPin().toString()) != 0) {
                            resetview();
                        } else {
                            readyTosend = true;
                        }
                    }
                }


            }

            // Clears all twelve boxes, drops readyTosend and shows the error; the focus request
            // comes last so the cursor ends on the first box after the clears.
            private void resetview() {

                readyTosend = false;

                editTextPIN1.setText("");
                editTextPIN2.setText("");
                editTextPIN3.setText("");
                editTextPIN4.setText("");

                editTextPIN11.setText("");
                editTextPIN21.setText("");
                editTextPIN31.setText("");
                editTextPIN41.setText("");

                editTextPIN12.setText("");
                editTextPIN22.setText("");
                editTextPIN32.setText("");
                editTextPIN42.setText("");
                textViewError.setText("Invalid PIN");
                editTextPIN1.requestFocus();
            }
        });

        // Held in a variable so the positive button's View listener below can call it directly;
        // the local save comes before the upload, so the device keeps the new PIN even if the
        // request fails.
        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        try {
                            if (readyTosend) {
                                // isOnline writes a network message when it returns false, and the
                                // offline branch then overwrites it with the local confirmation.
                                if (isOnline()) {
                                    DBHelper dbHelper = new DBHelper();
                                    dbHelper.updatePin(Variables.user.getId(), pin12 + pin22 + pin32 + pin42);
                                    new SendDetailsToserver()
                                            .execute(new Void[0]);

                                }else{
                                    DBHelper dbHelper = new DBHelper();
                                    dbHelper.updatePin(Variables.user.getId(), pin12 + pin22 + pin32 + pin42);
                                    textViewError.setText("PIN Changed.");
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                };
        // Back and outside touches cannot close the dialog, so Cancel and the custom OK handler
        // are the ways out.
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        final AlertDialog alertDialog = alertDialogBuilder.create();
        // Asks for the soft keyboard to open together with the dialog so digits can be typed at
        // once.
        alertDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();
        // Replacing the button's handler after show() stops the automatic dismiss, so the dialog
        // stays open to show the upload status; getButton only returns the button once the dialog
        // is shown, hence this order.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Without a validated entry OK just closes the dialog; with one it saves and stays
                // open, and clearing readyTosend makes the next OK press close it.
                if (readyTosend) {
                    okListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
                    readyTosend = false;
                } else {
                    alertDialog.dismiss();
                }
            }
        });
    }


    /**
     * Runs the upload off the UI thread; the reply travels through the jsonStr field because the
     * task's result type is Void.
     */
    private class SendDetailsToserver extends
            AsyncTask<Void, Void, Void> {
        String jsonStr = "";


        @Override
        protected void onPreExecute() {
            textViewError.setText("Connecting to server.");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {

                // The URL is built from UrlList.IMEI and the value getEncriptedPIN returns for the
                // four new digits; no request body is set on the post.
                String urlok = appurls.getRESETPIN(UrlList.IMEI,encriptPIN.getEncriptedPIN(pin12,pin22,pin32,pin42));
                System.out.println(">>>>>>>>>>>>>>" + urlok);
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(urlok);
                HttpResponse httpEntity = httpclient.execute(httpPost);

                // The whole response body is read as text before the client is shut down; an
                // exception anywhere in this block leaves jsonStr null.
                jsonStr = EntityUtils.toString(httpEntity.getEntity());
                httpclient.getConnectionManager().shutdown();

            } catch (Exception e) {
                System.out.println("Exception regi" + e);
                // Reported on the UI thread by continueRegistration
                jsonStr = null;

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, and continueRegistration, called right after, replaces this
            // text in the same pass.
            textViewError.setText("Waiting for response.");
            super.onPostExecute(result);
            continueRegistration(jsonStr);

        }

    }

    /**
     * Turns the server reply into a status message: null means the request failed, a JSON object's
     * Message field is shown, and a Message containing Success also marks the user's PIN through
     * updatedPinInServer.
     */
    private void continueRegistration(String jsonStr) {
        String messagefromserver = "";


        try {

            System.out.println(">>>>>>>>>>>>>>" + jsonStr);
            // The raw reply is shown first, so it stays on screen when it is not valid JSON or has
            // no Message field, since that JSONException is only printed.
            textViewError.setText(jsonStr);


            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    messagefromserver = jsonObj.getString("Message").trim();
                    textViewError.setText(messagefromserver);
                    // Substring test, so a message such as "Success: updated" also counts.
                    if (messagefromserver.contains("Success")) {

                        DBHelper dbHelper = new DBHelper();
                        dbHelper.updatedPinInServer(Variables.user.getId());
                        textViewError.setText("PIN changed Successfully.");

                    } else {
                        textViewError.setText(messagefromserver);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            } else {
                textViewError.setText("Could not connect to server. Please try after some time.");

            }
        } catch (Exception e) {
            // Any other exception in the steps above ends with the same text as a null reply.
            textViewError.setText("Could not connect to server. Please try after some time.");

        }


    }

    /**
     * Online only when an active network exists and reports connected; getActiveNetworkInfo
     * returns null with no active network, which the null test covers, and a false result also
     * writes the network message to textViewError.
     */
    protected boolean isOnline() {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            isOnline = true;
        } else {
            textViewError.setText("Network Not Available.");
            isOnline = false;
        }
        return isOnline;
    }
}
