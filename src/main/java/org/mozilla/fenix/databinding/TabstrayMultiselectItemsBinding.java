/*
 * Binds the tab tray's multi-select action buttons, collect, menu and share, each an ImageButton.
 * bind takes a ConstraintLayout directly, checks the three buttons in that order, and either
 * builds the holder or throws naming the first missing id.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

public final class TabstrayMultiselectItemsBinding implements ViewBinding {
  /**
   * Declared as View, though the constructor only accepts a ConstraintLayout, so getRoot returns
   * that layout without any cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton collectMultiSelect;

  @NonNull
  public final ImageButton menuMultiSelect;

  @NonNull
  public final ImageButton shareMultiSelect;

  public TabstrayMultiselectItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton collectMultiSelect, @NonNull ImageButton menuMultiSelect,
      @NonNull ImageButton shareMultiSelect) {
    this.rootView = rootView;
    this.collectMultiSelect = collectMultiSelect;
    this.menuMultiSelect = menuMultiSelect;
    this.shareMultiSelect = shareMultiSelect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabstrayMultiselectItemsBinding bind(@NonNull ConstraintLayout rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    // If both menu_multi_select and share_multi_select are absent, the sequence stops at
    // menu_multi_select, so the message names that id.
    missingId: {
      id = R.id.collect_multi_select;
      ImageButton collectMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectMultiSelect == null) {
        break missingId;
      }

      id = R.id.menu_multi_select;
      ImageButton menuMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (menuMultiSelect == null) {
        break missingId;
      }

      id = R.id.share_multi_select;
      ImageButton shareMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (shareMultiSelect == null) {
        break missingId;
      }

      return new TabstrayMultiselectItemsBinding(rootView, collectMultiSelect, menuMultiSelect,
          shareMultiSelect);
    }
    // Resolves the failing numeric id to its resource name, so the exception reads Missing
    // required view with ID: followed by a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
