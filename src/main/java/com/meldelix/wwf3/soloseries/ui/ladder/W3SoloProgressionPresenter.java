/*
 * Drives the solo series ladder screen: it turns ladder state into header values, a list of row
 * presenters and reward claims. The constructor subscribes to the state manager's observable, and
 * updateState stores each emitted state and passes it to refreshView. refreshView may open a
 * dialog or claim a mystery box, then sets the coin count, the countdown subheader and the
 * progress bar, and calls setupPresenters. setupPresenters builds the rows on a background
 * AsyncTask and hands them to the fragment on the main thread. Event bus callbacks registered in
 * onEnterFragment start syncs, record connection changes and show the offline dialog until
 * onDestroy deregisters them.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.words2.inventory.usecase.RefreshInventoryItemsUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellViewModel;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesBannerCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesBannerCellViewModel;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellPresenter;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellViewModel;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements EventBus.IEventHandler so onEventDispatched receives the app connected, disconnected
 * and foregrounded events it registers for in onEnterFragment.
 */
public class W3SoloProgressionPresenter extends BaseFragmentPresenter<W3SoloProgressionFragment>
    implements EventBus.IEventHandler
{
    final SoloSeriesStateManager stateManager;
    final SoloSeriesActiveGameManager activeGameManager;

    /**
     * Used only for the active level's in-progress game, to show the current player and opponent
     * scores on its row.
     */
    GameSimulator gameSimulator;

    private W3SoloSeriesManager seriesManager;
    W3SoloProgressionCellPresenterFactory cellPresenterFactory;
    W3SoloSeriesLadderRewardCellPresenterFactory rewardCellPresenterFactory;
    W3SoloSeriesBannerCellPresenterFactory bannerCellPresenterFactory;
    W2SpacerPresenterFactory spacerPresenterFactory;
    Words2Application application;
    private W3SoloProgressionTaxonomyHelper taxonomyHelper;

    /**
     * Created on first use in onPostExecute, which runs on the main thread, so it posts to the
     * main looper; onDestroy clears its pending callbacks.
     */
    Handler handler;
    EventBus eventBus;
    private InventoryManager inventoryManager;

    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;

    private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;
    private final SoloSeriesUIStateManager uiStateManager;
    /**
     * Latest state from the state manager observable, kept even when the view cannot be updated so
     * onEnterFragment can re-render it.
     */
    private SoloSeriesState soloSeriesState;
    /**
     * Replaced by every startCountdown call, which first unsubscribes the previous one so only one
     * ticker writes the subheader.
     */
    private Subscription countdownSubscription;
    private Subscription stateSubscription;

    /**
     * Makes onEnterFragment refresh inventory at most once per presenter instance once a completed
     * level with a mystery box reward has been seen.
     */
    private boolean rewardClaimed;

    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;

    private SyncServiceManager syncServiceManager;

    /**
     * All collaborators are injected. Creating the presenter starts the state subscription and
     * marks the ladder as seen, so both happen even before the fragment is entered.
     */
    @Inject
    public W3SoloProgressionPresenter(@NonNull W3SoloProgressionFragment fragment,
                                      W3SoloSeriesManager seriesManager,
                                      W3SoloProgressionCellPresenterFactory cellPresenterFactory,
                                      W3SoloSeriesLadderRewardCellPresenterFactory rewardCellPresenterFactory,
                                      W3SoloSeriesBannerCellPresenterFactory bannerCellPresenterFactory,
                                      W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                      @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                      Words2Application application, EventBus eventBus,
                                      InventoryManager inventoryManager,
                                      ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                                      GameSimulator gameSimulator,
                                      RefreshInventoryItemsUseCase refreshInventoryItemsUseCase,
                                      SoloSeriesUIStateManager uiStateManager,
                                      SoloSeriesActiveGameManager activeGameManager,
                                      SoloSeriesStateManager stateManager,
                                      SyncServiceManager syncServiceManager, OfflineDialogNavigator offlineDialogNavigator, Words2ConnectivityManager connectivityManager) {
        super(fragment);

        this.seriesManager = seriesManager;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.application = application;
        this.cellPresenterFactory = cellPresenterFactory;
        this.rewardCellPresenterFactory = rewardCellPresenterFactory;
        this.bannerCellPresenterFactory = bannerCellPresenterFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.eventBus = eventBus;
        this.inventoryManager = inventoryManager;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.gameSimulator = gameSimulator;
        this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
        this.uiStateManager = uiStateManager;
        this.activeGameManager = activeGameManager;
        this.stateManager = stateManager;
        this.syncServiceManager = syncServiceManager;

        // refreshView touches views, so emissions are observed on the main thread while the
        // subscription work runs on the io scheduler. registerSubscription hands the subscription
        // to the base presenter.
        this.registerSubscription(this.stateManager.getCurrentStateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> updateState(this, state)));

        // Runs once per presenter construction, not on each state emission or fragment entry.
        this.seriesManager.markLadderSeenForCurrentEvent();

        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Static and given the presenter explicitly. The state is stored before refreshing, so a state
     * that arrives while the view is missing or paused is not lost.
     */
    public static void updateState(W3SoloProgressionPresenter presenter, SoloSeriesState state) {
        presenter.soloSeriesState = state;
        presenter.refreshView(presenter.soloSeriesState);
    }

    /**
     * Steps run in order: optional dialog or reward claim, a loading placeholder, the header
     * values, then the asynchronous list rebuild. It does nothing without a view, while paused, or
     * with a null state.
     */
    private void refreshView(SoloSeriesState state) {
        if (mFragmentView == null || isPaused()) {
            return;
        }

        if (state == null) {
            return;
        }

        // The dialog choice is made only when no dialog already covers the ladder, so a repeated
        // state emission does not stack dialogs.
        if (this.uiStateManager.dialogNotShowingOverLadder()) {
            switch (this.uiStateManager.getSoloProgressionDialogToShow(state)) {
                case EVENT_INTRO:
                    uiStateManager.showSoloSeriesDialog(state, W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_INTRO);
                    break;
                case EVENT_NEXT:
                    uiStateManager.showSoloSeriesDialog(state, W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_NEXT);
                    break;
                case GOAL_REWARD:
                    // Claiming and then clearing the goal reward flag keeps the next emission from
                    // choosing GOAL_REWARD again and claiming twice.
                    claimMysteryBoxReward(state.claimableId());
                    stateManager.setShowGoalRewardDialog(false);
                    break;
                case EVENT_REWARD:
                    // Same pattern as the goal reward, with the event reward flag cleared after
                    // the claim.
                    claimMysteryBoxReward(state.claimableId());
                    stateManager.setShowEventRewardDialog(false);
                    break;
                case EVENT_COMPLETE:
                    uiStateManager.showSoloSeriesDialog(state, W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE);
                    break;
                case EVENT_EXPIRED:
                    uiStateManager.showSoloSeriesDialog(state, W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_EXPIRED);
                    break;
            }
        }

        // A single full-screen loading row replaces the list until setupPresenters delivers the
        // real rows from its background task.
        ArrayList<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(new FullScreenLoadingPresenter());
        mFragmentView.setPresenters(presenters);

        mFragmentView.setCoinCount(String.valueOf(inventoryManager.getCoinBalance()));
        // getEventEndsString can also start the countdown ticker, so this call has a side effect
        // beyond setting the text.
        mFragmentView.setSubheaderText(this.getEventEndsString());

        // Progress is the open level's index out of the level count, or full when the event is
        // completed or newly completed. Example: 10 levels with the open level at index 3 gives 3
        // of 10, a completed event gives 10 of 10, and no open level gives 0 of 10. With no open
        // event both values stay 0.
        int currentLevelProgress = 0;
        int maxProgress = 0;
        if (state.currentOpenEvent() != null) {
            W3SoloSeriesEventController seriesEvent = state.currentOpenEvent();
            maxProgress = seriesEvent.getLevels().size();
            currentLevelProgress = seriesEvent.isCompleted() || seriesEvent.isNewlyCompleted()
                    ? maxProgress
                    : (seriesEvent.getCurrentOpenLevel() != null ? seriesEvent.getCurrentOpenLevel().getIndex() : 0);
        }

        // The progress bar segments come from the ladder levels, which can differ from the open
        // event's levels used for the counts above.
        W3EventProgressBarViewData data = W3EventProgressBarViewData.from(this.uiStateManager.convertLaddersToProgressBarViewData(this.stateManager.getLadderLevels()));
        mFragmentView.setCurrentStatus(currentLevelProgress, maxProgress, data);

        setupPresenters();
    }

    /**
     * Ids of zero or below are ignored, so a state without a claimable reward opens nothing. The
     * navigator is created for the current activity, and the genus comes from the last completed
     * level that had a mystery box reward.
     */
    private void claimMysteryBoxReward(long claimableId) {
        if (claimableId > 0) {
            ClaimableMysteryBoxNavigatorData mysteryBoxNavigatorData =
                    ClaimableMysteryBoxNavigatorData.builder()
                            .claimableId(claimableId)
                            .taxonomyClass("fast_solo_series")
                            .taxonomyGenus(this.seriesManager.getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward())
                            .build();
            mysteryBoxNavigatorFactory.create(application.getCurrentActivity()).execute(mysteryBoxNavigatorData);
        }
    }

    public void setupPresenters() {
        // Row building runs in doInBackground and the result is applied in onPostExecute on the
        // main thread. The thread pool executor lets several builds run at once instead of
        // queueing behind each other. Row order is: next event banner or spacer, top spacer,
        // optional event reward cell, ladder rows from highest level to lowest, then bottom and
        // additional spacers.
        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            // Each build counts its own rows, so concurrent builds do not share a counter.
            int scrollOffset;

            @Override
            protected final List<RecyclerViewPresenter> doInBackground(Void... params) {
                List<RecyclerViewPresenter> presenters = new ArrayList<>();
                scrollOffset = 0;

                // With a next event, a banner describing it fills the first row.
                if (W3SoloProgressionPresenter.this.stateManager.hasNextEvent()) {
                    W3SoloSeriesEventController nextEvent = stateManager.getNextEvent();

                    // English month abbreviations are upper-cased for both ends of the date span,
                    // e.g. a January 5 start shows as JAN 5.
                    SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.ENGLISH);
                    Date startTime = nextEvent.getStartTime();
                    Date endTime = nextEvent.getEndTime();
                    String date = W3SoloProgressionPresenter.this.application.getString(R.string.solo_series_next_event_date_span,
                            format.format(startTime).toUpperCase(),
                            format.format(endTime).toUpperCase());

                    // The banner says available now when the next event is already open and coming
                    // soon otherwise.
                    W3SoloSeriesBannerCellViewModel cellViewModel = W3SoloSeriesBannerCellViewModel.builder()
                            .eventName(nextEvent.getName())
                            .comingSoon(nextEvent.isOpen() ?
                                    W3SoloProgressionPresenter.this.application.getString(R.string.solo_series_banner_available_now) :
                                    W3SoloProgressionPresenter.this.application.getString(R.string.solo_series_carousel_coming_soon))
                            .date(date)
                            .backgroundUrl(nextEvent.getBannerUrl())
                            .characterUrl(nextEvent.getCharacterUrl())
                            .build();
                    presenters.add(W3SoloProgressionPresenter.this.bannerCellPresenterFactory.create(cellViewModel));
                } else {
                    // The spacer stands in for the banner so the first two rows exist in both
                    // branches, which the fixed scrollOffset += 2 relies on.
                    presenters.add(W3SoloProgressionPresenter.this.spacerPresenterFactory.create(SpacerPosition.ADDITIONAL));
                }

                presenters.add(W3SoloProgressionPresenter.this.spacerPresenterFactory.create(SpacerPosition.TOP));

                // Counts the banner or spacer row and the top spacer.
                scrollOffset += 2;
                W3SoloSeriesEventController currentEvent = W3SoloProgressionPresenter.this.stateManager.getCurrentLadderEvent();
                // The event reward cell appears only when the current ladder event exists, has a
                // badge and offers a mystery box other than NONE. It adds one row to scrollOffset.
                if (currentEvent != null && currentEvent.hasBadge() && currentEvent.getMysteryBoxReward() != MysteryBoxType.NONE) {
                    final String badgeUrl = W2BadgeUtils.getImageUrl(currentEvent.getBadge(), false);
                    W3SoloSeriesLadderRewardCellViewModel cellViewModel = W3SoloSeriesLadderRewardCellViewModel.builder()
                            .isComplete(currentEvent.isCompleted())
                            .isEventReward(true)
                            .reward(currentEvent.getMysteryBoxReward())
                            .mysteryBoxPackageIdentifier(currentEvent.getMysteryBoxPackageIdentifier())
                            .badgeUrl(badgeUrl)
                            .challengeId(currentEvent.getChallengeId())
                            .goalId(currentEvent.getLevels().size() - 1) //Index of last level
                            .build();
                    presenters.add(W3SoloProgressionPresenter.this.rewardCellPresenterFactory.create(cellViewModel));
                    scrollOffset++;
                }

                // Ladder rows are gathered separately and appended after the header rows in one
                // step.
                List<RecyclerViewPresenter> ladderPresenters = new ArrayList<>();

                {
                    int index = 0;
                    boolean receivedActiveIndexOffset = false;
                    List<W3SoloSeriesLevelController> levels = W3SoloProgressionPresenter.this.stateManager.getLadderLevels();
                    long challengeId = W3SoloProgressionPresenter.this.stateManager.getCurrentEventChallengeId();
                    // Walks from the last level down to the first so the highest level sits at the
                    // top of the list. scrollOffset grows with each row added until the first
                    // completed level is met, which adds one more and stops the counting. Example:
                    // 5 levels, indices 3 and 4 incomplete, index 2 complete, no rewards, no event
                    // cell: 2, then 3 for level 4, 4 for level 3, 5 at level 2, giving a scroll
                    // target of row 5, just below level 2's row.
                    for (int i = levels.size() - 1; i >= 0; i--) {
                        W3SoloSeriesLevelController level = levels.get(i);
                        if (level.isComplete() && !receivedActiveIndexOffset) {
                            receivedActiveIndexOffset = true;
                            scrollOffset++;
                        }
                        // The last level's reward is not shown as a level reward cell; the event
                        // reward cell above uses the last level's index as its goal id.
                        boolean isLastLevel = i == levels.size() - 1;
                        if (level.hasRewards() && !isLastLevel) {
                            W3SoloSeriesLadderRewardCellViewModel cellViewModel = W3SoloSeriesLadderRewardCellViewModel.builder()
                                    .isComplete(level.isComplete())
                                    .opponentName(level.getBotName())
                                    .reward(level.getMysteryBoxReward())
                                    .mysteryBoxPackageIdentifier(level.getMysteryBoxPackageIdentifier())
                                    .challengeId(challengeId)
                                    .goalId(level.getIndex())
                                    .build();
                            W3SoloSeriesLadderRewardCellPresenter presenter = W3SoloProgressionPresenter.this.rewardCellPresenterFactory.create(cellViewModel);
                            // A spacer separates a reward cell from the ladder row added before
                            // it. Spacers and reward cells count toward scrollOffset only before
                            // the first completed level.
                            if (index != 0) {
                                ladderPresenters.add(W3SoloProgressionPresenter.this.spacerPresenterFactory.create(SpacerPosition.ADDITIONAL));
                                if (!receivedActiveIndexOffset) {
                                    scrollOffset++;
                                }
                            }
                            ladderPresenters.add(presenter);
                            if (!receivedActiveIndexOffset) {
                                scrollOffset++;
                            }
                        }

                        String opponentName = level.getBotName();
                        // First character of the bot name, upper-cased; an empty or null name
                        // gives no initial.
                        String initial = TextUtils.isEmpty(opponentName) ? null : opponentName.substring(0, 1).toUpperCase();
                        String imageUrl = level.getPictureUrl();
                        String playOrRematchText = level.isRetrying() ? W3SoloProgressionPresenter.this.application.getString(R.string.sp_ladder_cell_retry_in)
                                : W3SoloProgressionPresenter.this.application.getString(R.string.sp_ladder_cell_challenge_in);
                        // Reference comparison: the row is active only when the state manager
                        // returns this exact level object.
                        boolean active = W3SoloProgressionPresenter.this.stateManager.getCurrentLevel() == level;

                        // Defaults used by inactive rows. An activeGameId of -1 marks no game, and
                        // activeGame in the view model is true only for ids above 0.
                        String tagline = null;
                        String buttonText = null;
                        int rightIcon = 0;
                        long activeGameId = -1;
                        int bypassCoinCost = 0;
                        boolean isBypassCTA = false;
                        boolean inProcessingState = false;

                        // The active row has three cases. A finished but unprocessed game shows
                        // the processing text with a retry button. A game in progress shows
                        // continue with its scores. With no game, the row offers a coin bypass
                        // while waiting for the next attempt, or else rematch or challenge.
                        if (active) {
                            Game activeSoloSeriesGame = W3SoloProgressionPresenter.this.activeGameManager.getActiveSoloSeriesGame();
                            if (activeSoloSeriesGame != null) {
                                if (activeSoloSeriesGame.isGameOver()) {
                                    tagline = W3SoloProgressionPresenter.this.application.getString(R.string.solo_progression_processing);
                                    buttonText = W3SoloProgressionPresenter.this.application.getString(R.string.solo_progress_retry_button);
                                    inProcessingState = true;
                                } else {
                                    activeGameId = activeSoloSeriesGame.getGameId();
                                    buttonText = W3SoloProgressionPresenter.this.application.getString(R.string.solo_progression_continue_caps);
                                    int playerScore = 0;
                                    int opponentScore = 0;
                                    GameSimulationResult simulationResult =
                                            W3SoloProgressionPresenter.this.gameSimulator.simulateGame(activeGameId, level.getBotId());
                                    if (simulationResult != null) {
                                        opponentScore = simulationResult.opponentScore();
                                        playerScore = simulationResult.currentUserScore();
                                    }
                                    tagline = W3SoloProgressionPresenter.this.application.getString(R.string.sp_ladder_cell_vs, playerScore, opponentScore);
                                }
                            } else {
                                // While waiting, the button buys past the wait at the level's coin
                                // cost. A retrying level also shows its last result.
                                if (level.isWaitingForNextAttempt()) {
                                    isBypassCTA = true;
                                    bypassCoinCost = level.getBypassWaitCoinCost();
                                    buttonText = W3SoloProgressionPresenter.this.application.getString(R.string.now_caps);
                                    if (level.isRetrying()) {
                                        tagline = buildResultText(level);
                                    }
                                } else {
                                    if (level.isRetrying()) {
                                        buttonText = W3SoloProgressionPresenter.this.application.getString(R.string.solo_progression_rematch_caps);
                                    } else {
                                        buttonText = W3SoloProgressionPresenter.this.application.getString(R.string.challenge_caps);
                                    }
                                }
                            }
                        } else {
                            // Inactive rows show a checkmark with the won or lost result once
                            // complete, and a lock otherwise.
                            if (level.isComplete()) {
                                rightIcon = R.drawable.icon_checkmark_small;
                                tagline = buildResultText(level);
                            } else {
                                rightIcon = R.drawable.icon_lock;
                            }
                        }

                        // Any row that set no tagline, or an empty one, falls back to the level's
                        // own tagline.
                        if (TextUtils.isEmpty(tagline)) {
                            tagline = level.getTagLine();
                        }

                        // isTierEndLevel is true for any level with rewards, including the last
                        // level, whose reward cell is skipped above.
                        W3SoloProgressionCellViewModel cellViewModel = W3SoloProgressionCellViewModel.builder()
                                .name(opponentName)
                                .levelIndex(level.getIndex())
                                .tagLine(tagline)
                                .initial(initial)
                                .profileUrl(imageUrl)
                                .avatarBackground(R.drawable.avatar_tile_large)
                                .buttonText(buttonText)
                                .isBypass(isBypassCTA)
                                .isTierEndLevel(level.hasRewards())
                                .bottomRightIconResource(rightIcon)
                                .gameId(activeGameId)
                                .activeGame(activeGameId > 0)
                                .botUserId(level.getBotId())
                                .activeLevel(active)
                                .playOrRematch(playOrRematchText)
                                .nextAttemptMillis(level.getNextAttemptMillis())
                                .bypassCost(bypassCoinCost)
                                .isRetry(level.isRetrying())
                                .inProcessingState(inProcessingState)
                                .build();

                        RecyclerViewPresenter presenter = W3SoloProgressionPresenter.this.cellPresenterFactory.create(cellViewModel);
                        ladderPresenters.add(presenter);
                        if (!receivedActiveIndexOffset) {
                            scrollOffset++;
                        }

                        // index counts ladder levels visited, not rows, so it reaches 1 after the
                        // first level regardless of reward cells.
                        index++;
                    }
                    presenters.addAll(ladderPresenters);
                }

                // Two trailing spacers close the list in every build.
                presenters.add(W3SoloProgressionPresenter.this.spacerPresenterFactory.create(SpacerPosition.BOTTOM));
                presenters.add(W3SoloProgressionPresenter.this.spacerPresenterFactory.create(SpacerPosition.ADDITIONAL));

                return presenters;
            }

            // Runs on the main thread. Results are dropped if the view is gone; otherwise the list
            // is replaced and scrolled to the row computed during the build.
            @Override
            protected final void onPostExecute(List<RecyclerViewPresenter> result) {
                if (W3SoloProgressionPresenter.this.mFragmentView != null) {
                    W3SoloProgressionPresenter.this.mFragmentView.setPresenters(result);
                    W3SoloProgressionPresenter.this.mFragmentView.scrollTo(scrollOffset);
                    if (W3SoloProgressionPresenter.this.handler != null) {
                        // Clearing earlier pending posts means rapid rebuilds dispatch the
                        // layout-completed event only once, 500 ms after the latest list is
                        // applied.
                        W3SoloProgressionPresenter.this.handler.removeCallbacksAndMessages(null);
                    } else {
                        W3SoloProgressionPresenter.this.handler = new Handler();
                    }
                    W3SoloProgressionPresenter.this.handler.postDelayed(this::notifyLayoutCompleted, 500);
                }
            }

            // Dispatches a layout-completed event of the toybox EventBus type through this
            // presenter's event bus.
            void notifyLayoutCompleted() {
                W3SoloProgressionPresenter.this.eventBus.dispatchEvent(new com.meldelix.toybox.EventBus.Event(com.meldelix.toybox.EventBus.Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns an empty string with no current ladder event. Completed takes priority over expired.
     * Only a running event starts the countdown and gets formatted remaining time. It reads
     * mFragmentView, so it needs the view to exist.
     */
    public String getEventEndsString() {
        String endsString;
        W3SoloSeriesEventController soloEvent = stateManager.getCurrentLadderEvent();

        if (soloEvent == null) {
            endsString = "";
        } else if (soloEvent.isCompleted()) {
            endsString = mFragmentView.getString(R.string.progression_completed);
        } else if (soloEvent.hasExpired()) {
            endsString = mFragmentView.getString(R.string.progression_ended);
        } else {
            // Remaining time can be negative if the end passed without hasExpired reporting it;
            // startCountdown then stops any old ticker and starts none.
            long msRemaining = W3SoloProgressionPresenter.this.stateManager.getCurrentLadderEvent().getEndTime().getTime() - System.currentTimeMillis();
            this.startCountdown(msRemaining);
            endsString = formatCountdown(msRemaining);
        }
        return endsString;
    }

    /**
     * Localize picks one of four string resources by remaining magnitude, from days and hours down
     * to seconds. It needs the fragment view's context.
     */
    final String formatCountdown(long milliseconds) {
        return Localize.getPrettyCountdownTime(mFragmentView.getContext(), milliseconds,
                R.string.event_ends_in_days_hours,
                R.string.event_ends_in_hours_minutes,
                R.string.event_ends_in_minutes_seconds,
                R.string.event_ends_in_seconds);
    }

    /**
     * Cancels any previous ticker, then ticks on an hourly, minutely or per-second interval chosen
     * from the remaining time. The first delay aligns ticks to that unit's boundaries.
     */
    private void startCountdown(final long millisRemaining) {
        long initialDelay;
        final long tickInterval = getCountdownInterval(millisRemaining);

        if (this.countdownSubscription != null) {
            this.countdownSubscription.unsubscribe();
        }

        // Nothing is scheduled for zero or negative time, but the old ticker has already been
        // cancelled.
        if (millisRemaining <= 0) {
            return;
        }

        // The initial delay is the remainder below the tick unit. Example: 2 days 3 h 25 min
        // remaining (185,100,000 ms) uses hourly ticks with a first delay of 1,500,000 ms (25
        // min), so the first tick lands at exactly 51 hours left.
        if (millisRemaining > 86400000L) {
            initialDelay = millisRemaining % 3600000L;
        } else if (millisRemaining > 3600000L) {
            initialDelay = millisRemaining % 60000L;
        } else {
            initialDelay = millisRemaining % 1000L;
        }

        // interval emits 0, 1, 2, ... after the initial delay, and take stops emissions and
        // completes once the whole remaining time has elapsed.
        this.countdownSubscription = Observable.interval(initialDelay, tickInterval, TimeUnit.MILLISECONDS)
                .take(millisRemaining, TimeUnit.MILLISECONDS) // Stop ticking once the remaining time has passed.
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    // Completion means the event's time ran out, so the subheader switches to the
                    // ended text.
                    @Override
                    public void onCompleted() {
                        mFragmentView.setSubheaderText(mFragmentView.getString(R.string.progression_ended));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long interval) {
                        // Time left at this tick. In the example above, tick 0 gives 185,100,000 -
                        // 1,500,000 - 0 = 183,600,000 ms, and tick 1 is one hour less. One
                        // millisecond less than this value is what gets formatted.
                        long remainingMillis = millisRemaining - initialDelay - interval * tickInterval;
                        mFragmentView.setSubheaderText(formatCountdown(remainingMillis - 1));

                        // If the tick interval for the next time will change our next emission time must be recalculated.
                        if (getCountdownInterval(remainingMillis) < tickInterval) {
                            // Restarts with the finer interval. Example: at 86,400,000 ms left the
                            // interval drops from hourly to per minute, and the restart computes
                            // an initial delay of 86,400,000 % 60,000 = 0.
                            startCountdown(remainingMillis);
                        }
                    }
                });

        // Registered with the base presenter, so it is tracked alongside the state subscription.
        registerSubscription(this.countdownSubscription);
    }

    /**
     * Bounds are exclusive: exactly 86,400,000 ms ticks each minute, and exactly 3,600,000 ms
     * ticks each second.
     */
    static long getCountdownInterval(long millisRemaining) {
        // More than a day ticks hourly, more than an hour ticks every minute, otherwise every second.
        return millisRemaining > 86400000L ? 3600000L
                : millisRemaining > 3600000L ? 60000L
                : 1000L;
    }

    /**
     * A retrying level counts as lost and any other level as won, followed by a space and the
     * player vs bot score text.
     */
    private String buildResultText(W3SoloSeriesLevelController level) {
        int playerScore = level.getPlayerScore();
        int opponentScore = level.getBotScore();

        StringBuilder sb = new StringBuilder();
        if (level.isRetrying()) {
            sb.append(this.application.getString(R.string.sp_ladder_cell_you_lost));
        } else {
            sb.append(this.application.getString(R.string.sp_ladder_cell_you_won));
        }

        sb.append(" ")
                .append(this.application.getString(R.string.sp_ladder_cell_vs, playerScore, opponentScore));

        return sb.toString();
    }

    /**
     * Registers for connectivity and foreground events on every entry. Offline, it only shows the
     * offline dialog and does not render. Online, it re-renders the cached state, and refreshView
     * returns early if that state is still null.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        this.eventBus.registerEvent(new Event.Type[] {Event.Type.APP_CONNECTED,
                                                      Event.Type.APP_DISCONNECTED,
                                                      Event.Type.APP_FOREGROUNDED },
                this);

        if (!this.connectivityManager.isConnected()) {
            this.showOfflineDialog();
        } else {
            refreshView(this.soloSeriesState);

            // Refreshes inventory once when the last completed level carries a mystery box, then
            // sets the flag so later entries skip it.
            if (!this.rewardClaimed) {
                W3SoloSeriesLevelController lastLevel = this.stateManager.getLastCompletedLevel();
                if (lastLevel != null && lastLevel.hasMysteryBoxReward()) {
                    this.refreshInventoryItemsUseCase.execute(null);
                    this.rewardClaimed = true;
                }
            }
        }
    }

    /**
     * Resets both tooltip flags to not viewed, drops any pending layout-completed post and
     * deregisters each of the three event types registered in onEnterFragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        this.uiStateManager.setCreateGameTooltipViewed(false);
        this.uiStateManager.setFeatureCarouselTooltipViewed(false);

        if(stateSubscription != null) {
            stateSubscription.unsubscribe();
            stateSubscription = null;
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        this.eventBus.deregisterEvent(Event.Type.APP_CONNECTED, this);
        this.eventBus.deregisterEvent(Event.Type.APP_DISCONNECTED, this);
        this.eventBus.deregisterEvent(Event.Type.APP_FOREGROUNDED, this);
    }

    /**
     * Records a dismissed ladder cell with the current level's wait, bypass cost, active game and
     * retry details. Without a current level it records false, 0 and a "null" event string.
     */
    public void trackDismissed() {
        W3SoloSeriesLevelController level = this.stateManager.getCurrentLevel();
        if (level != null) {
            this.taxonomyHelper.trackLadderCell("dismissed", level.isWaitingForNextAttempt(),
                    level.getBypassWaitCoinCost(),
                    this.activeGameManager.hasActiveSoloSeriesGame(),
                    level.isRetrying(),
                    this.stateManager.getCurrentEventAndLevelString());
        } else {
            this.taxonomyHelper.trackLadderCell("dismissed", false, 0, false, false, "null");
        }
    }

    /**
     * Foregrounding triggers a poll sync only while the view exists. Connection changes are handed
     * to the UI thread, since the disconnect path navigates to a dialog.
     */
    @Override
    public void onEventDispatched(Event event) {
        Event.Type type = event.getEventType();

        switch (type) {
            case APP_FOREGROUNDED:
                if (this.mFragmentView != null) {
                    this.syncServiceManager.doSync(application.getApplicationContext(), SyncServicePollType.SSPoll);
                }
                break;
            case APP_CONNECTED:
                UIUtils.runOnUIThread(() -> trackConnected(this));
                break;
            case APP_DISCONNECTED:
                UIUtils.runOnUIThread(() -> handleDisconnected(this));
                break;
        }
    }

    /**
     * Opens the offline dialog and records the ladder connection as false with the current event
     * and level string.
     */
    private void showOfflineDialog() {
        this.offlineDialogNavigator.execute(null);
        this.taxonomyHelper.trackLadderConnection(false, this.stateManager.getCurrentEventAndLevelString());
    }

    /**
     * Static helper, called from the UI thread runnable, that records the ladder connection as
     * true.
     */
    public static void trackConnected(W3SoloProgressionPresenter presenter) {
        presenter.taxonomyHelper.trackLadderConnection(true, presenter.stateManager.getCurrentEventAndLevelString());
    }

    /**
     * Static helper for the disconnect runnable; it shows the offline dialog and records the lost
     * connection.
     */
    public static void handleDisconnected(W3SoloProgressionPresenter presenter) {
        presenter.showOfflineDialog();
    }
}
