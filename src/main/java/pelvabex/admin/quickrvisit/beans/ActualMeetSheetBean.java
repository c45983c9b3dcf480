/*
 * Holds one actual meet sheet record as plain String fields plus an int selection type, with a
 * getter and setter for each and no logic beyond storing values. Location data sits in parallel
 * id, name and code fields (zoneId and zoneName, depoId, depoName and depoCode, and so on), and
 * the class never keeps them in step with one another. The short constructor fills only a few
 * summary fields. The no-argument constructor leaves every String null and selectedType at 0, so
 * the record is filled setter by setter. Every field is a String or an int, so default Java
 * serialization carries the whole record.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

public class ActualMeetSheetBean implements Serializable {

    /**
     * Every value is kept as a String, including dates such as plandate and actualDate and amounts
     * such as planExpenses and actExpenses. Ordering or arithmetic therefore needs parsing by the
     * caller: "250.75" must become a number before two expenses can be added.
     */
    private String actualMeetID,planMeetID,painterID,painterName,zoneId,regionId,depoId,terrId,zoneName,regionName,depoName,terrName,dealerName,dealerCode,plandate,actualDate,prodIntro,
    feedBack,prodDemo,pooposal,actualMeetExpense,imageDetails,imageBase64,imEI,planStlOfExp,actStlOfExp,actExpenses,planExpenses,createdByID,depoCode,division,imageURL;
    /**
     * These flags are Strings, not booleans, and the bean gives their values no meaning. They stay
     * null until set, so a caller comparing them must allow for null.
     */
    private String isDelete,isSync,isUpdate,isSend;
    private String soName,count;
    /**
     * selectedType has package access, so classes in this package can read or write it without
     * getSelectedType or setSelectedType. It starts at 0.
     */
    int selectedType;
    /**
     * name is separate from painterName and dealerName; only the seven-argument constructor and
     * setName fill it.
     */
    private String name;

    /**
     * Leaves every field unset so the record can be built step by step through setters.
     */
    public ActualMeetSheetBean() {
    }

    /**
     * Builds a summary row from name, count, selectedType and the zone, region and depot names,
     * and stores the terrID argument in terrId, not terrName. Every other field stays null,
     * including every id except terrId. For example, new ActualMeetSheetBean("A", "3", 1, "Z",
     * "R", "D", "T7") gives getCount() "3", getSelectedType() 1, getTerrId() "T7" and
     * getTerrName() null.
     */
    public ActualMeetSheetBean(String name, String count, int isSelected, String zoneName, String region, String depoName, String terrID) {
        this.name = name;
        this.zoneName=zoneName;
        // The parameter named region is stored as regionName, not regionId.
        this.regionName=region;
        this.depoName=depoName;
        this.terrId=terrID;
        this.selectedType = isSelected;
        this.count = count;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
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

    public String getActualMeetID() {
        return actualMeetID;
    }

    public void setActualMeetID(String actualMeetID) {
        this.actualMeetID = actualMeetID;
    }

    public String getPlanMeetID() {
        return planMeetID;
    }

    public void setPlanMeetID(String planMeetID) {
        this.planMeetID = planMeetID;
    }

    public String getPainterID() {
        return painterID;
    }

    public void setPainterID(String painterID) {
        this.painterID = painterID;
    }

    public String getPainterName() {
        return painterName;
    }

    public void setPainterName(String painterName) {
        this.painterName = painterName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getDepoId() {
        return depoId;
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
    }

    public String getTerrId() {
        return terrId;
    }

    public void setTerrId(String terrId) {
        this.terrId = terrId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getDepoName() {
        return depoName;
    }

    public void setDepoName(String depoName) {
        this.depoName = depoName;
    }

    public String getTerrName() {
        return terrName;
    }

    public void setTerrName(String terrName) {
        this.terrName = terrName;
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

    public String getPlandate() {
        return plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public String getProdIntro() {
        return prodIntro;
    }

    public void setProdIntro(String prodIntro) {
        this.prodIntro = prodIntro;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public String getProdDemo() {
        return prodDemo;
    }

    public void setProdDemo(String prodDemo) {
        this.prodDemo = prodDemo;
    }

    public String getPooposal() {
        return pooposal;
    }

    public void setPooposal(String pooposal) {
        this.pooposal = pooposal;
    }

    public String getActualMeetExpense() {
        return actualMeetExpense;
    }

    public void setActualMeetExpense(String actualMeetExpense) {
        this.actualMeetExpense = actualMeetExpense;
    }

    public String getImageDetails() {
        return imageDetails;
    }

    public void setImageDetails(String imageDetails) {
        this.imageDetails = imageDetails;
    }

    /**
     * imageBase64, imageDetails and imageURL are independent Strings; setting one does not change
     * or clear the others.
     */
    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getImEI() {
        return imEI;
    }

    public void setImEI(String imEI) {
        this.imEI = imEI;
    }

    /**
     * planStlOfExp and actStlOfExp are stored exactly as given, with no check or conversion.
     */
    public String getPlanStlOfExp() {
        return planStlOfExp;
    }

    public void setPlanStlOfExp(String planStlOfExp) {
        this.planStlOfExp = planStlOfExp;
    }


    public String getActStlOfExp() {
        return actStlOfExp;
    }

    public void setActStlOfExp(String actStlOfExp) {
        this.actStlOfExp = actStlOfExp;
    }

    /**
     * actExpenses and planExpenses are separate from actualMeetExpense; no setter derives one from
     * another.
     */
    public String getActExpenses() {
        return actExpenses;
    }

    public void setActExpenses(String actExpenses) {
        this.actExpenses = actExpenses;
    }

    public String getPlanExpenses() {
        return planExpenses;
    }

    public void setPlanExpenses(String planExpenses) {
        this.planExpenses = planExpenses;
    }

    public String getCreatedByID() {
        return createdByID;
    }

    public void setCreatedByID(String createdByID) {
        this.createdByID = createdByID;
    }

    public String getDepoCode() {
        return depoCode;
    }

    public void setDepoCode(String depoCode) {
        this.depoCode = depoCode;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getSoName() {
        return soName;
    }

    public void setSoName(String soName) {
        this.soName = soName;
    }

    /**
     * count is a String, as passed to the seven-argument constructor, so numeric use needs parsing
     * first.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
