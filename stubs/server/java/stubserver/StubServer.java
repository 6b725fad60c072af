/*
 * Stand-in for the servers the app talks to, used by runs and tests; it is not part of the app.
 * - App backend, any host but dsp.ads.example (ServerHost: www/test.server.example; UrlConfig:
 *   tool-common.apps.example and test.tool-common.apps.example): the config centre /CCServer.php,
 *   the relation-tree zip its config names (/files/NAME.zip, built from the app's own
 *   src/main/assets/NAME.json with data/NAME-override.json laid over it), and the
 *   /mobi/v1/... upgrade, splash, notice, active-report, login-code and login calls.
 * - The dsp ad server at dsp.ads.example: /v1/config, /v1/load, /v1/report.
 * - The images these answers name (any host, e.g. cdn.kinship.example), from the data dir.
 * It listens on 127.0.0.1 port 80 and, for https, port 443 (the code's URLs name no port);
 * stubs/server/hosts, given to the JVM with -Djdk.net.hosts.file, points the code's host names
 * here. The backend answers over https only (plain http gets 403); its key is the
 * javax.net.ssl.keyStore that the build makes (target/stubserver.p12), which the JVM is also given
 * as its trust store. It answers from the JSON files in the data dir, read at each request (a
 * missing file gives 404), and checks what the code sends (hash, version, phone, code, appid). Backend answers are {"ret":0,"data":...}, errors {"ret":CODE,"message":...} with
 * CODE 1000 parameter missing or wrong, 1001 phone number not valid, 1002 verification code wrong.
 * Every request is logged (requests()) and printed to stdout as "METHOD PATH?QUERY BODY".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLContext;

public final class StubServer {

    private static final Pattern PHONE = Pattern.compile("^1[345678][0-9]{9}$");
    private static final Pattern VERSION = Pattern.compile("^[0-9]+(\\.[0-9]+)*$");
    private static final Pattern ZIP = Pattern.compile("^/files/([A-Za-z0-9_-]+)\\.zip$");
    private static final String DSP_HOST = "dsp.ads.example";

    private static HttpServer server;
    private static volatile File dataDir;
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());
    /** The verification code last issued to each phone. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();

    // ---- API. Tests may load this class in several class loaders (Robolectric's sandbox and the
    // plain one); every call goes to the copy of the system class loader when it can see this
    // class, so one JVM has one server, one log and one data dir.

    /** Listens on 127.0.0.1:80 and :443 with daemon threads; returns quietly if a port is taken. */
    public static synchronized void start() {
        if (home() != null) {
            callHome("start");
        } else {
            listen(80, 443, true);
        }
    }

    /** Default: system property stubserver.data, else stubs/server/data (working directory). */
    public static void setDataDir(File dir) {
        if (home() != null) {
            callHome("setDataDir", dir);
        } else {
            dataDir = dir;
        }
    }

    /** A copy of the log: "METHOD PATH?QUERY BODY" per request. */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        if (home() != null) {
            return (List<String>) callHome("requests");
        }
        synchronized (LOG) {
            return new ArrayList<String>(LOG);
        }
    }

    public static void clearRequests() {
        if (home() != null) {
            callHome("clearRequests");
        } else {
            LOG.clear();
        }
    }

    /**
     * Standalone: java -Djavax.net.ssl.keyStore=target/stubserver.p12 -Djavax.net.ssl.keyStorePassword=stubserver
     * -cp CLASSES stubserver.StubServer [port [tls-port]]; CLASSES holds org.json (android-all).
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        int tlsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        if (!listen(port, tlsPort, false)) {
            System.out.println("stubserver: port " + port + " or " + tlsPort + " is already taken");
            System.exit(1);
        }
        System.out.println("stubserver: listening on 127.0.0.1:" + port + " and :" + tlsPort + " (https), data "
                + dataDir().getAbsolutePath());
    }

    private static Class<?> home() {
        try {
            Class<?> c = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
            return c == StubServer.class ? null : c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object callHome(String name, Object... args) {
        try {
            for (Method m : home().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(null, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no method " + name);
    }

    /** Returns false if a port is taken. The servers' threads are daemons when daemon is set. */
    private static synchronized boolean listen(int port, int tlsPort, boolean daemon) {
        if (server != null) {
            return true;
        }
        final HttpServer s;
        final HttpsServer tls;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            try {
                tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
            } catch (BindException e) {
                s.stop(0);
                return false;
            }
            // SunJSSE's default context takes its key from javax.net.ssl.keyStore
            tls.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getInstance("Default", "SunJSSE")));
        } catch (BindException e) {
            return false;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        for (HttpServer each : new HttpServer[] {s, tls}) {
            each.createContext("/", StubServer::handle);
            each.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts the server.
            Thread starter = new Thread(each::start, "stubserver-start");
            starter.setDaemon(daemon);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        server = s;
        return true;
    }

    private static File dataDir() {
        File dir = dataDir;
        return dir != null ? dir : new File(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    // ---- Requests

    /** An answer: HTTP status, content type and body. */
    private record Reply(int status, String type, byte[] body) {
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        LOG.add(line);
        System.out.println(line);

        Map<String, String> params = new LinkedHashMap<String, String>();
        form(query, params);
        form(body, params);
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":[0-9]+$", "").toLowerCase();

        Reply reply;
        try {
            reply = route(method, path, host, params, ex instanceof HttpsExchange);
        } catch (NoSuchFileException e) {
            reply = null; // a data file that is not there: nothing to serve
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (reply == null) {
            reply = new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Reply route(String method, String path, String host, Map<String, String> p, boolean https)
            throws IOException {
        if (path.contains("..")) {
            return null;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            File file = new File(dataDir(), path);
            return file.isFile() ? new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                    Files.readAllBytes(file.toPath())) : null;
        }
        if (host.equals(DSP_HOST)) {
            if (path.matches("/v1/(config|load|report)") && !method.equals("POST")) {
                return json(405, error(1000, "只接受 POST"));
            }
            switch (path) {
                case "/v1/config": return dspConfig(p);
                case "/v1/load": return dspLoad(p);
                case "/v1/report": return dspReport(p);
                default: return null;
            }
        }
        if (!https) {
            return json(403, error(1000, "只接受 https"));
        }
        Matcher zip = ZIP.matcher(path);
        if (zip.matches()) {
            return zip(zip.group(1));
        }
        switch (path) {
            case "/CCServer.php": return configCentre(method, p);
            case "/mobi/v1/config/latest.json": return backend(method, p, StubServer::upgrade);
            case "/mobi/v1/config/splash.json": return backend(method, p, StubServer::splash);
            case "/mobi/v1/notice/latest.json": return backend(method, p, StubServer::notice);
            case "/mobi/v1/report/active.json": return backend(method, p, StubServer::active);
            case "/mobi/v1/captcha/quick_login.json": return backend(method, p, StubServer::captcha);
            case "/mobi/v1/account/quick_login.json": return backend(method, p, StubServer::login);
            default: return null;
        }
    }

    // ---- App backend

    private interface Api { // a backend call's answer to its params
        Object answer(Map<String, String> p) throws IOException;
    }

    /** The RequestBuilder calls: POST with the common params appId and version. */
    private static Reply backend(String method, Map<String, String> p, Api api) throws IOException {
        if (!method.equals("POST")) {
            return json(405, error(1000, "只接受 POST"));
        }
        if (empty(p.get("appId"))) {
            return ok(error(1000, "缺少 appId"));
        }
        if (empty(p.get("version")) || !VERSION.matcher(p.get("version")).matches()) {
            return ok(error(1000, "version 不对: " + p.get("version")));
        }
        return ok(api.answer(p));
    }

    /** Posted hash differs from data/config.json's: {hash, data as a JSON string}; else data null. */
    private static Reply configCentre(String method, Map<String, String> p) throws IOException {
        String hash = p.get("hash");
        if (!method.equals("POST") || empty(hash)) {
            return json(400, error(1000, "需要 POST hash"));
        }
        JSONObject config = read("config.json");
        String own = (String) config.opt("hash");
        return ok(obj("hash", own, "data", hash.equalsIgnoreCase(own) ? null : String.valueOf(config.opt("data"))));
    }

    /**
     * GET /files/NAME.zip: a zip holding NAME.json, the app's table src/main/assets/NAME.json (from
     * the working directory) in which each entry of data/NAME-override.json replaces the fields it
     * names of the entry with the same 与我的关系.
     */
    private static Reply zip(String name) throws IOException {
        File file = new File("src/main/assets", name + ".json");
        if (!file.isFile()) {
            return null;
        }
        JSONArray table = readArray(file);
        JSONArray override = readArray(new File(dataDir(), name + "-override.json"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < override.length(); i++) {
                JSONObject changes = override.getJSONObject(i);
                for (int j = 0; j < table.length(); j++) {
                    JSONObject entry = table.getJSONObject(j);
                    if (entry.optString("与我的关系").equals(changes.optString("与我的关系"))) {
                        for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            entry.put(key, changes.get(key));
                        }
                    }
                }
            }
            zip.putNextEntry(new ZipEntry(name + ".json"));
            zip.write(table.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (JSONException e) {
            throw new IOException(name + "-override.json: " + e.getMessage(), e);
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    /** data/latest.json is the data: {"version": {...}}. */
    private static Object upgrade(Map<String, String> p) throws IOException {
        return success(read("latest.json"));
    }

    /** The size must be one that SplashScreenLogic sends; data/splash.json is the data. */
    private static Object splash(Map<String, String> p) throws IOException {
        String size = p.get("size");
        if (!"high".equals(size) && !"middle".equals(size) && !"low".equals(size)) {
            return error(1000, "size 不对: " + size);
        }
        return success(read("splash.json"));
    }

    /** data/notice.json is the data: id, img, link (NoticeDialog). */
    private static Object notice(Map<String, String> p) throws IOException {
        return success(read("notice.json"));
    }

    /** ActiveReportApi: isFirst and isOpenApp are "0" or "1", with a deviceId. */
    private static Object active(Map<String, String> p) {
        if (!flag(p.get("isFirst")) || !flag(p.get("isOpenApp")) || empty(p.get("deviceId"))) {
            return error(1000, "isFirst, isOpenApp 或 deviceId 不对");
        }
        return success(null);
    }

    /** Issues data/login.json's code to a valid phone and remembers it. */
    private static Object captcha(Map<String, String> p) throws IOException {
        String phone = p.get("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return error(1001, "手机号格式不正确");
        }
        CODES.put(phone, String.valueOf(read("login.json").opt("code")));
        return success(null);
    }

    /** The right code for the phone gives an account: auth token, authLeftTime (s), userId. */
    private static Object login(Map<String, String> p) throws IOException {
        String phone = p.get("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return error(1001, "手机号格式不正确");
        }
        String code = p.get("code");
        if (empty(code) || !code.equals(CODES.get(phone))) {
            return error(1002, "验证码错误");
        }
        return success(obj("auth", UUID.randomUUID().toString().replace("-", ""),
                "authLeftTime", read("login.json").opt("authLeftTime"), "userId", "u" + phone));
    }

    // ---- dsp ad server (util.http.HttpRequest POSTs a form and reads "data"; errors are HTTP 400).
    // data/dsp_config.json holds the app id it knows and the config data.

    private static String dspCheck(Map<String, String> p) throws IOException {
        Object appid = read("dsp_config.json").opt("appid");
        if (!String.valueOf(appid).equals(p.get("appid"))) {
            return "appid 不对: " + p.get("appid");
        }
        return empty(p.get("version")) ? "缺少 version" : null;
    }

    private static Reply dspConfig(Map<String, String> p) throws IOException {
        String bad = dspCheck(p);
        return bad != null ? json(400, error(1000, bad)) : ok(success(read("dsp_config.json").opt("data")));
    }

    /** Up to limit ads of the given type from data/dsp_ads.json, as {"items": [...]}. */
    private static Reply dspLoad(Map<String, String> p) throws IOException {
        String bad = dspCheck(p);
        int type = number(p.get("type"));
        int limit = number(p.get("limit"));
        if (bad == null && (type < 0 || limit < 1)) {
            bad = "type 或 limit 不对";
        }
        if (bad != null) {
            return json(400, error(1000, bad));
        }
        List<Object> items = new ArrayList<Object>();
        for (JSONObject item : ads()) {
            if (items.size() < limit && String.valueOf(type).equals(String.valueOf(item.opt("type")))) {
                items.add(item);
            }
        }
        return ok(success(obj("items", items)));
    }

    /** A show or click of an ad that data/dsp_ads.json holds. */
    private static Reply dspReport(Map<String, String> p) throws IOException {
        String bad = dspCheck(p);
        boolean known = false;
        for (JSONObject item : ads()) {
            known |= String.valueOf(item.opt("id")).equals(p.get("id"));
        }
        if (bad == null && (!known || number(p.get("type")) < 0
                || !("show".equals(p.get("action")) || "click".equals(p.get("action"))))) {
            bad = "id, type 或 action 不对";
        }
        return bad != null ? json(400, error(1000, bad)) : ok(success(null));
    }

    private static List<JSONObject> ads() throws IOException {
        JSONArray items = read("dsp_ads.json").optJSONArray("items");
        List<JSONObject> ads = new ArrayList<JSONObject>();
        for (int k = 0; k < items.length(); k++) {
            ads.add(items.optJSONObject(k));
        }
        return ads;
    }

    // ---- Helpers

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean flag(String s) {
        return "0".equals(s) || "1".equals(s);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A JSON object of the given keys and values, in that order. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return m;
    }

    private static Map<String, Object> success(Object data) {
        return data == null ? obj("ret", 0) : obj("ret", 0, "data", data);
    }

    private static Map<String, Object> error(int code, String message) {
        return obj("ret", code, "message", message);
    }

    private static Reply ok(Object answer) {
        return json(200, answer);
    }

    private static Reply json(int status, Object answer) {
        return new Reply(status, "application/json; charset=utf-8",
                JSONObject.wrap(answer).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONArray readArray(File file) throws IOException {
        try {
            return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private static JSONObject read(String name) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dataDir(), name).toPath());
        try {
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(name + ": " + e.getMessage(), e);
        }
    }
}
