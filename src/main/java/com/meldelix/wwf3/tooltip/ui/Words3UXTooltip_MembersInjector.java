/*
 * Dagger-style members injector that fills the tooltip's @Inject connectivityManager field.
 * injectMembers reads the provider once per call and passes the value to the static
 * injectMConnectionManager, which can also be called directly with a ready instance.
 */
package com.meldelix.wwf3.tooltip.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3UXTooltip_MembersInjector implements MembersInjector<Words3UXTooltip> {
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public Words3UXTooltip_MembersInjector(Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<Words3UXTooltip> create(Provider<Words2ConnectivityManager> connectivityManagerProvider) {
      return new Words3UXTooltip_MembersInjector(connectivityManagerProvider);
  }

  @Override
  public final void injectMembers(Words3UXTooltip instance) {
    injectMConnectionManager(instance, connectivityManagerProvider.get());
  }

  public static void injectMConnectionManager(Words3UXTooltip instance, Words2ConnectivityManager connectivityManager) {
    // Writes the package-private field directly, which works because this class is in the same
    // package as the tooltip.
    instance.connectivityManager = connectivityManager;
  }
}
