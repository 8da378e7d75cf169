/*
 * Drives the smart-match cell in a recycler list: a fixed icon and title, plus a subtitle that
 * depends on how many smart-match requests the SmartMatchManager reports. A click logs an
 * analytics event and starts a random game. The constructor subscribes to
 * SMART_MATCH_REQUESTS_CHANGED, each event recomputes the subtitle, and detaching from the adapter
 * ends the subscription.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler
{
    private Words2Application application;
    private EventBus eventBus;
    private Words2ZTrackHelper trackHelper;
    private CreateRandomGameNavigator createRandomGameNavigator;
    private SmartMatchManager smartMatchManager;

    /**
     * This starts true, so the subtitle computed in the constructor always uses the short strings.
     * A later setUseShortStrings takes effect only at the next recompute, which a change event
     * triggers.
     */
    private boolean useShortStrings = true;
    /**
     * This is the analytics kingdom for clicks; null falls back to game_creation.
     */
    private String fromScreen;

    @Inject
    public SmartMatchPresenter(CreateRandomGameNavigator createRandomGameNavigator,
                               Words2ZTrackHelper trackHelper,
                               Words2Application application,
                               EventBus eventBus,
                               SmartMatchManager smartMatchManager)
    {
        super();
        this.application = application;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        this.createRandomGameNavigator = createRandomGameNavigator;
        this.smartMatchManager = smartMatchManager;

        mIconResource = R.drawable.icon_create_random_opponent;
        mTitle = mContext.getString(R.string.create_smart_match);
        // This value is replaced at once by updateSubtitle below.
        mSubtitle = mContext.getString(R.string.create_smart_match_tablet_play);

        updateSubtitle();

        this.eventBus.registerEvent(Event.Type.SMART_MATCH_REQUESTS_CHANGED, this);
    }

    public void setUseShortStrings(boolean localUseShortStrings)
    {
        useShortStrings = localUseShortStrings;
    }

    @Override
    public void onBecameVisible()
    {
        super.onBecameVisible();
    }

    /**
     * Picks the subtitle from the request count. With long strings and 3 requests it formats
     * create_searching_multiple with 3, while short strings with 3 give create_searching_small. A
     * count of 0 gives the idle text in either mode, and 1 has its own long string.
     */
    private void updateSubtitle()
    {
        int numSearchingFor = smartMatchManager.getNumOfAllSmartMatchRequests();
        if (useShortStrings) {
            if (numSearchingFor == 0) {
                mSubtitle = application.getString(R.string.create_smart_match_tablet_play);
            } else {
                mSubtitle = application.getString(R.string.create_searching_small);
            }
        } else {
            if (numSearchingFor == 0) {
                mSubtitle = application.getString(R.string.create_opponent);
            } else if (numSearchingFor == 1) {
                mSubtitle = application.getString(R.string.create_searching);
            } else {
                mSubtitle = String.format(mContext.getString(R.string.create_searching_multiple), numSearchingFor);
            }
        }

        // Only a visible cell is redrawn; when the cell is hidden, just the stored subtitle
        // changes.
        if (isVisible()) {
            updateCellSafe();
        }
    }

    @Override
    public void onCellClicked()
    {
        // The count is read at click time and sent as text, so 2 becomes "2".
        int numSearchingFor = smartMatchManager.getNumOfAllSmartMatchRequests();

        String kingdom = fromScreen == null ? "game_creation" : fromScreen;

        trackHelper.countFlowsCreateGame(kingdom,
                null,
                "clicked",
                Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[1],
                null,
                String.valueOf(numSearchingFor),
                null);
        // Navigation starts only after the analytics call.
        createRandomGameNavigator.execute(GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event)
    {
        if (event.getEventType() == Event.Type.SMART_MATCH_REQUESTS_CHANGED) {
            updateSubtitle();
        }
    }


    @Override
    public void onDetachedFromAdapter()
    {
        super.onDetachedFromAdapter();
        // Ends the registration made in the constructor, so later events no longer recompute this
        // presenter's subtitle.
        eventBus.deregisterHandler(this);
    }

    public void setFromScreen(String fromScreen)
    {
        this.fromScreen = fromScreen;
    }
}
