/*
 * Fills one card per team member in a RecyclerView from a list of TeamVisitReportDetailsAdapter
 * records supplied at construction. onCreateViewHolder inflates the row layout and caches its
 * fourteen text views in ViewHolder, and onBindViewHolder turns the record's string fields into
 * display text. Numeric fields are parsed as floats and shown with at most two decimals, due
 * amounts after dividing by 100000. The division value picks which pair of due labels appears.
 */
package pelvabex.admin.quickrvisit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelperPro;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeamReportAdapter extends RecyclerView.Adapter<TeamReportAdapter.ViewHolder> {


    /**
     * Keeps the caller's list object itself rather than a copy, so additions or removals the
     * caller makes show up in the next count and bind.
     */
    private ArrayList<TeamVisitReportDetailsAdapter> reportList = new ArrayList<>();
    Context context;
    DBHelperPro dbHelperPro;
    float dueAmount,overDueAmount;

    public TeamReportAdapter(Context context, ArrayList<TeamVisitReportDetailsAdapter> teamVisitReport) {

        this.context = context;
        this.reportList = teamVisitReport;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.team_report_list_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvEmployeeName.setText(reportList.get(position).getFirstName() + " (" + reportList.get(position).getAreaCode() + ")");
        holder.tvZone.setText(reportList.get(position).getDivision() + "-> " + reportList.get(position).getZoneName() + "-> " + reportList.get(position).getRegionName() + "-> " + reportList.get(position).getDepotName());
        // The count string is shown verbatim; because it is a String, the CharSequence overload of
        // setText is used, not the resource-id one.
        holder.tvExistingDealer.setText(reportList.get(position).getExtDealerCount());
        // Float.parseFloat throws on null or non-numeric text, so every numeric field must hold a
        // number. The "##.##" pattern keeps at most two decimals, drops trailing zeros and rounds
        // half-even, e.g. "87.456" shows as 87.46 and "90.50" as 90.5.
        holder.tvSalesTarget.setText(new DecimalFormat("##.##").format(Float.parseFloat(reportList.get(position).getSalesTrgt())));
        holder.tvSalesActual.setText(new DecimalFormat("##.##").format(Float.parseFloat(reportList.get(position).getSalesActual())));
        holder.tvSalesAchivmnts.setText(new DecimalFormat("##.##").format(Float.parseFloat(reportList.get(position).getSalesAchmnt())));
        holder.tvNewDealerVisit.setText(reportList.get(position).getNewDealerCount());
        holder.tvCollTarget.setText(new DecimalFormat("##.##").format(Float.parseFloat(reportList.get(position).getCollTrgt())));
        holder.tvCollActual.setText(new DecimalFormat("##.##").format(Float.parseFloat(reportList.get(position).getCollActual())));
        holder.tvCollAchivmnts.setText(new DecimalFormat("##.##").format(Float.parseFloat(reportList.get(position).getCollAchmnt())));
        // Exact, case-sensitive match on "D": any other value, including "d" or an empty string,
        // takes the else branch, and a null division throws. The two branches differ only in the
        // label strings.
        if(reportList.get(position).getDivision().equals("D")){
            holder.tvDueDecoIndi.setText(R.string.deco_due);
            holder.tvOverDueDecoIndi.setText(R.string.deco_over_due);
            // The raw amount is divided by 100000 before formatting, e.g. "1234567" becomes
            // 12.34567 and displays as 12.35.
            dueAmount = Float.parseFloat(reportList.get(position).getDueAmt()) / 100000;
            holder.tvDue.setText(new DecimalFormat("##.##").format(dueAmount));
            overDueAmount = Float.parseFloat(reportList.get(position).getOverDueAmt()) / 100000;
            holder.tvOverDue.setText(new DecimalFormat("##.##").format(overDueAmount));
        }else{   // For Indi
            holder.tvDueDecoIndi.setText(R.string.indi_due);
            holder.tvOverDueDecoIndi.setText(R.string.indi_over_due);
            dueAmount = Float.parseFloat(reportList.get(position).getDueAmt()) / 100000;
            holder.tvDue.setText(new DecimalFormat("##.##").format(dueAmount));
            overDueAmount = Float.parseFloat(reportList.get(position).getOverDueAmt()) / 100000;
            holder.tvOverDue.setText(new DecimalFormat("##.##").format(overDueAmount));
        }

    }


    @Override
    public int getItemCount() {

        return reportList.size();
    }

    /**
     * Looks each view up once per inflated row, so rebinding reuses the references instead of
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvEmployeeName,tvZone,tvExistingDealer,tvSalesTarget,tvSalesActual;
        TextView tvSalesAchivmnts,tvNewDealerVisit,tvCollTarget,tvCollActual;
        TextView tvCollAchivmnts,tvDueDecoIndi,tvOverDueDecoIndi;
        TextView tvDue,tvOverDue;

        public ViewHolder(View view) {
            super(view);

            // Every id must exist in team_report_list_adapter; a missing one leaves its field null
            // and the next bind throws.
            tvEmployeeName=(TextView)view.findViewById(R.id.tvEmployeeName) ;
            tvZone=(TextView)view.findViewById(R.id.tvZone) ;
            tvExistingDealer=(TextView)view.findViewById(R.id.tvExistingDealer) ;
            tvSalesTarget=(TextView)view.findViewById(R.id.tvSalesTarget) ;
            tvSalesActual=(TextView)view.findViewById(R.id.tvSalesActual) ;
            tvSalesAchivmnts=(TextView)view.findViewById(R.id.tvSalesAchivmnts) ;
            tvNewDealerVisit=(TextView)view.findViewById(R.id.tvNewDealerVisit) ;
            tvCollTarget=(TextView)view.findViewById(R.id.tvCollTarget) ;
            tvCollActual=(TextView)view.findViewById(R.id.tvCollActual) ;
            tvCollAchivmnts=(TextView)view.findViewById(R.id.tvCollAchivmnts) ;
            tvDueDecoIndi=(TextView)view.findViewById(R.id.tvDueDecoIndi) ;
            tvOverDueDecoIndi =(TextView)view.findViewById(R.id.tvOverDueDecoIndi) ;
            tvDue =(TextView)view.findViewById(R.id.tvDue) ;
            tvOverDue =(TextView)view.findViewById(R.id.tvOverDue) ;

        }
    }


}
