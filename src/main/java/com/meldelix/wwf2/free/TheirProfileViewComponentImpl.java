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

  }

}
