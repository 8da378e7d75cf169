/*
 * Base view holder whose layouts must contain a cell_click_viewgroup. Butterknife binds that view
 * to mBaseContainer and routes its clicks to the subclass's onContainerClicked.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words3.R;

public abstract class W3ClickableViewHolder<T> extends W3ViewHolder<T> {

    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    public W3ClickableViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
