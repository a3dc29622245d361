// Stand-in for the shared enum-unboxing helper that R8 wrote into the compose runtime; no artifact ships it.
package androidx.compose.animation.core;

public final class AnimationEndReason$EnumUnboxingSharedUtility {
    /** The unboxed codes of an enum with n constants: 1 to n. */
    public static int[] values(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) codes[i] = i + 1;
        return codes;
    }
}
