/*
 * Binds a recently closed navigation row, keeping the row itself and its description text. bind
 * requires an icon, the description and a header view under the root, but stores only the root and
 * the description. The root is stored in both rootView and recentlyClosedNav, and it must be a
 * ConstraintLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

public final class RecentlyClosedNavItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout recentlyClosedNav;

  @NonNull
  public final TextView recentlyClosedTabsDescription;

  public RecentlyClosedNavItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recentlyClosedNav,
      @NonNull TextView recentlyClosedTabsDescription) {
    this.rootView = rootView;
    this.recentlyClosedNav = recentlyClosedNav;
    this.recentlyClosedTabsDescription = recentlyClosedTabsDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyClosedNavItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // This icon and the header checked below must both exist for bind to succeed, but neither
      // gets a field.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The row's own container is the root view itself, so it needs no lookup or null check; the
      // cast throws ClassCastException if the root is another type.
      ConstraintLayout recentlyClosedNav = (ConstraintLayout) rootView;

      id = R.id.recently_closed_tabs_description;
      TextView recentlyClosedTabsDescription = ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedTabsDescription == null) {
        break missingId;
      }

      id = R.id.recently_closed_tabs_header;
      TextView recentlyClosedTabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedTabsHeader == null) {
        break missingId;
      }

      return new RecentlyClosedNavItemBinding((ConstraintLayout) rootView, recentlyClosedNav,
          recentlyClosedTabsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
