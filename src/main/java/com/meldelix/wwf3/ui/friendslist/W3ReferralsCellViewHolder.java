/*
 * Binds a referral row. On bind it loads the app user's avatar into an AvatarView and picks the
 * message text by the presenter's searching flag, and it forwards taps on the row container to the
 * presenter's onCellClicked.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ClickableViewHolder;

public class W3ReferralsCellViewHolder extends W3ClickableViewHolder<W3ReferralsCellViewHolder$Presenter> {

    @BindView(R.id.avatarview) protected AvatarView mAvatarView;

    @BindView(R.id.textview_name) protected TextView mMessageText;

    public W3ReferralsCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.friends_referrals_view_holder);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(W3ReferralsCellViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        // getAppUser() is dereferenced in the argument list, so it must be non-null here even
        // though loadCell also checks for null. loadCell reads the URL from the user again, so the
        // URL passed in matters only when the user is null.
        loadCell(presenter.getAppUser(), presenter.getAppUser().getProfilePictureURL(), presenter.isSearching());
    }

    private void loadCell(User appUser, String profilePicUrl, boolean searching) {
        // Cancelled before the new load starts, because view holders are reused across rows.
        mAvatarView.cancelAvatarLoad();

        // With no user, the avatar data gets user id -1 and the URL that was passed in.
        long userId = -1L;
        if (appUser != null) {
            profilePicUrl = appUser.getProfilePictureURL();
            userId = appUser.getUserId();
        }

        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(profilePicUrl)
                .userId(userId)
                .avatarResource(R.drawable.round_rect_stroke_yellow)
                .avatarWidth(Words2UXMetrics.referralsCellAvatarWidth)
                .avatarHeight(Words2UXMetrics.referralsCellAvatarHeight)
                .avatarVisibility(View.VISIBLE)
                .presenceVisibility(View.GONE)
                .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                .progressBarVisibility(View.GONE)
                .build();

        mAvatarView.loadAvatar(data);

        // Searching shows friends_list_item_referrals_text; otherwise the row shows
        // referrals_widget_subtitle_sender_has_ads.
        mMessageText.setText(searching ? getContext().getString(R.string.friends_list_item_referrals_text) : getContext().getString(R.string.referrals_widget_subtitle_sender_has_ads));
    }

}
