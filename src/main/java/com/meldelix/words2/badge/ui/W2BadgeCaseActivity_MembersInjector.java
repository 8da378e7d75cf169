/*
 * Puts the FragmentManager into W2BadgeCaseActivity's package-visible field. injectMembers takes a
 * fresh value from the provider on each call. The static injectMFragmentManager lets a caller that
 * already holds a FragmentManager assign it directly, with no provider involved.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.FragmentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class W2BadgeCaseActivity_MembersInjector implements MembersInjector<W2BadgeCaseActivity> {
  private final Provider<FragmentManager> mFragmentManagerProvider;

  public W2BadgeCaseActivity_MembersInjector(Provider<FragmentManager> mFragmentManagerProvider) {
    this.mFragmentManagerProvider = mFragmentManagerProvider;
  }

  public static MembersInjector<W2BadgeCaseActivity> create(Provider<FragmentManager> mFragmentManagerProvider) {
    return new W2BadgeCaseActivity_MembersInjector(mFragmentManagerProvider);
  }

  @Override
  public void injectMembers(W2BadgeCaseActivity instance) {
    // Runs when W2ComponentProvider injects the activity during onCreate.
    injectMFragmentManager(instance, mFragmentManagerProvider.get());
  }

  public static void injectMFragmentManager(W2BadgeCaseActivity instance, FragmentManager mFragmentManager) {
    instance.mFragmentManager = mFragmentManager;
  }
}
