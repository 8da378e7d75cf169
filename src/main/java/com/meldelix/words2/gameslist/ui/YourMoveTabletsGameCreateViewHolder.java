/*
 * Shows a tablet game-create cell whose title, bottom texts and icon come from its presenter, and
 * passes taps on the cell container to that presenter.
 */
package com.meldelix.words2.gameslist.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words3.R;

public class YourMoveTabletsGameCreateViewHolder extends ClickableViewHolder<YourMoveTabletsGameCreateViewHolder$Presenter>
{

    @BindView(R.id.matchoftheday_compare_friendscore)
    public TextView mTitleTextView;

    @BindView(R.id.generic_rewards_container)
    public TextView mBottomTitleTextView;

    @BindView(R.id.animation_view_particle)
    public TextView mBottomSubtitleTextView;

    @BindView(R.id.badge_imageview)
    public ImageView mIconImageView;

    /**
     * Inflates the new_tablet_game_create_cell layout into the given parent through the base
     * holder.
     */
    public YourMoveTabletsGameCreateViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.new_tablet_game_create_cell);
    }

    @Override
    public void onContainerClicked()
    {
        // A tap that arrives before any presenter is bound is ignored.
        if (mPresenter != null)
        {
            mPresenter.onContainerClicked();
        }
    }

    @Override
    public void bindPresenterData(YourMoveTabletsGameCreateViewHolder$Presenter presenter)
    {
        // The base binding runs first, then each view is filled from the presenter; the icon is
        // loaded as a drawable resource id.
        super.bindPresenterData(presenter);

        mTitleTextView.setText(presenter.getTitle());
        mBottomTitleTextView.setText(presenter.getBottomTitle());
        mBottomSubtitleTextView.setText(presenter.getBottomSubtitle());
        mIconImageView.setImageResource(presenter.getIcon());
    }

}
