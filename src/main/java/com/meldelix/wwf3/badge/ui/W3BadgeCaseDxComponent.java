/*
 * Declares the fragment-scoped Dagger subcomponent for the badge case screen, built from the
 * schedulers module and the badge case module. It injects the fragment and exposes the two named
 * relays, so other code can obtain the same per-fragment relay instances the fragment receives.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.Subcomponent;

import javax.inject.Named;

@PerFragment
@Subcomponent(modules = {SchedulersDxModule.class, W3BadgeCaseDxModule.class})
public interface W3BadgeCaseDxComponent {
    void inject(W3BadgeCaseFragment fragment);

    @Named("filter_changed_relay") PublishRelay<BadgeType> provideFilterChangedRelay();
    @Named("drawer_state_relay") PublishRelay<DrawerPresenter.DrawerState> provideDrawerStateRelay();
}
