// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's whole state: a fresh copy of stub-data.json (every "{base}" replaced by the server's base URL) plus
 * what lives only in memory (sessions, SMS codes, push tokens). All access happens under the router's lock.
 */
final class State {
    /** The app logs the user out and opens the login centre on a message containing the first four characters. */
    static final String LOGIN_FIRST = "請先登入 (please log in first)";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final JsonObject root;
    final String baseUrl;
    /** token -> user code of a logged-in session. */
    final Map<String, String> sessions = new HashMap<>();
    /** CheckValue -> {Phone, Code, Action, UserCode, Expires, Verified}. */
    final Map<String, JsonObject> smsRecords = new HashMap<>();
    /** phone -> the last code sent to it. */
    final Map<String, String> lastSms = new HashMap<>();
    final JsonArray pushTokens = new JsonArray();
    /** user code (or device code for guests) -> store code of the last store QR scanned. */
    final Map<String, Long> lastScannedStore = new HashMap<>();
    long clockOffsetSeconds;
    private final SecureRandom random = new SecureRandom();

    private State(JsonObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
    }

    static State load(String baseUrl) {
        try (InputStream in = State.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) throw new IllegalStateException("stub-data.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            return new State(J.parseObj(text), baseUrl);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub-data.json", e);
        }
    }

    JsonObject settings() { return J.o(root, "Settings"); }

    List<JsonObject> list(String key) { return J.objs(root, key); }

    JsonArray array(String key) { return J.a(root, key); }

    /** The first object of root[listKey] whose idKey equals id, or null. */
    JsonObject find(String listKey, String idKey, long id) {
        for (JsonObject o : list(listKey)) if (J.lng(o, idKey, Long.MIN_VALUE) == id) return o;
        return null;
    }

    JsonObject store(long code) { return find("Stores", "ECStore_Code", code); }

    JsonObject product(long code) { return find("Products", "Product_Code", code); }

    JsonObject voucher(long code) { return find("Vouchers", "Voucher_Code", code); }

    JsonObject userByCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (JsonObject u : list("Users")) if (J.str(u, "User_Code").equals(code)) return u;
        return null;
    }

    JsonObject userByAccount(String account) {
        if (account == null || account.isBlank()) return null;
        for (JsonObject u : list("Users")) if (J.str(u, "Account").equalsIgnoreCase(account.trim())) return u;
        return null;
    }

    long nextId(String name, long start) {
        JsonObject counters = J.o(root, "Counters");
        root.add("Counters", counters);
        long next = Math.max(J.lng(counters, name, start), start);
        counters.addProperty(name, next + 1);
        return next;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String issueToken(JsonObject user) {
        String token = randomHex(24);
        sessions.put(token, J.str(user, "User_Code"));
        return token;
    }

    String guestToken() { return "guest-" + randomHex(12); }

    long nowEpoch() { return System.currentTimeMillis() / 1000 + clockOffsetSeconds; }

    /** Local time of the app's users (UTC+8), without zone, as the app's dates are written. */
    LocalDateTime now() { return LocalDateTime.ofEpochSecond(nowEpoch(), 0, ZoneOffset.ofHours(8)); }

    String isoNow() { return now().format(ISO); }

    static LocalDateTime parseIso(String s) {
        try {
            return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s, ISO);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A setting from Settings, a system property "stub.NAME" wins. */
    String setting(String name, String def) {
        String p = System.getProperty("stub." + name);
        return p != null ? p : J.str(settings(), name, def);
    }
}
