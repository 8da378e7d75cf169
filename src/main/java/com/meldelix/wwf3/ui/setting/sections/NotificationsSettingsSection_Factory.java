/*
 * Provides NotificationsSettingsSection instances to Dagger as a Factory that holds one Provider
 * per constructor argument. The static create method only wraps the five providers in a new
 * factory. Each get call asks every provider for an instance and passes the results straight to
 * the section constructor. Whether those presenters are shared or fresh depends on how each
 * provider is bound. Because the section reads the word-of-the-day flag in its constructor, every
 * get call picks up that flag's current value.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsSection_Factory implements Factory<NotificationsSettingsSection> {
  /**
   * Each provider is stored unchanged and is queried only inside get, never at construction time.
   */
  private final Provider<YourMoveSettingsPresenter> yourMoveSettingsProvider;

  private final Provider<ChatSettingsPresenter> chatSettingsProvider;

  private final Provider<WOTDSettingsPresenter> wotdSettingsProvider;

  private final Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsProvider;

  private final Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsProvider;

  public NotificationsSettingsSection_Factory(
      Provider<YourMoveSettingsPresenter> yourMoveSettingsProvider,
      Provider<ChatSettingsPresenter> chatSettingsProvider,
      Provider<WOTDSettingsPresenter> wotdSettingsProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsProvider) {

    // These null checks run only when Java assertions are enabled. With assertions off, a null
    // provider is stored as is and throws a NullPointerException only when get dereferences it.
    assert yourMoveSettingsProvider != null;
    this.yourMoveSettingsProvider = yourMoveSettingsProvider;
    assert chatSettingsProvider != null;
    this.chatSettingsProvider = chatSettingsProvider;
    assert wotdSettingsProvider != null;
    this.wotdSettingsProvider = wotdSettingsProvider;
    assert leaderboardAndMoreSettingsProvider != null;
    this.leaderboardAndMoreSettingsProvider = leaderboardAndMoreSettingsProvider;
    assert fastPlayRemindersSettingsProvider != null;
    this.fastPlayRemindersSettingsProvider = fastPlayRemindersSettingsProvider;
  }

  @Override
  public final NotificationsSettingsSection get() {
    // The argument order here must match the section constructor exactly. All five presenters are
    // obtained on every call, including word of the day, even when the section will leave that row
    // out.
    return new NotificationsSettingsSection(
        yourMoveSettingsProvider.get(),
        chatSettingsProvider.get(),
        wotdSettingsProvider.get(),
        leaderboardAndMoreSettingsProvider.get(),
        fastPlayRemindersSettingsProvider.get());
  }

  /**
   * Works the same as calling the constructor, except that it returns the Factory interface type
   * rather than the concrete class.
   */
  public static Factory<NotificationsSettingsSection> create(
      Provider<YourMoveSettingsPresenter> yourMoveSettingsProvider,
      Provider<ChatSettingsPresenter> chatSettingsProvider,
      Provider<WOTDSettingsPresenter> wotdSettingsProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsProvider) {
    return new NotificationsSettingsSection_Factory(
        yourMoveSettingsProvider,
        chatSettingsProvider,
        wotdSettingsProvider,
        leaderboardAndMoreSettingsProvider,
        fastPlayRemindersSettingsProvider);
  }
}
