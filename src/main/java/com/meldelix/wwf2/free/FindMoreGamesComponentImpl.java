/*
 * Dagger subcomponent that injects FindMoreGamesDialogPresenter. The constructor wires one
 * Provider per dependency: most forward each get() to a provide method of the parent
 * DaggerWords2DxComponent, two are taken from the parent's static provider accessors, and the
 * activity comes from the module's factory wrapped in DoubleCheck. inject() then hands five of
 * these providers to the presenter's members injector.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for FindMoreGamesDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class FindMoreGamesComponentImpl implements com.meldelix.words2.ui.react.FindMoreGamesDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.react.FindMoreGamesDxModule module;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> words2UserCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.common.Words2UXBaseActivity> words2UXBaseActivityProvider;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager> gameVersionManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.react.ReactFriendsManager> reactFriendsManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper> findMoreGamesTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager> eosManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.managers.NoTurnUXManager> noTurnUXManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager> xPromoManagerProvider;

  public FindMoreGamesComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.react.FindMoreGamesDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    // These lambdas call the parent on every get(), so nothing is cached here; any scoping comes
    // from the parent's provide method.
    this.words2UserCenterProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    // DoubleCheck.provider memoizes: the first get() asks the module for the activity, and later
    // get() calls on this component return that same instance.
    this.words2UXBaseActivityProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.ui.react.FindMoreGamesDxModule_ProvideActivityFactory.create(module));
    this.gameVersionManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager>) () -> parent.provideGameVersionManager();
    // Reuses the parent's own provider objects instead of wrapping a provide method, so these
    // bindings behave as they do in the parent graph.
    this.reactFriendsManagerProvider = (javax.inject.Provider<com.meldelix.words2.ui.react.ReactFriendsManager>) com.meldelix.words2.DaggerWords2DxComponent.reactFriendsManagerProvider(parent);
    this.findMoreGamesTaxonomyHelperProvider = (javax.inject.Provider<com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.findMoreGamesTaxonomyHelperProvider(parent);
    this.eosManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager>) () -> parent.provideEOSManager();
    this.noTurnUXManagerProvider = (javax.inject.Provider<com.meldelix.words2.managers.NoTurnUXManager>) () -> parent.provideNoTurnUxManager();
    this.xPromoManagerProvider = (javax.inject.Provider<com.meldelix.words2.xpromo.domain.XPromoManager>) () -> parent.provideXPromoManager();
  }

  @Override
  public void inject(com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter target) {
    // Each call passes a Provider, not an instance.
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMReactFriendsManager(target, reactFriendsManagerProvider);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMTaxonomyHelper(target, findMoreGamesTaxonomyHelperProvider);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMEOSManager(target, eosManagerProvider);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnUXManager(target, noTurnUXManagerProvider);
    com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoManager(target, xPromoManagerProvider);
  }

}
