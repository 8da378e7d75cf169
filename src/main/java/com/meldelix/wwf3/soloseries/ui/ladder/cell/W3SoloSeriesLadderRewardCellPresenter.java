/*
 * Presents a ladder reward cell and decides whether it should play a completion animation. On
 * construction it registers with the event bus for the dialog-chain-completed and
 * ladder-layout-completed events. When either event arrives and the UI state manager allows ladder
 * animations, it marks itself ready and refreshes the cell. getAnimationToPrepareFor and
 * isReadyToPlayAnimation report this state to the cell. setAnimationPlayed stores the goal id in
 * the repository so the same reward is not animated again. Clicking an incomplete reward opens and
 * tracks a mystery box preview, and onDestroy must run so the presenter is removed from the bus.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.SoloSeriesLadderRewardCellContract;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;

public class W3SoloSeriesLadderRewardCellPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, SoloSeriesLadderRewardCellContract
{
    private W3SoloSeriesLadderRewardCellViewModel cellViewModel;
    private MysteryBoxPreviewNavigator previewNavigator;
    private SoloSeriesStateManager stateManager;
    private SoloSeriesUIStateManager uiStateManager;
    private W3SoloSeriesRepository repository;
    private MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper;
    private EventBus eventBus;
    /**
     * Starts false and becomes true only on an event; nothing resets it, so a ready presenter
     * stays ready.
     */
    private boolean animationReady = false;

    @AutoFactory
    W3SoloSeriesLadderRewardCellPresenter(
            @Provided SoloSeriesStateManager soloSeriesStateManager,
            @Provided SoloSeriesUIStateManager soloSeriesUIStateManager,
            @Provided W3SoloSeriesRepository repository,
            @Provided MysteryBoxPreviewNavigator mysteryBoxPreviewNavigator,
            @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
            @Provided EventBus eventBus,
            W3SoloSeriesLadderRewardCellViewModel cellViewModel)
    {
        super(W3SoloSeriesLadderRewardCellViewHolder.class);
        this.previewNavigator = mysteryBoxPreviewNavigator;
        this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelper;
        this.stateManager = soloSeriesStateManager;
        this.uiStateManager = soloSeriesUIStateManager;
        this.repository = repository;
        this.cellViewModel = cellViewModel;
        this.eventBus = eventBus;

        // Registration happens in the constructor, so each presenter receives events until
        // onDestroy deregisters it.
        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED,
                Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED
        }, this);
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel getCellViewModel()
    {
        return cellViewModel;
    }

    @Override
    public SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor()
    {
        // The reward's goal id serves as its level index, narrowed from long to int.
        int rewardLevelIndex = (int) cellViewModel.goalId();

        // play the completion animation once, when the current level is the one after this reward's level
        // or when this reward's level is the last level and is complete

        boolean atNextLevel = stateManager.getCurrentLevelIndex() == rewardLevelIndex + 1;
        // Example: for a reward at level 3, a current level index of 4 makes atNextLevel true. If
        // 3 is the last level and is complete, justCompletedEndLevel is true even though there is
        // no level 4.
        boolean justCompletedEndLevel = stateManager.isIndexOfLastLevel(rewardLevelIndex) && stateManager.isLevelAtIndexComplete(rewardLevelIndex);

        if(atNextLevel || justCompletedEndLevel)
        {
            // Example: if the repository already records 3 as the last animated level, the reward
            // at level 3 returns NONE. This is what makes the animation play once per reward
            // level.
            return repository.getLastAnimatedLadderRewardLevel() != rewardLevelIndex ?
                    SoloSeriesUIStateManager.LadderAnimationType.COMPLETION : SoloSeriesUIStateManager.LadderAnimationType.NONE;
        }

        return SoloSeriesUIStateManager.LadderAnimationType.NONE;
    }

    @Override
    public boolean isReadyToPlayAnimation()
    {
        return animationReady;
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case SOLO_SERIES_DIALOG_CHAIN_COMPLETED:
            case SOLO_SERIES_LADDER_LAYOUT_COMPLETED:
            {
                // Both event types are handled the same way. If animations are not allowed at that
                // moment, the event is ignored and readiness waits for a later event.
                if(uiStateManager.canPlayLadderAnimations())
                {
                    animationReady = true;
                    // Asks the base class to refresh the cell so the new readiness can be picked
                    // up.
                    updateCellSafe();
                }
                break;
            }
        }
    }

    @Override
    public void setAnimationPlayed()
    {
        // Stores the raw long goal id, the same value getAnimationToPrepareFor compares against
        // after narrowing it to an int.
        repository.setLastAnimatedLadderRewardLevel(cellViewModel.goalId());
    }

    @Override
    public void onCellClicked()
    {
        // Clicks on a completed reward do nothing.
        if(!cellViewModel.isComplete())
        {
            MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData navigatorData = MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.builder()
                    .mysteryBoxType(cellViewModel.reward())
                    .mysteryBoxPackageIdentifier(cellViewModel.mysteryBoxPackageIdentifier())
                    .build();
            // Example: challenge id 12 and goal id 3 give the tracking id "12-3".
            String trackingId = cellViewModel.challengeId() + "-" + cellViewModel.goalId();
            mysteryBoxTaxonomyHelper.trackPreviewClick(cellViewModel.mysteryBoxPackageIdentifier(), trackingId);
            previewNavigator.execute(navigatorData);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Without deregistering, the event bus would keep this presenter and go on dispatching
        // events to it.
        eventBus.deregisterHandler(this);
    }
}
