/*
 * Binds a search engine screen laid out in a ScrollView: a radio group of engines and a nested
 * custom engine form, itself wrapped in a CustomSearchEngineBinding. bind looks up the form
 * container first, then six views inside that container, builds the nested binding, and only then
 * checks the radio group and a wrapper layout on the outer root. Any missing view ends the call
 * with a NullPointerException naming the first absent id, so nothing partial is returned.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.cydador.full.KAITO.R;

import org.mozilla.fenix.utils.LinkTextView;

public final class FragmentAddSearchEngineBinding implements ViewBinding {
  public final ScrollView rootView;

  public final CustomSearchEngineBinding customSearchEngine;

  public final RadioGroup searchEngineGroup;

  /**
   * customSearchEngine is a nested binding object rather than a view, so the form's own views are
   * reached through it.
   */
  public FragmentAddSearchEngineBinding(ScrollView rootView,
      CustomSearchEngineBinding customSearchEngine, RadioGroup searchEngineGroup) {
    this.rootView = rootView;
    this.customSearchEngine = customSearchEngine;
    this.searchEngineGroup = searchEngineGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSearchEngineBinding bind(@NonNull View rootView) {
    // The custom engine form is found as a plain View and then used as the search root for its own
    // children.
    View customSearchEngine = ViewBindings.findChildViewById(rootView, R.id.custom_search_engine);
    if (customSearchEngine == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.custom_search_engine);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The form container must be a LinearLayout or this cast throws ClassCastException.
    LinearLayout customSearchEngineLayout = (LinearLayout) customSearchEngine;

    // These six lookups search inside the form container, not rootView, so matching ids elsewhere
    // on the screen are not picked up.
    TextInputLayout nameField = (TextInputLayout) ViewBindings.findChildViewById(customSearchEngine, R.id.custom_search_engine_name_field);
    if (nameField == null) {
      String missingId =
          customSearchEngine.getResources().getResourceName(R.id.custom_search_engine_name_field);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextInputLayout searchStringField = (TextInputLayout) ViewBindings.findChildViewById(customSearchEngine, R.id.custom_search_engine_search_string_field);
    if (searchStringField == null) {
      String missingId =
          customSearchEngine.getResources().getResourceName(R.id.custom_search_engine_search_string_field);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinkTextView learnMore = (LinkTextView) ViewBindings.findChildViewById(customSearchEngine, R.id.custom_search_engines_learn_more);
    if (learnMore == null) {
      String missingId =
          customSearchEngine.getResources().getResourceName(R.id.custom_search_engines_learn_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextInputEditText editEngineName = (TextInputEditText) ViewBindings.findChildViewById(customSearchEngine, R.id.edit_engine_name);
    if (editEngineName == null) {
      String missingId =
          customSearchEngine.getResources().getResourceName(R.id.edit_engine_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextInputEditText editSearchString = (TextInputEditText) ViewBindings.findChildViewById(customSearchEngine, R.id.edit_search_string);
    if (editSearchString == null) {
      String missingId =
          customSearchEngine.getResources().getResourceName(R.id.edit_search_string);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The progress bar must exist, yet it is not passed to the nested binding below.
    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(customSearchEngine, R.id.progress);
    if (progress == null) {
      String missingId =
          customSearchEngine.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The form LinearLayout is passed as both of the first two arguments, and five of the six
    // found children follow in constructor order.
    CustomSearchEngineBinding binding_customSearchEngine = new CustomSearchEngineBinding(
        customSearchEngineLayout, customSearchEngineLayout, nameField, searchStringField, learnMore,
        editEngineName, editSearchString);

    RadioGroup searchEngineGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.search_engine_group);
    if (searchEngineGroup == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.search_engine_group);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens after the form is bound, so a root that is not a ScrollView fails only
    // once all earlier lookups succeeded.
    ScrollView scrollView = (ScrollView) rootView;

    // The wrapper is checked for presence only and is not kept in the result.
    LinearLayout searchEngineWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_engine_wrapper);
    if (searchEngineWrapper == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.search_engine_wrapper);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAddSearchEngineBinding(scrollView, binding_customSearchEngine,
        searchEngineGroup);
  }
}
