/*
 * Fills the EOS config and exception logger fields of a ProfileFrameViewLoader that already
 * exists, taking one value from each provider on every injectMembers call. The static setters can
 * also be called on their own. They store their argument without checks, so a null from a provider
 * ends up in the field.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileFrameViewLoader_MembersInjector implements MembersInjector<ProfileFrameViewLoader> {
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ProfileFrameViewLoader_MembersInjector(Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<ProfileFrameViewLoader> create(Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ProfileFrameViewLoader_MembersInjector(economyEOSConfigProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileFrameViewLoader instance) {
    // Setting one field does not touch the other, so the two injections can come in either order.
    // The loader's fields must stay non-private for these direct writes to compile.
    injectMEconomyEOSConfig(instance, economyEOSConfigProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMEconomyEOSConfig(ProfileFrameViewLoader instance, EconomyEOSConfig economyEOSConfig) {
    instance.economyEOSConfig = economyEOSConfig;
  }

  public static void injectMExceptionLogger(ProfileFrameViewLoader instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
