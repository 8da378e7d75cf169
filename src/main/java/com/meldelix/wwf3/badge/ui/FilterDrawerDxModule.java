/*
 * Dagger module for one filter drawer fragment: it exposes the fragment, its host activity and
 * three relays as PerFragment bindings, and renames an adapter binding. The drawer-state and
 * filter-changed relays come in from the caller, so the fragment shares them with whoever passed
 * them. The measured-state relay is created per module instance.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FilterDrawerDxModule {
    private FilterDrawerFragment fragment;
    /**
     * New for every module, so each drawer's component gets its own relay, not one shared with
     * other components.
     */
    private PublishRelay<DrawerPresenter.DrawerMeasuredState> drawerMeasuredRelay = PublishRelay.create();
    private PublishRelay<DrawerPresenter.DrawerState> drawerStateRelay;
    private PublishRelay<BadgeType> filterChangedRelay;

    public FilterDrawerDxModule(FilterDrawerFragment fragment,
                                PublishRelay<DrawerPresenter.DrawerState> drawerStateRelay,
                                PublishRelay<BadgeType> filterChangedRelay) {
        this.fragment = fragment;
        this.drawerStateRelay = drawerStateRelay;
        this.filterChangedRelay = filterChangedRelay;
    }

    @Provides
    @PerFragment
    FilterDrawerFragment provideView() {
        return this.fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Casts the fragment's activity; a host that is not a Words2UXBaseActivity throws
        // ClassCastException, and a detached fragment yields null.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    @PerFragment
    @Named("drawer_state_relay")
    public PublishRelay<DrawerPresenter.DrawerState> provideDrawerStateRelay() { return drawerStateRelay; };

    @Provides
    @PerFragment
    public PublishRelay<DrawerPresenter.DrawerMeasuredState> provideDrawerMeasuredRelay() {
        return drawerMeasuredRelay;
    }

    @Provides
    @PerFragment
    @Named("filter_changed_relay")
    public PublishRelay<BadgeType> provideFilterChangedRelay() {
        return filterChangedRelay;
    }

    @Provides
    @PerFragment
    @Named("drawer_adapter")
    public RecyclerViewAdapter provideFilterAdapter(RecyclerViewAdapter adapter) { return adapter; }
}
