/*
 * Builds the navigation action from the saved logins auth screen to the turn-on-sync screen,
 * packing the entry point and the snackbar padding flag into a Bundle for the navigation
 * component.
 */
package org.mozilla.fenix.settings.logins.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.cydador.full.KAITO.R
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint

class SavedLoginsAuthFragmentDirections private constructor() {
  /**
   * The primary constructor is private, so callers can only set the snackbar flag through the
   * public one.
   */
  @ConsistentCopyVisibility data class ActionSavedLoginsAuthFragmentToTurnOnSyncFragment private constructor(
    public val entrypoint: FenixFxAEntryPoint,
    public val padSnackbar: Boolean
  ) : NavDirections {
    // The entry point is always the saved logins screen.
    public constructor(padSnackbar: Boolean) : this(FenixFxAEntryPoint.SavedLogins, padSnackbar)

    public override val actionId: Int =
        R.id.action_savedLoginsAuthFragment_to_turnOnSyncFragment

    /**
     * Each read builds a new Bundle.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("padSnackbar", this.padSnackbar)
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable; a type with neither throws.
        if (Parcelable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
          result.putParcelable("entrypoint", this.entrypoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
          result.putSerializable("entrypoint", this.entrypoint as Serializable)
        } else {
          throw UnsupportedOperationException(FenixFxAEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
