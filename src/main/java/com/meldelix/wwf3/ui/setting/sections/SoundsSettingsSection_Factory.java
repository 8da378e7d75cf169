/*
 * Provides SoundsSettingsSection instances to Dagger as a Factory that holds one Provider for each
 * of the three presenters. The static create method just wraps the providers. Each get call asks
 * every provider for an instance and passes them, in constructor order, to a new section. Whether
 * those presenters are shared or fresh depends on how each provider is bound.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.settings.presenter.Sounds.GameSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.VibrationSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundsSettingsSection_Factory implements Factory<SoundsSettingsSection> {
  private final Provider<NotificationSoundsSettingsPresenter> notificationSoundsSettingsProvider;

  private final Provider<GameSoundsSettingsPresenter> gameSoundsSettingsProvider;

  private final Provider<VibrationSettingsPresenter> vibrationSettingsProvider;

  public SoundsSettingsSection_Factory(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsSettingsProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsSettingsProvider,
      Provider<VibrationSettingsPresenter> vibrationSettingsProvider) {

    // These null checks run only when Java assertions are enabled. With assertions off, a null
    // provider surfaces later as a NullPointerException inside get.
    assert notificationSoundsSettingsProvider != null;
    this.notificationSoundsSettingsProvider = notificationSoundsSettingsProvider;
    assert gameSoundsSettingsProvider != null;
    this.gameSoundsSettingsProvider = gameSoundsSettingsProvider;
    assert vibrationSettingsProvider != null;
    this.vibrationSettingsProvider = vibrationSettingsProvider;
  }

  @Override
  public final SoundsSettingsSection get() {
    // All three presenter types are different, so a wrong argument order here would be caught at
    // compile time.
    return new SoundsSettingsSection(
        notificationSoundsSettingsProvider.get(),
        gameSoundsSettingsProvider.get(),
        vibrationSettingsProvider.get());
  }

  /**
   * Works the same as calling the constructor, except that it returns the Factory interface type.
   */
  public static Factory<SoundsSettingsSection> create(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsSettingsProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsSettingsProvider,
      Provider<VibrationSettingsPresenter> vibrationSettingsProvider) {
    return new SoundsSettingsSection_Factory(
        notificationSoundsSettingsProvider, gameSoundsSettingsProvider, vibrationSettingsProvider);
  }
}
