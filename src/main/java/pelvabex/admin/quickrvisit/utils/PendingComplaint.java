/*
 * A plain data holder for one complaint record: every value is a String, filled in by position
 * through the single constructor and then read or replaced through one getter and setter pair per
 * field. Nothing here validates, converts or links values, so empty, null or malformed text passes
 * straight through. The fields are package-private, so other classes in this package can read or
 * write them directly without going through the accessors.
 */
package pelvabex.admin.quickrvisit.utils;

/**
 * Neither equals nor hashCode is overridden, so two instances holding identical text still compare
 * unequal and hash differently, and collections treat each instance as distinct.
 */
public class PendingComplaint {

    /**
     * Form values, one per field, with names starting in upper case; the quantities and dates
     * among them are kept as raw text, and this class never parses them as numbers or dates.
     */
    String ImeiNo, Division, DealerName, DealerCode, ReceivedBy, ColorSpace, MessageMode,
            SiteVisited, VisitDate, VisitPerson, CompOwnerShipId, CompOwnerShipType, CompCategoryId,
            RedressalForm, CompCategoryType, IssueType, VehicleNo, Surface, SurfacePrep, AppDetails,
            PaintType, ThinnerUsed, ThinnerName, WeatherInfo, MiscellaneousProp, SKU, BatchNo,
            MFDDate, TotalQtyDelived, DamagedQty, WetSample, CompDetails, SupportingInfo;
    /**
     * Stored from the constructor's first parameter, id, and kept separate from complaintId;
     * nothing here ties the two together or checks that either is set.
     */
    String Id;
    String urlTxt;
    /**
     * Held exactly as given; this class never parses it, so its format is whatever the code that
     * set it produced.
     */
    String serverResponce;
    String complaintId;
    /**
     * A String rather than a boolean, so any text is accepted and comparisons against it are left
     * to callers; null is also possible, since the constructor does not default it.
     */
    String isSend;
    /**
     * Both timestamps are plain text and are never refreshed automatically: calling any other
     * setter leaves updateDate unchanged, so an edit shows up here only if setUpdateDate is called
     * as well.
     */
    String insertDate;
    String updateDate;
    /**
     * These four come last in the constructor's parameter list, after updateDate.
     */
    String applicationTool, pumpRatio, nozzelSize, properties;

