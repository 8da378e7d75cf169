/*
 * Shows a full-screen match-of-the-day reward screen with a user's avatar and, when the economy is
 * enabled, the move task and coin amount from the config. An OK button closes it, the skip button
 * is always hidden, and the dialog reports to the taxonomy helper each time it starts and stops.
 */
package com.meldelix.wwf3.ui.motd;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3MatchOfTheDayRewardDialog extends Dialog {

    @BindView(R.id.avatarview_reward_profile_user)
    AvatarView mAvatarView;

    @BindView(R.id.rewards_dialog_subheader)
    TextView mSubtitleText;

    @BindView(R.id.rewards_dialog_coin_reward)
    TextView mCoinRewardText;

    @BindView(R.id.rewards_dialog_skip)
    TextView mSkipButton;

    private MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private MatchOfTheDayEOSConfig eosConfig;
    private EconomyManager economyManager;
    private User user;


    public W3MatchOfTheDayRewardDialog(Activity activity,
                                       MatchOfTheDayEOSConfig eosConfig,
                                       MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                       EconomyManager economyManager,
                                       User user) {
        // The translucent full-screen theme with no title bar lets the reward view cover the whole
        // screen over the activity.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        setContentView(R.layout.w3_dialog_matchoftheday_reward);
        ButterKnife.bind(this);
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.economyManager = economyManager;
        this.user = user;

        // The skip button is hidden on every construction and nothing here shows it again.
        mSkipButton.setVisibility(View.GONE);

        // Set the user avatar.
        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(this.user.getProfilePictureURL())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.xlargeAvatarTileWidth)
                .avatarHeight(Words3UXMetrics.xlargeAvatarTileHeight)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(this.user.getTileDisplayLetter())
                .build();
        // The avatar uses the extra-large tile size, unlike the card's large tile.
        mAvatarView.loadAvatar(data);

        // Display the subtitle and coin reward text if the economy is enabled.
        if (this.economyManager.isEnabled()) {
            mSubtitleText.setText(getContext().getString(R.string.matchoftheday_rewards_task, this.eosConfig.getRewardMoves()));
            // The coin count is shown as a bare number, e.g. 50 coins displays as 50, while moves
            // go into the task string.
            mCoinRewardText.setText(String.valueOf(this.eosConfig.getRewardCoins()));
        } else {
            mSubtitleText.setVisibility(View.GONE);
            mCoinRewardText.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.rewards_dialog_button)
    public void onOkClicked() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracked with false when the dialog starts, paired with true in onStop, so every show
        // that stops produces two calls.
        taxonomyHelper.trackRewardMoment(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called with true after the base stop work, closing the pair opened in onStart.
        taxonomyHelper.trackRewardMoment(true);
    }
}
