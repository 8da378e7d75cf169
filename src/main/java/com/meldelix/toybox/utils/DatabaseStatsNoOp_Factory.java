/*
 * Dagger factory as a single enum constant: create returns the constant, and each get call builds
 * a new DatabaseStatsNoOp.
 */
package com.meldelix.toybox.utils;

import dagger.internal.Factory;

public enum DatabaseStatsNoOp_Factory implements Factory<DatabaseStatsNoOp> {
  INSTANCE;

  @Override
  public final DatabaseStatsNoOp get() {
    return new DatabaseStatsNoOp();
  }

  public static Factory<DatabaseStatsNoOp> create() {
    return INSTANCE;
  }
}
