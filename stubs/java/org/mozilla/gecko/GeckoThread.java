// Stand-in for the browser engine's GeckoThread: the engine's thread; there is none here, forceQuit()
// only marks it as quit.
package org.mozilla.gecko;

public final class GeckoThread {
    public static volatile boolean quit;

    public static void forceQuit() {
        quit = true;
    }
}
