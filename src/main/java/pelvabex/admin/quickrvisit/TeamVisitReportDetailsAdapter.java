/*
 * Holds one row of the team visit report as twenty String properties, each with a getter and
 * setter, all set at once by the constructor. Despite its name it is a value holder, not a
 * RecyclerView adapter: TeamReportAdapter reads these getters to fill its cards. Numeric data such
 * as targets, actuals and amounts stays as text until that adapter parses it.
 */
package pelvabex.admin.quickrvisit;

/**
 * Plain mutable holder with no checks; nulls and non-numeric text are stored as given and only
 * fail where another class parses them.
 */
public class TeamVisitReportDetailsAdapter {
    /**
     * Codes and names are kept side by side for zone, region and depot; TeamReportAdapter displays
     * only the names.
     */
    private String ZoneCode;
    private String ZoneName;
    private String RegionCode;
    private String RegionName;
    private String DepotCode;
    private String DepotName;
    /**
     * Shown in brackets after the first name on each card.
     */
    private String AreaCode;
    private String LoginName;
    private String FirstName;
    /**
     * Both dealer counts are displayed as the stored text with no parsing.
     */
    private String ExtDealerCount;
    private String NewDealerCount;
    /**
     * The six sales and collection values are parsed with Float.parseFloat when bound, so each
     * must be numeric text.
     */
    private String SalesTrgt;
    private String SalesActual;
    private String SalesAchmnt;
    private String CollTrgt;
    private String CollActual;
    private String CollAchmnt;
    /**
     * Due amounts are divided by 100000 when displayed, e.g. "250000" shows as 2.5.
     */
    private String DueAmt;
    private String OverDueAmt;
    /**
     * Compared with "D" exactly; it also feeds the first segment of the path line.
     */
    private String Division;

    /**
     * All twenty parameters are Strings in a fixed order, so passing two in swapped positions
     * still compiles; callers must follow this order exactly.
     */
    public TeamVisitReportDetailsAdapter(String zoneCode, String zoneName, String regionCode, String regionName, String depotCode, String depotName, String areaCode, String loginName, String firstName, String extDealerCount, String newDealerCount, String salesTrgt, String salesActual, String salesAchmnt, String collTrgt, String collActual, String collAchmnt, String dueAmt, String overDueAmt, String division) {
        ZoneCode = zoneCode;
        ZoneName = zoneName;
        RegionCode = regionCode;
        RegionName = regionName;
        DepotCode = depotCode;
        DepotName = depotName;
        AreaCode = areaCode;
        LoginName = loginName;
        FirstName = firstName;
        ExtDealerCount = extDealerCount;
        NewDealerCount = newDealerCount;
        SalesTrgt = salesTrgt;
        SalesActual = salesActual;
        SalesAchmnt = salesAchmnt;
        CollTrgt = collTrgt;
        CollActual = collActual;
        CollAchmnt = collAchmnt;
        DueAmt = dueAmt;
        OverDueAmt = overDueAmt;
        Division = division;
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

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getExtDealerCount() {
        return ExtDealerCount;
    }

    public void setExtDealerCount(String extDealerCount) {
        ExtDealerCount = extDealerCount;
    }

    public String getNewDealerCount() {
        return NewDealerCount;
    }

    public void setNewDealerCount(String newDealerCount) {
        NewDealerCount = newDealerCount;
    }

    /**
     * Read by the adapter and passed straight to Float.parseFloat.
     */
    public String getSalesTrgt() {
        return SalesTrgt;
    }

    public void setSalesTrgt(String salesTrgt) {
        SalesTrgt = salesTrgt;
    }

    public String getSalesActual() {
        return SalesActual;
    }

    public void setSalesActual(String salesActual) {
        SalesActual = salesActual;
    }

    public String getSalesAchmnt() {
        return SalesAchmnt;
    }

    public void setSalesAchmnt(String salesAchmnt) {
        SalesAchmnt = salesAchmnt;
    }

    public String getCollTrgt() {
        return CollTrgt;
    }

    public void setCollTrgt(String collTrgt) {
        CollTrgt = collTrgt;
    }

    public String getCollActual() {
        return CollActual;
    }

    public void setCollActual(String collActual) {
        CollActual = collActual;
    }

    public String getCollAchmnt() {
        return CollAchmnt;
    }

    public void setCollAchmnt(String collAchmnt) {
        CollAchmnt = collAchmnt;
    }

    public String getDueAmt() {
        return DueAmt;
    }

    public void setDueAmt(String dueAmt) {
        DueAmt = dueAmt;
    }

    /**
     * Read together with getDueAmt and scaled the same way.
     */
    public String getOverDueAmt() {
        return OverDueAmt;
    }

    public void setOverDueAmt(String overDueAmt) {
        OverDueAmt = overDueAmt;
    }

    /**
     * Returned as stored; a null here makes the adapter's equals check throw.
     */
    public String getDivision() {
        return Division;
    }

    /**
     * Changing this swaps which label strings the adapter picks the next time the row is bound.
     */
    public void setDivision(String division) {
        Division = division;
    }
}
