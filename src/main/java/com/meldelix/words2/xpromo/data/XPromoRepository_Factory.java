/*
 * Dagger factory for XPromoRepository. It keeps providers for the cross-promotion provider, the
 * storage service, the user centre and the exception logger, and resolves all four only when get()
 * runs.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.network.xpromo.XPromoProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XPromoRepository_Factory implements Factory<XPromoRepository> {
  private final Provider<XPromoProvider> xPromoProviderProvider;
  private final Provider<XPromoStorageService> storageServiceProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoRepository_Factory(Provider<XPromoProvider> xPromoProviderProvider, Provider<XPromoStorageService> storageServiceProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.xPromoProviderProvider = xPromoProviderProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoRepository get() {
    // Each call builds a new repository with an empty milestone list and an unsynced flag; the
    // @Singleton scope is not applied in this factory.
    return new XPromoRepository(xPromoProviderProvider.get(), storageServiceProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without resolving any of them.
   */
  public static Factory<XPromoRepository> create(Provider<XPromoProvider> xPromoProviderProvider, Provider<XPromoStorageService> storageServiceProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoRepository_Factory(xPromoProviderProvider, storageServiceProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
