package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf2.free.FindMoreGamesCellViewModelBuilderImpl;

/**
 * Value object that bundles item information for anyone
 * who is pushing data to the recycler view.
 */
public abstract class FindMoreGamesCellViewModel {
    public abstract String getTitle();

    public abstract String getDescription();

    public abstract AvatarViewData getAvatarData();

    /**
     * Returns a fresh builder on each call. setValues sets all three values before build.
     */
    public static FindMoreGamesCellViewModel$Builder builder() {
        return new FindMoreGamesCellViewModelBuilderImpl();
    }
}
