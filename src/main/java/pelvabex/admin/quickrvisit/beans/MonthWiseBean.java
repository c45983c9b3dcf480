/*
 * Carries one month-wise meet plan entry that mixes plan and actual data: location ids, names and
 * codes, dealer details, dates, budgets, participant counts and String status flags, each with a
 * plain getter and setter. Dates are kept both whole (planDate, actualDate) and split into day,
 * month and year Strings. None of these is derived from another, so callers must set each part
 * they later read. A shared static DealerNameComparator orders lists of entries by dealer name.
 * Every instance field is a String or a primitive, so default Java serialization carries them; the
 * static comparator is not part of that state.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;
import java.util.Comparator;

public class MonthWiseBean implements Serializable {

    /**
     * These flags are Strings whose values the bean does not interpret; each is null until set.
     */
    private String isSync,isDelete,isUpdate,isActive,isSend;
    private String meetPlanID, planType, division, zoneID, zoneName, depoID, depoName, regionID, regionName;
    /**
     * planCount and planBudget are Strings, while totalPlanMeeting and totalPlanBudget are
     * numbers. Moving between them needs parsing, for example "12" to 12 or "4500.0" to 4500.0.
     */
    private String territoryID, territoryName, dealerName, dealerCode, planDate, planMonth, planYear, planCount, planBudget, actualDate;
    /**
     * actualBudget is a double that starts at 0.0, while actExpense holds an actual amount as a
     * String; neither updates the other.
     */
    private double actualBudget;
    /**
     * These counts default to 0 when never set, which a reader cannot tell apart from a real zero.
     */
    private int actualParticipent, totalPlanMeeting, planParticipentCount;
    private double totalPlanBudget;
    /**
     * createDate and createdBy are Strings stored as given; no date format is enforced.
     */
    private String createDate, createdBy;
    private String imei;
    /**
     * cityfromSologin, zoneCode and depoCode sit beside the id and name fields and are not derived
     * from them.
     */
    private String cityfromSologin, zoneCode, depoCode;
    /**
     * actualDay, actualMonth, actualYear and planDay are independent of actualDate and planDate;
     * setting a full date leaves them unchanged.
     */
    private String actualMonth, actualYear, actualDay, planDay,actExpense;
    /**
     * These positions and the dealer type and status are ints that default to 0, and the bean
     * stores them without range checks.
     */
    private int actPosition, expensesPos,dealerType,dealerStatus;
    private String actStlOfExpenses,planStlOfExpenses;

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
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

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    /**
     * Compares by dealerName after converting both names to upper case, then uses
     * String.compareTo, which orders by character code. For example, "abc" and "ABD" become "ABC"
     * and "ABD", so the result is negative and "abc" sorts first. Names that differ only in case
     * compare as 0, so a stable sort such as Collections.sort keeps their input order. A null
     * dealerName on either side throws NullPointerException, so every entry needs a dealer name
     * before sorting.
     */
    public static Comparator<MonthWiseBean> DealerNameComparator = new Comparator<MonthWiseBean>() {
        public int compare(MonthWiseBean s1, MonthWiseBean s2) {
            // toUpperCase here uses the default locale, so the result for letters such as i can
            // differ between device locales.
            String StudentName1 = s1.getDealerName().toUpperCase();
            String StudentName2 = s2.getDealerName().toUpperCase();
            return StudentName1.compareTo(StudentName2);
        }

    };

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

    public String getPlanCount() {
        return planCount;
    }

    public void setPlanCount(String planCount) {
        this.planCount = planCount;
    }

    public String getPlanBudget() {
        return planBudget;
    }

    public void setPlanBudget(String planBudget) {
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

    /**
     * totalPlanBudget is not computed from planBudget values here; it holds whatever was last set.
     */
    public double getTotalPlanBudget() {
        return totalPlanBudget;
    }

    public void setTotalPlanBudget(double totalPlanBudget) {
        this.totalPlanBudget = totalPlanBudget;
    }

    public int getPlanParticipentCount() {
        return planParticipentCount;
    }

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

    /**
     * expensesPos and actPosition are plain ints; the bean neither checks nor adjusts them.
     */
    public int getExpensesPos() {
        return expensesPos;
    }

    public void setExpensesPos(int expensesPos) {
        this.expensesPos = expensesPos;
    }

    public String getCityfromSologin() {
        return cityfromSologin;
    }

    public void setCityfromSologin(String cityfromSologin) {
        this.cityfromSologin = cityfromSologin;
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
