/*
 * Robolectric test that checks the generated view binding classes against their layouts. The first
 * test inflates each layout, binds it, and compares the views the binding exposes with the
 * layout's IDs. For included layouts it also checks that the included binding holds the same view
 * that an ID lookup in the whole tree finds. The second test binds an empty container and checks
 * that the NullPointerException message names the missing view by its package-qualified resource
 * name.
 */
package org.mozilla.fenix.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.cydador.full.KAITO.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Android framework and the app's resources on the JVM, so layouts really
 * inflate.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * Material Components widgets refuse to inflate unless the context carries a
     * MaterialComponents theme, so the application context is wrapped in one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )
    private val inflater = LayoutInflater.from(context)

    /**
     * A null parent means the view is not attached and the root's layout params are not applied;
     * bind() gets the layout's root view as is.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null)

    @Test
    fun eachBindingFindsItsViewsInItsLayout() {
        val search = FragmentAddSearchEngineBinding.bind(inflate(R.layout.fragment_add_search_engine))
        assertEquals(R.id.edit_search_string, search.customSearchEngine.editSearchString.id)
        // assertSame compares identity, not equality, so the binding must wrap the very view in
        // the tree and not a copy.
        assertSame(search.customSearchEngine.rootView, search.rootView.findViewById(R.id.custom_search_engine))
        val history = HistoryListItemBinding.bind(inflate(R.layout.history_list_item))
        // An include's android:id replaces the included root's ID, so the nested binding's root
        // carries the include's ID.
        assertEquals(R.id.recently_closed_nav_empty, history.recentlyClosedNavEmpty.root.id)
        val tab = TabTrayItemBinding.bind(inflate(R.layout.tab_tray_item))
        assertEquals(R.id.checkbox_include, tab.checkboxInclude.root.id)
        assertEquals(R.id.mozac_browser_tabstray_close, TabTrayGridItemBinding.bind(inflate(R.layout.tab_tray_grid_item)).mozacBrowserTabstrayClose.id)
        assertEquals(R.id.addonSettingsEngineView,
            FragmentAddOnInternalSettingsBinding.bind(inflate(R.layout.fragment_add_on_internal_settings)).addonSettingsEngineView.id)
        assertEquals(R.id.bookmarkUrlEdit, FragmentEditBookmarkBinding.bind(inflate(R.layout.fragment_edit_bookmark)).bookmarkUrlEdit.id)
        // This uses the binding's own inflate path instead of bind(); comparing Class objects with
        // assertSame means a subclass of LinearLayout would fail.
        assertSame(FragmentExceptionsBinding.inflate(inflater, null).root.javaClass, LinearLayout::class.java)
        assertEquals(R.id.favicon, LibrarySiteItemBinding.bind(inflate(R.layout.library_site_item)).favicon.id)
        assertEquals(R.id.locale_title_text, LocaleSettingsItemBinding.bind(inflate(R.layout.locale_settings_item)).localeTitleText.id)
        // A root of any other type would throw ClassCastException here, before binding starts.
        assertEquals(R.id.radio_button,
            SearchEngineRadioButtonBinding.bind(inflate(R.layout.search_engine_radio_button) as LinearLayout).radioButton.id)
        assertEquals(R.id.allow, SearchSuggestionsHintBinding.bind(inflate(R.layout.search_suggestions_hint)).allow.id)
        assertEquals(R.id.share_multi_select,
            TabstrayMultiselectItemsBinding.bind(inflate(R.layout.tabstray_multiselect_items) as ConstraintLayout).shareMultiSelect.id)
    }

    @Test
    fun aMissingViewIsNamedInTheError() {
        // The FrameLayout has no children, so the first required lookup fails and bind throws
        // instead of returning a binding with null fields.
        val thrown = assertThrows(NullPointerException::class.java) { CheckboxItemBinding.bind(FrameLayout(context)) }
        assertEquals("Missing required view with ID: jp.co.cydador.full.KAITO:id/checkmark", thrown.message)
        // The container is empty, so every required view is missing, yet the message names only
        // one of them: the one the binding looks up first.
        val first = assertThrows(NullPointerException::class.java) { LocaleSettingsItemBinding.bind(ConstraintLayout(context)) }
        assertEquals("Missing required view with ID: jp.co.cydador.full.KAITO:id/locale_selected_icon", first.message)
    }
}
