// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Api.Ctx;
import stubserver.Api.Fail;
import stubserver.Api.Reply;

/** Stores on the map and the merchant page: 1401, 1403. Distances are from xEyes_Y / xEyes_X (lat / lng). */
final class Places {
    private final State st;
    private final Shapes sh;

    Places(State st, Shapes sh) {
        this.st = st;
        this.sh = sh;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("1401", this::explore);
        routes.put("1403", this::merchant);
    }

    /**
     * 1401: stores of area SearchModel.IndexArea_Code (when it names one) within IndexArea_Distance metres (when > 0),
     * nearest first, of category AreaMenu_Code (0 = all); List_UserDefine counts them per category, "all" first.
     */
    private Reply explore(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        long areaCode = J.lng(search, "IndexArea_Code");
        JsonObject area = st.find("Areas", "Area_Code", areaCode);
        int radius = J.num(search, "IndexArea_Distance");
        long category = J.lng(search, "AreaMenu_Code");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject s : st.list("Stores")) {
            if (area != null && J.lng(s, "Area_Code") != areaCode) continue;
            if (radius > 0 && sh.distance(c, s) > radius) continue;
            near.add(s);
        }
        near.sort(Comparator.comparingInt(s -> sh.distance(c, s)));
        JsonArray counts = new JsonArray();
        counts.add(J.obj("UserDefine_Code", 0, "UserDefine_ProdCount", near.size(), "UserDefine_Name", "全部"));
        for (JsonObject cat : st.list("StoreCategories")) {
            long code = J.lng(cat, "UserDefine_Code");
            int n = (int) near.stream().filter(s -> J.lng(s, "Category") == code).count();
            counts.add(J.obj("UserDefine_Code", code, "UserDefine_ProdCount", n, "UserDefine_Name", J.str(cat, "UserDefine_Name")));
        }
        JsonArray stores = new JsonArray();
        for (JsonObject s : near) if (category == 0 || J.lng(s, "Category") == category) stores.add(sh.areaStore(s, c));
        JsonArray areas = new JsonArray();
        areas.add(J.obj("ECStoreData", stores, "UserDefine_ChannelID", 0, "UserDefine_Code", area == null ? 0 : areaCode,
                "UserDefine_Name", area == null ? "" : J.str(area, "Area_Name")));
        return Reply.ok(J.obj("List_AreaData", areas, "List_UserDefine", counts, "Store_Note", ""));
    }

    /**
     * 1403: one store (SearchModel.ECStore_Code) with its links; TabIndex 1 adds the other stores of its company,
     * 2 its vouchers, 3 its products.
     */
    private Reply merchant(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        long code = J.lng(search, "ECStore_Code");
        JsonObject s = st.store(code);
        if (s == null) throw new Fail("查無店家 (no such store: " + code + ")");
        int tab = J.num(search, "TabIndex", 1);
        JsonArray branches = new JsonArray(), vouchers = new JsonArray(), products = new JsonArray();
        switch (tab) {
            case 1 -> {
                long company = J.lng(s, "Company_Code");
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject o : st.list("Stores")) if (company != 0 && o != s && J.lng(o, "Company_Code") == company) others.add(o);
                others.sort(Comparator.comparingInt(o -> sh.distance(c, o)));
                for (JsonObject o : others) branches.add(sh.store(o, c));
            }
            case 2 -> {
                for (JsonObject v : st.list("Vouchers")) {
                    if (J.lng(v, "Voucher_ECStoreCode") == code && !J.bool(v, "Hidden")) vouchers.add(sh.voucherInfo(v, c.user, null));
                }
            }
            case 3 -> {
                for (JsonObject p : st.list("Products")) if (J.lng(p, "Product_ECStoreCode") == code) products.add(sh.hotProduct(p));
            }
            default -> throw new Fail("Unknown TabIndex for 1403: " + tab);
        }
        JsonArray links = new JsonArray();
        for (JsonObject l : J.objs(s, "Links")) {
            links.add(J.obj("ECStoreLink_Name", J.str(l, "ECStoreLink_Name"), "ECStoreLink_URLTarget", J.str(l, "ECStoreLink_URLTarget", "0"),
                    "ECStoreLink_URL", J.str(l, "ECStoreLink_URL"), "ECStoreLink_Icon", J.str(l, "ECStoreLink_Icon"),
                    "ECStoreLink_Sort", J.num(l, "ECStoreLink_Sort")));
        }
        JsonObject ext = J.o(s, "ExtType");
        return Reply.ok(J.obj(
                "Model_ECStore", sh.store(s, c),
                "Model_ECStoreExtType", J.obj("ECStoreExtType_ECStoreCode", code,
                        "ECStoreExtType_PartnerCode", J.lng(ext, "PartnerCode"), "ECStoreExtType_Type", J.num(ext, "Type"),
                        "ECStoreExtType_ExtCode", J.str(ext, "ExtCode")),
                "JustKaUrl", J.str(st.settings(), "JustKaUrl") + "&store=" + code,
                "List_Voucher", vouchers, "List_Product", products, "List_ECStore", branches,
                "AppShareUrl", J.str(st.settings(), "ShareUrl") + "Store/" + code,
                "Store_Note", "", "List_ECStoreLink", links));
    }
}
