/*
 * Supplies the badge case screen's bindings from one fragment instance. It provides the fragment,
 * its activity, an offline-dialog flag read from resources, three relays and fixed layout values.
 * Each relay is created once per module instance, so all injections through one module share the
 * same relay objects.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3BadgeCaseDxModule {
    private final W3BadgeCaseFragment fragment;
    /**
     * The relays are created eagerly with the module and live as long as it does.
     */
    private PublishRelay<BadgeType> filterChangedRelay = PublishRelay.create();
    private PublishRelay<DrawerPresenter.DrawerMeasuredState> drawerMeasuredRelay = PublishRelay.create();
    private PublishRelay<DrawerPresenter.DrawerState> drawerStateRelay = PublishRelay.create();

    public W3BadgeCaseDxModule(W3BadgeCaseFragment w3BadgeCaseFragment) {
        this.fragment = w3BadgeCaseFragment;
    }

    @Provides @PerFragment
    public W3BadgeCaseFragment provideBadgeCaseView() {
        return fragment;
    }

    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host activity is not a Words2UXBaseActivity.
        // getActivity returns null while the fragment is detached, which the calling factory then
        // rejects.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Named("show_offline_dialog")
    @Provides
    public boolean providesShowOfflineDialog() {
        // This binding is unscoped, so the resource is read again on every injection, and the
        // fragment must be attached for getActivity to work.
        return fragment.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }

    @Provides @Named("drawer_state_relay")
    @PerFragment
    public PublishRelay<DrawerPresenter.DrawerState> provideDrawerStateRelay() {
        return drawerStateRelay;
    }

    @Provides
    @PerFragment
    public PublishRelay<DrawerPresenter.DrawerMeasuredState> provideDrawerMeasuredRelay() {
        return drawerMeasuredRelay;
    }

    @Provides @Named("filter_changed_relay")
    @PerFragment
    public PublishRelay<BadgeType> provideFilterChangedRelay() {
        return filterChangedRelay;
    }

    @Provides @Named("badge_span_size")
    public int provideBadgeSpanSize() {
        return 1;
    }

    @Provides @Named("span_size")
    public int provideSpanSize() {
        return 3;
    }

    @Provides @Named("should_show_badge_type")
    public boolean shouldShowBadgeType() {
        return true;
    }
}
