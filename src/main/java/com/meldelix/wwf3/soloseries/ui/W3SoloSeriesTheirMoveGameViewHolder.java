/*
 * Draws one games-list cell for a waiting solo series game from what its Presenter exposes, and
 * forwards taps on the cell and on the pay-to-play button back to that presenter. Each bind reads
 * the view model and timeLeft() afresh, then sets the text, divider, countdown and button. It
 * reloads the avatar only when the avatar URL differs from the last one loaded.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

import javax.inject.Inject;

public class W3SoloSeriesTheirMoveGameViewHolder extends W3ViewHolder<W3SoloSeriesTheirMoveGameViewHolder.Presenter> {

    /**
     * The contract W3SoloSeriesTheirMoveGamePresenter implements; getGameViewModel() may return
     * null before the first model arrives.
     */
    public interface Presenter {
        W3SoloSeriesTheirMoveGameViewModel getGameViewModel();
        boolean isLast();
        void onCellClicked();
        void onPayToPlayButtonClicked();
        long timeLeft();
    }

    @Inject ImageLoaderManager mImageLoader;

    @BindView(R.id.game_cell_color_identifier) View mColorIdentifier;
    @BindView(R.id.game_cell_separator) View mDivider;
    @BindView(R.id.avatar) AvatarView mAvatar;
    @BindView(R.id.textview_common_section_entry_normal_main) TextView mTextViewMain;
    @BindView(R.id.textview_common_section_countdown) TextView mTextViewCountdown;
    @BindView(R.id.ptp_button) View mPtpButton;
    @BindView(R.id.textview_ptp_amount) TextView mTextViewPtpAmount;

    private String mOldAvatarUrl;

    public W3SoloSeriesTheirMoveGameViewHolder(ViewGroup parent) {
        // The base class inflates this cell layout under parent, and the component injection that
        // follows fills mImageLoader.
        super(parent, R.layout.solo_series_their_move_gamelist_cell);
        W3ComponentProvider.get().inject(this);
    }

    @Override
    @SuppressWarnings("SetTextI18n")
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        W3SoloSeriesTheirMoveGameViewModel gameViewModel = presenter.getGameViewModel();
        // With no model yet, the method returns before touching any view, leaving whatever an
        // earlier bind set.
        if (gameViewModel == null) {
            return;
        }

        mTextViewMain.setText(gameViewModel.mainText());
        mColorIdentifier.setBackgroundResource(R.color.gamelist_sidebar_soloseries);
        mDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);

        long timeLeft = presenter.timeLeft();

        // When bypassAvailable2() is true, the countdown field shows the two scores instead of a
        // remaining time.
        if (gameViewModel.bypassAvailable2()) {
            mTextViewCountdown.setText(getContext().getString(R.string.gamelist_score, gameViewModel.userScore(), gameViewModel.opponentScore()));
        } else {
            mTextViewCountdown.setText(Localize.getPrettyCountdownTime(getContext(), timeLeft,
                    R.string.available_in_timer_days_hours,
                    R.string.available_in_timer_hours_minutes,
                    R.string.available_in_timer_minutes_seconds,
                    R.string.available_in_timer_seconds));
        }

        mTextViewPtpAmount.setText(String.valueOf(gameViewModel.levelIndex2()));
        // The button shows only while time remains: timeLeft 1 shows it and 0 hides it, and the
        // presenter never returns less than 0.
        mPtpButton.setVisibility(timeLeft > 0 ? View.VISIBLE : View.GONE);

        final String avatarUrl = gameViewModel.avatarUrl();
        // mOldAvatarUrl starts null, so the first bind always loads. avatarUrl() must not be null,
        // since equals is called on it. A repeated URL skips the reload on heartbeat refreshes.
        if (!avatarUrl.equals(mOldAvatarUrl)) {
            mOldAvatarUrl = avatarUrl;

            // getDimension returns a float and the cast truncates it, so 47.6 becomes 47.
            int avatarSize = (int) getContext().getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
            // The previous load is cancelled before a new one starts.
            mAvatar.cancelAvatarLoad();
            // The frame is shown only for a non-empty profileFrameId(), and TextUtils.isEmpty
            // treats null as empty too.
            AvatarViewData avatarViewData = AvatarViewData.builder()
                    .avatarUrl(mOldAvatarUrl)
                    .avatarDimOnTouch(true)
                    .avatarWidth(avatarSize)
                    .avatarHeight(avatarSize)
                    .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                    .shouldShowProfileFrame(!TextUtils.isEmpty(gameViewModel.profileFrameId()))
                    .profileFrameId(gameViewModel.profileFrameId())
                    .shouldShowLevel(false)
                    .build();
            mAvatar.loadAvatar(avatarViewData);
        }
    }

    @OnClick(R.id.cell_click_viewgroup)
    protected void onCellClicked() {
        // mPresenter is null while no presenter is bound, and a tap is then ignored; the same
        // holds for the button below.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    @OnClick(R.id.ptp_button)
    protected void onPayToPlayButtonClicked() {
        if (mPresenter != null) {
            mPresenter.onPayToPlayButtonClicked();
        }
    }
}
