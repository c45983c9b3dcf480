/*
 * Holds one order line for fulfilment: the zone, region, depot and area it belongs to, SOName, the
 * customer and item, ordered, billed and pending quantities, and stock figures kept as depotStock,
 * rdcStock and factStock. It also carries a SelectedType/SelectedName pair and an isLocSel flag.
 * The constructor sets every field at once and echoes the quantity and stock values to standard
 * output, after which each field is read or replaced through its own getter and setter. Quantities
 * and stock are kept as text, so nothing here checks that they are numeric or that pending equals
 * ordered minus billed.
 */
package pelvabex.admin.quickrvisit.utils;

public class Orderfulfill {

    /**
     * These fields are package-private, so classes in this package can read or change them
     * directly without the accessors.
     */
    String ZoneCode, ZoneName, RegionCode, RegionName, DepotCode, DepotName, AreaCode, SOName,
            CustomerCode, CustomerName, ItemCode, ItemName, OrderQty, BilledQty, PendingQty, SelectedName;
    int SelectedType;
    /**
     * The false default never survives construction, because the constructor's last argument
     * always overwrites it.
     */
    boolean isLocSel = false;
    String depotStock, rdcStock, factStock;

    /**
     * Takes 21 positional arguments, and the three stock strings come after SelectedType rather
     * than next to the quantities. Since most parameters are Strings, a swapped argument still
     * compiles, and a null argument is stored as null.
     */
    public Orderfulfill(String ZoneCode, String ZoneName, String RegionCode, String RegionName, String DepotCode, String DepotName, String AreaCode, String SOName,
                        String CustomerCode, String CustomerName, String ItemCode, String ItemName, String OrderQty, String BilledQty, String PendingQty, String SelectedName, int SelectedType, String depotStock, String rdcStock, String factStock, boolean isLocSel) {
        this.ZoneCode = ZoneCode;
        this.ZoneName = ZoneName;
        this.RegionCode = RegionCode;
        this.RegionName = RegionName;
        this.DepotCode = DepotCode;
        this.DepotName = DepotName;
        this.AreaCode = AreaCode;
        this.SOName = SOName;
        this.CustomerCode = CustomerCode;
        this.CustomerName = CustomerName;
        this.ItemCode = ItemCode;
        this.ItemName = ItemName;
        this.OrderQty = OrderQty;
        this.BilledQty = BilledQty;
        this.PendingQty = PendingQty;
        this.SelectedName = SelectedName;
        this.SelectedType = SelectedType;
        this.depotStock = depotStock;
        this.rdcStock = rdcStock;
        this.factStock = factStock;
        this.isLocSel = isLocSel;
        // Prints OrderQty, BilledQty, PendingQty and the three stock values, each preceded by a
        // space, once for each instance created.
        System.out.println(" " + OrderQty + " " + BilledQty + " " + PendingQty + " " + depotStock + " " + rdcStock + " " + factStock);
    }

    public String getDepotStock() {
        return depotStock;
    }

    public void setDepotStock(String depotStock) {
        this.depotStock = depotStock;
    }


    public String getRdcStock() {
        return rdcStock;
    }

    public void setRdcStock(String rdcStock) {
        this.rdcStock = rdcStock;
    }

    public String getFactStock() {
        return factStock;
    }

    public void setFactStock(String factStock) {
        this.factStock = factStock;
    }

    public boolean isLocSel() {
        return isLocSel;
    }

    /**
     * Replaces the flag given to the constructor with a plain field write and no other effect.
     */
    public void setIsLocSel(boolean locSel) {
        isLocSel = locSel;
    }

    public String getSelectedName() {
        return SelectedName;
    }

    public void setSelectedName(String selectedName) {
        SelectedName = selectedName;
    }

    public int getSelectedType() {
        return SelectedType;
    }

    public void setSelectedType(int selectedType) {
        SelectedType = selectedType;
    }

    public String getZoneCode() {
        return ZoneCode;
    }

    public void setZoneCode(String zoneCode) {
        ZoneCode = zoneCode;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getDepotCode() {
        return DepotCode;
    }

    public void setDepotCode(String depotCode) {
        DepotCode = depotCode;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String depotName) {
        DepotName = depotName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getSOName() {
        return SOName;
    }

    public void setSOName(String SOName) {
        this.SOName = SOName;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    /**
     * Returns the text exactly as stored, so a caller that needs a number must parse it and handle
     * blank or non-numeric text itself.
     */
    public String getOrderQty() {
        return OrderQty;
    }

    public void setOrderQty(String orderQty) {
        OrderQty = orderQty;
    }

    public String getBilledQty() {
        return BilledQty;
    }

    public void setBilledQty(String billedQty) {
        BilledQty = billedQty;
    }

    public String getPendingQty() {
        return PendingQty;
    }

    /**
     * Setting one quantity does not update the others, because PendingQty is never derived from
     * OrderQty and BilledQty here.
     */
    public void setPendingQty(String pendingQty) {
        PendingQty = pendingQty;
    }

}
