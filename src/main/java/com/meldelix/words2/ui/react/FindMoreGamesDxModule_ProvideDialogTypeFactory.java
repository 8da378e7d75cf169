/*
 * Dagger factory that reads the dialog type through FindMoreGamesDxModule.provideDialogType each
 * time get is called.
 */
package com.meldelix.words2.ui.react;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindMoreGamesDxModule_ProvideDialogTypeFactory implements Factory<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> {
  private final FindMoreGamesDxModule module;

  public FindMoreGamesDxModule_ProvideDialogTypeFactory(FindMoreGamesDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final FindMoreGamesDialogPresenter$FindMoreGamesDialogType get() {  
    // Each call re-reads the presenter's dialog type through the module; a null is rejected with a
    // NullPointerException and the quoted message.
    return Preconditions.checkNotNull(module.provideDialogType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> create(FindMoreGamesDxModule module) {  
    return new FindMoreGamesDxModule_ProvideDialogTypeFactory(module);
  }
}
