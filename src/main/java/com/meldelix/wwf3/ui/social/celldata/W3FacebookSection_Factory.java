/*
 * Creates W3FacebookSection instances for dependency injection, drawing a Facebook manager and an
 * auth presenter from the providers on each get(). It holds no members injector, so the
 * constructor is the only way dependencies arrive.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FacebookSection_Factory implements Factory<W3FacebookSection> {
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  public W3FacebookSection_Factory(Provider<FacebookManager> facebookManagerProvider, Provider<FacebookAuthPresenter> facebookAuthPresenterProvider) {  
    // These asserts run only with Java assertions enabled. A null provider otherwise fails in
    // get().
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert facebookAuthPresenterProvider != null;
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
  }

  @Override
  public final W3FacebookSection get() {  
    // Each call makes a new section. Its screen name is null until its setter is called.
    return new W3FacebookSection(facebookManagerProvider.get(), facebookAuthPresenterProvider.get());
  }

  public static Factory<W3FacebookSection> create(Provider<FacebookManager> facebookManagerProvider, Provider<FacebookAuthPresenter> facebookAuthPresenterProvider) {    return new W3FacebookSection_Factory(facebookManagerProvider, facebookAuthPresenterProvider);
  }
}
