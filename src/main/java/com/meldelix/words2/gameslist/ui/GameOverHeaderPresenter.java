/*
 * Provides the "completed" header row, with one button that starts as EDIT. setIsEditing switches
 * that button between EDIT and DONE. A click on button one is passed to the interactor's
 * onGameOverHeaderEditClicked.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameOverHeaderPresenter extends HeaderPresenter<GameOverHeaderPresenter.Interactor> {
    @Inject
    public GameOverHeaderPresenter() {
        super(R.string.gamelist_completed);
        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.EDIT);
    }

    @Override
    public HeaderPresenter$HeaderCellButton getButtonOne() {
        return super.getButtonOne();
    }

    public void setIsEditing(boolean editing) {
        // Buttons are cleared first, and then button one is set again for the new state.
        clearHeaderButtons();
        setHeaderButtonOne(editing ? HeaderPresenter$HeaderCellButton.DONE : HeaderPresenter$HeaderCellButton.EDIT);
    }

    @Override
    public void handleButtonOneClick() {
        Interactor interactor = getInteractor();
        // With no interactor set, the click does nothing.
        if (interactor != null) {
            interactor.onGameOverHeaderEditClicked();
        }
    }

    public interface Interactor {
        void onGameOverHeaderEditClicked();
    }
}
