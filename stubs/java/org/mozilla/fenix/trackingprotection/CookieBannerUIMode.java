// Stand-in for the browser's cookie banner panel modes: a navigation argument type (the panel's
// binding has its on/off switch and a button that asks for a site's support).
package org.mozilla.fenix.trackingprotection;

public enum CookieBannerUIMode { ENABLE, DISABLE, REQUEST_UNSUPPORTED_SITE }
