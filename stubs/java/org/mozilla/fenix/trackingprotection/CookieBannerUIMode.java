// Stand-in for the browser's cookie banner panel modes: a navigation argument type; the code names
// none of its values.
package org.mozilla.fenix.trackingprotection;

public enum CookieBannerUIMode { }
