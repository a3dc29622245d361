/*
 * Wraps a checkbox item layout whose root FrameLayout doubles as its selected mask; bind only
 * checks that a checkmark view exists below the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

public final class CheckboxItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout selectedMask;

  public CheckboxItemBinding(FrameLayout rootView, FrameLayout selectedMask) {
    this.rootView = rootView;
    this.selectedMask = selectedMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // The checkmark is required but not stored; a missing one aborts the call with its resource
    // name.
    ImageView checkmark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkmark);
    if (checkmark == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.checkmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Root and selectedMask are the same object, so both fields point at one view.
    FrameLayout selectedMask = (FrameLayout) rootView;

    return new CheckboxItemBinding((FrameLayout) rootView, selectedMask);
  }
}
