/*
 * Builds the address strings the app uses to reach its API server, its media server and an
 * external bulk SMS endpoint. Each method joins a base address field, a fixed path and query
 * values from its arguments, then returns the result. No method opens a connection; three methods
 * also print the address to standard output. Callers use these strings for both GET-style sync
 * requests and posting, and the method they pick sets the path. Some methods URL-encode their
 * arguments; the others place arguments in the query exactly as given.
 */
package pelvabex.admin.quickrvisit.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Its only state is the three base address fields, so any instance yields the same addresses; a
 * caller can make one wherever a URL is needed.
 */
public class APPURLS {

    String BASESERVER = "http://api.example/";
    /**
     * Read only by getPaintersImageURL, which returns it unchanged; no method here appends a file
     * name to it.
     */
    String BASEIMAGESERVER = "http://media.example/DAR/Uploads/PainterMeetImage/";
   /**
    * Read only by getSyncFileURL, which returns it unchanged.
    */
   String BASESYNCFILEURL = "http://media.example/DAR/Uploads/PainterMeetSyncFile/";


    public String getURLDeler(String imei) {
        String dealerUrl = BASESERVER + "ServiceFiles/Dealer/DealerSync-" + imei + ".json";
        return dealerUrl;
    }

    public String getBULKSMS(String mobilenumber, String text) {
         // Does not use BASESERVER; mobilenumber and text go into the query without encoding, so a
         // text with spaces or '&' must already be encoded by the caller or it will split the
         // query.
         String BULKSMS= "http://bulksms.sms2india.info/sendsmsv1.php?user=SMS_USER&password=SMS_PASSWORD&sender=SMS_SENDER&countrycode=91&PhoneNumber="+ mobilenumber +"&text="+text+"&gateway=SMS_GATEWAY_ID";
        return BULKSMS;
    }

    /**
     * The one-argument overload names a pre-built JSON file for the device; the three-argument
     * overload further down builds the api query form with a sync date and area code.
     */
    public String getORDERHistory(String imei) {
        String URL = BASESERVER + "ServiceFiles/OrderHistory/OrderHistorySync-" + imei + ".json";
        return URL;
    }

    /**
     * File-based counterpart of getTotalSalesCollectionURL, keyed only by the device id.
     */
    public String getTotalSalesCollection(String imei) {
        String URL = BASESERVER + "ServiceFiles/SaleCollection/SaleCollection-" + imei + ".json";
        return URL;
    }

    /**
     * File-based counterpart of getTotalorderfulfillmentURL, keyed only by the device id.
     */
    public String getTotalorderfulfillment(String imei) {
        String URL = BASESERVER + "ServiceFiles/OrderFulFilment/OrderFulFilment-" + imei + ".json";
        return URL;
    }

    public String sendVersion(String imei, String version) {
        // All three values are form-encoded, so a space becomes '+' and '&' becomes %26. The
        // registration id is read from UrlList.gcmregId at call time, not passed in, so it must be
        // set before this is called.
        String URL = BASESERVER + "api/Version?imeiNo=" + URLEncoder.encode(imei) + "&version=" + URLEncoder.encode(version)+"&gcmregid="+ URLEncoder.encode(UrlList.gcmregId);
        return URL;
    }

    public String getRESETPIN(String imei, String pin) {
        // imei and pin are inserted as given, so both must already be query-safe.
        String URL = BASESERVER + "Api/ResetPin?imeiNo=" + imei + "&pin=" + pin;
        return URL;
    }

    public String getREGISTRATION(String imei, String mobilemodel, String mblmodelnum, String mobile, String name, String pin) {
        // Only the model name, model number and name are encoded; imei, mobile and pin go in raw.
        // name is used for both name and empcode, and isDownload is always true.
        String REGISTRATION = BASESERVER + "api/Registration?imeiNo=" + imei + "&mbModelName=" + URLEncoder.encode(mobilemodel) + "&mbModelNum=" + URLEncoder.encode(mblmodelnum) + "&mbNum=" + mobile + "&name=" + URLEncoder.encode(name) + "&pin=" + pin + "&empcode=" + URLEncoder.encode(name) + "&isDownload=true";
        return REGISTRATION;
    }

