// Stand-in for the browser's account sign-in entry points: a navigation argument type; only the
// named constants are used.
package org.mozilla.fenix.components.accounts;

public enum FenixFxAEntryPoint { SavedLogins }
