/*
 * Stateless single-constant factory whose get() builds a new ClaimableItemMapper on each call,
 * since the mapper takes no dependencies.
 */
package com.meldelix.wfframework.claimable;

import dagger.internal.Factory;

public enum ClaimableItemMapper_Factory implements Factory<ClaimableItemMapper> {
  INSTANCE;

  @Override
  public ClaimableItemMapper get() {
    return new ClaimableItemMapper();
  }

  public static Factory<ClaimableItemMapper> create() {
    return INSTANCE;
  }
}
