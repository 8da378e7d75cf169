/*
 * Supplies the friends list bindings from the FriendsListView passed to its constructor. It
 * provides the view itself, the view's activity cast to Words2UXBaseActivity, three named
 * RecyclerViewAdapter instances built from the injected ViewLifecycleListener, and several named
 * boolean flags that all return false.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class FriendsListDxModule {
    private final FriendsListView view;

    public FriendsListDxModule(FriendsListView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public FriendsListView provideFriendsListView() {
        return this.view;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity)view.getActivity();
    }

    /**
     * These flags are unscoped constants. Consumers ask for them by name, so a name and its type
     * must match on both sides.
     */
    @Provides @Named("add_spacers")
    public boolean provideAddSpacers() {
        return false;
    }

    @Provides @Named("upper_case_headers")
    public boolean provideUpperCaseHeaders() {
        return false;
    }

    @Provides @Named("has_search_header")
    public boolean provideHasSearchHeader() {
        return false;
    }

    @Provides @Named("friend_adapter")
    @PerFragment
    public RecyclerViewAdapter provideFriendRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides @Named("invite_adapter")
    @PerFragment
    public RecyclerViewAdapter provideInviteRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides @Named("sms_invite_adapter")
    @PerFragment
    public RecyclerViewAdapter provideSmsInviteRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides @Named("facebook_connect_presenter_upper_case")
    public boolean provideFacebookConnectPresenterUpperCase() {
        return false;
    }
}
