/*
 * Supplies GroupRepository to Dagger by keeping the GroupProvider provider and, on each get(),
 * building a new repository from its current value.
 */
package com.meldelix.words2.group.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<GroupProvider> providerProvider;

  public GroupRepository_Factory(Provider<GroupProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GroupRepository get() {
    // Nothing is cached, so two calls give two repositories.
    return new GroupRepository(providerProvider.get());
  }

  public static Factory<GroupRepository> create(Provider<GroupProvider> providerProvider) {
    return new GroupRepository_Factory(providerProvider);
  }
}
