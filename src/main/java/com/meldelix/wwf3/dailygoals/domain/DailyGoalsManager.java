package com.meldelix.wwf3.dailygoals.domain;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The active daily goals challenge (the personal daily goal challenge type), mapped for the
 * reward drawer, and the action a goal's cell leads to.
 */
@Singleton
public class DailyGoalsManager {
    private final ChallengeRepository challengeRepository;
    private final DailyGoalsEOSConfig config;
    private final DailyGoalsChallengeGoalMapper goalMapper;
    private final W3DeepLinkManager deepLinkManager;

    @Inject
    public DailyGoalsManager(ChallengeRepository challengeRepository, DailyGoalsEOSConfig config,
                             DailyGoalsChallengeGoalMapper goalMapper, W3DeepLinkManager deepLinkManager) {
        this.challengeRepository = challengeRepository;
        this.config = config;
        this.goalMapper = goalMapper;
        this.deepLinkManager = deepLinkManager;
    }

    /** The config is read again from the current optimizations each time (nothing else loads it). */
    public boolean isDailyGoalsEnabled() {
        this.config.initialize();
        return this.config.isDailyGoalsEnabled();
    }

    /** Cells show only with the feature on and visible and a challenge running. */
    public boolean shouldShowDrawerCells() {
        return isDailyGoalsEnabled() && this.config.isDailyGoalsVisible() && getActiveChallenge() != null;
    }

    /** Null when no daily goals challenge is active. */
    public DailyGoalsChallengeController getActiveChallenge() {
        return map(this.challengeRepository.getActiveChallenge(ChallengeType.PERSONAL_THIRD));
    }

    /** Emits each update of an active daily goals challenge. */
    public Observable<DailyGoalsChallengeController> getActiveChallengeObservable() {
        return this.challengeRepository.getActiveChallengeObservable(ChallengeType.PERSONAL_THIRD).map(this::map);
    }

    DailyGoalsChallengeController map(ChallengeController challenge) {
        if (challenge == null) {
            return null;
        }
        List<DailyGoalsChallengeGoalController> goals = new ArrayList<>();
        long currentProgress = 0;
        long targetProgress = 0;
        boolean completed = true;
        for (ChallengeGoalController goal : challenge.getGoals()) {
            DailyGoalsChallengeGoalController mapped = this.goalMapper.map(goal);
            goals.add(mapped);
            currentProgress += mapped.currentProgress();
            targetProgress += mapped.targetProgress();
            completed &= mapped.completed();
        }
        Date startTime = challenge.getStartTime();
        return DailyGoalsChallengeController.builder()
                .getChallengeId(challenge.getChallengeId())
                .description(challenge.getName())
                .currentProgress(currentProgress)
                .targetProgress(targetProgress)
                .completed(completed && !goals.isEmpty())
                .hasExpired(challenge.isExpired())
                .hasStarted(startTime == null || !startTime.after(new Date()))
                .getChallenge(challenge)
                .getState(challenge.getState())
                .getGoals(goals)
                .build();
    }

    /** Opens the goal's link (where the goal can be played toward); a goal without one opens nothing. */
    public void goToActionPointForGoal(DailyGoalsChallengeGoalController goal) {
        String url = goal.deepLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            this.deepLinkManager.handleDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
