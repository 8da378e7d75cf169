/*
 * Holds the per-screen values a mystery-box screen is set up with; the matching provide factories
 * in this package read these package-private fields directly, and the values are fixed at
 * construction.
 */
package com.meldelix.wwf3.mysterybox;

@dagger.Module
public class MysteryBoxModule {

  final MysteryBoxView view;
  final boolean isGrantable;
  final MysteryBoxType type;
  final int confirmationButtonTextOverrideResource;
  final boolean isDailyDrip;
  final boolean isDebug;

  public MysteryBoxModule(MysteryBoxView view, boolean isGrantable, MysteryBoxType type,
      int confirmationButtonTextOverrideResource, boolean isDailyDrip, boolean isDebug) {
    this.view = view;
    this.isGrantable = isGrantable;
    this.type = type;
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
    this.isDailyDrip = isDailyDrip;
    this.isDebug = isDebug;
  }
}
