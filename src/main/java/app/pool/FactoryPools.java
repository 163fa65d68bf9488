package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;
import com.bumptech.glide.util.pool.StateVerifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A small collection of factories for creating and managing reusable lists, {@link Pool}s of
 * {@link FactoryPools.Poolable}s, and instances of {@link FactoryPools.Poolable} objects themselves.
 */
public final class FactoryPools {
    /**
     * Ignores its argument, so one shared instance can serve as the resetter for any type.
     */
    private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    private static <T extends Poolable> Pool<T> createSimplePool(Pool<T> pool,
                                                                                               Factory<T> factory) {
        return createPool(pool, factory, FactoryPools.factory());
    }

    private static <T> Pool<T> createPool(Pool<T> pool,
                                           Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Hands the shared no-op resetter out under any T. The unchecked cast holds because reset
     * never reads its argument.
     */
    private static <T> Resetter<T> factory() {
        return (Resetter<T>) NOOP_RESETTER;
    }

    /**
     * Size caps how many released instances are kept idle. Pools.SimplePool rejects a size of zero
     * or less.
     */
    public static <T extends Poolable> Pool<T> simplePool(int size,
                                                                                           Factory<T> factory) {
        return createSimplePool(new Pools.SimplePool<T>(size), factory);
    }

    public static <T> Pool<List<T>> listPool() {
        return listPoolWithSize(20 /* size */);
    }

    public static <T> Pool<List<T>> listPoolWithSize(int size) {
        return createPool(new Pools.SimplePool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Cleared on release so the next acquire never sees elements left by a
                        // previous user.
                        object.clear();
                    }
                });
    }

    /**
     * An interface that instances that can be pooled should implement.
     */
    public interface Poolable {
        /**
         * Returns the {@link StateVerifier} associated with this object.
         */
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * A factory interface for creating new instances that can be added to the pool.
     *
     * @param <T> The type of the instance to be created.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of the item we wish to store in the pool.
         */
        T create();
    }

    /**
     * A factory interface for resetting instances to be re-added to the pool.
     *
     * @param <T> The type of the instance to be reset.
     */
    public interface Resetter<T> {
        /**
         * Reset its content which will be recycled.
         */
        void reset(T object);
    }

    private static final class FactoryPool<T> implements Pool<T> {
        @NonNull
        private final Factory<T> factory;
        @NonNull
        private final Resetter<T> resetter;
        @NonNull
        private final Pool<T> pool;

        FactoryPool(@NonNull Pool<T> pool,
                     @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set before the reset and the hand-back, so it is already on while the
            // object sits idle in the pool.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            // Returns false when the pool is already full, and the instance is then not kept.
            return pool.release(instance);
        }

        @NonNull
        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool is not an error. A fresh instance comes from the factory, so acquire
            // returns null only if the factory does.
            if (result == null) {
                T object = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    // The message is built but never written to the log.
                    new StringBuilder().append("Created new ").append(object.getClass());
                }
                result = object;
            }
            // Cleared on every acquire, whether the instance came from the pool or was just
            // created.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(false);
            }
            return result;
        }
    }
}
