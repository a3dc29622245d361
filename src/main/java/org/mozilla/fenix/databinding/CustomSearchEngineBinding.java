package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.mozilla.fenix.utils.LinkTextView;

/**
 * Binding of the custom search engine form that fragment_add_search_engine includes; its views are
 * looked up by FragmentAddSearchEngineBinding.bind.
 */
public final class CustomSearchEngineBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is also the outer LinearLayout of the form.
   */
  public final LinearLayout rootView;

  public final LinearLayout customSearchEngineLayout;

  public final TextInputLayout customSearchEngineNameField;

  public final TextInputLayout customSearchEngineSearchStringField;

  public final LinkTextView customSearchEnginesLearnMore;

  public final TextInputEditText editEngineName;

  public final TextInputEditText editSearchString;

  /**
   * Only stores the views it is given and checks none of them for null.
   */
  public CustomSearchEngineBinding(LinearLayout rootView, LinearLayout customSearchEngineLayout,
      TextInputLayout customSearchEngineNameField,
      TextInputLayout customSearchEngineSearchStringField, LinkTextView customSearchEnginesLearnMore,
      TextInputEditText editEngineName, TextInputEditText editSearchString) {
    this.rootView = rootView;
    this.customSearchEngineLayout = customSearchEngineLayout;
    this.customSearchEngineNameField = customSearchEngineNameField;
    this.customSearchEngineSearchStringField = customSearchEngineSearchStringField;
    this.customSearchEnginesLearnMore = customSearchEnginesLearnMore;
    this.editEngineName = editEngineName;
    this.editSearchString = editSearchString;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
