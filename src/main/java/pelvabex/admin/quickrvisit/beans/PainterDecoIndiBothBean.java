/*
 * Carries one division's plan and actual figures for meetings, budget and participants, each as a
 * string. Each value is stored and returned unchanged, with no parsing or validation, so comparing
 * a plan with its actual needs the caller to convert both and handle null.
 */
package pelvabex.admin.quickrvisit.beans;

/**
 * Has only the implicit no-argument constructor, so every field starts null until its setter runs;
 * unlike the registration beans in this package, it is not Serializable.
 */
public class PainterDecoIndiBothBean {
    private String division;
    private String planMeeting;
    private String actMeeting;
    private String planBudget;
    private String actBudget;
    private String planParticipant;
    private String actParticipant;

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getPlanMeeting() {
        return planMeeting;
    }

    public void setPlanMeeting(String planMeeting) {
        this.planMeeting = planMeeting;
    }

    public String getActMeeting() {
        return actMeeting;
    }

    public void setActMeeting(String actMeeting) {
        this.actMeeting = actMeeting;
    }

    public String getPlanBudget() {
        return planBudget;
    }

    public void setPlanBudget(String planBudget) {
        this.planBudget = planBudget;
    }

    public String getActBudget() {
        return actBudget;
    }

    public void setActBudget(String actBudget) {
        this.actBudget = actBudget;
    }

    public String getPlanParticipant() {
        return planParticipant;
    }

    public void setPlanParticipant(String planParticipant) {
        this.planParticipant = planParticipant;
    }

    public String getActParticipant() {
        return actParticipant;
    }

    public void setActParticipant(String actParticipant) {
        this.actParticipant = actParticipant;
    }
}
