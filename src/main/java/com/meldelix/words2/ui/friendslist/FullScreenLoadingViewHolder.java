/*
 * Full-screen loading row. Each bind starts the progress view's animation, and onRecycled clears
 * it after the superclass handling, so the animation runs only while the holder is bound.
 */
package com.meldelix.words2.ui.friendslist;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.FullScreenLoadingViewHolderPresenter;

public class FullScreenLoadingViewHolder extends ViewHolder<FullScreenLoadingViewHolderPresenter>
{
    @BindView(R.id.drawer_recyclerview)
    Words2ProgressView mProgressView;

    public FullScreenLoadingViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, R.layout.full_screen_loading_view);
    }

    @Override
    public void bindPresenterData(FullScreenLoadingViewHolderPresenter presenter)
    {
        super.bindPresenterData(presenter);
        startAnimation();
    }

    public void startAnimation() {
        mProgressView.startAnimation();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Clears the animation after super.onRecycled(), so the next bind starts it again from a
        // clean state.
        mProgressView.clearAnimation();
    }
}
