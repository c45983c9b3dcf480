package pelvabex.admin.quickrvisit.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * DETAILS tab of a quotation: customer name (pre-filled from the "dealerName" argument, absent for
 * a new customer), address, location, contacts, enquiry reference and date. QuotationInputActivity
 * reads these views from the window by id.
 */
public class OneFragment extends Fragment {
    View rootView;

    public OneFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_one, container, false);
        ((EditText) rootView.findViewById(R.id.edittext_name_one)).setText(getArguments().getString("dealerName"));
        rootView.findViewById(R.id.tv_date_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate((TextView) v);
            }
        });
        return rootView;
    }

    /**
     * Shows a date picker starting today and writes the picked date as dd-MMM-yyyy, the form the
     * quotation screen parses.
     */
    static void pickDate(final TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(textView.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                textView.setText(new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
