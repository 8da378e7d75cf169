/*
 * Binds the settings row that offers removing ads: a background and title from the presenter, an
 * action button labelled by the presenter, and a text view that can stand in for that button.
 * Clicks on the button go to the presenter's onActionButtonClicked.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class RemoveAdsViewHolder extends ViewHolder<RemoveAdsViewHolder$Presenter> implements
        View.OnClickListener {
    @Override
    public void onClick(View v) {
        mPresenter.onActionButtonClicked();
    }

    @BindView(R.id.empty_view_container)
    TextView mButtonReplacementTextView;

    @BindView(R.id.edit_profile_verify)
    FrameLayout mFrameLayout;

    @BindView(R.id.edit_profile_username)
    Button mButton;

    @BindView(R.id.textview_subtitle_reward_time)
    TextView mTextView;

    @Inject
    public RemoveAdsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_ads_buy_item);
    }

    @Override
    public void bindPresenterData(RemoveAdsViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        // The replacement text is hidden first on every bind, so a bind starts with only the
        // button's text area active.
        mButtonReplacementTextView.setVisibility(View.GONE);
        mTextView.setText(presenter.getTitle());
        mButton.setText(presenter.getActionItem());
        mButton.setOnClickListener(this);
        // When shouldShowRemoveAdsButton returns true, the button is hidden and the same action
        // label appears as plain text. That text has no click listener from this holder.
        if (mPresenter.shouldShowRemoveAdsButton()) {
            mButton.setVisibility(View.GONE);
            mButtonReplacementTextView.setText(presenter.getActionItem());
            mButtonReplacementTextView.setVisibility(View.VISIBLE);
        }
    }
}
