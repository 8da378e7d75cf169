/*
 * Hands Dagger the W3SocialListView that W3SocialListViewDxModule was constructed with.
 */
package com.meldelix.wwf3.ui.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideSocialListViewFactory implements Factory<W3SocialListView> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideSocialListViewFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public W3SocialListView get() {  
    // Returns the stored view, so a module built with a null view makes this throw
    // NullPointerException with the message shown. Otherwise it returns the same instance on every
    // call.
    return Preconditions.checkNotNull(
        module.provideSocialListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SocialListView> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideSocialListViewFactory(module);
  }
}
