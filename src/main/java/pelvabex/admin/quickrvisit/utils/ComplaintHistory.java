/*
 * Holds one history entry for a complaint as 21 text values covering ownership, category,
 * department, who updated it and when, forwarding, compensation, site-visit details, remarks and
 * status. The only constructor takes all 21 values by position. Each value has a getter that
 * returns it unchanged and a setter that replaces it, with no parsing, checks or defaults. The
 * fields have package access, so other classes in this package can read or write them directly
 * without going through the accessors.
 */
package pelvabex.admin.quickrvisit.utils;

/**
 * Every value, including dates, ids and the compensation amount, is a String, so any date
 * arithmetic or number handling has to parse the text first.
 */
public class ComplaintHistory {

    String id;
    String complaintId;
    String complaintNumber;
    String compOwnerShipId;
    String compCategory;
    String departmentId;
    String department;
    String updateDate;
    String updatedBy;
    String issueType;
    String forwardTo;
    /**
     * compensationVal is declared here, before compJustified and compensation, but the constructor
     * takes it after both; see the constructor before relying on declaration order.
     */
    String compensationVal;

    public String getCompensationVal() {
        return compensationVal;
    }

    public void setCompensationVal(String compensationVal) {
        this.compensationVal = compensationVal;
    }

    String compJustified;
    String compensation;
    /**
     * siteVisitReq, visitDate and personName are independent fields: setting siteVisitReq neither
     * clears nor requires the visit date or person.
     */
    String siteVisitReq;
    String visitDate;
    String personName;

    /**
     * The accessor names keep the field's lowercase first letter, as getqCVisitReport and
     * setqCVisitReport, so any code that finds accessors by name must use this exact spelling.
     */
    public String getqCVisitReport() {
        return qCVisitReport;
    }

    public void setqCVisitReport(String qCVisitReport) {
        this.qCVisitReport = qCVisitReport;
    }

    String qCVisitReport;
    String updateStatus;
    String remarks;
    String compStatus;

    /**
     * Parameter order is not declaration order: compensationVal comes after compJustified and
     * compensation. All 21 parameters are Strings, so two swapped arguments still compile and
     * silently store each value in the other's field. Declaring this constructor also removes
     * Java's default no-argument one, so every instance needs all 21 values, and nulls are stored
     * as given.
     */
    public ComplaintHistory(String id, String complaintId, String complaintNumber, String compOwnerShipId, String compCategory, String departmentId, String department, String updateDate, String updatedBy, String issueType, String forwardTo, String compJustified, String compensation, String compensationVal, String siteVisitReq, String visitDate, String personName,String qCVisitReport, String updateStatus, String remarks, String compStatus) {
        this.id = id;
        this.complaintId = complaintId;
        this.complaintNumber = complaintNumber;
        this.compOwnerShipId = compOwnerShipId;
        this.compCategory = compCategory;
        this.departmentId = departmentId;
        this.department = department;
        this.updateDate = updateDate;
        this.updatedBy = updatedBy;
        this.issueType = issueType;
        this.forwardTo = forwardTo;
        this.compensationVal = compensationVal;
        this.compJustified = compJustified;
        this.compensation = compensation;
        this.siteVisitReq = siteVisitReq;
        this.visitDate = visitDate;
        this.personName = personName;
        this.qCVisitReport = qCVisitReport;
        this.updateStatus = updateStatus;
        this.remarks = remarks;
        this.compStatus = compStatus;
    }

    /**
     * Getters hand back the stored reference and setters overwrite it outright, so the previous
     * value is lost and nothing records that a change happened.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public String getComplaintNumber() {
        return complaintNumber;
    }

    public void setComplaintNumber(String complaintNumber) {
        this.complaintNumber = complaintNumber;
    }

    public String getCompOwnerShipId() {
        return compOwnerShipId;
    }

    public void setCompOwnerShipId(String compOwnerShipId) {
        this.compOwnerShipId = compOwnerShipId;
    }

    public String getCompCategory() {
        return compCategory;
    }

    public void setCompCategory(String compCategory) {
        this.compCategory = compCategory;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * updateDate is text, so sorting history entries by it as a string matches date order only if
     * every value uses the same zero-padded, year-first format.
     */
    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getForwardTo() {
        return forwardTo;
    }

    public void setForwardTo(String forwardTo) {
        this.forwardTo = forwardTo;
    }

    public String getCompJustified() {
        return compJustified;
    }

    public void setCompJustified(String compJustified) {
        this.compJustified = compJustified;
    }

    public String getCompensation() {
        return compensation;
    }

    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }

    public String getSiteVisitReq() {
        return siteVisitReq;
    }

    public void setSiteVisitReq(String siteVisitReq) {
        this.siteVisitReq = siteVisitReq;
    }


    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }


    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }


    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * compStatus and updateStatus are separate fields, and neither setter changes the other, so
     * code that updates one status must set the other itself if both should agree.
     */
    public String getCompStatus() {
        return compStatus;
    }

    public void setCompStatus(String compStatus) {
        this.compStatus = compStatus;
    }
}
