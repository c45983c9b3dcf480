/*
 * Records a status update for the complaint number held in UrlList.ComplaintNO. onCreate loads
 * that complaint's details row once, shows its status, and fills the forward-to spinner from the
 * action persons for its ownership id. Pictures are collected into imageList and imagePaths as on
 * the complaint form. saveUpdate packs the form into one JSON string, joins the picture paths with
 * "@" and hands both to DBHelper.addupdateComplaint. The result notice and the menu come from
 * ComplainActivity, and the date picker from ComplaintupdateActivity.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import pelvabex.admin.quickrvisit.cropimage.CropImage;
import pelvabex.admin.quickrvisit.utils.CompaintImageAdaptor;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Update form for the complaint in UrlList.ComplaintNO, with buttons to its detail and history
 * screens. An update is stored in ComplaintUpdate; CmsActivity posts it.
 */
public class ComplaintupdateformActivity extends ActionBarActivity {

	DBHelper dbHelper = new DBHelper();
	Spinner spinnerForwardTo, spinnerCompStatus;
	TextView tvError;
	/** getComplaintDetails columns: 7 department id, 8 ownership id, 9 issue, 32 status, 43 department, 44 category. */
	ArrayList<String> details;
	/** Action persons: names at 0, ids at 1. */
	ArrayList<ArrayList<String>> forwardTo;
	ArrayList<Bitmap> imageList = new ArrayList<Bitmap>();
	HashMap<Bitmap, String> imagePaths = new HashMap<Bitmap, String>();
	CompaintImageAdaptor imageAdaptor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint_update_form);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Complaint Update");
		actionBar.setHomeButtonEnabled(true);

		// details is read once here and then indexed by fixed positions, so a row shorter than 33
		// entries throws IndexOutOfBoundsException at get(32).
		details = dbHelper.getComplaintDetails(UrlList.ComplaintNO);
		((TextView) findViewById(R.id.tv_complaint_no)).setText("Complaint No : " + UrlList.ComplaintNO
				+ "\nStatus : " + details.get(32));
		spinnerForwardTo = (Spinner) findViewById(R.id.spinner_forward_to);
		spinnerCompStatus = (Spinner) findViewById(R.id.spinner_comp_status);
		tvError = (TextView) findViewById(R.id.tv_error);

		// Column 8 chooses whose action persons can be forwarded to; the names are shown and the
		// ids are stored.
		forwardTo = dbHelper.getUserOwnerActionPersonList(details.get(8));
		spinnerForwardTo.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, forwardTo.get(0)));
		// Only two choices; the chosen text goes into CompStatus unchanged.
		spinnerCompStatus.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row,
				new String[] { "Open", "Closed" }));

		findViewById(R.id.tv_visit_date).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ComplaintupdateActivity.pickDate((TextView) v, "yyyy-MM-dd");
			}
		});
		// Both screens go Up to a new update form, so this one closes.
		findViewById(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ComplaintupdateformActivity.this, ComplaintdetailActivity.class));
				finish();
			}
		});
		findViewById(R.id.btn_history).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ComplaintupdateformActivity.this, ComplainthistoryActivity.class));
				finish();
			}
		});

		imageAdaptor = new CompaintImageAdaptor(imageList, this);
		((ListView) findViewById(R.id.list_images)).setAdapter(imageAdaptor);
		findViewById(R.id.btn_add_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				startActivityForResult(photoPickerIntent, 1);
			}
		});

		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Update Status is the only required field; every other entry may be left empty.
				if (text(R.id.edit_update_status).length() == 0) {
					tvError.setText("Please enter Update Status.");
				} else {
					saveUpdate();
				}
			}
		});
	}

	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	private String yesNo(int id) {
		return ((CheckBox) findViewById(id)).isChecked() ? "Yes" : "No";
	}

	private void saveUpdate() {
		int forward = spinnerForwardTo.getSelectedItemPosition();
		// Position 0 counts as no forward for the name, which is then sent empty; ForwardTo takes
		// the id at the same position in either case.
		String forwardName = forward > 0 ? forwardTo.get(0).get(forward) : "";
		// Local device time at save; HH is 24-hour, so 2:05:09 pm is written as 14:05:09.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		JSONObject data = new JSONObject();
		// A JSONException is only printed, and whatever was put before it is still saved.
		try {
			data.put("ComplaintNumber", UrlList.ComplaintNO);
			data.put("ImeiNo", new GetIMEINumber(this).getIMEIno());
			data.put("UpdatedBy", Variables.user.getName());
			data.put("UpdateDate", now);
			data.put("ForwardTo", forwardTo.get(1).get(forward));
			data.put("ForwardToName", forwardName);
			data.put("UpdateStatus", text(R.id.edit_update_status));
			data.put("CompJustified", yesNo(R.id.check_justified));
			data.put("Compensation", yesNo(R.id.check_compensation));
			data.put("CompensationVal", text(R.id.edit_compensation_val));
			data.put("SiteVisitReq", yesNo(R.id.check_site_visit));
			data.put("VisitDate", text(R.id.tv_visit_date));
			data.put("PersonName", text(R.id.edit_person_name));
			data.put("QCVisitReport", text(R.id.edit_qc_report));
			data.put("Remarks", text(R.id.edit_remarks));
			data.put("CompStatus", spinnerCompStatus.getSelectedItem().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ArrayList<String> paths = new ArrayList<String>();
		for (Bitmap bitmap : imageList) {
			paths.add(imagePaths.get(bitmap));
		}
		// The insert's result is not read; the notice below follows in every case.
		dbHelper.addupdateComplaint(data.toString(), TextUtils.join("@", paths));
		// OK on the notice opens CmsActivity and closes this form.
		ComplainActivity.showResult(this, "Update saved. It is posted from the CMS screen's Update.");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled picks are ignored, and a picture that decodes to null
		// is dropped, so the list and the path map stay matched.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			String path = imageAdaptor.getPath(data.getData());
			Bitmap bitmap = CropImage.decodeScaled(path, 200, 200);
			if (bitmap != null) {
				imagePaths.put(bitmap, path);
				imageList.add(bitmap);
				imageAdaptor.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A session of 0 closes the screen every time it comes to the front.
		if (UrlList.session == 0) {
			finish();
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu) {
		return ComplainActivity.createMenu(this, menu, 12);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up from here returns to the complaint list, not to CmsActivity.
		return ComplainActivity.openMenuItem(this, item.getItemId(), ComplaintupdateActivity.class) || super.onOptionsItemSelected(item);
	}
}
