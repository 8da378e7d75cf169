/*
 * Builds one Provider per binding in the constructor; inject then makes one get call for each of
 * five fields and passes the result to Words2AuthActivity's members injector. Each lambda provider
 * calls a provide method of the parent on every get, so a target receives whatever the parent
 * returns at that moment. The fragment manager provider instead comes from a static accessor on
 * the parent class.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2AuthActivityDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class W2AuthActivityComponentImpl implements com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule module;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> configManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager> zlmcManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> words2UserCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter> gameCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.base.localstorage.ILocalStorage> localStorageProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameObservers> gameObserversProvider;
  private javax.inject.Provider<com.meldelix.words2.FragmentManager> fragmentManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager> wfPerformanceMetricsManagerProvider;

  public W2AuthActivityComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    // Providers are assigned only here and never reassigned, so inject always reads the Provider
    // objects created in this constructor.
    this.configManagerProvider = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) () -> parent.provideConfigManager();
    this.zlmcManagerProvider = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager>) () -> parent.provideZLMCManager();
    this.words2UserCenterProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    this.gameCenterProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter>) () -> parent.provideGameCenter();
    this.localStorageProvider = (javax.inject.Provider<com.meldelix.words2.base.localstorage.ILocalStorage>) () -> parent.provideLocalStorage();
    this.gameObserversProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameObservers>) () -> parent.provideGameObservers();
    // Comes from a static method of DaggerWords2DxComponent that takes the parent, not from a
    // lambda like the other providers.
    this.fragmentManagerProvider = (javax.inject.Provider<com.meldelix.words2.FragmentManager>) com.meldelix.words2.DaggerWords2DxComponent.fragmentManagerProvider(parent);
    this.wfPerformanceMetricsManagerProvider = (javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager>) () -> parent.provideWFPerformanceMetricsManager();
  }

  /**
   * Calling inject again reassigns the fields from new get calls, which for the lambda providers
   * means new calls to the parent's provide methods.
   */
  @Override
  public void inject(com.meldelix.wwf3.auth.ui.Words2AuthActivity target) {
    // Each get runs just before its injector call, in this order: config, ZLMC, game observers,
    // fragment manager, performance metrics; if one get throws, the fields after it are left as
    // they were.
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMConfigManager(target, configManagerProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMZLMCManager(target, zlmcManagerProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMGameObservers(target, gameObserversProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMFragmentManager(target, fragmentManagerProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMPerformanceMetricsManager(target, wfPerformanceMetricsManagerProvider.get());
  }

}
