/*
 * Holds the views of the home screen under a CoordinatorLayout root: an app bar, a toolbar area
 * with search selector, engine icon, tab counter, menu and private browsing buttons, a session
 * control RecyclerView, a bottom bar with its shadow, a wallpaper image and a wordmark image. It
 * offers no bind or inflate method, so every view arrives through the constructor.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import mozilla.components.browser.menu.view.MenuButton;
import mozilla.components.ui.tabcounter.TabCounter;

import org.mozilla.fenix.search.toolbar.SearchSelector;

public final class FragmentHomeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * bottomBar and bottomBarShadow are typed as plain View, so callers get only the base View API
   * on them.
   */
  public final View bottomBar;

  public final View bottomBarShadow;

  public final AppBarLayout homeAppBar;

  public final MenuButton menuButton;

  public final ImageButton privateBrowsingButton;

  public final ImageView searchEngineIcon;

  public final SearchSelector searchSelectorButton;

  public final RecyclerView sessionControlRecyclerView;

  public final TabCounter tabButton;

  /**
   * The toolbar field is a TextView, not a toolbar widget.
   */
  public final TextView toolbar;

  public final ConstraintLayout toolbarLayout;

  public final LinearLayout toolbarWrapper;

  public final AppCompatImageView wallpaperImageView;

  public final ImageView wordmarkText;

  /**
   * All fifteen arguments are stored unchanged in matching fields; several share ImageView-like
   * types, so argument order is the only thing keeping searchEngineIcon and wordmarkText apart.
   */
  public FragmentHomeBinding(CoordinatorLayout rootView, View bottomBar, View bottomBarShadow,
      AppBarLayout homeAppBar, MenuButton menuButton, ImageButton privateBrowsingButton,
      ImageView searchEngineIcon, SearchSelector searchSelectorButton,
      RecyclerView sessionControlRecyclerView, TabCounter tabButton, TextView toolbar,
      ConstraintLayout toolbarLayout, LinearLayout toolbarWrapper,
      AppCompatImageView wallpaperImageView, ImageView wordmarkText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarShadow = bottomBarShadow;
    this.homeAppBar = homeAppBar;
    this.menuButton = menuButton;
    this.privateBrowsingButton = privateBrowsingButton;
    this.searchEngineIcon = searchEngineIcon;
    this.searchSelectorButton = searchSelectorButton;
    this.sessionControlRecyclerView = sessionControlRecyclerView;
    this.tabButton = tabButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarWrapper = toolbarWrapper;
    this.wallpaperImageView = wallpaperImageView;
    this.wordmarkText = wordmarkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
