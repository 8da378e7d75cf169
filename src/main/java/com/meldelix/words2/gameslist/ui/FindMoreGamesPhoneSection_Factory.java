/*
 * Creates FindMoreGamesPhoneSection instances for the dependency graph from six javax.inject
 * Providers, one per constructor argument. The providers are stored at construction and queried
 * only inside get(). Each get() therefore resolves all six dependencies again and constructs a new
 * section; any reuse of those dependencies is decided by the providers, not here. The static
 * create method is an alternative to calling the constructor.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesPhoneSection_Factory implements Factory<FindMoreGamesPhoneSection> {
  /**
   * Providers are held instead of resolved values, so resolution is deferred until get() runs.
   */
  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<FacebookPresenter> facebookPresenterProvider;

  private final Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FindMoreGamesPhoneSection_Factory(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.facebookPresenterProvider = facebookPresenterProvider;
    this.smsInviteEntryPresenterProvider = smsInviteEntryPresenterProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FindMoreGamesPhoneSection get() {
    // Argument order must match the section constructor: friends, smartMatch, facebook, SMS invite
    // presenter, SMS invite manager, facebook manager. All six types differ, so a swapped argument
    // would fail to compile rather than wire the wrong object.
    return new FindMoreGamesPhoneSection(
        friendsPresenterProvider.get(),
        smartMatchPresenterProvider.get(),
        facebookPresenterProvider.get(),
        smsInviteEntryPresenterProvider.get(),
        smsInviteManagerProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Returns the Factory interface type, so callers depend only on get().
   */
  public static Factory<FindMoreGamesPhoneSection> create(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FindMoreGamesPhoneSection_Factory(
        friendsPresenterProvider,
        smartMatchPresenterProvider,
        facebookPresenterProvider,
        smsInviteEntryPresenterProvider,
        smsInviteManagerProvider,
        facebookManagerProvider);
  }
}
