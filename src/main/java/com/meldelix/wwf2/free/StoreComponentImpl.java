package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for StoreDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class StoreComponentImpl implements com.meldelix.words2.store.StoreDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.store.W2StoreDxModule module;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> p1;

  public StoreComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.store.W2StoreDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.p1 = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
  }

  @Override
  public void inject(com.meldelix.words2.store.view.StoreFragment target) {

  }

  @Override
  public void inject(com.meldelix.words2.store.view.StoreActivity target) {
    com.meldelix.words2.store.view.StoreActivity_MembersInjector.injectMApplication(target, p1);
  }

}
