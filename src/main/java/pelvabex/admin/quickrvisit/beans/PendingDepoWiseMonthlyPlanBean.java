/*
 * Holds one pending monthly meeting-plan record as a serializable value object. It pairs planned
 * figures (date, budget, count, participants, expense setting) with the actual figures recorded
 * later, and adds location keys from zone down to territory and dealer, plus string flags. The
 * constructor fills the plan, actual, location and flag fields in one call. The remaining names,
 * split date parts, positions and expense fields start as null or 0 and are filled only through
 * their setters. No method derives one field from another, so every getter returns exactly what
 * was last stored.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so Java derives one from the class shape;
 * adding, removing or retyping a field changes it, and instances serialized before such a change
 * will no longer deserialize.
 */
public class PendingDepoWiseMonthlyPlanBean implements Serializable {

    /**
     * isSend has no constructor parameter, so it is null on every new instance until setIsSend is
     * called.
     */
    private String isSend;
    /**
     * The flags isActive, isDelete, isUpdate and isSync are plain Strings, not booleans, and are
     * stored exactly as passed. planCount is also a String, although the participant and meeting
     * totals below are int. Nothing here splits planDate or actualDate into their day, month and
     * year parts, so those must be set separately. The constructor leaves zoneName, depoID,
     * depoName, regionName, territoryName, dealerName, planMonth, planYear, createDate, createdBy,
     * cityfromSologin, zoneCode, planDay, actualMonth, actualYear, actualDay and actStlOfExpenses
     * null.
     */
    private String isActive,isDelete,isUpdate,isSync,meetPlanID, planType, division, zoneID, zoneName, depoID, depoName, regionID,
            regionName, territoryID, territoryName, dealerName, dealerCode, planDate, planMonth, planYear, planCount, imei,
            actualDate,createDate,createdBy,cityfromSologin,depoCode,zoneCode,planDay,actualMonth, actualYear, actualDay,
            actStlOfExpenses,planStlOfExpenses;
    /**
     * dealerType, actPosition, expensesPos and dealerStatus are not constructor arguments and read
     * as 0 until their setters run, so a stored 0 cannot be told apart from a value that was never
     * set.
     */
    private int dealerType;
    private int actPosition;
    private int expensesPos;
    private int dealerStatus;
    /**
     * All three counts are filled by the constructor; actualParticipent comes from the
     * ActualParticepant argument.
     */
    private int planParticipentCount,totalPlanMeeting,actualParticipent;
    /**
     * Budgets are double, so sums built from them can carry binary rounding error (for example 0.1
     * + 0.2 gives 0.30000000000000004); totalPlanBudget is stored as passed and is not computed
     * from planBudget.
     */
    private double totalPlanBudget,planBudget, actualBudget;
    /**
     * actExpense is a String, unlike the double budgets, and stays null until setActExpense is
     * called.
     */
    private String actExpense;

    /**
     * cityfromSologin can only be set through this pair, since the constructor does not take it.
     */
    public String getCityfromSologin() {
        return cityfromSologin;
    }

    public void setCityfromSologin(String cityfromSologin) {
        this.cityfromSologin = cityfromSologin;
    }

