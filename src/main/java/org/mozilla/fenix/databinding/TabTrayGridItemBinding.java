/*
 * Binds a grid-style tab tray cell whose root is a FrameLayout, exposing a nested checkbox
 * binding, the close button and the root frame again. bind first finds the included checkbox
 * layout and delegates to CheckboxItemBinding.bind, whose own failures surface from that call. It
 * then checks a divider, card, close button, favicon, thumbnail, title, play/pause button and
 * inner item container. Only the checkbox binding, close button and root are kept; the other
 * children must merely exist, and the first one missing stops the sequence and is reported by
 * resource name.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;

public final class TabTrayGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Built from the included layout by CheckboxItemBinding.bind, so the checkbox views are reached
   * through this nested holder rather than directly.
   */
  @NonNull
  public final CheckboxItemBinding checkboxInclude;

  @NonNull
  public final AppCompatImageButton mozacBrowserTabstrayClose;

  /**
   * Same object as rootView, because bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final FrameLayout tabTrayGridItem;

  public TabTrayGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckboxItemBinding checkboxInclude,
      @NonNull AppCompatImageButton mozacBrowserTabstrayClose,
      @NonNull FrameLayout tabTrayGridItem) {
    this.rootView = rootView;
    this.checkboxInclude = checkboxInclude;
    this.mozacBrowserTabstrayClose = mozacBrowserTabstrayClose;
    this.tabTrayGridItem = tabTrayGridItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrayGridItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox_include;
      View checkboxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInclude == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a fault inside the checkbox layout is
      // raised by that nested bind before any later sibling here is checked.
      CheckboxItemBinding binding_checkboxInclude = CheckboxItemBinding.bind(checkboxInclude);

      // From here on, each lookup only confirms the child is present; none of these views is
      // stored except the close button.
      id = R.id.horizonatal_divider;
      View horizonatalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizonatalDivider == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_card;
      CardView mozacBrowserTabstrayCard = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayCard == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_close;
      AppCompatImageButton mozacBrowserTabstrayClose = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayClose == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_favicon_icon;
      ImageView mozacBrowserTabstrayFaviconIcon = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayFaviconIcon == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_thumbnail;
      TabThumbnailView mozacBrowserTabstrayThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayThumbnail == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_title;
      TextView mozacBrowserTabstrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayTitle == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.tab_item;
      ConstraintLayout tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;

      // The first and last arguments are both the root; the cast fails with ClassCastException if
      // the layout root is not a FrameLayout.
      return new TabTrayGridItemBinding((FrameLayout) rootView, binding_checkboxInclude,
          mozacBrowserTabstrayClose, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
