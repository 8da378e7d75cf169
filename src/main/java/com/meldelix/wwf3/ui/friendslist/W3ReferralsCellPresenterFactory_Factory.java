/*
 * Supplies W3ReferralsCellPresenterFactory to the Dagger graph. Each get() builds a new factory
 * and passes it the provider itself rather than a resolved manager, so the manager is looked up
 * only when a cell presenter is created.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsCellPresenterFactory_Factory implements Factory<W3ReferralsCellPresenterFactory> {
    private final Provider<W2ReferralsManager> referralsManagerProvider;

    public W3ReferralsCellPresenterFactory_Factory(Provider<W2ReferralsManager> referralsManagerProvider) {  
        assert referralsManagerProvider != null;
        this.referralsManagerProvider = referralsManagerProvider;
    }

    @Override  
    public final W3ReferralsCellPresenterFactory get() {  
        return new W3ReferralsCellPresenterFactory(referralsManagerProvider);  
    }

    public static Factory<W3ReferralsCellPresenterFactory> create(Provider<W2ReferralsManager> referralsManagerProvider) {  
        return new W3ReferralsCellPresenterFactory_Factory(referralsManagerProvider);  
    }
}
