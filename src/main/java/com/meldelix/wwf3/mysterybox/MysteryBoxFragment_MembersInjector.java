/*
 * Fills a mystery-box fragment's injected fields from dependency-injection providers.
 * injectMembers first fills the presenter, lifecycle relay and exception logger fields the
 * fragment inherits, using the MVP fragment injector's static helpers. It then sets the fragment's
 * own exception logger and confirmation-dialog navigator. The two static inject methods each set
 * one of those own fields.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MysteryBoxFragment_MembersInjector implements MembersInjector<MysteryBoxFragment> {
  /**
   * The providers are stored without being resolved; each is asked for a value only when
   * injectMembers or a static helper runs.
   */
  private final Provider<MysteryBoxPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  public MysteryBoxFragment_MembersInjector(
      Provider<MysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
  }

  public static MembersInjector<MysteryBoxFragment> create(
      Provider<MysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {
    return new MysteryBoxFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        confirmationDialogNavigatorProvider);
  }

  @Override
  public void injectMembers(MysteryBoxFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // The exception logger provider is asked again here for the fragment's own field, separately
    // from the inherited field set just above, so whether both fields hold the same object depends
    // on the provider.
    instance.exceptionLogger = exceptionLoggerProvider.get();
    instance.confirmationDialogNavigator = confirmationDialogNavigatorProvider.get();
  }

  public static void injectMExceptionLogger(
      MysteryBoxFragment instance, Provider<ExceptionLogger> exceptionLoggerProvider) {
    instance.exceptionLogger = exceptionLoggerProvider.get();
  }

  public static void injectMConfirmationDialogNavigator(
      MysteryBoxFragment instance,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {
    instance.confirmationDialogNavigator = confirmationDialogNavigatorProvider.get();
  }
}
