/*
 * Holds one row of painter registration data, plus a label, an optional count and a selection
 * type, as a Serializable object. Every instance starts from one of the two constructors. They
 * fill the name, the selection type, the zone, region and depot names, and the territory ID. All
 * other fields stay at their Java defaults (null, false or 0) until a setter runs. Getters and
 * setters only store and return values, with no checks or conversion, so status flags, dates and
 * IDs are plain strings in whatever form the caller wrote.
 */
package pelvabex.admin.quickrvisit.beans;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Declaring constructors removes Java's implicit no-argument one, so any code that creates this
 * class must supply the six or seven constructor values.
 */
public class PainterBeanRegistrationDetail implements Serializable {

    /**
     * Label set by both constructors and returned unchanged by getName.
     */
    private String name;
    private String count;
    private String painterName;
    private String painterMobile;
    private String painterDOB;
    /**
     * Starts false on every new instance, since neither constructor sets it.
     */
    private boolean checked;
    private String imagePathBase64;
    private Bitmap imageBitmap;
    private String createdBy;
    private String createdByID;
    private String imagePath;
    private String terrName;
    /**
     * isDelete, isSync, isUpdate and isSend are strings, not booleans, so tests against them
     * compare text, and a flag that was never set reads as null rather than false.
     */
    private String isDelete;
    private String isSync;
    private String isUpdate;
    private String regDT;
    private String zoneID;
    private String regionID;
    private String depoID;
    private String terrID;
    private String zoneName;
    private String regionName;
    private String depoName;
    private String depoCode;
    private String imageURl;
    private String category;
    private String isSend;
    private String painterID;
    private String division;
    private String imEI;
    /**
     * Primitive int, so it reads 0 until setPainterIDCount is called; the String painterID above
     * is stored separately and is not derived from it.
     */
    private int painterIDCount;
    /**
     * Has no access modifier, so it is package-private: classes in this package can read or write
     * it directly as well as through getSelectedType and setSelectedType.
     */
    int selectedType;

    /**
     * Copies its arguments into name, selectedType, zoneName, regionName, depoName and terrID, and
     * leaves count null. territoryID goes to terrID, not terrName, so getTerrName stays null.
     * Example: new PainterBeanRegistrationDetail("A", 1, "Z", "R", "D", "T9") gives getTerrID()
     * "T9", getSelectedType() 1 and getCount() null.
     */
    public PainterBeanRegistrationDetail(String name, int selectionListType,String zoneName, String regionName,
                                   String depoName, String territoryID) {
        this.name = name;
        this.zoneName = zoneName;
        this.regionName =regionName;
        this.depoName = depoName;
        this.terrID =territoryID;
        this.selectedType = selectionListType;
    }

    /**
     * Same as the six-argument form but also stores count. The count String sits second, before
     * the int selection type, which is what tells the two overloads apart when called.
     */
    public PainterBeanRegistrationDetail(String name,String count, int selectionListType,String zoneName, String regionName,
                                   String depoName, String territoryID) {
        this.name = name;
        this.zoneName = zoneName;
        this.regionName =regionName;
        this.depoName = depoName;
        this.terrID =territoryID;
        this.selectedType = selectionListType;
        this.count = count;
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
     * Returns the imEI string unchanged; despite the is prefix, this is the String getter paired
     * with setImEI.
     */
    public String isImEI() {
        return imEI;
    }

    public void setImEI(String imEI) {
        this.imEI = imEI;
    }

    /**
     * Returns the same Bitmap reference that was set; the assignment in the setter does not copy
     * it.
     */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    /**
     * imagePathBase64, imagePath and imageURl are three independent fields; setting one does not
     * fill or clear the others.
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

    /**
     * Returns 0 on a new instance, because neither constructor sets this int.
     */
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

    /**
     * count is text, so any numeric use needs parsing by the caller. It is null when the
     * six-argument constructor was used and setCount was never called.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
