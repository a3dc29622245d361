/*
 * Maps int codes 1, 2 and 3 to constant names; every other code, 0 included, returns the string
 * "null" rather than null.
 */
package mozilla.components.browser.state.state;

public final class ExternalAppType$EnumUnboxingLocalUtility {
    public static String stringValueOf(int type) {
        if (type == 1) {
            return "CUSTOM_TAB";
        }
        if (type == 2) {
            return "PROGRESSIVE_WEB_APP";
        }
        if (type != 3) {
            return "null";
        }
        return "TRUSTED_WEB_ACTIVITY";
    }
}
