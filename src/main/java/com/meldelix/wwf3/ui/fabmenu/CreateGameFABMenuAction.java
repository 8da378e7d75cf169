/*
 * Menu entry that starts the create game flow: it sets a fixed icon, title and tracking id, and on
 * click runs the create game navigator before logging the click.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import javax.inject.Inject;

public class CreateGameFABMenuAction extends FABMenuActionItem {

  private W3CreateGameNavigator createGameNavigator;

  private FABTaxonomyHelper fabTaxonomyHelper;

  @Inject
  public CreateGameFABMenuAction(final W3CreateGameNavigator createGameNavigator, final FABTaxonomyHelper fabTaxonomyHelper) {
    super(7);
    this.iconResourceId = R.drawable.icon_fab_create;
    this.titleId = R.string.fab_create_game;
    this.trackingId = "create_game";

    this.createGameNavigator = createGameNavigator;
    this.fabTaxonomyHelper = fabTaxonomyHelper;
  }

  @Override
  protected void onClick() {
    // Navigation runs before tracking here, the reverse of the coop entry's order.
    createGameNavigator.execute(null);
    fabTaxonomyHelper.trackFABMenuItemClick(trackingId);
  }
}
