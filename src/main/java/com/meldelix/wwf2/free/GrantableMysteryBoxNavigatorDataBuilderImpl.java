/*
 * Collects three settings through chained setters and, in build, captures them into an immutable
 * anonymous GrantableMysteryBoxNavigatorData. Setters may be called in any order and more than
 * once; the last value set wins.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorData$Builder;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

/**
 * Builder of the data that opens a grantable mystery box.
 */
public final class GrantableMysteryBoxNavigatorDataBuilderImpl extends GrantableMysteryBoxNavigatorData$Builder {
  /**
   * Unset fields keep Java defaults (false, false and null), and build passes them on unchanged.
   */
  private boolean showDarkBackground;
  private boolean isDailyDrip;
  private MysteryBoxType mysteryBoxType;

  @Override
  public GrantableMysteryBoxNavigatorData$Builder showDarkBackground(boolean value) {
    this.showDarkBackground = value;
    return this;
  }

  @Override
  public GrantableMysteryBoxNavigatorData$Builder isDailyDrip(boolean value) {
    this.isDailyDrip = value;
    return this;
  }

  @Override
  public GrantableMysteryBoxNavigatorData$Builder mysteryBoxType(MysteryBoxType value) {
    this.mysteryBoxType = value;
    return this;
  }

  @Override
  public GrantableMysteryBoxNavigatorData build() {
    // Copied into locals so the built value is a snapshot: later setter calls on this builder do
    // not change data already built.
    final boolean showDarkBackground = this.showDarkBackground;
    final boolean isDailyDrip = this.isDailyDrip;
    final MysteryBoxType mysteryBoxType = this.mysteryBoxType;
    return new GrantableMysteryBoxNavigatorData() {
      @Override
      public boolean showDarkBackground() {
        return showDarkBackground;
      }

      @Override
      public boolean isDailyDrip() {
        return isDailyDrip;
      }

      @Override
      public MysteryBoxType mysteryBoxType() {
        return mysteryBoxType;
      }
    };
  }
}
