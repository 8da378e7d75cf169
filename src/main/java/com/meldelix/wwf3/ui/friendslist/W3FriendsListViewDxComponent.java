/*
 * Fragment-scoped Dagger subcomponent that joins the friends-list view module with the schedulers
 * module and injects W3FriendsListFragment.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { W3FriendsListViewDxModule.class, SchedulersDxModule.class })
@PerFragment
public interface W3FriendsListViewDxComponent {
    void inject(W3FriendsListFragment fragment);
}
