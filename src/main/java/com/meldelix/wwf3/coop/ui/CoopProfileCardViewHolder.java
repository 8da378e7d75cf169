/*
 * Displays one profile card from the data its Presenter supplies and routes the card's taps back
 * to that presenter. bindPresenterData fills in the name and stats, picks the team gradient,
 * lights the earned medals, sets which buttons appear for the kind of player, and loads the
 * avatar. Because RecyclerView reuses holders, each bind resets the medal states before applying
 * the new data. Click handlers bound with ButterKnife annotations read the user id from the
 * presenter at click time.
 */
package com.meldelix.wwf3.coop.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

public class CoopProfileCardViewHolder extends ViewHolder<CoopProfileCardViewHolder.Presenter> {
  @BindView(R.id.text_coop_username) TextView mUserNameText;
  @BindView(R.id.text_coop_subtitle) TextView mSubtitleText;
  @BindView(R.id.text_coop_total_words_played) TextView mTotalWordsPlayedText;
  @BindView(R.id.text_coop_goto_profile) TextView mViewFullProfileText;
  @BindView(R.id.btn_coop_play_now) Button mPlayNowBtn;
  @BindView(R.id.btn_coop_done) Button mDoneButton;
  @BindView(R.id.text_coop_best_word_played) TextView mBestWordPlayedText;
  @BindView(R.id.text_coop_total_points) TextView mTotalPointsText;
  @BindView(R.id.avatarview_coop_user) AvatarView mAvatarView;
  @BindView(R.id.image_coop_gradient_bg) ImageView mGradientBackground;
  @BindView(R.id.image_coop_medal_best_word) ImageView mBestWordScoreMedalImage;
  @BindView(R.id.image_coop_medal_total_points) ImageView mTotalPointsMedalImage;
  @BindView(R.id.image_coop_medal_total_words) ImageView mTotalWordsMedalImage;
  @BindView(R.id.description_textview) TextView mDescriptionView;
  @BindView(R.id.divider_under_description) View mDivider;

  public CoopProfileCardViewHolder(ViewGroup parent) {
    super(parent, R.layout.coop_profile_card_cell);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    CoopProfileCardData profileCardData = presenter.getProfileCardData();

    mUserNameText.setText(profileCardData.name());
    mTotalWordsPlayedText.setText(String.valueOf(profileCardData.totalWordsPlayed()));
    mBestWordPlayedText.setText(String.valueOf(profileCardData.highestScoringWord()));
    // The points value is inserted through a format string resource rather than shown as a bare
    // number.
    mTotalPointsText.setText(getContext().getString(R.string.coop_profile_total_pts, profileCardData.totalPoints()));

    // On small devices the description, divider and full-profile link are hidden.
    // setupPlayerSpecificContent leaves the link untouched there, so it stays hidden.
    if (UIUtils.isDeviceSmall()) {
      mDescriptionView.setVisibility(View.GONE);
      mDivider.setVisibility(View.GONE);
      mViewFullProfileText.setVisibility(View.GONE);
    }

    // A teamIndex of 0 gives the team one gradient; any other value, such as 1 or -1, gives team
    // two.
    int drawableResId = (profileCardData.teamIndex() == 0) ? R.drawable.bg_coop_profile_team_one_gradient : R.drawable.bg_coop_profile_team_two_gradient;
    mGradientBackground.setBackground(ContextCompat.getDrawable(getContext(), drawableResId));
    // All three medals are disabled first, so a medal lit for a previously bound card does not
    // carry over. Duplicate entries in the list just enable the same image again.
    mBestWordScoreMedalImage.setEnabled(false);
    mTotalPointsMedalImage.setEnabled(false);
    mTotalWordsMedalImage.setEnabled(false);

    // Medal types without a case leave every image unchanged.
    for (CoopMedalType medal : profileCardData.badgesEarned()) {
      switch (medal) {
        case BEST_WORD_MEDAL:
          mBestWordScoreMedalImage.setEnabled(true);
          break;
        case TOTAL_POINTS_MEDAL:
          mTotalPointsMedalImage.setEnabled(true);
          break;
        case TOTAL_WORDS_MEDAL:
          mTotalWordsMedalImage.setEnabled(true);
          break;
      }
    }

    setupPlayerSpecificContent(profileCardData);

    // The first character of the name is used as the fallback letter, so an empty name would throw
    // StringIndexOutOfBoundsException here.
    AvatarViewData avatarViewData = AvatarViewData.builder()
            .userId(profileCardData.userId())
            .avatarUrl(profileCardData.imageUrl())
            .letterText(profileCardData.name().substring(0, 1))
            .avatarWidth(Words2UXMetrics.coopProfileCardAvatarSize)
            .avatarHeight(Words2UXMetrics.coopProfileCardAvatarSize).build();

    mAvatarView.loadAvatar(avatarViewData);
  }

  void setupPlayerSpecificContent(final CoopProfileCardData iCoopProfileCardData) {
    // Done appears for the player's own card and for pure bots. For example, a bot that replaced
    // no one shows Done and hides Play Now; a player replaced by a bot (replaced true) shows Play
    // Now.
    boolean showDoneButton = iCoopProfileCardData.isMyProfile() ||
            (iCoopProfileCardData.isBot() && !iCoopProfileCardData.isPlayerReplacedByBot());

    mDoneButton.setVisibility(showDoneButton ? View.VISIBLE : View.GONE);
    mPlayNowBtn.setVisibility(showDoneButton ? View.GONE : View.VISIBLE);
    if (!UIUtils.isDeviceSmall()) {
      // The full-profile link is hidden only for pure bots; every other card shows it again, which
      // undoes any hiding left from a previous bind.
      mViewFullProfileText.setVisibility((!iCoopProfileCardData.isPlayerReplacedByBot() && iCoopProfileCardData.isBot()) ? View.GONE : View.VISIBLE);
    }
    // The asterisk marks a player replaced by a bot. The null drawable clears any asterisk left
    // from a previous bind.
    Drawable drawAsterisk = iCoopProfileCardData.isPlayerReplacedByBot() ? ContextCompat.getDrawable(getContext(), R.drawable.icon_asterisk_small_white) : null;
    mUserNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawAsterisk, null);
    // Pure bots show the bot alias; everyone else shows the average word score through a format
    // string.
    String secondaryText = (iCoopProfileCardData.isBot() && !iCoopProfileCardData.isPlayerReplacedByBot()) ?
            getContext().getString(R.string.coop_profile_bot_alias) :
            getContext().getString(R.string.coop_profile_avg_word_score, iCoopProfileCardData.averageScore());
    mSubtitleText.setText(secondaryText);
  }

  @OnClick(R.id.btn_coop_play_now)
  void onPlayNowClicked() {
    // The user id is read from the presenter's data at click time, not stored in the holder.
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
    mPresenter.onAvatarClicked(mPresenter.getProfileCardData().userId(), mPresenter.getProfileCardData().name());
  }

  /**
   * Implemented by CoopProfileCardCell; the holder calls getProfileCardData while binding and the
   * other methods from its click handlers.
   */
  public interface Presenter {
    CoopProfileCardData getProfileCardData();
    void onPlayNowClicked(long userId);
    void onDoneClicked();
    void onFullProfileClicked(long userId);
    void onAvatarClicked(long userId, String name);
  }

}