    public String getORDERBOOKING(String json) {
        // The whole JSON payload travels in the query string; for example {"id":5} becomes
        // orders=%7B%22id%22%3A5%7D.
        String ORDERBOOKING = BASESERVER + "api/orderbooking?orders=" + URLEncoder.encode(json);
        return ORDERBOOKING;
    }

    public String getCOLLECTION(String json) {
        // Same pattern as getORDERBOOKING: the encoded JSON is the value of the Collection
        // parameter.
        String COLLECTION = BASESERVER + "api/OrderPayCollection?Collection=" + URLEncoder.encode(json);
        return COLLECTION;
    }

    public String getDEALERVISIT(String json) {
        // Encoded JSON becomes the visitdata parameter of the single-visit endpoint.
        String DEALERVISIT = BASESERVER + "api/DealerVisit?visitdata=" + URLEncoder.encode(json);
        return DEALERVISIT;
    }

    public String getAttendance(String json) {
        // Encoded JSON becomes the attendance parameter.
        String Attendance = BASESERVER + "api/Attendance?attendance=" + URLEncoder.encode(json);
        return Attendance;
    }

    public String getDEALERVISITBULK(String json) {
        // Sends many visits at once with the encoded JSON in the visitsync parameter, so the data
        // size is limited by the URL length.
        String DEALERVISIT = BASESERVER + "api/DealerVisit/Postvisitsync?visitsync=" + URLEncoder.encode(json);
        return DEALERVISIT;
    }

    public String getDEALERVISITBULKNEW() {
        // Same Postvisitsync path with no query, for callers that send the visit data as a request
        // body rather than in the address.
        String DEALERVISIT = BASESERVER + "api/DealerVisit/Postvisitsync";
        return DEALERVISIT;
    }

    public String getOutStandingEmail(String json) {
        // Encoded JSON becomes the OutStandingMail parameter of the Invoice endpoint.
        String OutStandingEmail = BASESERVER + "api/Invoice?OutStandingMail=" + URLEncoder.encode(json);
        return OutStandingEmail;
    }

    public String getAREAURL(String imei, String lastdate, String isdownload, String depot, String division) {
        // index is always 0; isdownload is passed through as text, so a caller gives "true" or
        // "false" rather than a boolean.
        String AREAURL = BASESERVER + "api/Area?imeiNo=" + imei + "&lastSyncDate=" + lastdate + "&depotCode=" + depot + "&isDownload=" + isdownload + "&index=0&division=" + division;
        return AREAURL;
    }

    public String getInventoryStockURL(String imei, String lastupdate, String depot, String material) {
        // Area is always sent empty, and depot and material come from the caller.
        String ITEMURL = BASESERVER + "api/Inventory?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&depot=" + depot + "&Area=&material=" + material;
        return ITEMURL;
    }
    public String getInventoryStockURLNew(String imei, String lastupdate) {
        // Unlike getInventoryStockURL, depot and material are always sent empty, so only the
        // device id and sync date narrow the result.
        String ITEMURL = BASESERVER + "api/Inventory/GetInv?imeino=" + imei + "&lastSyncDate=" + lastupdate + "&depot=&material=";
        return ITEMURL;
    }
    public String getOutstandingURLNew(String imei, String lastupdate) {
        // depot is always empty; the result is narrowed by device id and sync date only.
        String URL = BASESERVER + "api/Invoice/GetOutS?imeino=" + imei + "&lastSyncDate=" + lastupdate + "&depot=";
        return URL;
    }

    public String getDEALERURL(String imei, String lastupdate, String depot, String division) {
        // Area is always sent empty; depot and division come from the caller.
        String DEALERURL = BASESERVER + "api/dealersync?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&depot=" + depot + "&Area=&division=" + division;
        return DEALERURL;
    }

    public String getORDERHistory(String imei, String lastupdate, String areaCode) {
        // dealerCode is always empty, so the history is narrowed by area code, device id and sync
        // date.
        String ORDERHistory = BASESERVER + "Api/OrderHistory?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&dealerCode=&areaCode=" + areaCode;
        return ORDERHistory;
    }

    public String getITEMMasterURL(String imei, String lastupdate) {
        // The older material sync form; getMaterialURLNew uses the GetM action instead.
        String ITEMURL = BASESERVER + "api/MaterialSync?imeiNo=" + imei + "&lastSyncDate=" + lastupdate;
        return ITEMURL;
    }

