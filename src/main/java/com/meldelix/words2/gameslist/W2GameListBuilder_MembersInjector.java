/*
 * Fills the three @Inject fields of a W2GameListBuilder, or any subclass, after it has been
 * constructed. injectMembers sets all three at once, and each static inject method sets one field.
 * The builder's constructor leaves these fields unset, so code that reads commsChannelConfig, such
 * as shouldShowCommsChannelAboveYourMoves, depends on injection having run first.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.eosconfigs.CommsChannelEOSConfig;
import com.meldelix.words2.apptracking.ui.AppTrackingSection;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2GameListBuilder_MembersInjector implements MembersInjector<W2GameListBuilder> {
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<CommsChannelEOSConfig> commsChannelConfigProvider;

  public W2GameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<CommsChannelEOSConfig> commsChannelConfigProvider) {
    assert appTrackingSectionProvider != null;
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    assert weeklyChallengeSectionProvider != null;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    assert commsChannelConfigProvider != null;
    this.commsChannelConfigProvider = commsChannelConfigProvider;
  }

  public static MembersInjector<W2GameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<CommsChannelEOSConfig> commsChannelConfigProvider) {
    return new W2GameListBuilder_MembersInjector(appTrackingSectionProvider, weeklyChallengeSectionProvider, commsChannelConfigProvider);
  }

  @Override
  public void injectMembers(W2GameListBuilder instance) {
    // A null builder fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call. Direct assignment works because the fields are
    // protected, which gives this same-package class access.
    instance.appTrackingSection = appTrackingSectionProvider.get();
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
    instance.commsChannelConfig = commsChannelConfigProvider.get();
  }

  /**
   * Sets one field without building an injector instance. It asks the given provider for a value
   * each time it is called.
   */
  public static void injectMAppTrackingSection(W2GameListBuilder instance,
      Provider<AppTrackingSection> appTrackingSectionProvider) {
    instance.appTrackingSection = appTrackingSectionProvider.get();
  }

  public static void injectMWeeklyChallengeSection(W2GameListBuilder instance,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider) {
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
  }

  public static void injectMCommsChannelEOSConfig(W2GameListBuilder instance,
      Provider<CommsChannelEOSConfig> commsChannelConfigProvider) {
    instance.commsChannelConfig = commsChannelConfigProvider.get();
  }
}
