/*
 * Copies stats and debugMode from two providers into an already-built DatabaseManager, overwriting
 * the values its constructor set.
 */
package com.meldelix.toybox.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseManager_MembersInjector implements MembersInjector<DatabaseManager>
{
  private final Provider<IDatabaseStats> statsProvider;

  private final Provider<Boolean> debugModeProvider;

  /**
   * Null providers are caught only when Java assertions are enabled.
   */
  public DatabaseManager_MembersInjector(
      Provider<IDatabaseStats> statsProvider, Provider<Boolean> debugModeProvider) {
    assert statsProvider != null;
    this.statsProvider = statsProvider;
    assert debugModeProvider != null;
    this.debugModeProvider = debugModeProvider;
  }

  public static MembersInjector<DatabaseManager> create(
      Provider<IDatabaseStats> statsProvider, Provider<Boolean> debugModeProvider) {
    return new DatabaseManager_MembersInjector(statsProvider, debugModeProvider);
  }

  @Override
  public final void injectMembers(DatabaseManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, and a null instance throws before either
    // provider is read.
    instance.stats = statsProvider.get();
    instance.debugMode = debugModeProvider.get();
  }

  /**
   * These static helpers set one field at a time, each from a single provider call.
   */
  public static void injectMDatabaseStats(
      DatabaseManager instance, Provider<IDatabaseStats> statsProvider) {
    instance.stats = statsProvider.get();
  }

  public static void injectMDebugMode(
      DatabaseManager instance, Provider<Boolean> debugModeProvider) {
    instance.debugMode = debugModeProvider.get();
  }
}
