/*
 * Lists quotation items for one market sector inside a ListFragment and lets the user switch
 * between that item list and the cart. onCreateView inflates the layout and finds the cart button.
 * onActivityCreated then wires the sector spinner, search icons, scroll listener and button to
 * setListViewItemFrag or showCartItems. Each of those queries DBHelperPro and installs a fresh
 * ListViewCartAdapter. Paging grows the limit in steps of 25 and reloads from offset 0, keeping
 * its state in Current, limit, lastItem and requestedEnd. The item query reads its depot code from
 * UrlList.spinnerDepoCode, which QuotationActivity's depot spinner sets, and stores its rows in
 * UrlList.arraylistQuotation.
 */
package pelvabex.admin.quickrvisit.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.quotation.QuotationInputActivity;
import pelvabex.admin.quickrvisit.quotation.QuotationList;
import pelvabex.admin.quickrvisit.quotation.adapter.ListViewCartAdapter;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.util.ArrayList;
import java.util.Locale;

public class TwoFragment extends ListFragment {
    View rootView;
    ListViewCartAdapter adapter;
    Spinner spinnerMarketSector_frag_two;
    View footerview;
    TwoFragment fragment;
    Button btnCartItem;
    DBHelper dbHelper;
    DBHelperPro dbHelperPro;
    ArrayAdapter market_sector_Adapter;
    ArrayList<String> array_market_sector;
    /**
     * Lower-cased filter text passed to the item query. It changes only when the search icon is
     * tapped, so typing or clearing the box alone does not change the list.
     */
    String searchText = "";
    ImageView imageViewSearch,imageViewClearTextsearch,imageViewClear;
    EditText myFilterItemList;
    /**
     * Index into array_market_sector of the last spinner choice. Every reload reuses it, so
     * paging, search and leaving the cart keep the same sector.
     */
    int marketposition=0;
    public TextView totalamount,countertxt;
    /**
     * Gate for scroll paging; the scroll handler sets it to true whenever the filter box is empty.
     */
    Boolean isSearch=true;
    /**
     * Paging state: Current is always passed as 0, lastItem counts how often the end of the list
     * was reached, and limit is lastItem times 25.
     */
    int Current,limit,lastItem;
    // Row limit asked for by the most recent setListViewItemFrag call.
    int requestedEnd;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dbHelper = new DBHelper();
        // rootView is assigned in onCreateView, which runs before this method, so these lookups
        // depend on that order.
        imageViewSearch=(ImageView) rootView.findViewById(R.id.imageViewSearch);
        imageViewClearTextsearch=(ImageView) rootView.findViewById(R.id.imageViewClearTextsearch_one);
        imageViewClear=(ImageView) rootView.findViewById(R.id.imageViewClear);
        myFilterItemList=(EditText) rootView.findViewById(R.id.myFilterItemList);
        spinnerMarketSector_frag_two = (Spinner) rootView.findViewById(R.id.spinnerMarketSector_frag_two);
        totalamount = (TextView) rootView.findViewById(R.id.totalamount);
        countertxt = (TextView) rootView.findViewById(R.id.countertxt);
        array_market_sector = new ArrayList<String>();
        // Sector names come from DBHelper. Index 0 is styled as a hint below, but selecting it
        // still passes its text to the item query.
        array_market_sector = dbHelper.getMarketSectors();
        market_sector_Adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_row, array_market_sector){
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(R.id.tv);
                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return v;
            }
        };
       spinnerMarketSector_frag_two.setAdapter(market_sector_Adapter);
        spinnerMarketSector_frag_two.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                marketposition = position;
                // These are locals that shadow the fields, so the first 25 rows load while the
                // fields Current, limit and lastItem keep their previous values.
                int Current=0;
                int limit=25;
                setListViewItemFrag(marketposition,Current,limit);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) { }
        });
        imageViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the box; searchText and the list stay as they are until the search
                // icon is tapped.
                myFilterItemList.setText("");
            }
        });

        imageViewClearTextsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the typed text as the new filter and restarts paging at the first 25 rows,
                // with lastItem back at 0.
                searchText = myFilterItemList.getText().toString().toLowerCase(Locale.getDefault());
                Current=0;
                limit=25;
                lastItem=0;
                setListViewItemFrag(marketposition,Current,limit);
            }
        });
       getListView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
               // Paging applies only while the item list is shown; the button text acts as the
               // mode flag and reads "View Cart" in that mode.
               if(btnCartItem.getText().equals("View Cart")) {
                   int lastIteme = firstVisibleItem + visibleItemCount;
                   if (myFilterItemList.getText().length() == 0) {
                       isSearch = true;
                   }
                   // This fires when the last visible row is the last loaded row and the last load
                   // filled its limit. Example: rows 15
                   // to 24 visible out of 25 gives 15 + 10 = 25, so limit becomes 25 after the
                   // first reach and 50 after the second.
                   if (isSearch && lastIteme == totalItemCount && totalItemCount >= requestedEnd) {
                       System.out.println("Change on  " + firstVisibleItem + "+" + visibleItemCount + "=" + lastIteme + "=matches=" + totalItemCount);
                       lastItem++;
                       Current = 0;
                       limit = lastItem * 25;
                       // Reloading installs a new adapter, which would jump the list back to the
                       // top. The first visible row and its pixel offset are saved here and
                       // restored after the reload.
                       View firstChild = view.getChildAt(0);
                       int top = firstChild == null ? 0 : firstChild.getTop();
                       setListViewItemFrag(marketposition, Current, limit);
                       getListView().setSelectionFromTop(firstVisibleItem, top);
                   }
               }
            }
        });
        btnCartItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "View Cart" means the item list is showing, so the tap switches to the cart with
                // a red "Add Items" button. Otherwise it returns to the first 25 items of the
                // current sector with a green "View Cart" button.
                if(btnCartItem.getText().equals("View Cart")){
                    // setBackground exists only from JELLY_BEAN onward, so older versions use
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        btnCartItem.setBackground(getResources().getDrawable(R.drawable.red_button));
                    } else  if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        btnCartItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_button));
                    }
                    btnCartItem.setText("Add Items");
                    showCartItems();

                }else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        btnCartItem.setBackground(getResources().getDrawable(R.drawable.button_green));
                    } else  if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        btnCartItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_green));
                    }
                    btnCartItem.setText("View Cart");
                    setListViewItemFrag(marketposition,0,25);
                }
            }
        });
    }
    /**
     * Loads rows for sector pos with the current searchText, replacing UrlList.arraylistQuotation
     * and the list adapter. Every caller passes start 0 with a growing end, so each page load
     * fetches all rows so far; the second scroll load asks for start 0, end 50.
     */
    public void setListViewItemFrag(int pos,int start,int end) {
        // Saved so the scroll handler can tell whether this load returned the full requested
        // count, which means more rows may exist.
        requestedEnd = end;
        UrlList.arraylistQuotation = new ArrayList<QuotationList>();
        QuotationInputActivity quotationInputActivity=new QuotationInputActivity();
        dbHelperPro = new DBHelperPro();
        UrlList.arraylistQuotation = dbHelperPro.getItemListForQuotation(UrlList.spinnerDepoCode, array_market_sector.get(pos), searchText,start,end);
        adapter = new ListViewCartAdapter(getActivity(),quotationInputActivity,UrlList.arraylistQuotation);
        adapter.notifyDataSetChanged();
        setListAdapter(adapter);
    }
    /**
     * Shows whatever DBHelperPro.showCart returns, regardless of sector and search text.
     * UrlList.arraylistQuotation is left untouched.
     */
    public void showCartItems(){
        QuotationInputActivity quotationInputActivity=new QuotationInputActivity();
        dbHelperPro = new DBHelperPro();
        ArrayList<QuotationList> arraylistQuotationselected = dbHelperPro.showCart();
        adapter = new ListViewCartAdapter(getActivity(),quotationInputActivity,arraylistQuotationselected);
        adapter.notifyDataSetChanged();
        setListAdapter(adapter);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates and looks up views; the listeners are attached later in onActivityCreated.
        rootView=inflater.inflate(R.layout.fragment_two, container, false);
        totalamount = (TextView) rootView.findViewById(R.id.totalamount_frag_two);
        countertxt = (TextView) rootView.findViewById(R.id.countertxt);
        footerview=inflater.inflate(R.layout.zz_quotation_footer, null);
        // Looked up here because onActivityCreated and the scroll handler both read it.
        btnCartItem=(Button)rootView.findViewById(R.id.btn_refresh);
        fragment=new TwoFragment();
        return rootView;
    }
}
