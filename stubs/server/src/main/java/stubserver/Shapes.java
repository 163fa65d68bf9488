// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns state objects into the shapes of the app's response models (com.peldarel.afp.model.response): each template
 * lists every field the model declares, so the app never meets a null where Kotlin expects a value.
 */
final class Shapes {
    static final JsonObject HOT_PRODUCT = J.parseObj("""
            {"Product_Code":0,"Product_Depiction":"","Product_DiscountCoin":0,"Product_ECStoreCode":0,"Product_ExtCode":"",
             "Product_ExtName":"","Product_ID":0,"Product_Icon":"","Product_IsOnline":1,"Product_KeyWord":"",
             "Product_Name":"","Product_OfflineDate":"","Product_OnlineDate":"","Product_OrderNotice":"",
             "Product_PrimeImage":"","Product_SellPrice":0,"Product_SellUnit":"","Product_SellUnitName":"",
             "Product_Shopping":"","Product_SpecialOffDate":"","Product_SpecialOnDate":"","Product_SpecialPrice":0,
             "Product_Type":1,"Product_URL":"","Product_UserDefineCode":0,"Product_State":1,"Product_UserDefineName":""}""");
    static final JsonObject STORE = J.parseObj("""
            {"ECStore_Address":"","ECStore_City":"","ECStore_Code":0,"ECStore_Country":"","ECStore_Demo":"",
             "ECStore_Distance":0,"ECStore_FBURL":"","ECStore_Features":"","ECStore_IGURL":"","ECStore_Justka":null,
             "ECStore_Image1":null,"ECStore_Image2":null,"ECStore_Image3":null,"ECStore_Image4":null,"ECStore_Image5":null,
             "ECStore_Lat":0.0,"ECStore_LineURL":"","ECStore_Lng":0.0,"ECStore_LocalCityArea":"","ECStore_Logo":"",
             "ECStore_OpenTime":"","ECStore_ShowName":"","ECStore_Tel":"","ECStore_Type":0,"ECStore_TypeName":"",
             "ECStore_State":1,"ECStore_WebURL":"","ECStore_DeliveryURL":"","ECStore_AppURLTarget":0,
             "ECStore_TakeoutURL":"","ECStore_TakeoutAppURLTarget":0,"IsFavorite":0}""");
    /** AFPECStore (product detail). */
    static final JsonObject AFP_STORE = J.parseObj("""
            {"ECStore_Address":"","ECStore_City":"","ECStore_Code":0,"ECStore_CompanyCode":0,"ECStore_Country":"",
             "ECStore_Demo":"","ECStore_Distance":0,"ECStore_FBURL":"","ECStore_Features":"","ECStore_IGURL":"",
             "ECStore_Image1":"","ECStore_Image2":"","ECStore_Image3":"","ECStore_Image4":"","ECStore_Image5":"",
             "ECStore_Justka":null,"ECStore_Lat":0.0,"ECStore_LineURL":"","ECStore_Lng":0.0,"ECStore_LocalCityArea":"",
             "ECStore_Logo":"","ECStore_OpenTime":"","ECStore_ShowName":"","ECStore_Tel":"","ECStore_Type":0,
             "ECStore_TypeName":"","ECStore_WebURL":""}""");
    static final JsonObject AREA_STORE = J.parseObj("""
            {"AttrbuteData":[],"ECStore_Code":0,"ECStore_Distance":0,"ECStore_Image1":"","ECStore_Lat":0.0,
             "ECStore_Lng":0.0,"ECStore_ShowName":"","ECStore_Type":0,"ECStore_TypeName":"","ECStore_State":1,
             "UserDefine_Code":0}""");
    static final JsonObject VOUCHER_INFO = J.parseObj("""
            {"Voucher_ShowTypeName":"","Voucher_UsedTypeName":"","Voucher_ShowType":0,"Voucher_UsedType":1,
             "Voucher_Type":1,"Voucher_ExtName":"","Voucher_Image":"","Voucher_URL":null,"Voucher_ECStoreCode":0,
             "Voucher_Title":"","Discount_Amount":0,"Voucher_DedPoint":0,"Voucher_UsedOnDate":"","Voucher_UsedOffDate":"",
             "Voucher_ReceiveDate":"","Voucher_FreqName":"","Voucher_UserVoucherCode":0,"Voucher_Code":0,
             "Voucher_IsFreq":0,"Voucher_OfflineDate":"","Voucher_OnlineDate":"","Voucher_Content":"","Voucher_Note":"",
             "Voucher_UsedLimit":-1,"VoucherUseCount":0,"Voucher_IsScan":0,"Voucher_IntParamA":0}""");
    static final JsonObject AD_IMG = J.parseObj("""
            {"ADImg_ADCode":0,"ADImg_ID":0,"ADImg_Img":"","ADImg_SubTitle":"","ADImg_Title":"","ADImg_Type":0,
             "ADImg_URL":"","ADImg_VideoURL":"","ADImg_AppURLTarget":0}""");
    static final JsonObject FUNCTION = J.parseObj("""
            {"Function_Code":0,"Function_ID":0,"Function_Icon":"","Function_IsOther":0,"Function_IsTop":0,
             "Function_Name":"","Function_Sort":0,"Function_URL":"","Function_IsActive":1,"Function_CategaryCode":0,
             "Function_AppURLTarget":0}""");
    static final JsonObject TRAVEL = J.parseObj("""
            {"AttrbuteData":[],"Travel_Code":0,"Travel_Img":"","Travel_SubTitle":"","Travel_LocalTitle":"",
             "Travel_Title":"","Travel_URL":"","Travel_State":1,"UserDefine_Code":0,"IsFavorite":0}""");

