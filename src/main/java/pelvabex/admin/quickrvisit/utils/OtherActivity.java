/*
 * Records one activity entry tied to an ImeiNo: its type, a FromDate and ToDate, free-text remarks
 * and an entry timestamp, all stored as strings exactly as given. Nothing checks date formats or
 * that FromDate comes before ToDate, so code that parses these values must handle whatever text
 * was stored.
 */
package pelvabex.admin.quickrvisit.utils;

public class OtherActivity {
    /**
     * These fields are package-private, so classes in this package can read or overwrite them
     * directly, bypassing the setters.
     */
    String ImeiNo, ActivityType, FromDate, ToDate, Remarks, EntryTimeStamps;

    public OtherActivity(String ImeiNo, String ActivityType, String FromDate, String ToDate,
                         String Remarks, String EntryTimeStamps) {
        this.ImeiNo = ImeiNo;
        this.ActivityType = ActivityType;
        this.FromDate = FromDate;
        this.ToDate = ToDate;
        this.Remarks = Remarks;
        this.EntryTimeStamps = EntryTimeStamps;
    }

    public String getImeiNo() {
        return ImeiNo;
    }

    public void setImeiNo(String imeiNo) {
        ImeiNo = imeiNo;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public void setActivityType(String activityType) {
        ActivityType = activityType;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getEntryTimeStamps() {
        return EntryTimeStamps;
    }

    public void setEntryTimeStamps(String entryTimeStamps) {
        EntryTimeStamps = entryTimeStamps;
    }
}
