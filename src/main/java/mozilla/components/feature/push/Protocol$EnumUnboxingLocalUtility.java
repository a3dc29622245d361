/*
 * Maps protocol codes to names: 1 is "HTTP", 2 is "HTTPS", anything else "null".
 */
package mozilla.components.feature.push;

public final class Protocol$EnumUnboxingLocalUtility {
    public static String stringValueOf(int protocol) {
        return protocol != 1 ? protocol != 2 ? "null" : "HTTPS" : "HTTP";
    }
}
