/*
 * Wires one LeaderboardFragment. The constructor builds a chain of providers: a cached
 * ViewLifecycleRelay, a listener over it, and an adapter over the listener. inject then fills the
 * fragment's fields from those providers, from the leaderboard module and from the parent
 * component. Most objects made in inject are new on each call; the relay is the exception and is
 * shared by every adapter and by the fragment's relay field.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for LeaderboardFragmentDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class LeaderboardFragmentDxComponentImpl implements com.meldelix.words2.leaderboard.ui.LeaderboardFragmentDxComponent {
  /**
   * Supplies app-wide services through its provide methods and its static provider accessors.
   */
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.leaderboard.W2LeaderboardDxModule w2LeaderboardDxModule;
  /**
   * Scoped with DoubleCheck, so every get() on this component returns the same relay.
   */
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay> viewLifecycleRelayProvider;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener> viewLifecycleListenerProvider;
  /**
   * Neither listener nor adapter provider is scoped: each get() makes a new listener and a new
   * adapter, all over the single relay.
   */
  private javax.inject.Provider<com.meldelix.words2.base.recyclerview.RecyclerViewAdapter> recyclerViewAdapterProvider;

  public LeaderboardFragmentDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.leaderboard.W2LeaderboardDxModule w2LeaderboardDxModule, byte b) {
    this.parent = parent;
    this.w2LeaderboardDxModule = w2LeaderboardDxModule;
    // Order matters here: each factory takes the provider built on the line before, so the relay
    // must exist before the listener, and the listener before the adapter.
    this.viewLifecycleRelayProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider);
    this.recyclerViewAdapterProvider = com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
  }

  @Override
  public void inject(com.meldelix.words2.leaderboard.ui.LeaderboardFragment target) {
    // Injected first; a new adapter is made on each inject call.
    com.meldelix.words2.leaderboard.ui.LeaderboardFragment_MembersInjector.injectMRecyclerViewAdapter(target, recyclerViewAdapterProvider.get());
    com.meldelix.words2.leaderboard.W2LeaderboardDxModule module = w2LeaderboardDxModule;
    com.meldelix.words2.DaggerWords2DxComponent c = parent;
    // Kept as a provider because the smart-match and null-state presenter factories below take it.
    // Each get() creates a new CreateRandomGameNavigatorFactory and calls create with the module's
    // activity.
    javax.inject.Provider<com.meldelix.words2.game.ui.CreateRandomGameNavigator> randomGameNavigator = () -> new com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory(
        () -> c.provideEventBus(), () -> com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper.getInstance(), com.meldelix.words2.DaggerWords2DxComponent.gameNavigatorFactoryProvider(c),
        com.meldelix.words2.DaggerWords2DxComponent.isTabletProvider(c), () -> c.provideGameCreateManager(), () -> c.provideSmartMatchManager()).create(module.provideActivity());
    com.meldelix.words2.leaderboard.ui.LeaderboardFragment_MembersInjector.injectMCreateRandomGameNavigator(target, randomGameNavigator.get());
    // The cast requires the module's activity to be a Words2UXBaseActivity; any other activity
    // fails here with ClassCastException.
    com.meldelix.wwf3.common.Words2UXBaseActivity activity = (com.meldelix.wwf3.common.Words2UXBaseActivity) module.provideActivity();
    com.meldelix.wwf3.game.ui.GameNavigatorFactory gameNavigatorFactory = com.meldelix.words2.DaggerWords2DxComponent.createGameNavigatorFactory(c);
    // A one-slot array lets the lambda refer to its own provider, so each
    // CreateGameErrorDialogNavigatorFactory receives the provider that made it. The slot is filled
    // before get() is first called, so the lambda never reads null.
    javax.inject.Provider<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory>[] errorDialogNavigatorFactory = new javax.inject.Provider[1];
    errorDialogNavigatorFactory[0] = () -> new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory(errorDialogNavigatorFactory[0], () -> gameNavigatorFactory);
    // The solo-play navigator is built at once for the cast activity, from a game navigator and an
    // error dialog navigator made for that same activity. The same gameNavigatorFactory instance
    // is also handed to the error dialog factory.
    com.meldelix.words2.leaderboard.ui.LeaderboardFragment_MembersInjector.injectMCreateSoloPlayNavigator(target, new com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory(() -> c.provideGameCreateManager(), () -> c.provideEventBus())
        .create(activity, gameNavigatorFactory.create(activity), errorDialogNavigatorFactory[0].get().create(activity)));
    // One spacer factory is reused by the network-required section and by the presenter's spacer
    // provider, so both see the same instance.
    com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory spacerFactory = com.meldelix.words2.DaggerWords2DxComponent.getAppDxModule(c).provideSpacerFactory();
    // Built once per inject call and shared by every GetLeaderboardUseCase that the presenter's
    // provider makes.
    com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenterFactory entryPresenterFactory = new com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenterFactory(
        () -> module.provideLeaderboardInteractor(), () -> module.provideActivity(), com.meldelix.words2.DaggerWords2DxComponent.theirProfileNavigatorFactoryProvider(c));
    // Most arguments are lambdas or providers, so what they build is created only when asked for,
    // and the final get() creates the presenter itself. Each run of the GetLeaderboardUseCase
    // lambda makes a new use case and reads the leak monitor and both schedulers from the parent
    // at that moment.
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMPresenter(target, (com.meldelix.words2.leaderboard.ui.Words2LeaderboardPresenter) com.meldelix.words2.leaderboard.ui.Words2LeaderboardPresenter_Factory.create(
        () -> module.provideLeaderboardView(),
        () -> new com.meldelix.words2.leaderboard.domain.GetLeaderboardUseCase(com.meldelix.words2.DaggerWords2DxComponent.createGetLeaderboardCellDataUseCase(c), entryPresenterFactory,
            (com.meldelix.words2.debuggingtools.MemoryLeakMonitor) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(c).get(),
            (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(c).get(), (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(c).get()),
        com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(c), com.meldelix.words2.DaggerWords2DxComponent.isTabletProvider(c), () -> c.provideUserCenter(),
        com.meldelix.words2.DaggerWords2DxComponent.connectivityManagerProvider(c), () -> c.provideGameCenter(), () -> c.provideEventBus(),
        () -> new com.meldelix.words2.leaderboard.ui.LeaderboardTaxonomyHelper(com.meldelix.words2.DaggerWords2DxComponent.getTaxonomyUseCase(c), c.provideFacebookManager()),
        com.meldelix.words2.leaderboard.ui.LeaderboardSmartMatchPresenter_Factory.create(randomGameNavigator, () -> c.provideEventBus(), () -> c.provideSmartMatchManager()),
        () -> new com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection(new com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter(), spacerFactory, module.provideSpanSize()),
        () -> spacerFactory,
        com.meldelix.words2.leaderboard.ui.LeaderboardNullStatePresenter_Factory.create(randomGameNavigator, () -> c.provideEventBus(), () -> c.provideSmartMatchManager()),
        () -> module.provideUseSpacers(), () -> c.provideConfigManager(), () -> c.provideGameObservers(), () -> c.provideSmartMatchManager()).get());
    // This is the same relay the adapter's listener was built over, because the relay provider is
    // scoped.
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider.get());
    // Taken from the parent graph on each inject call, whereas the relay comes from this
    // component.
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMExceptionLogger(target, c.provideExceptionLogger());
  }

}
