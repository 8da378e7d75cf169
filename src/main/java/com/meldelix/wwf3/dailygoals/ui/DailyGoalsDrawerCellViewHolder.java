/*
 * Renders one daily-goal row in the drawer from the daily_goals_drawer_cell layout, pulling every
 * value from the nested Presenter at bind time. bindPresenterData sets the checkbox, title, reward
 * icon, progress subtitle and divider, and dims completed goals. A click anywhere on the container
 * is forwarded to the presenter's onClick. The view fields are filled by the view binding class
 * before any bind happens.
 */
package com.meldelix.wwf3.dailygoals.ui;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class DailyGoalsDrawerCellViewHolder extends ViewHolder<DailyGoalsDrawerCellViewHolder.Presenter> {
    public interface Presenter {
        String getTitle();
        boolean isComplete();

        long getTargetProgress();
        long getCurrentProgress();

        boolean hasReward();
        @DrawableRes int getMysteryBoxRewardIconRes();

        boolean isLastItem();

        void onClick();
    }

    @BindView(R.id.checkbox_imageview) ImageView checkbox;
    @BindView(R.id.title_textview) TextView title;
    @BindView(R.id.subtitle_textview) TextView subtitle;
    @BindView(R.id.reward_imageview) ImageView reward;
    @BindView(R.id.divider_view) View divider;

    public DailyGoalsDrawerCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.daily_goals_drawer_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // Runs first because the later steps read mPresenter alongside the presenter argument and
        // expect both to refer to the same presenter.
        super.bindPresenterData(presenter);
        this.checkbox.setImageResource(presenter.isComplete() ? R.drawable.icon_checkbox_large : R.drawable.checkbox_off);

        // Completed goals are drawn at half opacity on the title, reward and subtitle; the
        // checkbox stays fully opaque.
        float alpha = presenter.isComplete() ? 0.5f : 1.0f;

        this.title.setText(presenter.getTitle());
        this.title.setAlpha(alpha);

        if (this.mPresenter.hasReward()) {
            this.reward.setVisibility(View.VISIBLE);
            this.reward.setImageResource(presenter.getMysteryBoxRewardIconRes());
            this.reward.setAlpha(alpha);
        } else {
            // INVISIBLE rather than GONE keeps the space of the reward slot, so rows with and
            // without rewards lay out the same way.
            this.reward.setVisibility(View.INVISIBLE);
        }

        String statusText;
        if (this.mPresenter.isComplete()) {
            statusText = this.getContext().getString(R.string.dg_drawer_goal_completed);
        } else {
            // For example, current progress 3 and target 5 fill the two format arguments of the
            // progress string in that order.
            statusText = this.getContext().getString(R.string.dg_drawer_goal_progress, this.mPresenter.getCurrentProgress(), this.mPresenter.getTargetProgress());
        }
        this.subtitle.setText(statusText);
        this.subtitle.setAlpha(alpha);

        // The divider is removed for the final row so no line trails the last goal.
        this.divider.setVisibility(mPresenter.isLastItem() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.container)
    void OnClick() {
        this.mPresenter.onClick();
    }
}
