/*
 * Keeps the parent graph and module for W2CreateGameFragmentDxComponent and offers inject for
 * NewCreateFragment.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for W2CreateGameFragmentDxComponent.
 */
public final class W2CreateGameFragmentDxComponentImpl implements com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }

  /**
   * The body is empty, so this graph leaves the fragment passed in unchanged.
   */
  @Override
  public void inject(com.meldelix.words2.creategame.ui.NewCreateFragment target) {

  }
}
