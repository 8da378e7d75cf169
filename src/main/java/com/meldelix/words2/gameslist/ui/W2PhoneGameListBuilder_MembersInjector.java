/*
 * Holds one Provider for each injectable field of W2PhoneGameListBuilder, including the three
 * fields on the W2GameListBuilder base class. On injectMembers it takes a value from each Provider
 * and writes it into the instance. The base-class fields are written through the
 * W2GameListBuilder_MembersInjector static methods, and the subclass fields through the static
 * setters declared here. The constructor and create take the providers in the same fixed
 * positional order. Each setter is a plain field assignment, so the builder's sections are ready
 * only after injectMembers has run on that instance.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.apptracking.ui.AppTrackingSection;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.ui.AnnouncementsPhoneSection;
import com.meldelix.words2.commschannel.ui.CommsChannelPresenter;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.eventchallenge.ui.EventSection;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDaySection;
import com.meldelix.words2.referrals.ui.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.celldata.SettingsPresenter;
import com.meldelix.words2.tutorial.ui.TipsAndTricksSection;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;
import com.meldelix.words2.xpromo.ui.XPromoSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2PhoneGameListBuilder_MembersInjector
        implements MembersInjector<W2PhoneGameListBuilder> {
  /**
   * The first three providers feed fields of the W2GameListBuilder base class: app tracking,
   * weekly challenge and comms channel config.
   */
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider;

  private final Provider<ResultGamesSection> resultGamesSectionProvider;

  private final Provider<YourMoveGamesSection> yourMoveGamesSectionProvider;

  private final Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider;

  private final Provider<GameOverGamesSection> gameOverGamesSectionProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  private final Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider;

  private final Provider<AnnouncementsPhoneSection> announcementsSectionProvider;

  private final Provider<TipsAndTricksSection> tipsAndTricksSectionProvider;

  private final Provider<DiscoverSection> discoverSectionProvider;

  private final Provider<CommsChannelPresenter> commsChannelPresenterProvider;

  private final Provider<ReferralsSection> referralsSectionProvider;

  private final Provider<XPromoSection> xPromoSectionProvider;

  private final Provider<MatchOfTheDaySection> matchOfTheDaySectionProvider;

  private final Provider<EventSection> eventSectionProvider;

  /**
   * This only stores references and calls no get(), so no section is created until injectMembers
   * runs. Every parameter has a distinct Provider type, so arguments passed in the wrong order
   * fail to compile rather than wiring the wrong section.
   */
  public W2PhoneGameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider,
      Provider<ResultGamesSection> resultGamesSectionProvider,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesSection> gameOverGamesSectionProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsPhoneSection> announcementsSectionProvider,
      Provider<TipsAndTricksSection> tipsAndTricksSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<ReferralsSection> referralsSectionProvider,
      Provider<XPromoSection> xPromoSectionProvider,
      Provider<MatchOfTheDaySection> matchOfTheDaySectionProvider,
      Provider<EventSection> eventSectionProvider) {
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    this.commsChannelEOSConfigProvider = commsChannelEOSConfigProvider;
    this.resultGamesSectionProvider = resultGamesSectionProvider;
    this.yourMoveGamesSectionProvider = yourMoveGamesSectionProvider;
    this.theirMoveGamesSectionProvider = theirMoveGamesSectionProvider;
    this.gameOverGamesSectionProvider = gameOverGamesSectionProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
    this.findMoreGamesSectionProvider = findMoreGamesSectionProvider;
    this.announcementsSectionProvider = announcementsSectionProvider;
    this.tipsAndTricksSectionProvider = tipsAndTricksSectionProvider;
    this.discoverSectionProvider = discoverSectionProvider;
    this.commsChannelPresenterProvider = commsChannelPresenterProvider;
    this.referralsSectionProvider = referralsSectionProvider;
    this.xPromoSectionProvider = xPromoSectionProvider;
    this.matchOfTheDaySectionProvider = matchOfTheDaySectionProvider;
    this.eventSectionProvider = eventSectionProvider;
  }

  /**
   * This static factory does the same as the constructor, taking the providers in the identical
   * order.
   */
  public static MembersInjector<W2PhoneGameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<CommsChannelEOSConfig> commsChannelEOSConfigProvider,
      Provider<ResultGamesSection> resultGamesSectionProvider,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesSection> gameOverGamesSectionProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsPhoneSection> announcementsSectionProvider,
      Provider<TipsAndTricksSection> tipsAndTricksSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<ReferralsSection> referralsSectionProvider,
      Provider<XPromoSection> xPromoSectionProvider,
      Provider<MatchOfTheDaySection> matchOfTheDaySectionProvider,
      Provider<EventSection> eventSectionProvider) {
    return new W2PhoneGameListBuilder_MembersInjector(
        appTrackingSectionProvider,
        weeklyChallengeSectionProvider,
        commsChannelEOSConfigProvider,
        resultGamesSectionProvider,
        yourMoveGamesSectionProvider,
        theirMoveGamesSectionProvider,
        gameOverGamesSectionProvider,
        settingsPresenterProvider,
        findMoreGamesSectionProvider,
        announcementsSectionProvider,
        tipsAndTricksSectionProvider,
        discoverSectionProvider,
        commsChannelPresenterProvider,
        referralsSectionProvider,
        xPromoSectionProvider,
        matchOfTheDaySectionProvider,
        eventSectionProvider);
  }

  /**
   * Each call invokes get() once on every provider. Whether a second injection reuses the same
   * section objects therefore depends on how each provider is scoped. Each assignment writes a
   * separate field and none reads another, so their order has no effect on the result.
   */
  @Override
  public final void injectMembers(W2PhoneGameListBuilder instance) {
    // The base-class fields are written first, through the static setters of the base class's
    // injector, because those fields are declared on W2GameListBuilder.
    W2GameListBuilder_MembersInjector.injectMAppTrackingSection(
        instance, appTrackingSectionProvider.get());
    W2GameListBuilder_MembersInjector.injectMWeeklyChallengeSection(
        instance, weeklyChallengeSectionProvider.get());
    W2GameListBuilder_MembersInjector.injectMCommsChannelEOSConfig(
        instance, commsChannelEOSConfigProvider.get());
    // From here on, subclass fields are written through this class's own static setters. This
    // class is in the same package as the builder, which lets it assign the protected fields
    // directly.
    injectMResultGamesSection(instance, resultGamesSectionProvider.get());
    injectMYourMoveGamesSection(instance, yourMoveGamesSectionProvider.get());
    // The method name says TheirMovesSection, but it writes the theirMoveGamesSection field.
    injectMTheirMovesSection(instance, theirMoveGamesSectionProvider.get());
    injectMGameOverSection(instance, gameOverGamesSectionProvider.get());
    injectMSettingsPresenter(instance, settingsPresenterProvider.get());
    // The method name ends in PhoneSection, but the field it writes is findMoreGamesSection.
    injectMFindMoreGamesPhoneSection(instance, findMoreGamesSectionProvider.get());
    injectMAnnouncementsPhoneSection(instance, announcementsSectionProvider.get());
    injectMTipsAndTricksSection(instance, tipsAndTricksSectionProvider.get());
    injectMDiscoverSection(instance, discoverSectionProvider.get());
    injectMCommsChannelPresenter(instance, commsChannelPresenterProvider.get());
    injectMReferralsSection(instance, referralsSectionProvider.get());
    injectMXPromoSection(instance, xPromoSectionProvider.get());
    injectMMatchOfTheDaySection(instance, matchOfTheDaySectionProvider.get());
    injectMEventSection(instance, eventSectionProvider.get());
  }

  /**
   * Each static setter is a direct assignment with no null check. A null here leaves the field
   * null, and getSortedCells would then throw a NullPointerException when it calls getPresenters
   * on it.
   */
  public static void injectMResultGamesSection(
      W2PhoneGameListBuilder instance, ResultGamesSection resultGamesSection) {
    instance.resultGamesSection = resultGamesSection;
  }

  public static void injectMYourMoveGamesSection(
      W2PhoneGameListBuilder instance, YourMoveGamesSection yourMoveGamesSection) {
    instance.yourMoveGamesSection = yourMoveGamesSection;
  }

  public static void injectMTheirMovesSection(
      W2PhoneGameListBuilder instance, TheirMoveGamesSection theirMoveGamesSection) {
    instance.theirMoveGamesSection = theirMoveGamesSection;
  }

  public static void injectMGameOverSection(
      W2PhoneGameListBuilder instance, GameOverGamesSection gameOverGamesSection) {
    instance.gameOverGamesSection = gameOverGamesSection;
  }

  /**
   * Unlike the sections, the settings presenter is added to the cell list as-is. A null here would
   * end up as a null element at the end of the list instead of throwing.
   */
  public static void injectMSettingsPresenter(
      W2PhoneGameListBuilder instance, SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }

  public static void injectMFindMoreGamesPhoneSection(
      W2PhoneGameListBuilder instance, FindMoreGamesPhoneSection findMoreGamesSection) {
    instance.findMoreGamesSection = findMoreGamesSection;
  }

  public static void injectMAnnouncementsPhoneSection(
      W2PhoneGameListBuilder instance, AnnouncementsPhoneSection announcementsSection) {
    instance.announcementsSection = announcementsSection;
  }

  public static void injectMTipsAndTricksSection(
      W2PhoneGameListBuilder instance, TipsAndTricksSection tipsAndTricksSection) {
    instance.tipsAndTricksSection = tipsAndTricksSection;
  }

  public static void injectMDiscoverSection(
      W2PhoneGameListBuilder instance, DiscoverSection discoverSection) {
    instance.discoverSection = discoverSection;
  }

  public static void injectMCommsChannelPresenter(
      W2PhoneGameListBuilder instance, CommsChannelPresenter commsChannelPresenter) {
    // This presenter is the one getSortedCells refreshes with updateData and places above the
    // your-move cells.
    instance.commsChannelPresenter = commsChannelPresenter;
  }

  public static void injectMReferralsSection(
      W2PhoneGameListBuilder instance, ReferralsSection referralsSection) {
    instance.referralsSection = referralsSection;
  }

  public static void injectMXPromoSection(
      W2PhoneGameListBuilder instance, XPromoSection xPromoSection) {
    // The xpromo section passed here decides, through isEnabled, showShowInYourMove and
    // shouldShowAboveYourMoves, where xpromo cells are placed.
    instance.xPromoSection = xPromoSection;
  }

  public static void injectMMatchOfTheDaySection(
      W2PhoneGameListBuilder instance, MatchOfTheDaySection matchOfTheDaySection) {
    // getSortedCells also changes this section's header state on every build through
    // setShowHeader.
    instance.matchOfTheDaySection = matchOfTheDaySection;
  }

  public static void injectMEventSection(
      W2PhoneGameListBuilder instance, EventSection eventSection) {
    // The event section's isAboveYourMoves result decides which of the two holding lists its cells
    // join.
    instance.eventSection = eventSection;
  }
}
