/*
 * Collects a complaint form for the dealer held in UrlList and writes it to the local database
 * through DBHelper.addComplaintData. onCreate fills the lookup spinners and wires the date,
 * picture and save buttons. It also chains business area to department to issue type through
 * selection listeners that replace the departments and issues lists. Picked pictures are decoded
 * into imageList, with their file paths kept in imagePaths, and saveComplaint joins those paths in
 * list order. The static showResult, createMenu and openMenuItem are shared with the other
 * complaint screens and the sync-log screen.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.cropimage.CropImage;
import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import pelvabex.admin.quickrvisit.utils.CompaintImageAdaptor;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.MyDealerList;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers a complaint for the dealer chosen in CustomerActivity (UrlList.dealercode and
 * dealerName). It is stored unsent in the Complaint table; DashBoardActivity posts it.
 */
public class ComplainActivity extends ActionBarActivity {

	DBHelper dbHelper = new DBHelper();
	Spinner spinnerBusinessArea, spinnerDepartment, spinnerIssueType, spinnerColorSpace, spinnerMessageMode;
	AutoCompleteTextView autoSku;
	TextView tvError;
	/** Lists from getComplaintType, getComplaintCate and getQuickCode: names at 0, ids at 1. */
	ArrayList<ArrayList<String>> departments, issues, colorSpaces, messageModes;
	/**
	 * What the picture list shows; each entry is also a key in imagePaths, and onActivityResult
	 * adds to both together, so every bitmap here has a path.
	 */
	ArrayList<Bitmap> imageList = new ArrayList<Bitmap>();
	HashMap<Bitmap, String> imagePaths = new HashMap<Bitmap, String>();
	CompaintImageAdaptor imageAdaptor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Register Complaint");
		actionBar.setHomeButtonEnabled(true);

		((TextView) findViewById(R.id.tv_customer)).setText(UrlList.dealercode + " - " + UrlList.dealerName);
		spinnerBusinessArea = (Spinner) findViewById(R.id.spinner_business_area);
		spinnerDepartment = (Spinner) findViewById(R.id.spinner_department);
		spinnerIssueType = (Spinner) findViewById(R.id.spinner_issue_type);
		spinnerColorSpace = (Spinner) findViewById(R.id.spinner_color_space);
		spinnerMessageMode = (Spinner) findViewById(R.id.spinner_message_mode);
		autoSku = (AutoCompleteTextView) findViewById(R.id.auto_sku);
		tvError = (TextView) findViewById(R.id.tv_error);

