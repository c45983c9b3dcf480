/*
 * Describes one outstanding invoice for a dealer: a bucket code, invoice number, date and amount,
 * and due dates, all as strings. The fields are private and only getters exist, so the values
 * cannot change after construction.
 */
package pelvabex.admin.quickrvisit.utils;

public class Outstanding {
    /**
     * The constructor always replaces these empty-string initialisers, so a null argument is
     * stored as null rather than as an empty string.
     */
    private String id = "", bucketcode = "", invnum = "", invdate = "", invamount = "", duedates = "", dealercode = "";

    public Outstanding(String id, String bucketcode, String invnum, String invdate, String invamount, String duedates, String dealercode) {
        this.id = id;
        this.bucketcode = bucketcode;
        this.invnum = invnum;
        this.invdate = invdate;
        this.invamount = invamount;
        this.duedates = duedates;
        this.dealercode = dealercode;
    }

    public String getId() {
        return id;
    }

    public String getBucketcode() {
        return bucketcode;
    }

    public String getInvnum() {
        return invnum;
    }

    public String getInvdate() {
        return invdate;
    }

    public String getInvamount() {
        return invamount;
    }

    public String getDuedates() {
        return duedates;
    }

    public String getDealercode() {
        return dealercode;
    }
}
