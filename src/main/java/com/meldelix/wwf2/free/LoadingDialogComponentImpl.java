package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for LoadingDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class LoadingDialogComponentImpl implements com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule module;

  public LoadingDialogComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }

  @Override
  public void inject(com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView target) {

  }

}
