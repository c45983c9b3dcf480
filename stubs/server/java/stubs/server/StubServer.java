// Stand-in for the company's server: answers the app's URLs on 127.0.0.1 ports 80 and 8086 from its own
// state (registrations, everything posted) and from the master tables in stubs/server/data.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's HTTP requests on two loopback ports through one shared handler. handle()
 * normalises the path and decodes the query, then runs answer() under the class lock, so the
 * static maps of registrations, posts, SMS texts, sync times, last requests and generated files
 * change one request at a time. answer() tries fixed paths first, then the table downloads listed
 * in TABLES. Any other POST is stored and answered with a sequence number. A table download keeps
 * its gzip in files, where a later request for the matching .gz path fetches it. Posting an order
 * or complaint adds rows to the master tables, and Table.add updates their change time, which the
 * midnight schedule compares with each device's last completed sync. start() does nothing while
 * servers exist; stop() clears them so that a new start() reloads the data and resets all state.
 */
public class StubServer implements HttpHandler {

	/** The app's per-digit PIN codes (utils.EncriptPIN), digit 0 to 9. */
	static final String[] PIN_CODES = {"PLACEHOLDER_0", "PLACEHOLDER_1", "PLACEHOLDER_2", "PLACEHOLDER_3", "PLACEHOLDER_4",
			"PLACEHOLDER_5", "PLACEHOLDER_6", "PLACEHOLDER_7", "PLACEHOLDER_8", "PLACEHOLDER_9"};

	/**
	 * Table downloads: endpoint (lower case, "?synctype" or "?tracktable" where one path serves several),
	 * download name, data table (default: the name), row filter "column=value".
	 */
	static final String[][] TABLES = {
			{"api/depot/depots", "depots"}, {"api/area/geta", "territories"}, {"api/dealersync/getd", "dealers"},
			{"api/invoice/getouts", "invoices"}, {"api/inventory/getinv", "stock"}, {"api/salecollection/gets", "salescoll"},
			{"api/teamvisitrpt", "teamvisit"}, {"api/orderfulfilment/getordf", "pendingorders"}, {"api/materialsync/getm", "items"},
			{"api/compregistration", "complaints"}, {"api/compregistration/complainthistory", "complainthistory"},
			{"api/ownership", "ownership"}, {"api/actionperson", "actionperson"}, {"api/otheractivity?''", "quickcode"},
			{"api/otheractivity?cl", "userlocn"}, {"api/otheractivity?at", "otheractivity", "quickcode", "listType=AT"},
			{"api/dealervisitsync/location", "visittrack"}, {"api/userleaveinfo", "hrmsemp"},
			{"api/userleavehistory", "hrmsleavehistory"}, {"api/userleavepolicy", "hrmsleavetypes"},
			{"api/userholidayinfo", "hrmsholidays"}, {"api/userleaveapproval", "hrmsapproval"}, {"api/pmtargetmeet", "targetmeet"},
			{"api/mobweb.asmx/syncdatatest?painter", "painter"}, {"api/mobweb.asmx/syncdatatest?depot", "depotplan"},
			{"api/mobweb.asmx/syncdatatest?actual", "actualmeet"}};

	/** Loaders that empty their table for every chunk get one chunk. */
	static final List<String> ONE_CHUNK = Arrays.asList("quickcode", "userlocn", "otheractivity");

	/** Posts whose OrderNum is the count of a list in the posted JSON, and posts with their own Message. */
	static final String[][] POSTS = {{"api/dealervisit/postvisitsync", "VisitList", ""},
			{"api/dealerentry/dealerinfodata", "DealerData", ""}, {"api/attendance", "AttendanceList", ""},
			{"api/invoice", "OutStandingMail", ""}, {"api/otheractivity/activitydata", "", "Other Activity is Posted Sucessfully"},
			{"api/quotationenq/quotation", "", "Quotation Enquiry Posted Successfully"}};

