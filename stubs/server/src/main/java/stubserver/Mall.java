// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import stubserver.Api.Ctx;
import stubserver.Api.Fail;
import stubserver.Api.Reply;

/** The mall, the cart and favourites: 1201, 1202, 1203, 1204, 1511. */
final class Mall {
    static final JsonObject CART = J.parseObj("""
            {"Cart_Amount":0,"Cart_AttributeValueCode":"","Cart_AttributeValueName":"","Cart_Code":0,
             "Cart_ECStoreCode":0,"Cart_ECStoreName":"","Cart_ID":0,"Cart_InsertDate":"","Cart_OrderState":0,
             "Cart_ProductCode":0,"Cart_Quantity":0,"Cart_State":1,"Cart_UserDefineCode":0,"Cart_UserDefineName":"",
             "Cart_UserInfoCode":0,"Show_ProductDiscountCoin":0,"Show_ProductImg":"","Show_ProductName":"",
             "Cart_ProductState":1}""");

    private final State st;
    private final Shapes sh;
    private final Home home;

    Mall(State st, Shapes sh, Home home) {
        this.st = st;
        this.sh = sh;
        this.home = home;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("1201", this::mallHome);
        routes.put("1202", this::productList);
        routes.put("1203", this::productDetail);
        routes.put("1204", this::cart);
        routes.put("1511", this::favourites);
    }

