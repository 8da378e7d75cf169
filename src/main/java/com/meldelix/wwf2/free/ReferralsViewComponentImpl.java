/*
 * A Dagger subcomponent that fills two referral fragment classes sharing a simple name in
 * different packages. The constructor builds one provider chain, in which the relay feeds the
 * listener and the listener feeds the adapter, and the first inject hands that chain to its
 * fragment. The second inject builds its graph anew on each call: a single-instance relay, a
 * presenter provider drawing many collaborators from the parent component, and an adapter factory
 * tied to that relay.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2ReferralsViewDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class ReferralsViewComponentImpl implements com.meldelix.words2.ui.referrals.W2ReferralsViewDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule module;
  /**
   * Created once per component and shared by every call of the first inject method.
   */
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleRelay> viewLifecycleRelayProvider;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleListener> viewLifecycleListenerProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> recyclerViewAdapterProvider;

  public ReferralsViewComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    // Order matters: each factory takes the provider built just before it, so the relay must exist
    // before the listener, and the listener before the adapter.
    this.viewLifecycleRelayProvider = com.meldelix.words2.presenter.ViewLifecycleRelay_Factory.create();
    this.viewLifecycleListenerProvider = com.meldelix.words2.presenter.ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider);
    // The noOp members injector means the adapter gets only its constructor argument and no field
    // injection.
    this.recyclerViewAdapterProvider = com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter_Factory.create(dagger.internal.MembersInjectors.noOp(), viewLifecycleListenerProvider);
  }

  @Override
  public void inject(com.meldelix.words2.ui.referrals.W2ReferralsFragment target) {
    // Hands over the provider rather than an adapter instance.
    com.meldelix.words2.ui.referrals.W2ReferralsFragment_MembersInjector.injectMAdapter(target, recyclerViewAdapterProvider);
  }

  /**
   * The fragment-mvp members, with the built W2ReferralsPresenter (which also serves the Messenger invite button) and the rewards adapter.
   */
  @Override
  public void inject(com.meldelix.words2.referrals.ui.W2ReferralsFragment target) {
    com.meldelix.words2.DaggerWords2DxComponent c = parent;
    // DoubleCheck turns the factory into a lazy single instance for this call, so the fragment's
    // relay and the relay behind the adapter's listener are the same object.
    javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay> relay = dagger.internal.DoubleCheck.provider(com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory.create());
    // Fetched once, before the presenter provider is built, and reused by both the presenter and
    // the use case.
    com.meldelix.words2.Words2Application app = (com.meldelix.words2.Words2Application) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(c).get();
    // A plain lambda with no scoping: each get builds a new presenter and reads
    // module.provideView() twice, once as the view and once for its activity. That activity is
    // cast to Words2UXBaseActivity, and the cast throws ClassCastException for any other activity
    // type.
    javax.inject.Provider<com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter> presenter = () -> new com.meldelix.words2.ui.referrals.W2ReferralsPresenter(module.provideView(), app,
        c.provideReferralsManager(), c.provideWords2ConnectivityManager(), new com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory(),
        new com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) module.provideView().getActivity()),
        new com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase(c.provideReferralsManager(), app,
            (com.meldelix.words2.debuggingtools.MemoryLeakMonitor) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(c).get(),
            (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(c).get(), (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(c).get()),
        (com.meldelix.words2.remoteservice.Words2HttpRemoteService) c.provideRemoteService(), c.provideWords2ZTrackHelper(), c.provideIsTablet());
    // The exception logger is read from the parent lazily, on each get of this provider.
    com.meldelix.words2.referrals.ui.W2ReferralsFragment_MembersInjector.create(presenter, relay, () -> c.provideExceptionLogger(),
        com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory.create(com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory.create(relay))).injectMembers(target);
  }

}
