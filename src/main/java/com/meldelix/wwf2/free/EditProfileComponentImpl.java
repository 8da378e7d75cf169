/*
 * Keeps the parent component and the edit profile module given to its constructor in final fields,
 * and declares no methods of its own.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for EditProfileDxComponent.
 */
public final class EditProfileComponentImpl implements com.meldelix.words2.editprofile.ui.EditProfileDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.editprofile.ui.EditProfileDxModule module;

  public EditProfileComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.editprofile.ui.EditProfileDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
