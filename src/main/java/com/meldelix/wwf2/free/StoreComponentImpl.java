/*
 * Builds the store screen's objects on top of a parent DaggerWords2DxComponent and injects them
 * into StoreFragment and StoreActivity. Shared services such as schedulers, repositories, the
 * event bus and the exception logger are read from the parent's providers, and the store module
 * supplies the view holder class, the span size and the view context. For the fragment, one
 * presenter is built through StorePresenterFactory from lambdas, so each collaborator is created
 * only when the factory asks for it. The private helpers build new use cases and navigators on
 * every call. Several of those helpers call one another, and the lambdas inside
 * storeItemPresenterFactory are what keep that chain from recursing.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for StoreDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class StoreComponentImpl implements com.meldelix.words2.store.StoreDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.store.W2StoreDxModule module;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> words2ApplicationProvider;

  public StoreComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.store.W2StoreDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    // Fetched once, at construction, and reused by both inject methods and by
    // purchaseDialogNavigator.
    this.words2ApplicationProvider = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
  }

  @Override
  public void inject(com.meldelix.words2.store.view.StoreFragment target) {
    com.meldelix.words2.DaggerWords2DxComponent c = parent;
    // The fragment must be attached to a Words2UXBaseActivity when inject is called. Any other
    // activity type throws ClassCastException here, and all the navigators built below open on
    // this activity.
    com.meldelix.wwf3.common.Words2UXBaseActivity activity = (com.meldelix.wwf3.common.Words2UXBaseActivity) target.getActivity();
    com.meldelix.words2.Words2Application app = words2ApplicationProvider.get();
    // Fetched once, so the FTUE navigator and the connectivity lambda passed to the presenter
    // factory share this instance.
    com.meldelix.words2.connectivity.domain.Words2ConnectivityManager connectivity = (com.meldelix.words2.connectivity.domain.Words2ConnectivityManager) com.meldelix.words2.DaggerWords2DxComponent.connectivityManagerProvider(c).get();
    // A single relay shared by the presenter injection and by the lifecycle listeners of all three
    // adapters, so they receive the same view lifecycle events.
    com.meldelix.words2.presenter.ViewLifecycleRelay relay = new com.meldelix.words2.presenter.ViewLifecycleRelay();
    com.meldelix.words2.store.presenter.StorePresenter presenter = new com.meldelix.words2.store.presenter.StorePresenterFactory(
        () -> new com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory(() -> getInventoryItemUseCase(), () -> c.provideExceptionLogger(), () -> module.provideInventoryItemViewHolderClass()),
        () -> new com.meldelix.words2.store.presenter.StoreSectionHeaderPresenterFactory(),
        () -> new com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase(economyManager(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
        () -> new com.meldelix.words2.economy.usecase.GetStoreTabsUseCase(economyManager(), (com.meldelix.words2.economy.data.EconomyRepository) com.meldelix.words2.DaggerWords2DxComponent.economyRepositoryProvider(c).get(), storeItemPresenterFactory(activity),
            memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
        () -> new com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase((com.meldelix.words2.economy.data.EconomyRepository) com.meldelix.words2.DaggerWords2DxComponent.economyRepositoryProvider(c).get(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
        () -> new com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase(economyManager(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
        () -> new com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator(activity, app,
            new com.meldelix.words2.economy.usecase.GrantPackageUseCase(economyManager(), c.provideUserCenter(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
            new com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase(c.provideEconomyManager(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
            new com.meldelix.words2.economy.usecase.MarkStoreFtueAsSeenUseCase((com.meldelix.words2.economy.data.EconomyRepository) com.meldelix.words2.DaggerWords2DxComponent.economyRepositoryProvider(c).get(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
            connectivity, new com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator(activity), com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(c), c.provideEventBus()),
        () -> new com.meldelix.words2.store.presenter.StoreBannerCarouselPresenter((com.meldelix.words2.store.StoreBannerEOSConfig) com.meldelix.words2.DaggerWords2DxComponent.storeBannerEOSConfigProvider(c).get()),
        () -> c.provideExceptionLogger(),
        () -> com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(c),
        () -> (com.meldelix.words2.store.StoreBannerEOSConfig) com.meldelix.words2.DaggerWords2DxComponent.storeBannerEOSConfigProvider(c).get(),
        () -> connectivity,
        () -> c.provideEventBus(),
        () -> new com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection(new com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter(),
            com.meldelix.words2.DaggerWords2DxComponent.getAppDxModule(c).provideSpacerFactory(), module.provideSpanSize()),
        () -> new com.meldelix.words2.navigators.OfflineDialogNavigator(activity, com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create().get()),
        com.meldelix.words2.store.StoreDxModule_ProvideStoreViewContextFactory.create(module)).create(target);
    // Each lambda returns the presenter and relay already built above, so every get() yields the
    // same instance.
    com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, () -> presenter);
    com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, () -> relay);
    com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, () -> c.provideExceptionLogger());
    // Unlike the presenter, each get() here builds a new adapter, and each new adapter still
    // listens to the shared relay.
    com.meldelix.words2.store.view.StoreFragment_MembersInjector.injectMStoreAdapter(target, () -> new com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter(new com.meldelix.words2.presenter.ViewLifecycleListener(relay)));
    com.meldelix.words2.store.view.StoreFragment_MembersInjector.injectMInventoryAdapter(target, () -> new com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter(new com.meldelix.words2.presenter.ViewLifecycleListener(relay)));
    com.meldelix.words2.store.view.StoreFragment_MembersInjector.injectMBannerAdapter(target, () -> new com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter(new com.meldelix.words2.presenter.ViewLifecycleListener(relay)));
    com.meldelix.words2.store.view.StoreFragment_MembersInjector.injectMApplication(target, words2ApplicationProvider);
    // Builds its own GetInventoryItemUseCase through the helper, separate from the one the
    // inventory item presenter factory creates.
    com.meldelix.words2.store.view.StoreFragment_MembersInjector.injectMGetCoinBalanceUseCase(target, () -> new com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase(
        (com.meldelix.words2.inventory.data.InventoryRepository) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(parent).get(), getInventoryItemUseCase(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()));
  }

  /**
   * Obtained from the global W3ComponentProvider, cast to DaggerWords3DxComponent, rather than
   * from the parent. Some constructors in this class take c.provideEconomyManager() from the
   * parent instead.
   */
  private com.meldelix.words2.economy.EconomyManager economyManager() {
    return ((com.meldelix.wwf3.DaggerWords3DxComponent) com.meldelix.wwf3.W3ComponentProvider.get()).provideWords2EconomyManager();
  }

  /**
   * Called again for every use case, so each call performs its own get() on the parent's provider.
   */
  private com.meldelix.words2.debuggingtools.MemoryLeakMonitor memoryLeakMonitor() {
    return (com.meldelix.words2.debuggingtools.MemoryLeakMonitor) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(parent).get();
  }

  private rx.Scheduler subscribeScheduler() {
    return (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(parent).get();
  }

  private rx.Scheduler observeScheduler() {
    return (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(parent).get();
  }

  /**
   * Returns a new use case on every call.
   */
  private com.meldelix.words2.inventory.domain.GetInventoryItemUseCase getInventoryItemUseCase() {
    return new com.meldelix.words2.inventory.domain.GetInventoryItemUseCase((com.meldelix.words2.inventory.data.InventoryRepository) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(parent).get(),
        memoryLeakMonitor(), subscribeScheduler(), observeScheduler());
  }

  /**
   * The store items' navigators all open on the store's activity; the mini store's package list makes store items
   * again, so the factories are built when asked for.
   */
  private com.meldelix.words2.store.presenter.StoreItemPresenterFactory storeItemPresenterFactory(com.meldelix.wwf3.common.Words2UXBaseActivity activity) {
    // Here purchaseDialogNavigator builds miniStoreDialogNavigator, which in turn builds this
    // factory. Because the two navigators are passed as lambdas, that cycle runs only when the
    // factory requests a navigator, not while this method is running.
    return new com.meldelix.words2.store.presenter.StoreItemPresenterFactory(() -> purchaseConfirmationDialogNavigator(activity),
        () -> purchaseDialogNavigator(activity), () -> com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(parent),
        () -> com.meldelix.words2.store.view.StoreItemViewHolder.class);
  }

  /**
   * Creates a new StoreItemPresenterFactory and a new package use case on every call.
   */
  private com.meldelix.words2.store.navigator.MiniStoreDialogNavigator miniStoreDialogNavigator(com.meldelix.wwf3.common.Words2UXBaseActivity activity) {
    return new com.meldelix.words2.store.navigator.MiniStoreDialogNavigator(activity, parent.provideEventBus(), new com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator(activity),
        com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(parent),
        new com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase(economyManager(), storeItemPresenterFactory(activity), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()));
  }

  private com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator(com.meldelix.wwf3.common.Words2UXBaseActivity activity) {
    // Builds purchaseDialogNavigator, which makes its own MiniStoreDialogNavigator, and then makes
    // a second, separate one for this navigator.
    return new com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator(activity, parent.provideEventBus(), purchaseDialogNavigator(activity), miniStoreDialogNavigator(activity),
        com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(parent));
  }

  /** The coin purchase dialog: single coin-priced packages go straight to it, bundles after their confirmation. */
  private com.meldelix.words2.store.navigator.PurchaseDialogNavigator purchaseDialogNavigator(com.meldelix.wwf3.common.Words2UXBaseActivity activity) {
    com.meldelix.words2.DaggerWords2DxComponent c = parent;
    com.meldelix.words2.connectivity.domain.Words2ConnectivityManager connectivity = (com.meldelix.words2.connectivity.domain.Words2ConnectivityManager) com.meldelix.words2.DaggerWords2DxComponent.connectivityManagerProvider(c).get();
    return new com.meldelix.words2.store.navigator.PurchaseDialogNavigator(activity, words2ApplicationProvider.get(), c.provideEventBus(),
        new com.meldelix.words2.economy.usecase.PurchasePackageUseCase(economyManager(), memoryLeakMonitor(), subscribeScheduler(), observeScheduler()),
        new com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator(activity), new com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator(activity),
        miniStoreDialogNavigator(activity),
        new com.meldelix.words2.store.navigator.StoreNavigator(activity, c.provideEconomyManager(), c.provideEventBus(), connectivity,
            (com.meldelix.words2.navigators.OfflineDialogNavigatorFactory) com.meldelix.words2.DaggerWords2DxComponent.offlineDialogNavigatorFactoryProvider(c).get()),
        connectivity, com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(c), c.provideExceptionLogger(), c.provideUserCenter(), economyManager());
  }

  /**
   * The activity receives only the application provider; all the store wiring goes to the
   * fragment.
   */
  @Override
  public void inject(com.meldelix.words2.store.view.StoreActivity target) {
    com.meldelix.words2.store.view.StoreActivity_MembersInjector.injectMApplication(target, words2ApplicationProvider);
  }

}
