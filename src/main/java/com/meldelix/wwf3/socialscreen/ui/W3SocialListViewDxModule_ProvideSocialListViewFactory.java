/*
 * Hands out the view instance stored in the module through Dagger's Factory interface, calling
 * provideSocialListView on each get.
 */
package com.meldelix.wwf3.socialscreen.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideSocialListViewFactory
    implements Factory<W3SocialListView> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideSocialListViewFactory(
      W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public W3SocialListView get() {
    // A view stored as null in the module surfaces here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideSocialListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SocialListView> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideSocialListViewFactory(module);
  }
}
