/*
 * Binds a search suggestions hint panel held in a NestedScrollView, with an allow button, a
 * dismiss text, a learn-more link view, and title and body text. bind looks up six children in
 * order, including an info button that the holder does not keep. It fails fast with a
 * NullPointerException naming the first missing id. The root is cast once and that value goes to
 * the constructor, so rootView and getRoot return the same scroll view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import jp.co.cydador.full.KAITO.R;

import org.mozilla.fenix.utils.LinkTextView;

public final class SearchSuggestionsHintBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton allow;

  @NonNull
  public final TextView dismiss;

  /**
   * Typed as LinkTextView, so the child with id learn_more must be that class or a subclass, or
   * the assignment at lookup throws ClassCastException.
   */
  @NonNull
  public final LinkTextView learnMore;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public SearchSuggestionsHintBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton allow, @NonNull TextView dismiss, @NonNull LinkTextView learnMore,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.dismiss = dismiss;
    this.learnMore = learnMore;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsHintBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.allow;
      MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.info_button;
      // info_button must exist for bind to succeed, but no field of the holder keeps it.
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinkTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      // The cast sits between lookups: it throws ClassCastException if the root is not a
      // NestedScrollView, before text and title are ever checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all six children were found, so no field can be null.
      return new SearchSuggestionsHintBinding(nestedScrollView, allow, dismiss, learnMore,
          text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
