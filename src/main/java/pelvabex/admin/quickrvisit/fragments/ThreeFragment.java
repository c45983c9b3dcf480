package pelvabex.admin.quickrvisit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.util.ArrayList;

/**
 * SUBMIT tab of a quotation: payment days, lead time, validity date and the payment mode, FOR,
 * depot and material-supply choices. The choices go to the UrlList.fragthree* fields that
 * QuotationInputActivity checks and sends; the activity sets the submit button's listener.
 */
public class ThreeFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    View rootView;
    Spinner spinnerMode, spinnerFor, spinnerDepot, spinnerMaterial;

    public ThreeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_three, container, false);
        spinnerMode = (Spinner) rootView.findViewById(R.id.spinner_mode_frag_three);
        spinnerFor = (Spinner) rootView.findViewById(R.id.spinner_for_frag_three);
        spinnerDepot = (Spinner) rootView.findViewById(R.id.spinner_depot_frag_three);
        spinnerMaterial = (Spinner) rootView.findViewById(R.id.spinner_material_frag_three);

        // The activity compares the first entries with "Select Mode" and "Select Depot".
        ArrayList<String> depots = new ArrayList<String>();
        depots.add("Select Depot");
        for (String depot : new DBHelper().getdepotTableValues()) {
            if (!depot.equals("Select Depot.")) {
                depots.add(depot);
            }
        }
        spinnerMode.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.painter_meet_spinner_row,
                new String[]{"Select Mode", "Cash", "Cheque", "DD", "RTGS/NEFT"}));
        spinnerFor.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.painter_meet_spinner_row,
                new String[]{"No", "Yes"}));
        spinnerDepot.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.painter_meet_spinner_row, depots));
        spinnerMaterial.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.painter_meet_spinner_row,
                new String[]{"Ex-Depot", "Direct To Site"}));
        spinnerMode.setOnItemSelectedListener(this);
        spinnerFor.setOnItemSelectedListener(this);
        spinnerDepot.setOnItemSelectedListener(this);
        spinnerMaterial.setOnItemSelectedListener(this);
        onItemSelected(null, null, 0, 0);

        rootView.findViewById(R.id.tv_validity_frag_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneFragment.pickDate((TextView) v);
            }
        });
        return rootView;
    }

    /**
     * With FOR "Yes" the destination is the current address, filled in by the activity at submit,
     * so the depot is hidden.
     */
    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        UrlList.fragthreemode = spinnerMode.getSelectedItem().toString();
        UrlList.fragthreeFOR = spinnerFor.getSelectedItem().toString();
        UrlList.fragthreeforvalue = spinnerDepot.getSelectedItem().toString();
        UrlList.fragthreedepot = UrlList.fragthreeforvalue;
        UrlList.fragthreematerialsupplied = spinnerMaterial.getSelectedItem().toString();
        spinnerDepot.setVisibility(UrlList.fragthreeFOR.equals("Yes") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
