// Stand-in for the browser's device features behind site permissions: a navigation argument type;
// the features are those of the app's SitePermissionsStorage.Permission.
package org.mozilla.fenix.settings;

public enum PhoneFeature { MICROPHONE, CAMERA, LOCATION }
