/*
 * Holds one depot's target row: depot code and name, four quarterly values, an actual meeting
 * target and a division code. It has only the default constructor, so every field is null until
 * its setter is called, and each getter returns exactly what was set.
 */
package pelvabex.admin.quickrvisit.beans;

import java.io.Serializable;

public class TargetBean implements Serializable {
    /**
     * The quarter and meeting targets are Strings; callers must parse them before adding them up
     * and must handle null for any value not yet set.
     */
    private String depoCode, depoName,qtrOne, qtrTwo, qtrThree, qtrFour, actualMeetTgt,divisionCode;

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
}
