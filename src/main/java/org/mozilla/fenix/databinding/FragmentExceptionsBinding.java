/*
 * Inflates the exceptions layout, whose root LinearLayout serves both as the binding root and as
 * the exceptionsLayout field.
 */
package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.cydador.full.KAITO.R;

public final class FragmentExceptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout exceptionsLayout;

  public FragmentExceptionsBinding(LinearLayout rootView, LinearLayout exceptionsLayout) {
    this.rootView = rootView;
    this.exceptionsLayout = exceptionsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExceptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the view is not added to parent; parent, which may be null, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_exceptions, parent, false);
    if (root == null) {
      // The message names the rootView parameter rather than a layout id.
      throw new NullPointerException("rootView");
    }

    LinearLayout exceptionsLayout = (LinearLayout) root;

    // Both constructor arguments are the same inflated view.
    return new FragmentExceptionsBinding(exceptionsLayout, exceptionsLayout);
  }
}
