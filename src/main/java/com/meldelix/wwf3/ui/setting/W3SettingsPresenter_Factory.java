/*
 * Builds W3SettingsPresenter objects for Dagger. The constructor stores a members injector and
 * twelve providers, one for each presenter constructor argument. get() takes a value from every
 * provider, passes them to the presenter constructor in a fixed order, and hands the new object to
 * the members injector before returning it. The static create method wraps the constructor. The
 * factory caches nothing, so whether repeated get() calls share dependencies depends on what each
 * provider returns.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.words2.ui.settings.presenter.EditProfilePresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.ui.setting.sections.AccountSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.ChallengeSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.CustomizationSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.LegalSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.NotificationsSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.PrivacySettingsSection;
import com.meldelix.wwf3.ui.setting.sections.SoundsSettingsSection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SettingsPresenter_Factory implements Factory<W3SettingsPresenter> {
  /**
   * Runs field and method injection on each presenter after it is constructed, so any members
   * W3SettingsPresenter marks for injection are filled in before get() returns the object.
   */
  private final MembersInjector<W3SettingsPresenter>
      membersInjector;

  /**
   * Each provider from here down feeds one constructor argument of W3SettingsPresenter, and the
   * fields are declared in the same order as the arguments passed in get().
   */
  private final Provider<SettingsView> settingsViewProvider;

  private final Provider<NotificationsSettingsSection> notificationsSectionProvider;

  private final Provider<LegalSettingsSection> legalSectionProvider;

  private final Provider<ChallengeSettingsSection> challengeSectionProvider;

  private final Provider<SoundsSettingsSection> soundsSectionProvider;

  private final Provider<PrivacySettingsSection> privacySectionProvider;

  private final Provider<AccountSettingsSection> accountSectionProvider;

  private final Provider<EditProfilePresenter> editProfilePresenterProvider;

  private final Provider<CustomizationSettingsSection> customizationSectionProvider;

  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Stores the members injector and the twelve providers without calling any of them, so no
   * dependency is resolved until get() runs.
   */
  public W3SettingsPresenter_Factory(
      MembersInjector<W3SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsViewProvider,
      Provider<NotificationsSettingsSection> notificationsSectionProvider,
      Provider<LegalSettingsSection> legalSectionProvider,
      Provider<ChallengeSettingsSection> challengeSectionProvider,
      Provider<SoundsSettingsSection> soundsSectionProvider,
      Provider<PrivacySettingsSection> privacySectionProvider,
      Provider<AccountSettingsSection> accountSectionProvider,
      Provider<EditProfilePresenter> editProfilePresenterProvider,
      Provider<CustomizationSettingsSection> customizationSectionProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {  
    // Java assertions only run when the JVM enables them. With assertions off, a null argument is
    // stored without complaint and only fails later, with a NullPointerException, when get()
    // dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsViewProvider != null;
    this.settingsViewProvider = settingsViewProvider;
    assert notificationsSectionProvider != null;
    this.notificationsSectionProvider = notificationsSectionProvider;
    assert legalSectionProvider != null;
    this.legalSectionProvider = legalSectionProvider;
    assert challengeSectionProvider != null;
    this.challengeSectionProvider = challengeSectionProvider;
    assert soundsSectionProvider != null;
    this.soundsSectionProvider = soundsSectionProvider;
    assert privacySectionProvider != null;
    this.privacySectionProvider = privacySectionProvider;
    assert accountSectionProvider != null;
    this.accountSectionProvider = accountSectionProvider;
    assert editProfilePresenterProvider != null;
    this.editProfilePresenterProvider = editProfilePresenterProvider;
    assert customizationSectionProvider != null;
    this.customizationSectionProvider = customizationSectionProvider;
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public W3SettingsPresenter get() {
    // Every call resolves all twelve providers again and constructs a new presenter. injectMembers
    // then applies the members injector to that same instance and returns it, so constructor
    // injection always finishes before member injection starts.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3SettingsPresenter(
            settingsViewProvider.get(),
            notificationsSectionProvider.get(),
            legalSectionProvider.get(),
            challengeSectionProvider.get(),
            soundsSectionProvider.get(),
            privacySectionProvider.get(),
            accountSectionProvider.get(),
            editProfilePresenterProvider.get(),
            customizationSectionProvider.get(),
            taxonomyUseCaseProvider.get(),
            connectivityManagerProvider.get(),
            weeklyChallengeManagerProvider.get()));
  }

  /**
   * Static entry point that passes its thirteen arguments to the constructor unchanged and returns
   * the result typed as the Factory interface.
   */
  public static Factory<W3SettingsPresenter> create(
      MembersInjector<W3SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsViewProvider,
      Provider<NotificationsSettingsSection> notificationsSectionProvider,
      Provider<LegalSettingsSection> legalSectionProvider,
      Provider<ChallengeSettingsSection> challengeSectionProvider,
      Provider<SoundsSettingsSection> soundsSectionProvider,
      Provider<PrivacySettingsSection> privacySectionProvider,
      Provider<AccountSettingsSection> accountSectionProvider,
      Provider<EditProfilePresenter> editProfilePresenterProvider,
      Provider<CustomizationSettingsSection> customizationSectionProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {  
    return new W3SettingsPresenter_Factory(
        membersInjector,
        settingsViewProvider,
        notificationsSectionProvider,
        legalSectionProvider,
        challengeSectionProvider,
        soundsSectionProvider,
        privacySectionProvider,
        accountSectionProvider,
        editProfilePresenterProvider,
        customizationSectionProvider,
        taxonomyUseCaseProvider,
        connectivityManagerProvider,
        weeklyChallengeManagerProvider);
  }
}
