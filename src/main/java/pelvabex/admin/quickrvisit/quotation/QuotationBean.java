/*
 * Holds four text values of a quotation (depot, forvalue, materialsupplied and mode), each read
 * and written through a plain getter and setter with no checks or conversion. Fields that were
 * never set read as null.
 */
package pelvabex.admin.quickrvisit.quotation;

public class QuotationBean {
     String depot,forvalue,materialsupplied,mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getForvalue() {
        return forvalue;
    }

    public void setForvalue(String forvalue) {
        this.forvalue = forvalue;
    }

    public String getMaterialsupplied() {
        return materialsupplied;
    }

    public void setMaterialsupplied(String materialsupplied) {
        this.materialsupplied = materialsupplied;
    }
}
