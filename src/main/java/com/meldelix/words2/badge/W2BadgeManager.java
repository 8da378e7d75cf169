/*
 * Decides whether the badge feature is on for the session and routes badge events into the badge
 * repository. initialize reads remote optimization variables, the weekly challenge setting and a
 * resource flag to set the enabled and FTUE flags. Only when the feature is on does it register
 * for three event types on the event bus, and onLogout clears those flags and registrations so a
 * later initialize starts over. onEventDispatched resolves a game user id and hands each payload
 * to the repository. The first-time-user flow is kept as a stored BadgeFtueState that can only
 * move forward.
 */
package com.meldelix.words2.badge;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.toybox.EventBus.event.BadgeEvent;
import com.meldelix.words2.badge.domain.BadgeMetaDataController;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.wfframework.badge.event.BadgeSyncResultEvent;
import com.meldelix.wfframework.badge.event.GrantBadgeEvent;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W2BadgeManager implements EventBus.IEventHandler, W2BadgeConstants {

    private static String TAG = W2BadgeManager.class.getSimpleName();

    private final BadgeRepository badgeRepository;
    private final EventBus eventBus;
    private final EOSManager eosManager;
    private final WeeklyChallengeManager weeklyChallengeManager;
    private final Words2UserCenter userCenter;
    private final Context context;
    /**
     * True on tablets, where isFeatureEnabled is always false whatever the other flags say.
     */
    private final boolean isTablet;

    // Feature flagging
    private boolean initialized;
    /**
     * Set only by initialize and cleared by onLogout; read through isFeatureEnabled.
     */
    private boolean badgesEnabled;

    // FTUE
    private boolean shouldShowFtue;
    /**
     * Both FTUE flags can be true only when shouldShowFtue is true, because every path in
     * initialize combines them with it.
     */
    private boolean badgeSectionFtueOverlayEnabled;
    private boolean badgeCaseFtueEnabled;

    @Inject
    public W2BadgeManager(BadgeRepository badgeRepository,
                          EOSManager eosManager,
                          EventBus eventBus,
                          WeeklyChallengeManager weeklyChallengeManager,
                          Words2UserCenter userCenter, Words2Application application,
                          @Named("is_tablet") boolean isTablet) {
        this.badgeRepository = badgeRepository;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeManager.setBadgeManager(this);
        this.userCenter = userCenter;
        this.context = application;
        this.isTablet = isTablet;
        // Resource flag read once here; it caps both FTUE flags computed in initialize.
        shouldShowFtue = context.getResources().getBoolean(R.bool.badge_should_show_ftue);
    }

    /**
     * Handles only the three event types that initialize registers for; any other type falls
     * through the switch untouched.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeEvent = (BadgeEvent)event;
                    try {
                        // Metadata is stored under the game user id resolved from the event's
                        // Meldelix account id. If no user matches, the error is logged and
                        // BADGE_META_DATA_PROCESSED is not dispatched.
                        long gameUserId = userCenter.getUserByMeldelixId(badgeEvent.getMeldelixAccountId()).getUserId();
                        badgeRepository.onBadgeMetaDataReceived(gameUserId, badgeEvent.getParamObject());
                        eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.BADGE_META_DATA_PROCESSED, gameUserId));
                    } catch (UserNotFoundException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;
            // User data may arrive either as a BadgeEvent or as a BadgeSyncResultEvent, and both
            // end up in the same repository call under the current user's id.
            case BADGE_USER_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeEvent = (BadgeEvent) event;
                    try {
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), badgeEvent.getParamObject());
                    } catch (UserNotFoundException e) {
                    }
                } else if (event instanceof BadgeSyncResultEvent) {
                    BadgeSyncResultEvent badgeSyncEvent = (BadgeSyncResultEvent) event;
                    try {
                        // The sync event's list is wrapped into a BadgesSyncResult before it is
                        // stored.
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), badgesSyncResultOf(badgeSyncEvent.getBadgeData()));
                    } catch (UserNotFoundException e) {
                    }
                }
                break;
            case GRANT_BADGE:
                if (event instanceof GrantBadgeEvent) {
                    long gameId = ((GrantBadgeEvent) event).getParamObject();
                    // A game id of -1 is skipped, so no grant is recorded for it.
                    if (gameId != -1) {
                        try {
                            badgeRepository.grantBadgeToUser(userCenter.getUserId(), gameId);
                        } catch (UserNotFoundException e) {

                        }
                    }
                }
                break;
        }
    }

    /**
     * Resets the flags and drops the three event registrations. initialized goes false last, so
     * the next initialize recomputes everything from the optimization.
     */
    public void onLogout() {
        badgesEnabled = false;
        badgeSectionFtueOverlayEnabled = false;
        badgeRepository.clearData();
        eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.GRANT_BADGE, this);
        initialized = false;
    }

    /**
     * Synchronized so two callers cannot both pass the initialized check and register twice.
     * initialized becomes true only when the feature ends up enabled, so while it is off every
     * call re-reads the optimization. Example: on a phone with badges_experience true and weekly
     * challenges on, badgesEnabled is true, the three registrations happen and later calls return
     * at once; on a tablet the same inputs leave initialized false.
     */
    public synchronized void initialize() {
        if (!initialized) {
            // Without the badge optimization, fall back to the weekly challenge setting
            Optimization badgeOptimization = eosManager.getOptimization("wwf2_weekly_challenge_badges");
            if (badgeOptimization != null) {
                boolean badgeExperience = badgeOptimization.getVariable("badges_experience", false);
                boolean weeklyChallengeEnabled = weeklyChallengeManager.isEnabled();
                badgesEnabled = badgeExperience && weeklyChallengeEnabled;
                badgeSectionFtueOverlayEnabled = badgeOptimization.getVariable("badge_section_ftue_overlay",
                        false) && shouldShowFtue; // shouldShowFtue determined from resources
                badgeCaseFtueEnabled = (badgeOptimization.getVariable("badge_case_ftue", false)
                        && shouldShowFtue);
            } else {
                badgesEnabled = weeklyChallengeManager.isEnabled();
                badgeSectionFtueOverlayEnabled = shouldShowFtue; // shouldShowFtue determined from resources
                badgeCaseFtueEnabled = shouldShowFtue;
            }
            // isFeatureEnabled also folds in isTablet, so a tablet never registers for badge
            // events.
            if (isFeatureEnabled()) {
                eventBus.registerEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
                eventBus.registerEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
                eventBus.registerEvent(Event.Type.GRANT_BADGE, this);
                initialized = true;
                if (!hasViewedBadgeSectionFtueOverlay()) {
                    // Refresh the unseen badge count while the badge section FTUE is still pending
                    eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
                }
            }
        }
    }

    /**
     * Gives the same answer as isFeatureEnabled.
     */
    public boolean shouldFetchBadgeDataFromUsers() {
        return isFeatureEnabled();
    }

    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        return badgeRepository.getBadgeMetaDataForUser(userId);
    }

    public boolean isFeatureEnabled() {
        return !isTablet && badgesEnabled;
    }

    /**
     * Because hasViewedBadgeSectionFtueOverlay compares with >=, any later stored state also
     * suppresses the overlay.
     */
    public boolean shouldShowBadgeSectionFtueOverlay() {
        boolean isFeatureEnabled = isFeatureEnabled();
        boolean hasViewedBadgeSectionFtue = hasViewedBadgeSectionFtueOverlay();
        return isFeatureEnabled && badgeSectionFtueOverlayEnabled && !hasViewedBadgeSectionFtue;
    }

    /**
     * Depends only on badgeCaseFtueEnabled and the stored state, not on isFeatureEnabled.
     */
    public boolean shouldShowBadgeCaseFtue() {
        boolean hasViewedBadgeCaseFtue = getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_CASE_SEEN.getValue();
        return badgeCaseFtueEnabled && !hasViewedBadgeCaseFtue;
    }

    public boolean hasViewedBadgeSectionFtueOverlay() {
        return getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_SECTION_SEEN.getValue();
    }

    /**
     * Goes through setBadgeFtueState, so marking a state that is already reached or passed is
     * reported as an error rather than stored.
     */
    public void markBadgeSectionFtueOverlaySeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_SECTION_SEEN);
    }

    public void markBadgeCaseFtueSeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_CASE_SEEN);
    }

    // BEGIN FTUE
    public void setBadgeFtueState(BadgeFtueState badgeFtueState) {
        // Forward-only: the new value must be strictly greater than the stored one and not above
        // BADGE_CASE_SEEN. Example: re-setting the state already stored fails the first test, so
        // nothing is written; instead an exception carrying a stack trace string from Utils is
        // handed to the application's caughtException rather than thrown.
        BadgeFtueState curState = getBadgeFtueState();
        int newValue = badgeFtueState.getValue();
        if (newValue > curState.getValue() &&
                newValue <= BadgeFtueState.BADGE_CASE_SEEN.getValue()) {
            badgeRepository.setBadgeFtueState(badgeFtueState);
        } else {
            // Error case: the state can only move forward, up to BADGE_CASE_SEEN
            String string = "ERROR: Trying to set Badges FTUE to a previous or invalid state: "
                    + badgeFtueState.toString() + '\n';

            string += Utils.getStackTraceString("BadgeFtueState", Thread.currentThread());

            Exception e = new Exception(string);
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Read from the repository on every call; nothing is cached in this class.
     */
    public BadgeFtueState getBadgeFtueState() {
        return badgeRepository.getBadgeFtueState();
    }

    // END FTUE

    private static BadgesSyncResult badgesSyncResultOf(final List<BadgesSyncResult$BadgeSyncResult> badgeData) {
        // Anonymous adapter whose badges() returns the given list itself on every call.
        return new BadgesSyncResult() {
            @Override
            public List<BadgesSyncResult$BadgeSyncResult> badges() {
                return badgeData;
            }
        };
    }
}
