/*
 * Caches one user id read from the default shared preferences, so it is read once and then served
 * from memory. The volatile loaded flag gives a lock-free fast path. The write lock, with a second
 * check of the flag, lets only one thread perform the read. getUserId loads on the caller's thread
 * when needed, while loadUserIdAsync moves the same load onto the analytics executor.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

class UserIdStore {
    private static String userId;
    private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private static volatile boolean loaded = false;

    static void ensureLoaded() {
        loadUserId();
    }

    public static String getUserId() {
        // Loads on the calling thread if no load has finished yet, so the first call may wait for
        // the preferences read.
        if (!loaded) {
            loadUserId();
        }
        lock.readLock().lock();
        try {
            return userId;
        } finally {
            lock.readLock().unlock();
        }
    }

    private static void loadUserId() {
        if (loaded) {
            return;
        }

        lock.writeLock().lock();
        try {
            // Rechecked under the write lock because another thread may have finished loading
            // while this one waited for it.
            if (loaded) {
                return;
            }

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext());

            // Yields null when the key was never stored; loaded still becomes true, so a missing
            // id is not read again.
            userId = sharedPreferences.getString(
                    "com.facebook.appevents.AnalyticsUserIDStore.userID", null);

            // Set only after userId is assigned, so a reader that sees true through the volatile
            // flag also sees the value.
            loaded = true;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static void loadUserIdAsync() {
        if (loaded) {
            return;
        }

        Executor executor = com.facebook.appevents.AppEventsLoggerImpl.getAnalyticsExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Skips the load once the crash shield has flagged this runnable, and any
                // throwable from loading goes to the shield instead of escaping on the executor
                // thread.
                if (CrashShieldHandler.isObjectCrashing(this)) {
                    return;
                }
                try {
                    ensureLoaded();
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, this);
                }
            }
        });
    }
}
