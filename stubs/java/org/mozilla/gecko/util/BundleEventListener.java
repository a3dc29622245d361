// Stand-in for the browser engine's BundleEventListener: a listener of named events carrying a GeckoBundle.
package org.mozilla.gecko.util;

public interface BundleEventListener {
    void handleMessage(String event, GeckoBundle message, EventCallback callback);
}
