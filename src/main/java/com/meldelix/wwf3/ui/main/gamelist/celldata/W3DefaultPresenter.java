/*
 * Abstract base for plain game-list cells shown by W3DefaultViewHolder; it returns the inherited
 * icon, title and subtitle plus a group color, and leaves the click action to subclasses.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import android.support.annotation.ColorRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.W3DefaultViewHolder;

public abstract class W3DefaultPresenter<T> extends RecyclerViewPresenter<T>
implements W3DefaultViewHolder.Presenter {

    /**
     * Has no setter here: it is package-visible and stays 0 unless code in this package assigns
     * it.
     */
    @ColorRes
    int cellGroupColor;

    public W3DefaultPresenter() {
        super(W3DefaultViewHolder.class);
    }

    @Override
    public int getIconResource() {
        return mIconResource;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public int getCellGroupColor() {
        return cellGroupColor;
    }

    @Override
    public abstract void onCellClicked();
}
