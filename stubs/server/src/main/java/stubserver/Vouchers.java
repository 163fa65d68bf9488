// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Api.Ctx;
import stubserver.Api.Fail;
import stubserver.Api.Reply;

/** Vouchers and the scanner: 1206, 1207, 1208, 1510, 1516, and UserCheck / HeadScan. */
final class Vouchers {
    private static final Pattern QR = Pattern.compile("^UV(\\d+)-");
    private static final Pattern TRAILING_NUMBER = Pattern.compile("(\\d+)\\D*$");

    private final State st;
    private final Shapes sh;

    Vouchers(State st, Shapes sh) {
        this.st = st;
        this.sh = sh;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("1206", this::detail);
        routes.put("1207", this::find);
        routes.put("1208", this::scan);
        routes.put("1510", this::mine);
        routes.put("1516", this::qrCode);
    }

    /** The QR text of a held voucher: "UV<userVoucherCode>-<time slot>-<signature>", new every Settings.QrSeconds. */
    static String qrPayload(State st, long userVoucherCode) {
        long slot = st.nowEpoch() / Math.max(1, J.num(st.settings(), "QrSeconds", 30));
        try {
            byte[] h = MessageDigest.getInstance("SHA-256")
                    .digest((st.baseUrl + "|" + userVoucherCode + "|" + slot).getBytes(StandardCharsets.UTF_8));
            return "UV" + userVoucherCode + "-" + slot + "-" + String.format("%02x%02x%02x%02x", h[0], h[1], h[2], h[3]);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean markUsed(State st, long userVoucherCode, long storeCode) {
        for (JsonObject u : st.list("Users")) {
            for (JsonObject uv : J.objs(u, "Vouchers")) {
                if (J.lng(uv, "UserVoucher_Code") == userVoucherCode && J.num(uv, "UsedState", 1) == 1) {
                    uv.addProperty("UsedState", 2);
                    uv.addProperty("UsedDate", st.isoNow());
                    uv.addProperty("UsedStore", storeCode);
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray filters(String key) {
        JsonArray out = new JsonArray();
        for (JsonObject f : st.list(key)) out.add(J.obj("Key", J.num(f, "Key"), "Value", J.str(f, "Value")));
        return out;
    }

    /** 1207: the catalogue, one tab per voucher channel under SearchModel.VouChannel_Code, with the filter lists. */
    private Reply find(Ctx c) {
        long channel = J.lng(J.o(c.data, "SearchModel"), "VouChannel_Code");
        JsonArray tabs = new JsonArray();
        boolean one = st.find("VoucherChannels", "UserDefine_Code", channel) != null;
        boolean parent = st.find("VoucherChannels", "UserDefine_ChannelID", channel) != null;
        for (JsonObject ch : st.list("VoucherChannels")) {
            long code = J.lng(ch, "UserDefine_Code");
            if (one && code != channel || !one && parent && J.lng(ch, "UserDefine_ChannelID") != channel) continue;
            JsonArray list = new JsonArray();
            for (JsonObject v : st.list("Vouchers")) {
                if (J.lng(v, "Channel") == code && !J.bool(v, "Hidden")) list.add(sh.voucherInfo(v, c.user, null));
            }
            tabs.add(J.obj("UserDefine_ChannelID", J.num(ch, "UserDefine_ChannelID"), "UserDefine_Code", code,
                    "UserDefine_Name", J.str(ch, "UserDefine_Name"), "VoucherData", list));
        }
        return Reply.ok(J.obj("List_Voucher", tabs, "List_UsedType", filters("UsedTypes"),
                "List_ShowType", filters("ShowTypes"), "List_VoucherType", filters("VoucherTypes")));
    }

    /** Fails unless the user may get one more of this voucher now. */
    private void checkObtainable(JsonObject v, JsonObject u) {
        if (!sh.onSale(v) || sh.expired(v)) throw new Fail("優惠券未開放 (voucher not on offer now)");
        if (J.num(v, "Stock") <= 0) throw new Fail("優惠券已兌換完畢 (out of stock)");
        int limit = J.num(v, "Voucher_UsedLimit", -1);
        if (limit >= 0 && sh.userVouchers(u, J.lng(v, "Voucher_Code")).size() >= limit) {
            throw new Fail("已達領取上限 (limit of " + limit + " reached)");
        }
    }

    /** Gives the user one voucher (stock - 1, points - cost when paid) and returns the held record. */
    private JsonObject give(JsonObject v, JsonObject u, boolean paid, String source) {
        checkObtainable(v, u);
        int cost = paid ? J.num(v, "Voucher_DedPoint") : 0;
        if (J.num(u, "Points") < cost) {
            throw new Fail("點數不足 (not enough points: " + J.num(u, "Points") + ", needs " + cost + ")");
        }
        u.addProperty("Points", J.num(u, "Points") - cost);
        v.addProperty("Stock", J.num(v, "Stock") - 1);
        JsonObject uv = J.obj("UserVoucher_Code", st.nextId("UserVoucher", 9000100), "Voucher_Code", J.lng(v, "Voucher_Code"),
                "ReceiveDate", st.isoNow(), "UsedState", 1, "Source", source, "Points", cost);
        J.a(u, "Vouchers").add(uv);
        return uv;
    }

    private JsonObject voucherModel(Ctx c, JsonObject v, JsonObject uv, JsonArray free, boolean received, int mode) {
        JsonArray held = new JsonArray();
        for (JsonObject h : J.objs(c.user, "Vouchers")) {
            JsonObject hv = st.voucher(J.lng(h, "Voucher_Code"));
            if (hv != null && sh.heldFreq(hv, h).code() == 5) held.add(sh.voucherX(hv, c.user, h));
        }
        return J.obj("Model_Voucher", sh.voucherX(v, c.user, uv), "List_UserVoucher", held, "SelectMode", mode,
                "Store_Note", "", "Cart_Count", Shapes.cartCount(c.user), "User_Code", c.userCodeNumber(),
                "List_FreeVoucher", free, "isReceive", received);
    }

    /**
     * 1510: SelectMode 1 with Voucher_Code redeems that voucher (its Voucher_DedPoint in points), SelectMode 1 with a
     * Voucher_ActivityCode text (and no Voucher_Code) adds the voucher of that activity code for free; SelectMode 4
     * lists the user's vouchers, SearchModel.SelectMode 1 usable, 2 used or expired.
     */
    private Reply mine(Ctx c) {
        JsonObject u = c.requireUser();
        int mode = J.num(c.data, "SelectMode", 1);
        if (mode == 4) {
            boolean usable = J.num(J.o(c.data, "SearchModel"), "SelectMode", 1) == 1;
            JsonArray list = new JsonArray();
            for (JsonObject uv : J.objs(u, "Vouchers")) {
                JsonObject v = st.voucher(J.lng(uv, "Voucher_Code"));
                if (v != null && (sh.heldFreq(v, uv).code() == 5) == usable) list.add(sh.voucherInfo(v, u, uv));
            }
            return Reply.ok(J.obj("List_UserVoucher", list, "List_UsedType", filters("UsedTypes"),
                    "List_ShowType", filters("ShowTypes"), "List_VoucherType", filters("VoucherTypes")));
        }
        if (mode != 1) throw new Fail("Unknown SelectMode for 1510: " + mode);
        long code = J.lng(c.data, "Voucher_Code");
        if (code != 0) {
            JsonObject v = st.voucher(code);
            if (v == null || J.bool(v, "Hidden")) throw new Fail("查無優惠券 (no such voucher: " + code + ")");
            JsonObject uv = give(v, u, true, "redeem");
            return Reply.ok(voucherModel(c, v, uv, J.arr(), true, mode)).message("兌換成功 (redeemed)");
        }
        String activity = J.str(c.data, "Voucher_ActivityCode").trim();
        if (activity.isEmpty() || activity.equals("0")) throw new Fail("請輸入優惠代碼 (Voucher_Code or Voucher_ActivityCode needed)");
        for (JsonObject v : st.list("Vouchers")) {
            if (activity.equalsIgnoreCase(J.str(v, "ActivityCode"))) {
                JsonObject uv = give(v, u, false, "code " + activity);
                return Reply.ok(voucherModel(c, v, uv, J.arr(), true, mode)).message("領取成功 (added)");
            }
        }
        throw new Fail("優惠代碼錯誤 (no such activity code: " + activity + ")");
    }

    private JsonObject heldBy(JsonObject u, long userVoucherCode) {
        for (JsonObject uv : J.objs(u, "Vouchers")) if (J.lng(uv, "UserVoucher_Code") == userVoucherCode) return uv;
        throw new Fail("查無優惠券 (no such voucher of yours: " + userVoucherCode + ")");
    }

    /** VoucherDetailModel.UserVoucher of a held voucher (an empty one when uv is null). */
    private JsonObject userVoucher(JsonObject v, JsonObject uv) {
        if (uv == null) {
            return J.obj("UserVoucher_QRCode", "", "UserVoucher_ReceiveDate", "", "UserVoucher_UsedECStore", "",
                    "UserVoucher_UsedState", 0, "VoucherUsedMessage", "", "Voucher_Name", J.str(v, "Voucher_Title"));
        }
        boolean used = J.num(uv, "UsedState", 1) == 2;
        JsonObject store = st.store(J.lng(uv, "UsedStore"));
        String storeName = store == null ? "" : J.str(store, "ECStore_ShowName");
        return J.obj("UserVoucher_QRCode", used ? "" : qrPayload(st, J.lng(uv, "UserVoucher_Code")),
                "UserVoucher_ReceiveDate", J.str(uv, "ReceiveDate"), "UserVoucher_UsedECStore", storeName,
                "UserVoucher_UsedState", used ? 2 : 1,
                "VoucherUsedMessage", used ? "已於 " + storeName + " 使用 (used " + J.str(uv, "UsedDate") + ")" : "",
                "Voucher_Name", J.str(v, "Voucher_Title"));
    }

    /** 1206: SelectMode 4 a voucher by SearchModel.Voucher_Code, 5 a held voucher by SearchModel.UserVoucher_Code. */
    private Reply detail(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        int mode = J.num(c.data, "SelectMode", 4);
        JsonObject v;
        JsonObject uv;
        if (mode == 5) {
            uv = heldBy(c.requireUser(), J.lng(search, "UserVoucher_Code"));
            v = st.voucher(J.lng(uv, "Voucher_Code"));
        } else if (mode == 4) {
            v = st.voucher(J.lng(search, "Voucher_Code"));
            if (v == null) throw new Fail("查無優惠券 (no such voucher: " + J.lng(search, "Voucher_Code") + ")");
            uv = sh.usableUserVoucher(c.user, v);
        } else {
            throw new Fail("Unknown SelectMode for 1206: " + mode);
        }
        JsonArray stores = new JsonArray();
        JsonObject own = st.store(J.lng(v, "Voucher_ECStoreCode"));
        for (JsonObject s : st.list("Stores")) {
            boolean usable = own == null ? J.num(s, "ECStore_Type") <= 1100
                    : s == own || J.lng(own, "Company_Code") != 0 && J.lng(s, "Company_Code") == J.lng(own, "Company_Code");
            if (usable) stores.add(sh.store(s, c));
        }
        long code = J.lng(v, "Voucher_Code");
        return Reply.ok(J.obj("AFP_Voucher", sh.voucherInfo(v, c.user, mode == 5 ? uv : null),
                "AFP_UserVoucher", userVoucher(v, uv), "List_ECStore", stores,
                "UUID", UUID.nameUUIDFromBytes((code + "/" + (uv == null ? 0 : J.lng(uv, "UserVoucher_Code"))).getBytes(StandardCharsets.UTF_8)).toString(),
                "AppShareUrl", J.str(st.settings(), "ShareUrl") + "Voucher/" + code));
    }

    /** 1516: the current QR text and state of a held voucher, named by a (possibly older) QRCode of it. */
    private Reply qrCode(Ctx c) {
        JsonObject u = c.requireUser();
        String text = J.str(c.data, "QRCode").trim();
        Matcher m = QR.matcher(text);
        long code = m.find() ? Long.parseLong(m.group(1)) : J.lng(c.data, "QRCode");
        JsonObject uv = heldBy(u, code);
        JsonObject v = st.voucher(J.lng(uv, "Voucher_Code"));
        JsonArray ads = new JsonArray();
        for (JsonObject a : J.objs(J.o(st.root, "Ads"), "Voucher")) {
            ads.add(J.obj("ADImg_Img", J.str(a, "ADImg_Img"), "ADImg_VideoURL", J.str(a, "ADImg_VideoURL"),
                    "ADImg_URL", J.str(a, "ADImg_URL"), "ADImg_AppURLTarget", J.num(a, "ADImg_AppURLTarget")));
        }
        return Reply.ok(J.obj("AFP_UserVoucher", userVoucher(v, uv), "List_ADImg", ads));
    }

    /** The store a scanned text names: a store's QRCode, or a text ending in a store code. */
    static JsonObject storeFromQr(State st, String text) {
        if (text == null || text.isBlank()) return null;
        for (JsonObject s : st.list("Stores")) if (text.trim().equalsIgnoreCase(J.str(s, "QRCode"))) return s;
        Matcher m = TRAILING_NUMBER.matcher(text.trim());
        return m.find() ? st.store(Long.parseLong(m.group(1))) : null;
    }

    private boolean receivableByScan(JsonObject v) {
        return J.num(v, "Voucher_IsScan") == 1 && J.num(v, "Voucher_ShowType") == 1 && !J.bool(v, "Hidden");
    }

    /**
     * 1208: SelectMode 4 scans a store QR (QRCode) and lists its free and point vouchers; 5 receives one free voucher
     * (VoucherCode) of the last store scanned, 6 all of List_VoucherCode that can still be had.
     */
    private Reply scan(Ctx c) {
        int mode = J.num(c.data, "SelectMode", 4);
        if (mode == 4) {
            JsonObject s = storeFromQr(st, J.str(c.data, "QRCode"));
            if (s == null) throw new Fail("無效的 QR code (not a store QR code)");
            long storeCode = J.lng(s, "ECStore_Code");
            st.lastScannedStore.put(c.callerKey(), storeCode);
            JsonArray free = new JsonArray(), point = new JsonArray();
            for (JsonObject v : st.list("Vouchers")) {
                if (J.lng(v, "Voucher_ECStoreCode") != storeCode || J.num(v, "Voucher_IsScan") != 1 || J.bool(v, "Hidden")) continue;
                (J.num(v, "Voucher_ShowType") == 1 ? free : point).add(sh.voucherInfo(v, c.user, null));
            }
            return Reply.ok(J.obj("Model_ECStore", J.obj("ECStore_Code", storeCode, "ECStore_ShowName", J.str(s, "ECStore_ShowName"),
                    "ECStore_Logo", J.str(s, "ECStore_Logo"), "ECStore_TypeName", J.str(s, "ECStore_TypeName")),
                    "List_FreeVoucher", free, "List_PointVoucher", point));
        }
        JsonObject u = c.requireUser();
        Long scanned = st.lastScannedStore.get(c.callerKey());
        List<Long> codes = mode == 5 ? List.of(J.lng(c.data, "VoucherCode")) : J.longs(J.a(c.data, "List_VoucherCode"));
        if (mode != 5 && mode != 6) throw new Fail("Unknown SelectMode for 1208: " + mode);
        if (codes.isEmpty()) throw new Fail("請選擇優惠券 (no voucher named)");
        JsonArray free = new JsonArray();
        List<String> problems = new ArrayList<>();
        JsonObject first = null, firstHeld = null;
        for (long code : codes) {
            JsonObject v = st.voucher(code);
            try {
                if (v == null || !receivableByScan(v)) throw new Fail("無法以掃描領取 (voucher " + code + " is not given by scan)");
                if (scanned == null || scanned != J.lng(v, "Voucher_ECStoreCode")) {
                    throw new Fail("請先掃描店家 QR code (scan the store's QR code first)");
                }
                JsonObject uv = give(v, u, false, "scan");
                if (firstHeld == null) {
                    first = v;
                    firstHeld = uv;
                }
            } catch (Fail f) {
                if (mode == 5) throw f;
                problems.add(code + ": " + f.getMessage());
            }
            if (v != null) free.add(sh.voucherInfo(v, u, null));
        }
        JsonObject shown = first != null ? first : st.voucher(codes.get(0));
        if (shown == null) throw new Fail("查無優惠券 (no such voucher)");
        return Reply.ok(voucherModel(c, shown, firstHeld, free, firstHeld != null, mode)).message(String.join("; ", problems));
    }

    /**
     * UserCheck (the app was asked to scan with a code: a check-in at the scanned store, logged-in users only) and
     * HeadScan (a plain scan: says what the QR code is). Both answer ResponseBaseData {Success, Message}.
     */
    static JsonObject scanCheck(Ctx c, boolean userCheck) {
        State st = c.st;
        String scanned = J.str(c.data, "StoreInfo");
        JsonObject s = storeFromQr(st, scanned);
        if (!userCheck) {
            if (s != null) return J.obj("Success", 1, "Message", J.str(s, "ECStore_ShowName") + " (" + J.str(s, "ECStore_TypeName") + ")");
            Matcher m = QR.matcher(scanned.trim());
            if (m.find()) return J.obj("Success", 1, "Message", "會員優惠券 (a member's voucher) " + m.group(1));
            return J.obj("Success", 0, "Message", "無效的 QR code (unknown QR code)");
        }
        if (c.user == null) return J.obj("Success", 0, "Message", State.LOGIN_FIRST);
        if (s == null) return J.obj("Success", 0, "Message", "無效的 QR code (not a store QR code)");
        st.lastScannedStore.put(c.callerKey(), J.lng(s, "ECStore_Code"));
        return J.obj("Success", 1, "Message", "報到成功 (checked in at " + J.str(s, "ECStore_ShowName") + ")");
    }
}
