/*
 * Holds one complaint record as 45 text fields. They run from its number, date, dealer and product
 * batch details, through delivered and damaged quantities, site-visit and surface-application
 * details and quality-investigation findings, to corrective and preventive actions, forwarding,
 * status, department and category. The single constructor takes all 45 values in the order the
 * fields are declared. Each field has a getter that returns it and a setter that replaces it, with
 * no parsing or defaults. Field names begin with a capital letter and have package access, so code
 * in this package can also reach them directly.
 */
package pelvabex.admin.quickrvisit.utils;

/**
 * Only the 45-argument constructor is declared, so Java supplies no no-argument constructor; every
 * instance must receive all values, and nulls are stored as given.
 */
public class ComplaintSync {

    /**
     * id and ComplaintNumber are separate text values; nothing here ties one to the other or
     * checks that either is unique.
     */
    String id;
    String ComplaintNumber;
    /**
     * ComplaintDate, MFDDate and VisitDate are free text with no enforced format. Any parsing,
     * comparison or age calculation is left to the caller, and sorting them as strings matches
     * date order only for a zero-padded, year-first format.
     */
    String ComplaintDate;
    String BusinessArea;
    String DealerCode;
    String ColorSpace;
    String MessageMode;
    /**
     * CompDepartTypeId and CompOwnerShipId are ids held as text, so leading zeros are kept and
     * numeric ordering needs parsing first.
     */
    String CompDepartTypeId;
    String CompOwnerShipId;
    String IssueType;
    String SKU;
    String BatchNo;
    String MFDDate;
    /**
     * TotalQtyDelived and DamagedQty are text as well. Nothing keeps DamagedQty within
     * TotalQtyDelived or even numeric, so code doing arithmetic must parse both and handle a
     * failed parse.
     */
    String TotalQtyDelived;
    String DamagedQty;
    String WetSample;
    String VehicleNo;
    String CompNature;
    String SupportingInfo;
    String SiteVisited;
    String VisitDate;
    String VisitPerson;
    String ReceivedBy;
    String Surface;
    String SurfacePrep;
    String AppDetails;
    String ThinnerUsed;
    String PerThinner;
    String AirCondition;
    String AirQuality;
    String CreatedBy;
    String ForwardedTo;
    String CompStatus;
    String RedressalId;
    String ImeiNoForwardTo;
    /**
     * UploadImage is a plain String; this class neither encodes nor decodes it.
     */
    String UploadImage;
    String ImeiNoEnteredBy;
    String InvestigationResbyQC;
    String RootCause;
    String RecomendQC;
    String CorrectiveAction;
    String PreventAction;
    String DepartmentRes;
    String Department;
    String Category;

