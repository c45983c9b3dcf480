/*
 * Links a mail id to a customer and a depot under an id, as four strings, each with its own getter
 * and setter and no check of the address format.
 */
package pelvabex.admin.quickrvisit.utils;

public class OutstandingEmail {

    /**
     * These fields are package-private and mutable, so any class in this package may change them
     * directly.
     */
    String id, CustomerCode, DepotCode, MailId;

    public OutstandingEmail(String id, String CustomerCode, String DepotCode, String MailId) {
        this.id = id;
        this.CustomerCode = CustomerCode;
        this.DepotCode = DepotCode;
        this.MailId = MailId;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepotCode() {
        return DepotCode;
    }

    public void setDepotCode(String depotCode) {
        DepotCode = depotCode;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getMailId() {
        return MailId;
    }

    public void setMailId(String mailId) {
        MailId = mailId;
    }

}
