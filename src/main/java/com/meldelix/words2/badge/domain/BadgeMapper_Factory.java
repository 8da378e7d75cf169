/*
 * Supplies BadgeMapper to the injection graph through the Factory interface. The mapper has no
 * dependencies, so the factory holds no providers, and create returns a new factory on every call.
 */
package com.meldelix.words2.badge.domain;

import dagger.internal.Factory;

/**
 * Builds a new BadgeMapper on each get().
 */
public final class BadgeMapper_Factory implements Factory<BadgeMapper> {
  public BadgeMapper_Factory() {
  }

  @Override
  public BadgeMapper get() {
    return new BadgeMapper();
  }

  public static Factory<BadgeMapper> create() {
    return new BadgeMapper_Factory();
  }
}
