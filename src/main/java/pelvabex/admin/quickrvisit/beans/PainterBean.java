/*
 * Holds one painter record: identity, registration and birth details, mobile number, location ids,
 * names and depot code, String status flags and several image forms, with a getter and setter per
 * field. The image can be held at once as an Android Bitmap, a Base64 String, a path and a URL.
 * Each of these is set on its own, and none is derived from another. checked and selectedType
 * start at false and 0 and change only through their setters or, for selectedType, direct package
 * access.
 */
package pelvabex.admin.quickrvisit.beans;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PainterBean implements Serializable {

    /**
     * name is a separate field from painterName; setting one leaves the other unchanged.
     */
    private String name, painterID, regDT, imEI, division, createdBy, createdByID;
    private String zoneID, regionID, depoID, terrID, zoneName, regionName, depoName, depoCode;
    /**
     * painterDOB and painterMobile are Strings stored as given, with no format check. The status
     * flags here are Strings that stay null until set.
     */
    private String terrName, painterName, painterMobile, painterDOB, isDelete, isSync, isUpdate, isSend;
    private String category;
    /**
     * selectedType has package access, so classes in this package can change it without calling
     * setSelectedType.
     */
    int selectedType;
    /**
     * setImageBitmap stores the reference it is given, so later changes to that Bitmap are seen
     * through getImageBitmap.
     */
    private Bitmap imageBitmap;
    private String imagePathBase64, imagePath;
    /**
     * painterIDCount is an int starting at 0 and is not tied to painterID anywhere in this class.
     */
    private int painterIDCount;
    private boolean checked;
    private String imageURl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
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
     * The accessor for imEI is named isImEI, not getImEI, though it returns the stored String like
     * the other getters.
     */
    public String isImEI() {
        return imEI;
    }

    public void setImEI(String imEI) {
        this.imEI = imEI;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    /**
     * imagePathBase64 is stored as received; nothing here encodes or decodes it.
     */
    public String getImagePathBase64() {
        return imagePathBase64;
    }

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

    /**
     * Returns false until setChecked(true) is called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * imageURl is independent of imagePath and imagePathBase64; none of the image setters clears
     * or fills the others.
     */
    public String getImageURl() {
        return imageURl;
    }

    public void setImageURl(String imageURl) {
        this.imageURl = imageURl;
    }
}
