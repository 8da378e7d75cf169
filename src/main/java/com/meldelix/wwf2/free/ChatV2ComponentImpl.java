/*
 * Dagger child component for ChatDxComponentV2 that only stores its parent graph and
 * ChatDxModuleV2 and declares no inject methods or Providers of its own.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for ChatDxComponentV2.
 */
public final class ChatV2ComponentImpl implements com.meldelix.words2.chat.ChatDxComponentV2 {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.chat.ChatDxModuleV2 module;

  public ChatV2ComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.chat.ChatDxModuleV2 module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
