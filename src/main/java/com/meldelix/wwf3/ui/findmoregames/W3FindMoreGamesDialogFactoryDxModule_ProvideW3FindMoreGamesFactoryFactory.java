/*
 * Adapts the module's @Provides method to Dagger's Factory interface. get() calls
 * provideW3FindMoreGamesFactory on the held module, and create is a static shortcut for the
 * constructor. No caching happens in this class, so each get() builds a new factory unless a
 * scoped wrapper sits in front of it.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory
    implements Factory<FindMoreGamesDialogFactory> {
  private final W3FindMoreGamesDialogFactoryDxModule module;

  public W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory(
      W3FindMoreGamesDialogFactoryDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FindMoreGamesDialogFactory get() {
    // If the module method returns null, this throws a NullPointerException with the given
    // message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideW3FindMoreGamesFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMoreGamesDialogFactory> create(
      W3FindMoreGamesDialogFactoryDxModule module) {
    return new W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory(module);
  }
}
