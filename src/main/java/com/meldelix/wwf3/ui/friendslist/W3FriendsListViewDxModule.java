/*
 * Dagger module for one friends-list fragment. It is built around that fragment's view and exposes
 * the view, its host activity, a spacer factory and four named boolean flags.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.W3SpacerFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class W3FriendsListViewDxModule {

    private final W3FriendsListView view;

    public W3FriendsListViewDxModule(W3FriendsListView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public W3FriendsListView provideFriendsListView() {
        return view;
    }

    @Provides
    @Named("spacer_factory")
    public RecyclerViewPresenterFactory provideSpacerFactory() {
        return new W3SpacerFactory();
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast is not checked first, so a host activity that is not a Words2UXBaseActivity
        // throws ClassCastException here.
        return (Words2UXBaseActivity) view.getActivity();
    }

    /**
     * The four named flags below are fixed at true for this screen and are not scoped, so each
     * request calls the method again.
     */
    @Provides
    @Named("add_spacers")
    public boolean provideAddSpacers() {
        return true;
    }

    @Provides
    @Named("upper_case_headers")
    public boolean provideUpperCaseHeaders() {
        return true;
    }

    @Provides
    @Named("has_search_header")
    public boolean provideHasSearchHeader() {
        return true;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    public boolean provideFacebookConnectPresenterUpperCase() {
        return true;
    }

}
