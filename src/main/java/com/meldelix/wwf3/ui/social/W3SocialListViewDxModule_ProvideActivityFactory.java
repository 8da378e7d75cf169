/*
 * Hands the module's fragment-scoped activity to Dagger and refuses a null result.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideActivityFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    // checkNotNull throws NullPointerException with this message when provideActivity returns
    // null. In the shown module that happens only when view.getActivity() yields null, so a
    // missing activity fails here instead of later inside a dependent.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it passes the module through unchanged.
   */
  public static Factory<Words2UXBaseActivity> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideActivityFactory(module);
  }
}
