// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, run locally on 127.0.0.1. Every POST, whatever its path, is routed on its xEyes_Command header
 * (28011607 when absent); the body is {"Base":{..}, "Data":"<json text>"} and the answer
 * {"Base":{"Rtn_State","Rtn_Param","Rtn_Message"}, "Data":"<json text>", "IdToken", "Verification"}.
 * UserCheck and HeadScan (command YOUR_APP_ID) answer {"Success","Message"}; POST api/Travel answers the travel home.
 * A GET of any path answers a small HTML page (the app's web screens point here too).
 */
public final class StubServer {
    static final String DEFAULT_COMMAND = "28011607";
    /** A 1x1 PNG, answered for every image path the data file names. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Object lock = new Object();
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final State st;
    private final Accounts accounts;
    private final Home home;
    private volatile boolean logging;

    private StubServer(HttpServer http, ExecutorService pool, String baseUrl) {
        this.http = http;
        this.pool = pool;
        this.st = State.load(baseUrl);
        Shapes shapes = new Shapes(st);
        this.accounts = new Accounts(st);
        this.home = new Home(st, shapes);
        accounts.register(routes);
        home.register(routes);
        new Mall(st, shapes, home).register(routes);
        new Vouchers(st, shapes).register(routes);
        new Places(st, shapes).register(routes);
        if ("1".equals(st.setting("forceUpdate", "0"))) setForceUpdate(true);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port), with a fresh copy of stub-data.json. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            StubServer s = new StubServer(http, pool, base);
            http.createContext("/", s::exchange);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() { return st.baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Version answers IsUpdate "1" while on (also: -Dstub.forceUpdate=1 or Settings.IsUpdate in the data file). */
    public void setForceUpdate(boolean on) {
        synchronized (lock) {
            st.settings().addProperty("IsUpdate", on ? "1" : "0");
        }
    }

    /** Sets the text of Customer_URL entry no (e.g. 13 or 14 to "FALSE" to switch off the mission or member tab). */
    public void setUrl(int no, String url) {
        synchronized (lock) {
            JsonArray urls = J.a(st.settings(), "Customer_URL");
            for (JsonObject u : J.objs(urls)) {
                if (J.num(u, "APPURL_No") == no) {
                    u.addProperty("APPURL_URL", url);
                    return;
                }
            }
            urls.add(J.obj("APPURL_No", no, "APPURL_URL", url));
        }
    }

    /** The last SMS code "sent" to a phone by command 1112, or null. */
    public String smsCode(String phone) {
        synchronized (lock) {
            return st.lastSms.get(phone);
        }
    }

    /** Logs a data-file user in without the app (account = phone); returns "Bearer <token>", or null if unknown. */
    public String loginToken(String account) {
        synchronized (lock) {
            JsonObject u = st.userByAccount(account);
            return u == null ? null : "Bearer " + st.issueToken(u);
        }
    }

    /** Push tokens received by 28011608, oldest first. */
    public List<String> pushTokens() {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (JsonObject p : J.objs(st.pushTokens)) out.add(J.str(p, "Token"));
            return out;
        }
    }

    /** Moves the server's clock (QR payloads change with it). */
    public void advanceClock(long seconds) {
        synchronized (lock) {
            st.clockOffsetSeconds += seconds;
        }
    }

    /** What a store's till does: marks a user voucher used at a store; false if no such unused voucher. */
    public boolean markVoucherUsed(long userVoucherCode, long storeCode) {
        synchronized (lock) {
            return Vouchers.markUsed(st, userVoucherCode, storeCode);
        }
    }

    /** A JSON copy of the live state (users, carts, vouchers, ...), for assertions. */
    public String stateJson() {
        synchronized (lock) {
            return J.text(st.root);
        }
    }

    public void setLogging(boolean on) { this.logging = on; }

    public static void main(String[] args) {
        String p = System.getProperty("stub.port");
        if (p == null || p.isBlank()) p = System.getenv("AFP_STUB_PORT");
        int port = p == null || p.isBlank() ? 8086 : Integer.parseInt(p.trim());
        StubServer s = start(port);
        s.setLogging(!"0".equals(System.getProperty("stub.log", "1")));
        System.out.println("stub server listening on " + s.baseUrl());
        System.out.flush();
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod()) && path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, 200, "image/png", PIXEL);
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                String html;
                synchronized (lock) {
                    html = page(path, ex.getRequestURI().getRawQuery());
                }
                send(ex, 200, "text/html; charset=utf-8", html);
                log("GET /" + path);
                return;
            }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String command = headers.getOrDefault("xeyes_command", "").trim();
            if (command.isEmpty()) command = DEFAULT_COMMAND;
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = answer(path, command, headers, body);
            send(ex, 200, "application/json; charset=utf-8", answer);
        }
    }

    private String answer(String path, String command, Map<String, String> headers, String body) {
        JsonObject data;
        try {
            JsonObject req = body.isBlank() ? new JsonObject() : J.parseObj(body);
            JsonElement d = req.get("Data");
            if (d == null || d.isJsonNull()) data = new JsonObject();
            else if (d.isJsonObject()) data = d.getAsJsonObject();
            else if (d.isJsonPrimitive() && d.getAsString().isBlank()) data = new JsonObject();
            else if (d.isJsonPrimitive()) data = J.parseObj(d.getAsString());
            else throw new IllegalArgumentException("Data is neither a JSON text nor an object");
        } catch (RuntimeException e) {
            log("POST /" + path + " cmd=" + command + " -> malformed body");
            if (isScan(path)) return J.text(J.obj("Success", 0, "Message", "Malformed request body"));
            String why = String.valueOf(e.getMessage()).lines().findFirst().orElse("");
            return J.text(envelope(Api.Reply.fail("Malformed request body: " + why), null));
        }
        synchronized (lock) {
            Api.Ctx c = new Api.Ctx(st, command, headers, data);
            if (isScan(path)) {
                JsonObject r = Vouchers.scanCheck(c, path.endsWith("UserCheck"));
                log("POST /" + path + " cmd=" + command + " -> " + J.num(r, "Success") + " " + J.str(r, "Message"));
                return J.text(r);
            }
            Api.Handler h = path.endsWith("api/Travel") ? home::travelHome : routes.get(command);
            Api.Reply r;
            if (h == null) {
                r = Api.Reply.fail("Unknown command: " + command);
            } else {
                try {
                    r = h.handle(c);
                } catch (Api.Fail f) {
                    r = Api.Reply.fail(f.getMessage());
                } catch (RuntimeException e) {
                    r = Api.Reply.fail("Server error: " + e);
                }
            }
            log("POST /" + path + " cmd=" + command + " -> " + r.state + (r.message.isEmpty() ? "" : " " + r.message));
            return J.text(envelope(r, c));
        }
    }

    private static boolean isScan(String path) { return path.endsWith("UserCheck") || path.endsWith("HeadScan"); }

    private JsonObject envelope(Api.Reply r, Api.Ctx c) {
        JsonObject user = c == null ? null : c.user;
        String token = r.idToken != null ? r.idToken : c == null ? null : c.token;
        if (token != null && token.isEmpty()) token = null;
        JsonObject verification = r.verification != null ? r.verification : J.obj(
                "MobileVerified", user == null ? 0 : J.num(user, "MobileVerified"),
                "CustomerInfo", token == null ? "" : "Bearer " + token,
                "UserCode", user == null ? "" : J.str(user, "User_Code"));
        return J.obj(
                "Base", J.obj("Rtn_State", r.state, "Rtn_Param", "", "Rtn_Message", r.message),
                "Data", J.text(r.data == null ? new JsonObject() : r.data),
                "IdToken", r.idToken != null && r.idToken.isEmpty() ? "" : token,
                "Verification", verification);
    }

    /** A minimal page for the web screens; the payment page lists the cart lines it was given. */
    private String page(String path, String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(path)).append("</title></head><body><h1>Local page</h1><p id=\"path\">/")
                .append(esc(path)).append("</p>");
        if (path.contains("AppGoPayment")) sb.append(Mall.paymentSummary(st, q.getOrDefault("cartID", "")));
        sb.append("<ul>");
        q.forEach((k, v) -> sb.append("<li>").append(esc(k)).append(" = ").append(esc(v)).append("</li>"));
        return sb.append("</ul></body></html>").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void log(String line) {
        if (logging) System.out.println("[stub] " + line);
    }
}
