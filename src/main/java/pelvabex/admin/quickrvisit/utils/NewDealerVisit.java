/*
 * Holds one dealer visit as plain strings: identity, dealer and proprietor names, contact number
 * and email, latitude and longitude, address, competitor details, feedback, turnover, expected
 * business, two timestamps and an attachment image. The single constructor fills every field and
 * stores each value as given, with no parsing or checks. Afterwards only the timestamp, posting
 * timestamp and attachment image can be replaced through setters; every other value can only be
 * read through its getter.
 */
package pelvabex.admin.quickrvisit.utils;

public class NewDealerVisit {
    private String id;
    private String DealerName;
    /**
     * Fields from here on have no access modifier, so code in the same package can read and write
     * them directly without going through the getters.
     */
    String ContactNo;
    String EmailAddress;
    String Latitude;
    String Longitude;
    String Address;
    String ProprietorsName;
    String CompetDetails;
    String FeedBack;
    String TurnOver;
    String ExpectedBiz;
    String TimeStamp;
    String PostingTimeStamp;
    String attachmentImage;


    /**
     * All fifteen parameters are strings, so the compiler cannot catch two arguments passed in the
     * wrong order; callers must follow this exact sequence, in which the timestamp comes before
     * the posting timestamp and the attachment image is last.
     */
    public NewDealerVisit(String id, String dealerName, String contactNo, String emailAddress, String latitude, String longitude, String address, String proprietorsName, String competDetails, String feedBack, String turnOver, String expectedBiz, String timestamp, String postingTimeStamp, String attachmentImage) {
        this.id = id;
        DealerName = dealerName;
        ContactNo = contactNo;
        EmailAddress = emailAddress;
        Latitude = latitude;
        Longitude = longitude;
        Address = address;
        ProprietorsName = proprietorsName;
        CompetDetails = competDetails;
        FeedBack = feedBack;
        TurnOver =turnOver;
        ExpectedBiz =expectedBiz;
        TimeStamp = timestamp;
        PostingTimeStamp = postingTimeStamp;
        this.attachmentImage = attachmentImage;
    }

    public String getAttachmentImage() {
        return attachmentImage;
    }

    public void setAttachmentImage(String attachmentImage) {
        this.attachmentImage = attachmentImage;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getTurnOver() {
        return TurnOver;
    }

    public String getExpectedBiz() {
        return ExpectedBiz;
    }


    public String getId() {
        return id;
    }

    public String getDealerName() {
        return DealerName;
    }

    public String getFeedBack() {
        return FeedBack;
    }

    public String getCompetDetails() {
        return CompetDetails;
    }

    public String getProprietorsName() {
        return ProprietorsName;
    }

    public  String getAddress()
    {
        return Address;
    }
    public  String getLongitude()
    {
        return Longitude;
    }
    public  String getLatitude()
    {
        return Latitude;
    }
    public  String getContactNo()
    {
        return ContactNo;
    }

    public  String getEmailAddress()
    {
        return EmailAddress;
    }

    public String getPostingTimeStamp() {
        return PostingTimeStamp;
    }

    public void setPostingTimeStamp(String postingTimeStamp) {
        PostingTimeStamp = postingTimeStamp;
    }
}
