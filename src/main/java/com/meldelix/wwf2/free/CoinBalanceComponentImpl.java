package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for CoinBalanceDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class CoinBalanceComponentImpl implements com.meldelix.words2.inventory.ui.CoinBalanceDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository> p1;
  private javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor> p2;
  private javax.inject.Provider<rx.Scheduler> p3;
  private javax.inject.Provider<rx.Scheduler> p4;
  private javax.inject.Provider<com.meldelix.words2.inventory.domain.GetInventoryItemUseCase> p5;
  private javax.inject.Provider<com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase> p6;
  private javax.inject.Provider<com.meldelix.words2.economy.data.EconomyRepository> p7;
  private javax.inject.Provider<com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase> p8;

  public CoinBalanceComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, byte b) {
    this.parent = parent;
    this.p1 = (javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository>) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(parent);
    this.p2 = (javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor>) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(parent);
    this.p3 = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(parent);
    this.p4 = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(parent);
    this.p5 = (javax.inject.Provider<com.meldelix.words2.inventory.domain.GetInventoryItemUseCase>) () -> new com.meldelix.words2.inventory.domain.GetInventoryItemUseCase(p1.get(), p2.get(), p3.get(), p4.get());
    this.p6 = (javax.inject.Provider<com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase>) () -> new com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase(p1.get(), p5.get(), p2.get(), p3.get(), p4.get());
    this.p7 = (javax.inject.Provider<com.meldelix.words2.economy.data.EconomyRepository>) com.meldelix.words2.DaggerWords2DxComponent.economyRepositoryProvider(parent);
    this.p8 = (javax.inject.Provider<com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase>) () -> new com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase(p7.get(), p2.get(), p3.get(), p4.get());
  }

  @Override
  public void inject(com.meldelix.words2.inventory.ui.view.CoinBalanceView target) {
    com.meldelix.words2.inventory.ui.view.CoinBalanceView_MembersInjector.injectCoinBalanceUseCase(target, p6.get());
    com.meldelix.words2.inventory.ui.view.CoinBalanceView_MembersInjector.injectSetCoinCapFtueSeenUseCase(target, p8.get());
  }

}
