package pelvabex.admin.quickrvisit;
import android.support.v7.app.ActionBarActivity;

import pelvabex.admin.quickrvisit.beans.ActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.utils.DateConvertorFile;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SyncActivity extends ActionBarActivity {

    /**
     * Builds one MonthWiseBean per element of the "Table" array in resultStr. Fields read without
     * their own try block are required: if any one is missing or has the wrong type, the outer
     * catch ends the loop. The list then holds only the entries parsed before that element, and it
     * is never null. Malformed JSON or a missing "Table" gives an empty list.
     */
    public ArrayList<MonthWiseBean> getDepoWisePlanJSON(String resultStr) {
        ArrayList<MonthWiseBean> monthWiseBeanArrayList = new ArrayList<MonthWiseBean>();
        JSONArray mainJSONArray;
        try {


            // Read the "Table" array from the response
            JSONObject resultOBJ = new JSONObject(resultStr);
            // The whole response must be a JSON object with a "Table" array. Anything else throws
            // here and the method returns the empty list.
            mainJSONArray = resultOBJ.getJSONArray("Table");

            // A for loop to collect all plan entries one by one
            for (int i = 0; i < mainJSONArray.length(); i++) {
                MonthWiseBean tempMonthWiseBean = new MonthWiseBean();
                JSONObject tempJSONOBject = mainJSONArray.getJSONObject(i);
                // MeetID, DealerCode and DealerName are required. A missing key throws out of the
                // loop, so no later entries are read.
                tempMonthWiseBean.setMeetPlanID(tempJSONOBject.getString("MeetID").trim());
                tempMonthWiseBean.setDealerCode(tempJSONOBject.getString("DealerCode"));
                tempMonthWiseBean.setDealerName(tempJSONOBject.getString("DealerName"));

                try {

                    // A missing or unparseable PlanDate is swallowed and leaves the plan date
                    // unset on the bean, with no log line.
                    String planDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("PlanDate"));

                    // The "" + prefix turns a null result from the converter into the text "null".
                    tempMonthWiseBean.setPlanDate("" + planDT);
                } catch (Exception e) {
                }
                try {
                    // org.json returns a JSON null value as the text "null", so that text is
                    // compared here. For a null date, setActualDate is never called. The
                    // empty-string fallback below applies only when the key is missing or
                    // conversion throws.
                    if (tempJSONOBject.getString("ActualDate") != null && !tempJSONOBject.getString("ActualDate").equals("null")) {

                        String actDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("ActualDate"));

                        tempMonthWiseBean.setActualDate("" + actDT);
                    }

                } catch (Exception e) {
                    tempMonthWiseBean.setActualDate("");

                    System.out.println("Exception 1==>" + e.getMessage());
                    System.out.println("Exception 1==>" + e.getStackTrace());
                }
                try {
                    // getInt accepts a number or a numeric string. For example, 7 or "7" both
                    // become "7". A missing or non-numeric value falls back to "".
                    tempMonthWiseBean.setActualDay("" + tempJSONOBject.getInt("ActDay"));
                } catch (Exception e) {
                    tempMonthWiseBean.setActualDay("");
                    System.out.println("Exception 2==>" + e.getMessage());
                    System.out.println("Exception 2==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setActualMonth("" + tempJSONOBject.getInt("ActMonth"));
                } catch (Exception e) {
                    tempMonthWiseBean.setActualMonth("");
                    System.out.println("Exception 3==>" + e.getMessage());
                    System.out.println("Exception 3==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setActualYear("" + tempJSONOBject.getInt("ActYear"));
                } catch (Exception e) {
                    tempMonthWiseBean.setActualYear("");
                    System.out.println("Exception 4==>" + e.getMessage());
                    System.out.println("Exception 4==>" + e.getStackTrace());
                }
                try {
                    // getDouble always yields a double, so 500 is stored as "500.0". On failure
                    // the plan budget is left unset, not zeroed.
                    tempMonthWiseBean.setPlanBudget("" + tempJSONOBject.getDouble("PlanBudget"));
                } catch (Exception e) {
                    System.out.println("Exception 5==>" + e.getMessage());
                    System.out.println("Exception 5==>" + e.getStackTrace());
                }
                try {
                    // The count falls back to "0", not "", so later code can still read it as a
                    // number.
                    tempMonthWiseBean.setPlanCount("" + tempJSONOBject.getInt("PlanParticipentCount"));
                    // Reads the same key a second time only for the log line. If the first read
                    // succeeded, this one succeeds too.
                    String countV = "" + tempJSONOBject.getInt("PlanParticipentCount");
                    System.out.println("count va===>"+countV);
                } catch (Exception e) {
                    tempMonthWiseBean.setPlanCount("0");
                    System.out.println("Exception 6==>" + e.getMessage());
                    System.out.println("Exception 6==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanMonth("" + tempJSONOBject.getInt("PlanMonth"));
                } catch (Exception e) {
                    System.out.println("Exception 7==>" + e.getMessage());
                    System.out.println("Exception 7==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanYear("" + tempJSONOBject.getInt("PlanYear"));
                } catch (Exception e) {
                    System.out.println("Exception 8==>" + e.getMessage());
                    System.out.println("Exception 8==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanDay("" + tempJSONOBject.getInt("PlanDay"));
                } catch (Exception e) {
                    System.out.println("Exception 9==>" + e.getMessage());
                    System.out.println("Exception 9==>" + e.getStackTrace());
                }

                try {
                    // CreateDate failures are swallowed silently, and the create date stays unset.
                    String crtDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("CreateDate"));
                    tempMonthWiseBean.setCreateDate(crtDT);
                } catch (Exception e) {
                }

                try {
                    // A JSON null here is stored as the text "null", not as an empty value.
                    tempMonthWiseBean.setPlanStlOfExpenses("" + tempJSONOBject.getString("planStlOfExp"));
                } catch (Exception e) {
                    System.out.println("Exception 10==>" + e.getMessage());
                    System.out.println("Exception 10==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setActStlOfExpenses("" + tempJSONOBject.getString("actStlOfExp"));
                } catch (Exception e) {
                    System.out.println("Exception 11==>" + e.getMessage());
                    System.out.println("Exception 11==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setDepoCode("" + tempJSONOBject.getInt("DepotCode"));
                } catch (Exception e) {
                    System.out.println("Exception 12==>" + e.getMessage());
                    System.out.println("Exception 12==>" + e.getStackTrace());
                }
                // TerritoryID through IsDelete are required. Boolean fields accept true/false or
                // the strings "true"/"false" and are stored as "true"/"false" text. A missing key
                // aborts the rest of the parse.
                tempMonthWiseBean.setTerritoryID("" + tempJSONOBject.getString("TerritoryID"));
                tempMonthWiseBean.setPlanType("" + tempJSONOBject.getString("PlanType"));
                try {
                    tempMonthWiseBean.setDepoID("" + tempJSONOBject.getInt("DepoID"));
                } catch (Exception e) {
                    System.out.println("Exception 13==>" + e.getMessage());
                    System.out.println("Exception 13==>" + e.getStackTrace());
                }
                tempMonthWiseBean.setRegionName("" + tempJSONOBject.getString("RegionName"));
                tempMonthWiseBean.setDepoName("" + tempJSONOBject.getString("DepotName"));
                tempMonthWiseBean.setZoneName("" + tempJSONOBject.getString("ZoneName"));
                tempMonthWiseBean.setTerritoryName("" + tempJSONOBject.getString("TerritoryName"));
                tempMonthWiseBean.setImei("" + tempJSONOBject.getString("ImeiNo"));
                tempMonthWiseBean.setIsActive("" + tempJSONOBject.getBoolean("IsActive"));
                tempMonthWiseBean.setIsSync("" + tempJSONOBject.getBoolean("IsSync"));
                // CreatedBy must be numeric here. In getActualMeetList the same key is read as a
                // string with its own fallback.
                tempMonthWiseBean.setCreatedBy("" + tempJSONOBject.getInt("CreatedBy"));
                tempMonthWiseBean.setDivision("" + tempJSONOBject.getString("Division"));
                tempMonthWiseBean.setIsUpdate("" + tempJSONOBject.getBoolean("IsUpdate"));
                tempMonthWiseBean.setIsDelete("" + tempJSONOBject.getBoolean("IsDelete"));

                try {
                    tempMonthWiseBean.setActualBudget(tempJSONOBject.getDouble("ActualBudget"));
                } catch (Exception e) {

                    // A missing budget becomes 0.00, so totals over the list still work.
                    tempMonthWiseBean.setActualBudget(0.00);
                }
                try {
                    // On failure the participant count keeps whatever default the bean has.
                    // Nothing is set here.
                    tempMonthWiseBean.setActualParticipent(tempJSONOBject.getInt("ActualParticipent"));
                } catch (Exception e) {
                }
                try {
                    tempMonthWiseBean.setZoneID("" + tempJSONOBject.getInt("ZoneId"));
                } catch (Exception e) {
                    System.out.println("Exception 16==>" + e.getMessage());
                    System.out.println("Exception 16==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setRegionID("" + tempJSONOBject.getInt("RegionId"));
                } catch (Exception e) {
                    System.out.println("Exception 17==>" + e.getMessage());
                    System.out.println("Exception 17==>" + e.getStackTrace());
                }

                try {
                    tempMonthWiseBean.setTotalPlanMeeting(tempJSONOBject.getInt("TotalPlanMeeting"));
                } catch (Exception e) {
                    System.out.println("Exception 18==>" + e.getMessage());
                    System.out.println("Exception 18==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setTotalPlanBudget(tempJSONOBject.getDouble("TotalPlanBudget"));
                } catch (Exception e) {
                    tempMonthWiseBean.setTotalPlanBudget(0.00);
                    System.out.println("Exception 19==>" + e.getMessage());
                    System.out.println("Exception 19==>" + e.getStackTrace());
                }
                try {

                    // TotalPlanParticipent feeds setPlanParticipentCount. This is a different key
                    // from PlanParticipentCount, which feeds setPlanCount.
                    tempMonthWiseBean.setPlanParticipentCount((tempJSONOBject.getInt("TotalPlanParticipent")));

                } catch (Exception e) {
                    tempMonthWiseBean.setPlanParticipentCount(0);
                    System.out.println("Exception 20==>" + e.getMessage());
                    System.out.println("Exception 20==>" + e.getStackTrace());
                }
                try {
                    // Every entry received from the server starts with IsSend "false". The server
                    // value is never read.
                    tempMonthWiseBean.setIsSend("false");
                } catch (Exception e) {
                    tempMonthWiseBean.setIsSend("false");
                    System.out.println("Exception 21==>" + e.getMessage());
                    System.out.println("Exception 21==>" + e.getStackTrace());
                }

                monthWiseBeanArrayList.add(tempMonthWiseBean);

                System.out.println("for add value in depowise---->" + monthWiseBeanArrayList.size());

            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception 22==>" + e.getMessage());
            System.out.println("Exception 22==>" + e.getStackTrace());
        }

        return monthWiseBeanArrayList;

    }

    /**
     * Builds one ActualMeetSheetBean per element of the "Table" array in str. The same rule
     * applies: any required field that fails ends the loop and keeps the earlier entries. Bad JSON
     * gives an empty list.
     */
    public ArrayList<ActualMeetSheetBean> getActualMeetList(String str) {

        ArrayList<ActualMeetSheetBean> actualMeetSheetBeanArrayList = new ArrayList<ActualMeetSheetBean>();
        JSONArray mainJSONArray;
        try {


            // Read the "Table" array from the response
            JSONObject resultOBJ = new JSONObject(str);
            mainJSONArray = resultOBJ.getJSONArray("Table");

            // A for loop to collect all actual meet entries one by one
            for (int i = 0; i < mainJSONArray.length(); i++) {
                ActualMeetSheetBean actualMeetSheetBean = new ActualMeetSheetBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);
                System.out.println("Actual position-=->" + i);
                System.out.println("Actual JSON------->" + jsonObject);
                // ActualMeetID, DealerCode and DealerName are required, as are the other fields
                // read without their own try block.
                actualMeetSheetBean.setActualMeetID(jsonObject.getString("ActualMeetID").trim());
                actualMeetSheetBean.setDealerCode(jsonObject.getString("DealerCode"));
                actualMeetSheetBean.setDealerName(jsonObject.getString("DealerName"));
                try {
                    // A JSON null date comes back as the text "null" and leaves the plan date
                    // unset. Only a missing key or a conversion failure sets "".
                    if (jsonObject.getString("PlanDate") != null && !jsonObject.getString("PlanDate").equals("null")) {

                        String plDT = DateConvertorFile.changeLocalSqlLiteFormat(jsonObject.getString("PlanDate"));
                        actualMeetSheetBean.setPlandate(plDT);
                    }
                } catch (Exception e) {
                    actualMeetSheetBean.setPlandate("");
                    e.printStackTrace();
                }
                try {
                    if (jsonObject.getString("ActualDate") != null && !jsonObject.getString("ActualDate").equals("null")) {

                        String plDT = DateConvertorFile.changeLocalSqlLiteFormat(jsonObject.getString("ActualDate"));
                        actualMeetSheetBean.setActualDate(plDT);
                    }
                } catch (Exception e) {
                    actualMeetSheetBean.setActualDate("");
                    e.printStackTrace();
                }
                actualMeetSheetBean.setPainterID(jsonObject.getString("PainterID"));
                actualMeetSheetBean.setProdIntro(jsonObject.getString("ProductIntro"));
                actualMeetSheetBean.setProdDemo(jsonObject.getString("ProductDemo"));
                actualMeetSheetBean.setFeedBack(jsonObject.getString("Feedback"));
                actualMeetSheetBean.setPooposal(jsonObject.getString("Proposal"));
                try {
                    // ActMeetExpense is read as an int, so a fractional value like 12.5 is stored
                    // as "12". A missing value leaves the field unset.
                    actualMeetSheetBean.setActualMeetExpense("" + jsonObject.getInt("ActMeetExpense"));
                } catch (Exception e) {
                }
                actualMeetSheetBean.setImageDetails(jsonObject.getString("ImageDetails"));
                actualMeetSheetBean.setImageBase64(jsonObject.getString("ImageDetailsBase64"));
                // "actStlOfExp1" is required here, even though its value is replaced further down
                // by the value of "actStlOfExp".
                actualMeetSheetBean.setActStlOfExp(jsonObject.getString("actStlOfExp1"));
                actualMeetSheetBean.setPlanStlOfExp(jsonObject.getString("planStlOfExp"));
                try {
                    actualMeetSheetBean.setDepoCode("" + jsonObject.getInt("DepotCode"));
                } catch (Exception e) {
                    actualMeetSheetBean.setDepoCode("");
                }
                actualMeetSheetBean.setTerrId(jsonObject.getString("TerritoryID"));
                try {
                    actualMeetSheetBean.setDepoId("" + jsonObject.getInt("DepoID"));
                } catch (Exception e) {
                    e.printStackTrace();
                    actualMeetSheetBean.setDepoId("");
                }
                actualMeetSheetBean.setRegionName(jsonObject.getString("RegionName"));
                actualMeetSheetBean.setDepoName(jsonObject.getString("DepotName"));
                actualMeetSheetBean.setZoneName(jsonObject.getString("ZoneName"));
                actualMeetSheetBean.setTerrName(jsonObject.getString("TerritoryName"));
                actualMeetSheetBean.setImEI(jsonObject.getString("ImeiNo"));
                // Sets both expense fields again. The values set here are the ones the bean keeps,
                // and the "actStlOfExp" key is required as well.
                actualMeetSheetBean.setPlanStlOfExp(jsonObject.getString("planStlOfExp"));
                actualMeetSheetBean.setActStlOfExp(jsonObject.getString("actStlOfExp"));
                try {
                    // CreatedBy is read as a string, so a numeric value such as 12 is stored as
                    // "12".
                    actualMeetSheetBean.setCreatedByID("" + jsonObject.getString("CreatedBy"));
                } catch (Exception e) {
                    actualMeetSheetBean.setCreatedByID("");
                }
                actualMeetSheetBean.setDivision(jsonObject.getString("Division"));
                try {
                    actualMeetSheetBean.setZoneId("" + jsonObject.getInt("ZoneId"));
                } catch (Exception e) {
                    actualMeetSheetBean.setZoneId("");
                }
                try {
                    actualMeetSheetBean.setRegionId("" + jsonObject.getInt("RegionId"));
                } catch (Exception e) {
                    actualMeetSheetBean.setRegionId("");
                }
                try {
                    actualMeetSheetBean.setIsSync("" + jsonObject.getBoolean("IsSync"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsSync("false");
                }

                try {
                    actualMeetSheetBean.setIsDelete("" + jsonObject.getBoolean("IsDelete"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsDelete("false");
                }
                try {
                    // The server key is "IsUpdates", with a trailing s. A missing or non-boolean
                    // value falls back to "false".
                    actualMeetSheetBean.setIsUpdate("" + jsonObject.getBoolean("IsUpdates"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsUpdate("false");
                }

                try {
                    actualMeetSheetBean.setIsSend("" + jsonObject.getBoolean("IsSend"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsSend("false");
                }
                try {
                    // Without ImagePath, the image URL is left unset rather than set to "".
                    actualMeetSheetBean.setImageURL("" + jsonObject.getString("ImagePath"));
                } catch (Exception e) {
                }

                try {
                    actualMeetSheetBean.setSoName("" + jsonObject.getString("SOName"));
                } catch (Exception e) {
                    actualMeetSheetBean.setSoName("");
                }

                actualMeetSheetBeanArrayList.add(actualMeetSheetBean);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return actualMeetSheetBeanArrayList;
    }
}
