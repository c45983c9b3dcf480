package pelvabex.admin.quickrvisit;
import android.support.v7.app.ActionBarActivity;

import pelvabex.admin.quickrvisit.beans.ActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.ModeOfSettleMentBean;
import pelvabex.admin.quickrvisit.beans.MonthListBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.beans.PainterBean;
import pelvabex.admin.quickrvisit.beans.PendingActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.PendingDepoWiseMonthlyPlanBean;
import pelvabex.admin.quickrvisit.beans.PendingPainterRegistrationBean;
import pelvabex.admin.quickrvisit.beans.TargetBean;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DateConvertorFile;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class SyncActivity extends ActionBarActivity {

    APPURLS appurls = new APPURLS();
    DBHelper dbHelper;
    GetIMEINumber getIMEINumber;

    /**
     * Runs the download steps in order (painters, depot plan, actual meets, targets, month list,
     * mode of settlement), each on its own, so one failing step does not stop the rest. It makes
     * network calls in sequence and so must not run on the main thread. The isPainterRegRefre
     * argument is not read.
     */
    private boolean downloadPainterSync(boolean isPainterRegRefre){

        //Painter Download
        boolean downloadFlag = false;
        String response = "";
        String urlName = "";
        // The last stored "PainterReg" update date goes into the URL, so the server is asked only
        // for rows changed since the last successful sync.
        urlName = appurls.getPainterSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterReg", ""), "Painter");
        System.out.println("get Painter Reg sync download URL : " + urlName);
        ServiceHandler sh = new ServiceHandler();
        // When offline, response stays "" rather than null, so the block below still runs: the
        // parser fails on "" and returns an empty list, which is then synced.
        if (isOnline()) {
            response = sh.makeServiceCall(urlName, 1);
            System.out.println("Painter Reg download : response " + response);
        }
        if (response != null) {
            ArrayList<PainterBean> myBeanPainter = getPainterJSON(response);
            DBHelperPro dbPro = new DBHelperPro();
            try {
                ArrayList<String> painterList = dbPro.isPainterExistUsingPainterID();
                dbPro.syncPainterRegistrationDetails(myBeanPainter, painterList);
                // The PainterReg timestamp is written only if the sync call did not throw; on
                // failure the stored date stays put and the next run asks from the same point.
                dbHelper.addUpdateDetails("PainterReg", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }
        }


        // Each step clears response first, so a failed or offline call never lets the previous
        // step's body be parsed as this step's data.
        response = "";
        urlName = appurls.getPainterSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepotPlan", ""), "Depot");
        System.out.println("get Depot month wise plan download URL : " + urlName);
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            response = sh1.makeServiceCall(urlName, 1);
            System.out.println("Depot month wise plan download : response " + response);
        }
        // This step alone skips bodies containing "Unsuccessful" or "Exception"; the others pass
        // any non-null body to the parser and rely on it returning an empty list.
        if (response != null && !response.contains("Unsuccessful") && !response.contains("Exception")) {
            try {
                ArrayList<MonthWiseBean> myBeanPlanDepo = getDepoWisePlanJSON(response);
                DBHelperPro dbPro = new DBHelperPro();
                try {
                    ArrayList<String> meetIDList = dbPro.isDepoMonthWiseIDExist();
                    dbPro.syncMonthlyWisePlan(myBeanPlanDepo, meetIDList);
                    dbHelper.addUpdateDetails("DepotPlan", getDateNow(), getTimeNow(), "");
                } catch (Exception e) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        response = "";
        urlName = appurls.getPainterSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", ""), "Actual");
        System.out.println("Actual Meetsheet download URL : " + urlName);
        ServiceHandler sh2 = new ServiceHandler();
        if (isOnline()) {
            response = sh2.makeServiceCall(urlName, 1);
            System.out.println("Actual Meetsheet download : response " + response);
        }
        if (response != null) {
            ArrayList<ActualMeetSheetBean> myBeanPlanDepo = getActualMeetList(response);
            DBHelperPro dbPro = new DBHelperPro();
            try {
                ArrayList<String> meetIDList = dbPro.isActualMeetSheetDataExist();
                dbPro.syncActualMeetDetails(myBeanPlanDepo, meetIDList);
                dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }


        }


        response = "";
        urlName = appurls.getTargetSyncURL();
        System.out.println("Actual Meetsheet download URL : " + urlName);
        ServiceHandler sh3 = new ServiceHandler();
        if (isOnline()) {
            response = sh3.makeServiceCall(urlName, 1);
            System.out.println("Target Data download : response " + response);
        }
        if (response != null) {
            ArrayList<TargetBean> myTargetBean = getTargetList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // Targets are replaced wholesale: delete then insert. An empty or unparsable
                // response still runs the delete, leaving the table empty.
                dbPro1.delteTargetWise();
                dbPro1.insertTargetWiseData(myTargetBean);
                dbHelper.addUpdateDetails("Target", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getMonthListSyncURL();
        System.out.println("Month List download URL : " + urlName);
        ServiceHandler sh5 = new ServiceHandler();
        if (isOnline()) {
            response = sh5.makeServiceCall(urlName, 1);
            System.out.println("Month List Data download : response " + response);
        }
        if (response != null) {
            ArrayList<MonthListBean> myMonthListBean = getMonthList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // Same wholesale replace as targets, but no update timestamp is recorded for the
                // month list.
                dbPro1.deleteMonthListData();
                dbPro1.insertMonthListData(myMonthListBean);
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getModeOfSettlementSyncURL();
        System.out.println("Mode of Settlement download URL : " + urlName);
        ServiceHandler sh6 = new ServiceHandler();
        if (isOnline()) {
            response = sh6.makeServiceCall(urlName, 1);
            System.out.println("Mode of Settlement Data download : response " + response);
        }
        if (response != null) {
            ArrayList<ModeOfSettleMentBean> myModeOfStllmentBean = getModeOfSttlmentList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                dbPro1.deleteModeOfSettlement();
                dbPro1.insertModeOfSttlementData(myModeOfStllmentBean);
                // The return flag reflects only this last step; failures in earlier steps do not
                // change it.
                downloadFlag = true;
            } catch (Exception e) {

            }
        }

        return downloadFlag;
    }


    /**
     * Reduced form of downloadPainterSync: only the three reference tables (targets, month list,
     * mode of settlement), each deleted and reinserted. Returns true only if the
     * mode-of-settlement insert completes.
     */
    private boolean downloadPainterSyncNew(){

        boolean downloadFlag = false;
        String response = "";
        String urlName = "";

        response = "";
        urlName = appurls.getTargetSyncURL();
        System.out.println("Actual Meetsheet download URL : " + urlName);
        ServiceHandler sh4 = new ServiceHandler();
        if (isOnline()) {
            response = sh4.makeServiceCall(urlName, 1);
            System.out.println("Target Data download : response " + response);
        }
        if (response != null) {
            ArrayList<TargetBean> myTargetBean = getTargetList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                dbPro1.delteTargetWise();
                dbPro1.insertTargetWiseData(myTargetBean);
                dbHelper.addUpdateDetails("Target", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }
        }

        response = "";
        urlName = appurls.getMonthListSyncURL();
        System.out.println("Month List download URL : " + urlName);
        ServiceHandler sh5 = new ServiceHandler();
        if (isOnline()) {
            response = sh5.makeServiceCall(urlName, 1);
            System.out.println("Month List Data download : response " + response);
        }
        if (response != null) {
            ArrayList<MonthListBean> myMonthListBean = getMonthList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                dbPro1.deleteMonthListData();
                dbPro1.insertMonthListData(myMonthListBean);
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getModeOfSettlementSyncURL();
        System.out.println("Mode of Settlement download URL : " + urlName);
        ServiceHandler sh6 = new ServiceHandler();
        if (isOnline()) {
            response = sh6.makeServiceCall(urlName, 1);
            System.out.println("Mode of Settlement Data download : response " + response);
        }
        if (response != null) {
            ArrayList<ModeOfSettleMentBean> myModeOfStllmentBean = getModeOfSttlmentList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                dbPro1.deleteModeOfSettlement();
                dbPro1.insertModeOfSttlementData(myModeOfStllmentBean);
                downloadFlag = true;
            } catch (Exception e) {

            }
        }

        return downloadFlag;
    }


    /**
     * Builds the upload body {"Painters":[...], "CreatedBy":"0"}. CreatedBy is added only when the
     * list is not empty, so an empty list yields {"Painters":[]}. Any error while building is
     * swallowed and whatever was built so far is returned.
     */
    private String getJSONFormat(ArrayList<PendingPainterRegistrationBean> painterBeanList) {
        JSONObject mainJSONObj = new JSONObject();
        try {
            JSONArray jsonPainteraArray = new JSONArray();
            for (int i = 0; i < painterBeanList.size(); i++) {
                PendingPainterRegistrationBean painterBean = painterBeanList.get(i);
                JSONObject painterJSON = new JSONObject();
                painterJSON.put("PainterId", painterBean.getPainterID());

                String regDate = "";
                try {
                    // A date that fails to convert is sent as "" and the record is still uploaded.
                    regDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(painterBean.getRegDT());
                } catch (Exception e) {

                }
                painterJSON.put("RegistrationDate", regDate);
                painterJSON.put("Division", painterBean.getDivision());
                painterJSON.put("PainterName", painterBean.getPainterName());
                // ZoneId is always sent empty for painters, unlike the meet payloads, which carry
                // the bean's zone.
                painterJSON.put("ZoneId", "");
                painterJSON.put("RegionId", painterBean.getRegionID());
                painterJSON.put("DepotCode", painterBean.getDepoCode());
                painterJSON.put("MobNo", painterBean.getPainterMobile());


                String painterDOB = "";
                try {
                    painterDOB = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(painterBean.getPainterDOB());
                } catch (Exception e) {

                }
                painterJSON.put("DOB", painterDOB);
                painterJSON.put("Territory", painterBean.getTerrID());
                // ImeiNo takes the value of isImEI() from the bean.
                painterJSON.put("ImeiNo", painterBean.isImEI());
                // New registrations are always flagged as not updated, deleted or synced, whatever
                // the local row holds.
                painterJSON.put("IsUpdate", "false");
                painterJSON.put("IsDelete", "false");
                painterJSON.put("IsSync", "false");
                painterJSON.put("ImagePath", painterBean.getImageBase64());
                painterJSON.put("Category",painterBean.getCategory());
                jsonPainteraArray.put(painterJSON);
            }
            mainJSONObj.put("Painters", jsonPainteraArray);
            if (painterBeanList.size() > 0) {
                mainJSONObj.put("CreatedBy", "0");
            }
        } catch (Exception e) {

        }
        return mainJSONObj.toString();
    }

    /**
     * Builds {"DataMeet":[...], "CreatedBy":"0"} for pending actual meets. CreatedBy is present
     * even for an empty list, unlike the painter payload.
     */
    public String returnMeetJSON(ArrayList<PendingActualMeetSheetBean> actualMeetsheetBeanList) {
        JSONObject mainJSONOBject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < actualMeetsheetBeanList.size(); i++) {
                PendingActualMeetSheetBean actualMeetSheetBean = actualMeetsheetBeanList.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ActualMeetId", actualMeetSheetBean.getActualMeetID());
                jsonObject.put("PainterId", actualMeetSheetBean.getPainterID());
                jsonObject.put("ProductIntro", actualMeetSheetBean.getProdIntro());
                jsonObject.put("ProductDemo", actualMeetSheetBean.getProdDemo());
                jsonObject.put("Feedback", actualMeetSheetBean.getFeedBack());
                jsonObject.put("Proposal", actualMeetSheetBean.getPooposal());
                jsonObject.put("MeetExpense", actualMeetSheetBean.getActualMeetExpense());
                jsonObject.put("Territory", actualMeetSheetBean.getTerrId());
                jsonObject.put("Division", actualMeetSheetBean.getDivision());
                jsonObject.put("ZoneId", actualMeetSheetBean.getZoneId());
                jsonObject.put("RegionId", actualMeetSheetBean.getRegionId());
                jsonObject.put("DepotCode", actualMeetSheetBean.getDepoCode());
                jsonObject.put("DealerCode", actualMeetSheetBean.getDealerCode());
                jsonObject.put("ImagePath", actualMeetSheetBean.getImageBase64());


                String planDate = "";
                try {
                    planDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getPlandate());
                } catch (Exception e) {

                }
                jsonObject.put("PlanDate", planDate);

                String actualDate = "";
                try {
                    actualDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getActualDate());
                } catch (Exception e) {

                }
                jsonObject.put("ActualDate", actualDate);
                jsonObject.put("ImeiNo", actualMeetSheetBean.getImEI());
                jsonObject.put("IsSync", actualMeetSheetBean.getIsSync());
                jsonArray.put(jsonObject);
            }
            mainJSONOBject.put("DataMeet", jsonArray);
            mainJSONOBject.put("CreatedBy", "0");
        } catch (Exception e) {

        }
        return mainJSONOBject.toString();
    }


    /**
     * Builds the same DataMeet envelope for depot-wise monthly plans. Build errors are only
     * printed, and the partial object is still returned.
     */
    public String returnDepotWisePlanJSON(ArrayList<PendingDepoWiseMonthlyPlanBean> depotWisePlanBeanList) {
        JSONObject mainJSONOBject = new JSONObject();
        try {
            // planDate is declared outside the loop and not reset per row, so a row whose date
            // fails to convert sends the previous row's PlanDate (or "" for the first row).
            String planDate = "";
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < depotWisePlanBeanList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                PendingDepoWiseMonthlyPlanBean actualMeetSheetBean = depotWisePlanBeanList.get(i);
                jsonObject.put("MeetingId", actualMeetSheetBean.getMeetPlanID());
                jsonObject.put("DealerCode", actualMeetSheetBean.getDealerCode());
                try {
                    planDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getPlanDate());
                } catch (Exception e) {
                }
                jsonObject.put("PlanDate", planDate);
                jsonObject.put("PlanBudget", actualMeetSheetBean.getPlanBudget());
                jsonObject.put("PlanParticipentCount", actualMeetSheetBean.getPlanCount());
                jsonObject.put("ExpSettlement", actualMeetSheetBean.getPlanStlOfExpenses());
                jsonObject.put("DepotCode", actualMeetSheetBean.getDepoCode());
                jsonObject.put("Territory", actualMeetSheetBean.getTerritoryID());
                jsonObject.put("PlanType", actualMeetSheetBean.getPlanType());
                jsonObject.put("ImeiNo", actualMeetSheetBean.getImei());
                jsonObject.put("IsUpdate", actualMeetSheetBean.getIsUpdate());
                jsonObject.put("IsDelete", actualMeetSheetBean.getIsDelete());
                jsonObject.put("IsSync", actualMeetSheetBean.getIsSync());
                jsonObject.put("IsActive", actualMeetSheetBean.getIsActive());
                jsonObject.put("Division", actualMeetSheetBean.getDivision());
                // actualDate, unlike planDate, is reset for every row, so a failed conversion
                // sends "".
                String actualDate = "";
                try {
                    actualDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getActualDate());
                } catch (Exception e) {
                }
                jsonObject.put("ActualDate", actualDate);
                jsonObject.put("ActualBudget", actualMeetSheetBean.getActualBudget());
                jsonObject.put("ActualParticipent", actualMeetSheetBean.getActualParticipent());
                jsonObject.put("ZoneId", actualMeetSheetBean.getZoneID());

                jsonObject.put("RegionId", actualMeetSheetBean.getRegionID());
                jsonObject.put("TotalPlanMeeting", actualMeetSheetBean.getTotalPlanMeeting());
                jsonObject.put("TotalPlanBudget", actualMeetSheetBean.getTotalPlanBudget());
                // TotalPlanParticipent is read from getPlanParticipentCount(), while
                // PlanParticipentCount above comes from getPlanCount().
                jsonObject.put("TotalPlanParticipent", actualMeetSheetBean.getPlanParticipentCount());
                jsonArray.put(jsonObject);
            }
            mainJSONOBject.put("DataMeet", jsonArray);
            mainJSONOBject.put("CreatedBy", "0");
        } catch (Exception e) {
            System.out.println("Error in create json ==>" + e.getMessage());
        }
        return mainJSONOBject.toString();
    }


    /**
     * Parses a response shaped {"Table":[...]}. Any top-level failure (invalid JSON, missing
     * "Table") returns an empty list, so callers never get null; rows parsed before a mid-array
     * error are kept.
     */
    public ArrayList<PainterBean> getPainterJSON(String response) {
        ArrayList<PainterBean> painterBeanArrayList = new ArrayList<PainterBean>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray mainJSONArray = jsonObject.getJSONArray("Table");
            for (int i = 0; i < mainJSONArray.length(); i++) {
                PainterBean tempPainterBean = new PainterBean();
                JSONObject tempJSONOBject = mainJSONArray.getJSONObject(i);
                // PainterId, PainterName, MobNo, AreaCode, Division and ImeiNo are required. If
                // any is missing, getString throws and the rest of the array is dropped; the
                // optional fields below are each guarded so that a missing one just leaves that
                // bean field unset.
                tempPainterBean.setPainterID(tempJSONOBject.getString("PainterId").trim());
                tempPainterBean.setPainterName(tempJSONOBject.getString("PainterName"));
                tempPainterBean.setPainterMobile(tempJSONOBject.getString("MobNo"));
                try {
                    // Server dates are converted to the local SQLite format on the way in,
                    // mirroring changeLocalSqlLiteFormatTOMSSQlFormat on upload.
                    String dobDt = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("DOB"));
                    tempPainterBean.setPainterDOB("" + dobDt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tempPainterBean.setTerrID("" + tempJSONOBject.getString("AreaCode"));
                try {
                    String regDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("RegistrationDate"));
                    tempPainterBean.setRegDT("" + regDT);
                } catch (Exception e) {

                }
                tempPainterBean.setDivision("" + tempJSONOBject.getString("Division"));
                tempPainterBean.setImEI("" + tempJSONOBject.getString("ImeiNo"));
                try {
                    tempPainterBean.setIsSync("" + tempJSONOBject.getBoolean("IsSync"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setIsDelete("" + tempJSONOBject.getBoolean("IsDelete"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setCreatedBy("" + tempJSONOBject.getInt("CreatedBy"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setIsUpdate("" + tempJSONOBject.getBoolean("IsUpdate"));
                } catch (Exception e) {
                }
                try {
                    // RegionID, DepotCode and DepotId are read with getInt and stored as strings,
                    // so a non-numeric value leaves the field unset. The keys are case sensitive:
                    // "RegionID" here versus "RegionId" in the upload payloads, and lowercase
                    // "zonename" below.
                    tempPainterBean.setRegionID("" + tempJSONOBject.getInt("RegionID"));
                } catch (Exception e) {
                }

                try {
                    tempPainterBean.setDepoCode("" + tempJSONOBject.getInt("DepotCode"));
                } catch (Exception e) {
                }

                try {
                    tempPainterBean.setDepoID("" + tempJSONOBject.getInt("DepotId"));
                } catch (Exception e) {
                }

                try {
                    tempPainterBean.setDepoName("" + tempJSONOBject.getString("DepotName"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setZoneName("" + tempJSONOBject.getString("zonename"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setRegionName("" + tempJSONOBject.getString("RegionName"));
                } catch (Exception e) {
                }
                // The territory name is not in the response and is always set to "".
                tempPainterBean.setTerrName("");
                try {
                    tempPainterBean.setImageURl("" + tempJSONOBject.getString("ImagePath"));
                } catch (Exception e) {
                }
                painterBeanArrayList.add(tempPainterBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return painterBeanArrayList;
    }
}
