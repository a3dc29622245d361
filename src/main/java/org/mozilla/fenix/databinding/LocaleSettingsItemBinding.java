/*
 * Gives typed access to a locale settings row: its selected-state icon plus its subtitle and title
 * text views. bind looks the three children up in order. It builds the holder around the root cast
 * to ConstraintLayout, or throws a NullPointerException naming the first id that was absent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

public final class LocaleSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView localeSelectedIcon;

  @NonNull
  public final TextView localeSubtitleText;

  @NonNull
  public final TextView localeTitleText;

  public LocaleSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView localeSelectedIcon, @NonNull TextView localeSubtitleText,
      @NonNull TextView localeTitleText) {
    this.rootView = rootView;
    this.localeSelectedIcon = localeSelectedIcon;
    this.localeSubtitleText = localeSubtitleText;
    this.localeTitleText = localeTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocaleSettingsItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    // The lookups run icon, subtitle, title; because id is reassigned before each one, only the
    // earliest missing view is reported even when several are absent.
    missingId: {
      id = R.id.locale_selected_icon;
      ImageView localeSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (localeSelectedIcon == null) {
        break missingId;
      }

      id = R.id.locale_subtitle_text;
      TextView localeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (localeSubtitleText == null) {
        break missingId;
      }

      id = R.id.locale_title_text;
      TextView localeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (localeTitleText == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views, so every @NonNull field is
      // filled; a root that is not a ConstraintLayout fails here with ClassCastException.
      return new LocaleSettingsItemBinding((ConstraintLayout) rootView, localeSelectedIcon,
          localeSubtitleText, localeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
