/*
 * Supplies a CoinBalanceView with a coin-balance use case and a use case that marks the coin-cap
 * FTUE as seen. The constructor first takes the repository, leak-monitor and scheduler providers
 * from the parent graph, then defines three providers that build use cases from them. inject()
 * asks the two top-level providers for instances and hands them to the view's members injector.
 * Nothing here caches, so every get() builds new objects.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for CoinBalanceDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class CoinBalanceComponentImpl implements com.meldelix.words2.inventory.ui.CoinBalanceDxComponent {
  /**
   * The graph this component sits under; the constructor reads every shared provider from it
   * through static accessors.
   */
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository> inventoryRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor> memoryLeakMonitorProvider;
  private javax.inject.Provider<rx.Scheduler> subscribeSchedulerProvider;
  private javax.inject.Provider<rx.Scheduler> observerSchedulerProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.domain.GetInventoryItemUseCase> getInventoryItemUseCaseProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;
  private javax.inject.Provider<com.meldelix.words2.economy.data.EconomyRepository> economyRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

  public CoinBalanceComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, byte b) {
    this.parent = parent;
    this.inventoryRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository>) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(parent);
    this.memoryLeakMonitorProvider = (javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor>) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(parent);
    this.subscribeSchedulerProvider = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(parent);
    this.observerSchedulerProvider = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(parent);
    // Each lambda reads the provider fields when get() runs, not when it is defined, so all fields
    // it uses must be assigned before the first get(); the constructor assigns them all before
    // inject() can run.
    this.getInventoryItemUseCaseProvider = (javax.inject.Provider<com.meldelix.words2.inventory.domain.GetInventoryItemUseCase>) () -> new com.meldelix.words2.inventory.domain.GetInventoryItemUseCase(inventoryRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observerSchedulerProvider.get());
    // Building a coin-balance use case also builds a new GetInventoryItemUseCase through the
    // provider above, so a single get() creates two objects.
    this.getCoinBalanceUseCaseProvider = (javax.inject.Provider<com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase>) () -> new com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase(inventoryRepositoryProvider.get(), getInventoryItemUseCaseProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observerSchedulerProvider.get());
    this.economyRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.economy.data.EconomyRepository>) com.meldelix.words2.DaggerWords2DxComponent.economyRepositoryProvider(parent);
    // Takes the economy repository instead of the inventory one, but shares the leak monitor and
    // schedulers from the same parent providers.
    this.setCoinCapFtueSeenUseCaseProvider = (javax.inject.Provider<com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase>) () -> new com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase(economyRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  @Override
  public void inject(com.meldelix.words2.inventory.ui.view.CoinBalanceView target) {
    // Each inject() call builds its own use cases, so two views never share an instance through
    // this component.
    com.meldelix.words2.inventory.ui.view.CoinBalanceView_MembersInjector.injectCoinBalanceUseCase(target, getCoinBalanceUseCaseProvider.get());
    com.meldelix.words2.inventory.ui.view.CoinBalanceView_MembersInjector.injectSetCoinCapFtueSeenUseCase(target, setCoinCapFtueSeenUseCaseProvider.get());
  }

}
