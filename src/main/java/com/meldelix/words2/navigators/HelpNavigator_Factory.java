/*
 * Builds a HelpNavigator on each get() call by pulling the activity and the HelpshiftManager from
 * their providers, passing them to the constructor, then running the members injector on the new
 * instance before returning it. The static create method wires the providers in once, and each
 * later get() yields a fresh navigator rather than a shared one.
 */
package com.meldelix.words2.navigators;


import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpNavigator_Factory implements Factory<HelpNavigator> {
  private final MembersInjector<HelpNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider;

  private final Provider<HelpshiftManager> helpshiftManagerProvider;

  public HelpNavigator_Factory(
      MembersInjector<HelpNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider) {
    // These null checks run only when Java assertions are enabled; with assertions off, a null
    // argument is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert wordsSkuProvider != null;
    this.wordsSkuProvider = wordsSkuProvider;
    assert helpshiftManagerProvider != null;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
  }

  @Override
  public HelpNavigator get() {
    // Both constructor arguments are resolved first, so the members injector only ever sees a
    // fully constructed navigator.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpNavigator(
            activityProvider.get(),
            helpshiftManagerProvider.get()));
  }

  public static Factory<HelpNavigator> create(
      MembersInjector<HelpNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider) {
    return new HelpNavigator_Factory(
        membersInjector, activityProvider, wordsSkuProvider, helpshiftManagerProvider);
  }
}
