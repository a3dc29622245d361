/*
 * Binds a list-style tab tray row rooted in a ConstraintLayout, exposing its nested checkbox
 * binding and close button. bind finds the included checkbox view and hands it to
 * CheckboxItemBinding.bind. It then confirms that the card, close button, thumbnail, title, URL
 * and play/pause button exist, in that order. Only the checkbox binding and close button are
 * stored; the other lookups act as presence checks, and the first one that returns null ends in a
 * NullPointerException naming its id.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;

public final class TabTrayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested holder for the included checkbox layout, created by CheckboxItemBinding.bind from the
   * child with id checkbox_include.
   */
  @NonNull
  public final CheckboxItemBinding checkboxInclude;

  @NonNull
  public final AppCompatImageButton mozacBrowserTabstrayClose;

  public TabTrayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxItemBinding checkboxInclude,
      @NonNull AppCompatImageButton mozacBrowserTabstrayClose) {
    this.rootView = rootView;
    this.checkboxInclude = checkboxInclude;
    this.mozacBrowserTabstrayClose = mozacBrowserTabstrayClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrayItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    // Because id is set before every search, a row missing both the thumbnail and the URL reports
    // the thumbnail, since it is checked first.
    missingId: {
      id = R.id.checkbox_include;
      View checkboxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInclude == null) {
        break missingId;
      }
      // This delegation happens before the remaining checks, so any failure inside the included
      // layout surfaces from CheckboxItemBinding.bind first.
      CheckboxItemBinding binding_checkboxInclude = CheckboxItemBinding.bind(checkboxInclude);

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

      id = R.id.mozac_browser_tabstray_url;
      TextView mozacBrowserTabstrayUrl = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayUrl == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new TabTrayItemBinding((ConstraintLayout) rootView, binding_checkboxInclude,
          mozacBrowserTabstrayClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
