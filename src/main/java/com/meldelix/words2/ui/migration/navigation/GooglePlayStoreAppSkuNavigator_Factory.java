/*
 * Dagger provider that builds a GooglePlayStoreAppSkuNavigator from the activity its provider
 * supplies, then runs the members injector on it, so field injection follows constructor
 * injection. Each get call asks the activity provider again and returns a new navigator.
 */
package com.meldelix.words2.ui.migration.navigation;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GooglePlayStoreAppSkuNavigator_Factory implements Factory<GooglePlayStoreAppSkuNavigator> {
    private final MembersInjector<GooglePlayStoreAppSkuNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;

    public GooglePlayStoreAppSkuNavigator_Factory(MembersInjector<GooglePlayStoreAppSkuNavigator> membersInjector, Provider<Words2UXBaseActivity> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
    }

    @Override
    public final GooglePlayStoreAppSkuNavigator get() {
        // The navigator is constructed first and passed to injectMembers, which fills the injected
        // members on that same instance and returns it.
        return MembersInjectors.injectMembers(this.membersInjector, new GooglePlayStoreAppSkuNavigator(this.activityProvider.get()));
    }

    public static Factory<GooglePlayStoreAppSkuNavigator> create(MembersInjector<GooglePlayStoreAppSkuNavigator> membersInjector, Provider<Words2UXBaseActivity> provider) {
        return new GooglePlayStoreAppSkuNavigator_Factory(membersInjector, provider);
    }
}
