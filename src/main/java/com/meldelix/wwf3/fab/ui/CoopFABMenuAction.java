/*
 * Co-op entry of the floating action menu. Its title and description come from CoopEOSConfig, and
 * its visibility and new state come from CoopManager. Visibility is fixed at construction, while
 * the other flags are read live on each call.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import javax.inject.Inject;

public class CoopFABMenuAction extends FABMenuActionItem {

  private final CoopEOSConfig eosConfig;
  private final CoopManager coopManager;
  private final CoopJoinGameDialogNavigator joinGameNavigator;
  private final FABTaxonomyHelper taxonomyHelper;

  private boolean coopEnabled;

  @Inject
  public CoopFABMenuAction(CoopEOSConfig eosConfig,
        CoopManager coopManager,
        CoopJoinGameDialogNavigator joinGameNavigator,
        FABTaxonomyHelper taxonomyHelper) {
    super(3);
    this.taxonomyHelper = taxonomyHelper;
    this.coopManager = coopManager;
    this.joinGameNavigator = joinGameNavigator;
    this.eosConfig = eosConfig;
    this.overrideTitle = eosConfig.getFeatureTitle();
    this.trackingId = "team_vs_team";
    // This is read once here, so shouldShow keeps this answer even if the manager or config later
    // change.
    this.coopEnabled = coopManager.isCoopFeatureEnabled() && eosConfig.isFABEnabled();
    this.iconResourceId = R.drawable.icon_fab_party;
  }

  @Override
  public boolean getIsNew() {
    return !this.coopManager.isCoopFeatureInteracted();
  }

  @Override
  public boolean showTryFreeTag() {
    // The tag requires the item to be past its new state, which is the opposite condition from the
    // one that picks the description subtitle below.
    return !getIsNew() && this.eosConfig.shouldShowTryFreeTag();
  }

  @Override
  public String getOverrideSubtitle() {
    // Returns an empty string rather than null when the item is not new, which suits the cell's
    // @NonNull setSubtitle; updateCell then hides that empty subtitle.
    return getIsNew() ? this.eosConfig.getFeatureDescription() : "";
  }

  @Override
  protected void onClick() {
    this.taxonomyHelper.trackFABMenuItemClick(trackingId);
    this.joinGameNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
  }

  public boolean shouldShow() {
    return this.coopEnabled;
  }
}
