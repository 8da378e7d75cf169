/*
 * Floating-action-menu entry for starting a game by searching a username: construction fixes its
 * icon, title and tracking id, and a click first runs the search navigator and then records the
 * click with that tracking id.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class UsernameFABMenuAction extends FABMenuActionItem {

  private CreateGameSearchUserNameNavigator navigator;
  private FABTaxonomyHelper taxonomyHelper;

  @Inject
  public UsernameFABMenuAction(CreateGameSearchUserNameNavigator navigator,
                               FABTaxonomyHelper taxonomyHelper) {
    super(4);
    iconResourceId = R.drawable.icon_fab_username;
    titleId = R.string.fab_username;
    trackingId = "username";
    this.navigator = navigator;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  protected void onClick() {
    navigator.execute(null);
    taxonomyHelper.trackFABMenuItemClick(trackingId);
  }
}
