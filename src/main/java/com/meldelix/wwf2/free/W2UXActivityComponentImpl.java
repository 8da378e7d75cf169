/*
 * Wires Words2UXActivity through a provider per binding built in the constructor; inject reads
 * each needed provider once and hands the value to the matching static method of the activity's
 * members injector. Most providers are lambdas over provide methods of the parent. Three come from
 * static accessors on DaggerWords2DxComponent, and EntryNotifEOSConfig is built by
 * EntryNotifEOSConfig_Factory from the EOS manager provider.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2UXActivityDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class W2UXActivityComponentImpl implements com.meldelix.wwf3.protocol.W2UXActivityDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.protocol.W2ProtocolDxModule module;
  private javax.inject.Provider<com.meldelix.wwf3.economy.CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager> wfPerformanceMetricsManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> configManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager> eosManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig> entryNotifEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.game.data.GameRepository> gameRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager> zlmcManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> popupManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.log.domain.ZLogManager> zLogManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCreateManager> gameCreateManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNSettingsManager> rnSettingsManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> eventBusProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper> rnHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences> words2UserPreferencesProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> words2ZTrackHelperProvider;

  /**
   * Only entryNotifEOSConfigProvider reads another field, so it is the one assignment whose
   * position in this sequence matters.
   */
  public W2UXActivityComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.protocol.W2ProtocolDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    // From a static accessor on DaggerWords2DxComponent given the parent; the zLog and user
    // preferences providers below are obtained the same way.
    this.currencyTaxonomyHelperProvider = (javax.inject.Provider<com.meldelix.wwf3.economy.CurrencyTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.currencyTaxonomyHelperProvider(parent);
    this.wfPerformanceMetricsManagerProvider = (javax.inject.Provider<com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager>) () -> parent.provideWFPerformanceMetricsManager();
    this.configManagerProvider = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) () -> parent.provideConfigManager();
    // Must be assigned before the next line, which reads this field; in the other order the
    // factory would receive null.
    this.eosManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager>) () -> parent.provideEOSManager();
    // Built from the EOS manager provider assigned just above rather than from a provide method of
    // the parent.
    this.entryNotifEOSConfigProvider = com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig_Factory.create(eosManagerProvider);
    this.gameRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.game.data.GameRepository>) () -> parent.provideGameRepository();
    this.zlmcManagerProvider = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager>) () -> parent.provideZLMCManager();
    this.popupManagerProvider = (javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager>) () -> parent.providePopUpManager();
    this.zLogManagerProvider = (javax.inject.Provider<com.meldelix.words2.log.domain.ZLogManager>) com.meldelix.words2.DaggerWords2DxComponent.zLogManagerProvider(parent);
    this.gameCreateManagerProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCreateManager>) () -> parent.provideGameCreateManager();
    this.rnSettingsManagerProvider = (javax.inject.Provider<com.meldelix.words2.reactnative.RNSettingsManager>) () -> parent.provideSettingsManager();
    this.eventBusProvider = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> parent.provideEventBus();
    this.reactNativeEOSConfigProvider = (javax.inject.Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig>) () -> parent.provideReactNativeEOSConfig();
    this.rnHelperProvider = (javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper>) () -> parent.provideRNHelper();
    this.words2UserPreferencesProvider = (javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences>) com.meldelix.words2.DaggerWords2DxComponent.words2UserPreferencesProvider(parent);
    // Words2ZTrackHelper comes from provideWords2ZTrackHelper, the same parent method the launch
    // component uses.
    this.words2ZTrackHelperProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> parent.provideWords2ZTrackHelper();
  }

  /**
   * Runs the twelve injector calls in order, each just after its own get; if a get throws, the
   * fields after it stay as they were.
   */
  @Override
  public void inject(com.meldelix.wwf3.Words2UXActivity target) {
    // Injector names do not always match provider names: the performance manager field takes the
    // WFPerformanceMetricsManager and the track helper field takes Words2ZTrackHelper.
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(target, currencyTaxonomyHelperProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMPerformanceManager(target, wfPerformanceMetricsManagerProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMConfigManager(target, configManagerProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMZLMCManager(target, zlmcManagerProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMPopupManager(target, popupManagerProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMZLogManager(target, zLogManagerProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMGameCreateManager(target, gameCreateManagerProvider.get());
    // The settings manager field receives the RNSettingsManager from the parent's
    // provideSettingsManager.
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMSettingsManager(target, rnSettingsManagerProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMEventBus(target, eventBusProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(target, reactNativeEOSConfigProvider.get());
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMRNHelper(target, rnHelperProvider.get());
    // Last call; the target has now received all twelve values.
    com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMTrackHelper(target, words2ZTrackHelperProvider.get());
  }

}
