package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2ReferralsViewDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class ReferralsViewComponentImpl implements com.meldelix.words2.ui.referrals.W2ReferralsViewDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule module;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleRelay> p1;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleListener> p2;
  private javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> p3;

  public ReferralsViewComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.p1 = com.meldelix.words2.presenter.ViewLifecycleRelay_Factory.create();
    this.p2 = com.meldelix.words2.presenter.ViewLifecycleListener_Factory.create(p1);
    this.p3 = com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter_Factory.create(dagger.internal.MembersInjectors.noOp(), p2);
  }

  @Override
  public void inject(com.meldelix.words2.ui.referrals.W2ReferralsFragment target) {
    com.meldelix.words2.ui.referrals.W2ReferralsFragment_MembersInjector.injectMAdapter(target, p3);
  }

  /**
   * The fragment-mvp members this graph can give; its presenter type is bound by W3ReferralsViewDxComponent only.
   */
  @Override
  public void inject(com.meldelix.words2.referrals.ui.W2ReferralsFragment target) {
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, new com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay());
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMExceptionLogger(target, parent.provideExceptionLogger());
  }

}
