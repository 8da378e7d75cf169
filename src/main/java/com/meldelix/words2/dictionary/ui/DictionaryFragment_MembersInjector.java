/*
 * Fills the mFacebookManager field of a DictionaryFragment that already exists. injectMembers
 * takes a FacebookManager from the provider on each call, while the static injectMFacebookManager
 * sets a given one directly, without any provider.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.dictionary.DictionaryFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DictionaryFragment_MembersInjector implements MembersInjector<DictionaryFragment> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public DictionaryFragment_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  public static MembersInjector<DictionaryFragment> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new DictionaryFragment_MembersInjector(mFacebookManagerProvider);
  }

  @Override
  public void injectMembers(DictionaryFragment instance) {
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  public static void injectMFacebookManager(DictionaryFragment instance, FacebookManager mFacebookManager) {
    // Writes the field directly, and DictionaryFragment is in a different package, so that field
    // has to stay public for this line to compile.
    instance.mFacebookManager = mFacebookManager;
  }
}
