/*
 * Creates W3ReferralsCellPresenter instances, combining a user, taxonomy helper and searching flag
 * given by the caller with a W2ReferralsManager taken from the injected provider. The provider is
 * asked on every create call, not once when the factory is built.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3ReferralsCellPresenterFactory {
    private final Provider<W2ReferralsManager> referralsManagerProvider;

    @Inject
    public W3ReferralsCellPresenterFactory(Provider<W2ReferralsManager> referralsManagerProvider) {
        this.referralsManagerProvider = referralsManagerProvider;
    }

    public final W3ReferralsCellPresenter create(User appUser, W3FeatureCarouselTaxonomyHelper taxonomyHelper, boolean searching) {
        return new W3ReferralsCellPresenter(appUser, referralsManagerProvider.get(), taxonomyHelper, searching);
    }
}
