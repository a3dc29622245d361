/*
 * Binds a CoordinatorLayout root to the single EngineView it must contain, failing fast when that
 * view is absent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

import mozilla.components.concept.engine.EngineView;

public final class FragmentAddOnInternalSettingsBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final EngineView addonSettingsEngineView;

  public FragmentAddOnInternalSettingsBinding(CoordinatorLayout rootView,
      EngineView addonSettingsEngineView) {
    this.rootView = rootView;
    this.addonSettingsEngineView = addonSettingsEngineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOnInternalSettingsBinding bind(@NonNull View rootView) {
    // The lookup yields null when no child carries the id; the error then names the id through its
    // resource name.
    EngineView addonSettingsEngineView = (EngineView) ViewBindings.findChildViewById(rootView, R.id.addonSettingsEngineView);
    if (addonSettingsEngineView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.addonSettingsEngineView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root of another type throws ClassCastException after
    // the engine view was found.
    return new FragmentAddOnInternalSettingsBinding((CoordinatorLayout) rootView,
        addonSettingsEngineView);
  }
}
