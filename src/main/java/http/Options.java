package http;

import java.security.MessageDigest;

/**
 * A mutable mapping of option keys to values.
 */
public final class Options implements com.bumptech.glide.load.Key {
    private final androidx.collection.ArrayMap<com.bumptech.glide.load.Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    /**
     * The unchecked cast relies on put pairing each value with a key of the same T.
     */
    @SuppressWarnings("unchecked")
    private static <T> void updateDigestEntry(
            com.bumptech.glide.load.Option<T> key, Object value, MessageDigest md) {
        key.update((T) value, md);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // Entries are fed in index order, so the digest depends on the map's iteration order as
        // well as its contents.
        for (int i = 0; i < values.size(); i++) {
            updateDigestEntry(values.keyAt(i), values.valueAt(i), md);
        }
    }

    /**
     * Get the current value of the option, or the optionKey's default value if the given value has not
     * been set in this {@link Options} object.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(com.bumptech.glide.load.Option<T> option) {
        // Uses containsKey rather than a null check, so a stored null is returned instead of the
        // key's default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    /**
     * Merge the given options into this {@link Options} object.
     */
    public void merge(Options other) {
        values.putAll((androidx.collection.SimpleArrayMap<com.bumptech.glide.load.Option<?>, Object>) other.values);
    }

    /**
     * Set the given option to the given value and return the {@link Options} object so that
     * calls can be chained.
     */
    public <T> Options put(com.bumptech.glide.load.Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Options && values.equals(((Options) o).values); }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
