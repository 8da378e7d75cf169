/*
 * Abstract presenter for a settings row with a title and chevron. It supplies the title, text
 * color, offline check and equal left and right margins, and leaves the remaining Presenter
 * methods, such as click handling, to subclasses.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.R;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.CurrentDevice;

public abstract class SettingsOptionWithLinkPresenter extends RecyclerViewPresenter<Void>
        implements SettingsOptionWithLinkViewHolder.Presenter {
    private String titleText;
    private int leftMargin = 0;
    /**
     * Protected so subclasses can use it; both constructors set it to false.
     */
    protected boolean mOptionFlag;

    public SettingsOptionWithLinkPresenter(int titleTextResourceId) {
        super(SettingsOptionWithLinkViewHolder.class);
        // mContext is read right after the super call, so the inherited context must already be
        // set by then.
        this.titleText = mContext.getString(titleTextResourceId);
        leftMargin = (int) mContext.getResources().getDimension(R.dimen.settings_layout_margin_left);
        mOptionFlag = false;
        applyMargins();
    }

    public SettingsOptionWithLinkPresenter(String titleText) {
        super(SettingsOptionWithLinkViewHolder.class);
        this.titleText = titleText;
        leftMargin = (int) mContext.getResources().getDimension(R.dimen.settings_layout_margin_left);
        mOptionFlag = false;
        applyMargins();
    }

    @Override
    public String getTitleString() {
        return titleText;
    }

    @Override
    public boolean isOffLine() {
        // The view holder checks this only at bind time, so a row shows a network change only once
        // it is rebound.
        return !CurrentDevice.hasActiveNetwork(mContext);
    }

    @Override
    public int getTextColor() {
        return mContext.getResources().getColor(R.color.common_section_toggle_text_color);
    }

    private void applyMargins() {
        setMargins(leftMargin, 0, leftMargin, 0);
    }
}
