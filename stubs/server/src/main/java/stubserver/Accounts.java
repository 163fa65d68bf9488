// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

import stubserver.Api.Ctx;
import stubserver.Api.Fail;
import stubserver.Api.Reply;

/** Start-up, sign-in and account commands: 28011607, 28011608, 1101, 1103, 1104, 1105, 1109, 1111, 1112, 1506. */
final class Accounts {
    private static final Pattern PHONE = Pattern.compile("^09\\d{8}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,}$");
    private static final long CODE_SECONDS = 600;

    private final State st;

    Accounts(State st) { this.st = st; }

    void register(Map<String, Api.Handler> routes) {
        routes.put(StubServer.DEFAULT_COMMAND, this::version);
        routes.put("28011608", this::pushToken);
        routes.put("1101", this::register);
        routes.put("1103", this::resetPassword);
        routes.put("1104", this::login);
        routes.put("1105", this::thirdLogin);
        routes.put("1109", this::logout);
        routes.put("1111", this::checkPhone);
        routes.put("1112", this::verificationCode);
        routes.put("1506", this::social);
    }

    /** 28011607: VersionInfoRes, with a fresh guest token and the URL map pointing back at this server. */
    private Reply version(Ctx c) {
        JsonObject s = st.settings();
        String guest = st.guestToken();
        JsonArray urls = J.a(s, "Customer_URL").deepCopy();
        return Reply.ok(J.obj(
                "Store_URL", st.baseUrl,
                // The app's ConsumerInfo class is not in the first commit: its one field is sent under both names.
                "Customer_Info", J.obj("CustomerInfo", guest, "consumerInfo", guest),
                "IsUpdate", J.str(s, "IsUpdate", "0"),
                "Store_Note", J.str(s, "Store_Note"),
                "Version", J.str(s, "Version", "1.0.0"),
                "Customer_URL", urls,
                "APPName", J.str(s, "APPName"),
                "Store_Info", J.obj("User_Name", "", "ECStoreInfo", guest, "ECStore_Name", J.str(s, "APPName"),
                        "ECStore_IsReceipt", 0, "ECStore_RNo", "")));
    }

    /** 28011608: keeps the push token with the device and caller. */
    private Reply pushToken(Ctx c) {
        String token = J.str(c.data, "Token");
        if (token.isBlank()) throw new Fail("Token is required");
        st.pushTokens.add(J.obj("Token", token, "DeviceCode", c.deviceCode, "Authorization", c.authorization,
                "Time", st.isoNow()));
        return Reply.ok();
    }

    /** 1104: AFPAccount / AFPPassword against the stored password. */
    private Reply login(Ctx c) {
        JsonObject u = st.userByAccount(J.str(c.data, "AFPAccount"));
        String pw = J.str(c.data, "AFPPassword");
        if (u == null || pw.isEmpty() || !pw.equals(J.str(u, "Password"))) {
            throw new Fail("帳號或密碼錯誤 (wrong account or password)");
        }
        return loginReply(u);
    }

    /** LoginModel, with IdToken and Verification naming the new session. */
    private Reply loginReply(JsonObject u) {
        String token = st.issueToken(u);
        String code = J.str(u, "User_Code");
        u.addProperty("LastLogin", st.isoNow());
        Reply r = Reply.ok(J.obj(
                "Cart_Count", Shapes.cartCount(u),
                "List_UserFavourite", Shapes.favouriteInfos(u),
                "Model_UserInfo", J.obj("CustomerInfo", "Bearer " + token, "Customer_Code", code,
                        "Customer_Name", J.str(u, "NickName"))));
        r.idToken = token;
        r.verification = J.obj("MobileVerified", J.num(u, "MobileVerified"), "CustomerInfo", "Bearer " + token,
                "UserCode", code);
        return r;
    }

    /** 1111: whether a phone (UserAccount) belongs to an account. */
    private Reply checkPhone(Ctx c) {
        String phone = J.str(c.data, "UserAccount");
        return Reply.ok(J.obj("VerifiedInfo", J.obj("VerifiedPhone", phone, "CheckValue", null, "VerifiedCode", null),
                "IsExist", st.userByAccount(phone) != null));
    }

