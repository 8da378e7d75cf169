package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

/**
 * The friends list screen, as its Dagger module sees it: the activity it is shown in.
 */
public interface FriendsListView extends FragmentView {
}
