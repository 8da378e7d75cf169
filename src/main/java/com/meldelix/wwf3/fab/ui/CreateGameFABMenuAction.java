/*
 * Create-game entry of the floating action menu, with a fixed icon, title and tracking id.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import javax.inject.Inject;

public class CreateGameFABMenuAction extends FABMenuActionItem {

  private W3CreateGameNavigator navigator;
  private FABTaxonomyHelper taxonomyHelper;

  @Inject
  public CreateGameFABMenuAction(W3CreateGameNavigator navigator, FABTaxonomyHelper taxonomyHelper) {
    // Cardinal 7 sorts this item after the co-op item's 3.
    super(7);
    this.iconResourceId = R.drawable.icon_fab_create;
    this.titleId = R.string.fab_create_game;
    this.trackingId = "create_game";
    this.navigator = navigator;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  protected void onClick() {
    // Navigation runs before the click is tracked, which is the reverse of the co-op item's order.
    this.navigator.execute(null);
    this.taxonomyHelper.trackFABMenuItemClick(trackingId);
  }
}
