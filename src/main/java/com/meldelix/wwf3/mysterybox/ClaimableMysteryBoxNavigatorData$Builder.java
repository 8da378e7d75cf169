/*
 * Abstract builder with one setter per property of ClaimableMysteryBoxNavigatorData, each
 * returning the builder so calls chain before build(). The data class's builder() presets dark
 * background on, debug off and an override resource of -1, leaving claimableId and taxonomyClass
 * unset there.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.StringRes;

/**
 * Builder for {@link ClaimableMysteryBoxNavigatorData}.
 */
public abstract class ClaimableMysteryBoxNavigatorData$Builder {
  public abstract ClaimableMysteryBoxNavigatorData$Builder claimableId(long claimableId);

  public abstract ClaimableMysteryBoxNavigatorData$Builder taxonomyClass(String taxonomyClass);

  public abstract ClaimableMysteryBoxNavigatorData$Builder taxonomyGenus(String taxonomyGenus);

  public abstract ClaimableMysteryBoxNavigatorData$Builder showDarkBackground(boolean showDarkBackground);

  public abstract ClaimableMysteryBoxNavigatorData$Builder confirmationButtonTextOverrideResource(@StringRes int confirmationButtonTextOverrideResource);

  public abstract ClaimableMysteryBoxNavigatorData$Builder showDebugBox(boolean showDebugBox);

  public abstract ClaimableMysteryBoxNavigatorData build();
}
