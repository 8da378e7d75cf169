/*
 * Shows a game-creation cell with a title, a bottom title, a bottom subtitle and an icon, all
 * taken from the presenter on bind. A tap on the container is passed to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words3.R;

public class YourMoveTabletsGameCreateViewHolder extends ClickableViewHolder<YourMoveTabletsGameCreateViewHolder$Presenter> {

    @BindView(R.id.local_rsc_message) public TextView mBottomTitleTextView;
    @BindView(R.id.imageview_container) public TextView mBottomSubtitleTextView;
    @BindView(R.id.layout_badge_browser) public ImageView mIconImageView;
    @BindView(R.id.com_facebook_button_xout) public TextView mTitleTextView;

    public YourMoveTabletsGameCreateViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.new_tablet_game_create_cell);
    }

    @Override
    public void onContainerClicked() {
        // onRecycled sets mPresenter to null, so a tap that arrives after recycling is ignored
        // instead of failing.
        if (mPresenter != null) {
            mPresenter.onContainerClicked();
        }
    }

    @Override
    public void bindPresenterData(YourMoveTabletsGameCreateViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        mTitleTextView.setText(presenter.getTitle());
        mBottomTitleTextView.setText(presenter.getBottomTitle());
        mBottomSubtitleTextView.setText(presenter.getBottomSubtitle());
        // getIcon() is used as a drawable resource id, not as a URL or a bitmap.
        mIconImageView.setImageResource(presenter.getIcon());
    }
}
