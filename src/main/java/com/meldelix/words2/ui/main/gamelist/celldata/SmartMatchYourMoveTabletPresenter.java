/*
 * Drives the tablet cell that starts a smart match. The constructor loads the title and icon from
 * resources, then asks the game center how many smart match requests are open to pick the two
 * bottom texts. It registers on the event bus so that each SMART_MATCH_WIDGET_UPDATE event
 * recomputes those texts. The view holder reads the strings through the getters, and a tap hands
 * off to the random-game navigator. onDestroy has to run when the cell is dropped, or the
 * presenter stays registered for bus events.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchYourMoveTabletPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, YourMoveTabletsGameCreateViewHolder$Presenter {

    private CreateRandomGameNavigator navigator;
    private Words2GameCenter gameCenter;
    private EventBus eventBus;

    private String bottomTitle;
    private String bottomSubtitle;

    @Inject
    public SmartMatchYourMoveTabletPresenter(CreateRandomGameNavigator navigator, Words2GameCenter gameCenter, EventBus eventBus) {
        super(YourMoveTabletsGameCreateViewHolder.class);
        this.navigator = navigator;
        this.gameCenter = gameCenter;

        mTitle = mContext.getString(R.string.create_smart_match);
        // These two defaults are replaced right away by updateStrings() whenever a request is
        // open.
        bottomTitle = mContext.getString(R.string.create_smart_match_tablet_play_someone);
        bottomSubtitle = mContext.getString(R.string.create_smart_match_tablet_play);
        mIconResource = R.drawable.icon_create_random_opponent;

        // This needs gameCenter, which is assigned above it; moving the call earlier would
        // dereference a null field.
        updateStrings();

        // Register for events
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    /**
     * Only rewrites the fields and does not redraw anything; the view sees the new text the next
     * time it calls the getters. For example, a count of 0 or below restores the defaults, a count
     * of 1 gives create_searching, and a count of 3 formats create_searching_multiple with 3.
     */
    public void updateStrings() {
        int allNumSmartMatchRequests = gameCenter.getNumOfAllSmartMatchRequests();
        if (allNumSmartMatchRequests > 0) {
            if (allNumSmartMatchRequests == 1) {
                bottomTitle = mContext.getString(R.string.create_searching);
            } else {
                String title = mContext.getString(R.string.create_searching_multiple);
                bottomTitle = String.format(title, allNumSmartMatchRequests);
            }
            // Whenever at least one search is running, the subtitle switches to the "another"
            // prompt, whether one request or many is open.
            bottomSubtitle = mContext.getString(R.string.create_smart_match_tablet_another);
        } else {
            bottomTitle = mContext.getString(R.string.create_smart_match_tablet_play_someone);
            bottomSubtitle = mContext.getString(R.string.create_smart_match_tablet_play);
        }
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getBottomTitle() {
        return bottomTitle;
    }

    @Override
    public String getBottomSubtitle() {
        return bottomSubtitle;
    }

    @Override
    public int getIcon() {
        return mIconResource;
    }

    @Override
    public void onContainerClicked() {
        navigator.execute(com.meldelix.words2.game.data.GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event) {
        // The handler is registered for this type only, but the check keeps other dispatched types
        // from touching the strings.
        if (event.getEventType() == Event.Type.SMART_MATCH_WIDGET_UPDATE) {
            updateStrings();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deregisters after the parent teardown so the bus stops calling updateStrings on a
        // destroyed cell.
        eventBus.deregisterHandler(this);
    }
}