    public String getTotalSalesCollectionURL(String imei, String lastupdate, String depot, String division) {
        // Query counterpart of the file-based getTotalSalesCollection, adding sync date, depot and
        // division.
        String URL = BASESERVER + "api/saleCollection?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&depot=" + depot + "&division=" + division;
        return URL;
    }

    public String getTotalorderfulfillmentURL(String imei, String lastupdate, String depot) {
        // Query counterpart of getTotalorderfulfillment, adding sync date and depot.
        String URL = BASESERVER + "api/OrderFulFilment?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&depot=" + depot;
        return URL;
    }

    public String getIndustrialDDealerVisit(String json) {
        // Encoded JSON becomes the dealerindusdata parameter.
        String IndustrialDDealerVisit = BASESERVER + "api/DealerIndustrial?dealerindusdata=" + URLEncoder.encode(json);
        return IndustrialDDealerVisit;
    }

    public String sendSyncComplete(String imei, String syncfor, String depot, String mode) {
        // Reports that a sync finished; syncfor, depot and mode are inserted as given.
        // sendSyncCompleteVikalp sends the same kind of report to the MobWeb service instead.
        String url = BASESERVER + "api/SyncResponse?imeiNo=" + imei + "&syncfor=" + syncfor + "&depot=" + depot + "&mode=" + mode;
        return url;
    }

    public String getComplaintSyncURL(String imei, String lastupdate) {
        String ComplaintSync = BASESERVER + "api/CompRegistration?imeiNo=" + imei + "&lastSyncDate=" + lastupdate;
        return ComplaintSync;
    }

    public String getDownloadFromUrl(String filePath) {
        // filePath is appended as is, so it must be relative to BASESERVER and carry no leading
        // slash to avoid a doubled separator.
        String ComplaintSync = BASESERVER + filePath;
        return ComplaintSync;
    }

    public String getBaseUrl() {
        // Returns the API base, including its trailing slash.
        String baseUrl = BASESERVER ;
        return baseUrl;
    }

    public String getComplaintHistoryURL(String imeIno, String lastupdate) {
        // Same controller as getComplaintSyncURL, with the ComplaintHistory action.
        String ComplaintHis = BASESERVER + "api/CompRegistration/ComplaintHistory?imeiNo=" + imeIno + "&lastSyncDate=" + lastupdate;
        return ComplaintHis;

    }

    public String getCOMPLAINT() {
        // No query; the trailing slash is part of the returned path.
        String COMPLAINT = BASESERVER + "api/CompRegistration/Complaint/";
        return COMPLAINT;
    }

    public String getCOMPLAINTUpdate() {
        // Bare path with no query; the complaint data is not placed in this address.
        String COMPLAINT = BASESERVER + "api/CompUpdate/complaint";
        return COMPLAINT;
    }

    public String getSyncREsponse(String imeIno ) {

        // Uses lowercase imeino while many other methods send imeiNo, IMEINo or Imeino; each
        // method keeps its own spelling of the parameter.
        String SyncREsponse= BASESERVER +"api/SyncResponse?imeino="+imeIno;
        return SyncREsponse;
    }


    public String getComplaintOwnerShipURL(String imeIno) {
        // Only the device id is sent; there is no sync date.
        String URL = BASESERVER + "api/OwnerShip?imeino=" + imeIno;
        return URL;

    }

    public String getComplaintActionPersonURL(String imeIno) {
        // Same shape as getComplaintOwnerShipURL, on the ActionPerson endpoint.
        String URL = BASESERVER + "api/ActionPerson?imeino=" + imeIno;
        return URL;

    }

//getDealerSync
    public String getDealerURLNew(String imei, String lastupdate) {
        // The "New" sync builders take only device id and sync date and send the depot parameter
        // empty.
        String DealerURL = BASESERVER + "api/DealerSync/GetD?imeino=" + imei + "&lastSyncDate=" + lastupdate + "&depot=";
        return DealerURL;
    }

//getArea
    public String getAreaURLNew(String imei, String lastupdate) {
        // isDownload is always true here and depots is empty; compare getAREAURL, where both come
        // from the caller.
        String URL = BASESERVER + "api/Area/GetA?imeino=" + imei + "&lastSyncDate=" + lastupdate + "&isDownload=true&depots=";
        return URL;
    }
//getOrderFulfillment
    public String getOrderFullfillURLNew(String imei, String lastupdate) {
        // depots is always empty, so only device id and sync date select the data.
        String OrderFul = BASESERVER + "api/OrderFulFilment/GetOrdF?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&depots=";
        return OrderFul;
    }
//getsaleCollection
    public String getSAlesCollURLNew(String imei, String lastupdate) {
        // Same shape as getOrderFullfillURLNew, on the salecollection GetS action.
        String SAlesColl = BASESERVER + "api/salecollection/GetS?imeiNo=" + imei + "&lastSyncDate=" + lastupdate + "&depots=";
        return SAlesColl;
    }
    //getmaterialsync
    public String getMaterialURLNew(String imei, String lastupdate) {

        // The date goes in a parameter spelled lastSyncUDate, unlike the lastSyncDate used
        // elsewhere.
        String MaterialUrl = BASESERVER + "api/MaterialSync/GetM?imeiNo=" + imei + "&lastSyncUDate=" + lastupdate;
        // Prints the built address to standard output on each call.
        System.out.println(" MaterialUrl >>>>>>> " + MaterialUrl);
        return MaterialUrl;
    }

