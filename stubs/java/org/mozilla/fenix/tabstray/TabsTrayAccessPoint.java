// Stand-in for the places that open the browser's tabs tray: a navigation argument type; only the
// named constants are used.
package org.mozilla.fenix.tabstray;

public enum TabsTrayAccessPoint { None }
