/*
 * Binds one history list row under a LinearLayout root: a header title, a LibrarySiteItemView, top
 * and bottom spacers, and a nested recently closed navigation item. bind finds each view in a
 * fixed order, delegates the nested item to RecentlyClosedNavItemBinding.bind, and throws a
 * NullPointerException naming the first missing id.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View bottomSpacer;

  public final TextView headerTitle;

  public final LibrarySiteItemView historyLayout;

  /**
   * This field holds a nested binding rather than a view, and the nested item's own views are
   * reached through it.
   */
  public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;

  public final View topSpacer;

  public HistoryListItemBinding(LinearLayout rootView, View bottomSpacer, TextView headerTitle,
      LibrarySiteItemView historyLayout, RecentlyClosedNavItemBinding recentlyClosedNavEmpty,
      View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.headerTitle = headerTitle;
    this.historyLayout = historyLayout;
    this.recentlyClosedNavEmpty = recentlyClosedNavEmpty;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // The spacers are kept as plain Views, so any view type with these ids satisfies the lookup.
    View bottomSpacer = ViewBindings.findChildViewById(rootView, R.id.bottom_spacer);
    if (bottomSpacer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bottom_spacer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
    if (headerTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.header_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LibrarySiteItemView historyLayout = (LibrarySiteItemView) ViewBindings.findChildViewById(rootView, R.id.history_layout);
    if (historyLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.history_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The nested item is checked here first, so a missing one is reported with this row's id
    // before the nested bind runs.
    View recentlyClosedNavEmpty = ViewBindings.findChildViewById(rootView, R.id.recently_closed_nav_empty);
    if (recentlyClosedNavEmpty == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.recently_closed_nav_empty);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind runs mid-sequence, before top_spacer is checked, so any exception it throws
    // stops the remaining lookups.
    RecentlyClosedNavItemBinding binding_recentlyClosedNavEmpty = RecentlyClosedNavItemBinding.bind(recentlyClosedNavEmpty);

    View topSpacer = ViewBindings.findChildViewById(rootView, R.id.top_spacer);
    if (topSpacer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.top_spacer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only now, after all five lookups and the nested bind
    // succeeded.
    return new HistoryListItemBinding((LinearLayout) rootView, bottomSpacer, headerTitle,
        historyLayout, binding_recentlyClosedNavEmpty, topSpacer);
  }
}
