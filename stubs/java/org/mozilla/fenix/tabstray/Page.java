// Stand-in for the browser's tabs tray pages: a navigation argument type; only the named constants
// are used.
package org.mozilla.fenix.tabstray;

public enum Page { NormalTabs }
