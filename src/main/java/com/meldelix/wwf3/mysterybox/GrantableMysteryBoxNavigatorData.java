/*
 * Value type that carries the options for GrantableMysteryBoxNavigator, meaning the dark
 * background, the daily drip flag and the box type, created through a builder.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wwf2.free.GrantableMysteryBoxNavigatorDataBuilderImpl;

public abstract class GrantableMysteryBoxNavigatorData {
    public abstract boolean showDarkBackground();
    public abstract boolean isDailyDrip();
    /** The box to open; null opens the bronze box. */
    public abstract MysteryBoxType mysteryBoxType();

    /**
     * The builder starts with a dark background and no daily drip; mysteryBoxType is not preset
     * here, so callers set it themselves.
     */
    public static GrantableMysteryBoxNavigatorData$Builder builder() {
        return new GrantableMysteryBoxNavigatorDataBuilderImpl()
                .showDarkBackground(true)
                .isDailyDrip(false);
    }

}
