/*
 * Fills the field-injected rnHelper of SoloSeriesNotifsSettingsPresenter. injectMembers asks the
 * provider for an RNHelper on every call and hands it to the static injectMRNHelper, which assigns
 * the field directly.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoloSeriesNotifsSettingsPresenter_MembersInjector implements MembersInjector<SoloSeriesNotifsSettingsPresenter> {
  private final Provider<RNHelper> rnHelperProvider;

  public SoloSeriesNotifsSettingsPresenter_MembersInjector(Provider<RNHelper> rnHelperProvider) {
    this.rnHelperProvider = rnHelperProvider;
  }

  public static MembersInjector<SoloSeriesNotifsSettingsPresenter> create(Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesNotifsSettingsPresenter_MembersInjector(rnHelperProvider);
  }

  @Override
  public final void injectMembers(SoloSeriesNotifsSettingsPresenter instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  public static void injectMRNHelper(SoloSeriesNotifsSettingsPresenter instance, RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }
}
