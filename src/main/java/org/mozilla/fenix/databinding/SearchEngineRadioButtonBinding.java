/*
 * Binds a search engine choice row laid out in a LinearLayout, exposing its engine icon, name
 * text, overflow button and radio button. bind takes the LinearLayout type directly, so callers
 * must already hold it typed, and the root becomes rootView unchanged with no cast. The four
 * children are looked up in order. The first one absent aborts with a NullPointerException
 * carrying its resource name.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.cydador.full.KAITO.R;

public final class SearchEngineRadioButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView engineIcon;

  @NonNull
  public final TextView engineText;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final RadioButton radioButton;

  public SearchEngineRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView engineIcon, @NonNull TextView engineText,
      @NonNull ImageButton overflowMenu, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.engineIcon = engineIcon;
    this.engineText = engineText;
    this.overflowMenu = overflowMenu;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEngineRadioButtonBinding bind(@NonNull LinearLayout rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    // Id is reassigned before each search, so after a break it holds the id that failed; a row
    // that has the other three children but lacks radio_button ends here with id equal to
    // R.id.radio_button.
    missingId: {
      id = R.id.engine_icon;
      ImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
      if (engineIcon == null) {
        break missingId;
      }

      id = R.id.engine_text;
      TextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // All four lookups succeeded at this point, so each @NonNull field receives a real view.
      return new SearchEngineRadioButtonBinding(rootView, engineIcon, engineText,
          overflowMenu, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
