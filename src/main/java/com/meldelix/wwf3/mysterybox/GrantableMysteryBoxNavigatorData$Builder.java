/*
 * Abstract builder for GrantableMysteryBoxNavigatorData, in which each setter returns the builder
 * so calls can be chained before build().
 */
package com.meldelix.wwf3.mysterybox;

public abstract class GrantableMysteryBoxNavigatorData$Builder
{
    public abstract GrantableMysteryBoxNavigatorData$Builder showDarkBackground(boolean value);
    public abstract GrantableMysteryBoxNavigatorData$Builder isDailyDrip(boolean value);
    public abstract GrantableMysteryBoxNavigatorData$Builder mysteryBoxType(MysteryBoxType value);

    /**
     * Builds the data object from the values set so far.
     */
    public abstract GrantableMysteryBoxNavigatorData build();
}
