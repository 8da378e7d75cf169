/*
 * Dagger members injector that sets the deepLinkManager field of a Words2UXWebviewFragment.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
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
    // Fetches the W2DeepLinkManager from its provider at each injection and stores it. Until this
    // runs, the fragment's field holds whatever value it was initialised with.
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * A plain field assignment that overwrites any earlier value.
   */
  public static void injectMDeepLinkManager(Words2UXWebviewFragment instance, W2DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
