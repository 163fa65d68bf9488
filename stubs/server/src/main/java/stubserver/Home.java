// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Api.Ctx;
import stubserver.Api.Fail;
import stubserver.Api.Reply;

/**
 * Home page, services, notifications, points and games: 1021, 1022, 1012, 1110, 1108, 1031, 1517, 1509, 1702, and
 * the travel home (POST api/Travel).
 */
final class Home {
    static final JsonObject HOME_MODEL = J.parseObj("""
            {"ADImg_Top":[],"ADImg_Top2":[],"ADImg_Top3":[],"ADImg_Activity":[],"ADImg_Theme":[],"ADImg_Approach":[],
             "List_AreaData":[],"List_Function":[],"List_TravelData":[],"List_ProductData":[],"List_Voucher":[],
             "List_DeliveryData":[],"TotalPoint":0,"VoucherCount":0,"UserName":null,"Store_Note":"","JustKaUrl":"",
             "AlertStatus":false}""");
    static final JsonObject MESSAGE = J.parseObj("""
            {"IMessage_ID":0,"IMessage_MsgCategoryCode":0,"IMessage_Code":0,"IMessage_Title":"","IMessage_Desc":"",
             "IMessage_Body":"","IMessage_SmallImg":"","IMessage_OrderNo":0,"IMessage_IsShowCTA":0,
             "IMessage_ReleaseDate":""}""");
    static final JsonObject MESSAGE_DETAIL = J.parseObj("""
            {"IMessage_BigImg":"","IMessage_Body":"","IMessage_Code":0,"IMessage_Desc":"","IMessage_ID":0,
             "IMessage_IsShowCTA":0,"IMessage_MsgCategoryCode":0,"IMessage_MsgCategoryName":"","IMessage_OrderNo":0,
             "IMessage_OrderType":0,"IMessage_ReleaseDate":"","IMessage_SmallImg":"","IMessage_Title":""}""");
    static final JsonObject GAME = J.parseObj("""
            {"Game_ID":0,"Game_Code":0,"Game_Type":1,"Game_TypeSpace":1,"Game_ExtName":"","Game_Image":"",
             "Game_DedPoint":0,"Game_ConditionType":0,"Game_Tag":null}""");

    /** Home sections, by the SelectMode 1012 uses for them. */
    static final int PRODUCTS = 1, VOUCHERS = 2, AREAS = 3, DELIVERY = 4, TRAVEL = 5;

    private final State st;
    private final Shapes sh;
    /** Guests (by device code) that have seen the alert. */
    private final Set<String> guestAlertsRead = new LinkedHashSet<>();

    Home(State st, Shapes sh) {
        this.st = st;
        this.sh = sh;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("1021", this::homeTop);
        routes.put("1022", this::homeBottom);
        routes.put("1012", this::moreData);
        routes.put("1110", this::services);
        routes.put("1108", this::saveServices);
        routes.put("1031", this::cancelAlert);
        routes.put("1517", this::notifications);
        routes.put("1509", this::points);
        routes.put("1702", this::games);
    }

    private JsonObject homeModel() { return HOME_MODEL.deepCopy(); }

    /** 1021: greeting, points, held vouchers, the alert dot and the home banners. */
    private Reply homeTop(Ctx c) {
        JsonObject m = homeModel();
        JsonObject ads = J.o(J.o(st.root, "Ads"), "Home");
        for (String k : List.of("ADImg_Top", "ADImg_Top2", "ADImg_Top3", "ADImg_Activity", "ADImg_Theme", "ADImg_Approach")) {
            m.add(k, Shapes.adImgs(J.a(ads, k)));
        }
        JsonObject u = c.user;
        if (u != null) {
            m.addProperty("TotalPoint", J.num(u, "Points"));
            int held = 0;
            for (JsonObject uv : J.objs(u, "Vouchers")) {
                JsonObject v = st.voucher(J.lng(uv, "Voucher_Code"));
                if (v != null && sh.heldFreq(v, uv).code() == 5) held++;
            }
            m.addProperty("VoucherCount", held);
            m.addProperty("UserName", J.str(u, "NickName"));
        }
        m.addProperty("JustKaUrl", J.str(st.settings(), "JustKaUrl"));
        m.addProperty("AlertStatus", alertStatus(c));
        return Reply.ok(m);
    }

