/*
 * Child component that only stores its parent graph and module. It builds no providers and offers
 * no injection methods of its own.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for GdprRequestDataDxComponent.
 */
public final class GdprRequestDataDxComponentImpl implements com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule module;

  public GdprRequestDataDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
