/*
 * Holds one dealer visit record as 22 text values, with a getter and setter for each. The sole
 * constructor takes every value in declaration order and assigns each one. No value is parsed or
 * checked, so coordinates, times and flags stay as the strings they were given.
 */
package pelvabex.admin.quickrvisit.utils;

public class DealerVisitDetails {

    /**
     * The "" initializers never survive construction, because the only constructor overwrites
     * every field. A null argument therefore stays null, and a getter returns it as is.
     */
    String id = "", dealercode = "", checkin = "", checkintime = "", paintermeeting = "", feedback = "", painteractivity = "", visitid = "", checkouttime = "", lat = "", lng = ""
             , persontomeet = "", qualityfeedback = "", reconissue = "", balconfirm = "", marketmaterial = "", tintingmachine = "", pendingdispute = "", Email = ""
             , mobile = "", postingtime = "",attachment="";

    /**
     * All 22 parameters are String, so passing two of them in swapped order still compiles and
     * stores the values under the wrong fields. Callers must match this exact order, for example
     * lat before lng and email before mobile.
     */
    public DealerVisitDetails(String id, String dealercode, String checkin, String checkintime, String paintermeeting, String feedback, String painteractivity, String visitid, String checkouttime, String lat, String lng, String persontomeet, String qualityfeedback, String reconissue, String balconfirm, String marketmaterial, String tintingmachine, String pendingdispute, String email, String mobile, String postingtime,String attachment) {
        this.id = id;
        this.dealercode = dealercode;
        this.checkin = checkin;
        this.checkintime = checkintime;
        this.paintermeeting = paintermeeting;
        this.feedback = feedback;
        this.painteractivity = painteractivity;
        this.visitid = visitid;
        this.checkouttime = checkouttime;
        this.lat = lat;
        this.lng = lng;
        this.persontomeet = persontomeet;
        this.qualityfeedback = qualityfeedback;
        this.reconissue = reconissue;
        this.balconfirm = balconfirm;
        this.marketmaterial = marketmaterial;
        this.tintingmachine = tintingmachine;
        this.pendingdispute = pendingdispute;
        // The field is spelled Email, while the parameter and accessors use lowercase email.
        this.Email = email;
        this.mobile = mobile;
        this.postingtime = postingtime;
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealercode() {
        return dealercode;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckintime() {
        return checkintime;
    }

    public void setCheckintime(String checkintime) {
        this.checkintime = checkintime;
    }

    public String getPaintermeeting() {
        return paintermeeting;
    }

    public void setPaintermeeting(String paintermeeting) {
        this.paintermeeting = paintermeeting;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPainteractivity() {
        return painteractivity;
    }

    public void setPainteractivity(String painteractivity) {
        this.painteractivity = painteractivity;
    }

    public String getVisitid() {
        return visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public String getCheckouttime() {
        return checkouttime;
    }

    public void setCheckouttime(String checkouttime) {
        this.checkouttime = checkouttime;
    }

    /**
     * Latitude and longitude are kept as text. A caller that needs numbers must parse them and
     * handle a null or empty value itself.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPersontomeet() {
        return persontomeet;
    }

    public void setPersontomeet(String persontomeet) {
        this.persontomeet = persontomeet;
    }

    public String getQualityfeedback() {
        return qualityfeedback;
    }

    public void setQualityfeedback(String qualityfeedback) {
        this.qualityfeedback = qualityfeedback;
    }

    public String getReconissue() {
        return reconissue;
    }

    public void setReconissue(String reconissue) {
        this.reconissue = reconissue;
    }

    public String getBalconfirm() {
        return balconfirm;
    }

    public void setBalconfirm(String balconfirm) {
        this.balconfirm = balconfirm;
    }

    public String getMarketmaterial() {
        return marketmaterial;
    }

    public void setMarketmaterial(String marketmaterial) {
        this.marketmaterial = marketmaterial;
    }

    public String getTintingmachine() {
        return tintingmachine;
    }

    public void setTintingmachine(String tintingmachine) {
        this.tintingmachine = tintingmachine;
    }

    public String getPendingdispute() {
        return pendingdispute;
    }

    public void setPendingdispute(String pendingdispute) {
        this.pendingdispute = pendingdispute;
    }

    /**
     * Returns the Email field, which is null if the constructor was given null.
     */
    public String getEmail() {
        return Email;
    }

    /**
     * No "this." is needed here, because the field name Email differs in case from the parameter
     * email.
     */
    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPostingtime() {
        return postingtime;
    }

    public void setPostingtime(String postingtime) {
        this.postingtime = postingtime;
    }

}
