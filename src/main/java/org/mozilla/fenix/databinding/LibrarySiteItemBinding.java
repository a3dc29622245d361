/*
 * Wraps an inflated library site row so callers get typed, non-null references to its favicon,
 * icon switcher, overflow button, title and URL views instead of looking them up by id. The static
 * bind checks each required child in a fixed order. It then either builds the holder around the
 * root cast to ConstraintLayout or throws, naming the first child it could not find. getRoot
 * returns that same root so the row can be attached or recycled as a whole.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.cydador.full.KAITO.R;

public final class LibrarySiteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView favicon;

  @NonNull
  public final ImageSwitcher icon;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public LibrarySiteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView favicon, @NonNull ImageSwitcher icon,
      @NonNull ImageButton overflowMenu, @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.favicon = favicon;
    this.icon = icon;
    this.overflowMenu = overflowMenu;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySiteItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first absent child; for example, if favicon and url are both missing, the
    // sequence stops at favicon and the message names favicon.
    missingId: {
      id = R.id.checkmark;
      // The checkmark child must be present for bind to succeed, even though no field of the
      // holder keeps it.
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.favicon;
      ShapeableImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageSwitcher icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new LibrarySiteItemBinding((ConstraintLayout) rootView, favicon, icon, overflowMenu,
          title, url);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as one ending in
    // id/favicon, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
