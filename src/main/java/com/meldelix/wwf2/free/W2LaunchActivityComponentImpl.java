package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2LaunchActivityDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class W2LaunchActivityComponentImpl implements com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule module;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> p1;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> p2;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> p3;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> p4;
  private javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager> p5;
  private javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager> p6;
  private javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager> p7;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter> p8;
  private javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager> p9;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper> p10;
  private javax.inject.Provider<com.meldelix.words2.user.domain.LapsedUserManager> p11;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> p12;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.Words2ZLMCManager> p13;

  public W2LaunchActivityComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.p1 = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
    this.p2 = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> parent.provideWords2ZTrackHelper();
    this.p3 = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> parent.provideEventBus();
    this.p4 = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) () -> parent.provideConfigManager();
    this.p5 = (javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager>) () -> parent.provideWords2ConnectivityManager();
    this.p6 = (javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager>) () -> parent.provideDeepLinkManager();
    this.p7 = (javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager>) () -> parent.provideFacebookManager();
    this.p8 = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter>) () -> parent.provideGameCenter();
    this.p9 = (javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager>) () -> parent.provideWFPerformanceMetricsManager();
    this.p10 = (javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper>) () -> parent.provideRNHelper();
    this.p11 = (javax.inject.Provider<com.meldelix.words2.user.domain.LapsedUserManager>) () -> parent.provideLapsedUserManager();
    this.p12 = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    this.p13 = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.Words2ZLMCManager>) com.meldelix.words2.DaggerWords2DxComponent.words2ZLMCManagerProvider(parent);
  }

  @Override
  public void inject(com.meldelix.words2.launch.ui.Words2LaunchActivity target) {
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectApplication(target, p1.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectZTrackHelper(target, p2.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectEventBus(target, p3.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectConfigManager(target, p4.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectConnectivityManager(target, p5.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectDeepLinkManager(target, p6.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectFacebookManager(target, p7.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectGameCenter(target, p8.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectPerformanceMetricsManager(target, p9.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectRnHelper(target, p10.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectLapsedUserManager(target, p11.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectUserCenter(target, p12.get());
    com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector.injectZlmcManager(target, p13.get());
  }

}
