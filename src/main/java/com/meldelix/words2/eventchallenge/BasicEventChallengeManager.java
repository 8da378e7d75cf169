/*
 * Event-type challenge manager: it reuses the shared EventChallengeManager logic with
 * ChallengeType.EVENT and fills in two hooks. createTypedChallengeController wraps each generic
 * ChallengeController in an EventChallengeController. processUpdatedEventChallenge reacts to an
 * updated event challenge: it shows an inline notice for each newly completed goal, then asks for
 * fresh user data once.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BasicEventChallengeManager extends EventChallengeManager<EventChallengeController> {
    private static final String simpleClassName = BasicEventChallengeManager.class.getSimpleName();

    /**
     * Passes every dependency unchanged to EventChallengeManager in the order it expects and
     * appends ChallengeType.EVENT, which fixes the challenge type this manager handles. The
     * application, serverTimeProvider and userCenter fields used below come from that superclass.
     */
    @Inject
    public BasicEventChallengeManager(Words2Application application,
                               ChallengeRepository challengeRepository,
                               Words2ZoomController zoomController,
                               EconomyManager economyManager,
                               Words2EconomyManager economyOldManager,
                               EventChallengeConfig eventChallengeConfig,
                               ImageLoaderManager imageLoaderManager,
                               ExceptionLogger exceptionLogger,
                               EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                               EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                               ChallengeManager challengeManager,
                               EventBus eventBus,
                               EventChallengeTaxonomyHelper taxonomyHelper,
                               PopupManager popupManager,
                               Words2UserCenter userCenter,
                               ServerTimeProvider serverTimeProvider) {
        super(application, challengeRepository, zoomController, economyManager, economyOldManager,
                eventChallengeConfig, imageLoaderManager, exceptionLogger, webViewNavigatorFactory,
                rewardDialogNavigatorFactory, challengeManager, eventBus, taxonomyHelper, popupManager,
                userCenter, serverTimeProvider, ChallengeType.EVENT);
    }

    /**
     * Receives a generic controller and adds the application and server time provider to it. The
     * declared InvalidEventChallengeDataException lets construction reject bad challenge data
     * instead of returning a controller.
     */
    @Override
    protected EventChallengeController createTypedChallengeController(@NonNull ChallengeController challengeController) throws InvalidEventChallengeDataException{
        return new EventChallengeController(challengeController, application, serverTimeProvider);
    }

    /**
     * Example: with four goals of which two are NEWLY_COMPLETED, two inline notifications are
     * shown in goal order and getCurrentUserData runs once. With none, nothing is shown and no
     * refresh is made.
     */
    @Override
    protected void processUpdatedEventChallenge(@NonNull EventChallengeController updatedEventChallenge) {
        boolean isGoalCompletedDetected = false;
        for (ChallengeGoalController goalController : updatedEventChallenge.getGoals()) {
            if (goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                displayGoalCompletionInlineNotif(goalController, null, null);
                isGoalCompletedDetected = true;
            }
        }

        // The refresh happens after the loop, so several completions in one update cost a single
        // request.
        if (isGoalCompletedDetected) {
            // refresh the current user's data once a goal has been completed
            userCenter.getCurrentUserData(null);
        }
    }
}
