/*
 * Presenter for a fixed-height spacer cell. The height given at construction is both the bound
 * container height and the estimated height.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.HeightPresenter;

public class EmptyViewPresenter extends RecyclerViewPresenter implements HeightPresenter {
    private int height;

    public EmptyViewPresenter(int height) {
        super(EmptyViewHolder.class);
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getEstimatedHeight() {
        return height;
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter other) {
        // Two spacers count as the same item when their heights match: two distinct 24 px spacers
        // compare equal. A presenter of any other type never does.
        if (other == this) {
            return true;
        } else if (other instanceof EmptyViewPresenter) {
            return ((EmptyViewPresenter) other).getHeight() == getHeight();
        }

        return false;
    }
}