    /**
     * Positional constructor with 23 arguments, many of them adjacent Strings, so swapping two of
     * them still compiles; callers must follow this exact order. The capitalised ActualBudget and
     * ActualParticepant parameters feed actualBudget and actualParticipent. Every value is stored
     * as given, with no null checks, parsing or range checks.
     */
    public PendingDepoWiseMonthlyPlanBean (String meetPlanID, String dealerCode, String planDate, double planBudget,
                                       String planCount, String planStlOfExpenses, String depoCode, String territoryID, String planType,
                                           String imei, String isUpdate, String isDelete, String isSync, String isActive, String division,
                                           String actualDate, double ActualBudget, int ActualParticepant,
                                           String zoneID, String regionID, int totalPlanMeeting, double totalPlanBudget, int planParticipentCount) {
        this.meetPlanID      = meetPlanID;
        this.dealerCode = dealerCode;
        this.planDate   = planDate;
        this.planBudget    = planBudget;
        this.planCount     = planCount;
        this.planStlOfExpenses = planStlOfExpenses;
        this.depoCode = depoCode;
        this.territoryID   = territoryID;
        this.planType      = planType;
        this.imei          = imei;
        this.isUpdate      = isUpdate;
        this.isDelete      = isDelete;
        this.isSync        = isSync;
        this.isActive      = isActive;
        this.division      = division;
        this.actualDate      = actualDate;
        this.actualBudget = ActualBudget;
        this.actualParticipent = ActualParticepant;
        this.zoneID = zoneID;
        this.regionID = regionID;
        // totalPlanMeeting and totalPlanBudget arrive as their own arguments; nothing checks them
        // against planCount or planBudget, so keeping them consistent is up to the caller.
        this.totalPlanMeeting = totalPlanMeeting;
        this.totalPlanBudget = totalPlanBudget;
        this.planParticipentCount = planParticipentCount;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getMeetPlanID() {
        return meetPlanID;
    }

    public void setMeetPlanID(String meetPlanID) {
        this.meetPlanID = meetPlanID;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getDepoID() {
        return depoID;
    }

    public void setDepoID(String depoID) {
        this.depoID = depoID;
    }

    public String getDepoName() {
        return depoName;
    }

    public void setDepoName(String depoName) {
        this.depoName = depoName;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTerritoryID() {
        return territoryID;
    }

    public void setTerritoryID(String territoryID) {
        this.territoryID = territoryID;
    }

    public String getTerritoryName() {
        return territoryName;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getPlanMonth() {
        return planMonth;
    }

    public void setPlanMonth(String planMonth) {
        this.planMonth = planMonth;
    }

    public String getPlanYear() {
        return planYear;
    }

    public void setPlanYear(String planYear) {
        this.planYear = planYear;
    }

    /**
     * Returns the raw String passed in; callers that need a number must parse it and handle null
     * or non-numeric text themselves.
     */
    public String getPlanCount() {
        return planCount;
    }

    public void setPlanCount(String planCount) {
        this.planCount = planCount;
    }

    /**
     * A missing budget cannot be distinguished from a real 0.0, because the primitive double has
     * no null state.
     */
    public double getPlanBudget() {
        return planBudget;
    }

    public void setPlanBudget(double planBudget) {
        this.planBudget = planBudget;
    }

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public double getActualBudget() {
        return actualBudget;
    }

    public void setActualBudget(double actualBudget) {
        this.actualBudget = actualBudget;
    }

    /**
     * Returns the count stored by the constructor or the setter; the field name keeps the
     * Participent spelling.
     */
    public int getActualParticipent() {
        return actualParticipent;
    }

    public void setActualParticipent(int actualParticipent) {
        this.actualParticipent = actualParticipent;
    }

    public int getTotalPlanMeeting() {
        return totalPlanMeeting;
    }

    public void setTotalPlanMeeting(int totalPlanMeeting) {
        this.totalPlanMeeting = totalPlanMeeting;
    }

    public double getTotalPlanBudget() {
        return totalPlanBudget;
    }

    public void setTotalPlanBudget(double totalPlanBudget) {
        this.totalPlanBudget = totalPlanBudget;
    }

    public int getPlanParticipentCount() {
        return planParticipentCount;
    }

    /**
     * Overwrites the constructor value with no check against actualParticipent or
     * totalPlanMeeting.
     */
    public void setPlanParticipentCount(int planParticipentCount) {
        this.planParticipentCount = planParticipentCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getExpensesPos() {
        return expensesPos;
    }

    public void setExpensesPos(int expensesPos) {
        this.expensesPos = expensesPos;
    }

    public String getDepoCode() {
        return depoCode;
    }

    public void setDepoCode(String depoCode) {
        this.depoCode = depoCode;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getPlanDay() {
        return planDay;
    }

    public void setPlanDay(String planDay) {
        this.planDay = planDay;
    }

    public String getActualMonth() {
        return actualMonth;
    }

    public void setActualMonth(String actualMonth) {
        this.actualMonth = actualMonth;
    }

    public String getActualYear() {
        return actualYear;
    }

    public void setActualYear(String actualYear) {
        this.actualYear = actualYear;
    }

    public String getActualDay() {
        return actualDay;
    }

    public void setActualDay(String actualDay) {
        this.actualDay = actualDay;
    }

    public int getActPosition() {
        return actPosition;
    }

    public void setActPosition(int actPosition) {
        this.actPosition = actPosition;
    }

    public String getActStlOfExpenses() {
        return actStlOfExpenses;
    }

    public void setActStlOfExpenses(String actStlOfExpenses) {
        this.actStlOfExpenses = actStlOfExpenses;
    }

    public String getPlanStlOfExpenses() {
        return planStlOfExpenses;
    }

    public void setPlanStlOfExpenses(String planStlOfExpenses) {
        this.planStlOfExpenses = planStlOfExpenses;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public String getActExpense() {
        return actExpense;
    }

    public void setActExpense(String actExpense) {
        this.actExpense = actExpense;
    }

    public int getDealerStatus() {
        return dealerStatus;
    }

    public void setDealerStatus(int dealerStatus) {
        this.dealerStatus = dealerStatus;
    }

}
