package cd;

import bd.f_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.k_2;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import nc.g0_2;

/**
 * Parses a response body with Gson and closes the body whether parsing succeeds or fails.
 */
final class c_2<T> implements f_2<g0_2, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    c_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(g0_2 value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.a());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value, such as a second object, fails instead of
            // being silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new k_2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
