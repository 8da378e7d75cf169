/*
 * Creates W3ReferralsSection instances for dependency injection. Each get() draws a referrals
 * manager and a widget presenter from the providers and calls the constructor, with no
 * members-injection step.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsSection_Factory implements Factory<W3ReferralsSection> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider;

  public W3ReferralsSection_Factory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider) {  
    // These asserts run only with Java assertions enabled. Otherwise a null provider is stored and
    // fails in get().
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert referralsWidgetPresenterProvider != null;
    this.referralsWidgetPresenterProvider = referralsWidgetPresenterProvider;
  }

  @Override
  public final W3ReferralsSection get() {  
    // The returned section has no screen name until setFromScreen is called on it.
    return new W3ReferralsSection(referralsManagerProvider.get(), referralsWidgetPresenterProvider.get());
  }

  public static Factory<W3ReferralsSection> create(Provider<W2ReferralsManager> referralsManagerProvider, Provider<W3ReferralsWidgetPresenter> referralsWidgetPresenterProvider) {    return new W3ReferralsSection_Factory(referralsManagerProvider, referralsWidgetPresenterProvider);
  }
}
