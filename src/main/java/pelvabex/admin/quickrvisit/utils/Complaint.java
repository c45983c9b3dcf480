/*
 * Holds one complaint's details as ten strings. The constructor sets them all together, and each
 * can be read or replaced through its own getter and setter. No value is checked or converted, so
 * nulls and empty strings pass through unchanged.
 */
package pelvabex.admin.quickrvisit.utils;

public class Complaint {

	private String complaintNo;

	private String depotCode;

	/**
	 * Stored as given, with no check against any date pattern.
	 */
	private String complaintDate;

	private String depotName;

	private String complaintType;

	private String complaintCategory;

	private String complaintCode;

	private String complaintStatus;

	/**
	 * Kept as text, and never parsed as a number here.
	 */
	private String complaintAge;

	private String customerName;

	/**
	 * Arguments are taken by position in this order: number, depot code, date, depot name, type,
	 * category, code, status, age, customer name. Age comes before customer name here, unlike the
	 * order of the accessors below.
	 */
	public Complaint(String pendingComplaintNo, String pendingDepotCode,
			String pendingComplaintDate, String pendingdepotName,
			String pendingComplaintType, String pendingComplaintCategory,
			String pendingComplaintCode, String pendingComlaintStatus,
			String pendingComplaintAge, String pendingCustomerName) {

		this.complaintNo = pendingComplaintNo;
		this.depotCode = pendingDepotCode;
		this.complaintDate = pendingComplaintDate;
		this.depotName = pendingdepotName;
		this.complaintType = pendingComplaintType;
		this.complaintCategory = pendingComplaintCategory;
		this.complaintCode = pendingComplaintCode;
		this.complaintStatus = pendingComlaintStatus;
		this.complaintAge = pendingComplaintAge;
		this.customerName = pendingCustomerName;

	}

	public String getComplaintNo() {
		return complaintNo;
	}

	public void setComplaintNo(String complaintNo) {
		this.complaintNo = complaintNo;
	}

	public String getDepotCode() {
		return depotCode;
	}

	public void setDepotCode(String depotCode) {
		this.depotCode = depotCode;
	}

	public String getComplaintDate() {
		return complaintDate;
	}

	public void setComplaintDate(String complaintDate) {
		this.complaintDate = complaintDate;
	}

	public String getDepotName() {
		return depotName;
	}

	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}

	public String getComplaintType() {
		return complaintType;
	}

	public void setComplaintType(String complaintType) {
		this.complaintType = complaintType;
	}

	public String getComplaintCategory() {
		return complaintCategory;
	}

	public void setComplaintCategory(String complaintCategory) {
		this.complaintCategory = complaintCategory;
	}

	public String getComplaintCode() {
		return complaintCode;
	}

	public void setComplaintCode(String complaintCode) {
		this.complaintCode = complaintCode;
	}

	public String getComplaintStatus() {
		return complaintStatus;
	}

	public void setComplaintStatus(String complaintStatus) {
		this.complaintStatus = complaintStatus;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getComplaintAge() {
		return complaintAge;
	}

	public void setComplaintAge(String complaintAge) {
		this.complaintAge = complaintAge;
	}

}
