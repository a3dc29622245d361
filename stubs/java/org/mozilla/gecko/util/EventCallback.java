// Stand-in for the browser engine's EventCallback: how a listener answers an event.
package org.mozilla.gecko.util;

public interface EventCallback {
    void sendSuccess(Object response);

    void sendError(Object response);
}
