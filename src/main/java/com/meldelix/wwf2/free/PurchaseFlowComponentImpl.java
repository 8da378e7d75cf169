package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for PurchaseFlowDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class PurchaseFlowComponentImpl implements com.meldelix.words2.store.PurchaseFlowDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.store.PurchaseFlowDxModule module;

  public PurchaseFlowComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.store.PurchaseFlowDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }

  @Override
  public void inject(com.meldelix.words2.store.view.PurchaseFlowFragment target) {
    com.meldelix.words2.store.view.PurchaseFlowFragment_MembersInjector.create(
        () -> new com.meldelix.words2.store.presenter.PurchaseFlowPresenter(module.providePurchaseFlowView()),
        com.meldelix.words2.presenter.ViewLifecycleRelay::new, () -> parent.provideExceptionLogger(), () -> parent.provideEventBus()).injectMembers(target);
  }

}
