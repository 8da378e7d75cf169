package com.meldelix.words2.ui.theirprofile.header;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Header row of another player's profile: the opponent's avatar and name, and a button that starts
 * a game against them.
 */
public class TheirProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements TheirProfileHeaderViewHolder$Presenter {
    private User opponent;
    private boolean shouldHideCreateButton;
    private boolean shouldHideUserName;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;

    @Inject
    public TheirProfileHeaderPresenter(CreateGameAgainstUserDialogNavigator createGameNavigator) {
        super(TheirProfileHeaderViewHolder.class);
        this.createGameNavigator = createGameNavigator;
    }

    public void setOpponent(User opponent) {
        this.opponent = opponent;
    }

    public void setShouldHideCreateButton(boolean shouldHideCreateButton) {
        this.shouldHideCreateButton = shouldHideCreateButton;
    }

    public void setShouldHideUserName(boolean shouldHideUserName) {
        this.shouldHideUserName = shouldHideUserName;
    }

    @Override
    public User getOpponent() {
        return opponent;
    }

    @Override
    public boolean shouldHideCreateButton() {
        return shouldHideCreateButton;
    }

    @Override
    public boolean shouldHideUserName() {
        return shouldHideUserName;
    }

    @Override
    public void onCreateClicked() {
        // Nothing to start a game against until the opponent is set.
        if (opponent != null) {
            // GameCreateType has no profile entry; INVALID is what mapCreateType gives for one.
            createGameNavigator.execute(CreateGameAgainstUserDialogData.create(opponent,
                    0,
                    LocalizationEvent.Subtype.Profile_CreateGame,
                    GameCreateType.INVALID,
                    "their_profile"));
        }
    }
}
