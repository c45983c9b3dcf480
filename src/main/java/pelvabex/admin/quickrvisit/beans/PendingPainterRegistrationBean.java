/*
 * Holds one pending painter registration as a serializable value object. It stores painter
 * identity and contact details, registration and birth dates, and location from division and zone
 * down to territory as both IDs and names. It also keeps the creator, the imEI value, an image
 * string, a category and string status flags. The constructor takes 23 values in a fixed order and
 * stores them directly; isSend and painterIDCount are not among them and start as null and 0.
 * Accessors only read and write fields, with no validation or conversion.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

public class PendingPainterRegistrationBean implements Serializable {

    /**
     * Every identity, location and date value is a String, including regDT and painterDOB, so no
     * date format is enforced here.
     */
    private String painterID, regDT, division, zoneID, regionID, depoID, terrID, zoneName, regionName, depoName, terrName,
            painterName, painterMobile, painterDOB, createdBy, createdByID, imEI, depoCode;
    /**
     * isDelete, isSync and isUpdate are filled by the constructor; isSend is not and stays null
     * until setIsSend is called.
     */
    private String isDelete,isSync,isSend,isUpdate,imageBase64,category;
    /**
     * painterIDCount is not a constructor argument, so it reads 0 until setPainterIDCount is
     * called.
     */
    private int painterIDCount;

    /**
     * All 23 parameters are Strings, so the compiler cannot catch two swapped arguments. isSync
     * comes before isDelete and isUpdate in this list, which differs from the order the fields are
     * declared in.
     */
    public PendingPainterRegistrationBean (String painterID, String regDT, String division, String zoneID, String regionID, String depoID,
                                           String terrID, String zoneName, String regionName, String depoName, String terrName, String painterName,
                                           String painterMobile, String painterDOB, String createdBy, String createdByID, String isSync,
                                           String isDelete, String isUpdate, String imEI, String depoCode, String imgBase64, String category) {
        this.painterID    = painterID;
        this.regDT        = regDT;
        this.division     = division;
        this.zoneID       = zoneID;
        this.regionID     = regionID;
        this.depoID       = depoID;
        this.terrID       = terrID;
        this.zoneName     = zoneName;
        this.regionName   = regionName;
        this.depoName     = depoName;
        this.terrName     = terrName;
        this.painterName  = painterName;
        this.painterMobile = painterMobile;
        this.painterDOB   = painterDOB;
        this.createdBy    = createdBy;
        this.createdByID  = createdByID;
        this.isSync       = isSync;
        this.isDelete     = isDelete;
        this.isUpdate     = isUpdate;
        this.imEI         = imEI;
        this.depoCode     = depoCode;
        // The parameter imgBase64 is stored in the field imageBase64, which is read back through
        // getImageBase64.
        this.imageBase64 = imgBase64;
        // category is the last positional argument and the only field that is declared next to the
        // flags rather than with the location data.
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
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

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getPainterID() {
        return painterID;
    }

    public void setPainterID(String painterID) {
        this.painterID = painterID;
    }

    public String getRegDT() {
        return regDT;
    }

    public void setRegDT(String regDT) {
        this.regDT = regDT;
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

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getDepoID() {
        return depoID;
    }

    public void setDepoID(String depoID) {
        this.depoID = depoID;
    }

    public String getTerrID() {
        return terrID;
    }

    public void setTerrID(String terrID) {
        this.terrID = terrID;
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

    public String getPainterName() {
        return painterName;
    }

    public void setPainterName(String painterName) {
        this.painterName = painterName;
    }

    public String getPainterMobile() {
        return painterMobile;
    }

    public void setPainterMobile(String painterMobile) {
        this.painterMobile = painterMobile;
    }

    public String getPainterDOB() {
        return painterDOB;
    }

    public void setPainterDOB(String painterDOB) {
        this.painterDOB = painterDOB;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByID() {
        return createdByID;
    }

    public void setCreatedByID(String createdByID) {
        this.createdByID = createdByID;
    }

    /**
     * Reads imEI; the accessor uses an is prefix rather than get although it returns a String, so
     * code that locates getters by name must call isImEI.
     */
    public String isImEI() {
        return imEI;
    }

    public void setImEI(String imEI) {
        this.imEI = imEI;
    }

    public String getDepoCode() {
        return depoCode;
    }

    public void setDepoCode(String depoCode) {
        this.depoCode = depoCode;
    }

    /**
     * Returns 0 unless setPainterIDCount has stored a value, because the constructor leaves this
     * field unset.
     */
    public int getPainterIDCount() {
        return painterIDCount;
    }

    public void setPainterIDCount(int painterIDCount) {
        this.painterIDCount = painterIDCount;
    }

}
