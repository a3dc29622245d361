/*
 * Maps a service code to a name: 1 is "FCM", anything else "null".
 */
package mozilla.components.feature.push;

public final class ServiceType$EnumUnboxingLocalUtility {
    public static String stringValueOf(int serviceType) {
        return serviceType != 1 ? "null" : "FCM";
    }
}
