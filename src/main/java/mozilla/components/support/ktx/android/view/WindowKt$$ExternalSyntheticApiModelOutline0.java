/*
 * Sets a window's navigation bar divider color to 0, the fully transparent color value.
 */
package mozilla.components.support.ktx.android.view;

import android.view.Window;

public final class WindowKt$$ExternalSyntheticApiModelOutline0 {
    public static void clearNavigationBarDivider(Window window) {
        window.setNavigationBarDividerColor(0);
    }
}
