/*
 * Represents one actual-meeting record as a Serializable object. It holds the painter, product
 * introduction and demo notes, feedback, proposal, image data, expenses, location codes, dealer,
 * plan and actual dates, device text and status flags. The single constructor fills nineteen
 * fields by position and is the only way to create an instance. Every other field starts null and
 * is set later through its setter. Accessors only store and return strings, with no parsing, so
 * dates, expenses and flags keep whatever text the caller supplied.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

public class PendingActualMeetSheetBean implements Serializable {
    /**
     * All nineteen parameters are Strings, so the compiler cannot catch arguments passed in the
     * wrong order. The last two are isSync, then base64, which is stored in imageBase64; swapping
     * them would put image text in isSync. Fields left null here include isDelete, isSend,
     * isUpdate, planMeetID, painterName, depoId, the four location names, dealerName, the plan and
     * actual expense fields, and createdByID.
     */
    public PendingActualMeetSheetBean(String actualMeetID, String painterID, String prodIntro, String prodDemo, String feedBack, String pooposal, String imageDetails, String actualMeetExpense, String terrId, String division, String zoneId, String regionId, String depoCode, String dealerCode,  String plandate,String actualDate, String imEI,String isSync,String base64) {
        this.actualMeetID =actualMeetID;
        this.painterID =painterID;
        this.prodIntro=prodIntro;
        this.prodDemo =prodDemo;
        this.feedBack =feedBack;
        this.pooposal =pooposal;
        this.imageDetails =imageDetails;
        this.actualMeetExpense =actualMeetExpense;
        this.terrId =terrId;
        this.division =division;
        this.zoneId =zoneId;
        this.regionId =regionId;
        // The constructor sets depoCode, not depoId; getDepoId stays null unless setDepoId is
        // called.
        this.depoCode =depoCode;
        this.dealerCode =dealerCode;
        this.plandate =plandate;
        this.actualDate =actualDate;
        this.imEI =imEI;
        this.imageBase64 =base64;
        this.isSync =isSync;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Fields declared below the constructor have no initializers, so nothing overwrites the
     * constructor's values. Java would run any field initializer before the constructor body,
     * whatever its place in the source.
     */
    private String isDelete;

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    /**
     * isSync is the only status flag taken by the constructor; isDelete, isSend and isUpdate read
     * null until set.
     */
    private String isSync;

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    private String isSend;

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    private String isUpdate;

    private String actualMeetID;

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

    /**
     * Separate from actualMeetID and never set by the constructor, so it is null until
     * setPlanMeetID runs.
     */
    private String planMeetID;

    private String painterID;
    private String painterName;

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

    private String zoneId;
    private String regionId;
    private String depoId;
    private String terrId;

    private String zoneName;
    private String regionName;
    private String depoName;
    private String terrName;
    /**
     * Not derived from dealerCode; it stays null unless setDealerName is called.
     */
    private String  dealerName;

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

    private String dealerCode;
    /**
     * plandate and actualDate are free text, with no format check and no ordering between them
     * enforced.
     */
    private String plandate;
    private String actualDate;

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

    private String prodIntro;
    private String prodDemo;
    private String feedBack;
    /**
     * Filled by the constructor from its sixth argument; the accessors use the same spelling as
     * the field.
     */
    private String pooposal;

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
     * actualMeetExpense comes from the constructor's eighth argument, while planExpenses and
     * actExpenses are separate fields that start null.
     */
    private String actualMeetExpense;
    private String imageDetails;
    /**
     * imageBase64 and imageDetails are stored independently; the constructor fills them from its
     * base64 and imageDetails arguments.
     */
    private String imageBase64;
    private String imEI;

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

    /**
     * These four expense fields are set only through their setters, never by the constructor.
     */
    private String planStlOfExp;
    private String actStlOfExp;
    private String actExpenses;
    private String planExpenses;
    /**
     * Not a constructor parameter, so it is null until setCreatedByID runs.
     */
    private String createdByID;

    public String getCreatedByID() {
        return createdByID;
    }

    public void setCreatedByID(String createdByID) {
        this.createdByID = createdByID;
    }

    private String depoCode;

    public String getDepoCode() {
        return depoCode;
    }

    public void setDepoCode(String depoCode) {
        this.depoCode = depoCode;
    }
    /**
     * Filled by the constructor from its tenth argument, the one after terrId.
     */
    private String division;

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }
}
