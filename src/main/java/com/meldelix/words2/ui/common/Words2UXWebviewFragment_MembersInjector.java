/*
 * Dagger members injector for the webview fragment. It keeps one provider per injected field and,
 * on injectMembers, sets the deep-link manager and the navigator factory from them. Static helpers
 * inject a single field each.
 */
package com.meldelix.words2.ui.common;

import com.meldelix.words2.deeplink.W2DeepLinkManager;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewFragment_MembersInjector
  implements MembersInjector<Words2UXWebviewFragment>
{
  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;
  
  /**
   * The argument order is the deep-link manager provider, then the navigator factory provider;
   * create uses the same order.
   */
  public Words2UXWebviewFragment_MembersInjector(Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider)
  {
    assert (deepLinkManagerProvider != null);
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    assert (activityNavigatorFactoryProvider != null);
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }
  
  public static MembersInjector<Words2UXWebviewFragment> create(Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider)
  {
    return new Words2UXWebviewFragment_MembersInjector(deepLinkManagerProvider, activityNavigatorFactoryProvider);
  }
  
  public void injectMembers(Words2UXWebviewFragment instance)
  {
    if (instance == null) {
      // A null instance fails at once instead of partway through.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each provider for every injection, so whether instances are shared depends on
    // the provider's scope.
    instance.deepLinkManager = deepLinkManagerProvider.get();
    instance.activityNavigatorFactory = activityNavigatorFactoryProvider.get();
  }
  
  public static void injectMDeepLinkManager(Words2UXWebviewFragment instance, Provider<W2DeepLinkManager> deepLinkManagerProvider)
  {
    // Sets only this field and leaves the navigator factory unchanged.
    instance.deepLinkManager = deepLinkManagerProvider.get();
  }
  
  public static void injectMWords2UXActivityNavigatorFactory(Words2UXWebviewFragment instance, Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider)
  {
    // Sets only the navigator factory, using the same assignment as injectMembers.
    instance.activityNavigatorFactory = activityNavigatorFactoryProvider.get();
  }
}
