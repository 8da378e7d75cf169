/*
 * Base for settings rows that show a title and act as a link. The subclass supplies a string
 * resource that is resolved once in the constructor, offline state is checked on each call, and
 * the text colour comes from a shared color resource.
 */
package com.meldelix.words2.ui.settings.presenter;

import android.support.annotation.StringRes;

import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.SettingsOptionWithLinkViewHolder;
import com.meldelix.words2.ui.settings.viewholders.SettingsOptionWithLinkViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

public abstract class SettingsOptionWithLinkPresenter extends RecyclerViewPresenter<Void> implements SettingsOptionWithLinkViewHolder$Presenter {
    /**
     * Resolved once in the constructor, so every later call returns the same string.
     */
    private String title;
    public SettingsOptionWithLinkPresenter(@StringRes int titleRes) {
        super(SettingsOptionWithLinkViewHolder.class);
        title = mContext.getString(titleRes);
        mShowOverlayWhenOffline = false;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    /**
     * Queries the device network on every call instead of caching, so the answer follows the
     * current connection.
     */
    @Override
    public boolean isOffLine() {
        return !CurrentDevice.hasActiveNetwork(mContext);
    }

    @Override
    public int getTextColor() {
        return mContext.getResources().getColor(R.color.common_section_toggle_text_color);
    }
}
