package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2AuthActivityDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class W2AuthActivityComponentImpl implements com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule module;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> p1;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager> p2;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> p3;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter> p4;
  private javax.inject.Provider<com.meldelix.words2.base.localstorage.ILocalStorage> p5;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameObservers> p6;
  private javax.inject.Provider<com.meldelix.words2.FragmentManager> p7;
  private javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager> p8;

  public W2AuthActivityComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.p1 = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) () -> parent.provideConfigManager();
    this.p2 = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager>) () -> parent.provideZLMCManager();
    this.p3 = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    this.p4 = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter>) () -> parent.provideGameCenter();
    this.p5 = (javax.inject.Provider<com.meldelix.words2.base.localstorage.ILocalStorage>) () -> parent.provideLocalStorage();
    this.p6 = (javax.inject.Provider<com.meldelix.words2.game.domain.GameObservers>) () -> parent.provideGameObservers();
    this.p7 = (javax.inject.Provider<com.meldelix.words2.FragmentManager>) com.meldelix.words2.DaggerWords2DxComponent.fragmentManagerProvider(parent);
    this.p8 = (javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager>) () -> parent.provideWFPerformanceMetricsManager();
  }

  @Override
  public void inject(com.meldelix.wwf3.auth.ui.Words2AuthActivity target) {
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMConfigManager(target, p1.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMZLMCManager(target, p2.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMGameObservers(target, p6.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMFragmentManager(target, p7.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMPerformanceMetricsManager(target, p8.get());
  }

}
