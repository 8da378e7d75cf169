/*
 * Backs the smart-match cell: an icon, a title, and a subtitle that reflects how many smart-match
 * requests the game center reports. A click starts a random-opponent game. The subtitle is rebuilt
 * at construction and on each SMART_MATCH_WIDGET_UPDATE event from the event bus, and the cell
 * redraws only while it is bound. The handler is registered in the constructor and removed in
 * onDestroy.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler {
    private EventBus eventBus;
    private Words2GameCenter gameCenter;
    private Words2Application application;
    /**
     * Still true when the constructor calls updateSubtitle, so construction always uses short
     * strings; setUseShortStrings takes effect at the next update event.
     */
    private boolean useShortStrings = true;
    private CreateRandomGameNavigator createRandomGameNavigator;
    private Words2ZTrackHelper trackHelper;
    private String fromScreen;

    @Inject
    public SmartMatchPresenter(CreateRandomGameNavigator createRandomGameNavigator, Words2GameCenter gameCenter, Words2ZTrackHelper trackHelper, Words2Application application, EventBus eventBus) {
        this.application = application;
        this.gameCenter = gameCenter;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        this.createRandomGameNavigator = createRandomGameNavigator;

        mIconResource = R.drawable.icon_create_random_opponent;
        mTitle = mContext.getString(R.string.create_smart_match);
        mSubtitle = mContext.getString(R.string.create_smart_match_tablet_play);
        updateSubtitle();

        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    public void setUseShortStrings(boolean useShortStrings) {
        this.useShortStrings = useShortStrings;
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
    }

    private void updateSubtitle() {
        int matchRequests = gameCenter.getNumOfAllSmartMatchRequests();

        if(useShortStrings) {
            // Short mode has two cases: zero requests gives the play text, and any other count
            // gives the small searching text.
            mSubtitle = application.getString(matchRequests == 0 ? R.string.create_smart_match_tablet_play : R.string.create_searching_small);
        } else {
            // Long mode has three cases: zero gives create_opponent, one gives create_searching,
            // and more fills the count into the format string, e.g. 3 requests yields that string
            // formatted with 3.
            if (matchRequests == 0) mSubtitle = application.getString(R.string.create_opponent);
            else if (matchRequests == 1) mSubtitle = application.getString(R.string.create_searching);
            else
                mSubtitle = String.format(mContext.getString(R.string.create_searching_multiple), matchRequests);
        }

        // When the cell is not bound there is no redraw; the new subtitle is read at the next
        // bind.
        if(isVisible()) updateCellSafe();
    }

    @Override
    public void onCellClicked() {
        int matchRequests = gameCenter.getNumOfAllSmartMatchRequests();

        // Fallback section name used when setFromScreen was never called.
        String lastSelectedSection = "game_creation";
        if(fromScreen != null) {
            lastSelectedSection = fromScreen;
        }
        // The current request count is sent as a string, e.g. "2".
        trackHelper.countFlowsCreateGame(lastSelectedSection,
                null, "clicked", Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[1],
                null, String.valueOf(matchRequests), null);

        createRandomGameNavigator.execute(com.meldelix.words2.game.data.GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event) {
        if(event.getEventType() == Event.Type.SMART_MATCH_WIDGET_UPDATE) updateSubtitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this handler from the bus, so no update events reach the cell after it is
        // destroyed.
        eventBus.deregisterHandler(this);
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
