/*
 * Shows the score event rewards dialog through a presenter built by an injected factory, on top of
 * the shared score event challenge manager it extends. A display request is moved onto the UI
 * thread. There, the static showRewardDialog2 looks up the application's current activity, marks
 * the challenge completed for an EVENT_COMPLETE dialog, then builds a presenter from the request
 * data and the active challenge and shows it on that activity. When there is no live activity,
 * nothing is shown and no completion is marked.
 */
package com.meldelix.wwf3.events;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a single instance per injection component, so the presenter factory stored here serves
 * every dialog that component requests.
 */
@Singleton
public class W3ScoreEventChallengeManager extends ScoreEventChallengeManager {
    /**
     * Builds the presenter for each reward dialog; set once by the constructor and read by the
     * static showRewardDialog2 through the manager passed to it.
     */
    private ScoreEventRewardsDialogPresenterFactory rewardsDialogPresenterFactory;
    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;

    /**
     * Of the 21 injected values, 19 go straight to the parent constructor in its order, with
     * badgeManager last even though it follows the two factories here; only this class keeps the
     * two factories.
     */
    @Inject
    public W3ScoreEventChallengeManager(Words2Application words2Application,
                                        ChallengeRepository challengeRepository,
                                        Words2ZoomController zoomController,
                                        EconomyManager economyManager,
                                        Words2EconomyManager legacyEconomyManager,
                                        EventChallengeConfig eventChallengeConfig,
                                        ImageLoaderManager imageLoaderManager,
                                        ExceptionLogger logger,
                                        EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                        EventRewardDialogNavigatorFactory eventRewardDialogNavigatorFactory,
                                        ChallengeManager challengeManagerBase,
                                        EventBus eventBus,
                                        EventChallengeTaxonomyHelper taxonomyHelper,
                                        PopupManager popupManager,
                                        Words2UserCenter userCenter,
                                        ServerTimeProvider serverTimeProvider,
                                        InventoryManager inventoryManager,
                                        ClaimableManager claimableManager,
                                        ScoreEventRewardsDialogPresenterFactory rewardsDialogPresenterFactory,
                                        ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                                        W2BadgeManager badgeManager) {
        super(words2Application,
              challengeRepository,
              zoomController,
              economyManager,
              legacyEconomyManager,
              eventChallengeConfig,
              imageLoaderManager,
              logger,
              webViewNavigatorFactory,
              eventRewardDialogNavigatorFactory,
              challengeManagerBase,
              eventBus,
              taxonomyHelper,
              popupManager,
              userCenter,
              serverTimeProvider,
              inventoryManager,
              claimableManager,
              badgeManager);

        this.rewardsDialogPresenterFactory = rewardsDialogPresenterFactory;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
    }

    @Override
    public void displayRewardDialog(final ScoreEventChallengePresenterData presenterData) {
        // The lambda captures this manager and the request, and UIUtils.runOnUIThreadImmediate
        // runs it on the UI thread, so the activity lookup and dialog creation happen there.
        UIUtils.runOnUIThreadImmediate(() -> showRewardDialog2(this, presenterData));
    }

    /**
     * Static and given the manager explicitly, so it reaches the parent's application field and
     * this class's factory through that argument rather than through this.
     */
    public static void showRewardDialog2(W3ScoreEventChallengeManager challengeManager, ScoreEventChallengePresenterData presenterData) {
        Words2UXBaseActivity view = challengeManager.application.getCurrentActivity();
        // With no current activity, or one already finishing, the method returns before anything
        // else, so an EVENT_COMPLETE request in that state never reaches setChallengeCompleted
        // either.
        if (view == null || view.isFinishing()) {
            return;
        }

        // Completion is recorded before the presenter is created, so any change it makes is
        // already in place when getActiveChallenge is read just below; other dialog types leave
        // the challenge state alone.
        if (presenterData.dialogType() == ScoreEventRewardsDialogType.EVENT_COMPLETE) {
            challengeManager.setChallengeCompleted();
        }

        // The presenter receives both the request data and whatever challenge the manager reports
        // as active at this moment.
        ScoreEventRewardsDialogPresenter presenter = challengeManager.rewardsDialogPresenterFactory.create(presenterData, challengeManager.getActiveChallenge());
        presenter.show(view);
    }
}