    static final int FAV_PRODUCT = 51, FAV_STORE = 52, FAV_AREA = 53, FAV_TRAVEL = 54;

    private final State st;

    Shapes(State st) { this.st = st; }

    // ---- products ----------------------------------------------------------------------------------------------

    static int price(JsonObject p) {
        int special = J.num(p, "Product_SpecialPrice");
        return special > 0 ? special : J.num(p, "Product_SellPrice");
    }

    static boolean buyable(JsonObject p) {
        return J.num(p, "Product_IsOnline", 1) == 1 && J.num(p, "Stock", 0) > 0;
    }

    JsonObject hotProduct(JsonObject p) {
        JsonObject o = J.pick(p, HOT_PRODUCT);
        o.addProperty("Product_UserDefineName", categoryName(J.lng(p, "Product_UserDefineCode")));
        o.addProperty("Product_State", buyable(p) ? 1 : 0);
        return o;
    }

    /** AFPProduct: the HotProduct fields less Product_State, plus Product_IsBuy and Product_IsFav. */
    JsonObject afpProduct(JsonObject p, JsonObject user) {
        JsonObject o = hotProduct(p);
        o.remove("Product_State");
        o.addProperty("Product_IsBuy", buyable(p) ? 1 : 0);
        o.addProperty("Product_IsFav", isFavourite(user, FAV_PRODUCT, J.lng(p, "Product_Code")) ? 1 : 0);
        return o;
    }

    String categoryName(long code) {
        JsonObject c = st.find("ProductCategories", "UserDefine_Code", code);
        return c == null ? "" : J.str(c, "UserDefine_Name");
    }

    // ---- stores ------------------------------------------------------------------------------------------------

    /** Metres from the caller's location (or the data file's default location) to a store. */
    int distance(Api.Ctx c, JsonObject s) {
        JsonObject def = J.o(st.settings(), "DefaultLocation");
        double lat = c != null && c.lat != null ? c.lat : J.dbl(def, "Lat", 25.034306);
        double lng = c != null && c.lng != null ? c.lng : J.dbl(def, "Lng", 121.564603);
        return haversine(lat, lng, J.dbl(s, "ECStore_Lat", 0), J.dbl(s, "ECStore_Lng", 0));
    }

