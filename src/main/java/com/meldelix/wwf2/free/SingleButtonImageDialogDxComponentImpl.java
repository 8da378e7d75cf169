/*
 * Pairs the parent DaggerWords2DxComponent with a SingleButtonImageDialogDxModule, both kept in
 * final fields set once by the constructor, as the subcomponent to which a
 * SingleButtonImageDialogView is passed through inject.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for SingleButtonImageDialogDxComponent.
 */
public final class SingleButtonImageDialogDxComponentImpl implements com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule module;

  public SingleButtonImageDialogDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }

  @Override
  public void inject(com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView target) {

  }
}