    /**
     * Takes 44 String parameters, so the compiler cannot catch two arguments given in the wrong
     * order; for example, swapping insertDate and updateDate compiles and silently stores each in
     * the other's field. The order also differs from the field declarations: id, urlTxt and
     * serverResponce come first, then the form values, then complaintId, isSend and the two dates,
     * then the four application fields.
     */
    public PendingComplaint(String id, String urlTxt, String serverResponce,
                            String ImeiNo, String Division, String DealerName, String DealerCode, String ReceivedBy, String ColorSpace, String MessageMode,
                            String SiteVisited, String VisitDate, String VisitPerson, String CompOwnerShipId, String CompOwnerShipType, String CompCategoryId,
                            String RedressalForm, String CompCategoryType, String IssueType, String VehicleNo, String Surface, String SurfacePrep, String AppDetails,
                            String PaintType, String ThinnerUsed, String ThinnerName, String WeatherInfo, String MiscellaneousProp, String SKU, String BatchNo,
                            String MFDDate, String TotalQtyDelived, String DamagedQty, String WetSample, String CompDetails, String SupportingInfo,
                            String complaintId, String isSend, String insertDate, String updateDate,
                            String applicationTool, String pumpRatio, String nozzelSize, String properties) {
        this.Id = id;
        this.urlTxt = urlTxt;
        this.serverResponce = serverResponce;

        // Each parameter here has the same name as its field, so the this qualifier is what makes
        // these assignments reach the fields; written as ImeiNo = ImeiNo, the parameter would be
        // assigned to itself and the field would stay null.
        this.ImeiNo = ImeiNo;
        this.Division = Division;
        this.DealerName = DealerName;
        this.DealerCode = DealerCode;
        this.ReceivedBy = ReceivedBy;
        this.ColorSpace = ColorSpace;
        this.MessageMode = MessageMode;
        this.SiteVisited = SiteVisited;
        this.VisitDate = VisitDate;
        this.VisitPerson = VisitPerson;

        this.CompOwnerShipId = CompOwnerShipId;
        this.CompOwnerShipType = CompOwnerShipType;
        this.CompCategoryId = CompCategoryId;
        this.RedressalForm = RedressalForm;
        this.CompCategoryType = CompCategoryType;
        this.IssueType = IssueType;
        this.VehicleNo = VehicleNo;

        this.Surface = Surface;
        this.SurfacePrep = SurfacePrep;
        this.AppDetails = AppDetails;
        this.PaintType = PaintType;
        this.ThinnerUsed = ThinnerUsed;
        this.ThinnerName = ThinnerName;
        this.WeatherInfo = WeatherInfo;
        this.MiscellaneousProp = MiscellaneousProp;

        this.SKU = SKU;
        this.BatchNo = BatchNo;
        this.MFDDate = MFDDate;
        this.TotalQtyDelived = TotalQtyDelived;
        this.DamagedQty = DamagedQty;
        this.WetSample = WetSample;
        this.CompDetails = CompDetails;
        this.SupportingInfo = SupportingInfo;
        this.complaintId = complaintId;
        this.isSend = isSend;
        this.insertDate = insertDate;
        this.updateDate = updateDate;

        this.applicationTool = applicationTool;
        this.pumpRatio = pumpRatio;
        this.nozzelSize = nozzelSize;
        this.properties = properties;

    }

    /**
     * Accessors hand back and store the reference as is; because String is immutable, sharing it
     * with callers cannot let them change the stored value.
     */
    public String getApplicationTool() {
        return applicationTool;
    }

