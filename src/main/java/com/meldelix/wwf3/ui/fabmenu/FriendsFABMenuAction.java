/*
 * Menu item that opens the friends list. It sets its icon, title and tracking id "friends" in the
 * fields it inherits. On click it executes the friends list navigator with fixed data and then
 * logs the click through FABTaxonomyHelper.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import javax.inject.Inject;

public class FriendsFABMenuAction extends FABMenuActionItem
{
    private W3FriendsListNavigator navigator = null;
    private FABTaxonomyHelper      taxonomyHelper = null;

    @Inject
    public FriendsFABMenuAction(W3FriendsListNavigator navigator,
            FABTaxonomyHelper taxonomyHelper)
    {
        super(6);

        this.iconResourceId = R.drawable.icon_fab_friends;
        this.titleId = R.string.fab_friends;

        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.trackingId = "friends";
    }

    @Override
    public void onClick()
    {
        // A null navigator makes the click do nothing, and no tracking event is sent either.
        if (this.navigator != null)
        {
            FriendsListNavigatorData friendsListData = FriendsListNavigatorData.create(false, 2, "fab_menu");
            this.navigator.execute(friendsListData);
            // Tracking runs only after the navigator has been executed.
            this.taxonomyHelper.trackFABMenuItemClick(trackingId);
        }
    }
}
