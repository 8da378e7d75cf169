/*
 * Fills two fields of an AvatarViewLoader from providers. injectMembers takes one value from each
 * provider at the moment it is called and passes it to the matching static setter. Each setter can
 * also be called on its own with a ready value, which bypasses the providers.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.badge.domain.GetAvatarBadgeImageForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarViewLoader_MembersInjector implements MembersInjector<AvatarViewLoader> {
  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;

  private final Provider<GetAvatarBadgeImageForUserUseCase> badgeImageUseCaseProvider;

  public AvatarViewLoader_MembersInjector(
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<GetAvatarBadgeImageForUserUseCase> badgeImageUseCaseProvider) {
    this.badgeEOSConfigProvider = badgeEOSConfigProvider;
    this.badgeImageUseCaseProvider = badgeImageUseCaseProvider;
  }

  public static MembersInjector<AvatarViewLoader> create(
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<GetAvatarBadgeImageForUserUseCase> badgeImageUseCaseProvider) {
    return new AvatarViewLoader_MembersInjector(badgeEOSConfigProvider, badgeImageUseCaseProvider);
  }

  @Override
  public final void injectMembers(AvatarViewLoader instance) {
    // The providers are queried on every call, so separate loaders get whatever each provider
    // returns at that time, shared or new.
    injectMBadgeEOSConfig(instance, badgeEOSConfigProvider.get());
    injectMGetAvatarBadgeImageForUserUseCase(instance, badgeImageUseCaseProvider.get());
  }

  public static void injectMBadgeEOSConfig(
      AvatarViewLoader instance, W2BadgeEOSConfig mBadgeEOSConfig) {
    // Writes the field directly with no null check, so a null value is stored as given.
    instance.badgeEOSConfig = mBadgeEOSConfig;
  }

  public static void injectMGetAvatarBadgeImageForUserUseCase(
      AvatarViewLoader instance, GetAvatarBadgeImageForUserUseCase mGetAvatarBadgeImageForUserUseCase) {
    instance.badgeImageUseCase = mGetAvatarBadgeImageForUserUseCase;
  }
}
