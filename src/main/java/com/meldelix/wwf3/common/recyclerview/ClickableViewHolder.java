package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;

/**
 * An abstract class representing a ViewHolder that contains a mBaseContainer that is the root of the viewgroup
 * handles the click on the mBaseContainer so subclasses don't have to.
 */
public abstract class ClickableViewHolder<T> extends ViewHolder<T> {

    /**
     * The layout passed in must contain R.id.cell_click_viewgroup, or binding fails because the
     * view is required.
     */
    public ClickableViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
    }

    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    /**
     * Abstract, so the generated binding always calls the subclass implementation.
     */
    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