    private boolean alertStatus(Ctx c) {
        if (c.user != null) return J.bool(c.user, "AlertStatus");
        return !visibleMessages(c).isEmpty() && !guestAlertsRead.contains(c.deviceCode);
    }

    /** 1031: the notifications page was opened; the alert dot goes off. */
    private Reply cancelAlert(Ctx c) {
        if (c.user != null) c.user.addProperty("AlertStatus", false);
        else guestAlertsRead.add(c.deviceCode);
        return Reply.ok();
    }

    /** 1022: products, vouchers, places, delivery and travel, a few of each per category. */
    private Reply homeBottom(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        int limit = J.num(st.settings(), "HomeSectionSize", 6);
        JsonObject m = homeModel();
        m.add("List_ProductData", sections(c, PRODUCTS, 0, limit, J.lng(search, "IndexChannel_Code")));
        m.add("List_Voucher", sections(c, VOUCHERS, 0, limit, 0));
        m.add("List_AreaData", sections(c, AREAS, 0, limit, J.lng(search, "IndexArea_Code")));
        m.add("List_DeliveryData", sections(c, DELIVERY, 0, limit, 0));
        m.add("List_TravelData", sections(c, TRAVEL, 0, limit, 0));
        return Reply.ok(m);
    }

    /** 1012: every item of one category (SearchModel.UserDefineCode) of the section named by SelectMode. */
    private Reply moreData(Ctx c) {
        int mode = J.num(c.data, "SelectMode");
        long code = J.lng(J.o(c.data, "SearchModel"), "UserDefineCode");
        String key = switch (mode) {
            case PRODUCTS -> "List_ProductData";
            case VOUCHERS -> "List_Voucher";
            case AREAS -> "List_AreaData";
            case DELIVERY -> "List_DeliveryData";
            case TRAVEL -> "List_TravelData";
            default -> throw new Fail("Unknown SelectMode for 1012: " + mode);
        };
        JsonArray list = sections(c, mode, code, Integer.MAX_VALUE, 0);
        if (list.isEmpty()) throw new Fail("查無資料 (no such category: " + code + ")");
        JsonObject m = homeModel();
        m.add(key, list);
        return Reply.ok(m);
    }

    /**
     * The sections of one kind: one entry per category that has items, each with at most limit items.
     * only != 0 keeps one category; filter narrows products to a channel or places to an area when it names one.
     */
    JsonArray sections(Ctx c, int kind, long only, int limit, long filter) {
        JsonArray out = new JsonArray();
        String catKey = switch (kind) {
            case PRODUCTS -> "ProductCategories";
            case VOUCHERS -> "VoucherChannels";
            case TRAVEL -> "TravelCategories";
            default -> "StoreCategories";
        };
        boolean channelKnown = kind == PRODUCTS && st.find(catKey, "UserDefine_ChannelID", filter) != null;
        boolean areaKnown = (kind == AREAS) && st.find("Areas", "Area_Code", filter) != null;
        for (JsonObject cat : st.list(catKey)) {
            long code = J.lng(cat, "UserDefine_Code");
            if (only != 0 && code != only) continue;
            if (channelKnown && J.lng(cat, "UserDefine_ChannelID") != filter) continue;
            JsonArray items = new JsonArray();
            int total = 0;
            switch (kind) {
                case PRODUCTS -> {
                    for (JsonObject p : st.list("Products")) {
                        if (J.lng(p, "Product_UserDefineCode") != code) continue;
                        if (total++ < limit) items.add(sh.hotProduct(p));
                    }
                }
                case VOUCHERS -> {
                    for (JsonObject v : st.list("Vouchers")) {
                        if (J.lng(v, "Channel") != code || J.bool(v, "Hidden")) continue;
                        if (total++ < limit) items.add(sh.voucherInfo(v, c.user, null));
                    }
                }
                case TRAVEL -> {
                    for (JsonObject t : st.list("Travel")) {
                        if (J.lng(t, "UserDefine_Code") != code) continue;
                        if (total++ < limit) items.add(sh.travel(t, c.user));
                    }
                }
                default -> {
                    List<JsonObject> stores = new ArrayList<>();
                    for (JsonObject s : st.list("Stores")) {
                        if (J.lng(s, "Category") != code) continue;
                        if (areaKnown && J.lng(s, "Area_Code") != filter) continue;
                        if (kind == DELIVERY && J.str(s, "ECStore_DeliveryURL").isEmpty()) continue;
                        stores.add(s);
                    }
                    stores.sort(Comparator.comparingInt(s -> sh.distance(c, s)));
                    for (JsonObject s : stores) if (total++ < limit) items.add(sh.areaStore(s, c));
                }
            }
            if (total == 0) continue;
            JsonObject section = J.obj("UserDefine_ChannelID", J.num(cat, "UserDefine_ChannelID"),
                    "UserDefine_Code", code, "UserDefine_Name", J.str(cat, "UserDefine_Name"));
            switch (kind) {
                case PRODUCTS -> {
                    section.add("ProductData", items);
                    section.addProperty("UserDefine_ProdCount", total);
                }
                case VOUCHERS -> section.add("VoucherData", items);
                case TRAVEL -> section.add("TravelData", items);
                default -> section.add("ECStoreData", items);
            }
            out.add(section);
        }
        return out;
    }

