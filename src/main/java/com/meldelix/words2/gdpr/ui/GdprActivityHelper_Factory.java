/*
 * Builds GdprActivityHelper for Dagger from four providers: the user state use case, the
 * suspended-dialog navigator, the blocked-dialog navigator and the EOS config. The constructor and
 * create() only store the providers, and each get() reads all four once, in that order, for a new
 * helper. Unlike the other factories in this package, create() returns the concrete factory type
 * rather than Factory<GdprActivityHelper>.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GdprActivityHelper_Factory implements Factory<GdprActivityHelper> {
  private final Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider;
  private final Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;
  private final Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;
  private final Provider<GdprEosConfig> eosConfigProvider;

  public GdprActivityHelper_Factory(Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider, Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider, Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider, Provider<GdprEosConfig> eosConfigProvider) {
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.gdprSuspendedDialogNavigatorProvider = gdprSuspendedDialogNavigatorProvider;
    this.gdprBlockedDialogNavigatorProvider = gdprBlockedDialogNavigatorProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GdprActivityHelper get() {
    // The argument order must match GdprActivityHelper's constructor. The two navigators have
    // different types, so putting them in the wrong places would fail to compile rather than show
    // the wrong dialog.
    return new GdprActivityHelper(getUserStateUseCaseProvider.get(), gdprSuspendedDialogNavigatorProvider.get(), gdprBlockedDialogNavigatorProvider.get(), eosConfigProvider.get());
  }

  public static GdprActivityHelper_Factory create(Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider, Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider, Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider, Provider<GdprEosConfig> eosConfigProvider) {
    return new GdprActivityHelper_Factory(getUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, eosConfigProvider);
  }
}
