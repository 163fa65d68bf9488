/*
 * Converts a JSONObject into an Android Bundle. Nested objects are handled by recursion, and every
 * other value goes through a table of writers keyed on the value's exact runtime class. The static
 * block fills that table once at class load, and toBundle depends on it. Null values are dropped,
 * arrays of only strings become string lists, and any other type throws IllegalArgumentException.
 */
package app.bundle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBundles {
  public interface ValueWriter {
    void putValue(Bundle bundle, String key, Object value) throws JSONException;
  }

  /**
   * Lookup uses the value's exact class rather than instanceof, so only the classes registered
   * below are accepted.
   */
  private static final Map <Class <?>, ValueWriter> handlers = new HashMap <>();

  static {
    handlers.put(
        Boolean.class,
        new ValueWriter() {
          @Override
          public void putValue(Bundle bundle, String key, Object value) {
            bundle.putBoolean(key, (Boolean) value);
          }
        });
    handlers.put(
        Integer.class,
        new ValueWriter() {
          @Override
          public void putValue(Bundle bundle, String key, Object value) {
            bundle.putInt(key, (Integer) value);
          }
        });
    handlers.put(
        Long.class,
        new ValueWriter() {
          @Override
          public void putValue(Bundle bundle, String key, Object value) {
            bundle.putLong(key, (Long) value);
          }
        });
    handlers.put(
        Double.class,
        new ValueWriter() {
          @Override
          public void putValue(Bundle bundle, String key, Object value) {
            bundle.putDouble(key, (Double) value);
          }
        });
    handlers.put(
        String.class,
        new ValueWriter() {
          @Override
          public void putValue(Bundle bundle, String key, Object value) {
            bundle.putString(key, (String) value);
          }
        });
    // A String[] value always throws, so it fails with this message rather than the generic
    // unsupported-type one.
    handlers.put(
        String[].class,
        new ValueWriter() {
          @Override
          public void putValue(Bundle bundle, String key, Object value) {
            throw new IllegalArgumentException("Unexpected type from JSON");
          }
        });
    handlers.put(
        JSONArray.class,
            new ValueWriter () {
              @Override
              public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                JSONArray arr = (JSONArray) value;
                ArrayList<String> list = new ArrayList<>();
                // An empty JSONArray still produces an empty string list under the key rather than
                // leaving the key out.
                if (arr.length() == 0) {
                  bundle.putStringArrayList(key, list);
                  return;
                }
                for (int i = 0; i < arr.length(); i++) {
                  Object val = arr.get(i);
                  if (val instanceof String) {
                    list.add((String) val);
                  } else{
                    // A single non-string element, such as the 3 in ["a", 3], rejects the whole
                    // array. The exception is not caught in toBundle, so the entire conversion
                    // fails.
                    throw new IllegalArgumentException(
                        "Unexpected type in an array: " + val.getClass());
                  }
                }
                bundle.putStringArrayList(key, list);
              }
            });
  }

  public static Bundle toBundle(JSONObject jsonObject) throws JSONException {
    Bundle bundle = new Bundle();
    Iterator<String> iter = jsonObject.keys();
    while (iter.hasNext()) {
      String key = iter.next();
      Object value = jsonObject.get(key);
      // JSONObject.NULL is the sentinel for JSON null; such keys are left out of the bundle, so
      // readers see them as absent.
      if (value == null || value == JSONObject.NULL) {
        continue;
      }
      if (value instanceof JSONObject) {
        // Each nested object becomes a nested Bundle, to whatever depth the input has.
        bundle.putBundle(key, toBundle((JSONObject) value));
      } else {
        ValueWriter handler = handlers.get(value.getClass());
        if (handler == null) {
          throw new IllegalArgumentException("Unsupported type: " + value.getClass());
        }
        handler.putValue(bundle, key, value);
      }
    }
    return bundle;
  }
}
