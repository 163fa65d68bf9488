package cd;

import bd.f_2;
import bd.s_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import nc.e0_2;
import nc.g0_2;

/**
 * Converter factory backed by a single Gson instance. f() uses a default Gson.
 */
public final class a_2 extends f_2.a_2 {

    public static a_2 f() {
        return g(new Gson());
    }

    public static a_2 g( Gson gson) {
        return new a_2(gson);
    }

    private final Gson gson;

    private a_2( Gson gson) {
        // Fails at construction rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public f_2<?, e0_2> c(
            Type type,
             Annotation[] parameterAnnotations,
             Annotation[] methodAnnotations,
             s_2 retrofit) {
        // Annotations and s_2 are ignored. The adapter depends on the type alone.
        TypeAdapter<?> adapter = gson.getAdapter(p9.a_2.b(type));
        return new b_2<>(gson, adapter);
    }

    @Override
    public f_2<g0_2, ?> d(
            Type type, Annotation[] annotations, s_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(p9.a_2.b(type));
        return new c_2<>(gson, adapter);
    }
}
