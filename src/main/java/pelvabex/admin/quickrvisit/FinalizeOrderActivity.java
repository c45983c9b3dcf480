/*
 * Runs the checkout screen for one dealer's pending order and submits it. onCreate totals the
 * saved order lines and wires the payment-term, sale-document-type, ship-to and shipping-point
 * spinners, the delivery-date picker and the discount input. The discount listeners keep the shown
 * order total up to date. The submit button checks the inputs, then calls generateJSON. That
 * method builds the request, stores it and an order-book row locally, clears the submitted lines,
 * and either starts SendDetailsToserver or shows the offline dialog. The server reply goes back
 * through continueSubmitOrder, which records the outcome and shows a success or failure dialog.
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
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ItemList;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
 * Most state is held in package-private fields that the anonymous listeners read and write.
 * Validation, JSON building and the local saves all depend on the values those listeners last left
 * behind.
 */
public class FinalizeOrderActivity extends ActionBarActivity
{
	TextView textdeviverydate, txttotal, txtordertotal, editTextDiscount, errorsubmitorder, txtOrderType;
	RadioGroup radiogroupdiscount;
	RadioButton radiobtnpercentage, radiobtnfixed;
	/**
	 * totalamount is the undiscounted sum of quantity times rate. ordervalue is that sum after the
	 * discount. discountedamount is the difference between the two. Example: a total of 1000 with
	 * a 10% discount gives an ordervalue of 900 and a discountedamount of 100.
	 */
	Double totalamount = 0.00, discount = 0.00, discountedamount = 0.00,
			ordervalue = 0.00;
	Button submitorder, pdcentrytoorder;
	EditText editTextspecialinstruction;
	DBHelper dbHelper;
	Spinner spinner, spinnerSaleDocumentType, spinnerShipToParty,
			spinnerShippingPoint;
	/**
	 * JSONID is the key returned when the request JSON is stored locally, and it is passed to
	 * every later order-book write. ROWID keeps the result of addToOrderBook.
	 */
	String stringpaymentTerm = "", ROWID = "", JSONID = "";
	ArrayList<ItemList> arraylist;
	JSONObject JSON;
	private ProgressDialog pDialog;
	GetIMEINumber getIMEINumber;
	ImageView imageviewcalennder;
	APPURLS appurls = new APPURLS();
	String stringSaleDocumentType = "", stringShipToParty = "",
			stringShippingPoint = "";
	/**
	 * The display lists and code lists are filled by the same DBHelper query with a false or true
	 * flag. They must stay index-aligned, because a spinner position is used directly as an index
	 * into the code list.
	 */
	List<String> listShipToParty = new ArrayList<String>();
	List<String> listShipToPartyCode = new ArrayList<String>();
	List<String> listShippingPoint = new ArrayList<String>();
	List<String> listShippingPointCode = new ArrayList<String>();
	PDCDetailsOrder pdcDetailsOrder;
	/**
	 * datePick holds the submit day as yyyy/MM/dd and timePick holds the submit time as HH:mm:ss.
	 * Both are set together by getToday.
	 */
	String datePick = "", timePick = "";
	/**
	 * ORDERID holds the order number returned by the server, which the success dialog shows. MSG
	 * holds the server's message on a successful reply.
	 */
	String ORDERID = "", MSG = "";

	// ---------------------
	private Calendar cal;
	/**
	 * day, month and year hold the current date taken in onCreate, and they are the date the
	 * picker dialog starts on. month is zero-based, as Calendar gives it.
	 */
	private int day;
	private int month;
	private int year;

