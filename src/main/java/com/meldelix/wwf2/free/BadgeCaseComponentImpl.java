/*
 * Keeps the parent DaggerWords2DxComponent and the BadgeCaseDxModule it was built from in final
 * fields set once at construction, and adds no methods beyond implementing BadgeCaseDxComponent.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for BadgeCaseDxComponent.
 */
public final class BadgeCaseComponentImpl implements com.meldelix.words2.badge.ui.BadgeCaseDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.badge.ui.BadgeCaseDxModule module;

  public BadgeCaseComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.badge.ui.BadgeCaseDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
