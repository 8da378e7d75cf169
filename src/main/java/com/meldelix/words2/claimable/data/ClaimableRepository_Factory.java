/*
 * A Dagger factory for ClaimableRepository that holds the mapper's provider. On each get() it asks
 * that provider for a mapper and builds a new repository with it.
 */
package com.meldelix.words2.claimable.data;

import com.meldelix.wfframework.claimable.ClaimableItemMapper;
import com.meldelix.wfframework.claimable.ClaimableRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableRepository_Factory implements Factory<ClaimableRepository> {
  private final Provider<ClaimableItemMapper> claimableItemMapperProvider;

  public ClaimableRepository_Factory(Provider<ClaimableItemMapper> claimableItemMapperProvider) {
    this.claimableItemMapperProvider = claimableItemMapperProvider;
  }

  @Override
  public ClaimableRepository get() {
    // No instance is kept here, so two get() calls give two repositories.
    return new ClaimableRepository(claimableItemMapperProvider.get());
  }

  public static Factory<ClaimableRepository> create(Provider<ClaimableItemMapper> claimableItemMapperProvider) {
    return new ClaimableRepository_Factory(claimableItemMapperProvider);
  }
}
