/*
 * Serves the React Native profile screen's calls into native code: showing the streaks info
 * dialog, refreshing streak data, and continuing a streak with a given opponent. Continuing a
 * streak looks up the streak record on a background executor and joins it with the opponent's user
 * record into a StreakUser. Back on the main thread, it then either opens the game where it is the
 * player's move or shows the create-game dialog. Each screen or dialog is launched against the
 * application's current activity at the moment of the call. Each play or create choice is also
 * reported to the streaks taxonomy helper.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.streaks.domain.StreakData;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigatorFactory;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * All collaborators arrive through the injected constructor and none is reassigned afterwards.
 */
public class W3RNProfileBridgeDelegate implements RNProfileBridge.IDelegate {
    StreaksInfoDialogNavigatorFactory streaksInfoDialogNavigatorFactory;
    StreaksTaxonomyHelper streaksTaxonomyHelper;
    Words2Application words2Application;
    Words2UserCenter words2UserCenter;
    GameNavigatorFactory gameNavigatorFactory;
    GetStreakWithUserUseCase getStreakWithUserUseCase;
    GetGameIdWithStreakUserUseCase getGameIdWithStreakUserUseCase;
    CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory;
    ExceptionLogger exceptionLogger;
    StreaksManager streaksManager;

    /**
     * The parameter order here is the order the injection factory passes arguments in; it differs
     * from the order of the assignments below, which has no effect.
     */
    @Inject
    public W3RNProfileBridgeDelegate(
            StreaksInfoDialogNavigatorFactory streaksInfoDialogNavigatorFactory,
            StreaksTaxonomyHelper streaksTaxonomyHelper,
            Words2Application words2Application,
            Words2UserCenter words2UserCenter,
            GameNavigatorFactory gameNavigatorFactory,
            GetStreakWithUserUseCase getStreakWithUserUseCase,
            CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory,
            GetGameIdWithStreakUserUseCase getGameIdWithStreakUserUseCase,
            ExceptionLogger exceptionLogger,
            StreaksManager streaksManager) {
        this.streaksInfoDialogNavigatorFactory = streaksInfoDialogNavigatorFactory;
        this.streaksTaxonomyHelper = streaksTaxonomyHelper;
        this.words2Application = words2Application;
        this.words2UserCenter = words2UserCenter;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.getStreakWithUserUseCase = getStreakWithUserUseCase;
        this.getGameIdWithStreakUserUseCase = getGameIdWithStreakUserUseCase;
        this.createGameAgainstUserDialogNavigatorFactory = createGameAgainstUserDialogNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
        this.streaksManager = streaksManager;
    }

    @Override
    public void showStreakInfoDialog() {
        // The navigator is built per call from whichever activity is current then, and this dialog
        // takes no argument, hence null.
        this.streaksInfoDialogNavigatorFactory.create(Words3Application.getInstance().getCurrentActivity()).execute(null);
    }

    @Override
    public void continueStreakWithUser(double opponentId) {
        // React Native passes numbers as doubles, so the cast truncates toward zero: 42.0 becomes
        // 42L. first() keeps only the first streak emitted, and if the source completes with none
        // it ends in onError.
        this.getStreakWithUserUseCase.buildUseCaseObservable((long) opponentId)
                .first()
                .flatMap(streakData -> loadStreakUser(streakData))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StreakUser>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the streak lookup, the user fetch or first() ends here;
                        // only the logger sees it.
                        exceptionLogger.caughtException(e);
                    }

                    @Override
                    public void onNext(StreakUser streakUser) {
                        // Resume an existing game if it's our move, otherwise offer to start a new one
                        if (words2UserCenter.hasYourMoveGameAgainst(streakUser.user().getUserId())) {
                            openStreakGame(streakUser);
                        } else {
                            createStreakGame(streakUser);
                        }
                    }
                });
    }

    /**
     * Looks up the opponent by the streak's opponent id, from local data or by fetching, and pairs
     * each user emitted with the same streak record.
     */
    private Observable loadStreakUser(StreakData streakData) {
        return this.words2UserCenter.getLocalOrFetchUser(streakData.opponentId()).map(user -> createStreakUser(streakData, user));
    }

    private static StreakUser createStreakUser(StreakData streakData, User opponentUser) {
        return StreakUser.create(streakData, opponentUser);
    }

    private void openStreakGame(StreakUser streakUser) {
        long opponentId = streakUser.user().getUserId();
        // The game id arrives through the callback; the tracking call below does not depend on
        // which id is delivered.
        this.getGameIdWithStreakUserUseCase.execute(opponentId, gameId -> openGame(gameId));
        this.streaksTaxonomyHelper.trackTopStreaksCellPlayClick(opponentId, streakUser.streakData().expiringSoon(), streakUser.streakData().length());
    }

    private void openGame(Long matchId) {
        // Only positive ids open a game; a matchId of 0 or below does nothing.
        if (matchId > 0) {
            this.gameNavigatorFactory.create(Words3Application.getInstance().getCurrentActivity()).execute(matchId);
        }
    }

    private void createStreakGame(StreakUser streakUser) {
        User opponentUser = streakUser.user();
        // Bundles the opponent with fixed values that mark the streaks profile as the source of
        // this create request.
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(opponentUser, 14, LocalizationEvent.Subtype.STREAKS_PROFILE, GameCreateType.StreaksLocalProfile, "streaks_profile");
        this.createGameAgainstUserDialogNavigatorFactory.create(Words3Application.getInstance().getCurrentActivity()).execute(data);
        // Records the same fields as the play-click event: opponent id, whether the streak expires
        // soon, and its length.
        streaksTaxonomyHelper.trackTopStreaksCellCreateClick(opponentUser.getUserId(), streakUser.streakData().expiringSoon(), streakUser.streakData().length());
    }

    @Override
    public void refreshStreaksData() {
        // Delegates entirely to the streaks manager, which decides whether a refresh is needed.
        this.streaksManager.refreshUserStreakDataIfNeeded();
    }
}
