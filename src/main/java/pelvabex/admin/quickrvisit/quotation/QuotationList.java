/*
 * Holds one quotation line for a material, with its codes, rates, prices, unit, description and
 * stock quantities all kept as strings, and plain getters and setters for each. The constructor
 * takes every value at once and derives a read-only stock flag from the three stock quantities.
 * Later setter calls do not recompute that flag.
 */
package pelvabex.admin.quickrvisit.quotation;

public class QuotationList {

    private String materialcode;
    private String dprate;
    private String dprateold;
    private String uom;
    private String materialdesc;
    private String editqty;
    private String depotqty;
    private String rdcqty;
    private String plantqty;
    private String marketsector;
    private String packetsize;
    private String mrp;
    private String maxprice;
    private String minprice;

    /**
     * Set only in the constructor, with no setter, so it reflects depotqty, rdcqty and plantqty as
     * they were first passed.
     */
    private Boolean stockAvailable;

    /**
     * The enquiryprice argument sits between mrp and maxprice, so callers must pass all fifteen
     * values in this order. Only the three stock quantities are read here, and a null in any of
     * them throws NullPointerException.
     */
    public QuotationList(String materialcode, String dprate, String dprateold,
                         String uom, String materialdesc, String editqty,
                         String depotqty, String rdcqty, String plantqty,
                         String marketsector, String packetsize, String mrp,String enquiryprice,String maxprice,String minprice) {
        this.materialcode = materialcode;
        this.dprate = dprate;
        this.dprateold = dprateold;
        this.uom = uom;
        this.materialdesc = materialdesc;
        this.editqty = editqty;
        this.depotqty = depotqty;
        this.rdcqty = rdcqty;
        this.plantqty = plantqty;
        this.marketsector = marketsector;
        this.packetsize = packetsize;
        this.mrp = mrp;
        // This runs after the field initializer of enquiryprice, so the argument always replaces
        // that initial value, even when the argument is null.
        this.enquiryprice = enquiryprice;
        this.maxprice = maxprice;
        this.minprice = minprice;

        // Stock counts as absent only when all three are exactly the string "0". The check is
        // textual, so "00", "0.0" or "" count as stock. For example, depot "0", rdc "0" and plant
        // "5" give true.
        if (getDepotqty().compareTo("0") == 0 && getRdcqty().compareTo("0") == 0 && getPlantqty().compareTo("0") == 0) {
            stockAvailable = false;
        } else {
            stockAvailable = true;
        }
    }

    public Boolean getStockAvailable() {
        return stockAvailable;
    }

    public String getPacketsize() {
        return packetsize;
    }

    public void setPacketsize(String packetsize) {
        this.packetsize = packetsize;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }
    public String getMaterialcode() {
        return materialcode;
    }

    public void setMaterialcode(String materialcode) {
        this.materialcode = materialcode;
    }

    public String getDprate() {
        return dprate;
    }

    public void setDprate(String dprate) {
        this.dprate = dprate;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getMaterialdesc() {
        return materialdesc;
    }

    public void setMaterialdesc(String materialdesc) {
        this.materialdesc = materialdesc;
    }

    public String getEditqty() {
        return editqty;
    }

    public void setEditqty(String editqty) {
        this.editqty = editqty;
    }

    public String getDepotqty() {
        return depotqty;
    }

    public void setDepotqty(String depotqty) {
        this.depotqty = depotqty;
    }

    public String getRdcqty() {
        return rdcqty;
    }

    public void setRdcqty(String rdcqty) {
        this.rdcqty = rdcqty;
    }

    public String getPlantqty() {
        return plantqty;
    }

    public void setPlantqty(String plantqty) {
        this.plantqty = plantqty;
    }

    public String getDprateold() {
        return dprateold;
    }

    public void setDprateold(String dprateold) {
        this.dprateold = dprateold;
    }

    public String getMarketsector() {
        return marketsector;
    }

    public void setMarketsector(String marketsector) {
        this.marketsector = marketsector;
    }

    /**
     * The constructor always overwrites this initial value, so getEnquiryPrice never returns it
     * for a constructed object.
     */
    private String enquiryprice = "12";
    public String getEnquiryPrice() {
        return enquiryprice;
    }

    public void setEnquiryPrice(String enquiryprice) {
        this.enquiryprice = enquiryprice;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }


}
