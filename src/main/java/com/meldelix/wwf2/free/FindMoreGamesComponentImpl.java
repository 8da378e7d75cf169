package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for FindMoreGamesDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class FindMoreGamesComponentImpl implements com.meldelix.words2.ui.react.FindMoreGamesDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.react.FindMoreGamesDxModule module;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> p1;
  private javax.inject.Provider<com.meldelix.words2.ui.common.Words2UXBaseActivity> p2;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager> p3;
  private javax.inject.Provider<com.meldelix.words2.ui.react.ReactFriendsManager> p4;
  private javax.inject.Provider<com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper> p5;
  private javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager> p6;
  private javax.inject.Provider<com.meldelix.words2.managers.NoTurnUXManager> p7;
  private javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager> p8;

  public FindMoreGamesComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.react.FindMoreGamesDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.p1 = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    this.p2 = dagger.internal.DoubleCheck.provider(com.meldelix.words2.ui.react.FindMoreGamesDxModule_ProvideActivityFactory.create(module));
    this.p3 = (javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager>) () -> parent.provideGameVersionManager();
    this.p4 = (javax.inject.Provider<com.meldelix.words2.ui.react.ReactFriendsManager>) com.meldelix.words2.DaggerWords2DxComponent.reactFriendsManagerProvider(parent);
    this.p5 = (javax.inject.Provider<com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.findMoreGamesTaxonomyHelperProvider(parent);
    this.p6 = (javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager>) () -> parent.provideEOSManager();
    this.p7 = (javax.inject.Provider<com.meldelix.words2.managers.NoTurnUXManager>) () -> parent.provideNoTurnUxManager();
    this.p8 = (javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager>) () -> parent.provideXPromoManager();
  }

  @Override
  public void inject(com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter target) {
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMReactFriendsManager(target, p4);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMTaxonomyHelper(target, p5);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMEOSManager(target, p6);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnUXManager(target, p7);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoManager(target, p8);
  }

}
