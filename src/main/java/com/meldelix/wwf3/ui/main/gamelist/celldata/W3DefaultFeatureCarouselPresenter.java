/*
 * Abstract base for game-list feature-carousel cells shown by W3DefaultFeatureCarouselViewHolder.
 * Subclasses supply the click action, and callers set the background, group color and header title
 * through the setters. Icon, title and subtitle come from fields inherited from
 * RecyclerViewPresenter, and every getter just returns what is stored.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3DefaultFeatureCarouselViewHolder$Presenter;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3DefaultFeatureCarouselViewHolder;

public abstract class W3DefaultFeatureCarouselPresenter<T> extends RecyclerViewPresenter<T> implements W3DefaultFeatureCarouselViewHolder$Presenter {

    /**
     * These stay 0 and the header title stays null until the setters run; the getters return them
     * unchanged.
     */
    @DrawableRes
    int backgroundResource;
    @ColorRes
    int cellGroupColor;
    String headerTitle;

    public W3DefaultFeatureCarouselPresenter() {
        super(W3DefaultFeatureCarouselViewHolder.class);
    }

    public void setBackgroundResource(@DrawableRes int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setCellGroupColor(@ColorRes int cellGroupColor) {
        this.cellGroupColor = cellGroupColor;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Override
    public int getIconResource() {
        return mIconResource;
    }

    @Override
    public String getHeaderTitle() {
        return headerTitle;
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
    public int getBackgroundResource() {
        return backgroundResource;
    }

    @Override
    public int getCellGroupColor() {
        return cellGroupColor;
    }

    /**
     * Redeclared abstract so that each concrete carousel cell must define its own click action.
     */
    @Override
    public abstract void onCellClicked();
}
