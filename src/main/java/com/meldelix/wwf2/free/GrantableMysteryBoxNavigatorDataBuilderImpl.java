package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorData$Builder;

/**
 * Builder of the data that opens a grantable mystery box.
 */
public final class GrantableMysteryBoxNavigatorDataBuilderImpl extends GrantableMysteryBoxNavigatorData$Builder {
  private boolean showDarkBackground;
  private boolean isDailyDrip;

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
  public GrantableMysteryBoxNavigatorData build() {
    final boolean showDarkBackground = this.showDarkBackground;
    final boolean isDailyDrip = this.isDailyDrip;
    return new GrantableMysteryBoxNavigatorData() {
      @Override
      public boolean showDarkBackground() {
        return showDarkBackground;
      }

      @Override
      public boolean isDailyDrip() {
        return isDailyDrip;
      }
    };
  }
}
