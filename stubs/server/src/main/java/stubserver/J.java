// Local stand-in for the app's backend server, written for this project's tests and runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Small, lenient helpers over Gson's tree (numbers may arrive as strings and the other way round). */
final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {}

    /** An object from key/value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonArray arr() { return new JsonArray(); }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject parseObj(String text) {
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new IllegalArgumentException("not a JSON object");
        return e.getAsJsonObject();
    }

    static String text(JsonElement e) { return GSON.toJson(e); }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : text(e);
    }

    static String str(JsonObject o, String k) { return str(o, k, ""); }

    static long lng(JsonObject o, String k, long def) {
        if (!has(o, k)) return def;
        try {
            JsonPrimitive p = o.get(k).getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
            String s = p.getAsString().trim();
            return s.isEmpty() ? def : (long) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long lng(JsonObject o, String k) { return lng(o, k, 0); }

    static int num(JsonObject o, String k, int def) { return (int) lng(o, k, def); }

    static int num(JsonObject o, String k) { return num(o, k, 0); }

    static double dbl(JsonObject o, String k, double def) {
        if (!has(o, k)) return def;
        try {
            return Double.parseDouble(o.get(k).getAsString().trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        if (!has(o, k)) return false;
        JsonPrimitive p = o.get(k).getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        String s = p.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    /** The child object, or an empty detached one. */
    static JsonObject o(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** The child array; created (and attached) when absent so callers can add to it. */
    static JsonArray a(JsonObject o, String k) {
        if (has(o, k) && o.get(k).isJsonArray()) return o.getAsJsonArray(k);
        JsonArray a = new JsonArray();
        o.add(k, a);
        return a;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> objs(JsonObject o, String k) { return objs(a(o, k)); }

    static List<Long> longs(JsonArray a) {
        List<Long> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) {
            try {
                out.add((long) Double.parseDouble(e.getAsString().trim()));
            } catch (RuntimeException ignored) {
                // skip what is not a number
            }
        }
        return out;
    }

    /**
     * Copies from src every key the template has, the template's value standing in for what src lacks:
     * the answer then carries every field the app's model declares.
     */
    static JsonObject pick(JsonObject src, JsonObject template) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            JsonElement v = src != null && src.has(e.getKey()) ? src.get(e.getKey()) : e.getValue();
            out.add(e.getKey(), v == null ? JsonNull.INSTANCE : v.deepCopy());
        }
        return out;
    }
}