    /**
     * 1201: banners, services, product and voucher sections, and one page (Model_BasePage.Model_Page, Settings.PageSize
     * a page) of hot products, newest first. SelectMode 1 is the mall page, 2 the home page; both get everything.
     */
    private Reply mallHome(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        int page = Math.max(1, J.num(J.o(c.data, "Model_BasePage"), "Model_Page", 1));
        int size = Math.max(1, J.num(st.settings(), "PageSize", 4));
        List<JsonObject> hot = new ArrayList<>(st.list("Products"));
        hot.sort(Comparator.comparing((JsonObject p) -> J.str(p, "Product_OnlineDate")).reversed());
        int totalPages = Math.max(1, (hot.size() + size - 1) / size);
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hot.size(), page * size); i++) pageItems.add(sh.hotProduct(hot.get(i)));
        long voucherChannel = J.lng(search, "IndexVoucher_Code");
        if (st.find("VoucherChannels", "UserDefine_Code", voucherChannel) == null) voucherChannel = 0;
        JsonObject ads = J.o(J.o(st.root, "Ads"), "Mall");
        return Reply.ok(J.obj(
                "ADImg_Activity", Shapes.adImgs(J.a(ads, "ADImg_Activity")),
                "ADImg_Top", Shapes.adImgs(J.a(ads, "ADImg_Top")),
                "List_Function", home.functionsByCode(J.longs(J.a(st.settings(), "MallFunctions"))),
                "List_HotProduct", pageItems,
                "List_ProductData", home.sections(c, Home.PRODUCTS, 0, J.num(st.settings(), "HomeSectionSize", 6),
                        J.lng(search, "IndexChannel_Code")),
                "List_VoucherData", home.sections(c, Home.VOUCHERS, voucherChannel, Integer.MAX_VALUE, 0),
                "SelectMode", J.num(c.data, "SelectMode"),
                "Store_Note", "",
                "User_Code", c.userCodeNumber(),
                "Model_BaseResponse", J.obj("Model_TotalItem", hot.size(), "Model_TotalPage", totalPages,
                        "Model_CurrentPage", Math.min(page, totalPages))));
    }

    private static Set<Long> codes(String csv) {
        Set<Long> out = new TreeSet<>();
        for (String s : csv.split(",")) {
            try {
                if (!s.isBlank()) out.add(Long.parseLong(s.trim()));
            } catch (NumberFormatException ignored) {
                // not a value code
            }
        }
        return out;
    }

    private static Set<Long> productValues(JsonObject p) { return new TreeSet<>(J.longs(J.a(p, "Attributes"))); }

    /** Attribute rows for these products, each value counted over them; only values some product has. */
    private JsonArray attributes(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.list("Attributes")) {
            JsonArray values = new JsonArray();
            for (JsonObject v : J.objs(a, "Values")) {
                long code = J.lng(v, "Code");
                int count = (int) products.stream().filter(p -> productValues(p).contains(code)).count();
                if (count == 0) continue;
                // AttributeValue_AttributeCode is what the list's filter sends back, AttributeValue_Code what the
                // detail's cart line sends: both are the value's code here.
                values.add(J.obj("AttributeValue_AttributeCode", code, "AttributeValue_Code", code,
                        "AttributeValue_Count", count, "AttributeValue_ShowName", J.str(v, "Name")));
            }
            if (!values.isEmpty()) {
                out.add(J.obj("Attribute_Code", J.num(a, "Attribute_Code"), "Attribute_ID", J.num(a, "Attribute_Code"),
                        "Attribute_ShowName", J.str(a, "Attribute_ShowName"), "List_AttributeValue", values));
            }
        }
        return out;
    }

    /**
     * 1202: one category's products. SearchModel.AttributeValue_Code holds one "c1,c2" string per attribute: a product
     * must have one of the codes of every string. Sort_Mode 1 newest, 3 price up, 4 price down.
     */
    private Reply productList(Ctx c) {
        JsonObject search = J.o(c.data, "SearchModel");
        long catCode = J.lng(search, "UserDefine_Code");
        JsonObject cat = st.find("ProductCategories", "UserDefine_Code", catCode);
        if (cat == null) throw new Fail("查無分類 (no such category: " + catCode + ")");
        List<JsonObject> inCat = new ArrayList<>();
        for (JsonObject p : st.list("Products")) if (J.lng(p, "Product_UserDefineCode") == catCode) inCat.add(p);
        List<Set<Long>> groups = new ArrayList<>();
        for (JsonElement e : J.a(search, "AttributeValue_Code")) {
            Set<Long> g = codes(e.getAsString());
            if (!g.isEmpty()) groups.add(g);
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject p : inCat) {
            Set<Long> have = productValues(p);
            if (groups.stream().allMatch(g -> g.stream().anyMatch(have::contains))) shown.add(p);
        }
        switch (J.num(search, "Sort_Mode")) {
            case 1 -> shown.sort(Comparator.comparing((JsonObject p) -> J.str(p, "Product_OnlineDate")).reversed());
            case 3 -> shown.sort(Comparator.comparingInt(Shapes::price));
            case 4 -> shown.sort(Comparator.comparingInt(Shapes::price).reversed());
            default -> { }
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : shown) products.add(sh.hotProduct(p));
        JsonArray siblings = new JsonArray();
        for (JsonObject other : st.list("ProductCategories")) {
            if (J.lng(other, "UserDefine_ChannelID") != J.lng(cat, "UserDefine_ChannelID")) continue;
            long code = J.lng(other, "UserDefine_Code");
            int n = (int) st.list("Products").stream().filter(p -> J.lng(p, "Product_UserDefineCode") == code).count();
            siblings.add(J.obj("UserDefine_Code", code, "UserDefine_Name", J.str(other, "UserDefine_Name"),
                    "UserDefine_ProdCount", n));
        }
        return Reply.ok(J.obj("Cart_Count", Shapes.cartCount(c.user), "List_Attribute", attributes(inCat),
                "List_Product", products, "List_UserDefine", siblings, "UpUserDefineName", J.str(cat, "UserDefine_Name"),
                "SelectMode", 0, "Store_Note", "", "User_Code", c.userCodeNumber()));
    }

    /** 1203: one product (SearchModel.Product_Code) with its store, a voucher of that store, specs and images. */
    private Reply productDetail(Ctx c) {
        long code = J.lng(J.o(c.data, "SearchModel"), "Product_Code");
        JsonObject p = st.product(code);
        if (p == null) throw new Fail("查無商品 (no such product: " + code + ")");
        JsonObject store = st.store(J.lng(p, "Product_ECStoreCode"));
        JsonObject voucher = null;
        for (JsonObject v : st.list("Vouchers")) {
            if (J.lng(v, "Voucher_ECStoreCode") == J.lng(p, "Product_ECStoreCode") && !J.bool(v, "Hidden")) {
                voucher = sh.voucherInfo(v, c.user, null);
                break;
            }
        }
        JsonArray images = new JsonArray();
        List<String> urls = new ArrayList<>();
        for (JsonElement e : J.a(p, "Images")) urls.add(e.getAsString());
        if (urls.isEmpty()) urls.add(J.str(p, "Product_PrimeImage"));
        for (String u : urls) images.add(J.obj("ProductImg_Explain", "", "ProductImg_ImgUrl", u, "ProductImg_ProductCode", code));
        return Reply.ok(J.obj(
                "AFP_ECStore", store == null ? J.pick(null, Shapes.AFP_STORE) : sh.afpStore(store),
                "AFP_Product", sh.afpProduct(p, c.user),
                "AFP_VoucherData", voucher,
                "Cart_Count", Shapes.cartCount(c.user),
                "List_Attribute", attributes(List.of(p)),
                "List_ECLogistics", J.arr(),
                "List_ProductImg", images,
                "SelectMode", 0,
                "AppShareUrl", J.str(st.settings(), "ShareUrl") + "Product/" + code,
                "JustKaUrl", J.str(st.settings(), "JustKaUrl") + "&product=" + code,
                "Store_Note", "",
                "User_Code", c.userCodeNumber()));
    }

    // ---- cart ----------------------------------------------------------------------------------------------------

    private JsonObject cartLine(JsonObject user, JsonObject line) {
        JsonObject p = st.product(J.lng(line, "Cart_ProductCode"));
        JsonObject o = J.pick(line, CART);
        o.addProperty("Cart_UserInfoCode", J.lng(user, "User_Code"));
        if (p != null) {
            JsonObject s = st.store(J.lng(p, "Product_ECStoreCode"));
            o.addProperty("Cart_ECStoreCode", J.lng(p, "Product_ECStoreCode"));
            o.addProperty("Cart_ECStoreName", s == null ? "" : J.str(s, "ECStore_ShowName"));
            o.addProperty("Cart_UserDefineCode", J.lng(p, "Product_UserDefineCode"));
            o.addProperty("Cart_UserDefineName", sh.categoryName(J.lng(p, "Product_UserDefineCode")));
            o.addProperty("Show_ProductName", J.str(p, "Product_Name"));
            o.addProperty("Show_ProductImg", J.str(p, "Product_PrimeImage"));
            o.addProperty("Show_ProductDiscountCoin", J.num(p, "Product_DiscountCoin"));
        }
        o.addProperty("Cart_ProductState", p != null && Shapes.buyable(p) ? 1 : 0);
        return o;
    }

    /** ShoppingCartModel of the caller's cart; prices that moved since a line was added are updated and reported. */
    private JsonObject cartModel(Ctx c, JsonObject focus, int mode) {
        JsonObject u = c.user;
        JsonArray lines = new JsonArray();
        JsonArray prodAttr = new JsonArray();
        List<String> changes = new ArrayList<>();
        boolean allBuyable = true;
        if (u != null) for (JsonObject line : J.objs(u, "Cart")) {
            JsonObject p = st.product(J.lng(line, "Cart_ProductCode"));
            if (p != null && J.num(line, "Cart_Amount") != Shapes.price(p)) {
                changes.add(J.str(p, "Product_Name") + ": " + J.num(line, "Cart_Amount") + " -> " + Shapes.price(p));
                line.addProperty("Cart_Amount", Shapes.price(p));
            }
            JsonObject shaped = cartLine(u, line);
            allBuyable &= J.num(shaped, "Cart_ProductState") == 1;
            lines.add(shaped);
            for (long v : codes(J.str(line, "Cart_AttributeValueCode"))) {
                JsonObject[] av = attributeValue(v);
                if (av == null) continue;
                prodAttr.add(J.obj("ProdAttr_AttributeCode", J.num(av[0], "Attribute_Code"),
                        "ProdAttr_AttributeName", J.str(av[0], "Attribute_ShowName"), "ProdAttr_AttributeType", 1,
                        "ProdAttr_AttributeValueCode", v, "ProdAttr_AttributeValueName", J.str(av[1], "Name"),
                        "ProdAttr_ProductCode", J.lng(line, "Cart_ProductCode")));
            }
        }
        return J.obj("AFP_Cart", focus == null ? CART.deepCopy() : focus, "Cart_Count", lines.size(), "List_Cart", lines,
                "List_ProdAttr", prodAttr, "SelectMode", mode, "Store_Note", "",
                "User_Code", u == null ? "" : J.str(u, "User_Code"),
                "List_PriceChange", changes.isEmpty() ? null : "價格已變動 (price changed): " + String.join("; ", changes),
                "Product_IsBuy", allBuyable ? 1 : 0);
    }

    /** {attribute, value} for a value code, or null. */
    private JsonObject[] attributeValue(long code) {
        for (JsonObject a : st.list("Attributes")) {
            for (JsonObject v : J.objs(a, "Values")) if (J.lng(v, "Code") == code) return new JsonObject[]{a, v};
        }
        return null;
    }

    private JsonObject line(JsonObject u, long cartId) {
        for (JsonObject l : J.objs(u, "Cart")) if (J.lng(l, "Cart_ID") == cartId) return l;
        throw new Fail("查無購物車項目 (no such cart line: " + cartId + ")");
    }

    private static void checkQuantity(JsonObject p, int qty) {
        if (qty < 1) throw new Fail("數量錯誤 (quantity must be at least 1)");
        if (!Shapes.buyable(p)) throw new Fail("商品已售完 (sold out): " + J.str(p, "Product_Name"));
        if (qty > J.num(p, "Stock")) throw new Fail("庫存不足 (only " + J.num(p, "Stock") + " left): " + J.str(p, "Product_Name"));
    }

    /**
     * 1204: SelectMode 0 or 4 lists the cart, 1 adds AFP_Cart (merging a line of the same product and specs),
     * 2 deletes line AFP_Cart.Cart_ID, 3 sets the quantities of List_Cart, 5 sets them and checks those lines out
     * (an order waiting for payment; the payment page is GET ForApp/AppGoPayment?cartID=..).
     */
    private Reply cart(Ctx c) {
        int mode = J.num(c.data, "SelectMode", 4);
        if (mode == 0 || mode == 4) return Reply.ok(cartModel(c, null, mode));
        JsonObject u = c.requireUser();
        JsonObject in = J.o(c.data, "AFP_Cart");
        switch (mode) {
            case 1 -> {
                JsonObject p = st.product(J.lng(in, "Cart_ProductCode"));
                if (p == null) throw new Fail("查無商品 (no such product: " + J.lng(in, "Cart_ProductCode") + ")");
                Set<Long> want = codes(J.str(in, "Cart_AttributeValueCode"));
                if (!productValues(p).containsAll(want)) throw new Fail("規格不存在 (no such spec for this product)");
                String key = want.toString();
                int qty = J.num(in, "Cart_Quantity", 1);
                JsonObject line = null;
                for (JsonObject l : J.objs(u, "Cart")) {
                    if (J.lng(l, "Cart_ProductCode") == J.lng(p, "Product_Code")
                            && codes(J.str(l, "Cart_AttributeValueCode")).toString().equals(key)) line = l;
                }
                checkQuantity(p, qty + (line == null ? 0 : J.num(line, "Cart_Quantity")));
                if (line == null) {
                    List<String> names = new ArrayList<>();
                    List<String> csv = new ArrayList<>();
                    for (long v : want) {
                        csv.add(String.valueOf(v));
                        names.add(J.str(attributeValue(v)[1], "Name"));
                    }
                    long id = st.nextId("Cart", 1001);
                    line = J.obj("Cart_ID", id, "Cart_Code", 800000 + id, "Cart_ProductCode", J.lng(p, "Product_Code"),
                            "Cart_AttributeValueCode", String.join(",", csv), "Cart_AttributeValueName", String.join(",", names),
                            "Cart_Quantity", qty, "Cart_Amount", Shapes.price(p), "Cart_InsertDate", st.isoNow());
                    J.a(u, "Cart").add(line);
                } else {
                    line.addProperty("Cart_Quantity", J.num(line, "Cart_Quantity") + qty);
                }
                return Reply.ok(J.obj("AFP_Cart", J.obj("Cart_Code", J.lng(line, "Cart_Code"), "Cart_ID", J.lng(line, "Cart_ID")),
                        "Cart_Count", Shapes.cartCount(u)));
            }
            case 2 -> {
                JsonObject line = line(u, J.lng(in, "Cart_ID"));
                JsonObject shaped = cartLine(u, line);
                J.a(u, "Cart").remove(line);
                return Reply.ok(cartModel(c, shaped, mode));
            }
            case 3, 5 -> {
                List<JsonObject> wanted = J.objs(J.a(c.data, "List_Cart"));
                if (wanted.isEmpty() && J.lng(in, "Cart_ID") != 0) {
                    JsonObject l = line(u, J.lng(in, "Cart_ID"));
                    wanted = List.of(J.obj("Cart_ID", J.lng(l, "Cart_ID"), "Cart_Quantity", J.num(l, "Cart_Quantity")));
                }
                if (wanted.isEmpty()) throw new Fail("請選擇商品 (no cart line selected)");
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject w : wanted) {
                    JsonObject l = line(u, J.lng(w, "Cart_ID"));
                    JsonObject p = st.product(J.lng(l, "Cart_ProductCode"));
                    if (p == null) throw new Fail("查無商品 (product gone)");
                    checkQuantity(p, J.num(w, "Cart_Quantity", J.num(l, "Cart_Quantity")));
                    lines.add(l);
                }
                long total = 0;
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < lines.size(); i++) {
                    JsonObject l = lines.get(i);
                    l.addProperty("Cart_Quantity", J.num(wanted.get(i), "Cart_Quantity", J.num(l, "Cart_Quantity")));
                    ids.add(J.lng(l, "Cart_ID"));
                    total += (long) J.num(l, "Cart_Quantity") * Shapes.price(st.product(J.lng(l, "Cart_ProductCode")));
                    if (mode == 5) l.addProperty("Cart_OrderState", 1);
                }
                if (mode == 5) {
                    J.a(u, "Orders").add(J.obj("Order_Code", st.nextId("Order", 20250001), "Cart_IDs", J.arr(ids),
                            "Amount", total, "State", "pending", "Time", st.isoNow()));
                }
                return Reply.ok(cartModel(c, cartLine(u, lines.get(0)), mode));
            }
            default -> throw new Fail("Unknown SelectMode for 1204: " + mode);
        }
    }

    /** HTML rows for the payment page: the cart lines named by cartID ("1,2"). */
    static String paymentSummary(State st, String cartIds) {
        Set<Long> ids = codes(cartIds);
        StringBuilder sb = new StringBuilder("<table id=\"payment\">");
        long total = 0;
        for (JsonObject u : st.list("Users")) {
            for (JsonObject l : J.objs(u, "Cart")) {
                if (!ids.contains(J.lng(l, "Cart_ID"))) continue;
                JsonObject p = st.product(J.lng(l, "Cart_ProductCode"));
                long sum = (long) J.num(l, "Cart_Quantity") * J.num(l, "Cart_Amount");
                total += sum;
                sb.append("<tr><td>").append(StubServer.esc(p == null ? "?" : J.str(p, "Product_Name")))
                        .append("</td><td>").append(J.num(l, "Cart_Quantity")).append("</td><td>").append(sum).append("</td></tr>");
            }
        }
        return sb.append("<tr><td>Total</td><td></td><td id=\"total\">").append(total).append("</td></tr></table>").toString();
    }

    // ---- favourites ----------------------------------------------------------------------------------------------

    private boolean favouriteTargetExists(int type, long code) {
        return switch (type) {
            case Shapes.FAV_PRODUCT -> st.product(code) != null;
            case Shapes.FAV_STORE, Shapes.FAV_AREA -> st.store(code) != null;
            case Shapes.FAV_TRAVEL -> st.find("Travel", "Travel_Code", code) != null;
            default -> throw new Fail("未知的收藏類型 (favourite type must be 51..54, was " + type + ")");
        };
    }

    /**
     * 1511: SelectMode 1 adds AFP_UserFavourite (type 51 product, 52 store, 53 place, 54 travel; TypeCode = the
     * item's code), 2 removes it, 11 lists the items of one type, 12 lists every favourite (after login).
     */
    private Reply favourites(Ctx c) {
        JsonObject u = c.requireUser();
        JsonObject fav = J.o(c.data, "AFP_UserFavourite");
        int type = J.num(fav, "UserFavourite_Type");
        int mode = J.num(c.data, "SelectMode");
        JsonArray mine = J.a(u, "Favourites");
        switch (mode) {
            case 1, 2 -> {
                long code = J.lng(fav, "UserFavourite_TypeCode");
                if (!favouriteTargetExists(type, code)) throw new Fail("查無資料 (no such item: " + type + "/" + code + ")");
                JsonObject existing = null;
                for (JsonObject f : J.objs(mine)) {
                    if (J.num(f, "UserFavourite_Type") == type && J.lng(f, "UserFavourite_TypeCode") == code) existing = f;
                }
                if (mode == 1 && existing == null) {
                    mine.add(J.obj("UserFavourite_ID", st.nextId("Favourite", 100), "UserFavourite_Type", type,
                            "UserFavourite_TypeCode", code, "UserFavourite_IsDefault", 0, "Time", st.isoNow()));
                } else if (mode == 2 && existing != null) {
                    mine.remove(existing);
                }
                return Reply.ok(J.obj("List_UserFavourite", Shapes.favouriteInfos(u)));
            }
            case 12 -> {
                return Reply.ok(J.obj("List_UserFavourite", Shapes.favouriteInfos(u)));
            }
            case 11 -> {
                favouriteTargetExists(type, 0);
                JsonArray products = new JsonArray(), stores = new JsonArray(), areas = new JsonArray(), travel = new JsonArray();
                for (JsonObject f : J.objs(mine)) {
                    if (J.num(f, "UserFavourite_Type") != type) continue;
                    long code = J.lng(f, "UserFavourite_TypeCode");
                    switch (type) {
                        case Shapes.FAV_PRODUCT -> {
                            JsonObject p = st.product(code);
                            if (p != null) products.add(sh.hotProduct(p));
                        }
                        case Shapes.FAV_STORE -> {
                            JsonObject s = st.store(code);
                            if (s != null) stores.add(sh.store(s, c));
                        }
                        case Shapes.FAV_AREA -> {
                            JsonObject s = st.store(code);
                            if (s != null) areas.add(sh.areaStore(s, c));
                        }
                        default -> {
                            JsonObject t = st.find("Travel", "Travel_Code", code);
                            if (t != null) travel.add(sh.travel(t, u));
                        }
                    }
                }
                return Reply.ok(J.obj("List_Product", products, "List_ECStore", stores, "List_Area", areas,
                        "List_Travel", travel));
            }
            default -> throw new Fail("Unknown SelectMode for 1511: " + mode);
        }
    }
}
