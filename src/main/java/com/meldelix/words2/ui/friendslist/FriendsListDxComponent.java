/*
 * Per-fragment Dagger subcomponent that combines the friends list and scheduler modules to inject
 * a W2FriendsListFragment.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { FriendsListDxModule.class, SchedulersDxModule.class })
@PerFragment
public interface FriendsListDxComponent {
    void inject(W2FriendsListFragment friendsListFragment);
}
