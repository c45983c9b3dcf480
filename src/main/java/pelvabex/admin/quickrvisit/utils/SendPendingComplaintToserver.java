/*
 * Turns one PendingComplaint into JSON text. Each field goes into CompRegData under a fixed key,
 * taken from the matching getter. Each image path listed in getUrlTxt is decoded at reduced size,
 * JPEG-encoded and Base64-encoded into CompRegUpload. Blank paths and files that do not decode as
 * images are skipped, so the upload array may be empty.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import pelvabex.admin.quickrvisit.cropimage.CropImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

public class SendPendingComplaintToserver {

	Context context;

	public SendPendingComplaintToserver(Context context) {
		this.context = context;
	}

	/**
	 * Body for APPURLS.getCOMPLAINT(): {"CompRegData":{...}, "CompRegUpload":[{"UploadFile":base64}]}.
	 */
	public String generateJSon(PendingComplaint pc) throws JSONException {
		JSONObject data = new JSONObject();
		// With org.json, putting a null value removes the key rather than storing null, so a
		// missing getter value leaves that field out of the text.
		data.put("ImeiNo", pc.getImeiNo());
		data.put("Division", pc.getDivision());
		data.put("DealerName", pc.getDealerName());
		data.put("DealerCode", pc.getDealerCode());
		data.put("ReceivedBy", pc.getReceivedBy());
		data.put("ColorSpace", pc.getColorSpace());
		data.put("MessageMode", pc.getMessageMode());
		data.put("SiteVisited", pc.getSiteVisited());
		data.put("VisitDate", pc.getVisitDate());
		data.put("VisitPerson", pc.getVisitPerson());
		data.put("CompOwnerShipId", pc.getCompOwnerShipId());
		data.put("CompOwnerShipType", pc.getCompOwnerShipType());
		data.put("CompCategoryId", pc.getCompCategoryId());
		data.put("RedressalForm", pc.getRedressalForm());
		data.put("CompCategoryType", pc.getCompCategoryType());
		data.put("IssueType", pc.getIssueType());
		data.put("VehicleNo", pc.getVehicleNo());
		data.put("Surface", pc.getSurface());
		data.put("SurfacePrep", pc.getSurfacePrep());
		data.put("AppDetails", pc.getAppDetails());
		data.put("PaintType", pc.getPaintType());
		data.put("ThinnerUsed", pc.getThinnerUsed());
		data.put("ThinnerName", pc.getThinnerName());
		data.put("WeatherInfo", pc.getWeatherInfo());
		data.put("MiscellaneousProp", pc.getMiscellaneousProp());
		data.put("SKU", pc.getSKU());
		data.put("BatchNo", pc.getBatchNo());
		data.put("MFDDate", pc.getMFDDate());
		data.put("TotalQtyDelived", pc.getTotalQtyDelived());
		data.put("DamagedQty", pc.getDamagedQty());
		data.put("WetSample", pc.getWetSample());
		data.put("CompDetails", pc.getCompDetails());
		data.put("SupportingInfo", pc.getSupportingInfo());
		data.put("ApplicationTool", pc.getApplicationTool());
		data.put("PumpRatio", pc.getPumpRatio());
		data.put("NozzelSize", pc.getNozzelSize());
		data.put("Properties", pc.getProperties());

		JSONArray imageList = new JSONArray();
		// Paths are joined by @; "a.jpg@@b.jpg" splits into "a.jpg", "" and "b.jpg", and the empty
		// entry is skipped.
		for (String compImage : pc.getUrlTxt().split("@")) {
			if (compImage.trim().equals(""))
				continue;
			// Same scaling and encoding as the complaint update upload in CmsActivity
			Bitmap bm = CropImage.decodeScaled(compImage, 200, 200);
			// A file that is not an image is left out instead of failing the whole body.
			if (bm == null)
				continue;
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);
			JSONObject imageObj = new JSONObject();
			// Flag 0 is Base64.DEFAULT, which wraps lines every 76 characters. In the JSON text
			// those breaks become \n, and each / becomes \/, and parsers read both back unchanged.
			imageObj.put("UploadFile", Base64.encodeToString(bao.toByteArray(), 0));
			imageList.put(imageObj);
		}

		JSONObject jsonMainobject = new JSONObject();
		jsonMainobject.put("CompRegData", data);
		jsonMainobject.put("CompRegUpload", imageList);
		// Returns compact JSON text with no added spacing.
		return jsonMainobject.toString();
	}
}