    //getNewDEalerVisitDec.
    public String getNewDEalwrVisitDEcoNew() {
        // Bare path with no query; the dealer details are not carried in the address.
        String URL = BASESERVER +"api/DealerEntry/dealerInfoData";
        return URL;
    }

    /////////////////////otherActivity service/////////////////

    //getOtherACtivityUrl
    public String getOtherActivityURLNew(String imei, String lastupdate) {
        // The OtherActivity endpoint serves several data sets chosen by synctype; this method
        // fixes it to AT. getUserlinkedLocationURL uses CL, getquickcodeURL uses '' and
        // userPaybleAndRmDetailsURL uses cnvuserinfo.
        String OtherActivityUrl = BASESERVER + "/api/OtherActivity?imeiNo=" + imei + "&synctype=" + "AT" + "&lastSyncDate=" + lastupdate;
        return OtherActivityUrl;
    }



    public String postOtherActivityURL() {
        // The address for posting activity data, ending in a slash and with no query.
        String postOtherActivityUrl = BASESERVER + "/api/OtherActivity/ActivityData/";
        return postOtherActivityUrl;
    }

    ///postTransactionLog
    public String getTransactionLogURL() {

        // Path only, with no query.
        String URL = BASESERVER + "api/Transaction/LogData";
        return URL;
    }

    //getUserLinkedLocationInfo
    public String getUserlinkedLocationURL(String imei, String lastupdate) {
        // Same OtherActivity query as getOtherActivityURLNew, with synctype CL. It also prints the
        // address to standard output.
        String getUserLinkedLocationUrl = BASESERVER + "/api/OtherActivity?imeiNo=" + imei + "&synctype=" + "CL" + "&lastSyncDate=" + lastupdate;
        System.out.println(" UserLinkedLocationUrl >>>>>>> " + getUserLinkedLocationUrl);
        return getUserLinkedLocationUrl;
    }
//////////////////////////////////////////////////////////////////

    //getDepotUrl
    public String getDEPOTURLNew(String imei,String lastdate,String isdownload) {
        // This endpoint names the date parameter syncLastDate, not lastSyncDate; isdownload is
        // passed as text.
        String DEPOTURLNEW =BASESERVER+"api/Depot/Depots?imeino="+imei+"&syncLastDate="+lastdate+"&isDownload="+isdownload;
                return DEPOTURLNEW;
    }
    //getDepotUrlwith all
    public String getDEPOTALLURLNew(String lastdate,String isdownload) {
        // Returns a fixed address that asks for every depot.
        String DEPOTURLNEW =BASESERVER+"api/Depot/Depots?imeino=all&syncLastDate=2015-02-02&isDownload=false";
        return DEPOTURLNEW;
    }
    /////////////////////////////////QUICKCODE////////////////////////