    /**
     * 1112: SelectMode 11/12 sends a code (VerifiedAction 1 register, 2 forgot password, 11 verify the logged-in
     * user's phone, whose account takes the user's social sign-ins); SelectMode 21 checks one. The code is
     * Settings.SmsCode (or random when that is empty).
     */
    private Reply verificationCode(Ctx c) {
        JsonObject vi = J.o(c.data, "VerifiedInfo");
        String phone = J.str(vi, "VerifiedPhone").trim();
        if (J.num(c.data, "SelectMode") == 21) return validateCode(c, vi, phone);
        int action = J.num(c.data, "VerifiedAction");
        if (!PHONE.matcher(phone).matches()) throw new Fail("手機號碼格式錯誤 (phone must be 09 and 8 digits)");
        JsonObject owner = st.userByAccount(phone);
        String userCode = "";
        switch (action) {
            case 1 -> {
                if (owner != null) throw new Fail("此手機號碼已註冊 (phone already registered)");
            }
            case 2 -> {
                if (owner == null) throw new Fail("查無此帳號 (no account with this phone)");
            }
            case 11 -> {
                JsonObject me = c.requireUser();
                // The phone's account where it has one (the code proves the caller holds it), else the caller's own.
                userCode = J.str(owner != null ? owner : me, "User_Code");
            }
            default -> throw new Fail("Unknown VerifiedAction: " + action);
        }
        String code = J.str(st.settings(), "SmsCode");
        if (code.isBlank()) code = String.format("%06d", (long) (Math.random() * 1_000_000));
        String checkValue = st.randomHex(8);
        st.smsRecords.put(checkValue, J.obj("Phone", phone, "Code", code, "Action", action, "UserCode", userCode,
                "Expires", st.nowEpoch() + CODE_SECONDS, "Verified", false));
        st.lastSms.put(phone, code);
        return Reply.ok(J.obj("VerifiedInfo", J.obj("VerifiedPhone", phone, "CheckValue", checkValue,
                "VerifiedCode", null), "IsExist", owner != null));
    }

    /** Finds the record a VerifiedInfo names and checks phone, code and time; fails otherwise. */
    private JsonObject checkCode(JsonObject vi, String phone, int action) {
        JsonObject rec = st.smsRecords.get(J.str(vi, "CheckValue"));
        if (rec == null || !J.str(rec, "Phone").equals(phone) || (action != 0 && J.num(rec, "Action") != action)) {
            throw new Fail("驗證碼已失效，請重新取得 (no such code request; ask for a new code)");
        }
        if (J.lng(rec, "Expires") < st.nowEpoch()) throw new Fail("驗證碼已過期 (code expired)");
        if (!J.str(rec, "Code").equals(J.str(vi, "VerifiedCode").trim())) throw new Fail("驗證碼錯誤 (wrong code)");
        return rec;
    }

    private Reply validateCode(Ctx c, JsonObject vi, String phone) {
        JsonObject rec = checkCode(vi, phone, 0);
        rec.addProperty("Verified", true);
        JsonObject data = J.obj("VerifiedInfo", J.obj("VerifiedPhone", phone, "CheckValue", J.str(vi, "CheckValue"),
                "VerifiedCode", J.str(vi, "VerifiedCode")), "IsExist", st.userByAccount(phone) != null);
        Reply r = Reply.ok(data);
        if (J.num(rec, "Action") == 11) {
            JsonObject u = st.userByCode(J.str(rec, "UserCode"));
            if (u == null) throw new Fail("查無此帳號 (no such account)");
            u.addProperty("Account", phone);
            u.addProperty("MobileVerified", 2);
            if (c.user != null && u != c.user) {
                // The caller's social sign-ins move to the phone's account.
                for (JsonElement third : J.a(c.user, "Thirds")) {
                    removeMode(J.a(u, "Thirds"), J.num(third.getAsJsonObject(), "Mode"));
                    J.a(u, "Thirds").add(third);
                }
                c.user.add("Thirds", new JsonArray());
            }
            String token = u == c.user ? c.token : st.issueToken(u);
            r.idToken = token;
            r.verification = J.obj("MobileVerified", 2, "CustomerInfo", "Bearer " + token,
                    "UserCode", J.str(u, "User_Code"));
            st.smsRecords.values().remove(rec);
        }
        return r;
    }

    /** 1101: needs the code 1112 sent for this phone (VerifiedAction 1). */
    private Reply register(Ctx c) {
        String phone = J.str(c.data, "AFPAccount").trim();
        String pw = J.str(c.data, "AFPPassword");
        JsonObject vi = J.o(c.data, "VerifiedInfo");
        if (!J.has(c.data, "VerifiedInfo")) throw new Fail("請先取得驗證碼 (ask for a verification code first)");
        if (!PHONE.matcher(phone).matches()) throw new Fail("手機號碼格式錯誤 (phone must be 09 and 8 digits)");
        if (!phone.equals(J.str(vi, "VerifiedPhone").trim())) throw new Fail("驗證碼已失效，請重新取得 (code was sent to another phone)");
        JsonObject rec = checkCode(vi, phone, 1);
        if (st.userByAccount(phone) != null) throw new Fail("此手機號碼已註冊 (phone already registered)");
        if (!PASSWORD.matcher(pw).matches()) throw new Fail("密碼格式錯誤 (at least 6 letters and digits, both kinds)");
        String nick = J.str(c.data, "AFPNickName").trim();
        JsonObject u = newUser(phone, nick.isEmpty() ? phone : nick, 2);
        u.addProperty("Password", pw);
        st.smsRecords.values().remove(rec);
        return loginReply(u);
    }

