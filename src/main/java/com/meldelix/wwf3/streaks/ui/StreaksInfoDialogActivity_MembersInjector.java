/*
 * Sets StreaksInfoDialogActivity's fragmentManager field from a Dagger Provider. create or the
 * constructor stores the provider, and injectMembers asks it for a value on each call and writes
 * that value through the static injectMFragmentManager.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreaksInfoDialogActivity_MembersInjector implements MembersInjector<StreaksInfoDialogActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public StreaksInfoDialogActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider) {  
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<StreaksInfoDialogActivity> create(Provider<FragmentManager> fragmentManagerProvider) {
    return new StreaksInfoDialogActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(StreaksInfoDialogActivity instance) {  
    // Provider.get runs once per injectMembers call, so an activity injected again may receive a
    // different FragmentManager unless the binding is scoped.
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectMFragmentManager(StreaksInfoDialogActivity instance, FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }
}
