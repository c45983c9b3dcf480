/*
 * Collects the details of one painter meeting: a painter name and ID, lists of painter names and
 * mobiles, the actual date, budget and expense text, product introduction and demo notes,
 * feedback, proposal and an image URL. Every field is public and also has a getter and setter that
 * only read or write it, so code can use either path with the same effect. Nothing is set at
 * construction, so all fields, including both lists, are null until assigned.
 */
package pelvabex.admin.quickrvisit.beans;

import java.util.ArrayList;

/**
 * Not Serializable, and has only the implicit no-argument constructor.
 */
public class PainterMeetInfoBean {
    public String soName;

    public String getActParticipent() {
        return actParticipent;
    }

    public void setActParticipent(String actParticipent) {
        this.actParticipent = actParticipent;
    }

    public String actParticipent;
    /**
     * painterMobileList and painterNameList are separate lists. Nothing here keeps their sizes
     * equal or their entries in step, so any pairing by index is up to the code that fills them.
     */
    public ArrayList<String> painterMobileList;

    public String getSoName() {
        return soName;
    }

    public void setSoName(String soName) {
        this.soName = soName;
    }

    public ArrayList<String> getPainterMobileList() {
        return painterMobileList;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show through
     * getPainterMobileList, and whoever holds the returned list can modify it.
     */
    public void setPainterMobileList(ArrayList<String> painterMobileList) {
        this.painterMobileList = painterMobileList;
    }

    /**
     * Free text; no date format is checked.
     */
    public String actualDate;
    public String imageURL;

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public ArrayList<String> painterNameList;

    public ArrayList<String> getPainterNameList() {
        return painterNameList;
    }

    public void setPainterNameList(ArrayList<String> painterNameList) {
        this.painterNameList = painterNameList;
    }

    public String proposal;

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getActMeetID() {
        return actMeetID;
    }

    public void setActMeetID(String actMeetID) {
        this.actMeetID = actMeetID;
    }

    public String actMeetID;

    public String feedback;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String prodDemo;

    public String getProdDemo() {
        return prodDemo;
    }

    public void setProdDemo(String prodDemo) {
        this.prodDemo = prodDemo;
    }

    public String prodIntro;

    public String getProdIntro() {
        return prodIntro;
    }

    public void setProdIntro(String prodIntro) {
        this.prodIntro = prodIntro;
    }

    /**
     * planPartiCount, planBudget and actMeetExpense are strings, so arithmetic or comparison needs
     * the caller to parse them and to handle null.
     */
    public String planPartiCount;

    public String painterName;
    public String painterID;
    public String planBudget;

    public String getPlanPartiCount() {
        return planPartiCount;
    }

    public void setPlanPartiCount(String planPartiCount) {
        this.planPartiCount = planPartiCount;
    }

    public String getPainterName() {
        return painterName;
    }

    public void setPainterName(String painterName) {
        this.painterName = painterName;
    }

    public String getPainterID() {
        return painterID;
    }

    public void setPainterID(String painterID) {
        this.painterID = painterID;
    }

    public String getPlanBudget() {
        return planBudget;
    }

    public void setPlanBudget(String planBudget) {
        this.planBudget = planBudget;
    }

    public String getActMeetExpense() {
        return actMeetExpense;
    }

    public void setActMeetExpense(String actMeetExpense) {
        this.actMeetExpense = actMeetExpense;
    }

    public String actMeetExpense;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
