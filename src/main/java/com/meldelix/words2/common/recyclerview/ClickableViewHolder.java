package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf2.free.R;

/**
 * A holder whose root view group, mBaseContainer, takes the taps on the whole cell; subclasses say
 * what a tap does.
 */
public abstract class ClickableViewHolder<T> extends ViewHolder<T> {

    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    /**
     * The layout must hold R.id.cell_click_viewgroup.
     */
    public ClickableViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
    }

    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
