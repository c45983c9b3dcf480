/*
 * Holds one attendance record as plain strings: id, status, idReceived, the date, time,
 * LatIn/LngIn and address of the check-in side, the same for the check-out side, the
 * SourcceIn/SourcceOut and InValid/OutValid pairs, and timeStampCheckIn. Nothing is parsed or
 * checked, so every value is stored and returned exactly as given, null included. Every field has
 * a matching getter and setter.
 */
package pelvabex.admin.quickrvisit.utils;

public class Attendance {
	
	private String id ;
	private String status;
	private String idReceived ;
	private String dateIn ;
	private String timeIn;
	private String LatIn ;
	private String LngIn;
	private String dateOut ;
	private String timeOut ;
	private String LatOut ;
	private String LngOut;
	private String SourcceIn ;
	private String SourcceOut;
	private String timeStampCheckIn ;
	private String InAddress ;
	private String OutAddress;
	private String InValid;
	private String OutValid;
	
	/**
	 * Takes all eighteen values by position, every one a String, so swapping two arguments
	 * compiles and stores data in the wrong fields. The order is id, status, idReceived, the
	 * check-in date, time and coordinates, the check-out ones, SourcceIn, SourcceOut,
	 * timeStampCheckIn, the two addresses, then InValid and OutValid.
	 */
	public Attendance(String id, String status, String idReceived,
			String dateIn, String timeIn, String latIn, String lngIn,
			String dateOut, String timeOut, String latOut, String lngOut,String SourcceIn,String SourcceOut,String timeStampCheckIn,String InAddress, String OutAddress,String InValid,String OutValid) {
		this.id = id;
		this.status = status;
		this.idReceived = idReceived;
		this.dateIn = dateIn;
		this.timeIn = timeIn;
		// The parameters latIn, lngIn, latOut and lngOut differ in case from the fields, so plain
		// assignment reaches the fields without this.
		LatIn = latIn;
		LngIn = lngIn;
		this.dateOut = dateOut;
		this.timeOut = timeOut;
		LatOut = latOut;
		LngOut = lngOut;
		this.SourcceIn = SourcceIn;
		this.SourcceOut = SourcceOut;
		this.timeStampCheckIn = timeStampCheckIn;
		this.InAddress = InAddress;
		this.OutAddress = OutAddress;
		this.InValid=InValid;
		this.OutValid=OutValid;
	}
	public String getInValid() {
		return InValid;
	}
	public void setInValid(String inValid) {
		InValid = inValid;
	}
	
	public String getOutValid() {
		return OutValid;
	}
	public void setOutValid(String outValid) {
		OutValid = outValid;
	}
	
	public String getTimeStampCheckIn() {
		return timeStampCheckIn;
	}
	public void setTimeStampCheckIn(String timeStampCheckIn) {
		this.timeStampCheckIn = timeStampCheckIn;
	}
	/**
	 * Each call also prints the value to standard output, as getSourcceOut does; no other accessor
	 * here does so.
	 */
	public String getSourcceIn() {
		System.out.println("SourcceIn  : "+SourcceIn);
		return SourcceIn;
	}
	public void setSourcceIn(String sourcceIn) {
		SourcceIn = sourcceIn;
	}
	public String getSourcceOut() {
		System.out.println("SourcceOut  : "+SourcceOut);
		return SourcceOut;
	}
	public void setSourcceOut(String sourcceOut) {
		SourcceOut = sourcceOut;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIdReceived() {
		return idReceived;
	}
	public void setIdReceived(String idReceived) {
		this.idReceived = idReceived;
	}
	public String getDateIn() {
		return dateIn;
	}
	public void setDateIn(String dateIn) {
		this.dateIn = dateIn;
	}
	public String getTimeIn() {
		return timeIn;
	}
	public void setTimeIn(String timeIn) {
		this.timeIn = timeIn;
	}
	public String getLatIn() {
		return LatIn;
	}
	public void setLatIn(String latIn) {
		LatIn = latIn;
	}
	public String getLngIn() {
		return LngIn;
	}
	public void setLngIn(String lngIn) {
		LngIn = lngIn;
	}
	public String getDateOut() {
		return dateOut;
	}
	public void setDateOut(String dateOut) {
		this.dateOut = dateOut;
	}
	public String getTimeOut() {
		return timeOut;
	}
	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}
	public String getLatOut() {
		return LatOut;
	}
	public void setLatOut(String latOut) {
		LatOut = latOut;
	}
	public String getLngOut() {
		return LngOut;
	}
	public void setLngOut(String lngOut) {
		LngOut = lngOut;
	}
	
	public String getInAddress() {
		return InAddress;
	}
	public void setInAddress(String inAddress) {
		InAddress = inAddress;
	}
	public String getOutAddress() {
		return OutAddress;
	}
	public void setOutAddress(String outAddress) {
		OutAddress = outAddress;
	}

}
