package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

/**
 * Default presenter for the DefaultViewHolder
 */
public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder$Presenter {
    // background - gameslist_default_cell_bg
    @DrawableRes
    private int mBackgroundResource = R.drawable.gameslist_default_cell_bg;

    // title text color - gameslist_default_cell_title_text_color
    @ColorRes
    private int mTitleTextColor = R.color.gameslist_default_cell_title_text_color;

    // subtitle text color	- gameslist_default_cell_subtitle_text_color
    @ColorRes
    private int mSubtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;

    // mDivider - off by default
    private DefaultPresenter$Divider mDivider = DefaultPresenter$Divider.None;

    // amount of padding around the image
    @DimenRes
    private int mImagePadding = R.dimen.gameslist_default_cell_icon_padding;

    // size of the title text
    @DimenRes
    private int mTitleTextSize = R.dimen.default_view_holder_title_text_size;

    /**
     * Gets the mDivider type
     *
     * @return Divider
     */
    @Override
    public DefaultPresenter$Divider getDivider() {
        // This is Divider.None until setDivider is called.
        return this.mDivider;
    }

    /**
     * Sets the mDivider type
     * @param d Divider
     */
    public void  setDivider(DefaultPresenter$Divider d) {
        this.mDivider = d;
    }

    /**
     * Gets the background
     *
     * @return int
     */
    @Override
    public int getBackgroundResource() {
        return this.mBackgroundResource;
    }

    /**
     * Sets the background
     */
    public void setBackgroundResource(@DrawableRes int backgroundRes) {
        // Every setter in this class stores a resource id, not a resolved drawable, color or
        // dimension. The annotations mark which kind each one expects. Defaults are the
        // gameslist_default_cell resources.
        this.mBackgroundResource = backgroundRes;
    }

    /**
     * Gets the title text color
     *
     * @return int
     */
    @Override
    public int getTitleTextColor() {
        return this.mTitleTextColor;
    }

    /**
     * Sets the title text color
     */
    public void setTitleTextColor(@ColorRes int titleRes) {
        this.mTitleTextColor = titleRes;
    }

    /**
     * Gets the Subtitle text Color
     *
     * @return int
     */
    @Override
    public int getSubtitleTextColor() {
        return this.mSubtitleTextColor;
    }

    /**
     * Sets the subtitle text color
     */
    public void setSubtitleTextColor(@ColorRes int subtitleRes) {
        this.mSubtitleTextColor = subtitleRes;
    }

    /**
     * Gets the drawable resource id for the image
     *
     * @return int
     */
    @Override
    public int getIconResource() {
      // This returns the inherited field unchanged. Subclasses assign it directly, as
      // BrandedSoloPlayPresenter does in its constructor.
      return this.mIconResource;
    }

    /**
     * Gets the title
     *
     * @return String
     */
    @Override
    public String getTitle() {
      // Subclasses assign mTitle themselves. BrandedSoloPlayPresenter does so only inside
      // shouldShow, so this reflects the latest call there.
      return this.mTitle;
    }

    /**
     * Gets the subtitle
     *
     * @return String
     */
    @Override
    public String getSubtitle() {
        // The same rule applies: mSubtitle holds whatever the subclass last assigned.
        return this.mSubtitle;
    }

    /**
     * Handles a click on the cell
     */
    @Override
    abstract public void onCellClicked();

    /**
     * Gets the image padding resource
     *
     * @return int
     */
    @Override
    public int getImagePadding() {
        // The padding default is the gameslist cell icon padding. The title size default is the
        // default view holder title size.
        return this.mImagePadding;
    }

    /**
     * Sets the image padding resource
     */
    public void setImagePadding(@DimenRes int imagePaddingRes) {
        this.mImagePadding = imagePaddingRes;
    }

    /**
     * Gets the title text size resource
     *
     * @return int
     */
    @Override
    public int getTitleTextSize() {
        return this.mTitleTextSize;
    }

    /**
     * Sets the title text size resource
     */
    public void setTitleTextSize(@DimenRes int titleTextRes) {
        this.mTitleTextSize = titleTextRes;
    }

    /**
     * Gets the avatar size
     *
     * @return int
     */
    @Override
    public int getAvatarSize() {
        // determine size
        return Words2Application.getInstance().isTablet() ? Words2UXMetrics.tabletAvatarSize : Words2UXMetrics.phoneAvatarSize;
    }


}
