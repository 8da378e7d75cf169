/*
 * Provides PrivacySettingsSection instances to Dagger as a Factory holding nine Providers: six for
 * setting presenters and three for the managers the section uses to pick its optional rows. The
 * static create method only wraps the providers in a new factory. Each get call asks every
 * provider for an instance, in the section constructor's parameter order, and builds a new section
 * from the results. Since the managers are read inside that constructor, the set of optional rows
 * is decided at the moment get is called.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.settings.presenter.Privacy.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.ManageBlockListSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.PlaySomeoneNewSettingsPresenter;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * Provider fields are assigned once in the constructor and are read only inside get.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsProvider;

  private final Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsProvider;

  private final Provider<FindFriendsFromContactSettingsPresenter>
      findFriendsFromContactSettingsProvider;

  private final Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsProvider;

  private final Provider<ManageBlockListSettingsPresenter> manageBlockListSettingsProvider;

  private final Provider<MatchOfTheDayVisibleSettingsPresenter>
      matchOfTheDayVisibleSettingsProvider;

  /**
   * The three manager providers feed the section's inclusion checks rather than supplying rows of
   * their own.
   */
  private final Provider<W2ContactsManager> contactsManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;

  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsFromContactSettingsProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListSettingsProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisibleSettingsProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider) {

    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored without complaint and fails with a NullPointerException only when get calls it.
    assert leaderboardVisibleSettingsProvider != null;
    this.leaderboardVisibleSettingsProvider = leaderboardVisibleSettingsProvider;
    assert playSomeoneNewSettingsProvider != null;
    this.playSomeoneNewSettingsProvider = playSomeoneNewSettingsProvider;
    assert findFriendsFromContactSettingsProvider != null;
    this.findFriendsFromContactSettingsProvider = findFriendsFromContactSettingsProvider;
    assert optimizeAppSettingsProvider != null;
    this.optimizeAppSettingsProvider = optimizeAppSettingsProvider;
    assert manageBlockListSettingsProvider != null;
    this.manageBlockListSettingsProvider = manageBlockListSettingsProvider;
    assert matchOfTheDayVisibleSettingsProvider != null;
    this.matchOfTheDayVisibleSettingsProvider = matchOfTheDayVisibleSettingsProvider;
    assert contactsManagerProvider != null;
    this.contactsManagerProvider = contactsManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert matchOfTheDayManagerProvider != null;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
  }

  @Override
  public final PrivacySettingsSection get() {
    // All nine providers are called on every get, so presenters for optional rows are still
    // obtained even when the section will leave them out. The argument order must line up with the
    // constructor's parameter order. Because several arguments share presenter-like types,
    // swapping two arguments of the same type would compile and wire them to the wrong rows.
    return new PrivacySettingsSection(
        leaderboardVisibleSettingsProvider.get(),
        playSomeoneNewSettingsProvider.get(),
        findFriendsFromContactSettingsProvider.get(),
        optimizeAppSettingsProvider.get(),
        manageBlockListSettingsProvider.get(),
        matchOfTheDayVisibleSettingsProvider.get(),
        contactsManagerProvider.get(),
        discoverManagerProvider.get(),
        matchOfTheDayManagerProvider.get());
  }

  /**
   * Works the same as calling the constructor, except that it returns the Factory interface type.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsFromContactSettingsProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListSettingsProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisibleSettingsProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider) {
    return new PrivacySettingsSection_Factory(
        leaderboardVisibleSettingsProvider,
        playSomeoneNewSettingsProvider,
        findFriendsFromContactSettingsProvider,
        optimizeAppSettingsProvider,
        manageBlockListSettingsProvider,
        matchOfTheDayVisibleSettingsProvider,
        contactsManagerProvider,
        discoverManagerProvider,
        matchOfTheDayManagerProvider);
  }
}