		colorSpaces = dbHelper.getQuickCode("ColorSpace");
		// The spinner shows the names row; saveComplaint stores the id at the same position from
		// row 1, so both rows must have the same length.
		spinnerColorSpace.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, colorSpaces.get(0)));
		messageModes = dbHelper.getQuickCode("MessageMode");
		spinnerMessageMode.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, messageModes.get(0)));

		// Business area, then department, then issue type: each choice reloads the next list.
		ArrayList<String> businessAreas = dbHelper.getBusinessArea();
		spinnerBusinessArea.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, businessAreas));
		// Preselects Industrial when the chosen division contains "I" and Decorative otherwise.
		// indexOf gives -1 when that name is missing from the list, and Math.max turns that into
		// 0, the first entry.
		spinnerBusinessArea.setSelection(Math.max(0,
				businessAreas.indexOf(UrlList.choosenDivision.contains("I") ? "Industrial" : "Decorative")));
		spinnerBusinessArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// departments is replaced here and read by position in saveComplaint, so the
				// department spinner must stay backed by this same list.
				departments = dbHelper.getComplaintType(spinnerBusinessArea.getSelectedItem().toString());
				spinnerDepartment.setAdapter(new ArrayAdapter<String>(ComplainActivity.this,
						R.layout.painter_meet_spinner_row, departments.get(0)));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		spinnerDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// saveComplaint reads rows 0, 1, 3 and 5 of issues at the issue spinner's
				// position, so each of those rows must line up with the names in row 0.
				issues = dbHelper.getComplaintCate(spinnerDepartment.getSelectedItem().toString());
				spinnerIssueType.setAdapter(new ArrayAdapter<String>(ComplainActivity.this,
						R.layout.painter_meet_spinner_row, issues.get(0)));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		// Suggests up to five matching material codes.
		autoSku.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Each change queries getMaterialCode with the whole current text and swaps in a
				// new adapter of the matches' objectName values; an empty result leaves the
				// dropdown with nothing to offer.
				ArrayList<String> codes = new ArrayList<String>();
				for (MyDealerList material : dbHelper.getMaterialCode(s.toString())) {
					codes.add(material.objectName);
				}
				autoSku.setAdapter(new ArrayAdapter<String>(ComplainActivity.this,
						android.R.layout.simple_dropdown_item_1line, codes));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		findViewById(R.id.tv_visit_date).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picked date is written into this view as text, and saveComplaint reads it
				// back through text(); Clear leaves it empty.
				ComplaintupdateActivity.pickDate((TextView) v, "yyyy-MM-dd");
			}
		});

		// The adapter is given imageList itself, so adding to that list and calling
		// notifyDataSetChanged is enough to show a new picture.
		imageAdaptor = new CompaintImageAdaptor(imageList, this);
		((ListView) findViewById(R.id.list_images)).setAdapter(imageAdaptor);
		findViewById(R.id.btn_add_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				// Request code 1 is the one onActivityResult checks for.
				startActivityForResult(photoPickerIntent, 1);
			}
		});

		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position 0 counts as no choice, so an issue type past the first entry must be
				// picked. Errors go to tvError and nothing is saved.
				if (spinnerIssueType.getSelectedItemPosition() <= 0) {
					tvError.setText("Please select Department and Issue Type.");
				} else if (text(R.id.edit_complaint_details).length() == 0) {
					tvError.setText("Please enter Complaint Details.");
				} else {
					saveComplaint();
				}
			}
		});
	}

	/**
	 * Trimmed text of any TextView, including the EditText fields and the date view.
	 */
	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	private String yesNo(int id) {
		return ((CheckBox) findViewById(id)).isChecked() ? "Yes" : "No";
	}

	private void saveComplaint() {
		// Both positions index the parallel lists loaded by the spinner listeners; issue is at
		// least 1 here because the save button checked it.
		int department = spinnerDepartment.getSelectedItemPosition();
		int issue = spinnerIssueType.getSelectedItemPosition();
		// Picture file paths are kept "@"-separated, in the order shown.
		ArrayList<String> paths = new ArrayList<String>();
		for (Bitmap bitmap : imageList) {
			paths.add(imagePaths.get(bitmap));
		}
		// The argument order must match DBHelper.addComplaintData exactly. Ids come from row 1 of
		// each lookup and names from row 0, and issues rows 5 and 3 are read at the same issue
		// position.
		long id = dbHelper.addComplaintData(new GetIMEINumber(this).getIMEIno(),
				spinnerBusinessArea.getSelectedItem().toString(), UrlList.dealerName, UrlList.dealercode,
				text(R.id.edit_received_by),
				colorSpaces.get(1).get(spinnerColorSpace.getSelectedItemPosition()),
				messageModes.get(1).get(spinnerMessageMode.getSelectedItemPosition()),
				yesNo(R.id.check_site_visited), text(R.id.tv_visit_date), text(R.id.edit_visit_person),
				issues.get(1).get(issue), issues.get(5).get(issue),
				departments.get(1).get(department), issues.get(3).get(issue),
				departments.get(0).get(department), issues.get(0).get(issue),
				text(R.id.edit_vehicle_no), text(R.id.edit_surface), text(R.id.edit_surface_prep),
				text(R.id.edit_app_details), text(R.id.edit_paint_type), text(R.id.edit_thinner_used),
				text(R.id.edit_thinner_name), text(R.id.edit_weather_info), text(R.id.edit_misc_prop),
				text(R.id.auto_sku), text(R.id.edit_batch_no), text(R.id.edit_mfd_date),
				text(R.id.edit_total_qty), text(R.id.edit_damaged_qty), yesNo(R.id.check_wet_sample),
				text(R.id.edit_complaint_details), text(R.id.edit_supporting_info),
				TextUtils.join("@", paths));
		// A non-positive id is taken as a failed insert; the form stays open with its entries so
		// the user can save again.
		if (id <= 0) {
			tvError.setText("Complaint could not be saved.");
		} else {
			showResult(this, "Complaint saved. It is posted from the Dashboard's Help.");
		}
	}

	/** The saved notice; its OK goes back to the CMS screen. */
	static void showResult(final Activity activity, String message) {
		// The dialog is not cancelable, so Back cannot dismiss it; only OK closes it, and that
		// replaces the given activity with CmsActivity.
		AlertDialog.Builder alertBox = new AlertDialog.Builder(activity);
		alertBox.setTitle("Complaint");
		alertBox.setMessage(message);
		alertBox.setCancelable(false);
		alertBox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				activity.startActivity(new Intent(activity, CmsActivity.class));
				activity.finish();
			}
		});
		alertBox.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled picks are ignored. A picture that decodes to null is
		// dropped, so imageList and imagePaths never get one entry without the other.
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
		// 12 is the screen value the complaint screens pass on to MenuDivision.
		return createMenu(this, menu, 12);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items openMenuItem does not handle fall through to the platform's handling.
		return openMenuItem(this, item.getItemId(), CmsActivity.class) || super.onOptionsItemSelected(item);
	}

	/** The action menu of the complaint and sync-log screens, with the division switch for the given screen. */
	static boolean createMenu(Activity activity, Menu menu, int screen) {
		// Besides the inflated menu, item id 1 shows the user's name with the MenuDivision
		// division switch as its action view, always in the action bar.
		activity.getMenuInflater().inflate(R.menu.actionmenu, menu);

		MenuDivision menudivision = new MenuDivision(activity, screen);
		menu.add(0, 1, Menu.NONE, Variables.user.getName())
				.setActionView(menudivision.getMenuItemDivision())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/**
	 * Opens the screen of an action menu item in place of the given one (home opens the home
	 * screen); false for an item it does not handle.
	 */
	static boolean openMenuItem(Activity activity, int id, Class<?> home) {
		// Most items only set screen and share the start-and-finish at the end; reset PIN and sync
		// details return early and leave the current screen open.
		Class<?> screen = null;
		if (id == android.R.id.home) {
			screen = home;
		} else if (id == R.id.action_dashboard) {
			screen = DashBoardActivity.class;
		} else if (id == R.id.action_Outstanding) {
			screen = OutstandingActivity.class;
		} else if (id == R.id.action_PlaceOrder) {
			// The depot and area selections are reset to 0 before the order dealer list opens.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			screen = DealerListOrderActivity.class;
		} else if (id == R.id.action_Sync) {
			screen = SyncActivity.class;
		} else if (id == R.id.action_logout) {
			screen = LoginActivity.class;
		} else if (id == R.id.action_resetpin) {
			new ResetPIN(activity).showResetAlertDialog();
			return true;
		} else if (id == R.id.action_showsyncdetails) {
			activity.startActivity(new Intent(activity, SyncDetailsSCreen.class));
			return true;
		} else if (id == R.id.action_Inventory) {
			screen = InventoryActivity.class;
		} else if (id == R.id.action_Collection) {
			screen = DealerListCollectionActivity.class;
		} else if (id == R.id.action_History) {
			screen = DealerListHistoryActivity.class;
		} else if (id == R.id.action_Visit) {
			screen = DealerListDealerVisitInduActivity.class;
		} else if (id == R.id.action_sailscollection) {
			screen = SalesVsCollectionActivity.class;
		} else if (id == R.id.action_orderfulfillment) {
			screen = OrderFulfillmentTableActivity.class;
		} else if (id == R.id.action_help) {
			screen = CmsActivity.class;
		} else if (id == R.id.action_attendance) {
			screen = AttendanceMenuScreen.class;
		} else if (id == R.id.action_quotation) {
			screen = QuotationActivity.class;
		}
		// An unknown id, or home when home is null, returns false so the caller can pass the item
		// on.
		if (screen == null) {
			return false;
		}
		activity.startActivity(new Intent(activity, screen));
		activity.finish();
		return true;
	}
}
