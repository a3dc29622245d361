/*
 * Holds the views of a cookie banner details panel under one ConstraintLayout root: a switch with
 * description, title and details text, a back icon, and cancel and support buttons.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.trackingprotection.SwitchWithDescription;

public final class ComponentCookieBannerDetailsPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton cancelButton;

  public final SwitchWithDescription cookieBannerSwitch;

  public final TextView details;

  public final ImageView navigateBack;

  public final AppCompatButton requestSupport;

  public final TextView title;

  /**
   * No bind or inflate method exists here, so callers must find each view themselves and pass it
   * in this positional order; the two buttons share a type, so swapping them still compiles.
   */
  public ComponentCookieBannerDetailsPanelBinding(ConstraintLayout rootView,
      AppCompatButton cancelButton, SwitchWithDescription cookieBannerSwitch, TextView details,
      ImageView navigateBack, AppCompatButton requestSupport, TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cookieBannerSwitch = cookieBannerSwitch;
    this.details = details;
    this.navigateBack = navigateBack;
    this.requestSupport = requestSupport;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
