/*
 * Dagger members injector that fills the fragment's deepLinkManager field. injectMembers asks the
 * provider for one W2DeepLinkManager on each call and hands it to the static
 * injectMDeepLinkManager, which assigns the field directly, so that field must stay visible to
 * this package.
 */
package com.meldelix.wwf3.webview.ui;

import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewFragment_MembersInjector implements MembersInjector<Words2UXWebviewFragment> {
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public Words2UXWebviewFragment_MembersInjector(Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<Words2UXWebviewFragment> create(Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    return new Words2UXWebviewFragment_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXWebviewFragment instance) {
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectMDeepLinkManager(Words2UXWebviewFragment instance,
      W2DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }
}
