/*
 * Binds a list of Attendance records to ListView rows, one row per record showing the in and out
 * date, time, latitude and longitude. The constructor stores the caller's list and takes a copy.
 * getCount, getItem and getView all read the stored list by position, and getView reuses inflated
 * rows through a ViewHolder kept in the row's tag. With the address flag off, the source fields
 * show the record's source text; with it on, getView looks up an English street address for the in
 * and out coordinates with Geocoder. Rows whose status contains "P" have every out field blanked
 * after the other fields are filled.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.AttendanceViewDetails;
import pelvabex.admin.quickrvisit.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAttendanceAdapter extends BaseAdapter {

	// Declare Variables
    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy, so changes the caller makes to it show up the next
     * time the ListView asks for rows.
     */
    private List<Attendance> attendanceList = null;
    /**
     * Separate copy of the records taken at construction; later changes to attendanceList do not
     * reach it.
     */
    private ArrayList<Attendance> arraylist;
    AttendanceViewDetails attendanceViewDetails;
    
    DBHelper dbhelper =  new DBHelper();
    /**
     * Selects what the two source views show: false shows the source fields, true shows geocoded
     * addresses. It is set once from the constructor's showaddress.
     */
    boolean addressrequired = false;
    public ListViewAttendanceAdapter(Context context,AttendanceViewDetails  attendanceViewDetails, List<Attendance> attendanceList,boolean showaddress) {
        mContext = context;
        this.attendanceList = attendanceList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Attendance>();
        this.arraylist.addAll(attendanceList);
        this.attendanceViewDetails = attendanceViewDetails;
        addressrequired=showaddress;
        
    }
    
    /**
     * Holds the row's child views so that a recycled row skips the findViewById lookups; one
     * holder is attached to each inflated row as its tag.
     */
    public class ViewHolder {
        TextView textViewDateIn;
        TextView textViewTimeIn;
        TextView textViewLatIn;
        TextView textViewLngIn;
        TextView textViewDateOut;
        TextView textViewTimeOut;
        TextView textViewLatOut;
        TextView textViewLngOut;
        TextView textViewSourceOut;
        TextView textViewSourceIn;
        LinearLayout linearLayoutList;
    }

    
    
    
    @Override
    public int getCount() {
        return attendanceList.size();
    }

    @Override
    public Attendance getItem(int position) {
        return attendanceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot in the list, not the record.
        return position;
    }

    
    String locationAddressIn;
    String locationAddressOut;
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            
            view = inflater.inflate(R.layout.listview_attendance_list, null);

            holder.linearLayoutList = (LinearLayout) view.findViewById(R.id.linearLayoutList);
            holder.textViewDateIn = (TextView) view.findViewById(R.id.textViewDateIn);
            holder.textViewTimeIn = (TextView) view.findViewById(R.id.textViewTimeIn);
            holder.textViewLatIn = (TextView) view.findViewById(R.id.textViewLatIn);
            holder.textViewLngIn = (TextView) view.findViewById(R.id.textViewLngIn);
            holder.textViewDateOut = (TextView) view.findViewById(R.id.textViewDateOut);
            holder.textViewTimeOut = (TextView) view.findViewById(R.id.textViewTimeOut);
            holder.textViewLatOut = (TextView) view.findViewById(R.id.textViewLatOut);
            holder.textViewLngOut = (TextView) view.findViewById(R.id.textViewLngOut);
            holder.textViewSourceOut = (TextView) view.findViewById(R.id.textViewSourceOut);
            holder.textViewSourceIn = (TextView) view.findViewById(R.id.textViewSourceIn); 
            
            // The tag lets the else branch recover this same holder when the ListView hands the
            // row back for reuse.
            view.setTag(holder);
            
            
            
        } else {
            holder = (ViewHolder) view.getTag();
        }
        
        // Every field is set on every call because a recycled row still shows the previous
        // record's text. The regex ^\s+ strips only leading whitespace, so trailing spaces stay.
        // Dates also go through AttendanceDateFormat.
        holder.textViewDateIn.setText(CommonUtilsActivity.AttendanceDateFormat(attendanceList.get(position).getDateIn().replaceAll("^\\s+", "") ));
        holder.textViewTimeIn.setText(attendanceList.get(position).getTimeIn().replaceAll("^\\s+", "") );
        holder.textViewDateOut.setText(CommonUtilsActivity.AttendanceDateFormat(attendanceList.get(position).getDateOut().replaceAll("^\\s+", "") ));
        holder.textViewTimeOut.setText(attendanceList.get(position).getTimeOut().replaceAll("^\\s+", "") );
        holder.textViewLatIn.setText("Lat : "+attendanceList.get(position).getLatIn().replaceAll("^\\s+", "") );
        holder.textViewLngIn.setText("Lng : "+attendanceList.get(position).getLngIn().replaceAll("^\\s+", "") );
        holder.textViewLatOut.setText("Lat : "+attendanceList.get(position).getLatOut().replaceAll("^\\s+", "") );
        holder.textViewLngOut.setText("Lng : "+attendanceList.get(position).getLngOut().replaceAll("^\\s+", "") );
          
        
        if (!addressrequired) {
            // Without address lookup, both source views get an "S: " prefix over the raw source
            // text.
            holder.textViewSourceOut.setText("S: "+attendanceList.get(position).getSourcceOut().replaceAll("^\\s+", "") );
            holder.textViewSourceIn.setText("S: "+attendanceList.get(position).getSourcceIn().replaceAll("^\\s+", "") );
            
            
        } else {
              
              try
              {
                  
                  Geocoder geocoder;
                  List<Address> addresses;
                  // A new English-locale Geocoder is built each time a row is bound, and each bind
                  // performs one lookup for the in side and, unless the status contains "P", one
                  // for the out side.
                  geocoder = new Geocoder(mContext, Locale.ENGLISH);
                   // The coordinates are parsed from the stored strings. A non-numeric value
                   // throws NumberFormatException, which the IOException catch below does not
                   // handle.
                   double LATITUDE = Double.parseDouble(attendanceList.get(position).getLatIn().replaceAll("^\\s+", ""));
                   double LONGITUDE = Double.parseDouble(attendanceList.get(position).getLngIn().replaceAll("^\\s+", ""));
                   
                   
                    // Asks for at most one result. A null or empty list falls through to the "No
                    // Address returned!" text.
                    addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
                    if (null != addresses && !addresses.isEmpty()) {
                    
                    
                        Address returnedAddress = addresses.get(0);
                        StringBuilder strReturnedAddress = new StringBuilder("Address:\n");
                        
                        
                        
                        for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                       }
                        
                        holder.textViewSourceIn.setText(strReturnedAddress.toString());
                    }
                    else{
                       
                        holder.textViewSourceIn.setText("No Address returned!");
                    }
                    
                    
                    // The out lookup runs only when the status lacks "P". Otherwise the out source
                    // view keeps its earlier text until the blanking step below clears it.
                    if (!(attendanceList.get(position).getStatus().contains("P"))) {
                    
                        
                        LATITUDE = Double.parseDouble(attendanceList.get(position).getLatOut().replaceAll("^\\s+", ""));
                        LONGITUDE = Double.parseDouble(attendanceList.get(position).getLngOut().replaceAll("^\\s+", ""));
                        
                        addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
                        if (null != addresses && !addresses.isEmpty()) {
                        
                        
                            Address returnedAddress = addresses.get(0);
                            StringBuilder strReturnedAddress = new StringBuilder("Address:\n");
                            
                            
                            
                            for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                                strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                           }
                            
                            holder.textViewSourceOut.setText(strReturnedAddress.toString());
                        }
                        else{
                            holder.textViewSourceOut.setText("No Address returned!");
                        }
                    }
              }
              
              catch (IOException e) {
                  e.printStackTrace();
                  
                  // A failure in either lookup overwrites both source views, including an in
                  // address that was already set.
                  holder.textViewSourceIn.setText("Can not get Address!");
                  holder.textViewSourceOut.setText("Can not get Address!");
              }
        
        }
           
                
        
       // Runs after both branches, so it overrides every out value written above, the source text
       // included; such a row shows only its in side.
       if(attendanceList.get(position).getStatus().contains("P") )   {
           System.out.println("--------------------->Time Out Pending.....");
           holder.textViewDateOut.setText("");
           holder.textViewTimeOut.setText("");
           holder.textViewLatOut.setText("");
           holder.textViewLngOut.setText("");
           holder.textViewSourceOut.setText("");
           
       } 
       
      
        // Capture listview random clicks
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        return view;
    }

   
}
