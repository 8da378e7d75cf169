/*
 * Dagger factory that builds a TwoButtonDialogNavigator from an injected activity provider. Each
 * get asks the provider for the activity and constructs a fresh navigator. create wraps a provider
 * in a new factory, and newTwoButtonDialogNavigator skips the provider when an activity is already
 * at hand.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoButtonDialogNavigator_Factory implements Factory<TwoButtonDialogNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public TwoButtonDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final TwoButtonDialogNavigator get() {
        return provideInstance(activityProvider);
    }

    public static TwoButtonDialogNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
        // The activity is fetched on every call rather than cached, so each navigator is bound to
        // whatever the provider returns at that moment.
        return new TwoButtonDialogNavigator(activityProvider.get());
    }

    public static TwoButtonDialogNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
        return new TwoButtonDialogNavigator_Factory(activityProvider);
    }

    public static TwoButtonDialogNavigator newTwoButtonDialogNavigator(Words2UXBaseActivity activity) {
        return new TwoButtonDialogNavigator(activity);
    }
}
