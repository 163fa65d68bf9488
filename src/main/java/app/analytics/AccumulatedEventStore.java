/*
 * Groups app events by token and app-id pair, with one accumulator per pair. Each accumulator is
 * created on first use from the device's attribution identifiers and anonymous device id. Single
 * events and whole persisted sets both route through getOrCreateAccumulator, and getEventCount
 * sums the counts of every accumulator. All public methods are synchronized on the store, and the
 * private helper is also synchronized, so the map is only read or changed while holding this
 * object's monitor.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;

import com.facebook.internal.AttributionIdentifiers;

class AccumulatedEventStore {
    /**
     * Keyed by TokenAppIdPair value equality, so pairs with equal token and app id strings share
     * one accumulator.
     */
    private final HashMap<TokenAppIdPair, EventAccumulator> accumulators = new HashMap<>();

    public AccumulatedEventStore() {
    }

    private synchronized EventAccumulator getOrCreateAccumulator(TokenAppIdPair accessTokenAppId) {
        EventAccumulator accumulator = accumulators.get(accessTokenAppId);
        if (accumulator == null) {
            Context context = com.facebook.FacebookSdk.getApplicationContext();
            accumulator = new EventAccumulator(AttributionIdentifiers.getAttributionIdentifiers(context),
                    ContextDataProvider.getAnonymousAppDeviceGuid(context));
        }
        // Runs on every call; for an existing entry it stores the same accumulator again, leaving
        // the map's contents unchanged.
        accumulators.put(accessTokenAppId, accumulator);
        return accumulator;
    }

    public synchronized void addEvent(TokenAppIdPair accessTokenAppId, AppEvent event) {
        getOrCreateAccumulator(accessTokenAppId).addEvent(event);
    }

    public synchronized void addPersistedEvents(PersistedEventSet persistedEvents) {
        // A null set adds nothing and creates no accumulators.
        if (persistedEvents == null) {
            return;
        }

        for (TokenAppIdPair accessTokenAppIdPair : persistedEvents.getTokenAppIdPairs()) {
            EventAccumulator accumulator = getOrCreateAccumulator(accessTokenAppIdPair);
            for (AppEvent event : persistedEvents.getEvents(accessTokenAppIdPair)) {
                accumulator.addEvent(event);
            }
        }
    }

    /**
     * Returns null for a pair that has never received an event, because this lookup does not
     * create an accumulator.
     */
    public synchronized EventAccumulator getAccumulator(TokenAppIdPair accessTokenAppId) {
        return accumulators.get(accessTokenAppId);
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (EventAccumulator accumulator : accumulators.values()) {
            count += accumulator.getAccumulatedEventCount();
        }
        return count;
    }

    /**
     * Returns the map's live key view, not a copy, so keys added later show through it.
     */
    public synchronized Set<TokenAppIdPair> getAccessTokenAppIdPairs() {
        return accumulators.keySet();
    }
}
