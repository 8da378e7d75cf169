/*
 * Members injector for the tooltip popup: it holds a connectivity manager provider and, on
 * injectMembers, stores one value from it in the popup's package-visible field. The tooltip's
 * constructor registers itself with that manager right after injecting, so the field has to be
 * filled by then or registration fails.
 */
package com.meldelix.wwf3.ui.common.widget;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3UXTooltip_MembersInjector implements MembersInjector<Words3UXTooltip> {
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public Words3UXTooltip_MembersInjector(
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<Words3UXTooltip> create(
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
      return new Words3UXTooltip_MembersInjector(connectivityManagerProvider);
  }

  @Override
  public final void injectMembers(Words3UXTooltip instance) {  
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  /**
   * Static variant with no null check: a null instance fails with a plain NullPointerException on
   * the field write.
   */
  public static void injectMConnectionManager(
      Words3UXTooltip instance, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }
}