    /** POST api/Travel: the travel home (banners, travel services and every travel item by category). */
    Reply travelHome(Ctx c) {
        JsonObject ads = J.o(J.o(st.root, "Ads"), "Travel");
        JsonObject m = homeModel();
        m.add("ADImg_Top", Shapes.adImgs(J.a(ads, "ADImg_Top")));
        m.add("ADImg_Activity", Shapes.adImgs(J.a(ads, "ADImg_Activity")));
        m.add("List_Function", functionsByCode(J.longs(J.a(st.settings(), "TravelFunctions"))));
        m.add("List_TravelData", sections(c, TRAVEL, 0, Integer.MAX_VALUE, 0));
        m.addProperty("JustKaUrl", J.str(st.settings(), "JustKaUrl"));
        return Reply.ok(m);
    }

    JsonArray functionsByCode(List<Long> codes) {
        JsonArray out = new JsonArray();
        for (long code : codes) {
            JsonObject f = st.find("Functions", "Function_Code", code);
            if (f != null) out.add(Shapes.function(f));
        }
        return out;
    }

    /**
     * 1110: row CategaryCode 0 is the caller's own services (the home grid); the edit page takes the other rows,
     * where row 1 (code 99) is the editable copy of the caller's services and row 0 (code 98) the recommended ones.
     * Icon_Quantity is the number of cells the home grid shows (Settings.IconQuantity).
     */
    private Reply services(Ctx c) {
        List<Long> mine = J.longs(c.user != null ? J.a(c.user, "Functions") : J.a(st.settings(), "DefaultFunctions"));
        JsonArray rows = new JsonArray();
        rows.add(J.obj("CategaryName", "首頁服務", "CategaryCode", 0, "Model_Function", functionsByCode(mine)));
        JsonArray recommended = new JsonArray();
        for (JsonObject f : st.list("Functions")) if (J.num(f, "Function_IsTop") == 1) recommended.add(Shapes.function(f));
        rows.add(J.obj("CategaryName", "推薦服務", "CategaryCode", 98, "Model_Function", recommended));
        rows.add(J.obj("CategaryName", "我的服務", "CategaryCode", 99, "Model_Function", functionsByCode(mine)));
        for (JsonObject cat : st.list("FunctionCategories")) {
            int code = J.num(cat, "CategaryCode");
            JsonArray fs = new JsonArray();
            for (JsonObject f : st.list("Functions")) if (J.num(f, "Function_CategaryCode") == code) fs.add(Shapes.function(f));
            rows.add(J.obj("CategaryName", J.str(cat, "CategaryName"), "CategaryCode", code, "Model_Function", fs));
        }
        return Reply.ok(J.obj("List_NewFunction", rows, "Store_Note", "",
                "User_Code", c.user == null ? "" : J.str(c.user, "User_Code"), "Icon_Quantity", J.num(st.settings(), "IconQuantity")));
    }

    /** 1108: saves Model_UserFunction (codes of active services, 1 to Settings.MaxFunctions) as the caller's list. */
    private Reply saveServices(Ctx c) {
        JsonObject u = c.requireUser();
        List<Long> codes = new ArrayList<>(new LinkedHashSet<>(J.longs(J.a(c.data, "Model_UserFunction"))));
        int max = J.num(st.settings(), "MaxFunctions", 9);
        if (codes.isEmpty() || codes.size() > max) throw new Fail("服務數量需介於 1 與 " + max + " (1 to " + max + " services)");
        for (long code : codes) {
            JsonObject f = st.find("Functions", "Function_Code", code);
            if (f == null || J.num(f, "Function_IsActive", 1) != 1) throw new Fail("查無此服務 (no such service: " + code + ")");
        }
        u.add("Functions", J.arr(codes));
        return Reply.ok();
    }

