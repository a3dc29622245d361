package mozilla.components.browser.state.state;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingSharedUtility;

/**
 * Int-coded helpers for PackageCategory: constants are numbered 1 to 9 in declaration order, and 0
 * is not a valid constant.
 */
public final class PackageCategory$EnumUnboxingLocalUtility {
    /**
     * Helper to get the unboxed values of the enum
     * @return array of enum values
     */
    public static int[] _values() {
        // Asks the shared helper for the nine codes, one per category; the count must match the
        // number of branches in stringValueOf and getId.
        return AnimationEndReason$EnumUnboxingSharedUtility.values(9);
    }

    /**
     * Helper to get the name of an unboxed PackageCategory
     * @param packageCategory unboxed PackageCategory
     * @return name of the PackageCategory or "null" if not found
     */
    public static String stringValueOf(int packageCategory) {
        // Codes run 1 to 9 in the same order as the names below; reordering a branch changes which
        // name a stored code maps to.
        if (packageCategory == 1) return "UNKNOWN";
        if (packageCategory == 2) return "GAME";
        if (packageCategory == 3) return "AUDIO";
        if (packageCategory == 4) return "VIDEO";
        if (packageCategory == 5) return "IMAGE";
        if (packageCategory == 6) return "SOCIAL";
        if (packageCategory == 7) return "NEWS";
        if (packageCategory == 8) return "MAPS";
        if (packageCategory == 9) return "PRODUCTIVITY";

        // Any code outside 1 to 9 yields the text "null", so callers cannot tell an unknown code
        // from a name by nullness.
        return "null";
    }

    /**
     * Converts a category code to its id, which is the code minus 2: UNKNOWN (1) gives -1, GAME
     * (2) gives 0, PRODUCTIVITY (9) gives 7.
     */
    public static int getId(int packageCategory) {
        // UNKNOWN is the only code with a negative id.
        if (packageCategory == 1) {
            return -1;
        }
        if (packageCategory == 2) {
            return 0;
        }
        if (packageCategory == 3) {
            return 1;
        }
        if (packageCategory == 4) {
            return 2;
        }
        if (packageCategory == 5) {
            return 3;
        }
        if (packageCategory == 6) {
            return 4;
        }
        if (packageCategory == 7) {
            return 5;
        }
        if (packageCategory == 8) {
            return 6;
        }
        if (packageCategory == 9) {
            return 7;
        }
        // A code outside 1 to 9 has no id; throwing null raises a NullPointerException at this
        // point instead of returning a made-up id.
        throw null;
    }
}
