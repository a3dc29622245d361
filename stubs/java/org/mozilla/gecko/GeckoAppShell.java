// Stand-in for the browser engine's GeckoAppShell: the application context the engine was started
// with, the device kind, and the engine's observer topics (kept in `observed`, as the engine is not here).
package org.mozilla.gecko;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeckoAppShell {
    private static Context sApplicationContext;
    /** The topics notified to the engine, each with its data: {topic, data}. */
    public static final List<String[]> observed = Collections.synchronizedList(new ArrayList<>());

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static void setApplicationContext(final Context context) {
        sApplicationContext = context;
    }

    public static boolean isTablet() {
        final int size = sApplicationContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void notifyObservers(final String topic, final String data) {
        // Only recorded in observed; the real one notifies the engine's observers.
        observed.add(new String[] {topic, data});
    }
}
