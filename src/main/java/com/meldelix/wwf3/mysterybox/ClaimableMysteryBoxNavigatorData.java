package com.meldelix.wwf3.mysterybox;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.ClaimableMysteryBoxDataBuilder;

/**
 * Inputs for one mystery-box navigation. builder() presets dark background on, an empty genus,
 * override resource -1 and debug off. claimableId and taxonomyClass have no preset.
 */
public abstract class ClaimableMysteryBoxNavigatorData {
    /**
     * The id of the claimable related to the mystery box.
     */
    public abstract long claimableId();

    /**
     * The taxonomy class associated with the mystery box
     */
    @Nullable
    public abstract String taxonomyClass();

    /**
     * The taxonomy genus associated with the mystery box
     */
    @Nullable
    public abstract String taxonomyGenus();

    /**
     * Flag indicating if the background of the screen opening the mystery box should be dimmed.
     */
    public abstract boolean showDarkBackground();

    /**
     * If set, this control the strings resource used to override the confirmation button's text once
     * the results are shown after opening the mystery box.
     */
    @StringRes
    public abstract int confirmationButtonTextOverrideResource();

    /**
     * Flag used to trigger the showing of the mystery box screen.
     */
    public abstract boolean showDebugBox();

    /**
     * @return a builder for {@link ClaimableMysteryBoxNavigatorData}.
     */
    public static ClaimableMysteryBoxNavigatorData$Builder builder() {
        // The defaults are set before the builder is returned, so a caller's own setter call
        // replaces them.
        return new ClaimableMysteryBoxDataBuilder()
                .showDarkBackground(true)
                .taxonomyGenus("")
                .confirmationButtonTextOverrideResource(-1)
                .showDebugBox(false);
    }
}
