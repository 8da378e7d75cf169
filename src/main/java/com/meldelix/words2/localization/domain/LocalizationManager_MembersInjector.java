/*
 * Sets the UserRepository field of an already built LocalizationManager, as a Dagger
 * MembersInjector. create wraps a provider, injectMembers takes one repository from it and passes
 * it to the static injectMUserRepository, which writes the field directly.
 */
package com.meldelix.words2.localization.domain;

import com.meldelix.words2.user.data.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalizationManager_MembersInjector implements MembersInjector<LocalizationManager> {
   private final Provider<UserRepository> userRepositoryProvider;

   public LocalizationManager_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
   }

   public static MembersInjector<LocalizationManager> create(Provider<UserRepository> userRepositoryProvider) {
      return new LocalizationManager_MembersInjector(userRepositoryProvider);
   }

   @Override
   public final void injectMembers(LocalizationManager instance) {
      // get() runs on every injection, so whether instances share one repository depends on how
      // the provider is scoped.
      injectMUserRepository(instance, this.userRepositoryProvider.get());
   }

   public static void injectMUserRepository(LocalizationManager instance, UserRepository mUserRepository) {
      instance.mUserRepository = mUserRepository;
   }
}
