/*
 * Carries one row of a plan-versus-actual comparison: planned and actual meeting, participant and
 * budget figures side by side under a name, plus a dealer code, an actual meeting date and ID, and
 * an int selectedType. All the figures are Strings, so any arithmetic or comparison must parse
 * them first. The constructor sets every field, and the accessors read and write them unchanged.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

public class PlanVsActualBean implements Serializable {
    /**
     * Arguments pair each plan value with its actual one (meet, participant, budget). The
     * parameters Name, selType and actMeetDt map to name, selectedType and actualMeetDate.
     */
    public PlanVsActualBean(String Name, String planMeet, String actualMeet, String planParticipient, String actualParticipient,
                            String planBudget, String actualBudget, int selType, String dlrCode, String actMeetDt, String actMeetID) {
        this.name = Name;
        this.planMeet = planMeet;
        this.actualMeet = actualMeet;
        this.planParticepant = planParticipient;
        this.actualParticepant = actualParticipient;
        this.planBudget = planBudget;
        this.actualBudget = actualBudget;
        this.selectedType = selType;
        this.dlrCode = dlrCode;
        this.actualMeetDate = actMeetDt;
        this.actualMeetID = actMeetID;
    }

    /**
     * Declared after the constructor, which Java allows; none has an initializer, so the
     * constructor's assignments are the first values they hold.
     */
    private String name, planMeet, actualMeet,planParticepant, actualParticepant, planBudget, actualBudget;
    /**
     * The class gives no meaning to particular selectedType values; it stores whatever int it is
     * given.
     */
    private int selectedType;
    private String dlrCode, actualMeetDate, actualMeetID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanMeet() {
        return planMeet;
    }

    public void setPlanMeet(String planMeet) {
        this.planMeet = planMeet;
    }

    public String getActualMeet() {
        return actualMeet;
    }

    public void setActualMeet(String actualMeet) {
        this.actualMeet = actualMeet;
    }

    /**
     * The participant accessors keep the Particepant spelling, so callers must use
     * getPlanParticepant and getActualParticepant.
     */
    public String getPlanParticepant() {
        return planParticepant;
    }

    public void setPlanParticepant(String planParticepant) {
        this.planParticepant = planParticepant;
    }

    public String getActualParticepant() {
        return actualParticepant;
    }

    public void setActualParticepant(String actualParticepant) {
        this.actualParticepant = actualParticepant;
    }

    public String getPlanBudget() {
        return planBudget;
    }

    public void setPlanBudget(String planBudget) {
        this.planBudget = planBudget;
    }

    public String getActualBudget() {
        return actualBudget;
    }

    public void setActualBudget(String actualBudget) {
        this.actualBudget = actualBudget;
    }

    public String getDlrCode() {
        return dlrCode;
    }

    public void setDlrCode(String dlrCode) {
        this.dlrCode = dlrCode;
    }

    public String getActualMeetDate() {
        return actualMeetDate;
    }

    public void setActualMeetDate(String actualMeetDate) {
        this.actualMeetDate = actualMeetDate;
    }

    public String getActualMeetID() {
        return actualMeetID;
    }

    public void setActualMeetID(String actualMeetID) {
        this.actualMeetID = actualMeetID;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

}
