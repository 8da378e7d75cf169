/*
 * Routes badge events from the event bus into the badge repository, using the logged-in user's id
 * for badge data and grants and an account lookup for metadata. initialize registers this handler
 * for three event types once, and only while the config reports the feature enabled. It then
 * raises a not-viewed event if the stored FTUE state is still before BADGE_SECTION_SEEN. onLogout
 * clears repository data, deregisters and resets the flag, so the next initialize registers again
 * and re-checks the FTUE state.
 */
package com.meldelix.words2.badge.domain;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles badge events and forwards the badge data to the badge repository
 */
@Singleton
public class W2BadgeManager implements W2BadgeConstants,
        EventBus.IEventHandler {

    /**
     * Log tag for failed metadata user lookups; it stays null when the static initializer's SDK
     * check fails.
     */
    private static String TAG;

    /**
     * Stops initialize from registering the handler twice; only onLogout resets it.
     */
    private boolean initialized;

    private final BadgeRepository badgeRepository;
    /**
     * Gate for initialize and isFeatureEnabled; it is read on every call, not cached.
     */
    private W2BadgeEOSConfig eosConfig;
    private final EventBus eventBus;
    private final Words2UserCenter userCenter;

    // The tag is only set while the SafeDK-monitored SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/domain/W2BadgeManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/domain/W2BadgeManager;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/badge/domain/W2BadgeManager;-><clinit>()V");
        }
    }

    static void initTag() {
        TAG = W2BadgeManager.class.getSimpleName();
    }

    /**
     * Constructor which is invoked by DI framework
     */
    @Inject
    public W2BadgeManager(BadgeRepository badgeRepository, W2BadgeEOSConfig eosConfig, EventBus eventBus,
                          Words2UserCenter userCenter) {
        this.badgeRepository = badgeRepository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.userCenter = userCenter;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Any other event type is ignored, and within each case an event of an unexpected class is
        // also ignored.
        switch (event.getEventType()) {
            case BADGE_DATA_RECEIVED:
                if(event instanceof BadgeEvent) {
                    BadgeEvent bEvent = (BadgeEvent) event;
                    try {
                        // Badge data comes in two event classes: the param object of a BadgeEvent
                        // or the badge data of a sync result. Both are stored under the logged-in
                        // user, and with no user the data is dropped.
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), bEvent.getParamObject());
                    }catch(UserNotFoundException e){
                        return;
                    }
                }else if(event instanceof BadgeSyncResultEvent){
                    BadgeSyncResultEvent syncResultEvent = (BadgeSyncResultEvent)event;
                    try {
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), syncResultEvent.getBadgeData());
                    }catch(UserNotFoundException e){
                        return;
                    }
                }
                break;
            case BADGE_METADATA_RECEIVED:
                if(event instanceof BadgeEvent) {
                    BadgeEvent bEvent = (BadgeEvent) event;
                    try {
                        // Metadata is keyed by the account id carried on the event, not by the
                        // logged-in user, so it can be stored for any user the user center can
                        // find.
                        long userId = userCenter.getUserByMeldelixId(bEvent.getMeldelixAccountId()).getUserId();
                        badgeRepository.onBadgeMetaDataReceived(userId, bEvent.getParamObject());
                        // The update event fires only after the repository has stored the
                        // metadata; a failed lookup skips both steps and only logs.
                        eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.BADGE_METADATA_UPDATED, userId));
                    }catch(UserNotFoundException e){
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;
            case GRANT_BADGE:
                if(event instanceof GrantBadgeEvent){
                    GrantBadgeEvent grantBadgeEvent = (GrantBadgeEvent)event;
                    long badgeId = (long)grantBadgeEvent.getParamObject();
                    // A badge id of -1 is skipped and nothing is granted.
                    if(badgeId != -1L) {
                        try {
                            // With no logged-in user the grant is silently dropped.
                            badgeRepository.grantBadgeToUser(userCenter.getUserId(), badgeId);
                        } catch (UserNotFoundException e) {
                        }
                    }
                }
                break;
        }
    }

    /**
     * Needs to be called to initialize the W2BadgeManager
     */
    public synchronized void initialize(){
        // When the feature is disabled, nothing is registered and the flag stays false, so a later
        // call can still initialize.
        if(!initialized && eosConfig.isFeatureEnabled()){
            eventBus.registerEvent(Event.Type.BADGE_METADATA_RECEIVED, this);
            eventBus.registerEvent(Event.Type.BADGE_DATA_RECEIVED, this);
            eventBus.registerEvent(Event.Type.GRANT_BADGE, this);
            initialized = true;

            // Runs only on the call that performs registration, so it fires at most once per
            // login.
            if(!hasViewedBadgeSectionFtueOverlay()) {
                eventBus.dispatchEvent(new Event(Event.Type.BADGE_SECTION_FTUE_NOT_VIEWED));
            }
        }
    }

    /**
     * Returns true if the user have viewed the ftue overlay for the badge section
     */
    public boolean hasViewedBadgeSectionFtueOverlay(){
        // FTUE states are ordered by value, so any state at or past BADGE_SECTION_SEEN counts
        // as viewed.
        return getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_SECTION_SEEN.getValue();
    }

    /**
     * Delegates to the repository on each call, with no cached copy.
     */
    public BadgeFtueState getBadgeFtueState(){
        return badgeRepository.getBadgeFtueState();
    }

    public void onLogout(){
        // Data is cleared before deregistering. Deregistration also runs when initialize never
        // registered, and resetting the flag lets a later initialize register again.
        badgeRepository.clearData();
        eventBus.deregisterEvent(Event.Type.BADGE_METADATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.BADGE_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.GRANT_BADGE, this);
        initialized = false;
    }

    public boolean isFeatureEnabled() {
        return eosConfig.isFeatureEnabled();
    }
}
