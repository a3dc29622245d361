/*
 * Holds the views of a tracking protection panel rooted in a ConstraintLayout, split into a
 * normalMode section and a detailsMode section. Each tracker category appears as a pair of
 * TextViews, one plain and one with the Loaded suffix, beside blocking and not-blocking headers
 * and a smartblock description with a learn-more link. Only the constructor fills the fields, and
 * getRoot hands back the root layout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.mozilla.fenix.utils.LinkTextView;

public final class ComponentTrackingProtectionPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView blockingHeader;

  public final TextView blockingTextList;

  public final TextView categoryDescription;

  public final TextView categoryTitle;

  public final TextView crossSiteTracking;

  /**
   * Each category has a plain view and a Loaded view, and the two are passed and stored as
   * separate arguments.
   */
  public final TextView crossSiteTrackingLoaded;

  public final TextView cryptominers;

  public final TextView cryptominersLoaded;

  public final ImageView detailsBack;

  public final TextView detailsBlockingHeader;

  /**
   * detailsMode and normalMode are kept apart from rootView, though all three share the
   * ConstraintLayout type.
   */
  public final ConstraintLayout detailsMode;

  public final TextView fingerprinters;

  public final TextView fingerprintersLoaded;

  public final ConstraintLayout normalMode;

  public final TextView notBlockingHeader;

  public final TextView protectionSettings;

  public final TextView redirectTrackers;

  public final TextView redirectTrackersLoaded;

  public final TextView smartblockDescription;

  /**
   * smartblockLearnMore is the only LinkTextView field; every other text field is a plain
   * TextView.
   */
  public final LinkTextView smartblockLearnMore;

  public final TextView socialMediaTrackers;

  public final TextView socialMediaTrackersLoaded;

  public final TextView trackingContent;

  public final TextView trackingContentLoaded;

  // unboundView, unboundImage and unboundLayout are accepted but not kept in fields.
  public ComponentTrackingProtectionPanelBinding(ConstraintLayout rootView, TextView blockingHeader,
      TextView blockingTextList, TextView categoryDescription, TextView categoryTitle,
      TextView crossSiteTracking, TextView crossSiteTrackingLoaded, TextView cryptominers,
      TextView cryptominersLoaded, ImageView detailsBack, TextView detailsBlockingHeader,
      ConstraintLayout detailsMode, TextView fingerprinters, TextView fingerprintersLoaded,
      View unboundView, ImageView unboundImage,
      ConstraintLayout normalMode, TextView notBlockingHeader, ConstraintLayout unboundLayout,
      TextView protectionSettings,
      TextView redirectTrackers, TextView redirectTrackersLoaded, TextView smartblockDescription,
      LinkTextView smartblockLearnMore, TextView socialMediaTrackers,
      TextView socialMediaTrackersLoaded, TextView trackingContent,
      TextView trackingContentLoaded) {
    // Every stored argument keeps its position in this long list of mostly TextView parameters, so
    // a caller that swaps two of them compiles silently but binds the wrong view; the three
    // unbound arguments sit after fingerprintersLoaded and after notBlockingHeader.
    this.rootView = rootView;
    this.blockingHeader = blockingHeader;
    this.blockingTextList = blockingTextList;
    this.categoryDescription = categoryDescription;
    this.categoryTitle = categoryTitle;
    this.crossSiteTracking = crossSiteTracking;
    this.crossSiteTrackingLoaded = crossSiteTrackingLoaded;
    this.cryptominers = cryptominers;
    this.cryptominersLoaded = cryptominersLoaded;
    this.detailsBack = detailsBack;
    this.detailsBlockingHeader = detailsBlockingHeader;
    this.detailsMode = detailsMode;
    this.fingerprinters = fingerprinters;
    this.fingerprintersLoaded = fingerprintersLoaded;
    this.normalMode = normalMode;
    this.notBlockingHeader = notBlockingHeader;
    this.protectionSettings = protectionSettings;
    this.redirectTrackers = redirectTrackers;
    this.redirectTrackersLoaded = redirectTrackersLoaded;
    this.smartblockDescription = smartblockDescription;
    this.smartblockLearnMore = smartblockLearnMore;
    this.socialMediaTrackers = socialMediaTrackers;
    this.socialMediaTrackersLoaded = socialMediaTrackersLoaded;
    this.trackingContent = trackingContent;
    this.trackingContentLoaded = trackingContentLoaded;
  }

  /**
   * getRoot returns the outer layout, not normalMode or detailsMode.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
