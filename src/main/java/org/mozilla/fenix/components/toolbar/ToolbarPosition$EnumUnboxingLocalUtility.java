/*
 * Turns the int codes 1 and 2 into Gravity.BOTTOM and Gravity.TOP; any other code throws a
 * NullPointerException.
 */
package org.mozilla.fenix.components.toolbar;

import android.view.Gravity;

public final class ToolbarPosition$EnumUnboxingLocalUtility {
  public static int getAndroidGravity(int $this) {
    switch ($this) {
      case 1:
        return Gravity.BOTTOM;
      case 2:
        return Gravity.TOP;
    }
    throw null;
  }
}
