package mozilla.components.browser.domains.autocomplete;

/**
 * Maps an unboxed DomainList value to its list name; the int stands in for the enum object.
 */
public final class DomainList$EnumUnboxingLocalUtility {
    // type is the 1-based ordinal of the unboxed DomainList enum
    public static String getListName(int type) {
        // Only 1 and 2 are valid; any other value, including 0, reaches the default branch.
        switch (type) {
            case 1:
                return "default";
            case 2:
                return "custom";
            default:
                // Throwing null raises a NullPointerException, so an out-of-range value fails
                // loudly instead of returning a name.
                throw null;
        }
    }
}
