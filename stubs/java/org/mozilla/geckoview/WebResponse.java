// Stand-in for the browser engine's WebResponse: a response to a web request, its headers and body.
package org.mozilla.geckoview;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class WebResponse {
    public Map<String, String> headers = new HashMap<>();
    public InputStream body;
}
