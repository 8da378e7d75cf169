/*
 * Dagger factory that gets the activity from FindMoreGamesDxModule.provideActivity each time get
 * is called.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindMoreGamesDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final FindMoreGamesDxModule module;

  public FindMoreGamesDxModule_ProvideActivityFactory(FindMoreGamesDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    // A null from the module becomes a NullPointerException carrying the quoted message instead of
    // reaching a dependent object.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(FindMoreGamesDxModule module) {  
    return new FindMoreGamesDxModule_ProvideActivityFactory(module);
  }
}
