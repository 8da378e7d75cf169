/*
 * Wires Words2LaunchActivity with thirteen services: the constructor builds a Provider for each,
 * and inject pulls one value from every provider and passes it to the matching static method of
 * the activity's members injector. Eleven providers are lambdas that call a provide method of the
 * parent on each get. The application and Words2ZLMCManager providers come from static accessors
 * on DaggerWords2DxComponent that take the parent.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2LaunchActivityDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class W2LaunchActivityComponentImpl implements com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule module;
  /**
   * The provider fields are not final but are set only in the constructor, so each keeps the
   * Provider created there.
   */
  private javax.inject.Provider<com.meldelix.words2.Words2Application> words2ApplicationProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> words2ZTrackHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> eventBusProvider;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> configManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager> words2ConnectivityManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager> w2DeepLinkManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager> facebookManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter> gameCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager> wfPerformanceMetricsManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper> rnHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.user.domain.LapsedUserManager> lapsedUserManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> words2UserCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.Words2ZLMCManager> words2ZLMCManagerProvider;

  public W2LaunchActivityComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    // Obtained from a static method of DaggerWords2DxComponent given the parent, unlike the lambda
    // providers; what its get returns is decided by that method.
    this.words2ApplicationProvider = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
    // Each lambda calls the named provide method of the parent again on every get, so whether the
    // same instance comes back is up to the parent.
    this.words2ZTrackHelperProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> parent.provideWords2ZTrackHelper();
    this.eventBusProvider = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> parent.provideEventBus();
    this.configManagerProvider = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) () -> parent.provideConfigManager();
    this.words2ConnectivityManagerProvider = (javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager>) () -> parent.provideWords2ConnectivityManager();
    this.w2DeepLinkManagerProvider = (javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager>) () -> parent.provideDeepLinkManager();
    this.facebookManagerProvider = (javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager>) () -> parent.provideFacebookManager();
    this.gameCenterProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter>) () -> parent.provideGameCenter();
    this.wfPerformanceMetricsManagerProvider = (javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager>) () -> parent.provideWFPerformanceMetricsManager();
    this.rnHelperProvider = (javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper>) () -> parent.provideRNHelper();
    this.lapsedUserManagerProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.LapsedUserManager>) () -> parent.provideLapsedUserManager();
    // Words2UserCenter is supplied by provideUserCenter, the same parent method the auth component
    // calls for it.
    this.words2UserCenterProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    // Like the application provider, this comes from a static accessor rather than a lambda;
    // Words2ZLMCManager is a different class from the ZLMCManager that provideZLMCManager supplies
    // to the auth and UX components.
    this.words2ZLMCManagerProvider = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.Words2ZLMCManager>) com.meldelix.words2.DaggerWords2DxComponent.words2ZLMCManagerProvider(parent);
  }

  /**
   * Fields are set in the order of the calls below; each get runs just before its injector call,
   * so a get that throws leaves all later fields unset.
   */
  @Override
  public void inject(com.meldelix.words2.launch.ui.Words2LaunchActivity target) {
    // Each static inject method receives the target and one value, and that value comes from a get
    // made at this point, not at construction.
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectApplication(target, words2ApplicationProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectZTrackHelper(target, words2ZTrackHelperProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectEventBus(target, eventBusProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectConfigManager(target, configManagerProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectConnectivityManager(target, words2ConnectivityManagerProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectDeepLinkManager(target, w2DeepLinkManagerProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectFacebookManager(target, facebookManagerProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectGameCenter(target, gameCenterProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectPerformanceMetricsManager(target, wfPerformanceMetricsManagerProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectRnHelper(target, rnHelperProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectLapsedUserManager(target, lapsedUserManagerProvider.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectUserCenter(target, words2UserCenterProvider.get());
    // Last binding; once this returns, all thirteen injector calls have run for the target.
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectZlmcManager(target, words2ZLMCManagerProvider.get());
  }

}
