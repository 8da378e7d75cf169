/*
 * Runs the first-time achievements dialog shown over the games list. When shown, it reads the
 * current user and sets level, genre, avatar and account-creation year at once. It then starts two
 * asynchronous loads, total games played and completed achievement tiers, and each refreshes the
 * view when it returns. The view reads these values through the package-private getters. Showing
 * flags the popup as showing and records that the dialog was seen. Closing clears that flag,
 * removes the connectivity listener added in the constructor, and tracks a click if a user was
 * loaded. A disconnect dismisses the dialog and opens the offline dialog.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.achievements.ui.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.achievements.domain.GetNumCompletedAchievementTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsFtueUseCase;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.domain.AchievementsGamesListFtuePopupReceiver;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import rx.functions.Actions;

/**
 * The listener is registered in the constructor and removed only in onClose, so a presenter that
 * is built but never closed stays registered with the connectivity manager.
 */
public class AchievementsGameslistFtueDialogPresenter extends BaseDialogPresenter<AchievementsGameslistFtueDialogView, Void> implements Words2ConnectivityManager.ConnectionChangedListener {

    private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
    private SetHasSeenAchievementsFtueUseCase setHasSeenFtueUseCase;
    private AchievementsGamesListFtuePopupReceiver gamesListFtuePopupReceiver;
    private AchievementTaxonomyHelper taxonomyHelper;
    private Words2UserCenter userCenter;
    private Words2Application application;
    private User user;

    /**
     * Starts as a size-only placeholder with the level hidden; updateAvatar swaps in a new object
     * once a user is loaded.
     */
    private AvatarViewData avatarViewData;
    private AchievementGenre achievementGenre;
    /**
     * The numbers stay 0, and createdYear and achievementGenre stay null, until onShow or the
     * asynchronous callbacks fill them.
     */
    private long level;
    private long completedTiers;
    private long totalStats;
    private String createdYear;

    private final UserStatsManager userStatsManager;
    private final GetNumCompletedAchievementTiersUseCase numCompletedTiersUseCase;

    private ExceptionLogger exceptionLogger;
    private Words2ConnectivityManager connectivityManager;

    @Inject
    public AchievementsGameslistFtueDialogPresenter(AchievementsGameslistFtueDialogView view, DialogMvpManager dialogMvpManager, Words2ConnectivityManager connectivityManager, Words2Application application, SetHasSeenAchievementsFtueUseCase setHasSeenFtueUseCase,
                                                    AchievementsGamesListFtuePopupReceiver gamesListFtuePopupReceiver,
                                                    OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                                    Words2UserCenter userCenter,
                                                    AchievementTaxonomyHelper taxonomyHelper,
                                                    ExceptionLogger exceptionLogger,
                                                    EventBus eventBus,
                                                    MemoryLeakMonitor memoryLeakMonitor,
                                                    GetNumCompletedAchievementTiersUseCase numCompletedTiersUseCase,
                                                    UserStatsManager userStatsManager) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.setHasSeenFtueUseCase = setHasSeenFtueUseCase;
        this.gamesListFtuePopupReceiver = gamesListFtuePopupReceiver;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
        this.userCenter = userCenter;
        this.application = application;
        this.taxonomyHelper = taxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.connectivityManager = connectivityManager;
        this.numCompletedTiersUseCase = numCompletedTiersUseCase;
        this.userStatsManager = userStatsManager;
        // Registered before the dialog is shown, so a disconnect even before onShow dismisses the
        // dialog and opens the offline dialog.
        this.connectivityManager.addConnectivityListener(this);

