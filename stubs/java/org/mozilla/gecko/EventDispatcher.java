// Stand-in for the browser engine's EventDispatcher: an event goes to the app's listeners registered
// for its name, on the UI thread (the caller's, when it runs a looper, else the main one); one that no listener takes goes towards the engine (its JavaScript is
// not here), and is kept in `sent` so that a run can read what the app told the engine.
package org.mozilla.gecko;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.gecko.util.BundleEventListener;
import org.mozilla.gecko.util.EventCallback;
import org.mozilla.gecko.util.GeckoBundle;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final Map<String, List<BundleEventListener>> mUiThreadListeners = new HashMap<>();
    /** What was dispatched towards the engine: event name and message, in order. */
    public final List<Map.Entry<String, GeckoBundle>> sent = Collections.synchronizedList(new ArrayList<>());

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void registerUiThreadListener(final BundleEventListener listener, final String... events) {
        for (final String event : events) {
            final List<BundleEventListener> listeners = mUiThreadListeners.computeIfAbsent(event, k -> new ArrayList<>());
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public synchronized void unregisterUiThreadListener(final BundleEventListener listener, final String... events) {
        for (final String event : events) {
            final List<BundleEventListener> listeners = mUiThreadListeners.get(event);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public void dispatch(final String event, final GeckoBundle message) {
        dispatch(event, message, null);
    }

    /** As the engine does: the registered listeners get the event on a UI thread, with the callback. */
    public void dispatch(final String event, final GeckoBundle message, final EventCallback callback) {
        final List<BundleEventListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mUiThreadListeners.getOrDefault(event, Collections.emptyList()));
        }
        if (listeners.isEmpty()) {
            sent.add(new AbstractMap.SimpleEntry<>(event, message));
            return;
        }
        for (final BundleEventListener listener : listeners) {
            final Runnable delivery = () -> listener.handleMessage(event, message, callback);
            if (Looper.myLooper() != null) {
                delivery.run();
            } else {
                new Handler(Looper.getMainLooper()).post(delivery);
            }
        }
    }
}
