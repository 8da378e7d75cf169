/*
 * Holds the settings for a create-game dialog and turns them into a game request. Callers chain
 * Builder setters, or a setup preset, into one shared CreateGameData. build() wraps that data in a
 * model and a presenter, and the presenter reads the result callback from it. When the user
 * confirms, the presenter calls createGame, which for a match against a user asks the game-create
 * manager for a new game. CreateFriendGameCallback then hands the new game or an error back to the
 * presenter, which reports it and closes the dialog.
 */
package com.meldelix.words2.creategamedialog.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.remoteservice.DLogRemoteServiceResultCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateSubType;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateResult;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGameDialogModel extends DialogMvpModel<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData> {

    public static DLog.DLogCategory logCategory = null;
    public static String simpleName = null;

    // The static fields are only initialised while the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategamedialog/ui/CreateGameDialogModel;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/creategamedialog/ui/CreateGameDialogModel;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/creategamedialog/ui/CreateGameDialogModel;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        simpleName = CreateGameDialogModel.class.getSimpleName();
        logCategory = DLog.newCategory("NEW DIALOGS", true);
    }

    /**
     * The presenter argument is not stored here; CreateGameDialogPresenter links itself to the
     * model through setPresenter in its own constructor.
     */
    CreateGameDialogModel(CreateGameDialogPresenter presenter, CreateGameData data) {
        super(null);
        setData(data);
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Mutable settings filled by Builder and read by the model, presenter and view; fields that
     * are never set stay null, and ids that are never set stay 0.
     */
    public static class CreateGameData extends DialogMvpModel.DialogMvpData {
        DialogMvpPresenter.DialogResultCallback<Game> callback;
        String title;
        String subTitle;
        GameCreateType createType;
        GameCreateSubType subCreateType;
        CreateExperience createExperience;
        /**
         * One language list per board mode; adding the same mode again replaces its earlier list.
         */
        Map<GameBoardMode, List<GameLanguage>> gameModesByBoardMode = new HashMap<>();
        GameBoardMode gameMode;
        long opponentId;
        long rematchGameId;
        GameLanguage gameLanguage;
    }

    final void createGame() {
        // Only AGAINST_USER sends a request; every other experience falls into the default branch
        // and returns without a result or an error.
        switch(getData().createExperience) {
            case AGAINST_USER:
                // A fresh callback for each request; as an inner class it reaches this model's
                // mPresenter when the result arrives.
                CreateFriendGameCallback friendCallback = new CreateFriendGameCallback();
                try {
                    // The request takes the opponent, create type and language from the data, with
                    // GameData.NO_GAME_DATA as the starting game data; the outcome arrives later
                    // through friendCallback.
                    W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(getData().opponentId,
                            getData().createType,
                            friendCallback,
                            ThreadMode.UI,
                            getData().gameLanguage,
                            GameData.NO_GAME_DATA);
                } catch (UserNotFoundException userNotFoundException) {
                    // An unknown opponent is reported at once rather than through the callback:
                    // showError closes this dialog and then opens an error dialog.
                    mPresenter.showError(
                            Words2Application.getInstance().getString(R.string.dialog_error),
                            Words2Application.getInstance().getString(R.string.error_message_user_not_found));
                }
                break;
            default:
                break;
        }
    }

    private class CreateFriendGameCallback implements DLogRemoteServiceResultCallback<GameCreateResult> {
        @Override
        public void onSuccess(GameCreateResult result) {
            DLog.d(simpleName + ": Created Friend Game Successfully", logCategory);
            // The presenter passes the game to the caller's result callback and then closes the
            // dialog.
            mPresenter.onGameCreated(result.getNewGame());
        }

        @Override
        public void onFailure(int i, String s) {
            // The error code and message are ignored, so every failure shows the same generic
            // server error.
            mPresenter.showError(
                    Words2Application.getInstance().getString(R.string.dialog_error),
                    Words2Application.getInstance().getString(R.string.error_message_generic_server));
        }
    }

    /**
     * Accumulates settings in one CreateGameData; each setter returns the builder for chaining,
     * and build() hands that same object to the model.
     */
    public static class Builder {

        private CreateGameData data;

        private Builder() {
            this.data = new CreateGameData();
        }

        public CreateGameDialogPresenter build() {
            // The presenter copies the callback in its constructor, so setCallback must come
            // before build(); a callback set later never reaches the presenter.
            Utils.debugAssert(this.data.callback != null, "Attempting to build a CreateGameDialog without a callback!");
            CreateGameDialogModel model = new CreateGameDialogModel(null, this.data);
            return new CreateGameDialogPresenter(model);
        }

        public Builder setCallback(DialogMvpPresenter.DialogResultCallback<Game> callback) {
            this.data.callback = callback;
            return this;
        }

        public Builder setTitle(String title) {
            this.data.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.data.subTitle = subTitle;
            return this;
        }

        public Builder setCreateType(GameCreateType createType) {
            this.data.createType = createType;
            return this;
        }

        public Builder setSubCreateType(GameCreateSubType subCreateType) {
            this.data.subCreateType = subCreateType;
            return this;
        }

        public Builder addGameMode(GameBoardMode gameBoardMode, List<GameLanguage> languages) {
            this.data.gameModesByBoardMode.put(gameBoardMode, languages);
            return this;
        }

        public Builder setOpponentId(long opponentId) {
            this.data.opponentId = opponentId;
            return this;
        }

        public Builder setRematchGameId(long gameId) {
            this.data.rematchGameId = gameId;
            return this;
        }

        public Builder setCreateExperience(CreateExperience experience) {
            this.data.createExperience = experience;
            return this;
        }

        public Builder setGameMode(GameBoardMode gameMode) {
            this.data.gameMode = gameMode;
            return this;
        }

        public Builder setGameLanguage(GameLanguage gameLanguage) {
            this.data.gameLanguage = gameLanguage;
            return this;
        }

        /**
         * Solo preset: offline solo type, CLASSIC with the local user's enabled languages, FAST
         * with the device's fast-mode languages for the current user, and the fast-mode flag picks
         * the starting board, e.g. flag on gives FAST and flag off gives CLASSIC.
         */
        public Builder setupForSoloPlay() {
            // If a UserNotFoundException is thrown, the settings made before the throwing call
            // stay and the rest are skipped; the builder is returned either way.
            try {
                this.setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title))
                        .setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc))
                        .setCreateType(GameCreateType.OfflineSoloMode)
                        .setCreateExperience(CreateExperience.SOLO)
                        .addGameMode(GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser())
                        .addGameMode(GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()))
                        .setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? GameBoardMode.FAST : GameBoardMode.CLASSIC)
                        .setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            } catch (UserNotFoundException e) {}
            return this;
        }

        /**
         * Applies the same settings as setupForSoloPlay, including the offline solo type and the
         * SOLO experience.
         */
        public Builder setupForVersus() {
            try {
                this.setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title))
                        .setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc))
                        .setCreateType(GameCreateType.OfflineSoloMode)
                        .setCreateExperience(CreateExperience.SOLO)
                        .addGameMode(GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser())
                        .addGameMode(GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()))
                        .setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? GameBoardMode.FAST : GameBoardMode.CLASSIC)
                        .setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            } catch (UserNotFoundException e) {}
            return this;
        }
    }
}
