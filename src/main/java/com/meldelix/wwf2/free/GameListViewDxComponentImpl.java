/*
 * Builds the provider graph for the game list screen's child component and uses it to fill fields
 * of four game list targets. The constructor obtains each binding in one of three ways: from a
 * lambda or static accessor on the parent DaggerWords2DxComponent, from the module's activity, or
 * from a generated _Factory created here over other providers. Each inject method calls get() on
 * the providers it needs at that moment and hands the results to generated members injectors, so
 * values are fetched per injection and not at construction. Inject calls depend on the constructor
 * having run, since every provider field is assigned only there.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for GameListViewDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class GameListViewDxComponentImpl implements com.meldelix.words2.gameslist.ui.GameListViewDxComponent {
  /**
   * Parent graph. The lambdas below call its provide methods each time their get() runs, so those
   * bindings follow whatever caching the parent applies.
   */
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  /**
   * Supplies the activity binding, which is read only through the memoized provider built from it
   * in the constructor.
   */
  private final com.meldelix.words2.gameslist.ui.GameListViewDxModule gameListViewDxModule;
  /**
   * Provider fields are written once in the constructor and never reassigned. Factories created
   * there keep the provider objects they are given, so the assignment order below matters.
   */
  private javax.inject.Provider<com.meldelix.words2.ui.apptracking.AppTrackingManager> appTrackingManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.weeklychallenge.WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.badge.domain.W2BadgeEOSConfig> w2BadgeEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig> commsChannelEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.gameslist.ui.W2GameListCache> gameListCacheProvider;
  private javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager> words2ConnectivityManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager> xPromoManagerProvider;
  /**
   * Wrapped in DoubleCheck in the constructor, so every consumer in this component, such as the
   * comms channel navigator, shares one activity instance.
   */
  private javax.inject.Provider<com.meldelix.words2.common.Words2UXBaseActivity> words2UXBaseActivityProvider;
  private javax.inject.Provider<com.meldelix.words2.gameslist.ui.GameOverHeaderPresenter> gameOverHeaderPresenterProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.TaxonomyUseCase> taxonomyUseCaseProvider;
  private javax.inject.Provider<com.meldelix.words2.commschannel.ui.AnnouncementsHeaderPresenter> announcementsHeaderPresenterProvider;
  private javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelManager> commsChannelManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> words2ZTrackHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager> w2DeepLinkManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.words2.commschannel.ui.CommsChannelNavigator> commsChannelNavigatorProvider;
  private javax.inject.Provider<com.meldelix.words2.commschannel.ui.CommsChannelPresenter> commsChannelPresenterProvider;
  private javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences> words2UserPreferencesProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter> tutorialHeaderPresenterProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository> inventoryRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> words2ApplicationProvider;
  private javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig> matchOfTheDayEosConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeManager<?>> eventChallengeManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeConfig> eventChallengeConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.BasicEventChallengeManager> basicEventChallengeManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Two Scheduler providers share one type. They are told apart only by which parent accessor
   * filled them, and they go to the event challenge use case in subscribe-then-observe order.
   */
  private javax.inject.Provider<rx.Scheduler> subscribeSchedulerProvider;
  private javax.inject.Provider<rx.Scheduler> observerSchedulerProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase> getEventChallengeUseCaseProvider;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay> viewLifecycleRelayProvider;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener> viewLifecycleListenerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.recyclerview.RecyclerViewAdapter> recyclerViewAdapterProvider;
  private javax.inject.Provider<com.meldelix.words2.discover.domain.DiscoverManager> discoverManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper> reactUxTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig> reactUxEosConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager> facebookManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> eventBusProvider;
  private javax.inject.Provider<com.meldelix.wwf3.game.ui.GameNavigatorFactory> gameNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> words2UserCenterProvider;
  /**
   * Supplies the cross-promo section that is injected into the phone game list builder.
   */
  private javax.inject.Provider<com.meldelix.words2.xpromo.ui.XPromoSection> xPromoSection;

  /**
   * Assigns every provider up front without building any bound object, because factories and
   * lambdas only create values when get() is called. A field passed to a _Factory.create call must
   * already be assigned on an earlier line, or the factory would hold a null provider.
   */
  public GameListViewDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.gameslist.ui.GameListViewDxModule gameListViewDxModule, byte b) {
    this.parent = parent;
    this.gameListViewDxModule = gameListViewDxModule;
    // Lambda form: each get() goes straight to the parent's provide method, with no caching added
    // here.
    this.appTrackingManagerProvider = (javax.inject.Provider<com.meldelix.words2.ui.apptracking.AppTrackingManager>) () -> parent.provideAppTrackingManager();
    this.weeklyChallengeManagerProvider = (javax.inject.Provider<com.meldelix.words2.weeklychallenge.WeeklyChallengeManager>) () -> parent.provideWeeklyChallengeManager();
    // Static accessor form: the parent hands back one of its own provider objects, which is used
    // as is.
    this.w2BadgeEOSConfigProvider = (javax.inject.Provider<com.meldelix.words2.badge.domain.W2BadgeEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.w2BadgeEOSConfigProvider(parent);
    this.commsChannelEOSConfigProvider = (javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.commsChannelEOSConfigProvider(parent);
    this.gameListCacheProvider = (javax.inject.Provider<com.meldelix.words2.gameslist.ui.W2GameListCache>) com.meldelix.words2.DaggerWords2DxComponent.getGameListCacheProvider(parent);
    this.words2ConnectivityManagerProvider = (javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager>) () -> parent.provideWords2ConnectivityManager();
    this.xPromoManagerProvider = (javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager>) () -> parent.provideXPromoManager();
    // DoubleCheck memoizes the first provideActivity() result, so the module is asked for the
    // activity once per component instance, on first use.
    this.words2UXBaseActivityProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.words2.common.Words2UXBaseActivity>) () -> gameListViewDxModule.provideActivity());
    // Factory with no dependencies; the presenter it creates needs nothing from the graph.
    this.gameOverHeaderPresenterProvider = com.meldelix.words2.gameslist.ui.GameOverHeaderPresenter_Factory.create();
    this.taxonomyUseCaseProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.TaxonomyUseCase>) com.meldelix.words2.DaggerWords2DxComponent.taxonomyUseCaseProvider(parent);
    // Depends on taxonomyUseCaseProvider, which is why that field is assigned on the line above.
    this.announcementsHeaderPresenterProvider = com.meldelix.words2.commschannel.ui.AnnouncementsHeaderPresenter_Factory.create(taxonomyUseCaseProvider);
    this.commsChannelManagerProvider = (javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelManager>) () -> parent.provideCommsChannelManager();
    this.words2ZTrackHelperProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> parent.provideWords2ZTrackHelper();
    this.w2DeepLinkManagerProvider = (javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager>) () -> parent.provideDeepLinkManager();
    this.words2UXActivityNavigatorFactoryProvider = com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create();
    // Needs four providers, all assigned above: the memoized activity, the tracking helper, the
    // deep link manager and the navigator factory.
    this.commsChannelNavigatorProvider = com.meldelix.words2.commschannel.ui.CommsChannelNavigator_Factory.create(words2UXBaseActivityProvider, words2ZTrackHelperProvider, w2DeepLinkManagerProvider, words2UXActivityNavigatorFactoryProvider);
    // Chains on the navigator provider, so each presenter gets its navigator when the presenter
    // itself is requested.
    this.commsChannelPresenterProvider = com.meldelix.words2.commschannel.ui.CommsChannelPresenter_Factory.create(commsChannelManagerProvider, commsChannelNavigatorProvider);
    this.words2UserPreferencesProvider = (javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences>) com.meldelix.words2.DaggerWords2DxComponent.words2UserPreferencesProvider(parent);
    // The lambda reads the words2UserPreferencesProvider field when get() runs, not when the
    // lambda is created, so it does not depend on line order. It builds a fresh presenter on every
    // call.
    this.tutorialHeaderPresenterProvider = (javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter>) () -> new com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter(words2UserPreferencesProvider.get());
    this.inventoryRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository>) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(parent);
    this.words2ApplicationProvider = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
    this.matchOfTheDayEosConfigProvider = (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.getMatchOfTheDayEosConfigProvider(parent);
    this.matchOfTheDayManagerProvider = (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager>) () -> parent.provideMatchOfTheDayManager();
    this.matchOfTheDayTaxonomyHelperProvider = (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider(parent);
    this.eventChallengeManagerProvider = (javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeManager<?>>) () -> parent.provideEventChallengeManager();
    this.eventChallengeConfigProvider = (javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeConfig>) com.meldelix.words2.DaggerWords2DxComponent.eventChallengeConfigProvider(parent);
    // Reads the field lazily, like the tutorial presenter lambda. A new helper around the current
    // taxonomy use case is made on each get().
    this.eventChallengeTaxonomyHelperProvider = (javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper>) () -> new com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.basicEventChallengeManagerProvider = (javax.inject.Provider<com.meldelix.words2.eventchallenge.BasicEventChallengeManager>) com.meldelix.words2.DaggerWords2DxComponent.basicEventChallengeManagerProvider(parent);
    this.memoryLeakMonitorProvider = (javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor>) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(parent);
    this.subscribeSchedulerProvider = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(parent);
    this.observerSchedulerProvider = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(parent);
    // MembersInjectors.noOp() gives the use case a members injector that injects nothing, so the
    // use case is built from the four providers that follow it alone.
    this.getEventChallengeUseCaseProvider = com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), basicEventChallengeManagerProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, observerSchedulerProvider);
    // Start of the list adapter chain: the relay provider feeds the lifecycle listener, which
    // feeds the adapter factory. NewGamelistFragment is the only target of this chain.
    this.viewLifecycleRelayProvider = com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory.create();
    this.viewLifecycleListenerProvider = com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider);
    this.recyclerViewAdapterProvider = com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    this.discoverManagerProvider = (javax.inject.Provider<com.meldelix.words2.discover.domain.DiscoverManager>) () -> parent.provideDiscoverManager();
    this.reactUxTaxonomyHelperProvider = (javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.getReactUxTaxonomyHelperProvider(parent);
    this.reactUxEosConfigProvider = (javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.getReactUxEosConfigProvider(parent);
    this.facebookManagerProvider = (javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager>) () -> parent.provideFacebookManager();
    this.eventBusProvider = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> parent.provideEventBus();
    this.gameNavigatorFactoryProvider = (javax.inject.Provider<com.meldelix.wwf3.game.ui.GameNavigatorFactory>) com.meldelix.words2.DaggerWords2DxComponent.gameNavigatorFactoryProvider(parent);
    this.words2UserCenterProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    // This local provider is separate from the xPromoManagerProvider field, which calls the
    // parent's provide method instead. It comes from the parent's static accessor and is shared by
    // the section and its widget presenter factory.
    javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager> xPromoManager =
        (javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager>) com.meldelix.words2.DaggerWords2DxComponent.xPromoManagerProvider(parent);
    // The carousel presenter factory receives the parent's isTablet binding as a Boolean provider,
    // not as a value already read here.
    this.xPromoSection = com.meldelix.words2.xpromo.ui.XPromoSection_Factory.create(xPromoManager,
        com.meldelix.words2.xpromo.ui.XPromoWidgetPresenterFactory_Factory.create(xPromoManager),
        com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter_Factory.create(
            (javax.inject.Provider<Boolean>) com.meldelix.words2.DaggerWords2DxComponent.isTabletProvider(parent)));
  }

  /**
   * Phone list: the comms channel EOS config goes through the W2GameListBuilder injector, while
   * the presenter and cross-promo section go through the phone builder's own injector.
   */
  @Override
  public void inject(com.meldelix.words2.gameslist.ui.W2PhoneGameListBuilder target) {
    com.meldelix.words2.gameslist.ui.W2GameListBuilder_MembersInjector.injectMCommsChannelEOSConfig(target, commsChannelEOSConfigProvider.get());
    com.meldelix.words2.gameslist.ui.W2PhoneGameListBuilder_MembersInjector.injectMCommsChannelPresenter(target, commsChannelPresenterProvider.get());
    com.meldelix.words2.gameslist.ui.W2PhoneGameListBuilder_MembersInjector.injectMXPromoSection(target, xPromoSection.get());
  }

  /**
   * Tablet list: gets the same base config as the phone builder, plus the connectivity and
   * discover managers, each fetched from the parent during this call.
   */
  @Override
  public void inject(com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder target) {
    com.meldelix.words2.gameslist.ui.W2GameListBuilder_MembersInjector.injectMCommsChannelEOSConfig(target, commsChannelEOSConfigProvider.get());
    com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder_MembersInjector.injectMConnectivityManager(target, words2ConnectivityManagerProvider.get());
    com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder_MembersInjector.injectMDiscoverManager(target, discoverManagerProvider.get());
  }

  /**
   * React list: all four values go through W2ReactGameListBuilder's own injector and none through
   * the W2GameListBuilder one. Three of them are parent lambda bindings; the EOS config comes from
   * a static accessor.
   */
  @Override
  public void inject(com.meldelix.words2.reactux.ui.W2ReactGameListBuilder target) {
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMReactUXEOSConfig(target, reactUxEosConfigProvider.get());
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMWords2UserCenter(target, words2UserCenterProvider.get());
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMWords2ConnectivityManager(target, words2ConnectivityManagerProvider.get());
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMDiscoverManager(target, discoverManagerProvider.get());
  }

  /**
   * The fragment gets one adapter, requested through the relay, listener and adapter factory chain
   * at the time of this call.
   */
  @Override
  public void inject(com.meldelix.words2.gameslist.ui.NewGamelistFragment target) {
    com.meldelix.words2.gameslist.ui.NewGamelistFragment_MembersInjector.injectMAdapter(target, recyclerViewAdapterProvider.get());
  }

}
