package cd;

import bd.f_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import nc.e0_2;
import nc.y_2;

/**
 * Serializes a value into a JSON request body encoded as UTF-8, matching the charset in the media
 * type.
 */
final class b_2<T> implements f_2<T, e0_2> {
    private static final y_2 JSON_MEDIA_TYPE
            = y_2.e("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    b_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public e0_2 a(T value) throws IOException {
        zc.e_2 buffer = new zc.e_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.u0(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter. Reading the buffer before this could lose the
        // last characters.
        jsonWriter.close();
        return e0_2.d(JSON_MEDIA_TYPE, buffer.w0());
    }
}