    /**
     * All 45 parameters are Strings, so two swapped arguments still compile and silently land in
     * each other's fields. When adding or removing a field, count positions at every call site.
     */
    public ComplaintSync(String id, String ComplaintNumber, String ComplaintDate, String BusinessArea, String DealerCode, String ColorSpace, String MessageMode, String CompDepartTypeId, String CompOwnerShipId, String IssueType, String SKU, String BatchNo, String MFDDate, String TotalQtyDelived, String DamagedQty, String WetSample, String VehicleNo, String CompNature, String SupportingInfo, String SiteVisited, String VisitDate, String VisitPerson, String ReceivedBy, String Surface, String SurfacePrep, String AppDetails, String ThinnerUsed, String PerThinner, String AirCondition, String AirQuality, String CreatedBy, String ForwardedTo, String CompStatus, String RedressalId, String ImeiNoForwardTo, String UploadImage, String ImeiNoEnteredBy, String InvestigationResbyQC, String RootCause, String RecomendQC, String CorrectiveAction, String PreventAction, String DepartmentRes, String Department, String Category) {
        // Each parameter shadows the field of the same name, which is why the this. prefix is
        // required. Without it, the parameter would be assigned to itself and the field would stay
        // null.
        this.id = id;
        this.ComplaintNumber = ComplaintNumber;
        this.ComplaintDate = ComplaintDate;
        this.BusinessArea = BusinessArea;
        this.DealerCode = DealerCode;
        this.ColorSpace = ColorSpace;
        this.MessageMode = MessageMode;
        this.CompDepartTypeId = CompDepartTypeId;
        this.CompOwnerShipId = CompOwnerShipId;
        this.IssueType = IssueType;
        this.SKU = SKU;
        this.BatchNo = BatchNo;
        this.MFDDate = MFDDate;
        this.TotalQtyDelived = TotalQtyDelived;
        this.DamagedQty = DamagedQty;
        this.WetSample = WetSample;
        this.VehicleNo = VehicleNo;
        this.CompNature = CompNature;
        this.SupportingInfo = SupportingInfo;
        this.SiteVisited = SiteVisited;
        this.VisitDate = VisitDate;
        this.VisitPerson = VisitPerson;
        this.ReceivedBy = ReceivedBy;
        this.Surface = Surface;
        this.SurfacePrep = SurfacePrep;
        this.AppDetails = AppDetails;
        this.ThinnerUsed = ThinnerUsed;
        this.PerThinner = PerThinner;
        this.AirCondition = AirCondition;
        this.AirQuality = AirQuality;
        this.CreatedBy = CreatedBy;
        this.ForwardedTo = ForwardedTo;
        this.CompStatus = CompStatus;
        this.RedressalId = RedressalId;
        this.ImeiNoForwardTo = ImeiNoForwardTo;
        this.UploadImage = UploadImage;
        this.ImeiNoEnteredBy = ImeiNoEnteredBy;
        this.InvestigationResbyQC = InvestigationResbyQC;
        this.RootCause = RootCause;
        this.RecomendQC = RecomendQC;
        this.CorrectiveAction = CorrectiveAction;
        this.PreventAction = PreventAction;
        this.DepartmentRes = DepartmentRes;
        this.Department = Department;
        this.Category = Category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComplaintNumber() {
        return ComplaintNumber;
    }

    /**
     * Setters use the same shadowing, so the this. prefix is what makes each one write the field
     * rather than its own parameter.
     */
    public void setComplaintNumber(String ComplaintNumber) {
        this.ComplaintNumber = ComplaintNumber;
    }

    public String getComplaintDate() {
        return ComplaintDate;
    }

    public void setComplaintDate(String ComplaintDate) {
        this.ComplaintDate = ComplaintDate;
    }

    public String getBusinessArea() {
        return BusinessArea;
    }

    public void setBusinessArea(String BusinessArea) {
        this.BusinessArea = BusinessArea;
    }

    public String getDealerCode() {
        return DealerCode;
    }

    public void setDealerCode(String DealerCode) {
        this.DealerCode = DealerCode;
    }

    public String getColorSpace() {
        return ColorSpace;
    }

    public void setColorSpace(String ColorSpace) {
        this.ColorSpace = ColorSpace;
    }

    public String getMessageMode() {
        return MessageMode;
    }

    public void setMessageMode(String MessageMode) {
        this.MessageMode = MessageMode;
    }

    public String getCompDepartTypeId() {
        return CompDepartTypeId;
    }

    public void setCompDepartTypeId(String CompDepartTypeId) {
        this.CompDepartTypeId = CompDepartTypeId;
    }

    public String getCompOwnerShipId() {
        return CompOwnerShipId;
    }

    public void setCompOwnerShipId(String CompOwnerShipId) {
        this.CompOwnerShipId = CompOwnerShipId;
    }

    public String getIssueType() {
        return IssueType;
    }

    public void setIssueType(String IssueType) {
        this.IssueType = IssueType;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String BatchNo) {
        this.BatchNo = BatchNo;
    }

    public String getMFDDate() {
        return MFDDate;
    }

    public void setMFDDate(String MFDDate) {
        this.MFDDate = MFDDate;
    }

    public String getTotalQtyDelived() {
        return TotalQtyDelived;
    }

    public void setTotalQtyDelived(String TotalQtyDelived) {
        this.TotalQtyDelived = TotalQtyDelived;
    }

    public String getDamagedQty() {
        return DamagedQty;
    }

    public void setDamagedQty(String DamagedQty) {
        this.DamagedQty = DamagedQty;
    }

    public String getWetSample() {
        return WetSample;
    }

    public void setWetSample(String WetSample) {
        this.WetSample = WetSample;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public String getCompNature() {
        return CompNature;
    }

    public void setCompNature(String CompNature) {
        this.CompNature = CompNature;
    }

    public String getSupportingInfo() {
        return SupportingInfo;
    }

    public void setSupportingInfo(String SupportingInfo) {
        this.SupportingInfo = SupportingInfo;
    }

    /**
     * SiteVisited, VisitDate and VisitPerson are independent: setting SiteVisited neither clears
     * nor requires the visit date or person.
     */
    public String getSiteVisited() {
        return SiteVisited;
    }

    public void setSiteVisited(String SiteVisited) {
        this.SiteVisited = SiteVisited;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String VisitDate) {
        this.VisitDate = VisitDate;
    }

    public String getVisitPerson() {
        return VisitPerson;
    }

    public void setVisitPerson(String VisitPerson) {
        this.VisitPerson = VisitPerson;
    }

    public String getReceivedBy() {
        return ReceivedBy;
    }

    public void setReceivedBy(String ReceivedBy) {
        this.ReceivedBy = ReceivedBy;
    }

    public String getSurface() {
        return Surface;
    }

    public void setSurface(String Surface) {
        this.Surface = Surface;
    }

    public String getSurfacePrep() {
        return SurfacePrep;
    }

    public void setSurfacePrep(String SurfacePrep) {
        this.SurfacePrep = SurfacePrep;
    }

    public String getAppDetails() {
        return AppDetails;
    }

    public void setAppDetails(String AppDetails) {
        this.AppDetails = AppDetails;
    }

    public String getThinnerUsed() {
        return ThinnerUsed;
    }

    public void setThinnerUsed(String ThinnerUsed) {
        this.ThinnerUsed = ThinnerUsed;
    }

    public String getPerThinner() {
        return PerThinner;
    }

    public void setPerThinner(String PerThinner) {
        this.PerThinner = PerThinner;
    }

    public String getAirCondition() {
        return AirCondition;
    }

    public void setAirCondition(String AirCondition) {
        this.AirCondition = AirCondition;
    }

    public String getAirQuality() {
        return AirQuality;
    }

    public void setAirQuality(String AirQuality) {
        this.AirQuality = AirQuality;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getForwardedTo() {
        return ForwardedTo;
    }

    public void setForwardedTo(String ForwardedTo) {
        this.ForwardedTo = ForwardedTo;
    }

    /**
     * CompStatus is free text with no list of allowed values here, so a comparison against a
     * status must match its exact spelling and case.
     */
    public String getCompStatus() {
        return CompStatus;
    }

    public void setCompStatus(String CompStatus) {
        this.CompStatus = CompStatus;
    }

    public String getRedressalId() {
        return RedressalId;
    }

    public void setRedressalId(String RedressalId) {
        this.RedressalId = RedressalId;
    }

    public String getImeiNoForwardTo() {
        return ImeiNoForwardTo;
    }

    public void setImeiNoForwardTo(String ImeiNoForwardTo) {
        this.ImeiNoForwardTo = ImeiNoForwardTo;
    }

    public String getUploadImage() {
        return UploadImage;
    }

    public void setUploadImage(String UploadImage) {
        this.UploadImage = UploadImage;
    }

    public String getImeiNoEnteredBy() {
        return ImeiNoEnteredBy;
    }

    public void setImeiNoEnteredBy(String ImeiNoEnteredBy) {
        this.ImeiNoEnteredBy = ImeiNoEnteredBy;
    }

    /**
     * The investigation, root-cause, recommendation and corrective and preventive action texts are
     * stored and returned exactly as given, with no length limit or trimming.
     */
    public String getInvestigationResbyQC() {
        return InvestigationResbyQC;
    }

    public void setInvestigationResbyQC(String InvestigationResbyQC) {
        this.InvestigationResbyQC = InvestigationResbyQC;
    }

    public String getRootCause() {
        return RootCause;
    }

    public void setRootCause(String RootCause) {
        this.RootCause = RootCause;
    }

    public String getRecomendQC() {
        return RecomendQC;
    }

    public void setRecomendQC(String RecomendQC) {
        this.RecomendQC = RecomendQC;
    }

    public String getCorrectiveAction() {
        return CorrectiveAction;
    }

    public void setCorrectiveAction(String CorrectiveAction) {
        this.CorrectiveAction = CorrectiveAction;
    }

    public String getPreventAction() {
        return PreventAction;
    }

    public void setPreventAction(String PreventAction) {
        this.PreventAction = PreventAction;
    }

    public String getDepartmentRes() {
        return DepartmentRes;
    }

    public void setDepartmentRes(String DepartmentRes) {
        this.DepartmentRes = DepartmentRes;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String Department) {
        this.Department = Department;
    }

    /**
     * Like every accessor here, getCategory returns the stored reference itself, so a null passed
     * to the constructor or setter comes back as null to the caller.
     */
    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }
}
