// Stand-in for the browser's device features behind site permissions: a navigation argument type;
// the code names none of its values.
package org.mozilla.fenix.settings;

public enum PhoneFeature { }
