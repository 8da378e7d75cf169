package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * The referrals dialog as its presenter drives it: sender or recipient texts, gift art, the
 * invite buttons and the reward list.
 */
public interface W2ReferralsView extends FragmentView {

    void setupSenderDialog(CharSequence title, CharSequence subtitle);

    void setupRecipientDialog(CharSequence title, CharSequence subtitle);

    void setupForTablet();

    void setMainGiftDrawable(int giftDrawableResId);

    void setSecondaryGiftDrawable(int giftDrawableResId);

    void setRecyclerViewVisible(boolean visible);

    void setEmailInviteVisible(boolean visible);

    void setSmsInviteVisible(boolean visible);

    void setBackgroundPeopleVisible(boolean visible);

    void setThanksButtonText(String text);

    void loadAvatar(AvatarViewData avatarViewData);

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void finishActivity();
}
