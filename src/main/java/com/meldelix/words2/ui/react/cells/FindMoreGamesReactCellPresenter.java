/*
 * Presenter for a suggested-friend cell: it builds the title from the friend's name, the
 * description from the friend's own text, and an avatar with a presence dot, and on a CTA click it
 * starts a new game against that friend. The game creation type depends on the dialog type, and
 * the interactor is told which cell type was clicked.
 */
package com.meldelix.words2.ui.react.cells;

import android.text.TextUtils;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.user.UserUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesReactCellPresenter extends FindMoreGamesCellPresenter {

    protected ReactNoTurnSuggestedFriend friend;
    protected Words2UserCenter userCenter;
    private CreateGameAgainstUserNavigator navigator;
    private FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType;

    @Inject
    public FindMoreGamesReactCellPresenter(@Provided Words2UserCenter userCenter, @Provided CreateGameAgainstUserNavigator navigator,
                                           @Provided FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType, ReactNoTurnSuggestedFriend friend,
                                           boolean showCheckbox) {
        // Fields are assigned before setValues because the getters it calls read friend and
        // userCenter; calling setValues earlier would dereference null.
        super(showCheckbox);
        this.userCenter = userCenter;
        this.navigator = navigator;
        this.dialogType = dialogType;
        this.friend = friend;
        this.cellType = FindMoreGamesCellPresenter$FindMoreGamesCellType.REACT;
        setValues();
    }

    @Override
    public String getTitle() {
        return UserUtils.getFirstNameLastInitial(friend.getName());
    }

    @Override
    public String getDescription() {
        return this.friend.getDescription();
    }

    @Override
    public AvatarViewData getAvatarData() {

        // The dot shows when the user center reports the friend online, or when the friend's
        // description equals the localized online-now text; an offline friend with that
        // description still gets VISIBLE.
        boolean shouldShowPresenceIndicator = userCenter.isCurrentlyOnline(friend.getGwfId()) ||
                TextUtils.equals(friend.getDescription(), mContext.getString(R.string.discover_profile_online_now));

        int letterTextSizeResId = R.dimen.find_more_games_avatar_letter_size;
        return AvatarViewData.builder()
                .userId(this.friend.getGwfId())
                .avatarUrl(this.friend.getProfilePictureURL())
                .letterText(StringUtils.firstLetterUpper(this.friend.getName()))
                .letterTextSizeRes(letterTextSizeResId)
                .presenceVisibility(shouldShowPresenceIndicator ? View.VISIBLE : View.GONE)
                .build();
    }

    public ReactNoTurnSuggestedFriend getFriend() {
        return friend;
    }

    @Override
    public void onCTAClicked() {
        // Navigation and the callback happen only while the interactor is available; if it is
        // gone, the click does nothing.
        FindMoreGamesCellPresenter$Interactor interactor = mInteractor.get();
        if (interactor != null) {
            // A REACT dialog creates a LapserUx game; any other dialog type creates a
            // NoTurnUXGameslist game, in the local user's default language.
            navigator.execute(
                    CreateGameAgainstUserData.create(friend.getGwfId(),
                            dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT ? GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslist,
                            LocalizationManager.getDefaultLanguageForLocalUser(), null)
            );
            // Reports this.cellType, so a no-turn subclass reports NOTURN rather than REACT.
            interactor.onCTAClicked(this.cellType);
        }
    }
}
