/*
 * Holds the parent DaggerWords2DxComponent and the two profile-view modules handed to its
 * constructor. It declares no methods of its own, so the three fields are only stored.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for ProfileViewDxComponent.
 */
public final class ProfileViewComponentImpl implements com.meldelix.words2.myprofile.ui.ProfileViewDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.myprofile.ui.ProfileViewDxModule module;
  private final com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule presenterModule;

  public ProfileViewComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.myprofile.ui.ProfileViewDxModule module, com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule presenterModule, byte b) {
    this.parent = parent;
    this.module = module;
    this.presenterModule = presenterModule;
  }
}
