/*
 * Holds one Provider for each injectable field of W2TabletGameListBuilder. On injectMembers it
 * writes those fields, first the three base-class fields through
 * W2GameListBuilder_MembersInjector, then the ten tablet fields through the static setters
 * declared here. The setters assign directly because this class shares the builder's package,
 * which gives it access to the protected section fields and the package-private
 * connectivityManager and discoverManager fields. No provider is read until injectMembers runs.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.apptracking.ui.AppTrackingSection;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.ui.AnnouncementsTabletSection;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.referrals.ui.ReferralsSection;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2TabletGameListBuilder_MembersInjector
        implements MembersInjector<W2TabletGameListBuilder> {
  /**
   * Like the phone injector, the first three providers feed the base-class fields: app tracking,
   * weekly challenge and comms channel config.
   */
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider;

  /**
   * These tablet section providers supply the Tablet subtypes that the builder's fields declare.
   */
  private final Provider<ResultGamesTabletSection> resultGamesTabletSectionProvider;

  private final Provider<YourMoveGamesTabletSection> yourMoveGamesTabletSectionProvider;

  private final Provider<TheirMoveGamesTabletSection> theirMoveGamesTabletSectionProvider;

  private final Provider<GameOverGamesTabletSection> gameOverGamesTabletSectionProvider;

  private final Provider<FindMoreGamesTabletSection> findMoreGamesTabletSectionProvider;

  private final Provider<AnnouncementsTabletSection> announcementsTabletSectionProvider;

  private final Provider<ReferralsSection> referralsSectionProvider;

  private final Provider<DiscoverSection> discoverSectionProvider;

  /**
   * These two providers supply the managers the tablet builder uses to decide whether to include
   * discover cells.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  /**
   * This stores the thirteen providers without calling any of them. Their types are all distinct,
   * so a misordered argument is a compile error.
   */
  public W2TabletGameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider,
      Provider<ResultGamesTabletSection> resultGamesTabletSectionProvider,
      Provider<YourMoveGamesTabletSection> yourMoveGamesTabletSectionProvider,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesTabletSectionProvider,
      Provider<GameOverGamesTabletSection> gameOverGamesTabletSectionProvider,
      Provider<FindMoreGamesTabletSection> findMoreGamesTabletSectionProvider,
      Provider<AnnouncementsTabletSection> announcementsTabletSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    this.commsChannelEOSConfigProvider = commsChannelEOSConfigProvider;
    this.resultGamesTabletSectionProvider = resultGamesTabletSectionProvider;
    this.yourMoveGamesTabletSectionProvider = yourMoveGamesTabletSectionProvider;
    this.theirMoveGamesTabletSectionProvider = theirMoveGamesTabletSectionProvider;
    this.gameOverGamesTabletSectionProvider = gameOverGamesTabletSectionProvider;
    this.findMoreGamesTabletSectionProvider = findMoreGamesTabletSectionProvider;
    this.announcementsTabletSectionProvider = announcementsTabletSectionProvider;
    this.referralsSectionProvider = referralsSectionProvider;
    this.discoverSectionProvider = discoverSectionProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * This static factory is equivalent to the constructor, taking the same arguments in the same
   * order.
   */
  public static MembersInjector<W2TabletGameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider,
      Provider<ResultGamesTabletSection> resultGamesTabletSectionProvider,
      Provider<YourMoveGamesTabletSection> yourMoveGamesTabletSectionProvider,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesTabletSectionProvider,
      Provider<GameOverGamesTabletSection> gameOverGamesTabletSectionProvider,
      Provider<FindMoreGamesTabletSection> findMoreGamesTabletSectionProvider,
      Provider<AnnouncementsTabletSection> announcementsTabletSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new W2TabletGameListBuilder_MembersInjector(
        appTrackingSectionProvider,
        weeklyChallengeSectionProvider,
        commsChannelEOSConfigProvider,
        resultGamesTabletSectionProvider,
        yourMoveGamesTabletSectionProvider,
        theirMoveGamesTabletSectionProvider,
        gameOverGamesTabletSectionProvider,
        findMoreGamesTabletSectionProvider,
        announcementsTabletSectionProvider,
        referralsSectionProvider,
        discoverSectionProvider,
        connectivityManagerProvider,
        discoverManagerProvider);
  }

  /**
   * Each provider's get() is called exactly once per injection. Each assignment writes its own
   * field and none reads another, so reordering them would not change the result.
   */
  @Override
  public final void injectMembers(W2TabletGameListBuilder instance) {
    // The base-class fields are set through the base injector's static methods, because those
    // fields belong to W2GameListBuilder.
    W2GameListBuilder_MembersInjector.injectMAppTrackingSection(
        instance, appTrackingSectionProvider.get());
    W2GameListBuilder_MembersInjector.injectMWeeklyChallengeSection(
        instance, weeklyChallengeSectionProvider.get());
    W2GameListBuilder_MembersInjector.injectMCommsChannelEOSConfig(
        instance, commsChannelEOSConfigProvider.get());
    // The setter names drop the Tablet suffix, but the values they assign are the Tablet section
    // types.
    injectMResultGamesSection(instance, resultGamesTabletSectionProvider.get());
    injectMYourMoveGamesSection(instance, yourMoveGamesTabletSectionProvider.get());
    injectMTheirMovesSection(instance, theirMoveGamesTabletSectionProvider.get());
    injectMGameOverSection(instance, gameOverGamesTabletSectionProvider.get());
    injectMFindMoreGamesSection(instance, findMoreGamesTabletSectionProvider.get());
    injectMAnnouncementsTabletSection(instance, announcementsTabletSectionProvider.get());
    injectMReferralsSection(instance, referralsSectionProvider.get());
    injectMDiscoverSection(instance, discoverSectionProvider.get());
    // The two manager fields are package-private, so only code in this package, such as this
    // class, can assign them this way.
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMDiscoverManager(instance, discoverManagerProvider.get());
  }

  /**
   * Each setter is a bare assignment. A null section would make getSortedCells throw a
   * NullPointerException when it calls getPresenters.
   */
  public static void injectMResultGamesSection(
      W2TabletGameListBuilder instance, ResultGamesTabletSection resultGamesSection) {
    instance.resultGamesSection = resultGamesSection;
  }

  public static void injectMYourMoveGamesSection(
      W2TabletGameListBuilder instance, YourMoveGamesTabletSection yourMoveGamesSection) {
    instance.yourMoveGamesSection = yourMoveGamesSection;
  }

  public static void injectMTheirMovesSection(
      W2TabletGameListBuilder instance, TheirMoveGamesTabletSection theirMoveGamesSection) {
    instance.theirMoveGamesSection = theirMoveGamesSection;
  }

  public static void injectMGameOverSection(
      W2TabletGameListBuilder instance, GameOverGamesTabletSection gameOverGamesSection) {
    instance.gameOverGamesSection = gameOverGamesSection;
  }

  /**
   * The find-more-games cells appear after the weekly challenge cells in the tablet list.
   */
  public static void injectMFindMoreGamesSection(
      W2TabletGameListBuilder instance, FindMoreGamesTabletSection findMoreGamesSection) {
    instance.findMoreGamesSection = findMoreGamesSection;
  }

  /**
   * The announcements cells come right after referrals in the tablet list.
   */
  public static void injectMAnnouncementsTabletSection(
      W2TabletGameListBuilder instance, AnnouncementsTabletSection announcementsSection) {
    instance.announcementsSection = announcementsSection;
  }

  public static void injectMReferralsSection(
      W2TabletGameListBuilder instance, ReferralsSection referralsSection) {
    instance.referralsSection = referralsSection;
  }

  /**
   * The discover section is only consulted when the connectivity and discover-manager checks both
   * pass.
   */
  public static void injectMDiscoverSection(
      W2TabletGameListBuilder instance, DiscoverSection discoverSection) {
    instance.discoverSection = discoverSection;
  }

  public static void injectMConnectivityManager(
      W2TabletGameListBuilder instance, Words2ConnectivityManager connectivityManager) {
    // getSortedCells calls isConnected on this manager, so it must be set before the first build.
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMDiscoverManager(
      W2TabletGameListBuilder instance, DiscoverManager discoverManager) {
    // getSortedCells reads isNetworkError from this manager, together with the connectivity check,
    // to decide whether to include discover cells.
    instance.discoverManager = discoverManager;
  }
}
