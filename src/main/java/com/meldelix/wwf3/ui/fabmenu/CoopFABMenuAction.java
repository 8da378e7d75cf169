/*
 * Floating action button menu entry for team play: its title, description and try-free tag come
 * from the coop config, and its new state comes from whether the coop feature has been interacted
 * with. A click logs the tracking id, then opens the join game dialog. Visibility is decided once
 * in the constructor.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType;

import javax.inject.Inject;

/**
 * Team vs Team FAB Menu item
 */

public class CoopFABMenuAction extends FABMenuActionItem {
  private final CoopEOSConfig coopEOSConfig;
  private final CoopManager coopManager;
  private final CoopJoinGameDialogNavigator coopJoinGameDialogNavigator;
  private final FABTaxonomyHelper fabTaxonomyHelper;
  /**
   * Set only in the constructor, so later changes to the feature flags are not seen by
   * shouldShow() on this instance.
   */
  private boolean featureEnabled;

  @Inject
  public CoopFABMenuAction(CoopEOSConfig coopEOSConfig,
                           CoopManager coopManager,
                           CoopJoinGameDialogNavigator coopJoinGameDialogNavigator,
                           FABTaxonomyHelper fabTaxonomyHelper) {
    super(3);
    this.fabTaxonomyHelper = fabTaxonomyHelper;
    this.coopManager = coopManager;
    this.coopJoinGameDialogNavigator = coopJoinGameDialogNavigator;
    this.coopEOSConfig = coopEOSConfig;
    this.overrideTitle = coopEOSConfig.getFeatureTitle();
    this.trackingId = "team_vs_team";
    this.featureEnabled = coopManager.isCoopFeatureEnabled() && coopEOSConfig.isFABEnabled();
    this.iconResourceId = R.drawable.icon_fab_party;
  }

  @Override
  public boolean getIsNew() {
    return !coopManager.isCoopFeatureInteracted();
  }

  @Override
  public boolean showTryFreeTag() {
    // The try-free tag and the description subtitle never show together: the tag needs the item to
    // no longer be new, while the subtitle needs it to be new.
    return !getIsNew() && coopEOSConfig.shouldShowTryFreeTag();
  }

  @Override
  public String getOverrideSubtitle() {
    // Once the feature has been interacted with, an empty string replaces the description.
    return getIsNew() ? coopEOSConfig.getFeatureDescription() : "";
  }

  @Override
  protected void onClick() {
    fabTaxonomyHelper.trackFABMenuItemClick(trackingId);

    coopJoinGameDialogNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
  }

  public boolean shouldShow() {
    return featureEnabled;
  }
}
