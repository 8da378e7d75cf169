/*
 * Drives the Friends cell in the game list. The subtitle shows loading, invite or actively-playing
 * text, and the badge shows the change in friend count. The constructor registers for
 * FRIEND_DATA_UPDATED on the event bus. Each FriendsUpdatedEvent then sets the badge and count and
 * redraws the cell. A tap records tracking and opens the friends list.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$BadgingPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FriendsPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler, DefaultViewHolder$BadgingPresenter {

    private int badgeCount;
    private int numberOfFriends;
    private String trackingValue;
    private EventBus eventBus;
    private W3FriendsListNavigator friendsListNavigator;
    
    @Inject
    public FriendsPresenter(final W3FriendsListNavigator friendsListNavigator, final EventBus eventBus) {
        mTitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_friends);
        mSubtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
        mIconResource = R.drawable.gameslist_icon_friends;
        this.friendsListNavigator = friendsListNavigator;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.FRIEND_DATA_UPDATED, this);
    }
    
    public void setLoading() {
        mSubtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
    }
    
    public void setInviteState() {
        mSubtitle = mContext.getString(R.string.settings_import_friends_facebook);
    }
    
    /**
     * The setters do not call updateCellSafe; onEventDispatched does, after setting both values.
     */
    public void setBadgeCount(final int badgeCount) {
        this.badgeCount = badgeCount;
    }
    
    public void setNumberOfFriends(final int numberOfFriends) {
        this.numberOfFriends = numberOfFriends;
        // Zero has its own string instead of the plural resource. Otherwise the count is both the
        // quantity and the format argument, so 3 picks the plural form for 3 with 3 filled in.
        if (numberOfFriends == 0) {
            mSubtitle = mContext.getString(R.string.gamelist_friends_button_actively_playing_zero);
        } else {
            mSubtitle = mContext.getResources().getQuantityString(R.plurals.gamelist_friends_button_actively_playing, numberOfFriends, numberOfFriends);
        }
    }
    
    public void setTrackingValue(final String trackingValue) {
        this.trackingValue = trackingValue;
    }
    
    @Override
    public int getBadgeCount() {
        return badgeCount;
    }
    
    @Override
    public void onCellClicked() {
        // The friend count is sent to tracking as a string. A contacts-badge click is recorded
        // only when the user center has contact users for badging.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends", "clicked", null, null, String.valueOf(numberOfFriends), null);

        if (Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts()) {
            Words2ZTrackHelper.getInstance().countFlowsContacts("badge", "clicked", null, trackingValue);
        }
        
        FriendsListNavigatorData navigatorData = FriendsListNavigatorData.create(false, 2, null);
        friendsListNavigator.execute(navigatorData);
    }
    
    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case FRIEND_DATA_UPDATED: {
                // Events of this type but of another class are ignored.
                if (event instanceof FriendsUpdatedEvent) {
                    FriendsUpdatedEvent data = (FriendsUpdatedEvent)event;
                    // The badge is the difference between the counts: 12 now and 9 before gives 3,
                    // and a drop from 7 to 5 gives -2.
                    setBadgeCount(data.currentCount - data.previousCount);
                    setNumberOfFriends(data.currentCount);
                    updateCellSafe();
                }
                break;
            }
        }
    }
}
