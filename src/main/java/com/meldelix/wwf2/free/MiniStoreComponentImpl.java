/*
 * Its constructor stores the parent graph and the MiniStoreDxModule; both fields are final and set
 * once per instance.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for MiniStoreDxComponent.
 */
public final class MiniStoreComponentImpl implements com.meldelix.words2.store.ministore.MiniStoreDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.store.ministore.MiniStoreDxModule module;

  public MiniStoreComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.store.ministore.MiniStoreDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
