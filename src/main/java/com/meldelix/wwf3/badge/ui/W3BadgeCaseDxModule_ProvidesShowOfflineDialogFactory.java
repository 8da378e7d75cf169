/*
 * Wraps the module's providesShowOfflineDialog as a Factory, boxing the result; each get makes the
 * module read the boolean resource again.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;

public final class W3BadgeCaseDxModule_ProvidesShowOfflineDialogFactory
    implements Factory<Boolean> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(module.providesShowOfflineDialog());
  }

  public static Factory<Boolean> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
