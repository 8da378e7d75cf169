package com.meldelix.wwf3.mysterybox.preview;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One row of a mystery box preview: the reward's name and icon and the range of its quantity.
 */
public class MysteryBoxPreviewRewardPresenter {
    @StringRes
    private final int nameResource;
    @DrawableRes
    private final int iconResource;
    private final int min;
    private final int max;

    public MysteryBoxPreviewRewardPresenter(@StringRes int nameResource, @DrawableRes int iconResource, int min, int max) {
        this.nameResource = nameResource;
        this.iconResource = iconResource;
        this.min = min;
        this.max = max;
    }

    public int getNameResource() {
        return this.nameResource;
    }

    public int getIconResource() {
        return this.iconResource;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }
}
