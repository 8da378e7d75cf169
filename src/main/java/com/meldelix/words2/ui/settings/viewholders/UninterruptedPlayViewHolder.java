/*
 * Binds the uninterrupted-play settings row. The background, title and action button label all
 * come from the presenter, and a tap on the button is forwarded to the presenter's
 * onActionButtonClicked.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class UninterruptedPlayViewHolder extends ViewHolder<UninterruptedPlayViewHolder$Presenter> {
    @BindView(R.id.edit_profile_verify)
    FrameLayout mFrameLayout;

    @BindView(R.id.listview_mfs)
    TextView mTextView;

    @BindView(R.id.layout_footer)
    Button mButton;

    public UninterruptedPlayViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_uninterrupted_item);
    }

    @Override
    public void bindPresenterData(UninterruptedPlayViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        mTextView.setText(presenter.getTitle());
        mButton.setText(presenter.getActionItem());
    }

    @OnClick(R.id.layout_footer)
    void onActionButtonClicked() {
        // Skips the tap when no presenter is set.
        if (mPresenter != null) {
            mPresenter.onActionButtonClicked();
        }
    }
}