    /** Messages the caller may see (UserCode absent, or the caller's own), newest first. */
    private List<JsonObject> visibleMessages(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        String me = c.user == null ? null : J.str(c.user, "User_Code");
        for (JsonObject m : st.list("Messages")) {
            String to = J.str(m, "UserCode");
            if (to.isEmpty() || to.equals(me)) out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> J.str(m, "IMessage_ReleaseDate")).reversed());
        return out;
    }

    /** 1517: SelectMode 4 overview, 5 one category (SearchModel.MsgCategory_Code), 6 detail, 7 a share. */
    private Reply notifications(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        JsonObject m = J.obj("List_MsgTitle", J.arr(), "JustKaUrl", J.str(st.settings(), "JustKaUrl"),
                "AppShareUrl", "", "AFP_IMessage", MESSAGE_DETAIL.deepCopy(), "List_Message", J.arr());
        List<JsonObject> visible = visibleMessages(c);
        int mode = J.num(c.data, "SelectMode");
        switch (mode) {
            case 4, 5 -> {
                JsonArray titles = new JsonArray();
                for (JsonObject cat : st.list("MessageCategories")) {
                    long code = J.lng(cat, "MsgCategory_Code");
                    String latest = visible.stream().filter(x -> J.lng(x, "IMessage_MsgCategoryCode") == code)
                            .map(x -> J.str(x, "IMessage_Title")).findFirst().orElse("");
                    titles.add(J.obj("MsgCategory_Code", code, "MsgCategory_Name", J.str(cat, "MsgCategory_Name"),
                            "Content_Desc", latest));
                }
                m.add("List_MsgTitle", titles);
                long only = mode == 5 ? J.lng(search, "MsgCategory_Code") : 0;
                int limit = mode == 4 ? J.num(st.settings(), "LatestMessages", 5) : Integer.MAX_VALUE;
                JsonArray list = new JsonArray();
                for (JsonObject x : visible) {
                    if (only != 0 && J.lng(x, "IMessage_MsgCategoryCode") != only) continue;
                    if (list.size() < limit) list.add(J.pick(x, MESSAGE));
                }
                m.add("List_Message", list);
            }
            case 6, 7 -> {
                long code = J.lng(search, "Message_Code");
                JsonObject x = visible.stream().filter(y -> J.lng(y, "IMessage_Code") == code).findFirst()
                        .orElseThrow(() -> new Fail("查無訊息 (no such message: " + code + ")"));
                if (mode == 7) {
                    x.addProperty("ShareCount", J.num(x, "ShareCount") + 1);
                    return Reply.ok(J.obj("ShareCount", J.num(x, "ShareCount")));
                }
                JsonObject d = J.pick(x, MESSAGE_DETAIL);
                JsonObject cat = st.find("MessageCategories", "MsgCategory_Code", J.lng(x, "IMessage_MsgCategoryCode"));
                d.addProperty("IMessage_MsgCategoryName", cat == null ? "" : J.str(cat, "MsgCategory_Name"));
                m.add("AFP_IMessage", d);
                m.addProperty("AppShareUrl", J.str(st.settings(), "ShareUrl") + "Message/" + code);
            }
            default -> throw new Fail("Unknown SelectMode for 1517: " + mode);
        }
        return Reply.ok(m);
    }

    /** 1509: the caller's points (zeros for a guest). */
    private Reply points(Ctx c) {
        JsonObject u = c.user;
        return Reply.ok(J.obj("TotalPoint", u == null ? 0 : J.lng(u, "Points"),
                "DaylinePoint", u == null ? 0 : J.lng(u, "DaylinePoint"), "Dayline", u == null ? "" : J.str(u, "Dayline")));
    }

    /** 1702: the game list. */
    private Reply games(Ctx c) {
        JsonArray list = new JsonArray();
        for (JsonObject g : st.list("Games")) list.add(J.pick(g, GAME));
        return Reply.ok(J.obj("List_Game", list));
    }
}
