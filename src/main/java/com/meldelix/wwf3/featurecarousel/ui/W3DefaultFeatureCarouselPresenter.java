/*
 * Base presenter for a default carousel cell: subclasses supply the click action, while this class
 * stores the header, background and group color given through setters. It serves these, with the
 * inherited icon, title and subtitle, to W3DefaultFeatureCarouselViewHolder, which reads them when
 * binding.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

public abstract class W3DefaultFeatureCarouselPresenter<T> extends RecyclerViewPresenter<T> implements W3DefaultFeatureCarouselViewHolder.Presenter {
    @DrawableRes int backgroundResource;
    @ColorRes int cellGroupColor;
    String headerTitle;

    public W3DefaultFeatureCarouselPresenter() {
        // Passing the view holder class ties this presenter to that cell type.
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

    /**
     * A null or empty header makes the holder hide its header container.
     */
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

    @Override
    public abstract void onCellClicked();

}
