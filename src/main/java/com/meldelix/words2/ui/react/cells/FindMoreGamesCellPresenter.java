/*
 * Base presenter for one Find More Games cell: subclasses supply title, description and avatar,
 * which setValues packs into the view model the view holder reads. It also keeps the checkbox
 * state, CTA enablement and colors for the holder, and forwards checkbox changes to the interactor
 * with the cell's adapter index.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

/**
 * Base presenter that will provide a view model to its corresponding view holder.
 */
public abstract class FindMoreGamesCellPresenter extends RecyclerViewPresenter<FindMoreGamesCellPresenter$Interactor>
                                                             implements FindMoreGamesCellViewHolder$Presenter {
    protected FindMoreGamesCellViewModel viewModel;
    protected boolean checked = true;
    protected boolean showCheckbox;
    private boolean ctaEnabled = true;
    /**
     * Field initializers run after the superclass constructor returns, so they rely on mContext
     * being set by then.
     */
    protected int ctaColor = mContext.getResources().getColor(R.color.react_cta_color);
    protected FindMoreGamesCellPresenter$FindMoreGamesCellType cellType;
    protected int backgroundColor = mContext.getResources().getColor(R.color.white);

    protected static final int cellHeight = Words2UXMetrics.cellHeight;

    public FindMoreGamesCellPresenter(boolean showCheckbox) {
        super(FindMoreGamesCellViewHolder.class);
        this.showCheckbox = showCheckbox;
        // A cell without a checkbox shows a CTA instead, so it starts unchecked; checkbox cells
        // start checked.
        if (!showCheckbox) {
            checked = false;
        }
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract AvatarViewData getAvatarData();

    /**
     * Calls the three abstract getters, so subclasses must set the data those getters read before
     * calling this; only constructors call it here, so later data changes need another call.
     */
    protected void setValues() {
        this.viewModel = FindMoreGamesCellViewModel
                .builder()
                .setTitle(getTitle())
                .setDescription(getDescription())
                .setAvatarData(getAvatarData())
                .build();
    }

    @Override
    public FindMoreGamesCellViewModel getViewData() {
        return this.viewModel;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onChecked(boolean checked) {
        this.checked = checked;
        // If the interactor is gone, the new state is kept locally but not reported.
        FindMoreGamesCellPresenter$Interactor interactor = mInteractor.get();
        if (interactor != null) {
            interactor.onChecked(checked, mAdapter.getIndexOfPresenter(this));
        }
    }

    @Override
    public boolean shouldShowCheckbox() {
        return this.showCheckbox;
    }

    @Override
    public boolean isCTAEnabled() {
        return this.ctaEnabled;
    }

    @Override
    public int getCTAColor() {
        return this.ctaColor;
    }

    /**
     * Disables clicks on the call to action button and refreshes the cell.
     */
    public void disableCTA() {
        // isCTAEnabled now returns false, which the view holder applies as setClickable(false) on
        // its next bind.
        ctaEnabled = false;
        updateCellSafe();
    }

    public FindMoreGamesCellPresenter$FindMoreGamesCellType getCellType() {
        return this.cellType;
    }

    @Override
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public abstract void onCTAClicked();
}
