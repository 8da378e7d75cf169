/*
 * View holder for a blank spacer cell whose container height is set on each bind from the
 * HeightPresenter, so one layout serves spacers of any height.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.HeightPresenter;

public class EmptyViewHolder extends ViewHolder<HeightPresenter> {

    @BindView(R.id.empty_view_container)
    FrameLayout mContainer;

    public EmptyViewHolder(ViewGroup parent) {
        super(parent, R.layout.empty_view);
    }

    @Override
    public void bindPresenterData(HeightPresenter data) {
        super.bindPresenterData(data);

        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // Only the height changes, and the width stays as the layout defines it. The value goes
        // straight into LayoutParams, so it is read as pixels.
        params.height = data.getHeight();
        mContainer.setLayoutParams(params);
    }
}
