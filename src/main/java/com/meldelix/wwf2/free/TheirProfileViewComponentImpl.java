/*
 * Builds the object graph for one W2TheirProfileFragment inside inject. It reads the host activity
 * and the parent component's providers, then constructs the profile presenter and its section,
 * navigator and header collaborators by hand. Presenter, lifecycle relay, exception logger, span
 * size and adapter are then written into the fragment through the members injectors, with the
 * module supplying the opponent id, span size and display flags.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for TheirProfileViewDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class TheirProfileViewComponentImpl implements com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.theirprofile.TheirProfileViewDxModule module;

  public TheirProfileViewComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.theirprofile.TheirProfileViewDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }

  @Override
  public void inject(com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment target) {
    com.meldelix.words2.DaggerWords2DxComponent c = parent;
    // The fragment must be attached to a Words2UXBaseActivity when inject runs; otherwise this
    // cast throws, and a detached fragment passes a null activity into every navigator below.
    com.meldelix.wwf3.common.Words2UXBaseActivity activity = (com.meldelix.wwf3.common.Words2UXBaseActivity) target.getActivity();
    com.meldelix.words2.Words2Application app = (com.meldelix.words2.Words2Application) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(c).get();
    com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper trackHelper = com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper.getInstance();
    com.meldelix.words2.Words2UXActivityNavigatorFactory activityNavigatorFactory = com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create().get();
    // One relay per injection, shared by the fragment's field and the adapter's
    // ViewLifecycleListener, so both hold the same instance.
    com.meldelix.words2.presenter.ViewLifecycleRelay relay = new com.meldelix.words2.presenter.ViewLifecycleRelay();
    // The conversation center, create-game navigator factory, user center and game center are
    // passed as lambdas, so they are fetched from the parent only when those suppliers are called.
    com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter presenter = new com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter(target, module.provideOpponentUserId(), app,
        c.provideUserCenter(), trackHelper, (com.meldelix.words2.connectivity.domain.Words2ConnectivityManager) com.meldelix.words2.DaggerWords2DxComponent.connectivityManagerProvider(c).get(),
        c.provideUserStatsManager(), c.provideDiscoverManager(), c.provideBrandedSoloPlayManager(), com.meldelix.wfframework.block.BlockUsersManager.getInstance(),
        new com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator(activity, activityNavigatorFactory, new com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory(() -> c.provideConversationCenter())),
        new com.meldelix.words2.Words2UXActivityNavigator(activity), new com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator(activity),
        new com.meldelix.words2.navigators.OfflineDialogNavigator(activity, activityNavigatorFactory),
        new com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter(new com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory(
            () -> com.meldelix.words2.DaggerWords2DxComponent.createCreateGameAgainstUserNavigatorFactory(c), () -> c.provideUserCenter(), () -> c.provideGameCenter()).create(activity)),
        new com.meldelix.words2.ui.theirprofile.sections.ComparativeStatsSection(app),
        new com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection(app, new com.meldelix.words2.ui.theirprofile.toggle.TheirProfileTogglePresenter(trackHelper)),
        new com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection(app), com.meldelix.words2.DaggerWords2DxComponent.getAppDxModule(c).provideSpacerFactory(),
        module.provideSpanSize(), c.provideIsTablet(), module.provideUseSpacer(), module.providesShowOfflineDialog());
    // These suppliers return the presenter and relay already built above, while the exception
    // logger and span size are requested from their providers on each call.
    com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, () -> presenter);
    com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, () -> relay);
    com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, () -> c.provideExceptionLogger());
    com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment_MembersInjector.injectMSpanSize(target, () -> module.provideSpanSize());
    // Each call of this supplier builds a new adapter, but every adapter wraps the same relay.
    com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment_MembersInjector.injectMAdapter(target, () -> new com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter(new com.meldelix.words2.presenter.ViewLifecycleListener(relay)));
  }

}
