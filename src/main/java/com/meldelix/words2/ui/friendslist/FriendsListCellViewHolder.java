/*
 * Renders one row of the friends list from its presenter. bindPresenterData reads the presenter's
 * state and hands off to one of three routines: a searching placeholder, a no-result placeholder,
 * or a user row. Each routine sets the name, the subtitle visibility, both button visibilities,
 * both flag views, the separator and the avatar, so a reused holder shows only what the current
 * row asks for. The user routine picks an avatar image and letter from the game user first, then
 * from the Facebook friend, and passes them to loadAvatar. A tap on the row goes to the
 * presenter's onFriendClicked.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter$FlagsAdapter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder;
import com.meldelix.words3.R;

public class FriendsListCellViewHolder extends ClickableViewHolder<FriendsListCellViewHolder$Presenter>
{
    @Nullable @BindView(R.id.view_stickers_container) TextView mInviteButton;
    @Nullable @BindView(R.id.button_adfree_get) View mSeparator;
    @BindView(R.id.progressbar_chat_loading) ImageView mSoloLanguageFlag;
    @Nullable @BindView(R.id.chat_rematch_button) TextView mPlayButton;

    @BindView(R.id.chat_invitation_message) TextView mNameTextView;
    @BindView(R.id.gwf_banner) TextView mSubtitleTextView;
    @BindView(R.id.layout_chat_loading) GridView mLanguageFlagsGridView;
    @BindView(R.id.carousel_relative_layout) protected AvatarView mAvatarView;

    public FriendsListCellViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, R.layout.friends_list_view_holder);
    }

    /**
     * The superclass call runs first. A state not covered by the switch leaves every view as the
     * previous bind left it.
     */
    @Override
    public void bindPresenterData(FriendsListCellViewHolder$Presenter presenter)
    {
        super.bindPresenterData(presenter);
        FriendsListCellPresenter$State state = presenter.getState();

        switch (state) {
            case SEARCHING:
                bindForSearching(presenter);
                break;
            case NO_RESULT:
                bindForNoResult(presenter);
                break;
            case USER:
            case USER_SEARCH_RESULT:
                bindForUser(presenter);
                break;
        }
    }

    /**
     * The partial separator is shown on every row except the last in its section. For the last
     * row, isLastInNormalSection is true, doPartial is false and the separator becomes GONE.
     */
    private void configureSeparator(boolean isLastInNormalSection) {
        final boolean doPartial = !isLastInNormalSection;
        setCellSeparatorPartialVisibile(doPartial);
    }

    /**
     * Placeholder row with localized text and everything else hidden. The avatar is GONE
     * (avatarVisible false) and its progress bar is off.
     */
    private void bindForNoResult(FriendsListCellViewHolder$Presenter presenter)
    {
        setName(getContext().getString(R.string.friends_item_no_user_found));
        setSubtitleVisible(false);
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(false);
        setPlayButtonVisible(false);
        setInviteButtonVisible(false);
        configureSeparator(presenter.isLastInSection());
        loadAvatar(null, false, false, false, "", "", false);
    }

    /**
     * Same as the no-result row except for the text, and loading is true, so the avatar's progress
     * bar shows while the avatar itself stays hidden.
     */
    private void bindForSearching(FriendsListCellViewHolder$Presenter presenter)
    {
        setName(getContext().getString(R.string.friends_item_searching));
        setSubtitleVisible(false);
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(false);
        setPlayButtonVisible(false);
        setInviteButtonVisible(false);
        configureSeparator(presenter.isLastInSection());
        loadAvatar(null, false, false, true, "", "", false);
    }

    private void bindForUser(FriendsListCellViewHolder$Presenter presenter)
    {
        final String name = presenter.getName();
        final String subtext = presenter.getLastPlayed();
        final boolean isSearchResult = presenter.isSearchResult();
        final boolean isAppUser = presenter.isAppUser();
        final boolean isOnline = presenter.isOnline();
        final User gwfUser = presenter.getGWFUser();
        final FacebookFriend facebookFriend = presenter.getFacebookFriend();
        setName(name);

        // A null or empty subtitle hides the view and skips setText, so the old text stays in the
        // hidden view.
        final boolean hasSubtext = !TextUtils.isEmpty(subtext);
        setSubtitleVisible(hasSubtext);

        if (hasSubtext) {
            setSubtitle(subtext);
        }

        // Buttons appear only on search results: app users get Play and everyone else gets Invite.
        // On ordinary friend rows both stay hidden.
        setPlayButtonVisible(isSearchResult && isAppUser);
        setInviteButtonVisible(isSearchResult && !isAppUser);

        // Without a game user neither flag view is shown. With one, the language setting decides
        // between the flag grid and the single default-language flag.
        if (gwfUser == null) {
            setMultiLanguageFlagsVisibility(false);
            setSoloLanguageFlag(false);
        } else {
            final boolean isMultiLanguage = LocalizationManager.multiLanguageGameplayEnabledForUser(gwfUser);

            if (isMultiLanguage) {
                setMultiLanguageFlagsVisibility(true);
                setSoloLanguageFlag(false);
                // The grid gets a new adapter built for this user on every bind.
                setupMultiLanguageFlagsForUser(gwfUser);
            } else {
                setMultiLanguageFlagsVisibility(false);
                setSoloLanguageFlag(true);
                setupSoloLanguageFlag(LocalizationManager.getDefaultLanguageForUser(gwfUser));
            }
        }

        // The letter starts as the first letter of the presenter's name. It is replaced by the
        // game user's tile letter, or else by the first letter of the Facebook display name.
        String imageUrl = null;
        String letter = StringUtils.firstLetterUpper(name);

        if (gwfUser != null) {
            imageUrl = gwfUser.getProfilePictureURL();
            letter = gwfUser.getTileDisplayLetter();
        } else if (facebookFriend != null) {
            // Build the Graph picture URL when the Facebook id is known, otherwise use the friend's image URL.
            if (facebookFriend.getFacebookId() > 0) {
                imageUrl = (new StringBuffer("http://graph.facebook.com/"))
                               .append(facebookFriend.getFacebookId())
                               .append("/picture")
                               .append("?width=256&height=256")
                               .toString();
            } else {
                imageUrl = facebookFriend.getImageUrl();
            }
            letter = StringUtils.firstLetterUpper(facebookFriend.getDisplayName());
        }

        // With a usable URL the profile frame is drawn only when there is no Facebook friend.
        // Without a URL the avatar shows the letter with presence hidden and no user.
        if (!TextUtils.isEmpty(imageUrl)) {
            // When gwfUser is set, loadAvatar takes the image URL from the user again, whatever
            // imageUrl holds here.
            loadAvatar(gwfUser, true, isOnline, false, letter, imageUrl, facebookFriend == null);
        } else {
            loadAvatar(null, true, false, false, letter, "", false);
        }

        // The separator is set last here, while the placeholder routines set it before loading the
        // avatar.
        configureSeparator(presenter.isLastInSection());
    }

    /**
     * These setters map true to VISIBLE and false to GONE, so hidden views take up no layout
     * space.
     */
    public void setCellSeparatorPartialVisibile(boolean isVisible) {
        if (mSeparator != null) {
            mSeparator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setName(String name) {
        mNameTextView.setText(name);
    }

    public void setSubtitleVisible(boolean isVisible) {
        mSubtitleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setSubtitle(String text) {
        mSubtitleTextView.setText(text);
    }

    public void setPlayButtonVisible(boolean isVisible) {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setInviteButtonVisible(boolean isVisible) {
        if (mInviteButton != null) {
            mInviteButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMultiLanguageFlagsVisibility(boolean isVisible) {
        mLanguageFlagsGridView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setupMultiLanguageFlagsForUser(User user) {
        mLanguageFlagsGridView.setAdapter(new FTUEV3FriendsListAdapter$FlagsAdapter(Words2Application.getInstance(), user));
    }

    public void setSoloLanguageFlag(boolean isVisible) {
        mSoloLanguageFlag.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Any supported language gets its small flag drawable. UNSUPPORTED gets resource id 0 instead,
     * so no earlier flag remains.
     */
    public void setupSoloLanguageFlag(com.meldelix.words2.game.data.GameLanguage lang) {
        if (lang != com.meldelix.words2.game.data.GameLanguage.UNSUPPORTED) {
            mSoloLanguageFlag.setImageResource(lang.getFlagSmall());
        } else {
            mSoloLanguageFlag.setImageResource(0);
        }
    }

    /**
     * Builds an AvatarViewData from the arguments and passes it to the AvatarView. Callers switch
     * between an image avatar, a letter-only avatar and a hidden avatar with a spinner by choosing
     * these flags.
     */
    public void loadAvatar(User user,
                           boolean avatarVisible,
                           boolean presenceVisible,
                           boolean loading,
                           String letter,
                           String imageUrl,
                           boolean shouldShowProfileFrame)
    {
        // Cancels the avatar's pending load first, so an earlier request for this reused view is
        // not left running when the new data is loaded.
        mAvatarView.cancelAvatarLoad();

        // userId stays -1 when there is no user. With a user, that user's profile URL replaces the
        // imageUrl argument.
        long userId = -1;
        if (user != null) {
            imageUrl = user.getProfilePictureURL();
            userId = user.getUserId();
        }

        // The default icon serves both as the fallback image and as the placeholder while loading.
        // Size comes from the list metrics, and the presence badge uses the same dimen for its
        // left and top margins.
        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(imageUrl)
                .userId(userId)
                .avatarResource(R.drawable.icon_default_45)
                .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                .avatarWidth(Words2UXMetrics.listAvatarWidth)
                .avatarHeight(Words2UXMetrics.listAvatarHeight)
                .avatarVisibility(avatarVisible ? View.VISIBLE : View.GONE)
                .letterText(letter)
                .shouldShowProfileFrame(shouldShowProfileFrame)
                .presenceVisibility(presenceVisible ? View.VISIBLE : View.GONE)
                .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                .progressBarVisibility(loading ? View.VISIBLE : View.GONE)
                .build();

        mAvatarView.loadAvatar(data);
    }

    /**
     * Does nothing if no presenter is bound.
     */
    @Override
    public void onContainerClicked()
    {
        if (mPresenter != null) {
            mPresenter.onFriendClicked();
        }
    }

}