    public String getquickcodeURL(String imei, String lastupdate) {
        // The synctype value is the two single-quote characters, so the query contains
        // synctype=''&lastSyncDate=...
        String OtherActivityUrl = BASESERVER + "/api/OtherActivity?imeiNo=" + imei + "&synctype=" + "''" + "&lastSyncDate=" + lastupdate;
        return OtherActivityUrl;
    }

//////////////////////////////////PMP Apis//////////////////////////////////
    public String getActualSheetURL(String jsonSTR) {

        // Stays null if encoding throws, so callers can get null back instead of an address.
        String COMPLAINT = null;

        try {
            // Uses the charset-name overload of URLEncoder.encode, which declares a checked
            // exception; any exception is printed and the method falls through to return null.
            COMPLAINT = BASESERVER + "Api/MobWeb.asmx/ActualMeetAdd?jsonformat=" + URLEncoder.encode(jsonSTR, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return COMPLAINT;
    }

    public String getPainterSyncURL(String imei, String lastupdate, String className) {
        // className goes in as the tracktable value, which selects the data set returned for the
        // device.
        String URL = BASESERVER + "api/MobWeb.asmx/Syncdata?IMEINo=" + imei + "&syncDate=" + lastupdate + "&tracktable=" + className;
        return URL;
    }

    public String getTargetSyncURL() {

        // No query; every call gets the same list address.
        String URL = BASESERVER + "api/MobWeb.asmx/TargetList";
        return URL;
    }

    public String paintersMeet(String jsonSTR) {
        String COMPLAINT = null;
        try {
            // Builds the same PainterRegistration address, with the same encoding, as
            // registerPainters below.
            COMPLAINT = BASESERVER + "Api/MobWeb.asmx/PainterRegistration?jsonformat=" + URLEncoder.encode(jsonSTR, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return COMPLAINT;
    }

    public String getMonthWiseURL(String jsonSTR) {
        String COMPLAINT = null;
        try {
            // Encoded JSON becomes the jsonformat parameter of DepotMonthlyPlan; if the encoding
            // fails the method returns null.
            COMPLAINT = BASESERVER + "Api/MobWeb.asmx/DepotMonthlyPlan?jsonformat=" + URLEncoder.encode(jsonSTR, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return COMPLAINT;
    }

    public String registerPainters(String jsonSTR) {

        String COMPLAINT = null;
        try {
            // Same address as paintersMeet; on an encoding failure the stack trace is printed and
            // null is returned.
            COMPLAINT = BASESERVER + "Api/MobWeb.asmx/PainterRegistration?jsonformat=" + URLEncoder.encode(jsonSTR, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return COMPLAINT;
    }

    public String getPostPainterURL() {
        String COMPLAINT = null;

        try {
            // A fixed path under the PMapi root rather than Api or api, with a trailing slash.
            COMPLAINT = BASESERVER + "PMapi/PainterRegister/Register/";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return COMPLAINT;
    }


    public String getPostActualURL() {

        String COMPLAINT = null;

        try {
            // The posting counterpart of getActualSheetURL; it carries no query, so the meet data
            // goes elsewhere.
            COMPLAINT = BASESERVER + "Api/MobWeb.asmx/AddActualMeetPost";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return COMPLAINT;
    }

    public String getMonthListSyncURL() {

        // FYear is always 0.
        String URL = BASESERVER + "api/MobWeb.asmx/MonthList?FYear=0";
        return URL;
    }

    public String getModeOfSettlementSyncURL() {

        // Fixed address with no query.
        String URL = BASESERVER + "api/MobWeb.asmx/ExpenseList";
        return URL;
    }

    public String getPaintersImageURL() {

        String IMAGEURL = null;
        try {
            // Returns BASEIMAGESERVER unchanged.
            IMAGEURL = BASEIMAGESERVER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return IMAGEURL;
    }

    public String getPainterDataSyncSize(String imei, String syncDat, String trackable) {
        // A variant of getPainterSyncURL on the Syncdatatest action; it prints the address to
        // standard output before returning it.
        String painterURL = BASESERVER + "api/MobWeb.asmx/Syncdatatest?IMEINo=" + imei + "&syncDate=" + syncDat + "&tracktable=" + trackable;
        System.out.println(" findURL >>>>>>> " + painterURL);
        return painterURL;
    }

    public String sendSyncCompleteVikalp(String imei, String trackable, String mode) {
        // mode is sent as the sign parameter next to the device id and table name.
        String url = BASESERVER + "api/MobWeb.asmx/Updatesyncstatus?IMEINo=" + imei + "&tracktable=" + trackable + "&sign=" + mode;
        return url;
    }


    public String getSyncFileURL() {
        // Returns BASESYNCFILEURL unchanged.
        String baseSyncFileUrl = BASESYNCFILEURL;
        return baseSyncFileUrl;
    }

    /////////////////////////////////QUOTATION//////////////////////////////////////////////////
    public String getQuotationURL() {

        // Fixed path with no query.
        String URL = BASESERVER + "/api/QuotationEnq/Quotation";
        return URL;
    }
//////////////////////////////////QUOTATION END////////////////////////////////////////////////////


    //////////////////////////////////HRMS API//////////////////////////////////

    public String getHrmsDetailsURL(String imei, String lastsync, String loginname) {
        // The HRMS getters share one shape: device id, last sync date and login name, all inserted
        // without encoding, so a login name with spaces must be encoded by the caller.
        String getHrmsDetailsURL = BASESERVER + "api/UserLeaveInfo?Imeino=" + imei + "&LastSyncDate=" + lastsync + "&LoginName=" + loginname;
        return getHrmsDetailsURL;
    }

    //getLeaveHistory
    public String getHrmsLeaveHistoryURL(String imei, String lastsync, String loginname) {
        return BASESERVER + "api/UserLeaveHistory?ImeiNo=" + imei + "&LastSyncDate=" + lastsync + "&LoginName=" + loginname;
    }

    //gethrmsleaves
    public String getHrmsLeavesTypeURL(String imei, String lastsync, String loginname) {
        return BASESERVER + "api/UserLeavePolicy?ImeiNo=" + imei + "&LastSyncDate=" + lastsync + "&LoginName=" + loginname;
    }

    //getHolidays
    public String getHrmsHolidaysURL(String imei, String lastsync, String loginname) {
        // Same parameters as the other HRMS getters, on the UserHolidayInfo endpoint.
        return BASESERVER + "/api/UserHolidayInfo?ImeiNo=" + imei + "&LastSyncDate=" + lastsync + "&LoginName=" + loginname;
    }

    //gethrmsapprovalleaves
    public String getHrmsApprovalleavesURL(String imei, String lastsync, String loginname) {
        return BASESERVER + "api/UserLeaveApproval?ImeiNo=" + imei + "&LastSyncDate=" + lastsync + "&LoginName=" + loginname;
    }

    //postLeaverequest
    public String getPostLeaveRequestURL() {
        // Posting addresses in this group end with a slash and carry no query.
        return BASESERVER + "api/UserLeaveRequest/LeaveApply/";
    }
    //postleavecancel

    public String postLeaveCancelURL() {
        return BASESERVER + "api/UserLeaveCancel/LeaveCancel/";
    }
    //postapprovedleave

    public String postApprovedLeaveURL() {
        return BASESERVER + "api/UserLeaveApproval/LeaveApprove/";
    }
    //postAttendanceRegularization

    public String postAttendanceRegURL() {
        return BASESERVER + "api/AttendanceRegularize/AttdnApply/";
    }

    //getAttendanceRegularizationHistory
    public String getHrmsAttendanceHistoryURL(String imei, String lastsync, String loginname, String fromDate, String toDate) {
        // fromDate and toDate bound the history range and are passed as given; the format is
        // whatever the caller supplies.
        return BASESERVER + "api/AttdnRegularizeHis?Imeino=" + imei + "&lastSyncDate=" + lastsync + "&loginName=" + loginname + "&fromDate=" + fromDate + "&toDate=" + toDate;
    }
    //getAttendanceApprovalPending

    public String getHrmsAttendancePendingURL(String imei, String lastsync, String loginname, String fromDate, String toDate) {
        // Same five parameters as getHrmsAttendanceHistoryURL, on the pending-approval endpoint.
        return BASESERVER + "api/AttdnAppPendHis?Imeino=" + imei + "&lastSyncDate=" + lastsync + "&loginName=" + loginname + "&fromDate=" + fromDate + "&toDate=" + toDate;
    }

    //attendance approval
    public String postAttendanceApprovalURL() {
        return BASESERVER + "api/AttendanceApproval/AttdnApprove/";
    }

    //getattendanceCalender
    public String getAttendanceCalenderViewURL(String imei, String lastsync, String loginname, String date) {
        // The single date is sent as fromDate; there is no toDate.
        return BASESERVER + "api/AttdnCalender?imeiNo=" + imei + "&lastSyncDate=" + lastsync + "&loginName=" + loginname + "&fromDate=" + date;
    }

    //getAttendanceArchieve
    public String getHrmsAttendanceArchieveURL(String imei, String lastsync, String loginname, String fromDate, String toDate) {
        // Same parameter set as the other attendance history builders, on the archive endpoint.
        return BASESERVER + "api/AttdnArchiveHis?Imeino=" + imei + "&lastSyncDate=" + lastsync + "&loginName=" + loginname + "&fromDate=" + fromDate + "&toDate=" + toDate;
    }

    public String getDisclaimerURL() {

        // Fixed address with no query.
        return BASESERVER + "api/Disclaimer";
    }

    public String postDisclaimerDetailsURL() {

        return BASESERVER + "api/Disclaimer/UserDisclaimer/";
    }

    public String getTeamVisitReportURL(String imei, String lastsync) {
        // depots is always sent empty.
        return BASESERVER + "api/TeamVisitRpt?imeiNo=" + imei + "&lastSyncDate=" + lastsync + "&depots=";
    }

    public String getTargetMeetURL(String imei, String lastsync) {
        // Same shape as getTeamVisitReportURL, on the PMTargetMeet endpoint.
        return BASESERVER + "api/PMTargetMeet?imeiNo=" + imei + "&lastSyncDate=" + lastsync + "&depots=";
    }

    //////conveyence/////////////
    //get payable amount and RM details
    public String userPaybleAndRmDetailsURL(String imei, String lastsync) {
    // OtherActivity query with synctype fixed to cnvuserinfo.
    return BASESERVER + "/api/OtherActivity?imeiNo=" + imei + "&synctype=cnvuserinfo&lastSyncDate=" + lastsync;
    }

    //getIncompleteConveyance
    public String getIncompleteConveyanceViewURL(String imei, String loginname) {
        // Conveyance reads use the CONVapi root, while the conveyance posting URL uses api.
        return BASESERVER + "CONVapi/IncompleteConveyance/Sync?imeiNo=" + imei + "&loginName=" + loginname;
    }


    //getmyClaimHistoryUrl

    public String getMyClaimHistoryURL(String imei, String fromDate, String toDate, String loginname, String selectedUser) {
        // selectedUser chooses whose claims are listed alongside the login name; all values are
        // raw.
        return BASESERVER + "CONVapi/PendingConveyance/Sync?imeiNo=" + imei + "&FromDate=" + fromDate + "&ToDate=" + toDate + "&LoginName=" + loginname + "&selecteduser=" + selectedUser;

    }

    //getConvApprovalPending
    public String getConvApprovalPendingURL(String imei, String fromDate, String toDate, String loginname, String selectedUser) {
        // Takes the same arguments, and builds the same address, as getMyClaimHistoryURL.
        return BASESERVER + "CONVapi/PendingConveyance/Sync?imeiNo=" + imei + "&FromDate=" + fromDate + "&ToDate=" + toDate + "&LoginName=" + loginname + "&selecteduser=" + selectedUser;

    }

    ///getmyconveyence
    public String getMyConveyanceURL(String imei, String loginname, String fromDate, String toDate) {
        // The argument order differs from the URL order: loginname is second, while fromDate and
        // toDate are last.
        return BASESERVER + "CONVapi/MyConveyance/Sync?imeiNo=" + imei + "&LoginName=" + loginname + "&FromDate=" + fromDate + "&ToDate=" + toDate;
    }

    //pending conveyance approval
    public String pendingApprovedLeaveURL() {
        // Posting address under CONVapi, with a trailing slash.
        return BASESERVER + "CONVapi/PendingConveyance/Approval/";
    }

    //conveyance posting
    public String conveyancePostingURL() {
        // Uses the api root and a trailing slash.
        return BASESERVER + "api/ConveyanceRequest/ConvApply/";
    }
//getdistanceperrate
    public String convDistanceRateURL(String imei, String loginname) {
        // The slash after Limit comes before the query, so the result reads .../Limit/?imeiNo=...
        return BASESERVER + "CONVapi/MyConveyance/Limit/?imeiNo=" + imei + "&loginName=" + loginname;
    }
//////////////conveyence end/////////////

    ////////////visittrack////////

    public String getVisitTrack(String imei,String lastdate) {
        // Uses ImeiNo and LastSyncDate with a capital first letter; both values are inserted as
        // given.
        String URL =BASESERVER+"api/dealerVisitSync/location?ImeiNo="+imei+"&LastSyncDate="+lastdate;
        return URL;
    }

}
