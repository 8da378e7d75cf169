/*
 * FAB menu action that, when clicked, opens the friends list through the injected navigator and
 * then records a "friends" click event. Its icon, title and tracking id are fixed in the
 * constructor.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import javax.inject.Inject;

public class FriendsFABMenuAction extends FABMenuActionItem {
  private W3FriendsListNavigator mNavigator;
  private FABTaxonomyHelper taxonomyHelper;

  @Inject
  public FriendsFABMenuAction(W3FriendsListNavigator navigator, FABTaxonomyHelper taxonomyHelper) {
    super(6);
    iconResourceId = R.drawable.icon_fab_friends;
    titleId = R.string.fab_friends;
    this.mNavigator = navigator;
    this.taxonomyHelper = taxonomyHelper;
    trackingId = "friends";
  }

  @Override
  public void onClick() {
    // With no navigator, a click does nothing at all, and no tracking event is sent either.
    if (mNavigator != null) {
      FriendsListNavigatorData data = FriendsListNavigatorData.create(false, 2, "fab_menu");
      mNavigator.execute(data);
      // The event is sent only after navigation has been requested, with trackingId "friends" as
      // its class.
      taxonomyHelper.trackFABMenuItemClick(trackingId);
    }
  }
}
