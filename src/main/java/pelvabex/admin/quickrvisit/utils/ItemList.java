/*
 * Holds one material's order-line data as strings: code, current and old rate, unit, description,
 * entered quantity, depot, RDC and plant quantities, market sector, pack size and MRP. The
 * constructor computes stockAvailable once from the three stock quantities. Its setters only store
 * values and never recompute that flag.
 */
package pelvabex.admin.quickrvisit.utils;

public class ItemList {

    private String materialcode;
    private String dprate;
    private String uom;
    private String materialdesc;
    /**
     * Stored as a string and parsed as an integer by the checkout adapter.
     */
    private String editqty;
    private String depotqty;
    private String rdcqty;
    private String plantqty;
    private String dprateold;
    private String marketsector;
    private String packetsize;
    private String mrp;
    /**
     * Set only in the constructor and never updated by setDepotqty, setRdcqty or setPlantqty.
     */
    private Boolean stockAvailable;

    public ItemList(String materialcode, String dprate, String dprateold, String uom,
                    String materialdesc, String editqty, String depotqty, String rdcqty, String plantqty,
                    String marketsector, String packetsize, String mrp) {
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
        // The flag is false only when depot, RDC and plant are all exactly "0". Depot "0", RDC "0"
        // and plant "5" give true, and so do "00", "0.0" or " 0". A null quantity reached in this
        // chain throws NullPointerException.
        if ( getDepotqty().compareTo("0") == 0)
            if ( (getRdcqty().compareTo("0") == 0) )
                if (getPlantqty().compareTo("0") == 0)
                    stockAvailable = false;
                else
                    stockAvailable = true;
            else
                stockAvailable = true;
        else
            stockAvailable = true;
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
}
