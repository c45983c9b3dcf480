/*
 * Binds a list of Complaint objects to ListView rows, inflating one listview_complaintlist row per
 * complaint and reusing rows through a ViewHolder kept in each row's tag. For each position,
 * getView copies the complaint's values into nine text views. On the way, it reformats the
 * complaint date with parseDateToddMMyyyy and appends the age in days from getAge to the status.
 * Tapping the complaint number stores that number in the static UrlList.ComplaintNO and opens
 * ComplaintupdateformActivity, so the number reaches that screen through shared state rather than
 * through the Intent.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.ComplaintupdateformActivity;
import pelvabex.admin.quickrvisit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ComplaintListViewAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list object itself. The adapter
     * therefore reads that list's current contents, and a null argument makes getCount throw.
     */
    ArrayList<Complaint> complaintList=new ArrayList<>();
    LayoutInflater inflater;
    Context context;
    public ComplaintListViewAdapter(Context context, ArrayList<Complaint> complaintList)
    {
        this.complaintList=complaintList;
        this.context=context;
        inflater=LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        return complaintList.size();
    }

    @Override
    public Complaint getItem(int position) {
        return complaintList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle: one is inflated, its nine views are
        // looked up once, and the holder is stored in the tag. A recycled row skips those lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_complaintlist, null);
            holder.textComplaintNo = (TextView) convertView.findViewById(R.id.complaintNo);
            holder.textDepotInfo = (TextView) convertView.findViewById(R.id.depotInfo);
            holder.textComplaintDate = (TextView) convertView.findViewById(R.id.complaintDate);
            holder.textComplaintType = (TextView) convertView.findViewById(R.id.complaintType);
            holder.textCustomerCode = (TextView) convertView.findViewById(R.id.customerCode);
            holder.textStatusAge = (TextView) convertView.findViewById(R.id.statusAge);
            holder.textCustomerName = (TextView) convertView.findViewById(R.id.customerName);
            holder.textDepotCode = (TextView) convertView.findViewById(R.id.depotCode);
            holder.textDepotName = (TextView) convertView.findViewById(R.id.depotName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

       // Every value is read through toString, so any Complaint getter that returns null throws a
       // NullPointerException while the row is being bound.
       String complaintDate=parseDateToddMMyyyy(complaintList.get(position).getComplaintDate().toString());
       holder.textComplaintNo.setText(complaintList.get(position).getComplaintNo().toString());
       // The depotInfo view receives the complaint category, and the customerCode view receives
       // the complaint code.
       holder.textDepotInfo.setText(complaintList.get(position).getComplaintCategory().toString());
        holder.textComplaintDate.setText(complaintDate);
        holder.textComplaintType.setText(complaintList.get(position).getComplaintType().toString());
        holder.textCustomerCode.setText(complaintList.get(position).getComplaintCode().toString());
        // Status plus the number of days since the complaint date, for example "Open/Age:3".
        holder.textStatusAge.setText(complaintList.get(position).getComplaintStatus().toString()+"/Age:"+
                getAge(complaintList.get(position).getComplaintDate().toString()));
        holder.textCustomerName.setText(complaintList.get(position).getCustomerName().toString());
        holder.textDepotCode.setText(complaintList.get(position).getDepotCode().toString());
        holder.textDepotName.setText(complaintList.get(position).getDepotName().toString());

        // A new listener is set on every bind, so a recycled row never keeps the listener of its
        // previous complaint. The number is read from the text view at click time.
        holder.textComplaintNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent carries no extra; the number travels only through the static
                // UrlList.ComplaintNO, which is written before the activity is started.
                UrlList.ComplaintNO= holder.textComplaintNo.getText().toString();
                view.getContext().startActivity(new Intent(context, ComplaintupdateformActivity.class));

            }
        });

        return convertView;
    }
    public class ViewHolder {
        TextView textComplaintNo, textDepotInfo, textComplaintDate, textComplaintType,textCustomerCode, textStatusAge, textCustomerName
                , textDepotCode, textDepotName;
    }
    /**
     * Converts yyyy-MM-dd text to dd-MMM-yyyy, with the month as a short name in the default
     * locale. The parser is lenient by default and reads only the leading date. A trailing time
     * part is therefore ignored, and an out-of-range day or month rolls over instead of failing.
     */
    public String parseDateToddMMyyyy(String time)
    {
        String inputPattern="yyyy-MM-dd";
        String outputPattern="dd-MMM-yyyy";
        SimpleDateFormat inputFormat=new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat=new SimpleDateFormat(outputPattern);
        Date d=null;
        String str=null;
        try {
            try {
                // If parsing fails, the input text is returned as it is.
                d=inputFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                return time;
            }
            str=outputFormat.format(d);
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        }
        return  str;
    }
    /**
     * Returns whole days from Date1 to today as text, or "N/A" for an empty, "N/A" or unparseable
     * input; a null input throws on equals.
     */
    public String getAge(String Date1)
    {
        String s=null;
        // Both checks are exact matches, so text such as lowercase n/a goes on to the parser and
        // ends as N/A through the catch below.
        if(!Date1.equals("") && !Date1.equals("N/A")) {
            String string1 = Date1;
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            Date d1 = null;
            Calendar cal = Calendar.getInstance();

            try {
                d = dfDate.parse(string1);
                // Today is formatted and parsed again to drop the time of day, so both values are
                // midnight in the default time zone. A complaint dated three days ago then differs
                // by 3 × 86,400,000 ms, which gives 3.
                d1 = dfDate.parse(dfDate.format(cal.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                return "N/A";
            }
           // Dividing by 86,400,000 ms is rounded, so a span that loses or gains an hour at a
           // daylight-saving change still counts whole days; a date in the future gives a negative
           // number.
           int diffInDays = (int) Math.round((d1.getTime() - d.getTime()) / (1000.0 * 60 * 60 * 24));
            s=Integer.toString(diffInDays);
        }
        else
        {
            s="N/A";
        }
        return  s;
    }
}
