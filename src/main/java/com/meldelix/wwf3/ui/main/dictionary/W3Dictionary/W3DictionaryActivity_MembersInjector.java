/*
 * Fills W3DictionaryActivity's mApplication field from a Provider of Words2Application. create
 * builds the injector, and injectMembers does the assignment, taking a new value from the provider
 * on every call.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryActivity_MembersInjector implements MembersInjector<W3DictionaryActivity> {
  private final Provider<Words2Application> mApplicationProvider;

  public W3DictionaryActivity_MembersInjector(Provider<Words2Application> mApplicationProvider) {  
    // The assert only runs when assertions are enabled.
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<W3DictionaryActivity> create(Provider<Words2Application> mApplicationProvider) {
    return new W3DictionaryActivity_MembersInjector(mApplicationProvider);
  }

  @Override
  public final void injectMembers(W3DictionaryActivity instance) {  
    // A null activity fails here with an explicit NullPointerException message rather than inside
    // the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Static variant that assigns the same field without the null check.
   */
  public static void injectMApplication(W3DictionaryActivity instance, Provider<Words2Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
