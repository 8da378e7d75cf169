/*
 * Collects the values for opening a claimable mystery box through chained setters and builds an
 * immutable ClaimableMysteryBoxDataBuilder$Data from them. Only claimableId is required. When they
 * are not set, the taxonomy strings stay null, the two flags stay false and the resource stays 0.
 * Each setter returns this builder, so the calls can be chained in any order before build().
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData$Builder;

/**
 * Builder of the data that opens a claimable mystery box; build() fails without a claimable id.
 */
public final class ClaimableMysteryBoxDataBuilder extends ClaimableMysteryBoxNavigatorData$Builder {
  /**
   * Boxed so that null can mean never set. A primitive long would default to 0, and a missing id
   * could not be told apart from an id of 0.
   */
  private Long claimableId;
  private String taxonomyClass;
  private String taxonomyGenus;
  private boolean showDarkBackground;
  private int confirmationButtonTextOverrideResource;
  private boolean showDebugBox;

  @Override
  public ClaimableMysteryBoxNavigatorData$Builder claimableId(long claimableId) {
    this.claimableId = claimableId;
    return this;
  }

  @Override
  public ClaimableMysteryBoxNavigatorData$Builder taxonomyClass(String taxonomyClass) {
    this.taxonomyClass = taxonomyClass;
    return this;
  }

  @Override
  public ClaimableMysteryBoxNavigatorData$Builder taxonomyGenus(String taxonomyGenus) {
    this.taxonomyGenus = taxonomyGenus;
    return this;
  }

  @Override
  public ClaimableMysteryBoxNavigatorData$Builder showDarkBackground(boolean showDarkBackground) {
    this.showDarkBackground = showDarkBackground;
    return this;
  }

  @Override
  public ClaimableMysteryBoxNavigatorData$Builder confirmationButtonTextOverrideResource(int confirmationButtonTextOverrideResource) {
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
    return this;
  }

  @Override
  public ClaimableMysteryBoxNavigatorData$Builder showDebugBox(boolean showDebugBox) {
    this.showDebugBox = showDebugBox;
    return this;
  }

  @Override
  public ClaimableMysteryBoxNavigatorData build() {
    // For example, calling only taxonomyClass("x") and then build() throws an
    // IllegalStateException naming claimableId, while claimableId(0) followed by build() succeeds.
    if (claimableId == null) {
      throw new IllegalStateException("Missing required properties: claimableId");
    }
    // The null check above is what keeps this unboxing of claimableId from throwing
    // NullPointerException.
    return new ClaimableMysteryBoxDataBuilder$Data(claimableId, taxonomyClass, taxonomyGenus, showDarkBackground,
        confirmationButtonTextOverrideResource, showDebugBox);
  }
}
