/*
 * Builds DebugDialogsSection instances for Dagger from eight providers, one for each dialog
 * presenter. The constructor, or the static create method, stores the providers. Each get() call
 * then asks every provider for a presenter and passes the results to the section's package-private
 * constructor, which this class can reach because it is in the same package.
 * newDebugDialogsSection skips the providers and builds a section from presenters the caller
 * already has. Whether two sections share presenter instances depends on how each provider is
 * scoped, not on this class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDialogsSection_Factory implements Factory<DebugDialogsSection> {
  /**
   * The providers are kept in final fields and never replaced. None of them is checked for null
   * here, so a null provider only fails when get() calls it.
   */
  private final Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider;

  private final Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider;

  private final Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider;

  private final Provider<DebugUsernameSearchDialogPresenter>
      usernameSearchDialogPresenterProvider;

  private final Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider;

  private final Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider;

  private final Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider;

  private final Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider;

  public DebugDialogsSection_Factory(
      Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider,
      Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider,
      Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider,
      Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider,
      Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider,
      Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider,
      Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider,
      Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider) {
    this.tosDialogPresenterProvider = tosDialogPresenterProvider;
    this.ratingDialogPresenterProvider = ratingDialogPresenterProvider;
    this.ftueLocaleDialogPresenterProvider = ftueLocaleDialogPresenterProvider;
    this.usernameSearchDialogPresenterProvider = usernameSearchDialogPresenterProvider;
    this.confirmationDialogPresenterProvider = confirmationDialogPresenterProvider;
    this.grandfatherDialogPresenterProvider = grandfatherDialogPresenterProvider;
    this.mysteryBoxDialogPresenterProvider = mysteryBoxDialogPresenterProvider;
    this.eventRewardDialogPresenterProvider = eventRewardDialogPresenterProvider;
  }

  @Override
  public DebugDialogsSection get() {
    return new DebugDialogsSection(
        tosDialogPresenterProvider.get(),
        ratingDialogPresenterProvider.get(),
        ftueLocaleDialogPresenterProvider.get(),
        usernameSearchDialogPresenterProvider.get(),
        confirmationDialogPresenterProvider.get(),
        grandfatherDialogPresenterProvider.get(),
        mysteryBoxDialogPresenterProvider.get(),
        eventRewardDialogPresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor: each call returns a new factory that holds the given
   * providers.
   */
  public static Factory<DebugDialogsSection> create(
      Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider,
      Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider,
      Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider,
      Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider,
      Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider,
      Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider,
      Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider,
      Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider) {
    return new DebugDialogsSection_Factory(
        tosDialogPresenterProvider,
        ratingDialogPresenterProvider,
        ftueLocaleDialogPresenterProvider,
        usernameSearchDialogPresenterProvider,
        confirmationDialogPresenterProvider,
        grandfatherDialogPresenterProvider,
        mysteryBoxDialogPresenterProvider,
        eventRewardDialogPresenterProvider);
  }

  /**
   * Builds a section directly from presenters the caller already holds, with no providers
   * involved. All eight parameter types are distinct, so passing arguments in the wrong order
   * fails to compile.
   */
  public static DebugDialogsSection newDebugDialogsSection(
      DebugTOSDialogPresenter tosDialogPresenter,
      DebugRatingDialogPresenter ratingDialogPresenter,
      DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter,
      DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter,
      DebugConfirmationDialogPresenter confirmationDialogPresenter,
      DebugGrandfatherDialogPresenter grandfatherDialogPresenter,
      DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter,
      DebugEventRewardDialogPresenter eventRewardDialogPresenter) {
    return new DebugDialogsSection(
        tosDialogPresenter,
        ratingDialogPresenter,
        ftueLocaleDialogPresenter,
        usernameSearchDialogPresenter,
        confirmationDialogPresenter,
        grandfatherDialogPresenter,
        mysteryBoxDialogPresenter,
        eventRewardDialogPresenter);
  }
}
