/*
 * Fills the three @Inject fields of W2GameListBuilder (app tracking section, weekly challenge
 * section and comms-channel config) from providers. injectMembers fetches one value from each
 * provider per call and assigns it through the static per-field helpers. Those helpers write the
 * protected fields directly, which works because they share the package. This has to run before a
 * builder's shouldShowCommsChannelAboveYourMoves can reach the config.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.apptracking.ui.AppTrackingSection;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2GameListBuilder_MembersInjector implements MembersInjector<W2GameListBuilder> {
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider;

  public W2GameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider, 
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider, 
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider) {
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    this.commsChannelEOSConfigProvider = commsChannelEOSConfigProvider;
  }

  public static MembersInjector<W2GameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider, 
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider, 
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider) {
      return new W2GameListBuilder_MembersInjector(appTrackingSectionProvider, weeklyChallengeSectionProvider, commsChannelEOSConfigProvider);
  }

  @Override
  public final void injectMembers(W2GameListBuilder instance) {
    // Fields are assigned in this fixed order, and each provider is queried once per injection, so
    // a second injectMembers call can replace the fields with whatever the providers return then.
    injectMAppTrackingSection(instance, appTrackingSectionProvider.get());
    injectMWeeklyChallengeSection(instance, weeklyChallengeSectionProvider.get());
    injectMCommsChannelEOSConfig(instance, commsChannelEOSConfigProvider.get());
  }

  /**
   * Each static helper sets a single field from a value the caller already holds, without going
   * through the providers.
   */
  public static void injectMAppTrackingSection(W2GameListBuilder instance, AppTrackingSection appTrackingSection) {
    instance.appTrackingSection = appTrackingSection;
  }

  public static void injectMWeeklyChallengeSection(W2GameListBuilder instance, WeeklyChallengeSection weeklyChallengeSection) {
    instance.weeklyChallengeSection = weeklyChallengeSection;
  }

  public static void injectMCommsChannelEOSConfig(W2GameListBuilder instance, CommsChannelEOSConfig commsChannelEOSConfig) {
    instance.commsChannelEOSConfig = commsChannelEOSConfig;
  }
}
