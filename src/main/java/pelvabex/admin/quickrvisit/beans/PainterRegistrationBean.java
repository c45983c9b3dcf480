/*
 * Holds one painter's registration record as a Serializable object: personal details, creator,
 * image data, location names and IDs, status flags, and device and date text. It has only Java's
 * implicit no-argument constructor, so every field begins null, false or 0 and is filled through
 * setters. Several values have two separately stored fields under near-identical names, such as
 * painterID and painterId, so a value written through one accessor is not seen through the other.
 */
package pelvabex.admin.quickrvisit.beans;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PainterRegistrationBean implements Serializable {

    private String painterName;
    private String painterMobile;
    private String painterDOB;
    /**
     * The only boolean field; it reads false until setChecked(true) is called.
     */
    private boolean checked;
    private String imagePathBase64;
    private Bitmap imageBitmap;
    private String createdBy;
    private String createdByID;
    private String imagePath;
    private String zoneName;
    private String regionName;
    private String depoName;
    private String terrName;
    /**
     * Status flags are strings, so an unset flag is null rather than false, and tests must compare
     * text.
     */
    private String isDelete;
    private String isSync;
    private String isUpdate;
    private String regDT;
    private String zoneID;
    private String regionID;
    private String depoID;
    private String terrID;
    private String depoCode;
    private String imageURl;
    private String category;
    private String isSend;
    private String painterID;
    private String division;
    private String imEI;
    /**
     * depotCode, regionId, territory, mobNo, dOB, painterId and imeiNo are distinct from the
     * similarly named fields above, and each keeps its own value. For example, after
     * setPainterID("P1") and setPainterId("P2"), getPainterID() returns "P1" and getPainterId()
     * returns "P2".
     */
    private String depotCode;
    private String regionId;
    private String territory;
    private String mobNo;
    private String dOB;
    private String painterId;
    private String imeiNo;
    /**
     * Primitive int, so it reads 0 until set, unlike the String ID fields, which read null.
     */
    private int painterIDCount;
    /**
     * registrationDate and regDT are separate strings; setting one leaves the other unchanged.
     */
    private String registrationDate;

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

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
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
     * Returns the imEI string. It and getImEI further down read the same field, and setImEI is the
     * only setter for it.
     */
    public String isImEI() {
        return imEI;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Stores the given Bitmap reference as is; the getter returns that same object.
     */
    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public String getImagePathBase64() {
        return imagePathBase64;
    }

    /**
     * imagePathBase64, imagePath and imageURl are independent; setting one does not fill or clear
     * the others.
     */
    public void setImagePathBase64(String imagePathBase64) {
        this.imagePathBase64 = imagePathBase64;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDepoCode() {
        return depoCode;
    }

    public void setDepoCode(String depoCode) {
        this.depoCode = depoCode;
    }

    public int getPainterIDCount() {
        return painterIDCount;
    }

    public void setPainterIDCount(int painterIDCount) {
        this.painterIDCount = painterIDCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getImageURl() {
        return imageURl;
    }

    public void setImageURl(String imageURl) {
        this.imageURl = imageURl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The lowercase d after get matches the field name dOB. This reads the dOB field, not
     * painterDOB.
     */
    public String getdOB() {
        return dOB;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getMobNo() {
        return mobNo;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public String getPainterId() {
        return painterId;
    }

    public void setPainterId(String painterId) {
        this.painterId = painterId;
    }

    /**
     * imeiNo has its own getter and setter and is not tied to imEI.
     */
    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    /**
     * A second getter for imEI, returning the same value as isImEI.
     */
    public String getImEI() {
        return imEI;
    }

    public void setImEI(String imEI) {
        this.imEI = imEI;
    }


}
