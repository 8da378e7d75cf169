package com.meldelix.words2.ui.friendslist;

import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.user.data.User;

/**
 * What FriendsListCellViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface FriendsListCellViewHolder$Presenter {

    FriendsListCellPresenter$State getState();

    boolean isLastInSection();

    String getName();

    String getLastPlayed();

    boolean isSearchResult();

    boolean isAppUser();

    boolean isOnline();

    User getGWFUser();

    FacebookFriend getFacebookFriend();

    void onFriendClicked();
}