	/** Sync schedule for the midnight sync: SyncFor, the app's sync-report name, the table. */
	static final String[][] SCHEDULE = {{"Material", "material", "items"}, {"Dealer", "dlr", "dealers"},
			{"OrderHistory", "his", "orderhistory"}, {"Sale", "sale", "salescoll"}, {"Inventary", "inv", "stock"},
			{"OutStanding", "out", "invoices"}, {"PendingOrder", "pno", "pendingorders"}};

	/** Complaint columns filled from posted keys of another name. */
	static final String COMPLAINT_KEYS = "BusinessArea=Division,CompDepartTypeId=CompCategoryId,CompNature=CompDetails,"
			+ "PerThinner=ThinnerName,AirCondition=WeatherInfo,AirQuality=MiscellaneousProp,RedressalId=RedressalForm,"
			+ "ImeiNoEnteredBy=ImeiNo,Department=CompCategoryType,Category=IssueType,NozzleSize=NozzelSize";
	static final String HISTORY_KEYS = "ComplaintId=ComplaintNumber,CompCategory=Category,DepartmentId=CompDepartTypeId,"
			+ "ForwardTo=ForwardToName";

	static HttpServer[] servers;
	static ExecutorService executor;
	static Data data;
	static int seq;
	static final Map<String, Map<String, String>> registrations = new LinkedHashMap<String, Map<String, String>>();
	static final Map<String, List<Object>> stored = new LinkedHashMap<String, List<Object>>();
	static final Map<String, List<String>> sms = new LinkedHashMap<String, List<String>>();
	static final Map<String, Long> synced = new HashMap<String, Long>();
	static final Map<String, String[]> lastAsked = new HashMap<String, String[]>();
	static final Map<String, byte[]> files = new HashMap<String, byte[]>();

