package com.meldelix.words2.ui.friendslist;

/**
 * What FriendsListInviteFriendsViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface FriendsListInviteFriendsViewHolder$Presenter {
    String getTitle();

    void onFacebookConnectClicked();
}