    private JsonObject newUser(String account, String nick, int mobileVerified) {
        JsonObject u = J.obj("User_Code", String.valueOf(st.nextId("User", 1000100)), "Account", account,
                "Password", "", "NickName", nick, "Email", "", "Points", J.num(st.settings(), "SignUpPoints"),
                "DaylinePoint", 0, "Dayline", "", "MobileVerified", mobileVerified, "AlertStatus", true,
                "RegisterDate", st.isoNow());
        u.add("Thirds", J.arr());
        u.add("Functions", J.a(st.settings(), "DefaultFunctions").deepCopy());
        u.add("Favourites", J.arr());
        u.add("Vouchers", J.arr());
        u.add("Cart", J.arr());
        st.array("Users").add(u);
        return u;
    }

    /** 1103: a new password after a code checked by 1112 SelectMode 21 (VerifiedAction 2). */
    private Reply resetPassword(Ctx c) {
        JsonObject vi = J.o(c.data, "VerifiedInfo");
        String phone = J.str(vi, "VerifiedPhone").trim();
        JsonObject rec = checkCode(vi, phone, 2);
        if (!J.bool(rec, "Verified")) throw new Fail("請先完成手機驗證 (verify the code first)");
        JsonObject u = st.userByAccount(phone);
        if (u == null) throw new Fail("查無此帳號 (no account with this phone)");
        String pw = J.str(c.data, "AFPPassword");
        if (!PASSWORD.matcher(pw).matches()) throw new Fail("密碼格式錯誤 (at least 6 letters and digits, both kinds)");
        u.addProperty("Password", pw);
        st.smsRecords.values().remove(rec);
        st.sessions.values().removeIf(code -> code.equals(J.str(u, "User_Code")));
        return Reply.ok();
    }

    private JsonObject userBySocial(int mode, String token) {
        for (JsonObject u : st.list("Users")) {
            for (JsonObject t : J.objs(u, "Thirds")) {
                if (J.num(t, "Mode") == mode && J.str(t, "Token").equals(token)) return u;
            }
        }
        return null;
    }

    /** 1105: Mode 1 Facebook / 3 Google; Token is the provider's user id. A new id makes a new, unverified user. */
    private Reply thirdLogin(Ctx c) {
        int mode = J.num(c.data, "Mode", 1);
        String token = J.str(c.data, "Token").trim();
        if (token.isEmpty()) throw new Fail("Token is required");
        JsonObject u = userBySocial(mode, token);
        if (u == null) {
            String account = J.str(c.data, "Account");
            String nick = J.str(c.data, "NickName");
            u = newUser("", nick.isBlank() ? account : nick, 0);
            u.addProperty("Email", account);
            J.a(u, "Thirds").add(J.obj("Mode", mode, "Token", token, "Account", account));
        }
        return loginReply(u);
    }

    /** 1109: ends the caller's session; its token is no longer accepted. */
    private Reply logout(Ctx c) {
        if (c.token != null) st.sessions.remove(c.token);
        Reply r = Reply.ok();
        r.idToken = "";
        return r;
    }

    /** 1506: SelectMode 1 binds (Mode, Token), 2 unbinds Mode, 3 lists the bound modes. */
    private Reply social(Ctx c) {
        JsonObject u = c.requireUser();
        int mode = J.num(c.data, "Mode");
        JsonArray thirds = J.a(u, "Thirds");
        switch (J.num(c.data, "SelectMode")) {
            case 1 -> {
                String token = J.str(c.data, "Token").trim();
                if (token.isEmpty()) throw new Fail("Token is required");
                JsonObject other = userBySocial(mode, token);
                if (other != null && other != u) throw new Fail("此社群帳號已綁定其他會員 (bound to another member)");
                removeMode(thirds, mode);
                thirds.add(J.obj("Mode", mode, "Token", token, "JsonData", J.str(c.data, "JsonData")));
                return Reply.ok();
            }
            case 2 -> {
                removeMode(thirds, mode);
                return Reply.ok();
            }
            case 3 -> {
                JsonArray list = new JsonArray();
                for (JsonObject t : J.objs(thirds)) list.add(J.obj("UserThird_Mode", J.num(t, "Mode")));
                return Reply.ok(J.obj("List_UserThird", list));
            }
            default -> throw new Fail("Unknown SelectMode for 1506");
        }
    }

    private static void removeMode(JsonArray thirds, int mode) {
        for (int i = thirds.size() - 1; i >= 0; i--) {
            if (J.num(thirds.get(i).getAsJsonObject(), "Mode") == mode) thirds.remove(i);
        }
    }
}
