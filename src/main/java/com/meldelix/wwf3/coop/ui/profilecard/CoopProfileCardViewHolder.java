/*
 * Binds one co-op profile card layout to a Presenter's CoopProfileCardData and forwards its clicks
 * back to that Presenter. bindPresenterData() fills the stat texts, picks the team gradient,
 * enables the earned medal icons and loads the avatar. It hands setupPlayerSpecificContent() the
 * parts that depend on whether the card is the viewer's own, a pure bot or a player replaced by a
 * bot. Click handlers re-read the card data from the presenter when the click happens rather than
 * keeping a copy from bind time.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

public class CoopProfileCardViewHolder extends ViewHolder<CoopProfileCardViewHolder.Presenter> {

    /**
     * getProfileCardData() is called once per bind and again on each click, so its value at click
     * time decides which user id and name a click reports.
     */
    public interface Presenter {
        void onPlayNowClicked(long userId);

        CoopProfileCardData getProfileCardData();

        void onFullProfileClicked(long userId);

        void onDoneClicked();

        void onAvatarClicked(long userId, String userName);
    }

    @BindView(R.id.text_coop_username) TextView mUserNameText;
    @BindView(R.id.text_coop_subtitle) TextView mSubtitleText;
    @BindView(R.id.text_coop_total_words_played) TextView mTotalWordsPlayedText;
    @BindView(R.id.text_coop_best_word_played) TextView mBestWordPlayedText;
    @BindView(R.id.text_coop_total_points) TextView mTotalPointsText;
    @BindView(R.id.btn_coop_play_now) Button mPlayNowBtn;
    @BindView(R.id.btn_coop_done) Button mDoneButton;
    @BindView(R.id.text_coop_goto_profile) TextView mViewFullProfileText;
    @BindView(R.id.description_textview) TextView mDescriptionView;
    @BindView(R.id.divider_under_description) View mDivider;
    @BindView(R.id.image_coop_medal_best_word) ImageView mBestWordScoreMedalImage;
    @BindView(R.id.image_coop_medal_total_points) ImageView mTotalPointsMedalImage;
    @BindView(R.id.image_coop_medal_total_words) ImageView mTotalWordsMedalImage;
    @BindView(R.id.avatarview_coop_user) AvatarView mAvatarView;
    @BindView(R.id.image_coop_gradient_bg) ImageView mGradientBackground;


    public CoopProfileCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.coop_profile_card_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base class is called before anything else; the card data is then read once and used
        // for the whole bind.
        super.bindPresenterData(presenter);
        CoopProfileCardData cardData = presenter.getProfileCardData();

        mUserNameText.setText(cardData.name());
        mTotalWordsPlayedText.setText(String.valueOf(cardData.totalWordsPlayed()));
        mBestWordPlayedText.setText(String.valueOf(cardData.highestScoringWord()));
        // Total points go through a format string resource, while words played and best word are
        // shown as plain numbers.
        mTotalPointsText.setText(getContext().getString(R.string.coop_profile_total_pts, cardData.totalPoints()));

        // On small devices the description, its divider and the full-profile link are hidden.
        // setupPlayerSpecificContent() leaves the link alone on such devices, so it stays hidden
        // there.
        if (UIUtils.isDeviceSmall()) {
            mDescriptionView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mViewFullProfileText.setVisibility(View.GONE);
        }

        // Set the background gradient depending on which team
        int bgGradientDrawableRes = cardData.teamIndex() == 0
                ? R.drawable.bg_coop_profile_team_one_gradient
                : R.drawable.bg_coop_profile_team_two_gradient;

        mGradientBackground.setBackground(ContextCompat.getDrawable(getContext(), bgGradientDrawableRes));

        // All three medals are first disabled so a reused view does not keep medals from a
        // previous card. The loop then enables only those in badgesEarned: for example
        // [TOP_SCORING_WORD] enables just the best-word medal. Repeated entries have no extra
        // effect, and a medal type with no case is ignored.
        mBestWordScoreMedalImage.setEnabled(false);
        mTotalPointsMedalImage.setEnabled(false);
        mTotalWordsMedalImage.setEnabled(false);

        for (CoopMedalType medalType : cardData.badgesEarned()) {
            switch (medalType) {
                case TOP_SCORING_WORD:
                    mBestWordScoreMedalImage.setEnabled(true);
                    break;
                case HIGHEST_TOTAL_SCORE:
                    mTotalPointsMedalImage.setEnabled(true);
                    break;
                case MOST_WORDS_PLAYED:
                    mTotalWordsMedalImage.setEnabled(true);
                    break;
            }
        }

        setupPlayerSpecificContent(cardData);

        // The letter is the first character of name(); an empty name makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(cardData.userId())
                .avatarUrl(cardData.imageUrl())
                .letterText(cardData.name().substring(0, 1))
                .avatarWidth(Words2UXMetrics.J)
                .avatarHeight(Words2UXMetrics.J)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    /**
     * The withdraw layout covers the viewer's own card and a pure bot, meaning isBot true and
     * isPlayerReplacedByBot false; those show Done instead of Play Now. For example, isBot true
     * with isPlayerReplacedByBot true keeps Play Now visible.
     */
    void setupPlayerSpecificContent(CoopProfileCardData cardData) {
        boolean shouldUseProfileWithdrawLayout = cardData.isMyProfile() || (cardData.isBot() && !cardData.isPlayerReplacedByBot());
        mDoneButton.setVisibility(shouldUseProfileWithdrawLayout ? View.VISIBLE : View.GONE);
        mPlayNowBtn.setVisibility(shouldUseProfileWithdrawLayout ? View.GONE : View.VISIBLE);

        // The full-profile link shows when the card is not a bot or is a replaced player, so it is
        // hidden only for pure bots.
        if (!UIUtils.isDeviceSmall()) {
            mViewFullProfileText.setVisibility(!cardData.isBot() || cardData.isPlayerReplacedByBot() ? View.VISIBLE : View.GONE);
        }

        // A replaced player gets a small asterisk at the right of the name. Passing null for other
        // cards clears any icon left over from an earlier bind.
        Drawable dis = cardData.isPlayerReplacedByBot() ? ContextCompat.getDrawable(getContext(), R.drawable.icon_asterisk_small_white) : null;
        mUserNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, dis, null);

        // Pure bots get the bot label; everyone else, including replaced players, gets
        // averageScore() formatted through a string resource.
        String subtitle = cardData.isBot() && !cardData.isPlayerReplacedByBot()
                ? getContext().getString(R.string.coop_profile_bot_alias)
                : getContext().getString(R.string.coop_profile_avg_word_score, cardData.averageScore());
        mSubtitleText.setText(subtitle);
    }

    /**
     * Reports the userId read from the presenter at the moment of the click.
     */
    @OnClick(R.id.btn_coop_play_now)
    void onPlayNowClicked() {
        mPresenter.onPlayNowClicked(mPresenter.getProfileCardData().userId());
    }

    @OnClick(R.id.text_coop_goto_profile)
    void onViewFullProfileClicked() {
        mPresenter.onFullProfileClicked(mPresenter.getProfileCardData().userId());
    }


    @OnClick(R.id.btn_coop_done)
    void onDoneClicked() {
        mPresenter.onDoneClicked();
    }

    @OnClick(R.id.avatarview_coop_user)
    void onAvatarClicked() {
        // Reads the card data twice, once for the id and once for the name, so both come from the
        // presenter's current card.
        mPresenter.onAvatarClicked(mPresenter.getProfileCardData().userId(), mPresenter.getProfileCardData().name());
    }

}
