/*
 * Binds a FTUECellPresenterContract to one recycler row. bindPresenterData copies the title,
 * subtitle, search spinner, enabled state, divider and button text from the presenter into the
 * views ButterKnife bound, then picks the avatar. Taps on the row and on its right button go back
 * to the presenter held in mPresenter. Before choosing a new avatar, each bind cancels the row's
 * pending avatar load, because rows are reused for other presenters.
 */
package com.meldelix.wwf3.ui.ftue;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.FTUECellPresenterContract;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ViewHolder;

public class W3FTUECellViewHolder extends W3ViewHolder<FTUECellPresenterContract> {

    @BindView(R.id.ftue_cell_viewgroup) ViewGroup mBaseContainer;
    @BindView(R.id.avatar) AvatarView mAvatar;
    @BindView(R.id.textview_ftue_main) TextView mTextViewMain;
    @BindView(R.id.textview_ftue_sub) TextView mTextViewSubtitle;
    @BindView(R.id.right_button_common_section) Button mRightButton;
    @BindView(R.id.ftue_cell_separator) View mDivider;
    @BindView(R.id.dialog_search_progress) ProgressBar mSearchProgress;

    public W3FTUECellViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_ftue_cell_layout);
    }

    @Override
    public void bindPresenterData(FTUECellPresenterContract presenter) {
        super.bindPresenterData(presenter);

        setTitle(presenter.getTitle());
        setSubtitle(presenter.getSubtitle());
        setSearching(presenter.isSearching());
        setCellEnabled(presenter.getCellEnabled());
        // The last row hides its divider, so the list ends without a trailing line.
        setDividerVisible(!presenter.isLast());
        setButtonText(presenter.getButtonString());

        // Cancelled before either branch, since both branches below replace what the avatar shows.
        mAvatar.cancelAvatarLoad();
        String profileImageUrl = presenter.getProfileImageUrl();
        // With a URL, the avatar loads from it at small-tile size. It shows the profile-tile icon
        // while loading, uses the initial as letter text and shows the presence indicator only
        // when the user is online. Without a URL, the view is cleared and shows getAvatarImage's
        // resource.
        if (!TextUtils.isEmpty(profileImageUrl)) {
            AvatarViewData.Builder builder = AvatarViewData.builder()
                    .avatarWidth(Words3UXMetrics.smallAvatarTileWidth)
                    .avatarHeight(Words3UXMetrics.smallAvatarTileHeight)
                    .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                    .letterText(presenter.getAvatarInitial())
                    .avatarResource(presenter.getAvatarImage())
                    .userId(presenter.getUserId())
                    .presenceVisibility(presenter.getIsOnline() ? View.VISIBLE : View.GONE);

            builder.avatarUrl(profileImageUrl);
            AvatarViewData avatarViewData = builder.build();

            mAvatar.loadAvatar(avatarViewData);
        }
        else {
            mAvatar.clear();
            mAvatar.setImageResource(presenter.getAvatarImage());
        }
    }

    private void setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        mTextViewMain.setText(title);
    }

    private void setSubtitle(String subtitle) {
        mTextViewSubtitle.setText(subtitle);
    }

    private void setCellEnabled(boolean enabled) {
        mBaseContainer.setEnabled(enabled);
    }

    private void setButtonText(String text) {
        // Null or empty text hides the button with GONE, so the row lays out without it; any other
        // text shows it.
        if (TextUtils.isEmpty(text)) {
            mRightButton.setVisibility(View.GONE);
        }
        else {
            mRightButton.setText(text);
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonTextColor(@ColorRes int buttonTextColor) {
        // An id of zero or below leaves the current text colour untouched.
        if (buttonTextColor > 0) {
            mRightButton.setTextColor(ContextCompat.getColor(getContext(), buttonTextColor));
        }
    }

    private void setButtonDrawable(int buttonDrawable) {
        // An id of zero or below leaves the current background untouched.
        if (buttonDrawable > 0) {
            mRightButton.setBackgroundResource(buttonDrawable);
        }
    }

    private void setSearching(boolean searching) {
        if (searching) {
            mSearchProgress.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the spinner's space, so the row's layout does not
            // shift when searching toggles.
            mSearchProgress.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.right_button_common_section)
    void onRightButtonClicked() {
        // A tap that arrives before any presenter is bound is dropped.
        if (mPresenter != null) {
            mPresenter.onRightButtonClicked();
        }
    }

    @OnClick(R.id.ftue_cell_viewgroup)
    protected void onCellClicked() {
        if (mPresenter != null) {
            // Reaches the presenter's onCellClicked; the base cell presenter does nothing with it.
            mPresenter.onCellClicked();
        }
    }
}