    public void setApplicationTool(String applicationTool) {
        this.applicationTool = applicationTool;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getNozzelSize() {
        return nozzelSize;
    }

    public void setNozzelSize(String nozzelSize) {
        this.nozzelSize = nozzelSize;
    }

    public String getPumpRatio() {
        return pumpRatio;
    }

    public void setPumpRatio(String pumpRatio) {
        this.pumpRatio = pumpRatio;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        // The parameter is lower case and the field upper case, so no this qualifier is needed;
        // renaming the parameter to Id would turn this into a self-assignment that leaves the
        // field unchanged.
        Id = id;
    }

    public String getUrlTxt() {
        return urlTxt;
    }

    public void setUrlTxt(String urlTxt) {
        this.urlTxt = urlTxt;
    }

    public String getServerResponce() {
        return serverResponce;
    }

    public void setServerResponce(String serverResponce) {
        this.serverResponce = serverResponce;
    }

    public String getImeiNo() {
        return ImeiNo;
    }

    public void setImeiNo(String imeiNo) {
        ImeiNo = imeiNo;
    }

    public String getDivision() {
        return Division;
    }

    public void setDivision(String division) {
        Division = division;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getDealerCode() {
        return DealerCode;
    }

    public void setDealerCode(String dealerCode) {
        DealerCode = dealerCode;
    }

    public String getReceivedBy() {
        return ReceivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        ReceivedBy = receivedBy;
    }

    public String getColorSpace() {
        return ColorSpace;
    }

    public void setColorSpace(String colorSpace) {
        ColorSpace = colorSpace;
    }

    public String getMessageMode() {
        return MessageMode;
    }

    public void setMessageMode(String messageMode) {
        MessageMode = messageMode;
    }

    public String getSiteVisited() {
        return SiteVisited;
    }

    public void setSiteVisited(String siteVisited) {
        SiteVisited = siteVisited;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public String getVisitPerson() {
        return VisitPerson;
    }

    public void setVisitPerson(String visitPerson) {
        VisitPerson = visitPerson;
    }

    public String getCompOwnerShipId() {
        return CompOwnerShipId;
    }

    public void setCompOwnerShipId(String compOwnerShipId) {
        CompOwnerShipId = compOwnerShipId;
    }

    public String getCompOwnerShipType() {
        return CompOwnerShipType;
    }

    public void setCompOwnerShipType(String compOwnerShipType) {
        CompOwnerShipType = compOwnerShipType;
    }

    public String getCompCategoryId() {
        return CompCategoryId;
    }

    public void setCompCategoryId(String compCategoryId) {
        CompCategoryId = compCategoryId;
    }

    public String getRedressalForm() {
        return RedressalForm;
    }

    public void setRedressalForm(String redressalForm) {
        RedressalForm = redressalForm;
    }

    public String getCompCategoryType() {
        return CompCategoryType;
    }

    public void setCompCategoryType(String compCategoryType) {
        CompCategoryType = compCategoryType;
    }

    public String getIssueType() {
        return IssueType;
    }

    public void setIssueType(String issueType) {
        IssueType = issueType;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getSurface() {
        return Surface;
    }

    public void setSurface(String surface) {
        Surface = surface;
    }

    public String getSurfacePrep() {
        return SurfacePrep;
    }

    public void setSurfacePrep(String surfacePrep) {
        SurfacePrep = surfacePrep;
    }

    public String getAppDetails() {
        return AppDetails;
    }

    public void setAppDetails(String appDetails) {
        AppDetails = appDetails;
    }

    public String getPaintType() {
        return PaintType;
    }

    public void setPaintType(String paintType) {
        PaintType = paintType;
    }

    public String getThinnerUsed() {
        return ThinnerUsed;
    }

    public void setThinnerUsed(String thinnerUsed) {
        ThinnerUsed = thinnerUsed;
    }

    public String getThinnerName() {
        return ThinnerName;
    }

    public void setThinnerName(String thinnerName) {
        ThinnerName = thinnerName;
    }

    public String getWeatherInfo() {
        return WeatherInfo;
    }

    public void setWeatherInfo(String weatherInfo) {
        WeatherInfo = weatherInfo;
    }

    public String getMiscellaneousProp() {
        return MiscellaneousProp;
    }

    public void setMiscellaneousProp(String miscellaneousProp) {
        MiscellaneousProp = miscellaneousProp;
    }

    public String getSKU() {
        return SKU;
    }

    /**
     * Here the parameter shares the field's name, so this.SKU is required; dropping the qualifier
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    /**
     * Comes back exactly as stored, in whatever format the constructor or setter received.
     */
    public String getMFDDate() {
        return MFDDate;
    }

    public void setMFDDate(String MFDDate) {
        this.MFDDate = MFDDate;
    }

    /**
     * Returned as text; a caller doing arithmetic must parse it and handle text that is empty or
     * not a number, and nothing here compares it with DamagedQty.
     */
    public String getTotalQtyDelived() {
        return TotalQtyDelived;
    }

    public void setTotalQtyDelived(String totalQtyDelived) {
        TotalQtyDelived = totalQtyDelived;
    }

    public String getDamagedQty() {
        return DamagedQty;
    }

    public void setDamagedQty(String damagedQty) {
        DamagedQty = damagedQty;
    }

    public String getWetSample() {
        return WetSample;
    }

    public void setWetSample(String wetSample) {
        WetSample = wetSample;
    }

    public String getCompDetails() {
        return CompDetails;
    }

    public void setCompDetails(String compDetails) {
        CompDetails = compDetails;
    }

    public String getSupportingInfo() {
        return SupportingInfo;
    }

    public void setSupportingInfo(String supportingInfo) {
        SupportingInfo = supportingInfo;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    /**
     * Returns the raw send flag text, not a parsed boolean; a null is returned as null.
     */
    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Only this setter changes updateDate, and it stores the given text rather than recording the
     * current time itself.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

}
