/*
 * Loads facepile data for the current weekly challenge's badge and feeds it to a recycler cell.
 * When the presenter is attached to the adapter, setupData looks up the weekly challenge and runs
 * the use case with its badge id. Each result is stored in facepileData, and then the cell is
 * asked to refresh. On bind, the view holder reads that field through getFacepileData and hands
 * the widget both navigators via setupNavigators. If there is no weekly challenge, or no result
 * has arrived yet, getFacepileData returns null.
 */
package com.meldelix.wwf3.facepile.ui;

import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;

@AutoFactory
public class FacepilePresenter extends RecyclerViewPresenter<Void> implements FacepileViewHolder.Presenter {
    /**
     * Holds the latest result from the use case callback; it is null until the first callback and
     * is replaced on each later one.
     */
    private FacepileWidgetData facepileData;

    // Domain
    @NonNull private WeeklyChallengeManager weeklyChallengeManager;

    // Use cases
    @NonNull private GetFacepileWidgetDataForBadgeUseCase facepileDataUseCase;

    // Navigators
    @NonNull private DiscoverProfileCardNavigator discoverProfileCardNavigator;
    @NonNull private CreateGameAgainstUserNavigator createGameNavigator;

    @Inject
    public FacepilePresenter(@NonNull DiscoverProfileCardNavigator discoverProfileCardNavigator,
                             @NonNull CreateGameAgainstUserNavigator createGameNavigator,
                             @NonNull GetFacepileWidgetDataForBadgeUseCase facepileDataUseCase,
                             @NonNull WeeklyChallengeManager weeklyChallengeManager) {
        super(FacepileViewHolder.class);
        this.discoverProfileCardNavigator = discoverProfileCardNavigator;
        this.createGameNavigator = createGameNavigator;
        this.facepileDataUseCase = facepileDataUseCase;
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public void onAttachedToAdapter() {
        // Each attach calls setupData again, so a presenter attached twice registers a second
        // subscription.
        setupData();
    }

    ///////////////////////////////////
    // Begin FacepileViewHolder.Presenter Implementation
    ///////////////////////////////////
    @Override
    public FacepileWidgetData getFacepileData() {
        return facepileData;
    }
    ///////////////////////////////////
    // End FacepileViewHolder.Presenter Implementation
    ///////////////////////////////////

    ///////////////////////////////////
    // Begin Presenter Helper Methods
    ///////////////////////////////////
    public void setupData() {
        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        // With no weekly challenge, nothing is requested and facepileData keeps its previous
        // value, which is null if it was never set.
        if (weeklyChallenge != null) {
            // The result of getBadge() is dereferenced without a check, so a weekly challenge
            // without a badge would throw here.
            long badgeId = weeklyChallenge.getBadge().id();
            // Every value the use case delivers for this badge id goes to setFacepileData; the
            // subscription is handed to registerSubscription rather than kept in a field.
            registerSubscription(facepileDataUseCase.execute(badgeId, facepileData -> setFacepileData(facepileData)));
        }
    }

    private void setFacepileData(FacepileWidgetData facepileData) {
        this.facepileData = facepileData;

        // The field is assigned before the refresh, so the rebind's getFacepileData call sees the
        // new data.
        updateCellSafe();
    }

    @Override
    public void setupNavigators(@NonNull FacepileWidget facepileWidget) {
        // This runs on every bind, so the widget always receives the same two navigator instances
        // the presenter was constructed with.
        facepileWidget.setDiscoverProfileCardNavigator(discoverProfileCardNavigator);
        facepileWidget.setCreateGameNavigator(createGameNavigator);
    }
    ///////////////////////////////////
    // End Presenter Helper Methods
    ///////////////////////////////////
}
