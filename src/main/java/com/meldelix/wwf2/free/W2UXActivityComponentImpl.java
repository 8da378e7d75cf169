package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2UXActivityDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class W2UXActivityComponentImpl implements com.meldelix.wwf3.protocol.W2UXActivityDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.protocol.W2ProtocolDxModule module;
  private javax.inject.Provider<com.meldelix.wwf3.economy.CurrencyTaxonomyHelper> p1;
  private javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager> p2;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> p3;
  private javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager> p4;
  private javax.inject.Provider<com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig> p5;
  private javax.inject.Provider<com.meldelix.words2.game.data.GameRepository> p6;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager> p7;
  private javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> p8;
  private javax.inject.Provider<com.meldelix.words2.log.domain.ZLogManager> p9;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCreateManager> p10;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNSettingsManager> p11;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> p12;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig> p13;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper> p14;
  private javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences> p15;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> p16;

  public W2UXActivityComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.protocol.W2ProtocolDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.p1 = (javax.inject.Provider<com.meldelix.wwf3.economy.CurrencyTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.currencyTaxonomyHelperProvider(parent);
    this.p2 = (javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager>) () -> parent.provideWFPerformanceMetricsManager();
    this.p3 = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) () -> parent.provideConfigManager();
    this.p4 = (javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager>) () -> parent.provideEOSManager();
    this.p5 = com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig_Factory.create(p4);
    this.p6 = (javax.inject.Provider<com.meldelix.words2.game.data.GameRepository>) () -> parent.provideGameRepository();
    this.p7 = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager>) () -> parent.provideZLMCManager();
    this.p8 = (javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager>) () -> parent.providePopUpManager();
    this.p9 = (javax.inject.Provider<com.meldelix.words2.log.domain.ZLogManager>) com.meldelix.words2.DaggerWords2DxComponent.zLogManagerProvider(parent);
    this.p10 = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCreateManager>) () -> parent.provideGameCreateManager();
    this.p11 = (javax.inject.Provider<com.meldelix.words2.reactnative.RNSettingsManager>) () -> parent.provideSettingsManager();
    this.p12 = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> parent.provideEventBus();
    this.p13 = (javax.inject.Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig>) () -> parent.provideReactNativeEOSConfig();
    this.p14 = (javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper>) () -> parent.provideRNHelper();
    this.p15 = (javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences>) com.meldelix.words2.DaggerWords2DxComponent.words2UserPreferencesProvider(parent);
    this.p16 = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> parent.provideWords2ZTrackHelper();
  }

  @Override
  public void inject(com.meldelix.wwf3.Words2UXActivity target) {
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(target, p1.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMPerformanceManager(target, p2.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMConfigManager(target, p3.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMZLMCManager(target, p7.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMPopupManager(target, p8.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMZLogManager(target, p9.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMGameCreateManager(target, p10.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMSettingsManager(target, p11.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMEventBus(target, p12.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(target, p13.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMRNHelper(target, p14.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMTrackHelper(target, p16.get());
  }

}
