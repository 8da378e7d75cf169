/*
 * A base class for one entry in the floating action menu. It holds the entry's icon, title,
 * subtitle and badge data, which the menu reads when it fills a cell, and calls the subclass's
 * onClick when the entry is tapped. Entries are ordered by their cardinal.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.words3.R;

public abstract class FABMenuActionItem implements Comparable<FABMenuActionItem> {

    /**
     * Marks an item without a drawable icon; every item starts with this value.
     */
    public static int noIconResourceId = -1;
    @DrawableRes protected int iconResourceId;
    @StringRes protected int titleId;
    @StringRes protected int subtitleId;
    protected String overrideTitle;
    protected String overrideSubtitle;
    protected String iconImageUrl;
    protected boolean isNew = false;
    protected boolean showTryFree = false;
    protected String trackingId;
    protected OnClickListener onClickListener;
    protected int cardinal;

    /**
     * The cardinal sets the item's position in the menu. Every item starts with the default title
     * and subtitle strings, which the menu shows only when no override text is set.
     */
    public FABMenuActionItem(int cardinal) {
        this.cardinal = cardinal;

        // By default there is no icon image
        this.iconResourceId = FABMenuActionItem.noIconResourceId;

        // Assign default values to the title and subtitle
        this.titleId = R.string.fab_default_menu_item_title;
        this.subtitleId = R.string.fab_default_menu_item_subtitle;
    }

    /**
     * Changing the cardinal has no effect on an already built menu until setActionItems sorts
     * again.
     */
    public void setCardinal(int cardinal) {
        FABMenuActionItem.this.cardinal = cardinal;
    }

    @DrawableRes public int getIconResourceId() {
        return iconResourceId;
    }

    @StringRes public int getTitleId() {
        return titleId;
    }

    @StringRes public int getSubtitleId() {
        return subtitleId;
    }

    public String getOverrideTitle() {
        return overrideTitle;
    }

    public String getOverrideSubtitle() {
        return overrideSubtitle;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public boolean showTryFreeTag() {
        return showTryFree;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Sorts in ascending order of cardinal, so an item with cardinal 1 comes before one with
     * cardinal 3. Equal cardinals compare as 0.
     */
    @Override
    public int compareTo(FABMenuActionItem item) {
        if (this.cardinal > item.cardinal) {
            return 1;
        } else if (this.cardinal < item.cardinal) {
            return -1;
        } else {
            return 0;
        }
    }

    protected abstract void onClick();

    public interface OnClickListener {
        void onClick();
    }
}
