/*
 * Adapts one daily-goal controller to the drawer cell's Presenter interface so
 * DailyGoalsDrawerCellViewHolder can render a goal row. Every display getter reads straight
 * through to the goal controller at call time, so each rebind shows its current description,
 * progress and reward; only the isLastItem flag is held as a plain value. The goal controller and
 * isLastItem are supplied for each cell, while the other collaborators come from injection. A
 * click closes the reward drawer and then hands the goal controller to
 * DailyGoalsManager.goToActionPointForGoal.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import javax.inject.Inject;

@AutoFactory
public class DailyGoalsDrawerCellPresenter extends RecyclerViewPresenter implements DailyGoalsDrawerCellViewHolder.Presenter {
    private DailyGoalsChallengeGoalController goalController;
    private boolean isLastItem;
    private Words2Application app;
    private W3DeepLinkManager deepLinkManager;
    private Words2UXActivityNavigatorFactory navigatorFactory;
    private SetRewardDrawerStateUseCase setRewardDrawerStateUseCase;
    private DailyGoalsManager dailyGoalsManager;

    @Inject
    public DailyGoalsDrawerCellPresenter(DailyGoalsChallengeGoalController goalController, boolean isLastItem, @Provided Words2Application app, @Provided W3DeepLinkManager deepLinkManager, @Provided Words2UXActivityNavigatorFactory navigatorFactory, @Provided SetRewardDrawerStateUseCase setRewardDrawerStateUseCase, @Provided DailyGoalsManager dailyGoalsManager) {
        // Registers DailyGoalsDrawerCellViewHolder with the base class as the view type that
        // renders this presenter.
        super(DailyGoalsDrawerCellViewHolder.class);
        this.goalController = goalController;
        this.isLastItem = isLastItem;
        this.app = app;
        this.deepLinkManager = deepLinkManager;
        this.navigatorFactory = navigatorFactory;
        this.setRewardDrawerStateUseCase = setRewardDrawerStateUseCase;
        this.dailyGoalsManager = dailyGoalsManager;
    }

    @Override
    public String getTitle() {
        return this.goalController.description();
    }

    @Override
    public boolean isComplete() {
        return this.goalController.completed();
    }

    @Override
    public long getTargetProgress() {
        return this.goalController.targetProgress();
    }

    @Override
    public long getCurrentProgress() {
        return this.goalController.currentProgress();
    }

    @Override
    public boolean hasReward() {
        return this.goalController.hasMysteryBoxReward();
    }

    @Override
    public int getMysteryBoxRewardIconRes() {
        // The view holder calls this only inside its hasReward branch, so it is read only for
        // goals that carry a mystery box.
        return this.goalController.mysteryBoxType().getMediumImageResId();
    }

    @Override
    public boolean isLastItem() {
        return this.isLastItem;
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter other) {
        if (other == this) {
            return true;
        }

        // Distinct instances count as the same row when their sort identifiers match, so a freshly
        // built presenter for the same goal matches the existing row.
        return (other instanceof DailyGoalsDrawerCellPresenter) && ((DailyGoalsDrawerCellPresenter) other).getSortIdentifier().equals(getSortIdentifier());
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.DAILY_GOALS_DRAWER_CELL_HEIGHT;
    }

    @Override
    public void onClick() {
        // The reward drawer is set to CLOSED before the goal controller is passed to
        // goToActionPointForGoal.
        this.setRewardDrawerStateUseCase.execute(DrawerPresenter.DrawerState.CLOSED);
        this.dailyGoalsManager.goToActionPointForGoal(this.goalController);
    }

    public String getSortIdentifier() {
        // Taken from the inner controller returned by goalController(); this identifier is what
        // isItemTheSame compares.
        return this.goalController.goalController().getUniqueIdentifier();
    }
}
