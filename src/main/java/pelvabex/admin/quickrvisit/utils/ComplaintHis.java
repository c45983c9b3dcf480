/*
 * Holds one history entry for a complaint: status, forward target, update date, updater, update
 * status and the upload image text.
 */
package pelvabex.admin.quickrvisit.utils;

public class ComplaintHis {

	private String CompStatus;

	private String ForwardTo;

	private String UpdateDate;

	private String UpdatedBy;

	private String UpdateStatus;


	/**
	 * ComplaintHistListViewAdapter splits this text on "@" into download URLs.
	 */
	private String uploadImage;

	/**
	 * Parameters map by position, not by name: the first fills CompStatus, then ForwardTo,
	 * UpdateDate, UpdatedBy and UpdateStatus, and the last fills uploadImage.
	 */
	public ComplaintHis(String pendingComplaintNo, String pendingDepotCode,
			String pendingComplaintDate, String pendingdepotName,
			String pendingComplaintType, String uploadImage) {

		CompStatus = pendingComplaintNo;
		ForwardTo = pendingDepotCode;
		UpdateDate = pendingComplaintDate;
		UpdatedBy = pendingdepotName;
		UpdateStatus = pendingComplaintType;
		this.uploadImage = uploadImage;
	}

	public String getCompStatus() {
		return CompStatus;
	}

	public void setCompStatus(String compStatus) {
		CompStatus = compStatus;
	}

	public String getForwardTo() {
		return ForwardTo;
	}

	public void setForwardTo(String forwardTo) {
		ForwardTo = forwardTo;
	}

	public String getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}

	public String getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		UpdatedBy = updatedBy;
	}

	public String getUpdateStatus() {
		return UpdateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		UpdateStatus = updateStatus;
	}

	public String getUploadImage() {
		// Each read also prints the value to standard output.
		System.out.println("Path getUploadImage --> " + uploadImage);
		return uploadImage;
	}

	public void setUploadImage(String uploadImage) {
		this.uploadImage = uploadImage;
	}

}
