/*
 * Supplies a default cell's look and content to a view holder through the
 * DefaultViewHolder$Presenter getters, and subclasses handle taps in onCellClicked. The styling
 * fields start as the game list's default-cell resource ids and can be replaced by setters. Title,
 * subtitle and icon are returned from mTitle, mSubtitle and mIconResource.
 */
package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder$Presenter
{
    /**
     * Each styling field holds a resource id for a drawable, dimen or color, not a resolved pixel
     * or colour value, so its setter takes an id of the same kind.
     */
    private int backgroundResource = R.drawable.gameslist_default_cell_bg;
    private DefaultPresenter$Divider divider = DefaultPresenter$Divider.DEFAULT;
    private int imagePadding = R.dimen.gameslist_default_cell_icon_padding;
    private int titleTextColor = R.color.gameslist_default_cell_title_text_color;
    private int subtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;
    private int titleTextSize = R.dimen.default_view_holder_title_text_size;

    public void setDivider(final DefaultPresenter$Divider divider) {
        this.divider = divider;
    }

    public DefaultPresenter$Divider getDivider() {
        return this.divider;
    }

    public void setBackgroundResource(final int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public int getIconResource() {
        return this.mIconResource;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitleTextColor(final int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getTitleTextColor() {
        return this.titleTextColor;
    }

    public String getSubtitle() {
        return this.mSubtitle;
    }

    public void setSubtitleTextColor(final int subtitleTextColor) {
        this.subtitleTextColor = subtitleTextColor;
    }

    public int getSubtitleTextColor() {
        return this.subtitleTextColor;
    }

    public abstract void onCellClicked();

    public int getBackgroundResource() {
        return this.backgroundResource;
    }

    public void setImagePadding(final int imagePadding) {
        this.imagePadding = imagePadding;
    }

    public int getImagePadding() {
        return this.imagePadding;
    }

    public void setTitleTextSize(final int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getTitleTextSize() {
        return this.titleTextSize;
    }

    /**
     * Reads Words2UXMetrics on every call: tileWidth when the application reports a tablet,
     * buttonHeight otherwise, so the result follows the current isTablet answer.
     */
    public int getAvatarSize() {
        if (Words2Application.getInstance().isTablet()) {
            return Words2UXMetrics.tileWidth;
        }
        return Words2UXMetrics.buttonHeight;
    }
}
