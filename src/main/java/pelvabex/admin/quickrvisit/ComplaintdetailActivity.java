/*
 * Shows the stored details of the complaint whose number is in UrlList.ComplaintNO and lets the
 * user download its attached files. onCreate reads one row from DBHelper as a list of column
 * strings, fills the text views by fixed index, and turns the '@'-separated attachment column into
 * numbered download links. A click checks connectivity and passes the chosen URL to
 * DownloadFileAsync. That task shows the dialog built in onCreateDialog, writes the file under
 * external storage, feeds percent progress to that dialog and reports failure with a toast. The
 * options menu and the session check in onResume send the user to other screens or close this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ComplaintdetailActivity extends ActionBarActivity {
	/**
	 * Bound to layout views in onCreate; each is filled from one fixed column index of the
	 * complaint row.
	 */
	TextView ComplaintNo, BusinessArea, ComplaintCreatedBy, ComplaintStatus,CustomerName,ComplaintType,ColorSpace,SiteVisited,VisitDate,
			 Nameofperson,VehicleNo,TypeofIssue,SKUCode,BatchNo,MFGDate,DeliveredQty,DamageQty,WetSampleSubmit,Surface,SurfacePreparation,
			 ApplicationTools,ApplicationDetails,ThinnerUsed,ThinnerName,DryingCond,Properties,ComplaintDetails,ComplaintCategory,
			 PumpRatio,NozzalSizeTripSize,QualityofAir;
	/**
	 * uploadImageLayout receives one generated link per attachment; redressalLayout is hidden when
	 * column 33 of the row is "0".
	 */
	LinearLayout uploadImageLayout,redressalLayout;
	/**
	 * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog only
	 * for this value.
	 */
	public static final int              DIALOG_DOWNLOAD_PROGRESS    = 0;
	/**
	 * Set by onCreateDialog and moved by onProgressUpdate, so the dialog must exist before any
	 * progress arrives; onPreExecute shows it first to ensure this.
	 */
	private ProgressDialog               mProgressDialog;
	private Button                       startBtn;
	
	/**
	 * One helper per activity, read once in onCreate to load the complaint row.
	 */
	DBHelper dbHelper = new DBHelper();
	ArrayList<String> getCompData;

	/**
	 * Binds every view before reading the row, then fills the views by column index. Indexes up to
	 * 49 are read, so a non-empty row must hold at least 50 entries.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint_view);
		// Home is enabled so onOptionsItemSelected receives android.R.id.home, which opens the
		// complaint update form.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("CMS System");
		actionBar.setHomeButtonEnabled(true);

		// The number comes from the static UrlList.ComplaintNO, which must already hold the
		// complaint number when onCreate runs.
		ComplaintNo = (TextView) findViewById(R.id.ComplaintNo);
		ComplaintNo.setText(UrlList.ComplaintNO);
		BusinessArea = (TextView) findViewById(R.id.BusinessArea);

		ComplaintCreatedBy = (TextView) findViewById(R.id.ComplaintCreatedBy);
		ComplaintStatus = (TextView) findViewById(R.id.ComplaintStatus);
		
		CustomerName = (TextView) findViewById(R.id.CustomerName);
		ComplaintType = (TextView) findViewById(R.id.ComplaintType);
		ComplaintCategory = (TextView) findViewById(R.id.ComplaintCategory);
		ColorSpace = (TextView) findViewById(R.id.ColorSpace);
		
		SiteVisited = (TextView) findViewById(R.id.SiteVisited);
		VisitDate = (TextView) findViewById(R.id.VisitDate);
		Nameofperson = (TextView) findViewById(R.id.Nameofperson);
		VehicleNo = (TextView) findViewById(R.id.VehicleNo);
		TypeofIssue = (TextView) findViewById(R.id.TypeofIssue);
		SKUCode = (TextView) findViewById(R.id.SKUCode);
		BatchNo = (TextView) findViewById(R.id.BatchNo);
		MFGDate = (TextView) findViewById(R.id.MFGDate);
		DeliveredQty = (TextView) findViewById(R.id.DeliveredQty);
		DamageQty = (TextView) findViewById(R.id.DamageQty);
		WetSampleSubmit = (TextView) findViewById(R.id.WetSampleSubmit);
		Surface = (TextView) findViewById(R.id.Surface);
		SurfacePreparation = (TextView) findViewById(R.id.SurfacePreparation);
		ApplicationTools = (TextView) findViewById(R.id.ApplicationTools);
		ApplicationDetails = (TextView) findViewById(R.id.ApplicationDetails);
		ThinnerUsed = (TextView) findViewById(R.id.ThinnerUsed);
		ThinnerName = (TextView) findViewById(R.id.ThinnerName);
		DryingCond = (TextView) findViewById(R.id.DryingCond);
		Properties = (TextView) findViewById(R.id.Properties);
		PumpRatio = (TextView) findViewById(R.id.PumpRatio);
		NozzalSizeTripSize = (TextView) findViewById(R.id.NozzalSizeTripSize);
		QualityofAir = (TextView) findViewById(R.id.QualityofAir);
		ComplaintDetails = (TextView) findViewById(R.id.ComplaintDetails);
		uploadImageLayout=(LinearLayout)findViewById(R.id.uploadImageLayout);
		redressalLayout=(LinearLayout)findViewById(R.id.redressalLayout);
		
		
		// This local shadows the getCompData field, so the field stays null. The click listeners
		// below capture this local. A number not in ComplaintSync leaves only the number shown.
		final ArrayList<String> getCompData = dbHelper
				.getComplaintDetails(UrlList.ComplaintNO);
		if (getCompData.size() == 0) {
			return;
		}
		
		// Exactly "0" after trimming hides the redressal section; any other value, such as " 1 "
		// or "", shows it.
		if(getCompData.get(33).toString().trim().equals("0")){
			redressalLayout.setVisibility(View.GONE);
			
		}else{
			redressalLayout.setVisibility(View.VISIBLE);
		}
		
		// In these guarded branches a null column leaves the view's layout text unchanged.
		if (getCompData.get(3) != null) {
			BusinessArea.setText(getCompData.get(3).toString());
		}
		if (getCompData.get(30) != null) {
			ComplaintCreatedBy.setText(getCompData.get(30).toString());
		}

		if (getCompData.get(4) != null) {
			// Joins the customer column and column 49 with a hyphen, so "ABC" and "1001" show as
			// "ABC-1001".
			CustomerName.setText(getCompData.get(4).toString()+"-"+getCompData.get(49).toString());
		}
		if (getCompData.get(32) != null) {
			ComplaintStatus.setText(getCompData.get(32).toString());
		}
		if (getCompData.get(43) != null) {
			ComplaintType.setText(getCompData.get(43).toString());
		}
		if (getCompData.get(44) != null) {
			ComplaintCategory.setText(getCompData.get(44).toString());
		}
		
		if (getCompData.get(5) != null) {
			ColorSpace.setText(getCompData.get(5).toString());
		}

		if (getCompData.get(19) != null) {
			SiteVisited.setText(getCompData.get(19).toString());
		}

		if (getCompData.get(20) != null) {
			VisitDate.setText(getCompData.get(20).toString());
		}
		
		Nameofperson.setText(getCompData.get(21).toString());

		if (getCompData.get(9) != null) {
			TypeofIssue.setText(getCompData.get(9).toString());
		}
		if (getCompData.get(10) != null) {
			SKUCode.setText(getCompData.get(10).toString());
		}
		if (getCompData.get(11) != null) {
			BatchNo.setText(getCompData.get(11).toString());
		}
		
		// These columns are set directly, and the column order differs from the layout order, for
		// example ApplicationTools comes from 47 and Properties from 48.
		VehicleNo.setText(getCompData.get(16).toString());
		MFGDate.setText(getCompData.get(12).toString());
		DeliveredQty.setText(getCompData.get(13).toString());
		DamageQty.setText(getCompData.get(14).toString());
		WetSampleSubmit.setText(getCompData.get(15).toString());
		Surface.setText(getCompData.get(23).toString());
		SurfacePreparation.setText(getCompData.get(24).toString());
		ApplicationDetails.setText(getCompData.get(25).toString());
		QualityofAir.setText(getCompData.get(29).toString());
		ApplicationTools.setText(getCompData.get(47).toString());
		ThinnerUsed.setText(getCompData.get(26).toString());
		ThinnerName.setText(getCompData.get(27).toString());
		DryingCond.setText(getCompData.get(28).toString());
		Properties.setText(getCompData.get(48).toString());
		PumpRatio.setText(getCompData.get(45).toString());
		NozzalSizeTripSize.setText(getCompData.get(46).toString());
		ComplaintDetails.setText(getCompData.get(17).toString());

		// Attachments are listed only when column 35 is non-null and not blank after trimming.
		if (getCompData.get(35) != null) {
			if (!getCompData.get(35).trim().equals("")) {
				String uploadList = getCompData.get(35).toString();
				// i is the zero-based position stored in the view id and imgno the one-based
				// number in the label, so the link "Download 1" maps to position 0.
				int i = 0;
				int imgno=1;
				// A split with limit 0 drops trailing empty strings, so "a@b@" yields two links.
				// The click handler's split("@") drops them the same way, which keeps ids and
				// array positions aligned.
				for (String getFile : uploadList.split("@", 0)) {
	
					System.out.println("File Path --> " + getFile);
	
					// -2 is LayoutParams.WRAP_CONTENT for both width and height.
					LinearLayout.LayoutParams textviewLayoutParams = new LinearLayout.LayoutParams(-2, -2);
					textviewLayoutParams.setMargins(10, 10, 10, 10);
					final TextView textView = new TextView(getApplicationContext());
					// The label is an HTML anchor whose href is the attachment URL; the click
					// listener below drives the actual download.
					textView.setText(Html.fromHtml("<a href='"  + getFile+"'"  + ">" +"Download "+imgno+ "</a>"));
					textView.setLayoutParams(textviewLayoutParams);
	
					textView.setAutoLinkMask(Linkify.ALL);
					// the id encodes the position of the file in the upload list
					textView.setId(i + 200);
	
					// add listener on the textview for trigger 'click'
					textView.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
	
							// Recovers the position from the id, e.g. id 202 gives position 2 in
							// the same split list.
							int code = v.getId() - 200;
	
							// When offline the click does nothing and shows no message.
							if(isOnline()){
								
							String[] textarray = getCompData.get(35).toString().split("@");
	
							String urlis = textarray[code];
	
							// now download the file to the SDCARD
							 startDownload(urlis, UrlList.ComplaintNO ,String.valueOf(code));
						}
						}
					});
					
					// Links are appended in the order the URLs appear in column 35.
					uploadImageLayout.addView(textView);
					++i;
					++imgno;
				}
			}
		}	

		
		
	}//end of onCreate
	
	/**
	 * Starts a new task on each click. The argument order (URL, complaint number, position) is
	 * what doInBackground reads as aurl[0], aurl[1] and aurl[2].
	 */
	private void startDownload(String url,String complaintNo, String nthDownload) {
		new DownloadFileAsync().execute(url,complaintNo, nthDownload);
	}
	/**
	 * The Activity calls this only when no dialog for the id is cached yet and reuses the returned
	 * dialog on later showDialog calls, so mProgressDialog keeps pointing at it.
	 * setCancelable(false) stops the back key from closing it mid-download.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Downloading file..");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            return mProgressDialog;
        default:
            // Any other id yields no dialog.
            return null;
        }
    }
	 /**
	  * Runs one download with string parameters URL, complaint number and position, and publishes
	  * progress as percent strings; downloaded decides whether onPostExecute shows the failure
	  * toast.
	  */
	 class DownloadFileAsync extends AsyncTask<String, String, String> {
		 long total = 0;
	        int bufferLength = 0 ;
	        int count = 0;
	        /**
	         * Set only after the file is fully written and both streams are closed; stays false if
	         * any exception is thrown.
	         */
	        boolean downloaded = false;
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            // Shows the progress dialog on the UI thread before the background work starts.
	            showDialog(DIALOG_DOWNLOAD_PROGRESS);
	            
	        }

	        @Override
	        protected String doInBackground(String... aurl) {             
	        	
	        	// Hyphens in the complaint number become underscores, so "C-12" becomes "C_12",
	        	// which is used in both the folder name and the file name.
	        	aurl[1]=aurl[1].replace("-", "_");
	        	
	        	try {
					// The target folder is <external storage>/SFAComplaint/Complaint/<complaint
					// number>; if it cannot be created, opening the output file throws
					// FileNotFoundException, which the IOException handler below catches.
					String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +File.separator+
							"SFAComplaint" +File.separator+"Complaint" + File.separator + aurl[1];

					File projDir = new File(dirPath);
					if (!projDir.exists())
						projDir.mkdirs();
					System.out.println("Directory at : " + dirPath);
			        	
	        	// The extension is the text after the last dot of the URL's last path segment. For
	        	// example, complaint "C_12" with ".../x.jpg" at position "0" is saved as "C_120.jpg".
	        	String lastSegment=aurl[0].split("[?#]")[0];
	        	lastSegment=lastSegment.substring(lastSegment.lastIndexOf('/')+1);
	        	// If the segment has no dot, the whole segment becomes the extension, so
	        	// ".../file" is saved as "C_120.file".
	        	String[] exeArray=lastSegment.split("\\.");
	        	String extension=exeArray[exeArray.length-1];
	        	System.out.println(extension);
	        	// The same complaint and position always give the same name, and FileOutputStream
	        	// truncates an existing file, so downloading a link again overwrites the earlier
	        	// copy.
	        	String filename=aurl[1]+aurl[2]+"."+extension;
	        	InputStream input = null;
	        	OutputStream output = null;

	            try { 
	            URL url = new URL(aurl[0]);
	            // This first connection supplies only the content length; the bytes come from a
	            // separate stream opened by url.openStream().
	            URLConnection conection = url.openConnection();
	            conection.connect();
	            // this will be useful so that you can show a tipical 0-100% progress bar
	            int lenghtOfFile = conection.getContentLength();
	            
	         
	            System.out.println(">>>>>>>>>>>>> Found Total : " +lenghtOfFile);
	            // downlod the file
	            
	            input = new BufferedInputStream(url.openStream(), 8192);
	            output = new FileOutputStream(dirPath+"/"+filename);

	            byte[] data = new byte[1024];

	            long total = 0;
	            // read returns -1 at end of stream; count is the number of bytes actually read,
	            // which may be below 1024, so only that many are written.
	            while ((count = input.read(data)) != -1) {
	                total += count;
	                // publishing the progress....
	                if (lenghtOfFile > 0) {
	                    // The percent is computed in long so large files do not overflow int, e.g.
	                    // 1024 of 2048 bytes gives 50. When the server sends no length (-1),
	                    // nothing is published and the bar stays at 0.
	                    publishProgress(""+(int)((total*100)/lenghtOfFile));
	                }
	                output.write(data, 0, count);
	                System.out.println(">>>>>>>>>>>>> bufferLength : " +count);
	        	}
	                  
	            
	           
	            
	            // These closes run on success. If an exception skips them, the finally block
	            // below closes both streams.
	            output.flush();
	            output.close();
	            input.close();
	            downloaded = true;
	        } catch (MalformedURLException e) {
	        	System.out.println("--"+"MalformedURLException --"+e);
	            e.printStackTrace();
	        }

	        catch (IOException e1) {
	        	e1.printStackTrace();
	        	System.out.println("--"+"IOException --"+e1);
	        } catch (Exception e) {
	        	System.out.println("--"+"Exception2 --"+e);
	        } finally {
	        	// Closing an already closed stream does nothing, so these calls also run after the
	        	// success path; any close error is ignored.
	        	try { if (output != null) output.close(); } catch (IOException e) { }
	        	try { if (input != null) input.close(); } catch (IOException e) { }
	        }
	   
	        System.out.println(">>>>>>>>>>>>> received total : " +total);
	        
	        
	        
	        } catch (Exception e) {
	            // Catches anything thrown while preparing the folder and the file name, before any
	            // connection is opened.
	            System.out.println("--"+"Exception --"+e);
	        }

			// Every failure is logged; onPostExecute reports a failed download.
			return null;
	           }

	        /**
	         * Runs on the UI thread and moves the dialog's bar to the published value, a whole
	         * number from 0 to 100 because it comes from integer division.
	         */
	        @Override
	        protected void onProgressUpdate(String... progress) {
	                 Log.d("ANDRO_ASYNC",progress[0]);
	                 mProgressDialog.setProgress(Integer.parseInt(progress[0]));
	        }

	        @Override
	        protected void onPostExecute(String unused) {
	            // The dialog is dismissed in every case; the toast appears only when the file was
	            // not completely written.
	            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
	            if (!downloaded)
	                Toast.makeText(ComplaintdetailActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
	        }
}
	
	/**
	 * Returns the current local time as day_month_year_hour_minute_second joined by underscores, a
	 * form with no slashes or colons.
	 */
	private String getTimeSync() {
		
		DateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
		// get current date time with Date()
		Date date = new Date();
		
		return dateFormat.format(date);
		
	}

	
	/**
	 * True only when an active network exists and reports connected; getActiveNetworkInfo returns
	 * null when there is none, which gives false here.
	 */
	protected boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	}
	/**
	 * Inflates the shared action menu and adds one item (id 1, group 0, position 0) titled with
	 * Variables.user's name, whose action view comes from MenuDivision and is always shown.
	 * Variables.user must be set before the menu is built.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		
		MenuDivision menuDivision = new MenuDivision(this, 12);
        int itemId = 1;

        int positionId = 0;
        int groupId = 0;
        menu.add(groupId, itemId, positionId,
                        Variables.user.getName()).setActionView(
                        menuDivision.getMenuItemDivision()).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/* To check the existing session */
	@Override
	protected void onResume() {
		super.onResume();
		if (UrlList.session == 0) {
			finish();
		}
	}

	/**
	 * Each navigation item starts its screen and finishes this one, so Back does not return here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(ComplaintdetailActivity.this,
					ComplaintupdateformActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(ComplaintdetailActivity.this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(ComplaintdetailActivity.this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_PlaceOrder) {
			Intent mainIntent = new Intent(ComplaintdetailActivity.this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(ComplaintdetailActivity.this,
					SyncActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(ComplaintdetailActivity.this,
					LoginActivity.class);
			startActivity(mainIntent);
			finish();
		} else {
			// Reset PIN opens its dialog without finishing this screen, then matches none of the
			// following ids and falls through to the superclass call.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(ComplaintdetailActivity.this);
				resetpin.showResetAlertDialog();
			}
			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						InventoryActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						DealerListCollectionActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						DealerListHistoryActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_sailscollection) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_orderfulfillment) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_attendance) {
				Intent mainIntent = new Intent(ComplaintdetailActivity.this,
						AttendanceMenuScreen.class);
				startActivity(mainIntent);
				finish();
			} else {
				// Ids not handled above go to ActionBarActivity, and its result is returned
				// instead of true.
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}


}
