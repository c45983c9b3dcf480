/*
 * Plain holder for a material's code, description, rate, unit, pack size, market sector and MRP,
 * all as strings. Each field has a getter and a setter. Unlike ItemList, it has no quantity or
 * stock fields and no derived flag.
 */
package pelvabex.admin.quickrvisit.utils;

public class ItemListSKU {

    private String materialcode;
    private String materialdesc;
    private String dprate;
    private String uom;
    private String packetsize;
    private String marketsector;
    private String mrp;

    /**
     * Parameter order is code, description, rate, unit, pack size, market sector, MRP. This
     * differs from ItemList's constructor, which takes the rate second and the description fifth.
     * The capitalised Mrp parameter is stored in mrp.
     */
    public ItemListSKU(String materialcode, String materialdesc, String dprate, String uom,
                       String packetsize, String marketsector, String Mrp) {
        this.materialcode = materialcode;
        this.materialdesc = materialdesc;
        this.dprate = dprate;
        this.uom = uom;
        this.packetsize = packetsize;
        this.marketsector = marketsector;
        this.mrp = Mrp;
    }

    public String getMaterialcode() {
        return materialcode;
    }

    public void setMaterialcode(String materialcode) {
        this.materialcode = materialcode;
    }

    public String getMaterialdesc() {
        return materialdesc;
    }

    public void setMaterialdesc(String materialdesc) {
        this.materialdesc = materialdesc;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getPacketsize() {
        return packetsize;
    }

    public void setPacketsize(String packetsize) {
        this.packetsize = packetsize;
    }

    public String getMarketsector() {
        return marketsector;
    }

    public void setMarketsector(String marketsector) {
        this.marketsector = marketsector;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getDprate() {
        return dprate;
    }

    public void setDprate(String dprate) {
        this.dprate = dprate;
    }
}
