/*
 * Holds one collection entry as strings: id, dealercode, mode, amount, date, bank, num, branch,
 * mctime, remark and responsse. Only id, dealercode, amount and date have setters, so the rest are
 * fixed once the constructor runs.
 */
package pelvabex.admin.quickrvisit.utils;

public class CollectionItem {

    private String id = "";
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String mode = "";
    private String dealercode = "";
    private String amount = "";
    private String date = "";
    private String bank = "";
    private String num = "";
    private String branch = "";
    private String mctime = "";
    private String remark = "";
    private String responsse = "";

    /**
     * Arguments go by position, with response before remark, unlike the field order. The ""
     * initialisers are always overwritten here, so a null argument leaves that field null.
     */
    public CollectionItem(String id,String dealercode, String selectedmode, String tamount, String tdate, String bankName, String tnumber ,String tbranch, String mcdatetime,String response,String remark) {
        this.id = id;
        this.dealercode = dealercode;
        this.mode = selectedmode;
        this.amount = tamount;
        this.date = tdate;
        this.bank = bankName;
        this.num = tnumber;
        this.branch = tbranch;
        this.mctime = mcdatetime;
        this.responsse = response;
        this.remark = remark;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getDealercode() {
        return dealercode;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }

    /**
     * Returns the mode field, which is set from the selectedmode argument.
     */
    public String getSelectedmode() {
        return mode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBank() {
        return bank;
    }

    public String getNum() {
        return num;
    }


    public String getBranch() {
        return branch;
    }

    public String getMctime() {
        return mctime;
    }
}
