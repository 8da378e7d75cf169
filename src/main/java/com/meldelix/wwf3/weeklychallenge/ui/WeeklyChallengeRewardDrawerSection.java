/*
 * Builds the ordered list of cell presenters for one drawer section that can hold a weekly
 * challenge block, a daily goals block, or both. Each block appears only when its manager's
 * shouldShowDrawerCells returns true. getPresenters puts one spacer at the top, then the headers
 * and one cell per active daily goal. hasActiveContent looks only at daily goals and reports
 * whether any is still unfinished. The injected collaborators are stored once and only read
 * afterwards.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.common.recyclerview.EmptyViewPresenter;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsDrawerCellPresenterFactory;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsDrawerHeaderCellPresenter;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeeklyChallengeRewardDrawerSection implements DrawerSection {
    private WeeklyChallengeDrawerPresenter drawerPresenter;
    private WeeklyChallengeDrawerHeaderPresenter headerPresenter;
    private DailyGoalsDrawerHeaderCellPresenter goalsHeaderPresenter;
    private DailyGoalsDrawerCellPresenterFactory goalCellPresenterFactory;
    private DailyGoalsManager dailyGoalsManager;
    private W3WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public WeeklyChallengeRewardDrawerSection(WeeklyChallengeDrawerHeaderPresenter headerPresenter,
                                              WeeklyChallengeDrawerPresenter drawerPresenter,
                                              DailyGoalsDrawerHeaderCellPresenter goalsHeaderPresenter,
                                              DailyGoalsDrawerCellPresenterFactory goalCellPresenterFactory,
                                              DailyGoalsManager dailyGoalsManager,
                                              W3WeeklyChallengeManager weeklyChallengeManager) {
        this.drawerPresenter = drawerPresenter;
        this.headerPresenter = headerPresenter;
        this.goalsHeaderPresenter = goalsHeaderPresenter;
        this.goalCellPresenterFactory = goalCellPresenterFactory;
        this.dailyGoalsManager = dailyGoalsManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        boolean hasWeeklyChallengePresenters = weeklyChallengeManager.shouldShowDrawerCells();

        if (hasWeeklyChallengePresenters) {
            // The spacer goes in front of whichever block comes first, so the section gets a
            // single spacer even when both blocks show.
            presenters.add(new EmptyViewPresenter(Words2UXMetrics.drawerSectionSpacing));
            presenters.add(headerPresenter);
            presenters.add(drawerPresenter);
        }

        if (dailyGoalsManager.shouldShowDrawerCells()) {
            if (!hasWeeklyChallengePresenters) {
                // Added here only when the weekly block was skipped, which keeps the spacer count
                // at exactly one.
                presenters.add(new EmptyViewPresenter(Words2UXMetrics.drawerSectionSpacing));
            }
            presenters.add(goalsHeaderPresenter);
            // A null challenge still leaves the goals header in the list, just with no goal cells
            // under it.
            DailyGoalsChallengeController challenge = dailyGoalsManager.getActiveChallenge();
            if (challenge != null) {
                List<DailyGoalsChallengeGoalController> goals = challenge.getGoals();
                // numGoals counts down once per goal, so the flag is true only for the final goal;
                // with 3 goals it goes 3, 2, 1 and the flags are false, false, true. An empty goal
                // list adds no cells.
                int numGoals = goals.size();
                for (DailyGoalsChallengeGoalController goal : goals) {
                    presenters.add(goalCellPresenterFactory.create(goal, numGoals <= 1));
                    numGoals--;
                }
            }
        }

        return presenters;
    }

    @Override
    public boolean hasActiveContent() {
        // The weekly challenge is ignored here, so only visible daily goals with at least one goal
        // not completed give true; a null challenge or all goals done gives false.
        if (!dailyGoalsManager.shouldShowDrawerCells()) {
            return false;
        }

        DailyGoalsChallengeController challenge = dailyGoalsManager.getActiveChallenge();
        if (challenge != null) {
            for (DailyGoalsChallengeGoalController goal : challenge.getGoals()) {
                if (!goal.completed()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int getPriority() {
        // Constant; no state of this section changes it.
        return 3;
    }
}