	public static synchronized void start() {
		if (servers != null)
			return;
		try {
			data = new Data(new File(System.getProperty("stubs.data", "stubs/server/data")));
			seq = 1000;
			for (Map<?, ?> m : Arrays.asList(registrations, stored, sms, synced, lastAsked, files))
				m.clear();
			// The app posts pictures inside query strings, longer than the JDK server's default limit.
			System.setProperty("sun.net.httpserver.maxReqHeaderSize", "16000000");
			executor = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			});
			servers = new HttpServer[2];
			int[] ports = {80, 8086};
			for (int i = 0; i < 2; i++) {
				servers[i] = HttpServer.create(new InetSocketAddress("127.0.0.1", ports[i]), 50);
				servers[i].createContext("/", new StubServer());
				servers[i].setExecutor(executor);
				servers[i].start();
			}
		} catch (Exception e) {
			stop();
			throw new RuntimeException("Stub server: " + e, e);
		}
	}

	public static synchronized void stop() {
		if (servers != null)
			for (HttpServer s : servers)
				if (s != null)
					s.stop(0);
		if (executor != null)
			executor.shutdownNow();
		servers = null;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stub server on ports 80 and 8086, data from " + new File(System.getProperty("stubs.data", "stubs/server/data")).getAbsolutePath());
		Thread.currentThread().join();
	}

	/** What was posted to a path (lower case, no leading slash), oldest first. */
	public static synchronized List<Object> stored(String path) {
		return new ArrayList<Object>(list(stored, path));
	}

	/** Texts sent through the SMS gateway to a mobile number. */
	public static synchronized List<String> sms(String mobile) {
		return new ArrayList<String>(list(sms, mobile));
	}

	/** The registration of a device: name, mobile, pin (digits), LoginName, UserId, version. */
	public static synchronized Map<String, String> registration(String imei) {
		return registrations.get(imei);
	}

	/** What a device last sent: key imei + "|" + download name (e.g. "dealers"): the sync date it sent. */
	public static synchronized String[] lastAsked(String key) {
		return lastAsked.get(key);
	}

	public static synchronized Data.Table table(String name) {
		return data.get(name);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> list(Map<String, List<T>> map, String key) {
		if (!map.containsKey(key))
			map.put(key, new ArrayList<T>());
		return map.get(key);
	}

	@Override
	public void handle(HttpExchange ex) {
		Object out;
		int code = 200;
		try {
			// The app writes some paths with "//", which URI parsing would read as a host name.
			URI uri = ex.getRequestURI();
			String target = uri.isAbsolute() ? uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) : uri.toString();
			int qi = target.indexOf('?');
			String path = (qi < 0 ? target : target.substring(0, qi)).replaceAll("/+", "/").replaceAll("^/|/$", "");
			Map<String, String> q = new HashMap<String, String>();
			if (qi >= 0)
				for (String pair : target.substring(qi + 1).split("&")) {
					int eq = pair.indexOf('=');
					q.put(decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(), eq < 0 ? "" : decode(pair.substring(eq + 1)));
				}
			String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
			synchronized (StubServer.class) {
				out = answer(ex.getRequestMethod(), path, q, body);
			}
			if (out == null) {
				code = 404;
				out = reply(false, "Unsuccessful : no service at /" + path, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = reply(false, "Unsuccessful : " + e, null);
		}
		try {
			byte[] bytes = out instanceof byte[] ? (byte[]) out
					: (out instanceof String ? (String) out : Json.write(out)).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream"
					: out instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
			ex.sendResponseHeaders(code, bytes.length);
			OutputStream os = ex.getResponseBody();
			os.write(bytes);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String decode(String s) throws Exception {
		return URLDecoder.decode(s, "UTF-8");
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; )
			b.write(buf, 0, n);
		return b.toByteArray();
	}

	static String p(Map<String, String> q, String key) {
		String v = q.get(key);
		return v == null ? "" : v.trim();
	}

	static Map<String, Object> reply(boolean ok, String message, Object orderNum) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("IsSuccess", ok);
		m.put("Message", message);
		if (orderNum != null)
			m.put("OrderNum", orderNum);
		return m;
	}

	static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/** The request's answer: a Map or List (JSON), a String (text), bytes, or null for "no such service". */
	static Object answer(String method, String path, Map<String, String> q, String body) throws Exception {
		String key = path.toLowerCase();
		String imei = p(q, "imeino");
		String fileImei = path.replaceAll(".*Sync-|\\.json$", "");
		if (key.endsWith(".gz"))
			return files.get(key);
		if (key.startsWith("dar/uploads/")) {
			File f = new File(data.dir, key.substring(key.lastIndexOf('/') + 1));
			return files.containsKey(key) ? files.get(key) : f.isFile() ? Files.readAllBytes(f.toPath()) : null;
		}
		if (key.startsWith("servicefiles/orderhistory/")) {
			synced.put(fileImei + "|his", System.currentTimeMillis());
			Map<String, Object> m = reply(true, "Success", null);
			m.put("Entity", rows("orderhistory", "AreaCode", lastAsked.get(fileImei + "|his")));
			return m;
		}
		if (key.startsWith("servicefiles/inventory/"))
			return stock(lastAsked.get(fileImei + "|inv"));
		switch (key) {
			case "api/registration":
				return register(q);
			case "api/resetpin": {
				Map<String, String> reg = registrations.get(imei);
				String pin = pin(p(q, "pin"));
				if (reg == null)
					return reply(false, "Invalid User", null);
				if (pin == null || pin.isEmpty())
					return reply(false, "Unsuccessful : PIN not readable", null);
				reg.put("pin", pin);
				return reply(true, "PIN Reset Success", null);
			}
			case "sendsmsv1.php":
				list(sms, p(q, "phonenumber")).add(p(q, "text"));
				return "Message accepted for " + p(q, "phonenumber") + ", id " + (++seq);
			case "api/disclaimer": {
				List<Object> rows = rows("disclaimer", null, null);
				Map<String, Object> m = reply(!rows.isEmpty(), rows.isEmpty() ? "No Disclaimer" : "Success", null);
				m.put("Entity", rows.isEmpty() ? rows : rows.subList(rows.size() - 1, rows.size()));
				return m;
			}
			case "api/syncresponse":
				if (q.containsKey("syncfor"))
					return syncReport(key, q, imei + "|" + p(q, "syncfor"), p(q, "mode").equals("S"));
				return schedule(imei);
			case "api/mobweb.asmx/updatesyncstatus":
				return syncReport(key, q, imei + "|" + p(q, "tracktable"), p(q, "sign").equals("sync"));
			case "api/orderhistory": {
				lastAsked.put(imei + "|his", new String[]{p(q, "areacode")});
				List<Object> rows = rows("orderhistory", "AreaCode", new String[]{p(q, "areacode")});
				if (rows.isEmpty() || !changedSince(data.get("orderhistory"), q))
					return envelope(false, rows.isEmpty() ? "No Data" : "No New Data", 0, null);
				return envelope(true, "Success", Json.write(rows).length(), null);
			}
			case "api/inventory": {
				lastAsked.put(imei + "|inv", new String[]{p(q, "depot"), p(q, "material")});
				boolean has = !rows("stock", "material", new String[]{p(q, "material")}).isEmpty();
				return reply(has, has ? "Success" : "Stock not available for " + p(q, "material"), null);
			}
			case "api/mobweb.asmx/syncdatatest": {
				Map<String, Object> env = table(key + "?" + p(q, "tracktable").toLowerCase(), imei, q);
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("Status", Boolean.TRUE.equals(env.get("IsSuccess")) ? "1" : "0");
				m.put("Size", String.valueOf(env.get("DataSize")));
				m.put("FileName", env.get("FilePath"));
				return Collections.singletonList(m);
			}
			case "api/mobweb.asmx/syncdata":
				for (String[] s : TABLES)
					if (s[0].equals("api/mobweb.asmx/syncdatatest?" + p(q, "tracktable").toLowerCase()))
						return Collections.singletonMap("Table", rows(s[1], null, null));
				return Collections.singletonMap("Table", new ArrayList<Object>());
			case "api/mobweb.asmx/targetlist":
			case "api/mobweb.asmx/monthlist":
			case "api/mobweb.asmx/expenselist":
				return rows(key.substring(key.lastIndexOf('/') + 1), null, null);
		}
		Map<String, Object> env = table(key.equals("api/otheractivity") ? key + "?" + p(q, "synctype").toLowerCase() : key, imei, q);
		if (env != null)
			return env;
		return method.equals("POST") ? post(key, q, body) : null;
	}

	/** Registration by IMEI; the mobile must be a known employee's (data/users.tsv). */
	static Object register(Map<String, String> q) {
		String imei = p(q, "imeino");
		List<Object> users = rows("users", "mobile", new String[]{p(q, "mbnum")});
		String pin = pin(p(q, "pin"));
		if (users.isEmpty())
			return reply(false, "Invalid User", null);
		if (pin == null)
			return reply(false, "Unsuccessful : PIN not readable", null);
		@SuppressWarnings("unchecked")
		Map<String, Object> user = (Map<String, Object>) users.get(0);
		Map<String, String> reg = registrations.get(imei);
		boolean known = reg != null;
		if (!known)
			registrations.put(imei, reg = new LinkedHashMap<String, String>());
		reg.put("mobile", p(q, "mbnum"));
		reg.put("LoginName", (String) user.get("LoginName"));
		reg.put("UserId", (String) user.get("UserId"));
		if (!p(q, "name").isEmpty())
			reg.put("name", p(q, "name"));
		if (!pin.isEmpty())
			reg.put("pin", pin);
		Map<String, Object> entity = new LinkedHashMap<String, Object>();
		entity.put("LoginName", user.get("LoginName"));
		entity.put("UserId", user.get("UserId"));
		entity.put("UserName", user.get("name"));
		Map<String, Object> m = reply(true, known ? "Already Registered" : "Success", null);
		m.put("Entity", Collections.singletonList(entity));
		return m;
	}

	/** Maps the per-digit codes back to digits: "" for no PIN, null when a code is unknown. */
	static String pin(String codes) {
		StringBuilder digits = new StringBuilder();
		next:
		while (!codes.isEmpty()) {
			for (int d = 0; d < 10; d++)
				if (codes.startsWith(PIN_CODES[d])) {
					digits.append(d);
					codes = codes.substring(PIN_CODES[d].length());
					continue next;
				}
			return null;
		}
		return digits.toString();
	}

	static Object syncReport(String key, Map<String, String> q, String what, boolean done) {
		list(stored, key).add(new LinkedHashMap<String, String>(q));
		if (done)
			synced.put(what, System.currentTimeMillis());
		return reply(true, "Success", null);
	}

	/** Midnight sync schedule: a table is due when it changed after the device's last completed sync of it. */
	static Object schedule(String imei) {
		List<Object> entity = new ArrayList<Object>();
		for (String[] s : SCHEDULE) {
			Data.Table t = data.get(s[2]);
			Long last = synced.get(imei + "|" + s[1]);
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("SyncFor", s[0]);
			m.put("Status", t != null && (last == null || last < t.changed) ? "1" : "0");
			m.put("AbortTime", "30");
			entity.add(m);
		}
		Map<String, Object> m = reply(true, "Success", null);
		m.put("Entity", entity);
		return m;
	}

	/** Rows of a data table as JSON objects, those whose column holds the first value when a column is named. */
	static List<Object> rows(String table, String col, String[] value) {
		List<Object> l = new ArrayList<Object>();
		Data.Table t = data.get(table);
		if (t != null && (col == null || value != null))
			for (String[] r : t.where(col, col == null ? null : value[0]))
				l.add(t.json(r));
		return l;
	}

	static Map<String, Object> envelope(boolean ok, String message, double bytes, String filePath) {
		Map<String, Object> m = reply(ok, message, null);
		m.put("DataSize", Math.round(bytes / 10.24) / 100.0);
		m.put("FilePath", filePath == null ? "" : filePath);
		return m;
	}

	static final String[] DATE_KEYS = {"lastsyncdate", "synclastdate", "lastsyncudate", "syncdate"};

	static boolean changedSince(Data.Table t, Map<String, String> q) {
		for (String k : DATE_KEYS)
			for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"})
				try {
					return t.changed >= new SimpleDateFormat(f).parse(p(q, k)).getTime();
				} catch (Exception e) {
				}
		return true;
	}

	/**
	 * A table download: the envelope, with the gzip of the rows as SQL VALUES chunks kept at FilePath + ".gz".
	 * No rows for the user: IsSuccess false with "Success"; nothing changed since the date sent: "No New Data".
	 */
	static Map<String, Object> table(String key, String imei, Map<String, String> q) throws Exception {
		String[] spec = null;
		for (String[] s : TABLES)
			if (s[0].equals(key))
				spec = s;
		if (spec == null)
			return null;
		for (String k : DATE_KEYS)
			if (q.containsKey(k))
				lastAsked.put(imei + "|" + spec[1], new String[]{q.get(k)});
		Data.Table t = data.get(spec.length > 2 ? spec[2] : spec[1]);
		List<String[]> rows = new ArrayList<String[]>();
		if (t != null)
			for (String[] r : spec.length > 3 ? t.where(spec[3].split("=")[0], spec[3].split("=")[1]) : t.rows)
				if (t.col("LoginName") < 0 || p(q, "loginname").isEmpty() || r[t.col("LoginName")].equals(p(q, "loginname")))
					rows.add(r);
		if (rows.isEmpty())
			return envelope(false, "Success", 0, null);
		if (!changedSince(t, q))
			return envelope(false, "No New Data", 0, null);
		String filePath = "ServiceFiles/Sync/" + spec[1] + "-" + imei;
		byte[] gz = Data.gzip(Data.sqlValues(rows, ONE_CHUNK.contains(spec[1]) ? 0 : 5));
		files.put(filePath.toLowerCase() + ".gz", gz);
		return envelope(true, "Success", gz.length, filePath);
	}

	/** Stock of the material last asked for by the device at its depot (all depots when none: RDC and plant are shared). */
	static Object stock(String[] asked) {
		Map<String, Object> m = reply(true, "Success", null);
		m.put("Entity", null);
		if (asked != null) {
			String depot = asked[0].split("-")[0];
			double[] sum = new double[3];
			for (Object o : rows("stock", "material", new String[]{asked[1]})) {
				Map<?, ?> r = (Map<?, ?>) o;
				if (depot.isEmpty() || depot.equals(r.get("depotcode")))
					for (int i = 0; i < 3; i++) {
						double v = Double.parseDouble((String) r.get(new String[]{"depot", "rdc", "plant"}[i]));
						sum[i] = i == 0 ? sum[i] + v : Math.max(sum[i], v);
					}
			}
			Map<String, Object> e = new LinkedHashMap<String, Object>();
			e.put("DepotQty", Json.write(sum[0]));
			e.put("RdcQty", Json.write(sum[1]));
			e.put("PlantQty", Json.write(sum[2]));
			m.put("Entity", Collections.singletonList(e));
		}
		return m;
	}

	/** Any other POST: stores what was posted (JSON body, JSON query value, or the query) and answers a number. */
	@SuppressWarnings("unchecked")
	static Object post(String key, Map<String, String> q, String body) throws Exception {
		Object payload = null;
		for (String v : q.values())
			if (v.startsWith("{") || v.startsWith("["))
				payload = Json.parse(v);
		if (body.startsWith("{") || body.startsWith("["))
			payload = Json.parse(body);
		if (payload == null)
			payload = q;
		if (payload instanceof Map && ((Map<?, ?>) payload).isEmpty())
			return reply(false, "Unsuccessful : nothing posted", "");
		String num = String.valueOf(++seq), message = "Success";
		for (String[] s : POSTS)
			if (s[0].equals(key)) {
				if (!s[1].isEmpty())
					num = String.valueOf(((List<Object>) ((Map<String, Object>) payload).get(s[1])).size());
				if (!s[2].isEmpty())
					message = s[2];
			}
		Map<String, Object> m = payload instanceof Map ? (Map<String, Object>) payload : null;
		switch (key) {
			case "api/version":
				if (registrations.containsKey(p(q, "imeino")))
					registrations.get(p(q, "imeino")).put("version", p(q, "version"));
				break;
			case "api/attendance": {
				String device = String.valueOf(((Map<String, Object>) m.get("AttendanceData")).get("ImeiNo"));
				List<Object> punches = list(stored, key);
				for (Object o : (List<Object>) m.get("AttendanceList")) {
					Map<String, Object> punch = (Map<String, Object>) o;
					punch.put("ImeiNo", device);
					for (int i = punches.size() - 1; i >= 0; i--)
						if (same(punches.get(i), punch, "ImeiNo") && same(punches.get(i), punch, "CheckInTime"))
							punches.remove(i);
					punches.add(punch);
				}
				return reply(true, message, num);
			}
			case "api/orderbooking": {
				Map<String, Object> order = (Map<String, Object>) m.get("OrderBooking");
				Data.Table dealers = data.get("dealers");
				List<String[]> dealer = dealers.where("DealerCode", String.valueOf(order.get("DealerCode")));
				if (dealer.isEmpty())
					return reply(false, "Unsuccessful : unknown dealer " + order.get("DealerCode"), "");
				data.get("orderhistory").add(new String[]{String.valueOf(order.get("DealerCode")), num, now("yyyy/MM/dd HH:mm"), "", "",
						str(order.get("TotalAmount")), "Pending", dealer.get(0)[dealers.col("AreaCode")], dealer.get(0)[dealers.col("DepotCode")]});
				break;
			}
			case "api/otheractivity/activitydata":
				if (!registrations.containsKey(String.valueOf(m.get("ImeiNo"))))
					return reply(true, "Invalid User", "");
				break;
			case "api/compregistration/complaint": {
				Map<String, Object> c = new HashMap<String, Object>((Map<String, Object>) m.get("CompRegData"));
				num = "CMP-" + num;
				Map<String, String> reg = registrations.get(String.valueOf(c.get("ImeiNo")));
				c.put("ComplaintNumber", num);
				c.put("ComplaintDate", now("yyyy-MM-dd HH:mm:ss"));
				c.put("CreatedBy", reg == null ? "" : reg.get("LoginName"));
				c.put("CompStatus", "Open");
				c.put("UploadImage", uploads(num, m.get("CompRegUpload")));
				Data.Table t = data.get("complaints");
				String[] row = fill(t, c, COMPLAINT_KEYS);
				t.add(row);
				Map<String, Object> h = new HashMap<String, Object>(t.json(row));
				h.put("UpdateDate", c.get("ComplaintDate"));
				h.put("UpdatedBy", c.get("CreatedBy"));
				h.put("UpdateStatus", "Complaint Registered");
				h.put("Remarks", c.get("CompDetails"));
				data.get("complainthistory").add(fill(data.get("complainthistory"), h, HISTORY_KEYS));
				break;
			}
			case "api/compupdate/complaint": {
				Map<String, Object> u = (Map<String, Object>) m.get("CompUpdateData");
				Data.Table t = data.get("complaints");
				List<String[]> found = t.where("ComplaintNumber", String.valueOf(u.get("ComplaintNumber")));
				if (found.isEmpty())
					return reply(false, "Unsuccessful : no complaint " + u.get("ComplaintNumber"), "");
				String[] row = found.get(0);
				row[t.col("CompStatus")] = String.valueOf(u.get("CompStatus"));
				row[t.col("ForwardedTo")] = String.valueOf(u.get("ForwardToName"));
				row[t.col("ImeiNoForwardTo")] = String.valueOf(u.get("ForwardTo"));
				for (Map.Entry<String, Map<String, String>> r : registrations.entrySet())
					if (String.valueOf(u.get("ForwardTo")).equals(r.getValue().get("LoginName")))
						row[t.col("ImeiNoForwardTo")] = r.getKey();
				t.changed = System.currentTimeMillis();
				Map<String, Object> h = new HashMap<String, Object>(t.json(row));
				h.putAll(u);
				h.put("UploadImage", uploads(num, m.get("CompUpdateUpload")));
				data.get("complainthistory").add(fill(data.get("complainthistory"), h, HISTORY_KEYS));
				break;
			}
		}
		list(stored, key).add(payload);
		return reply(true, message, num);
	}

	static String str(Object v) {
		return v instanceof String ? (String) v : Json.write(v);
	}

	static boolean same(Object a, Map<String, Object> b, String k) {
		return String.valueOf(((Map<?, ?>) a).get(k)).equals(String.valueOf(b.get(k)));
	}

	/** A row of the table from the values of the same name, or of the name given in "column=key" pairs. */
	static String[] fill(Data.Table t, Map<String, Object> values, String renames) {
		for (String pair : renames.split(","))
			if (values.containsKey(pair.split("=")[1]))
				values.put(pair.split("=")[0], values.get(pair.split("=")[1]));
		String[] row = new String[t.cols.size()];
		for (int c = 0; c < row.length; c++) {
			Object v = values.get(t.cols.get(c));
			row[c] = v == null ? "" : str(v);
		}
		return row;
	}

	/** Keeps posted pictures ([{"UploadFile":base64}]) on the media host; their URLs, '@'-separated. */
	static String uploads(String name, Object list) {
		StringBuilder urls = new StringBuilder();
		if (list instanceof List)
			for (Object o : (List<?>) list) {
				String path = "DAR/Uploads/Complaint/" + name + "_" + (++seq) + ".jpg";
				files.put(path.toLowerCase(), Base64.getMimeDecoder().decode(String.valueOf(((Map<?, ?>) o).get("UploadFile"))));
				urls.append(urls.length() > 0 ? "@" : "").append("http://media.example/").append(path);
			}
		return urls.toString();
	}
}
