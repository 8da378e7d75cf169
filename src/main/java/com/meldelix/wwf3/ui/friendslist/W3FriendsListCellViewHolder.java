/*
 * Binds one friends list row from its presenter. bindPresenterData hides the language flags and
 * sets the separator, then sends the row down the search-message path or the user path according
 * to the presenter's state. Both paths end in loadAvatar, which cancels any pending load before
 * starting one, so rows the list reuses show only their current avatar. A tap on the row reaches
 * the presenter through onContainerClicked.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ClickableViewHolder;

/**
 * One row of the friends and social lists: a friend, a user found by the username search, or the
 * search row while it searches or after it found nothing. A tap on the row goes to the presenter.
 */
public class W3FriendsListCellViewHolder extends W3ClickableViewHolder<W3FriendsListCellViewHolder.Presenter> {

    /**
     * Everything the row reads while binding; W3FriendsListCellPresenter implements it, and
     * getState decides which bind path runs.
     */
    public interface Presenter {
        W3FriendsListCellPresenter.State getState();

        boolean isLastInSection();

        String getName();

        String getSubtitle();

        boolean isSearchResult();

        boolean isAppUser();

        User getGWFUser();

        FacebookFriend getFacebookFriend();

        void onFriendClicked();
    }

    protected TextView mNameTextView;
    protected AvatarView mAvatarView;
    protected TextView mSubtitleTextView;
    protected GridView mLanguageFlagsGridView;
    protected ImageView mSoloLanguageFlag;
    protected TextView mPlayButton;
    protected TextView mInviteButton;
    protected View mSeparator;
    /**
     * Subtitle for a Facebook friend who is not a player; when it is null or empty, the subtitle
     * line is hidden.
     */
    protected String mFromFacebook;

    public W3FriendsListCellViewHolder(ViewGroup container) {
        super(container, R.layout.w3_friends_list_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Language flags are not shown in these lists; a recycled row must not keep old ones.
        mLanguageFlagsGridView.setVisibility(View.GONE);
        mSoloLanguageFlag.setVisibility(View.GONE);
        // The last row of a section drops its separator line.
        mSeparator.setVisibility(presenter.isLastInSection() ? View.GONE : View.VISIBLE);
        switch (presenter.getState()) {
            case SEARCHING:
                bindSearchRow(getContext().getString(R.string.friends_item_searching), true);
                break;
            case NO_RESULT:
                bindSearchRow(getContext().getString(R.string.friends_item_no_user_found), false);
                break;
            // USER and USER_SEARCH_RESULT both take the user path; the search-result flag, not the
            // state, decides whether a button shows.
            default:
                bindUser(presenter);
                break;
        }
    }

    /**
     * A search row shows only a message: the subtitle, both buttons and the avatar are hidden, and
     * the progress bar appears only while searching.
     */
    private void bindSearchRow(String name, boolean searching) {
        mNameTextView.setText(name);
        mSubtitleTextView.setVisibility(View.GONE);
        mPlayButton.setVisibility(View.GONE);
        mInviteButton.setVisibility(View.GONE);
        loadAvatar(null, "", "", false, searching);
    }

    private void bindUser(Presenter presenter) {
        mNameTextView.setText(presenter.getName());
        // A Facebook friend who is not playing is marked as coming from Facebook.
        String subtitle = presenter.getGWFUser() == null && presenter.getFacebookFriend() != null
                ? mFromFacebook : presenter.getSubtitle();
        // A null or empty subtitle collapses the line instead of leaving blank space.
        mSubtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        mSubtitleTextView.setText(subtitle);
        // Only search results get a button: play for players of the game, invite for the others.
        mPlayButton.setVisibility(presenter.isSearchResult() && presenter.isAppUser() ? View.VISIBLE : View.GONE);
        mInviteButton.setVisibility(presenter.isSearchResult() && !presenter.isAppUser() ? View.VISIBLE : View.GONE);

        User user = presenter.getGWFUser();
        FacebookFriend facebookFriend = presenter.getFacebookFriend();
        String name = presenter.getName();
        // Fallback tile letter taken from the name's first character, so "maria" gives "M" and an
        // empty name gives "". toUpperCase uses the default locale.
        String letter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
        String imageUrl = "";
        if (user != null) {
            imageUrl = user.getProfilePictureURL();
            // For a player, the user's own tile letter and picture replace the fallback.
            letter = user.getTileDisplayLetter();
        } else if (facebookFriend != null) {
            // A positive Facebook id builds a 256 by 256 picture address from the graph service;
            // an id of 0 or below falls back to the friend's stored image URL.
            imageUrl = facebookFriend.getFacebookId() > 0
                    ? "http://graph.facebook.com/" + facebookFriend.getFacebookId() + "/picture?width=256&height=256"
                    : facebookFriend.getImageUrl();
        }
        // User rows always show the avatar and never the progress bar.
        loadAvatar(user, letter, imageUrl, true, false);
    }

    private void loadAvatar(User user, String letter, String imageUrl, boolean avatarVisible, boolean loading) {
        // A load still running for the row's previous binding must not land on this one.
        mAvatarView.cancelAvatarLoad();
        // A userId of -1 marks a row without a player, the same value the presenter's getUserId
        // returns; the presence badge is always hidden in these lists.
        mAvatarView.loadAvatar(AvatarViewData.builder()
                .avatarUrl(imageUrl)
                .userId(user == null ? -1L : user.getUserId())
                .avatarResource(R.drawable.icon_default_45)
                .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                .avatarWidth(Words3UXMetrics.smallAvatarTileWidth)
                .avatarHeight(Words3UXMetrics.smallAvatarTileHeight)
                .avatarVisibility(avatarVisible ? View.VISIBLE : View.GONE)
                .letterText(letter)
                .presenceVisibility(View.GONE)
                .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                .progressBarVisibility(loading ? View.VISIBLE : View.GONE)
                .build());
    }

    @Override
    public void onContainerClicked() {
        // The check drops taps that arrive while no presenter is bound.
        if (mPresenter != null) {
            mPresenter.onFriendClicked();
        }
    }
}
