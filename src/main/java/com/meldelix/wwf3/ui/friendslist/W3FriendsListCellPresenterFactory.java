/*
 * Injectable factory that makes a new friends list row presenter on each call, passing its five
 * arguments through unchanged and in the same order.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;

import javax.inject.Inject;

public final class W3FriendsListCellPresenterFactory {

    @Inject
    public W3FriendsListCellPresenterFactory() {
    }

    public W3FriendsListCellPresenter create(User user, FacebookFriend facebookFriend, String subtitle, boolean isAppUser, String source) {
        return new W3FriendsListCellPresenter(user, facebookFriend, subtitle, isAppUser, source);
    }
}
