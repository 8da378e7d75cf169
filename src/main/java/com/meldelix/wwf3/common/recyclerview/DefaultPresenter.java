/*
 * Abstract base for presenters of a standard list cell; it hands DefaultViewHolder the style and
 * content values it binds. Each style value is a resource id that defaults to the game-list cell
 * look and can be replaced through a setter before binding. Title, subtitle and icon come from the
 * superclass fields mTitle, mSubtitle and mIconResource. Subclasses must implement onCellClicked.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;

/**
 * Presenter of a cell typically consisting of a icon, a title, and a subtitle
 */
public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder.Presenter {

    /**
     * DefaultViewHolder shows its separator only for Partial; None hides it.
     */
    public enum Divider {
        None, Partial
    }
    /**
     * These hold resource ids, not resolved values. DefaultViewHolder resolves them through
     * Resources when it binds, so a raw color or pixel value passed to a setter would be looked up
     * as an id.
     */
    private int backgroundResource = R.drawable.gameslist_default_cell_bg;
    private int titleTextColor = R.color.gameslist_default_cell_title_text_color;
    private int subtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;
    private int imagePadding = R.dimen.gameslist_default_cell_icon_padding;
    private int titleTextSize = R.dimen.default_view_holder_title_text_size;
    private Divider divider = Divider.None;


    public void setDivider(Divider divider) {
        this.divider = divider;
    }

    @Override
    public Divider getDivider() {
        return this.divider;
    }

    public void setBackgroundResource(@DrawableRes int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    @Override
    public @DrawableRes int getIconResource() {
        return mIconResource;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitleTextColor(@ColorRes int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @Override
    public int getTitleTextColor() {
        return titleTextColor;
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitleTextColor(@ColorRes int subtitleTextColor) {
        this.subtitleTextColor = subtitleTextColor;
    }

    @Override
    public int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    @Override
    public @DrawableRes int getBackgroundResource() {
        return backgroundResource;
    }

    public void setImagePadding(int imagePadding) {
        this.imagePadding = imagePadding;
    }

    @Override
    public int getImagePadding() {
        return imagePadding;
    }

    public void setTitleTextSize(@DimenRes int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    @Override
    public int getTitleTextSize() {
        return titleTextSize;
    }

    @Override
    public int getAvatarSize() {
        // Checked on every call rather than cached; tablets get the larger metric and other
        // devices the smaller one.
        Words2Application words2Application = Words2Application.getInstance();
        if (words2Application.isTablet()) {
            return Words2UXMetrics.PIC_LARGE_70_WIDTH;
        } else {
            return Words2UXMetrics.PIC_SMALL_45_WIDTH;
        }
    }

    /**
     * Declared abstract again so that every concrete presenter must handle a tap on the whole
     * cell; DefaultViewHolder calls it from onContainerClicked.
     */
    @Override
    public abstract void onCellClicked();
}
