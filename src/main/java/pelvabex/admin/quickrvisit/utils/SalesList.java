/*
 * One sales-performance row, held in one of two shapes chosen by the constructor that built it.
 * The first shape fills zone, region, depot and area codes and names, login and first name, plan,
 * MTD and FTD figures, net score, ranks and division. The second shape fills a serial number,
 * name, sale and collection figures with their targets, FTD figures, an all-India rank and a
 * selected type, plus the shared zone, region and depot names and area code. Getters for fields
 * the chosen constructor left unset return null, or 0 for getSelectedType.
 */
package pelvabex.admin.quickrvisit.utils;

public class SalesList {

	/**
	 * All figures, ranks and scores are strings, so sorting or summing them needs parsing; as text
	 * "10" sorts before "9".
	 */
	private String zoneCode, zoneName, regionCode, regionName, depotCode, depotName, areaCode, loginName, firstName, monthPlan, mTDSales, perMonthArcmt;
	private String collMonthPlan, mTDColl, perMonthArch, saleFTD, collFTD, netScore, ranking, rankZone, rankRegion, rankDepot, rankArea, division;
	private String siNo, name, sale, saleTarget, coll, collTarget, ftdSale, ftdColl, allIndiaRank;
	/**
	 * Set only by the second constructor; it stays 0 when the first is used.
	 */
	private int selectedType;

	/**
	 * First shape: siNo, name, sale, saleTarget, coll, collTarget, ftdSale, ftdColl, allIndiaRank
	 * and selectedType remain unset.
	 */
	public SalesList(String zoneCode, String zoneName, String regionCode, String regionName, String depotCode,
			String depotName, String areaCode, String loginName, String firstName, String monthPlan,
			String mTDSales, String perMonthArcmt, String collMonthPlan, String mTDColl, String perMonthArch,
			String saleFTD, String collFTD, String netScore, String ranking, String rankZone, String rankRegion,
			String rankDepot, String rankArea, String division) {
		this.zoneCode = zoneCode;
		this.zoneName = zoneName;
		this.regionCode = regionCode;
		this.regionName = regionName;
		this.depotCode = depotCode;
		this.depotName = depotName;
		this.areaCode = areaCode;
		this.loginName = loginName;
		this.firstName = firstName;
		this.monthPlan = monthPlan;
		this.mTDSales = mTDSales;
		this.perMonthArcmt = perMonthArcmt;
		this.collMonthPlan = collMonthPlan;
		this.mTDColl = mTDColl;
		this.perMonthArch = perMonthArch;
		this.saleFTD = saleFTD;
		this.collFTD = collFTD;
		this.netScore = netScore;
		this.ranking = ranking;
		this.rankZone = rankZone;
		this.rankRegion = rankRegion;
		this.rankDepot = rankDepot;
		this.rankArea = rankArea;
		this.division = division;
	}

	/**
	 * Second shape: only zoneName, regionName, depotName and areaCode overlap with the first, and
	 * every other field of the first shape stays null.
	 */
	public SalesList(String siNo, String name, String sale, String saleTarget, String coll, String collTarget,
			String ftdSale, String ftdColl, String allIndiaRank, int selectedType, String zoneName,
			String regionName, String depotName, String areaCode) {
		this.siNo = siNo;
		this.name = name;
		this.sale = sale;
		this.saleTarget = saleTarget;
		this.coll = coll;
		this.collTarget = collTarget;
		this.ftdSale = ftdSale;
		this.ftdColl = ftdColl;
		this.allIndiaRank = allIndiaRank;
		this.selectedType = selectedType;
		this.zoneName = zoneName;
		this.regionName = regionName;
		this.depotName = depotName;
		this.areaCode = areaCode;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public String getZoneName() {
		return zoneName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getDepotCode() {
		return depotCode;
	}

	public String getDepotName() {
		return depotName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getMonthPlan() {
		return monthPlan;
	}

	/**
	 * The lower-case m after get follows the field name, so callers must use this exact spelling,
	 * as with getmTDColl.
	 */
	public String getmTDSales() {
		return mTDSales;
	}

	public String getPerMonthArcmt() {
		return perMonthArcmt;
	}

	public String getCollMonthPlan() {
		return collMonthPlan;
	}

	public String getmTDColl() {
		return mTDColl;
	}

	public String getPerMonthArch() {
		return perMonthArch;
	}

	public String getSaleFTD() {
		return saleFTD;
	}

	public String getCollFTD() {
		return collFTD;
	}

	public String getNetScore() {
		return netScore;
	}

	public String getRanking() {
		return ranking;
	}

	public String getRankZone() {
		return rankZone;
	}

	public String getRankRegion() {
		return rankRegion;
	}

	public String getRankDepot() {
		return rankDepot;
	}

	public String getRankArea() {
		return rankArea;
	}

	public String getDivision() {
		return division;
	}

	public String getSiNo() {
		return siNo;
	}

	public String getName() {
		return name;
	}

	public String getSale() {
		return sale;
	}

	public String getSaleTarget() {
		return saleTarget;
	}

	public String getColl() {
		return coll;
	}

	public String getCollTarget() {
		return collTarget;
	}

	public String getFtdSale() {
		return ftdSale;
	}

	public String getFtdColl() {
		return ftdColl;
	}

	public String getAllIndiaRank() {
		return allIndiaRank;
	}

	public int getSelectedType() {
		return selectedType;
	}
}
