/*
 * Holds one item line for a customer: a Description, customer and item identity, ordered, billed
 * and pending quantities, stock in depotStock, rdcStock and factStock, a SelectedType and an
 * isLocSel flag, with all but the type and flag kept as text. It carries Orderfulfill's item
 * fields without the zone, region, depot and area hierarchy. Each field has a getter and setter
 * that do only a plain read or write.
 */
package pelvabex.admin.quickrvisit.utils;

public class OrderfulfillSKU {

    String ItemCode, ItemName, OrderQty, BilledQty, PendingQty, SelectedName;
    String Description, CustomerCode, CustomerName;
    int SelectedType;
    boolean isLocSel = false;
    String depotStock, rdcStock, factStock;

    /**
     * Here the stock strings come before SelectedType, the reverse of Orderfulfill's constructor,
     * so code building both types cannot share one argument order. SelectedName is not a parameter
     * and stays null until setSelectedName is called.
     */
    public OrderfulfillSKU(String Description, String CustomerCode, String CustomerName, String ItemCode, String ItemName, String OrderQty, String BilledQty, String PendingQty, String depotStock, String rdcStock, String factStock, int SelectedType, boolean isLocSel) {
        this.Description = Description;
        this.CustomerCode = CustomerCode;
        this.CustomerName = CustomerName;
        this.ItemCode = ItemCode;
        this.ItemName = ItemName;
        this.OrderQty = OrderQty;
        this.BilledQty = BilledQty;
        this.PendingQty = PendingQty;
        this.SelectedType = SelectedType;
        this.depotStock = depotStock;
        this.rdcStock = rdcStock;
        this.factStock = factStock;
        this.isLocSel = isLocSel;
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

    public void setIsLocSel(boolean locSel) {
        isLocSel = locSel;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returns null unless setSelectedName has been called, since the constructor leaves this field
     * unset.
     */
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

    /**
     * Returns the text as supplied, with no link kept to OrderQty or BilledQty.
     */
    public String getPendingQty() {
        return PendingQty;
    }

    public void setPendingQty(String pendingQty) {
        PendingQty = pendingQty;
    }

}