        this.avatarViewData = AvatarViewData.builder()
                .avatarWidth(Words3UXMetrics.AVATAR_WIDTH)
                .avatarHeight(Words3UXMetrics.AVATAR_WIDTH)
                .shouldShowLevel(false)
                .build();
    }

    @Override
    public void onShow() {
        super.onShow();

        // Load user data
        try {
            // If getUser throws UserNotFoundException, user stays null and loading and view
            // tracking are skipped. The view is still refreshed below, showing default values.
            this.user = this.userCenter.getUser();
            loadUserData(this.user);
            this.taxonomyHelper.trackAchievementFTUEView(AchievementTaxonomyHelper.FTUEType.GAMES_LIST, this.user.getLevel());
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

        // Initialize view w/ user data
        this.view.refreshView();

        // Set true here and false in onClose, so the receiver can tell while this dialog is up.
        this.gamesListFtuePopupReceiver.setIsShowingPopup(true);
        // The seen flag is written as soon as the dialog shows, not when it closes. Success is
        // ignored and any error goes to logError.
        this.registerSubscription(this.setHasSeenFtueUseCase.execute(true, Actions.empty(), this::logError));
    }

    private void logError(final Throwable error) {
        exceptionLogger.caughtException(error);
    }

    /**
     * The first three steps set fields synchronously before the view's first refresh. The two
     * fetches may finish in either order, and each triggers its own refresh.
     */
    private void loadUserData(User user) {
        updateLevel(user);
        updateAvatar(user);
        updateCreatedYear(user);
        fetchBigDataStats();
        fetchCompletedTiers();
    }

    private void updateLevel(User user) {
        level = user.getLevel();
        updateGenre(level);
    }

    private void updateGenre(long level) {
        achievementGenre = AchievementGenre.fromLevel(level);
    }

    /**
     * Builds a new object rather than changing the placeholder, so getAvatarViewData returns the
     * placeholder until this runs.
     */
    private void updateAvatar(User user) {
        String letter = user.getTileDisplayLetter();
        long userId = user.getUserId();

        avatarViewData = AvatarViewData.builder()
                .avatarUrl(user.getProfilePictureURL())
                .avatarWidth(Words3UXMetrics.AVATAR_WIDTH)
                .avatarHeight(Words3UXMetrics.AVATAR_HEIGHT)
                .letterText(letter)
                .letterTextSizeRes(R.dimen.avatar_letter_size_140)
                .userId(userId)
                .build();
    }

    private void updateCreatedYear(User user) {
        final Date date = user.getCreatedAt();
        // SimpleDateFormat uses the device's default time zone, so near New Year the year depends
        // on that zone. For example, 00:30 UTC on 1 January shows the previous year in a zone
        // behind UTC.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        final String year = formatter.format(date);
        this.createdYear = year;
    }

    private void fetchBigDataStats() {
        this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onComplete(final UserStats statsResponse) {
                // Total games is won plus lost plus tied; for example 12 won, 8 lost and 1 tied
                // gives 21.
                final long totalStat = statsResponse.gamesWon + statsResponse.gamesLost + statsResponse.gamesTied;
                // The qualified this is needed because a plain this inside the anonymous callback
                // would mean the callback itself.
                AchievementsGameslistFtueDialogPresenter.this.totalStats = totalStat;
                AchievementsGameslistFtueDialogPresenter.this.view.refreshView();
            }

            // On error, totalStats keeps its current value, which is 0 unless an earlier fetch
            // succeeded.
            @Override
            public void onError(AppModelErrorCode errorCode, String message) {

            }
        });
    }

    private void fetchCompletedTiers() {
        // The use case gets null as its input. Results go to onCompletedTiersLoaded and errors
        // straight to the exception logger.
        this.registerSubscription(this.numCompletedTiersUseCase.execute(null, this::onCompletedTiersLoaded, this.exceptionLogger::caughtException));
    }

    private void onCompletedTiersLoaded(Long numTiers) {
        this.completedTiers = numTiers;
        this.view.refreshView();
    }

    @Override
    public void onClose() {
        // Runs the base close first, then drops the connectivity listener so a later disconnect no
        // longer reaches this presenter.
        super.onClose();
        this.connectivityManager.removeConnectivityListener(this);
        this.gamesListFtuePopupReceiver.setIsShowingPopup(false);
        // user is null if onShow never ran or getUser threw there, so a click is tracked only when
        // a user was loaded.
        if (this.user != null) {
            this.taxonomyHelper.trackAchievementFTUEClick(
                    AchievementTaxonomyHelper.FTUEType.GAMES_LIST,
                    this.user.getLevel()
            );
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        // The offline dialog opens even when there is no view to dismiss.
        if (this.view != null) {
            this.view.dismiss();
        }
        // The cast throws ClassCastException if the hosting activity is not a
        // Words2UXBaseActivity.
        this.offlineDialogNavigatorFactory.create((Words2UXBaseActivity) this.getActivity()).execute(null);
    }

    /**
     * Returns the size-only placeholder from the constructor until onShow has loaded a user.
     */
    AvatarViewData getAvatarViewData() {
        return this.avatarViewData;
    }

    void closeDialog() {
        this.close();
    }

    /**
     * Narrows the stored long to int, so a level above Integer.MAX_VALUE would wrap.
     */
    int getLevel() {
        return (int) level;
    }

    /**
     * Stays 0 until the completed-tiers load delivers a value.
     */
    long getCompletedTiers() {
        return this.completedTiers;
    }

    /**
     * Stays 0 until a stats fetch succeeds.
     */
    long getTotalStats() {
        return this.totalStats;
    }

    /**
     * Null until onShow loads a user, and stays null if getUser throws.
     */
    String getCreatedYear() {
        return this.createdYear;
    }
}
