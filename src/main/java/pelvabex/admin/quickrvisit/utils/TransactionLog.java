/*
 * Read-only record of one transaction log entry: the IMEI number, module name and time, all kept
 * as strings exactly as passed to the constructor.
 */
package pelvabex.admin.quickrvisit.utils;

public class TransactionLog {

	private String imeiNo, tranModuleName, transactionTime;

	public TransactionLog(String imeiNo, String tranModuleName, String transactionTime) {
		this.imeiNo = imeiNo;
		this.tranModuleName = tranModuleName;
		this.transactionTime = transactionTime;
	}

	public String getImeiNo() {
		return imeiNo;
	}

	public String getTranModuleName() {
		return tranModuleName;
	}

	public String getTransactionTime() {
		return transactionTime;
	}
}
