/*
 * Produces PrivacySettingsSection objects for the dagger injection framework. It keeps one
 * provider per constructor argument of the section, six for presenters and three for managers, and
 * every get call asks each provider for a value and passes the nine results to the section
 * constructor in its declared order. The static create method wraps the constructor and returns
 * the result typed as a Factory.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.settings.presenter.Privacy.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.ManageBlockListSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.PlaySomeoneNewSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * One field per section constructor parameter, kept final so the factory's dependencies cannot
   * change after construction.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider;
  private final Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider;
  private final Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider;
  private final Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider;
  private final Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider;
  private final Provider<MatchOfTheDayVisibleSettingsPresenter>
      matchOfTheDayVisiblePresenterProvider;
  private final Provider<W2ContactsManager> contactsManagerProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  /**
   * The parameter order matches the section constructor; since all nine provider types differ,
   * passing them in the wrong order is a compile error rather than a silent swap.
   */
  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider) {
    // Each check is a Java assert, active only with assertions enabled; without them a null
    // provider is stored and the failure appears as a NullPointerException on the first get call.
    assert leaderboardVisiblePresenterProvider != null;
    this.leaderboardVisiblePresenterProvider = leaderboardVisiblePresenterProvider;
    assert playSomeoneNewPresenterProvider != null;
    this.playSomeoneNewPresenterProvider = playSomeoneNewPresenterProvider;
    assert findFriendsPresenterProvider != null;
    this.findFriendsPresenterProvider = findFriendsPresenterProvider;
    assert optimizeAppPresenterProvider != null;
    this.optimizeAppPresenterProvider = optimizeAppPresenterProvider;
    assert manageBlockListPresenterProvider != null;
    this.manageBlockListPresenterProvider = manageBlockListPresenterProvider;
    assert matchOfTheDayVisiblePresenterProvider != null;
    this.matchOfTheDayVisiblePresenterProvider = matchOfTheDayVisiblePresenterProvider;
    assert contactsManagerProvider != null;
    this.contactsManagerProvider = contactsManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert matchOfTheDayManagerProvider != null;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
  }

  /**
   * The play someone new, find friends and match of the day visibility presenters are requested
   * even when the section will not list them, since the section decides inclusion only after it
   * receives them.
   */
  @Override
  public final PrivacySettingsSection get() {
    // All nine providers are called on every get, including the managers, so each new section
    // re-runs its feature checks against whatever the manager providers return.
    return new PrivacySettingsSection(
        leaderboardVisiblePresenterProvider.get(),
        playSomeoneNewPresenterProvider.get(),
        findFriendsPresenterProvider.get(),
        optimizeAppPresenterProvider.get(),
        manageBlockListPresenterProvider.get(),
        matchOfTheDayVisiblePresenterProvider.get(),
        contactsManagerProvider.get(),
        discoverManagerProvider.get(),
        matchOfTheDayManagerProvider.get());
  }

  /**
   * Static entry point that passes the same nine providers, unchanged and in the same order, to
   * the constructor and exposes the result through the Factory interface, so callers need not
   * refer to the concrete factory type.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider) {
    return new PrivacySettingsSection_Factory(
        leaderboardVisiblePresenterProvider,
        playSomeoneNewPresenterProvider,
        findFriendsPresenterProvider,
        optimizeAppPresenterProvider,
        manageBlockListPresenterProvider,
        matchOfTheDayVisiblePresenterProvider,
        contactsManagerProvider,
        discoverManagerProvider,
        matchOfTheDayManagerProvider);
  }
}
