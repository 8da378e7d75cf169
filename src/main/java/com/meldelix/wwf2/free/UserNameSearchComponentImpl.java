/*
 * Holds the parent graph and its module for UserNameSearchDxComponent; it has no providers and no
 * inject methods, so it does nothing beyond keeping both references.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for UserNameSearchDxComponent.
 */
public final class UserNameSearchComponentImpl implements com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule module;

  public UserNameSearchComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