	// --------------

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_placeorder);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// ------------------------------------------session out
		if (UrlList.session == 0)
		{
			// With no session the activity finishes and the rest of onCreate is skipped.
			finish();
			return;
		}
		getIMEINumber = new GetIMEINumber(FinalizeOrderActivity.this);
		getIntent();
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Checkout");
		actionBar.setHomeButtonEnabled(true);

		dbHelper = new DBHelper();
		// -------------------------------------------
		UrlList.isfirstpdc = true;
		// Each order starts without PDC data, so one sent without PDC carries empty fields.
		Arrays.fill(UrlList.details, "");

		arraylist = dbHelper
				.getAllOrderitemTableValues(UrlList.dealercode
						.replaceAll("^\\s+", ""));
		// Adds quantity times rate for each line whose quantity is not zero. Leading whitespace is
		// stripped before parsing. Example: quantities 3 and 2 at rates 120.5 and 50 give 361.5 +
		// 100 = 461.5.
		for (int i = 0; i < arraylist.size(); i++)
		{
			if ((Integer
					.parseInt(arraylist.get(i).getEditqty().replaceAll("^\\s+", "")
							.toString()) == 0)
					|| (arraylist.get(i).getEditqty().replaceAll("^\\s+", "")
						.toString() == null))
			{
			}
			else
			{
				double d = Integer
						.parseInt(arraylist.get(i).getEditqty().toString());
				totalamount = totalamount
						+ (d * Double.parseDouble(arraylist.get(i).getDprate()
								.toString()));
			}
		}

		// ---------------------------------------------------------------------------
		// findviewbyId
		txttotal = (TextView) findViewById(R.id.txttotal);
		txtordertotal = (TextView) findViewById(R.id.txtordertotal);
		editTextDiscount = (TextView) findViewById(R.id.editTextDiscount);
		imageviewcalennder = (ImageView) findViewById(R.id.imageviewcalennder);
		editTextspecialinstruction = (EditText) findViewById(R.id.editTextspecialinstruction);
		radiogroupdiscount = (RadioGroup) findViewById(R.id.radiogroupdiscount);

		radiobtnpercentage = (RadioButton) findViewById(R.id.radiobtnpercentage);
		radiobtnfixed = (RadioButton) findViewById(R.id.radiobtnfixed);
		textdeviverydate = (TextView) findViewById(R.id.textdeviverydate);
		errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);

		// Both labels start at the undiscounted total. txtordertotal changes later only through
		// the discount listeners.
		txttotal.setText(getString(R.string.Rs)
				+ getDecimalformatedText(totalamount));
		txtordertotal.setText(getString(R.string.Rs)
				+ getDecimalformatedText(totalamount));

		// ------------------------------------------
		// get the current date
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);

		// showDialog(0) reaches the default branch of onCreateDialog, which builds the date
		// picker.
		imageviewcalennder.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				showDialog(0);
			}
		});

		submitorder = (Button) findViewById(R.id.submitorder);
		pdcentrytoorder = (Button) findViewById(R.id.pdcentrytoorder);
		spinner = (Spinner) findViewById(R.id.spinner);
		List<String> categories = new ArrayList<String>();
		// Index 0 is a prompt entry. The submit check rejects a term that still contains this
		// prompt text.
		categories.add("Select Payment Terms");
		categories.add("0-5 Days");
		categories.add("6-30 Days");
		categories.add("31-45 Days");
		categories.add("46-60 Days");
		categories.add("61-90 Days");
		categories.add("Other (LC, BG, Etc.)");
		// ------------------------------------------------
		final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this, R.layout.spinner_row, categories)
		{
			// The prompt row at position 0 is drawn in gray so it looks like a hint rather than a
			// choice. The three other spinner adapters repeat this pattern.
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				if (position == 0)
				{
					tv.setTextColor(Color.GRAY);
				}
				else
				{
					tv.setTextColor(Color.BLACK);
				}
				return view;
			}
		};
		spinner.setAdapter(dataAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id)
			{
				stringpaymentTerm = parent.getItemAtPosition(position)
						.toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		// -----------SaleDocumentType-------------------
		spinnerSaleDocumentType = (Spinner) findViewById(R.id.spinnerSaleDocumentType);
		List<String> listSaleDocumentType = new ArrayList<String>();
		listSaleDocumentType.add("Select Sale Document Type");
		listSaleDocumentType.add("ZDPL - Regular");
		listSaleDocumentType.add("ZCON - Contractual");
		txtOrderType = (TextView) findViewById(R.id.txtOrderType);
		txtOrderType.setText("Regular");
		// -----------------------------------------
		final ArrayAdapter<String> dataAdapterSaleDocType = new ArrayAdapter<String>(
				this, R.layout.spinner_row, listSaleDocumentType)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				if (position == 0)
				{
					tv.setTextColor(Color.GRAY);
				}
				else
				{
					tv.setTextColor(Color.BLACK);
				}
				return view;
			}
		};

		spinnerSaleDocumentType.setAdapter(dataAdapterSaleDocType);
		spinnerSaleDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Maps the visible label to the code prefix before its dash. Any other selection,
				// including the prompt row, clears the value.
				String selected = parent.getItemAtPosition(position)
						.toString();
				if (selected.contains("ZDPL - Regular"))
				{
					stringSaleDocumentType = "ZDPL";
				}
				else if (selected.contains("ZCON - Contractual"))
				{
					stringSaleDocumentType = "ZCON";
				}
				else
				{
					stringSaleDocumentType = "";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		// ----------------ShipToParty----------------------------
		spinnerShipToParty = (Spinner) findViewById(R.id.spinnerShipToParty);
		listShipToParty = dbHelper.getListShipToParty(
				UrlList.dealercode.replaceAll("^\\s+", ""), false);
		listShipToPartyCode = dbHelper.getListShipToParty(
				UrlList.dealercode.replaceAll("^\\s+", ""), true);

		final ArrayAdapter<String> dataAdapterShipToParty = new ArrayAdapter<String>(
				this, R.layout.spinner_row, listShipToParty)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				if (position == 0)
				{
					tv.setTextColor(Color.GRAY);
				}
				else
				{
					tv.setTextColor(Color.BLACK);
				}
				return view;
			}
		};

		spinnerShipToParty.setAdapter(dataAdapterShipToParty);
		// The ship-to party defaults to the dealer's own code, so it already has a value before
		// the user touches the spinner.
		stringShipToParty = UrlList.dealercode.replaceAll("^\\s+", "");

		spinnerShipToParty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Uses the position straight as an index into the parallel code list, so position
				// 0 maps to that list's first code.
				stringShipToParty = listShipToPartyCode.get(position)
						.toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		// -----------spinnerShippingPoint-------------------
		spinnerShippingPoint = (Spinner) findViewById(R.id.spinnerShippingPoint);
		listShippingPoint = dbHelper.getListShippingPoint(false);
		listShippingPointCode = dbHelper.getListShippingPoint(true);

		// -----------------------------------------
		final ArrayAdapter<String> dataAdapterShippingPoint = new ArrayAdapter<String>(
				this, R.layout.spinner_row, listShippingPoint)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				if (position == 0)
				{
					tv.setTextColor(Color.GRAY);
				}
				else
				{
					tv.setTextColor(Color.BLACK);
				}
				return view;
			}
		};
		dataAdapterShipToParty
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerShippingPoint.setAdapter(dataAdapterShippingPoint);

		spinnerShippingPoint
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id)
					{
						// Position 0 is the prompt and leaves the value empty. An empty value
						// makes the submit check stop with a shipping-point message.
						if (position != 0)
						{
							stringShippingPoint = listShippingPointCode.get(
									position).toString();
						}
						else
						{
							stringShippingPoint = "";
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent)
					{
					}
				});

		// -------------------------------------------------------------

		editTextDiscount.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				LayoutInflater li = LayoutInflater.from(v.getContext());
				View promptsView = li.inflate(R.layout.alert_dialog_item_qty,
						null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						v.getContext());

				alertDialogBuilder.setView(promptsView);

				// The current discount text is shown as the hint. Empty input is ignored, so the
				// old value stays. Any accepted text fires the TextWatcher below, which recomputes
				// the order total.
				final EditText userInput = (EditText) promptsView
						.findViewById(R.id.editTextDialogUserInput);
				userInput.setHint(editTextDiscount.getText());
				TextView alertMsg = (TextView) promptsView
						.findViewById(R.id.textViewalertMsg);

				alertMsg.setText("Enter Discount : ");
				// set dialog message
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										try
										{
											if (userInput.getText().length() == 0)
											{
											}
											else
											{
												// set edittext value
												editTextDiscount
														.setText(userInput
																.getText()
																.toString());
											}
										}
										catch (Exception e)
										{
										}
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				// show alert
				alertDialog.show();
			}
		});
		// -------------------------------------------------------------------
		submitorder.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// ordervalue here is the value last computed by the discount listeners, before
				// this click recomputes it. A fixed discount larger than the total fails this
				// check on the next press.
				if (ordervalue < 0)
				{
					errorsubmitorder.setText("Invalid Order Amount");
				}
				else if (!(textdeviverydate.getText().toString().length() == 0))
				{
					if (stringpaymentTerm.contains("Select Payment Terms"))
					{
						errorsubmitorder.setText("Please Select Payment Terms");
					}
					else
					{
						if (stringShipToParty.length() == 0)
						{
							errorsubmitorder.setText("Please Ship To Party");
						}
						else if (stringShippingPoint.length() == 0)
						{
							errorsubmitorder
									.setText("Please Select Shipping Point");
						}
						else
						{

							// Recomputes the discount from the current text because the field can
							// change without a listener having run since. Percentage example: 200
							// at 5% gives 200 - 10 = 190. Fixed example: 200 minus 30 gives 170.
							if (editTextDiscount.getText().toString()
									.length() == 0)
							{
								discount = 0.00;
							}
							else if (editTextDiscount.getText().toString() == null)
							{
								discount = 0.00;
							}
							else
							{
								discount = Double.parseDouble(editTextDiscount
										.getText().toString());
							}

							if (radiobtnpercentage.isChecked())
							{
								ordervalue = totalamount - (totalamount * discount / 100);
							}
							else
							{
								ordervalue = totalamount - discount;
							}
							discountedamount = totalamount - ordervalue;

							// time
							// ----------------------------------------------------
							datePick = getToday();
							generateJSON();
						}
					}
				}
				else
				{
					errorsubmitorder.setText("Please Select Delivery Date");
				}
			}
		});
		// --------------------------------------------------
		editTextDiscount.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Recomputes the shown order total whenever the discount text changes. The
				// percentage limit applies only to percentage mode: a fixed discount is subtracted
				// without any upper bound.
				if (editTextDiscount.getText().toString().length() == 0)
				{
					discount = 0.00;
				}
				else if (editTextDiscount.getText().toString() == null)
				{
					discount = 0.00;
				}
				else
				{
					discount = Double.parseDouble(editTextDiscount.getText()
							.toString());
				}
				if (radiobtnpercentage.isChecked())
				{
					// Over 100% resets the total and writes "0" into the field. That write fires
					// this watcher again, which then computes with a discount of 0 and clears
					// nothing further.
					if (discount > 100)
					{
						errorsubmitorder.setText("Invalid Discount Value");
						ordervalue = totalamount;
						discount = 0.00;
						editTextDiscount.setText("0");
					}
					else
					{
						errorsubmitorder.setText("");
						ordervalue = totalamount - (totalamount * discount / 100);
					}
				}
				else
				{
					ordervalue = totalamount - discount;
				}

				txtordertotal
						.setText(getString(R.string.Rs)
								+ getDecimalformatedText(ordervalue));
			}
		});
		// --------------------------------------------------------------
		radiogroupdiscount
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
				{
					public void onCheckedChanged(RadioGroup group, int checkedId)
					{
						// Same recomputation as the TextWatcher, but keyed on the radio button
						// just checked, so switching modes reinterprets the same number. Example:
						// 20 on a total of 500 gives 400 as a percentage and 480 as a fixed
						// amount.
						if (editTextDiscount.getText().toString().length() == 0)
						{
							discount = 0.00;
						}
						else if (editTextDiscount.getText().toString() == null)
						{
							discount = 0.00;
						}
						else
						{
							discount = Double.parseDouble(editTextDiscount
									.getText().toString());
						}
						if (checkedId == R.id.radiobtnpercentage)
						{
							if (discount > 100)
							{
								errorsubmitorder
										.setText("Invalid Discount Value");
								ordervalue = totalamount;
								discount = 0.00;
								editTextDiscount.setText("0");
							}
							else
							{
								errorsubmitorder.setText("");
								ordervalue = totalamount - (totalamount * discount / 100);
							}
						}
						else
						{
							ordervalue = totalamount - discount;
						}
						txtordertotal
								.setText(getString(R.string.Rs)
										+ getDecimalformatedText(ordervalue));
					}
				});

		// ------------------------------------------------------------------------

		pdcentrytoorder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The six shared detail slots are cleared only on the first visit to the PDC
				// screen during this checkout. Later visits keep what was entered, so re-opening
				// the screen does not lose the cheque details.
				if (UrlList.isfirstpdc)
				{
					UrlList.details[0] = "";
					UrlList.details[1] = "";
					UrlList.details[2] = "";
					UrlList.details[3] = "";
					UrlList.details[4] = "";
					UrlList.details[5] = "";
					UrlList.isfirstpdc = false;
					Intent mainIntent = new Intent(FinalizeOrderActivity.this,
							PDCDetailsOrder.class);
					startActivity(mainIntent);
				}
				else
				{

					Intent mainIntent = new Intent(FinalizeOrderActivity.this,
							PDCDetailsOrder.class);
					startActivity(mainIntent);
				}
			}
		});
	}

	/**
	 * Reads the clock once, so the returned date and timePick describe the same moment. It returns
	 * an empty string if formatting throws.
	 */
	private String getToday()
	{
		String todays = "";
		try
		{
			Date date = new Date();
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			DateFormat dateFormatt = new SimpleDateFormat("HH:mm:ss");
			System.out.println(dateFormat.format(date));
			timePick = dateFormatt.format(date);
			todays = dateFormat.format(date).toString();

		}
		catch (Exception e)
		{
			System.out.println("Exeption at getToday() " + e);
		}
		System.out.println("retrun getToday() " + todays);
		return todays;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Clears the shared flag set elsewhere when returning from the PDC screen. Nothing on this
		// screen is refreshed.
		if (UrlList.ispdc)
		{
			UrlList.ispdc = false;
			System.out.println("@onResume ");

		}
	}

	/**
	 * Reports true only when an active network exists and is connected. A null network info means
	 * offline.
	 */
	protected boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected())
		{
			return true;
		}
		return false;
	}

	private void generateJSON()
	{
		// -------------------------------------------------------------------
		Double sum = 0.0;
		int count = 0;
		JSONObject jsonMainobject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		ItemList wp;
		// Only lines with a non-zero quantity are sent. Amount is quantity times the order rate.
		// DpRate is looked up separately from the item master. Rate and Quantity are sent as
		// strings.
		for (int i = 0; i < arraylist.size(); i++)
		{
			wp = arraylist.get(i);
			if (Integer.parseInt(wp.getEditqty().toString()) != 0)
			{
				count++;
				sum = sum + (Integer.parseInt(wp.getEditqty().toString()) * Double
						.parseDouble(wp.getDprate().toString()));
				JSONObject OrderList = new JSONObject();

				try
				{
					OrderList.put("MaterialCode", wp.getMaterialcode()
							.toString());
					OrderList.put(
							"Amount",
							(Integer.parseInt(wp.getEditqty().toString()) * Double
									.parseDouble(wp.getDprate().toString())));
					OrderList.put("DpRate", dbHelper
							.getDPRateActualFromItemMaster(wp
									.getMaterialcode().toString()));
					OrderList.put("Rate", wp.getDprate().toString());
					OrderList.put("Quantity", wp.getEditqty().toString());

				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				jsonArray.put(OrderList);
			}
		}

		// -------------------------
		JSONObject Orderbooking;
		try
		{
			Orderbooking = new JSONObject();
			try
			{
				// The header fields come from state that the submit click has just refreshed.
				// OrderAmount and Discount are the ordervalue and discountedamount computed there.
				Orderbooking.put("DealerCode", UrlList.dealercode
						.replaceAll("^\\s+", ""));
				Orderbooking.put("DeliveryDate", textdeviverydate.getText()
						.toString());
				Orderbooking.put("ImeiNo", getIMEINumber.getIMEIno());
				Orderbooking.put("PaymentTerm", stringpaymentTerm);
				Orderbooking.put("SpecialInstruction", editTextspecialinstruction.getText()
								.toString());
				Orderbooking.put("TotalAmount", totalamount);
				Orderbooking.put("OrderAmount", ordervalue);
				Orderbooking.put("Discount", discountedamount);
				Orderbooking.put("OrderTimeStamp", timePick);
				Orderbooking.put("OrderType", UrlList.stringOrderType);
				Orderbooking.put("ShipToParty", stringShipToParty);
				Orderbooking.put("DepotShippingPoint", stringShippingPoint);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			JSONObject pdcdetails = new JSONObject();
			try
			{
				// The slot indexes of UrlList.details map as follows: 0 is the amount, 1 the
				// number, 2 the date, 3 the bank, 4 the branch and 5 the remarks.
				pdcdetails.put("TranAmount", UrlList.details[0]);
				pdcdetails.put("TranDate", UrlList.details[2]);
				pdcdetails.put("TranBank", UrlList.details[3]);
				pdcdetails.put("TranNumber", UrlList.details[1]);
				pdcdetails.put("TranBranch", UrlList.details[4]);
				pdcdetails.put("Remarks", UrlList.details[5]);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			jsonMainobject.put("OrderList", jsonArray);
			jsonMainobject.put("OrderBooking", Orderbooking);
			jsonMainobject.put("PdcCollection", pdcdetails);
			JSON = jsonMainobject;
			System.out.println("jsonString: " + JSON);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// -----------------------------------------
		// A resubmit first drops the earlier attempt's stored JSON and its order-book rows
		// (updateJsonToLocal deletes both), so one pending copy of the order remains.
		if (JSONID.length() != 0)
		{
			dbHelper.updateJsonToLocal(JSON.toString(), JSONID);
		}
		JSONID = dbHelper.addOrderJsonToLocal(JSON.toString());
		// Removes the submitted lines from the pending order table. They are not restored if
		// posting later fails.
		for (int i = 0; i < arraylist.size(); i++)
		{
			wp = arraylist.get(i);
			if (Integer.parseInt(wp.getEditqty().toString()) != 0)
			{
				dbHelper.removefromorderitemFinalizes(wp
						.getMaterialcode().replaceAll("^\\s+", "").toString());
			}
		}

		// Records the order locally with status "P" before sending. continueSubmitOrder writes
		// another row, with "D" on success or "P" on failure.
		ROWID = dbHelper.addToOrderBook(UrlList.dealercode
				.replaceAll("^\\s+", ""), textdeviverydate.getText()
				.toString(), "", String.valueOf(discountedamount),
				String.valueOf(ordervalue), stringpaymentTerm,
				editTextspecialinstruction.getText().toString(), String.valueOf(totalamount),
				"1", "P", "", "", datePick, JSONID);
		// Online, the order is posted in the background. Offline, dialog 3 lets the user leave it
		// for later.
		if (isOnline())
		{
			errorsubmitorder.setText("Network Available.");
			errorsubmitorder.setText("Connecting to Server.");
			new SendDetailsToserver().execute();
		}
		else
		{

			showDialog(3);

		}
	}

	@SuppressWarnings("deprecation")
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		AlertDialog.Builder builder;

		// The deprecated showDialog mechanism creates each id's dialog once and then reuses it.
		// The order-number text in case 1 is therefore fixed when that dialog is first built.
		switch (id)
		{
			case 1:
				builder = new AlertDialog.Builder(this);
				builder.setMessage("Order Id : " + ORDERID).setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener()
						{

							public void onClick(DialogInterface dialog, int id)
							{
								Intent mainIntent = new Intent(FinalizeOrderActivity.this, DashBoardActivity.class);
								startActivity(mainIntent);
								finish();
							}
						});
				dialog = builder.create();
				break;

			case 2:
				builder = new AlertDialog.Builder(this);
				builder.setMessage("Order posting failed.\n Please retry after some time.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{

									}
								});
				dialog = builder.create();
				break;

			case 3:
				builder = new AlertDialog.Builder(this);
				// "OK" just closes the dialog and stays here. "Submit Later" writes another
				// pending order-book row with the same JSONID and returns to the dashboard.
				builder.setMessage("Please Connect to Network...").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
						{

							public void onClick(DialogInterface dialog, int id)
							{
							}
						}).setNegativeButton("Submit Later", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{

								ROWID = dbHelper.addToOrderBook(UrlList.dealercode.replaceAll("^\\s+", ""), textdeviverydate.getText().toString(), "", String.valueOf(discountedamount), String.valueOf(ordervalue), stringpaymentTerm, editTextspecialinstruction.getText().toString(), String.valueOf(totalamount), "1", "P", "", "", datePick, JSONID);
								Intent mainIntent = new Intent(FinalizeOrderActivity.this,DashBoardActivity.class);
								startActivity(mainIntent);
								finish();
							}
						});
				dialog = builder.create();
				break;
			default:
				// Id 0, from the calendar icon, lands here. The picker opens on the date taken in
				// onCreate.
				dialog = new DatePickerDialog(this, datePickerListener, year, month, day);
				break;
		}
		return dialog;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
	{
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
		{

			// Both compared dates are set to midnight with zero milliseconds, so only the calendar
			// day decides. Picking today is accepted because equal times are not "before". Picking
			// yesterday clears the field, which then fails the submit check.
			final long hour = 0, min = 0, second = 0;
			final Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, (int) hour);
			c.set(Calendar.MINUTE, (int) min);
			c.set(Calendar.SECOND, (int) second);
			c.set(Calendar.MILLISECOND, 0);

			Date today = c.getTime();
			c.getTimeInMillis();

			int year = selectedYear, month = selectedMonth, day = selectedDay;

			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DATE, day);
			Date dateSpecified = c.getTime();

			if (dateSpecified.before(today))
			{
				System.err.println("-------------Date specified [" + dateSpecified + "] is before today [" + today + "]");
				textdeviverydate.setText("");
			}
			else
			{
				System.err.println("--Date specified [" + dateSpecified+ "] is NOT before today [" + today + "]");
				textdeviverydate.setText(getDateformatedText(selectedDay,selectedMonth, selectedYear));
			}

		}
	};

	/**
	 * month is zero-based as the DatePicker delivers it. Example: day 5 with month 0 formats as
	 * "05-Jan-" followed by the four-digit year.
	 */
	private String getDateformatedText(int day, int month, int year)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);

		Format formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate1 = formatter.format(calendar.getTime());
		return strDate1;
	}

	private String getDecimalformatedText(Double price)
	{
		// Uses the English-India currency format and removes its "Rs." prefix or symbol. Callers
		// prepend the R.string.Rs resource instead, so the symbol is not shown twice.
		Format formatter1 = NumberFormat.getCurrencyInstance(new Locale("en","in"));
		String symbol = ((DecimalFormat) formatter1).getDecimalFormatSymbols().getCurrencySymbol();
		String strDate1 = String.valueOf(formatter1.format(price)).replace("Rs.", "").replace(symbol, "");
		return strDate1;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		// Adds an extra item that always shows, labeled with the logged-in user's name, and whose
		// view comes from MenuDivision.
		MenuDivision md = new MenuDivision(FinalizeOrderActivity.this, 3);
		int groupId = 0;
		int menuIdUser = 1;
		int userOrder = 0;
		MenuItem user = menu.add(groupId, menuIdUser, userOrder,Variables.user.getName());
		user.setActionView(md.getMenuItemDivision()).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		// Every navigation item starts its target screen and finishes this one. Reset PIN only
		// shows a dialog and stays here.
		if (id == android.R.id.home)
		{
				Intent mainIntent = new Intent(FinalizeOrderActivity.this,CheckoutActivity.class);
				startActivity(mainIntent);
				finish();
		}
		else if (id == R.id.action_dashboard)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_Outstanding)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,OutstandingActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_PlaceOrder)
		{
			// These shared spinner positions are reset before opening the dealer list for
			// ordering, so that list starts from its first depot and area.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_Sync)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,SyncActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_logout)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,LoginActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_resetpin)
		{
			ResetPIN resetpin = new ResetPIN(this);
			resetpin.showResetAlertDialog();
			return super.onOptionsItemSelected(item);
		}
		else if (id == R.id.action_Inventory)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,InventoryActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_Collection)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,DealerListCollectionActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_History)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,DealerListHistoryActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_Visit)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,DealerListDealerVisitInduActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_sailscollection)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,SalesVsCollectionActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_orderfulfillment)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,OrderFulfillmentTableActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_attendance)
		{
			Intent mainIntent = new Intent(FinalizeOrderActivity.this,AttendanceMenuScreen.class);
			startActivity(mainIntent);
			finish();
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onBackPressed()
	{
		// The default back handling finishes this activity. CheckoutActivity is then started
		// explicitly.
		super.onBackPressed();
		Intent mainIntent = new Intent(FinalizeOrderActivity.this,CheckoutActivity.class);
		startActivity(mainIntent);
	}

	// -------------------------------continue submit order response
	private void continueSubmitOrder(String jsonStr)
	{
		try
		{
			System.out.println(">>>>>>>>>>>>>>" + jsonStr);
			// A failed request leaves the response as an empty string rather than null. That fails
			// JSON parsing, is caught, and shows the failure dialog.
			if (jsonStr != null)
			{
				try
				{
					JSONObject jsonObj = new JSONObject(jsonStr);

					boolean isSuccess = Boolean.valueOf(jsonObj.getBoolean("IsSuccess"));

					// --------------------------------------------------
					if (isSuccess)
					{
						errorsubmitorder.setText("");
						MSG = jsonObj.getString("Message");
						// A successful reply whose message contains "Invalid User" is ignored:
						// nothing is saved and no dialog is shown.
						if (!MSG.contains("Invalid User"))
						{
							String orderID = jsonObj.getString("OrderNum");
							System.out.println(">>>>>> orderID >>>>>>"+ orderID);
							ORDERID = orderID;
							// On success the stored JSON is rewritten under the same JSONID. An
							// order-book row is added with status "D", the raw response and the
							// order number, before the order-number dialog opens.
							dbHelper.updateJsonToLocal(JSON.toString(), JSONID);
							dbHelper.addToOrderBook(UrlList.dealercode.replaceAll("^\\s+", ""), textdeviverydate.getText().toString(), "", String.valueOf(discountedamount), String.valueOf(ordervalue), stringpaymentTerm, editTextspecialinstruction.getText().toString(), String.valueOf(totalamount), "1", "D", jsonStr, orderID, datePick, JSONID);
							showDialog(1);
						}
					}
					else
					{
						// On failure ORDERID is cleared, another pending "P" row is saved, and
						// dialog 2 tells the user to retry later.
						String msg = jsonObj.getString("Message");
						System.out.println(">>>>>> Message >>>>>>" + msg);
						ORDERID = "";
						dbHelper.addToOrderBook(UrlList.dealercode.replaceAll("^\\s+", ""), textdeviverydate.getText().toString(), "", String.valueOf(discountedamount), String.valueOf(ordervalue), stringpaymentTerm, editTextspecialinstruction.getText().toString(), String.valueOf(totalamount), "1", "P", jsonStr, ORDERID, datePick, JSONID);
						showDialog(2);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					showDialog(2);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	// ------------------------------sendDetailsServer-------------
	private class SendDetailsToserver extends AsyncTask<Void, Void, Void>
	{
		/**
		 * resultResponse stays an empty string when the request throws, and continueSubmitOrder
		 * receives it that way.
		 */
		String resultResponse = "";
		InputStream inputStream = null;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(FinalizeOrderActivity.this);
			pDialog.setMessage("Connecting to Server...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			try
			{
				// The JSON travels inside the URL that getORDERBOOKING builds. The POST carries
				// JSON headers but no body entity.
				String urlok = appurls.getORDERBOOKING(JSON.toString());
				System.out.println(">>>>>> " + "ORDERBOOKING" + " : " + urlok);
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urlok);

				httpPost.setHeader("Accept", "application/json");
				httpPost.setHeader("Content-type", "application/json");
				try
				{
					HttpResponse httpEntity = httpclient.execute(httpPost);

					resultResponse = EntityUtils.toString(httpEntity.getEntity());
					httpclient.getConnectionManager().shutdown();
				}

				catch (IOException e)
				{
					e.printStackTrace();
				}

			}
			catch (Exception e)
			{
				System.out.println("Exception " + "ORDERBOOKING"
						+ " : " + e);

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread. The progress dialog is dismissed before the
			// reply is handed to continueSubmitOrder, which updates views and opens dialogs.
			if (pDialog.isShowing())
			{
				pDialog.dismiss();
			}
			continueSubmitOrder(resultResponse);

		}
	}
}
