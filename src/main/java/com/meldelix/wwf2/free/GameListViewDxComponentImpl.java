package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for GameListViewDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class GameListViewDxComponentImpl implements com.meldelix.words2.gameslist.ui.GameListViewDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.gameslist.ui.GameListViewDxModule gameListViewDxModule;
  private javax.inject.Provider<com.meldelix.words2.ui.apptracking.AppTrackingManager> p1;
  private javax.inject.Provider<com.meldelix.words2.weeklychallenge.WeeklyChallengeManager> p2;
  private javax.inject.Provider<com.meldelix.words2.badge.domain.W2BadgeEOSConfig> p3;
  private javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig> p4;
  private javax.inject.Provider<com.meldelix.words2.gameslist.ui.W2GameListCache> p5;
  private javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager> p6;
  private javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager> p7;
  private javax.inject.Provider<com.meldelix.words2.common.Words2UXBaseActivity> p8;
  private javax.inject.Provider<com.meldelix.words2.gameslist.ui.GameOverHeaderPresenter> p9;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.TaxonomyUseCase> p10;
  private javax.inject.Provider<com.meldelix.words2.commschannel.ui.AnnouncementsHeaderPresenter> p11;
  private javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelManager> p12;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> p13;
  private javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager> p14;
  private javax.inject.Provider<com.meldelix.words2.Words2UXActivityNavigatorFactory> p15;
  private javax.inject.Provider<com.meldelix.words2.commschannel.ui.CommsChannelNavigator> p16;
  private javax.inject.Provider<com.meldelix.words2.commschannel.ui.CommsChannelPresenter> p17;
  private javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences> p18;
  private javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter> p19;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository> p20;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> p21;
  private javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig> p22;
  private javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager> p23;
  private javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper> p24;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeManager<?>> p25;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeConfig> p26;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper> p27;
  private javax.inject.Provider<com.meldelix.words2.eventchallenge.BasicEventChallengeManager> p28;
  private javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor> p29;
  private javax.inject.Provider<rx.Scheduler> p30;
  private javax.inject.Provider<rx.Scheduler> p31;
  private javax.inject.Provider<com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase> p32;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay> p33;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener> p34;
  private javax.inject.Provider<com.meldelix.words2.base.recyclerview.RecyclerViewAdapter> p35;
  private javax.inject.Provider<com.meldelix.words2.discover.domain.DiscoverManager> p36;
  private javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper> p37;
  private javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig> p38;
  private javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager> p39;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> p40;
  private javax.inject.Provider<com.meldelix.wwf3.game.ui.GameNavigatorFactory> p41;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> p42;
  private javax.inject.Provider<com.meldelix.words2.xpromo.ui.XPromoSection> xPromoSection;

  public GameListViewDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.gameslist.ui.GameListViewDxModule gameListViewDxModule, byte b) {
    this.parent = parent;
    this.gameListViewDxModule = gameListViewDxModule;
    this.p1 = (javax.inject.Provider<com.meldelix.words2.ui.apptracking.AppTrackingManager>) () -> parent.provideAppTrackingManager();
    this.p2 = (javax.inject.Provider<com.meldelix.words2.weeklychallenge.WeeklyChallengeManager>) () -> parent.provideWeeklyChallengeManager();
    this.p3 = (javax.inject.Provider<com.meldelix.words2.badge.domain.W2BadgeEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.w2BadgeEOSConfigProvider(parent);
    this.p4 = (javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.commsChannelEOSConfigProvider(parent);
    this.p5 = (javax.inject.Provider<com.meldelix.words2.gameslist.ui.W2GameListCache>) com.meldelix.words2.DaggerWords2DxComponent.getGameListCacheProvider(parent);
    this.p6 = (javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager>) () -> parent.provideWords2ConnectivityManager();
    this.p7 = (javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager>) () -> parent.provideXPromoManager();
    this.p8 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.words2.common.Words2UXBaseActivity>) () -> gameListViewDxModule.provideActivity());
    this.p9 = com.meldelix.words2.gameslist.ui.GameOverHeaderPresenter_Factory.create();
    this.p10 = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.TaxonomyUseCase>) com.meldelix.words2.DaggerWords2DxComponent.taxonomyUseCaseProvider(parent);
    this.p11 = com.meldelix.words2.commschannel.ui.AnnouncementsHeaderPresenter_Factory.create(p10);
    this.p12 = (javax.inject.Provider<com.meldelix.words2.commschannel.domain.CommsChannelManager>) () -> parent.provideCommsChannelManager();
    this.p13 = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> parent.provideWords2ZTrackHelper();
    this.p14 = (javax.inject.Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager>) () -> parent.provideDeepLinkManager();
    this.p15 = com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create();
    this.p16 = com.meldelix.words2.commschannel.ui.CommsChannelNavigator_Factory.create(p8, p13, p14, p15);
    this.p17 = com.meldelix.words2.commschannel.ui.CommsChannelPresenter_Factory.create(p12, p16);
    this.p18 = (javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences>) com.meldelix.words2.DaggerWords2DxComponent.words2UserPreferencesProvider(parent);
    this.p19 = (javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter>) () -> new com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter(p18.get());
    this.p20 = (javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryRepository>) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(parent);
    this.p21 = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
    this.p22 = (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.getMatchOfTheDayEosConfigProvider(parent);
    this.p23 = (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager>) () -> parent.provideMatchOfTheDayManager();
    this.p24 = (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider(parent);
    this.p25 = (javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeManager<?>>) () -> parent.provideEventChallengeManager();
    this.p26 = (javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeConfig>) com.meldelix.words2.DaggerWords2DxComponent.eventChallengeConfigProvider(parent);
    this.p27 = (javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper>) () -> new com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper(p10.get());
    this.p28 = (javax.inject.Provider<com.meldelix.words2.eventchallenge.BasicEventChallengeManager>) com.meldelix.words2.DaggerWords2DxComponent.basicEventChallengeManagerProvider(parent);
    this.p29 = (javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor>) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(parent);
    this.p30 = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(parent);
    this.p31 = (javax.inject.Provider<rx.Scheduler>) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(parent);
    this.p32 = com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), p28, p29, p30, p31);
    this.p33 = com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory.create();
    this.p34 = com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory.create(p33);
    this.p35 = com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory.create(p34);
    this.p36 = (javax.inject.Provider<com.meldelix.words2.discover.domain.DiscoverManager>) () -> parent.provideDiscoverManager();
    this.p37 = (javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.getReactUxTaxonomyHelperProvider(parent);
    this.p38 = (javax.inject.Provider<com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.getReactUxEosConfigProvider(parent);
    this.p39 = (javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager>) () -> parent.provideFacebookManager();
    this.p40 = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> parent.provideEventBus();
    this.p41 = (javax.inject.Provider<com.meldelix.wwf3.game.ui.GameNavigatorFactory>) com.meldelix.words2.DaggerWords2DxComponent.gameNavigatorFactoryProvider(parent);
    this.p42 = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager> xPromoManager =
        (javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager>) com.meldelix.words2.DaggerWords2DxComponent.xPromoManagerProvider(parent);
    this.xPromoSection = com.meldelix.words2.xpromo.ui.XPromoSection_Factory.create(xPromoManager,
        com.meldelix.words2.xpromo.ui.XPromoWidgetPresenterFactory_Factory.create(xPromoManager),
        com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter_Factory.create(
            (javax.inject.Provider<Boolean>) com.meldelix.words2.DaggerWords2DxComponent.isTabletProvider(parent)));
  }

  @Override
  public void inject(com.meldelix.words2.gameslist.ui.W2PhoneGameListBuilder target) {
    com.meldelix.words2.gameslist.ui.W2GameListBuilder_MembersInjector.injectMCommsChannelEOSConfig(target, p4.get());
    com.meldelix.words2.gameslist.ui.W2PhoneGameListBuilder_MembersInjector.injectMCommsChannelPresenter(target, p17.get());
    com.meldelix.words2.gameslist.ui.W2PhoneGameListBuilder_MembersInjector.injectMXPromoSection(target, xPromoSection.get());
  }

  @Override
  public void inject(com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder target) {
    com.meldelix.words2.gameslist.ui.W2GameListBuilder_MembersInjector.injectMCommsChannelEOSConfig(target, p4.get());
    com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder_MembersInjector.injectMConnectivityManager(target, p6.get());
    com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder_MembersInjector.injectMDiscoverManager(target, p36.get());
  }

  @Override
  public void inject(com.meldelix.words2.reactux.ui.W2ReactGameListBuilder target) {
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMReactUXEOSConfig(target, p38.get());
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMWords2UserCenter(target, p42.get());
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMWords2ConnectivityManager(target, p6.get());
    com.meldelix.words2.reactux.ui.W2ReactGameListBuilder_MembersInjector.injectMDiscoverManager(target, p36.get());
  }

  @Override
  public void inject(com.meldelix.words2.gameslist.ui.NewGamelistFragment target) {
    com.meldelix.words2.gameslist.ui.NewGamelistFragment_MembersInjector.injectMAdapter(target, p35.get());
  }

}
