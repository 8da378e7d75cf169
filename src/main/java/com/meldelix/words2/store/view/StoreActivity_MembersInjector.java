/*
 * Injects StoreActivity's application field from a single provider. injectMembers rejects a null
 * activity before assigning, and the static injectMApplication assigns without that check. create
 * is a factory equal to the constructor.
 */
package com.meldelix.words2.store.view;

import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<Words2Application> applicationProvider;

  public StoreActivity_MembersInjector(Provider<Words2Application> applicationProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is kept and fails
    // at the first injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<StoreActivity> create(Provider<Words2Application> applicationProvider) {  
      return new StoreActivity_MembersInjector(applicationProvider);
  }

  @Override
  public final void injectMembers(StoreActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so its scoping decides whether activities share
    // one application reference.
    instance.application = applicationProvider.get();
  }

  public static void injectMApplication(StoreActivity instance, Provider<Words2Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }
}
