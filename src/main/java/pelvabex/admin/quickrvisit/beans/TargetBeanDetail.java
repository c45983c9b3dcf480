/*
 * Holds one detail row of target data, with the same depot, quarterly, meeting-target and division
 * fields as TargetBean. It adds a name, zone and region names, a period total in sumMonth, an area
 * code and an int selectedType. The constructor fills only name, the three location names,
 * sumMonth, selectedType and areaCode. depoCode, the four quarters, actualMeetTgt and divisionCode
 * stay null until their setters are called.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

public class TargetBeanDetail implements Serializable{
    private String depoCode, depoName,qtrOne, qtrTwo, qtrThree, qtrFour, actualMeetTgt,divisionCode, name, zoneName, regionName, sumMonth;
    /**
     * selectedType has no access modifier, so other classes in this package can read or change it
     * directly without going through the setter.
     */
    int selectedType;
    private String areaCode;

    /**
     * The sumYear argument is stored in sumMonth, so getSumMonth returns the value passed here as
     * sumYear.
     */
    public TargetBeanDetail(String name, String sumYear, int selectedType, String zoneName, String regionName, String depoName, String areaCode) {
        this.name = name;
        this.zoneName = zoneName;
        this.regionName = regionName;
        this.depoName = depoName;
        this.sumMonth = sumYear;
        this.selectedType = selectedType;
        this.areaCode = areaCode;
    }

    public String getDepoCode() {
        return depoCode;
    }

    public void setDepoCode(String depoCode) {
        this.depoCode = depoCode;
    }

    public String getDepoName() {
        return depoName;
    }

    public void setDepoName(String depoName) {
        this.depoName = depoName;
    }

    public String getQtrOne() {
        return qtrOne;
    }

    public void setQtrOne(String qtrOne) {
        this.qtrOne = qtrOne;
    }

    public String getQtrTwo() {
        return qtrTwo;
    }

    public void setQtrTwo(String qtrTwo) {
        this.qtrTwo = qtrTwo;
    }

    public String getQtrThree() {
        return qtrThree;
    }

    public void setQtrThree(String qtrThree) {
        this.qtrThree = qtrThree;
    }

    public String getQtrFour() {
        return qtrFour;
    }

    public void setQtrFour(String qtrFour) {
        this.qtrFour = qtrFour;
    }

    public String getActualMeetTgt() {
        return actualMeetTgt;
    }

    public void setActualMeetTgt(String actualMeetTgt) {
        this.actualMeetTgt = actualMeetTgt;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getSumMonth() {
        return sumMonth;
    }

    /**
     * The parameter is named sumYear but it writes sumMonth, the same field the constructor fills.
     */
    public void setSumMonth(String sumYear) {
        this.sumMonth = sumYear;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * areaCode is set by the constructor, unlike depoCode, which stays null until setDepoCode is
     * called.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
