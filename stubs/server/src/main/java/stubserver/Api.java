// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** What a command handler gets (Ctx) and gives back (Reply); Fail ends a command with Rtn_State 0. */
final class Api {
    private Api() {}

    interface Handler {
        Reply handle(Ctx c);
    }

    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** One request: headers, the parsed Data, and the user its Authorization names (null for a guest). */
    static final class Ctx {
        final State st;
        final String command;
        final String authorization;
        final String deviceCode;
        /** From xEyes_Y / xEyes_X; null when the app sent the text "null". */
        final Double lat;
        final Double lng;
        final JsonObject data;
        final JsonObject user;
        final String token;

        Ctx(State st, String command, Map<String, String> headers, JsonObject data) {
            this.st = st;
            this.command = command;
            this.authorization = headers.getOrDefault("authorization", "");
            this.deviceCode = headers.getOrDefault("xeyes_devicecode", "");
            Double x = number(headers.get("xeyes_x"));
            Double y = number(headers.get("xeyes_y"));
            // One of the app's fallbacks sends latitude as X and longitude as Y: a "latitude" beyond 90 gives it away.
            if (x != null && y != null && Math.abs(y) > 90 && Math.abs(x) <= 90) {
                Double t = x;
                x = y;
                y = t;
            }
            this.lng = x;
            this.lat = y;
            this.data = data;
            String auth = authorization.trim();
            String tok = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
            String code = tok.isEmpty() ? null : st.sessions.get(tok);
            this.user = st.userByCode(code);
            this.token = user == null ? null : tok;
        }

        private static Double number(String s) {
            if (s == null || s.isBlank() || s.equals("null")) return null;
            try {
                return Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        JsonObject requireUser() {
            if (user == null) throw new Fail(State.LOGIN_FIRST);
            return user;
        }

        /** Key for per-caller state: the user code, or the device code for a guest. */
        String callerKey() { return user != null ? J.str(user, "User_Code") : "device:" + deviceCode; }

        long userCodeNumber() { return user == null ? 0 : J.lng(user, "User_Code"); }
    }

    /** A success (Rtn_State 1) or failure answer; data becomes the envelope's Data string. */
    static final class Reply {
        int state = 1;
        String message = "";
        JsonElement data = new JsonObject();
        /** Sent as IdToken; when null a logged-in caller gets back its own token. */
        String idToken;
        /** Sent as Verification; when null it describes the caller. */
        JsonObject verification;

        static Reply ok(JsonElement data) {
            Reply r = new Reply();
            r.data = data;
            return r;
        }

        static Reply ok() { return ok(new JsonObject()); }

        static Reply fail(String message) {
            Reply r = new Reply();
            r.state = 0;
            r.message = message;
            return r;
        }

        Reply message(String m) {
            this.message = m;
            return this;
        }
    }
}
