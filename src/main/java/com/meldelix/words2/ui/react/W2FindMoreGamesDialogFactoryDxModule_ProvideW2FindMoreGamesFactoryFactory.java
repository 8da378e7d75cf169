/*
 * Adapts the module's provider method to Dagger's Factory interface. Each get() calls
 * provideW2FindMoreGamesFactory afresh and fails with the given message if it returns null; no
 * caching happens here.
 */
package com.meldelix.words2.ui.react;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory
    implements Factory<FindMoreGamesDialogFactory> {
  private final W2FindMoreGamesDialogFactoryDxModule module;

  public W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory(
      W2FindMoreGamesDialogFactoryDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FindMoreGamesDialogFactory get() {
    // The module returns a new object on every call, so a single shared factory depends on scoping
    // applied outside this class.
    return Preconditions.checkNotNull(
        module.provideW2FindMoreGamesFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMoreGamesDialogFactory> create(
      W2FindMoreGamesDialogFactoryDxModule module) {
    return new W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory(module);
  }
}
