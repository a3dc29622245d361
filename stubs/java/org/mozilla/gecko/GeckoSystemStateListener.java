// Stand-in for the browser engine's GeckoSystemStateListener: it watches system settings for the
// engine; shutdown() stops that watch.
package org.mozilla.gecko;

public final class GeckoSystemStateListener {
    private static final GeckoSystemStateListener INSTANCE = new GeckoSystemStateListener();
    public volatile boolean shutDown;

    public static GeckoSystemStateListener getInstance() {
        return INSTANCE;
    }

    /**
     * Only sets shutDown; nothing is watched here.
     */
    public void shutdown() {
        shutDown = true;
    }
}
