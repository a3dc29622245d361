/*
 * Binds a bookmark editing form under a LinearLayout root: clearable name and URL fields, a URL
 * label and input layout, a parent folder selector shown as a TextView, and a progress bar. bind
 * checks eight ids in a fixed order and throws a NullPointerException naming the first one
 * missing; six of the found views go into the binding, while the folder and name labels are
 * checked but dropped.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.cydador.full.KAITO.R;

import org.mozilla.fenix.utils.ClearableEditText;

public final class FragmentEditBookmarkBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ClearableEditText bookmarkNameEdit;

  public final TextView bookmarkParentFolderSelector;

  public final ClearableEditText bookmarkUrlEdit;

  public final TextView bookmarkUrlLabel;

  public final TextInputLayout inputLayoutBookmarkUrl;

  public final ProgressBar progressBarBookmark;

  /**
   * Parameters arrive in field order; bookmarkNameEdit and bookmarkUrlEdit share a type, as do the
   * two TextViews, so their positions must stay matched to the fields.
   */
  public FragmentEditBookmarkBinding(LinearLayout rootView, ClearableEditText bookmarkNameEdit,
      TextView bookmarkParentFolderSelector, ClearableEditText bookmarkUrlEdit,
      TextView bookmarkUrlLabel, TextInputLayout inputLayoutBookmarkUrl,
      ProgressBar progressBarBookmark) {
    this.rootView = rootView;
    this.bookmarkNameEdit = bookmarkNameEdit;
    this.bookmarkParentFolderSelector = bookmarkParentFolderSelector;
    this.bookmarkUrlEdit = bookmarkUrlEdit;
    this.bookmarkUrlLabel = bookmarkUrlLabel;
    this.inputLayoutBookmarkUrl = inputLayoutBookmarkUrl;
    this.progressBarBookmark = progressBarBookmark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookmarkBinding bind(@NonNull View rootView) {
    // The folder label must be present, though the result never stores it; since lookups run top
    // to bottom, it is also the first id reported when several views are missing.
    TextView bookmarkFolderLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.bookmark_folder_label);
    if (bookmarkFolderLabel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bookmark_folder_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ClearableEditText bookmarkNameEdit = (ClearableEditText) ViewBindings.findChildViewById(rootView, R.id.bookmarkNameEdit);
    if (bookmarkNameEdit == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bookmarkNameEdit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The name label is likewise required only as a presence check and is left out of the binding.
    TextView bookmarkNameLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.bookmark_name_label);
    if (bookmarkNameLabel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bookmark_name_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // bookmarkParentFolderSelector is kept as a TextView field, and this cast throws
    // ClassCastException for a view of another type.
    TextView bookmarkParentFolderSelector = (TextView) ViewBindings.findChildViewById(rootView, R.id.bookmarkParentFolderSelector);
    if (bookmarkParentFolderSelector == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bookmarkParentFolderSelector);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Name and URL edits share the ClearableEditText type, so only their ids keep them apart.
    ClearableEditText bookmarkUrlEdit = (ClearableEditText) ViewBindings.findChildViewById(rootView, R.id.bookmarkUrlEdit);
    if (bookmarkUrlEdit == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bookmarkUrlEdit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView bookmarkUrlLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.bookmarkUrlLabel);
    if (bookmarkUrlLabel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bookmarkUrlLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextInputLayout inputLayoutBookmarkUrl = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputLayoutBookmarkUrl);
    if (inputLayoutBookmarkUrl == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.inputLayoutBookmarkUrl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The progress bar is the last lookup, so reaching it means all seven earlier views were
    // found.
    ProgressBar progressBarBookmark = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_bookmark);
    if (progressBarBookmark == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.progress_bar_bookmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only here, after every lookup succeeded, and the six kept
    // views follow in constructor order.
    return new FragmentEditBookmarkBinding((LinearLayout) rootView, bookmarkNameEdit,
        bookmarkParentFolderSelector, bookmarkUrlEdit, bookmarkUrlLabel, inputLayoutBookmarkUrl,
        progressBarBookmark);
  }
}
