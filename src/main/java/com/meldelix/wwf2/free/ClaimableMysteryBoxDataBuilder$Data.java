/*
 * Holds the values for opening a mystery box, as handed over by
 * ClaimableMysteryBoxDataBuilder.build(): a claimable id, two taxonomy strings, two display flags
 * and a button-text resource override. Each accessor returns the stored value as given. No checks
 * happen here, because the builder refuses to build without an id.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;

/**
 * Immutable data made by ClaimableMysteryBoxDataBuilder.
 */
final class ClaimableMysteryBoxDataBuilder$Data extends ClaimableMysteryBoxNavigatorData {
  private final long claimableId;
  private final String taxonomyClass;
  private final String taxonomyGenus;
  private final boolean showDarkBackground;
  /**
   * Is 0 when the builder never set it, and this class passes it through without checking it.
   */
  private final int confirmationButtonTextOverrideResource;
  private final boolean showDebugBox;

  ClaimableMysteryBoxDataBuilder$Data(long claimableId, String taxonomyClass, String taxonomyGenus,
      boolean showDarkBackground, int confirmationButtonTextOverrideResource, boolean showDebugBox) {
    this.claimableId = claimableId;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.showDarkBackground = showDarkBackground;
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
    this.showDebugBox = showDebugBox;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Override
  public String taxonomyClass() {
    return taxonomyClass;
  }

  @Override
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public boolean showDarkBackground() {
    return showDarkBackground;
  }

  @Override
  public int confirmationButtonTextOverrideResource() {
    return confirmationButtonTextOverrideResource;
  }

  @Override
  public boolean showDebugBox() {
    return showDebugBox;
  }
}
