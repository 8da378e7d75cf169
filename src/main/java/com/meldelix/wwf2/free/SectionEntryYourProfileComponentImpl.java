/*
 * Keeps the parent DaggerWords2DxComponent graph and a SectionEntryYourProfileDxModule for the
 * SectionEntryYourProfileDxComponent child graph; it declares no inject or provide methods of its
 * own.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for SectionEntryYourProfileDxComponent.
 */
public final class SectionEntryYourProfileComponentImpl implements com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule module;

  public SectionEntryYourProfileComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }
}
