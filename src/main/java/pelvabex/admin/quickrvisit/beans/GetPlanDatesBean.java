/*
 * Holds a meet id, plan date and plan expense as Strings, each null until its setter runs; nothing
 * is parsed or checked.
 */
package pelvabex.admin.quickrvisit.beans;

public class GetPlanDatesBean {
    private String meetID, planDate, planExpense;

    public String getPlanExpense() {
        return planExpense;
    }

    public void setPlanExpense(String planExpense) {
        this.planExpense = planExpense;
    }

    public String getMeetID() {
        return meetID;
    }

    public void setMeetID(String meetID) {
        this.meetID = meetID;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }
}
