/*
 * Backs a three-way time-range toggle on a friend's stats page. It stores the selected index for
 * the view holder to read when it binds. On a click it logs an analytics event naming the chosen
 * range, then forwards the index to the interactor if one is attached.
 */
package com.meldelix.words2.ui.theirprofile.toggle;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

public class TheirProfileTogglePresenter extends RecyclerViewPresenter<TheirProfileTogglePresenter$Interactor>
        implements TheirProfileToggleViewHolder$Presenter {

    private Words2ZTrackHelper tracker;
    /**
     * Defaults to 0, which equals LEFT_TOGGLE_INDEX, so the left toggle renders as selected until
     * setSelectedToggle is called.
     */
    private int selectedToggle;

    @Inject
    public TheirProfileTogglePresenter(Words2ZTrackHelper tracker) {
        super(TheirProfileToggleViewHolder.class);
        this.tracker = tracker;
    }

    @Override
    public void onToggleClicked(int toggleIndex) {
        // The click does not change selectedToggle itself, so the view shows a new selection only
        // after something calls setSelectedToggle and the holder is bound again.
        switch (toggleIndex) {
            case TheirProfileToggleViewHolder.LEFT_TOGGLE_INDEX:
                tracker.countFlowsStatsPage("friend_stats",
                        "change_time", "current_game",
                        null, null, null);
                break;
            case TheirProfileToggleViewHolder.CENTER_TOGGLE_INDEX:
                tracker.countFlowsStatsPage("friend_stats",
                        "change_time", "last_game",
                        null, null, null);
                break;
            // Covers RIGHT_TOGGLE_INDEX and any other value, so an unexpected index is still
            // logged as "all_time".
            default:
                tracker.countFlowsStatsPage("friend_stats",
                        "change_time", "all_time",
                        null, null, null);
                break;

        }

        TheirProfileTogglePresenter$Interactor interactor = getInteractor();
        // With no interactor attached, the click is still tracked but goes no further.
        if (interactor != null) {
            interactor.onToggleClicked(toggleIndex);
        }
    }

    public void setSelectedToggle(int selectedToggle) {
        this.selectedToggle = selectedToggle;
    }

    @Override
    public int getSelectedToggle() {
        return selectedToggle;
    }
}
