/*
 * Abstract reward value (icon resource, description string resource, quantity) that the presenter
 * builds for the open animation. create is the shown way to build one, and it returns
 * MysteryBoxRewardViewModelImpl.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.MysteryBoxRewardViewModelImpl;

public abstract class MysteryBoxRewardViewModel {
    @DrawableRes
    public abstract int imageResId();
    @StringRes
    public abstract int descriptionResId();
    public abstract int quantity();

    public static MysteryBoxRewardViewModel create(@DrawableRes int drawableResId,
                                                   @StringRes int descriptionResId,
                                                   int quantity) {
        return new MysteryBoxRewardViewModelImpl(drawableResId, descriptionResId, quantity);
    }
}