    static int haversine(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Stores of type 1100 or below are favourited as "stores" (52), the others as "area" places (53). */
    static int favType(JsonObject s) { return J.num(s, "ECStore_Type") <= 1100 ? FAV_STORE : FAV_AREA; }

    /** AreaModel.ModelECStore. */
    JsonObject store(JsonObject s, Api.Ctx c) {
        JsonObject o = J.pick(s, STORE);
        o.addProperty("ECStore_Distance", distance(c, s));
        o.addProperty("IsFavorite", isFavourite(c == null ? null : c.user, favType(s), J.lng(s, "ECStore_Code")) ? 1 : 0);
        return o;
    }

    JsonObject afpStore(JsonObject s) {
        JsonObject o = J.pick(s, AFP_STORE);
        o.addProperty("ECStore_CompanyCode", J.lng(s, "Company_Code"));
        return o;
    }

    /** ExploreAreaModel.ECStoreData (also the home's area and delivery sections). */
    JsonObject areaStore(JsonObject s, Api.Ctx c) {
        JsonObject o = J.pick(s, AREA_STORE);
        o.addProperty("ECStore_Distance", distance(c, s));
        o.addProperty("UserDefine_Code", J.lng(s, "Category"));
        JsonArray attrs = new JsonArray();
        for (JsonObject t : J.objs(s, "Tags")) {
            attrs.add(J.obj("AttributeValue_Code", J.num(t, "AttributeValue_Code"),
                    "AttributeValue_Name", J.str(t, "AttributeValue_Name"),
                    "Attribute_Code", J.num(t, "Attribute_Code"), "Attribute_Name", J.str(t, "Attribute_Name"),
                    "Attribute_Type", J.num(t, "Attribute_Type", 1), "ECStore_Code", J.lng(s, "ECStore_Code")));
        }
        o.add("AttrbuteData", attrs);
        return o;
    }

    JsonObject company(long code) { return st.find("Companies", "Company_Code", code); }

    // ---- vouchers ----------------------------------------------------------------------------------------------

    record Freq(int code, String name) {}

    static String typeName(State st, String list, int key) {
        for (JsonObject f : st.list(list)) if (J.num(f, "Key") == key) return J.str(f, "Value");
        return "";
    }

    boolean expired(JsonObject v) {
        LocalDateTime off = State.parseIso(J.str(v, "Voucher_UsedOffDate"));
        return off != null && off.isBefore(st.now());
    }

    boolean onSale(JsonObject v) {
        LocalDateTime on = State.parseIso(J.str(v, "Voucher_OnlineDate"));
        LocalDateTime off = State.parseIso(J.str(v, "Voucher_OfflineDate"));
        LocalDateTime now = st.now();
        return (on == null || !on.isAfter(now)) && (off == null || off.isAfter(now));
    }

    List<JsonObject> userVouchers(JsonObject user, long voucherCode) {
        List<JsonObject> out = new ArrayList<>();
        if (user != null) for (JsonObject uv : J.objs(user, "Vouchers")) {
            if (voucherCode == 0 || J.lng(uv, "Voucher_Code") == voucherCode) out.add(uv);
        }
        return out;
    }

    /** An unused, unexpired voucher of this kind the user holds, or null. */
    JsonObject usableUserVoucher(JsonObject user, JsonObject v) {
        for (JsonObject uv : userVouchers(user, J.lng(v, "Voucher_Code"))) {
            if (J.num(uv, "UsedState", 1) == 1 && !expired(v)) return uv;
        }
        return null;
    }

    /** The button state of a catalogue voucher for this caller (Voucher_IsFreq and Voucher_FreqName). */
    Freq freq(JsonObject v, JsonObject user) {
        if (usableUserVoucher(user, v) != null) {
            boolean online = J.num(v, "Voucher_UsedType") == 3 && !J.str(v, "Voucher_URL").isEmpty();
            return online ? new Freq(2, "去使用") : new Freq(5, "已領取");
        }
        if (J.num(v, "Stock") <= 0) return new Freq(3, "已兌完");
        if (!onSale(v) || expired(v)) return new Freq(0, "未開放");
        int limit = J.num(v, "Voucher_UsedLimit", -1);
        if (user != null && limit >= 0 && userVouchers(user, J.lng(v, "Voucher_Code")).size() >= limit) {
            return new Freq(6, "已達上限");
        }
        return new Freq(1, J.num(v, "Voucher_DedPoint") > 0 ? "兌換" : "領取");
    }

    /** The state of a voucher the user holds. */
    Freq heldFreq(JsonObject v, JsonObject uv) {
        if (J.num(uv, "UsedState", 1) == 2) return new Freq(7, "已使用");
        if (expired(v)) return new Freq(6, "已過期");
        return new Freq(5, "使用");
    }

    /** MineCouponModel.VoucherInfo; uv (a held voucher) may be null for the catalogue view. */
    JsonObject voucherInfo(JsonObject v, JsonObject user, JsonObject uv) {
        JsonObject o = J.pick(v, VOUCHER_INFO);
        o.addProperty("Voucher_ShowTypeName", typeName(st, "ShowTypes", J.num(v, "Voucher_ShowType")));
        o.addProperty("Voucher_UsedTypeName", typeName(st, "UsedTypes", J.num(v, "Voucher_UsedType")));
        Freq f = uv != null ? heldFreq(v, uv) : freq(v, user);
        if (uv == null) uv = usableUserVoucher(user, v);
        o.addProperty("Voucher_IsFreq", f.code());
        o.addProperty("Voucher_FreqName", f.name());
        o.addProperty("Voucher_UserVoucherCode", uv == null ? 0 : J.lng(uv, "UserVoucher_Code"));
        o.addProperty("Voucher_ReceiveDate", uv == null ? "" : J.str(uv, "ReceiveDate"));
        o.addProperty("VoucherUseCount", userVouchers(user, J.lng(v, "Voucher_Code")).size());
        o.addProperty("Voucher_IntParamA", J.num(v, "Stock"));
        return o;
    }

    /** VoucherDataX (VoucherModel.Model_Voucher). */
    JsonObject voucherX(JsonObject v, JsonObject user, JsonObject uv) {
        JsonObject s = st.store(J.lng(v, "Voucher_ECStoreCode"));
        JsonObject company = s == null ? null : company(J.lng(s, "Company_Code"));
        Freq f = uv != null ? heldFreq(v, uv) : freq(v, user);
        if (uv == null) uv = usableUserVoucher(user, v);
        return J.obj(
                "AttrbuteData", J.arr(),
                "Company_Code", company == null ? 0 : J.lng(company, "Company_Code"),
                "Company_ShowName", company == null ? "" : J.str(company, "Company_ShowName"),
                "VoucherUsedType", typeName(st, "UsedTypes", J.num(v, "Voucher_UsedType")),
                "UserDefine_Code", J.lng(v, "Channel"),
                "Voucher_Code", J.lng(v, "Voucher_Code"),
                "Voucher_Image", J.str(v, "Voucher_Image"),
                "Voucher_IsFreq", f.code(),
                "Voucher_FreqName", f.name(),
                "Voucher_Name", J.str(v, "Voucher_Title"),
                "Voucher_ShowType", J.num(v, "Voucher_ShowType"),
                "Voucher_ShowTypeName", typeName(st, "ShowTypes", J.num(v, "Voucher_ShowType")),
                "Voucher_Point", J.num(v, "Voucher_DedPoint"),
                "Voucher_UsedOffDate", J.str(v, "Voucher_UsedOffDate"),
                "Voucher_UsedOnDate", J.str(v, "Voucher_UsedOnDate"),
                "ECStore_Code", J.lng(v, "Voucher_ECStoreCode"),
                "Voucher_UserVoucherCode", uv == null ? 0 : J.lng(uv, "UserVoucher_Code"),
                "UserVoucher_QRCode", uv == null ? "" : Vouchers.qrPayload(st, J.lng(uv, "UserVoucher_Code")));
    }

    // ---- misc --------------------------------------------------------------------------------------------------

    static JsonArray adImgs(JsonArray src) {
        JsonArray out = new JsonArray();
        for (JsonObject a : J.objs(src)) out.add(J.pick(a, AD_IMG));
        return out;
    }

    static JsonObject function(JsonObject f) { return J.pick(f, FUNCTION); }

    JsonObject travel(JsonObject t, JsonObject user) {
        JsonObject o = J.pick(t, TRAVEL);
        o.addProperty("IsFavorite", isFavourite(user, FAV_TRAVEL, J.lng(t, "Travel_Code")) ? 1 : 0);
        return o;
    }

    static boolean isFavourite(JsonObject user, int type, long code) {
        if (user == null) return false;
        for (JsonObject f : J.objs(user, "Favourites")) {
            if (J.num(f, "UserFavourite_Type") == type && J.lng(f, "UserFavourite_TypeCode") == code) return true;
        }
        return false;
    }

    /** FavouriteModel.UserFavouriteInfo (its ID and country code are strings in the model). */
    static JsonObject favouriteInfo(JsonObject user, JsonObject f) {
        return J.obj("UserFavourite_ID", J.str(f, "UserFavourite_ID"), "UserFavourite_CountryCode", "886",
                "UserFavourite_Type", J.num(f, "UserFavourite_Type"),
                "UserFavourite_UserInfoCode", J.lng(user, "User_Code"),
                "UserFavourite_TypeCode", J.lng(f, "UserFavourite_TypeCode"),
                "UserFavourite_IsDefault", J.num(f, "UserFavourite_IsDefault"));
    }

    static JsonArray favouriteInfos(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject f : J.objs(user, "Favourites")) out.add(favouriteInfo(user, f));
        return out;
    }

    /** Lines of a user's cart. */
    static int cartCount(JsonObject user) { return user == null ? 0 : J.objs(user, "Cart").size(); }
}
