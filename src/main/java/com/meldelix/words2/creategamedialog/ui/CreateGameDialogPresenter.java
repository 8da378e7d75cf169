/*
 * Connects the create-game model to its dialog view and reports the outcome. Construction links
 * the presenter and model both ways and copies the caller's result callback from the data. A
 * confirm press flows from the view to createGame here, and then to the model. The model answers
 * through onGameCreated or showError.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.app.Activity;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.game.data.Game;

public class CreateGameDialogPresenter extends DialogMvpPresenter<CreateGameDialogModel, CreateGameDialogView, CreateGameDialogModel.CreateGameData, Game> {

    CreateGameDialogPresenter(CreateGameDialogModel mModel) {
        super();
        this.model = mModel;
        this.model.setPresenter(this);
        // Copied once, so later changes to data.callback are not seen.
        this.resultCallback = this.model.getData().callback;
    }

    @Override
    protected CreateGameDialogView buildDialogView() {
        CreateGameDialogView view = new CreateGameDialogView(this, activityRef.get());
        view.bindData(this.model.getData());
        return view;
    }

    @Override
    protected CreateGameDialogModel buildModel() {
        return model;
    }

    final void onGameCreated(final Game newGame) {
        // The caller gets the game before the dialog closes.
        resultCallback.onResult(newGame);
        close();
    }

    final void createGame() {
        model.createGame();
    }

    final void showError(final String title, final String message) {
        // The dialog closes first; the error dialog opens only if an activity is still available,
        // otherwise the error is dropped.
        close();

        Activity activity = getActivity();
        if(activity != null) {
            new ConfirmationDialogPresenter(title, message).show(activity);
        }
    }
}
