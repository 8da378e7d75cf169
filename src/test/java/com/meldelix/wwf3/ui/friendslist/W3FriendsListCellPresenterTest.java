/*
 * Creates friends list rows through the factory, with null for the other objects, and checks a
 * search row's state changes and a Facebook-only row's naming. A row with neither a user nor a
 * Facebook friend starts in USER, and the two setters move it to SEARCHING, then NO_RESULT. A row
 * for a Facebook friend takes the Facebook name, lowercased for sorting.
 */
package com.meldelix.wwf3.ui.friendslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.wwf3.facebook.domain.FacebookFriend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The username-search row moves from searching to no result, and a Facebook friend who is not
 * playing is named and sorted by the Facebook name.
 */
@RunWith(RobolectricTestRunner.class)
public class W3FriendsListCellPresenterTest {

    @Test
    public void searchRowGoesFromSearchingToNoResult() {
        W3FriendsListCellPresenter row = new W3FriendsListCellPresenterFactory().create(null, null, null, false, "social");
        assertEquals(W3FriendsListCellPresenter.State.USER, row.getState());

        row.setSearchingState();
        assertEquals(W3FriendsListCellPresenter.State.SEARCHING, row.getState());
        row.setNoResultState();
        assertEquals(W3FriendsListCellPresenter.State.NO_RESULT, row.getState());
        // In the NO_RESULT state the row reports itself as a search result.
        assertTrue(row.isSearchResult());
    }

    @Test
    public void facebookFriendIsNamedAfterFacebook() {
        W3FriendsListCellPresenter row = new W3FriendsListCellPresenterFactory()
                .create(null, new FacebookFriend(42L, "Ann Lee"), null, false, "social");
        assertEquals("Ann Lee", row.getName());
        assertEquals("ann lee", row.getDisplayNameLowercase());
        // -1 is the user id of a row that has no game user behind it.
        assertEquals(-1L, row.getUserId());
    }
}
