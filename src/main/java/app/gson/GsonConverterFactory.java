/*
 * Supplies Retrofit with body converters built on one Gson instance, which every converter this
 * factory makes shares. For each declared request or response type it asks Gson for that type's
 * TypeAdapter and hands both to a GsonRequestBodyConverter or GsonResponseBodyConverter.
 */
package app.gson;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converter factory backed by a single Gson instance. create() uses a default Gson.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * The Gson here has default settings, so no custom adapters or naming policy apply.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create( Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory( Gson gson) {
        // Rejects null at construction, so a missing Gson fails here rather than at the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
             Annotation[] parameterAnnotations,
             Annotation[] methodAnnotations,
             Retrofit retrofit) {
        // Annotations and the Retrofit are ignored. The adapter depends on the type alone.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // As for requests, the annotations and the Retrofit play no part in choosing the adapter.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
