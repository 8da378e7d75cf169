/*
 * Turns app-level happenings into counts and associations on a ZTrackManager. Each method fills
 * the manager's family, zid, py and subid slots with constants, device and version data, and
 * caller values. The constructor registers the helper as that manager's snid/uid provider and as
 * an EventBus handler, so the manager asks it for ids and app foreground/background transitions
 * start and stop tracking. A static timestamp map lets the interstitial ad methods report
 * milliseconds from an attempt to later outcomes. Device mappings for a signed-in user are sent
 * from background threads, each of which fetches the Google advertising id first.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class Words2ZTrackHelper implements ZTrackManager.ITrackingSnidSnuidProvider, EventBus.IEventHandler
{
    /**
     * Start times in milliseconds, keyed by a caller string; the ad methods use the game id. The
     * map is static, so every instance shares it. A key holds one time, so a second push for the
     * same key overwrites the first.
     */
    private static Map<String, Long> pendingTimestamps = new HashMap();

    /**
     * Looks the helper up through the component provider rather than building one, so callers get
     * whatever instance that graph supplies.
     */
    public static Words2ZTrackHelper getInstance()
    {
        return W2ComponentProvider.get().provideWords2ZTrackHelper();
    }

    private Words2Application mApp;
    private ConfigManager mConfigManager;
    private ZTrackManager mZTrackManager;
    private AuthSessionManager mAuthSessionManager;

    private ExceptionLogger mExceptionLogger;

    @Inject
    public Words2ZTrackHelper(Words2Application application,
                              ConfigManager configManager,
                              ZTrackManager zTrackManager,
                              AuthSessionManager authSessionManager,
                              ExceptionLogger exceptionLogger)
    {
        mApp = application;
        mConfigManager = configManager;
        mZTrackManager = zTrackManager;
        mAuthSessionManager = authSessionManager;
        mExceptionLogger = exceptionLogger;

        // From here on the manager calls back into getSnidSnuidForTracking and
        // getPrimarySnidSnuidForTracking, and the bus delivers the three listed event types to
        // onEventDispatched.
        mZTrackManager.setUserIdProvider(this);
        EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED, Event.Type.SESSION_STARTED }, this);
    }

    /**
     * Observable.defer postpones sendTrackEvent until someone subscribes. Nothing is counted
     * without a subscriber, and each subscription counts the event again. The returned Observable
     * emits no items, only completion.
     */
    public Observable<Void> logEvent(final Words2ZTrackEvent event)
    {
        return Observable.defer(() -> sendTrackEvent(event));
    }

    private Observable sendTrackEvent(Words2ZTrackEvent event)
    {
        // The event's getters map one to one onto ztCount's family, zid, py, subid1 to subid5 and
        // immediate arguments.
        mZTrackManager.ztCount(event.getFamily(),
            event.getZid(),
            event.getPy(),
            event.getSubid1(),
            event.getSubid2(),
            event.getSubid3(),
            event.getSubid4(),
            event.getSubid5(),
            event.isImmediate());
        return Observable.empty();
    }

    /**
     * Returns the signed-in user's id as a string. It returns null when the user center has no
     * user or throws UserNotFoundException; the caller treats null and empty alike through
     * TextUtils.isEmpty.
     */
    private String getCurrentUserId()
    {
        try
        {
            User user = mApp.getUserCenter().getUser();

            return (user == null) ? null : String.valueOf(user.getUserId());
        }
        catch(UserNotFoundException ex)
        {
        }

        return null;
    }

    /**
     * Builds the (snid, uid) pair the manager tags events with; the snid is the pair's first
     * element. Example: with user 42 signed in the result is ("22", "42"). With no user it is the
     * anonymous snid and uid from AuthSessionManager, each turned into a string with
     * String.valueOf.
     */
    @Override
    public Pair<String, String> getSnidSnuidForTracking()
    {
        String uid = getCurrentUserId();
        String snid;

        if (TextUtils.isEmpty(uid))
        {
            // No current user; fall back to the anonymous ids
            uid = String.valueOf(mAuthSessionManager.getAnonymousUserId());
            snid = String.valueOf(mAuthSessionManager.getAnonymousSnId());
        }
        else
        {
            // Signed-in user's SnId
            snid = "22";
        }

        return Pair.create(snid, uid);
    }

    /**
     * Always returns the anonymous pair, whether or not a user is signed in, unlike
     * getSnidSnuidForTracking.
     */
    @Override
    public Pair<String, String> getPrimarySnidSnuidForTracking()
   {
       String uid = String.valueOf(mAuthSessionManager.getAnonymousUserId());
       String snid = String.valueOf(mAuthSessionManager.getAnonymousSnId());
       return Pair.create(snid, uid);
   }

    /**
     * Push the current time onto the stack to track an action.
     * Pop the time off the current stack to log the action and the duration
     *
     * @param key pushes and pops to this key
     */
    public void pushMilliSeconds(String key)
    {
        // A null key is ignored, so a later popMilliSeconds for that key returns "UNKNOWN".
        if (key != null)
        {
            pendingTimestamps.put(key, System.currentTimeMillis());
        }
    }

    /**
     * Returns a numeric string of time elapsed
     * @param key - the key to the timestamp in the stack
     * @param pop - if false, read without removing the delta from the stack
     * @return the millisecond diff as a string. "UNKNOWN" if timestamp not in stack,
     */

    public String popMilliSeconds(String key, boolean pop)
    {
        Long start = null;
        String result;
        long currentTimeMillis = System.currentTimeMillis();
        if (key != null)
        {
            // With pop false the start time stays in the map, so later calls can measure from the
            // same start. Example: pushed at 1000 ms, read at 1450 and again at 1900, the calls
            // give "450" and then "900".
            start = (pop ? pendingTimestamps.remove(key) : pendingTimestamps.get(key));
        }
        // A null key, a key never pushed, or a key already removed gives "UNKNOWN" and an error
        // log. The method does not throw for a missing key.
        if (null == start)
        {
            Log.e(getClass().getName(), "Could not find an attempt timestamp for " + key);
            result = "UNKNOWN";
        }
        else
        {
            result = String.valueOf(currentTimeMillis - start);
        }
        return result;
    }

    /**
     * Sends one device mapping per identity the user has, each on its own thread through
     * associateDeviceMapping. The first links the user's "22" id to the anonymous snid and uid.
     * The others link the account id, a positive Facebook id and a non-empty Google id to snid
     * "22" plus the user id. Example: user 42 with Facebook id 0 and Google id "" sends two
     * mappings. A null user or a user whose id is 1 sends nothing.
     */
    public void ztAssociateMapping(User user)
    {
        if (user != null && user.getUserId() != 1)
        {
            // The Android id is read once, on the calling thread, and passed to every mapping sent
            // below.
            String deviceId = CurrentDevice.getAndroidId(mApp.getApplicationContext());

            String anon_snid = String.valueOf(mAuthSessionManager.getAnonymousSnId());
            String anon_uid = String.valueOf(mAuthSessionManager.getAnonymousUserId());

            // SnId 22
            String snid = "22";
            String uid = String.valueOf(user.getUserId());

            associateDeviceMapping("snuid_device_mapping", snid, uid, deviceId, anon_snid, anon_uid);

            // SnId 18
            snid = "18";
            // The account id mapping is sent whenever this block runs, with no check on the value.
            uid = String.valueOf(user.getMeldelixAccountId());

            associateDeviceMapping("snuid_device_mapping", snid, uid, deviceId, "22", String.valueOf(user.getUserId()));

            // SnId 1
            long fbid = user.getFacebookId();
            if (fbid > 0)
            {
                snid = "1";
                uid = String.valueOf(fbid);

                associateDeviceMapping("snuid_device_mapping", snid, uid, deviceId, "22", String.valueOf(user.getUserId()));
            }

            // SnId 21
            String gid = user.getGoogleId();
            if (gid != null && gid.length() > 0)
            {
                snid = "21";
                uid = user.getGoogleId();

                associateDeviceMapping("snuid_device_mapping", snid, uid, deviceId, "22", String.valueOf(user.getUserId()));
            }
        }
    }

    /**
     * Sends one association under the anonymous snid and uid with event name
     * "adjust_device_tracking". It carries the OS version, platform "android", the model, the
     * adjust token, the app version, the adjust device id and the given ad id. Both mapping slots
     * are null, and the final flag is true.
     */
    public void associateDeviceWithAdjust(String adjustDeviceId, String adjustToken, String googleAdId) {

        String snid = String.valueOf(mAuthSessionManager.getAnonymousSnId());
        String uid = String.valueOf(mAuthSessionManager.getAnonymousUserId());
        String version = mConfigManager.getSoftwareVersion();
        String osversion = CurrentDevice.getOSVersion();
        String model = CurrentDevice.getManufacturerAndModel();

        mZTrackManager.ztAssociateWithUid(snid,
                uid,
                "adjust_device_tracking",
                osversion,
                "android",
                model,
                adjustToken,
                version,
                adjustDeviceId,
                null,
                null,
                googleAdId,
                true);
    }

    public void ztAssociateLanguage(String deviceId)
    {
        // The snid and uid arguments are null here. The local user's default language, as a
        // language-and-country code, fills the fourth argument, and deviceId fills the ninth.
        mZTrackManager.ztAssociateWithUid(null,
            null,
            "language",
            LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(),
            null,
            null,
            null,
            null,
            deviceId,
            null,
            null,
            null,
            true);
    }

    /**
     * Uses the same argument layout as ztAssociateLanguage. The caller's eventId is the event
     * name, and errorReason sits where that method puts the device id.
     */
    public void ztAssociateFBProfileFetch(String eventId, String errorReason)
    {
        mZTrackManager.ztAssociateWithUid(null,
            null,
            eventId,
            LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(),
            null,
            null,
            null,
            null,
            errorReason,
            null,
            null,
            null,
            true);
    }

    /**
     * Count the last turn around time for a move that just completed
     */
    public void countMoveTurnaroundTime(String localGameId, String moveId)
    {
        // The time taken to the move completed from the previous move
        mZTrackManager.ztCount("game_stats", "last_turnaround_time", null,
            null, null, localGameId, moveId, true);
    }

    /**
     * Passes the timing straight to the manager's session timing stat; timeMillis is not checked
     * here.
     */
    public void sessionTimeAdd(String timingEvent, long timeMillis)
    {
        mZTrackManager.ztSessionStatTimingAdd(timingEvent, timeMillis);
    }

    /**
     * Counts under performance/error/crash. The app version and model fill subid1 and subid2,
     * empty strings rather than null fill subid3 and subid4, and the OS version fills subid5; the
     * count is sent immediately.
     */
    public void countCrash()
    {
        String appstoreVersion = mConfigManager.getSoftwareVersion();
        String osVersion = CurrentDevice.getOSVersion();
        String model = CurrentDevice.getManufacturerAndModel();

        mZTrackManager.ztCount("performance", // family
            "error", // zid
            "crash", // py
            appstoreVersion, // subid1
            model, // subid2
            "", // subid3
            "", // subid4
            osVersion, // subid5 -- os version
            true   // immediate
            );
    }

    /**
     * Counts build environment level information
     * @param eventId String to be sent along with build info
     */
    public void countBuildInfo(String eventId, Context context)
    {

        String version = mConfigManager.getSoftwareVersion();
        String osVersion = CurrentDevice.getOSVersion();
        String manufacturerAndModel = CurrentDevice.getManufacturerAndModel();
        // The brand is lower-cased with Locale.ENGLISH so the result does not depend on the
        // device's own locale, where rules such as the Turkish dotless i would change it.
        String manufacturer = CurrentDevice.getDeviceBrand().toLowerCase(Locale.ENGLISH);
        String deviceName = CurrentDevice.getInternalDeviceName();
        // With a null context the connection type is sent as an empty string instead of being
        // looked up.
        String connectionType = context != null ? ApplicationUtils.getConnectionType(context) : "";

        // Unlike most counts in this class, this one passes false for the final flag.
        mZTrackManager.ztCount(eventId, // family
                version, // zid
                osVersion, // py
                manufacturerAndModel, // subid1
                manufacturer, // subid2
                connectionType, // subid3
                "1", // subid4
                deviceName, // subid5 -- device name
                false);
    }

    /**
     * This method is to count the device's default Locale
     */
    public void countLocaleInfo()
    {
        // Locale.toString gives forms such as "en_US". This count uses the seven-argument ztCount,
        // which takes no final flag.
        Locale deviceLocale = Locale.getDefault();

        mZTrackManager.ztCount("status",
                "device_language",
                deviceLocale.toString(),
                null,
                null,
                null,
                null);
    }

    /**
     * This is to count the device UI game language
     */
    public void countUILanguageInfo()
    {

        // Sends the UI game language from LocalizationManager as a language-and-country code,
        // which can differ from the device Locale counted by countLocaleInfo.
        mZTrackManager.ztCount("status",
                "app_language",
                LocalizationManager.getDeviceUIGameLanguage().toLanguageAndCountryCode(),
                null,
                null,
                null,
                null);

    }

    /**
     * Event to track various version gating scenarios on client
     */
    public void countFlowsVersionGating(String subId1,
        String subId2,
        String subId3,
        String subId4,
        String subId5,
        String subId6,
        String pey)
    {

        // The caller's values shift by slot: subId1 becomes the zid, subId2 the py, subId3 to
        // subId6 fill subid1 to subid4, and pey lands in subid5.
        mZTrackManager.ztCount("version_gating", // family
            subId1, // zid
            subId2, // py
            subId3, // subid1
            subId4, // subid2
            subId5, // subid3
            subId6, // subid4
            pey, // subid5
            false);
    }

    /**
     * Track when user sees forced upgrade dialog.
     */
    public void countFlowsForcedUpgradeDialog(String subId1, String subId2, String subId3)
    {

        // The current software version fills the py slot, so the caller's three values start at
        // subid1; subid4 and subid5 are null.
        mZTrackManager.ztCount("flows", // family
            "update_forced", // zid
            mConfigManager.getSoftwareVersion(), // py
            subId1, // subid1
            subId2, // subid2
            subId3, // subid3
            null, // subid4
            null, // subid5
            false);
    }

    /**
     * Track when user sees the Words Coach solo play rematch dialog.
     */
    public void countWordsCoachRematchDialog(String subId1)
    {

        mZTrackManager.ztCount("flows", // family
            "wc_soloplay_rematch_dialog", // zid
            subId1, // py
            null, // subid1
            null, // subid2
            null, // subid3
            null, // subid4
            null, // subid5
            true);
    }

    /**
     * Track when user sees a max game dialog
     */
    public void countSoloPlayMaxGameDialog(String subId1)
    {

        mZTrackManager.ztCount("flows", // family
            "soloplay_maxgame_dialog", // zid
            subId1, // py
            null, // subid1
            null, // subid2
            null, // subid3
            null, // subid4
            null, // subid5
            true);
    }

    /**
     * Track when zoom view failed to load for a weekly challange
     */
    public void countWeeklyChallengeZoomFailure()
    {

        // This call passes eight arguments. The software version sits in the position after
        // subid3, followed by true.
        mZTrackManager.ztCount("error", // family
            "challenge", // zid
            "zoom_failure", // py
            null, // subid1
            null, // subid2
            null, // subid3
            mConfigManager.getSoftwareVersion(), // subid4
            true);
    }

    /**
     * Track when a game is completed against Solo Play Bot, and the differential between scores
     */
    public void countSoloPlayDifferential(Move userMove, int userScore, int botScore)
    {
        // diff is positive when the bot scored more. userMove must not be null, since it is
        // dereferenced before anything is counted.
        int diff = botScore - userScore;

        // Default result is a losing game
        String gameResult = "lost";

        // Results are decided in this order. A draw move is "tied" whatever the scores. A resign
        // move stays "lost". Otherwise a diff of 0 is "tied", a negative diff is "won" and a
        // positive diff keeps "lost". Example: user 300 and bot 250 give diff -50, result "won",
        // and "50" sent as subid3.
        if (userMove.isDrawMove())
        {
            gameResult = "tied";
        }
        else if (!userMove.isResignMove())
        {
            if (diff == 0)
            {
                gameResult = "tied";
            }
            else if (diff <= 0)
            {
                gameResult = "won";
            }
        }

        mZTrackManager.ztCount("game_completion",
            "completed",
            gameResult,
            null,
            "solo_bot",
            String.valueOf(Math.abs(diff)),
            null,
            null,
            true);
    }

    /**
     * A plain pass-through to ztCount. The last flag, named once here, goes into the same position
     * other methods call immediate.
     */
    public void countGameboard(String family, String zid, String py, String subid1, String subid2,
        String subid3, String subid4, String subid5,
        boolean once)
    {
        mZTrackManager.ztCount(
            family,
            zid,
            py,
            subid1,
            subid2,
            subid3,
            subid4,
            subid5,
            once);
    }

    /**
     * Counts under status, with the caller's pushFor as the zid and "success" as the py.
     */
    public void countPushNotifSuccess(String pushFor)
    {
        mZTrackManager.ztCount("status",
            pushFor,
            "success",
            null,
            null,
            null,
            null,
            null,
            true);
    }

    /**
     * Picks the subid1 value from the flags. The GPS flag wins over isRegisterError, and
     * isRecoverable chooses between the two GPS names. Only the register case sets the local
     * subid2, to errorId as a string, and that value goes to the subid4 slot; the caller's subid3
     * goes to subid3. Example: GPS false, register true and errorId 7 send subid1 "registeration"
     * and subid4 "7". With both flags false, subid1 and subid4 are null.
     */
    public void countPushNotifFailure(String pushFor, boolean isGPSError, boolean isRecoverable, boolean isRegisterError, String subid3, int errorId)
    {
        String subid2 = null;
        String family = null;
        if (isGPSError)
        {
            if (isRecoverable)
            {
                family = "gps_user_recoverable";
            }
            else
            {
                family = "gps_non_user_recoverable";
            }
        }
        else if (isRegisterError)
        {
            family = "registeration";
            subid2 = String.valueOf(errorId);
        }

        mZTrackManager.ztCount("status",
            pushFor,
            "failure",
            family,
            null,
            subid3,
            subid2,
            null,
            true);
    }

    public void countAdAttemptInterstitial(String gameId, String adId)
    {
        // Starts the interstitial timer for gameId. The displayed and clicked counts read it
        // without removing it. The failed, failed-to-load, memory-threshold, dismissed and skipped
        // counts remove it. This count itself sends null where the elapsed time would go.
        pushMilliSeconds(gameId);

        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();

        countAdTracking("attemptInterstitial", "gameboard", gameId, zgId, adId, null, uuid);
    }

    public void countAdDisplayedInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        // Reads the elapsed time with pop false, so a later dismiss, skip or failure can still
        // measure from the same attempt.
        String ms = popMilliSeconds(gameId, false);

        countAdTracking("displayedInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    public void countAdFailedInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        // Removes the start time. A second outcome for the same game without a new attempt
        // therefore reports "UNKNOWN".
        String ms = popMilliSeconds(gameId, true);

        countAdTracking("failedInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    public void countAdFailedToLoadInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        // Same timing rule as the failed count: the start time for gameId is removed.
        String ms = popMilliSeconds(gameId, true);

        countAdTracking("failedToLoadInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    public void countAdFailedMemoryThresholdInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        String ms = popMilliSeconds(gameId, true);

        countAdTracking("failedMemoryThresholdInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    public void countAdDismissedInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        // Removing the start here ends the timing for this game; a new attempt has to push it
        // again.
        String ms = popMilliSeconds(gameId, true);

        countAdTracking("dismissedInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    public void countAdSkippedInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        String ms = popMilliSeconds(gameId, true);

        countAdTracking("skippedInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    public void countAdClickedInterstitial(String gameId, String adId)
    {
        String zgId = mConfigManager.getSoftwareVersion();
        String uuid = ZADEAdManager.sharedInstance().getMobileAdsVersion();
        // Read without removing, like the displayed count, so a later dismiss can still be timed.
        String ms = popMilliSeconds(gameId, false);

        countAdTracking("clickedInterstitial", "gameboard", gameId, zgId, adId, ms, uuid);
    }

    /**
     * The seven strings fill ztCount's zid, py and subid1 to subid5 slots in the order given,
     * under family "ad_tracking". The interstitial methods pass the event name, "gameboard", the
     * game id, the software version, the ad id, the elapsed ms and the mobile ads version.
     */
    public void countAdTracking(String osVersion, String deviceName,
        String androidId, String googleAdvertiserId, String de,
        String appVersion, String py)
    {
        mZTrackManager.ztCount("ad_tracking",
            osVersion,
            deviceName,
            androidId,
            googleAdvertiserId,
            de,
            appVersion,
            py,
            true
            );
    }

    /**
     * The caller's zid becomes the family, and each later argument moves one slot over, so subid6
     * lands in subid5.
     */
    public void countZADETracking(String zid,
        String py,
        String subid1,
        String subid2,
        String subid3,
        String subid4,
        String subid5,
        String subid6)
    {
        mZTrackManager.ztCount(
            zid,
            py,
            subid1,
            subid2,
            subid3,
            subid4,
            subid5,
            subid6,
            true
            );
    }

    /**
     * Arguments fill slots in the order written, not by name. subid1 fills the zid and subid2 the
     * py; subid3 and subid4 fill subid1 and subid2; py goes to subid3, zid to subid4 and subid6 to
     * subid5.
     */
    public void countFlowsSessionStats(String subid1, String subid2, String subid3, String subid4, String py, String zid, String subid6)
    {
        mZTrackManager.ztCount(
            "session_stats",
            subid1,
            subid2,
            subid3,
            subid4,
            py,
            zid,
            subid6,
            false);
    }

    /**
     * The py argument fills the zid slot and zid fills the py slot. subid3 to subid7 fill subid1
     * to subid5.
     */
    public void countStatus(String py, String zid, String subid3, String subid4, String subid5, String subid6, String subid7)
    {
        mZTrackManager.ztCount(
            "status",
            py,
            zid,
            subid3,
            subid4,
            subid5,
            subid6,
            subid7,
            false);
    }

    public void pushNotificationMessageClicked(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6, String stif, String stid, String splt, long pgtm)
    {
        // Forwards to ztMessageClicked with the fixed type "notif" first and pgtm last.
        mZTrackManager.ztMessageClicked("notif", subId1, subId2, subId3, subId4, subId5, subId6, stif, stid, splt, pgtm);
    }

    /**
     * Foregrounding calls onStart with the application context. Backgrounding calls onStop and
     * then flushCacheNative. SESSION_STARTED is registered but matches no case, so it does nothing
     * here.
     */
    @Override
    public void onEventDispatched(Event event)
    {
        switch(event.getEventType())
        {
            case APP_FOREGROUNDED: // brought to foreground
                {
                    mZTrackManager.onStart(mApp.getApplicationContext());
                    break;
                }
            case APP_BACKGROUNDED: // sent to background
                {
                    mZTrackManager.onStop(mApp.getApplicationContext());
                    mZTrackManager.flushCacheNative();
                    break;
                }
        }
    }

    public void countFlowsAuthForcedLogout(String subId1, String subId2)
    {
        // The software version fills subid3, and empty strings rather than null fill subid4 and
        // subid5.
        mZTrackManager.ztCount("flows",
            "auth",
            "forced_logout",
            subId1,
            subId2,
            mConfigManager.getSoftwareVersion(),
            "",
            "",
            false);
    }

    /**
     * Sends the fixed tag "auth_ftue" as countFlowsAuth's second argument, which that method
     * places in the zid slot, so py, subId1 and subId2 move one slot along.
     */
    public void countFlowsAuthAndFtue(boolean isDataPortal, String py, String subId1, String subId2)
    {
        countFlowsAuth(isDataPortal, "auth_ftue", py, subId1, subId2);
    }

    public void countFlowsAuthCompletion(boolean isDataPortal, String py, String subId1, String subId2)
    {
        countFlowsAuth(isDataPortal, "auth_completion", py, subId1, subId2);
    }

    /**
     * Fills the two extra values with null and goes through the seven-argument overload, which
     * calls the four-argument one. Values from subId3 onward do not reach the count.
     */
    public void countFlowsAuthAndFtue(boolean isDataPortal, String py, String subId1, String subId2, String subId3)
    {
        countFlowsAuthAndFtue(isDataPortal, py, subId1, subId2, subId3, null, null);
    }

    public void countFlowsAuthCompletion(boolean isDataPortal, String py, String subId1, String subId2, String subId3)
    {
        countFlowsAuthCompletion(isDataPortal, py, subId1, subId2, subId3, null, null);
    }

    /**
     * Only isDataPortal, py, subId1 and subId2 are passed on.
     */
    public void countFlowsAuthAndFtue(boolean isDataPortal, String py, String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        countFlowsAuthAndFtue(isDataPortal, py, subId1, subId2);
    }

    public void countFlowsAuthCompletion(boolean isDataPortal, String py, String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        countFlowsAuthCompletion(isDataPortal, py, subId1, subId2);
    }

    /**
     * Appends three values read from AuthSessionManager after the caller's values, each converted
     * by String.valueOf, which turns a null object into "null". Example via
     * countFlowsAuthCompletion(false, "p", "a", "b"): family "flows", zid "auth_completion", py
     * "p", subid1 "a", subid2 "b", then the last location, SSO status and session id in subid3 to
     * subid5.
     */
    public void countFlowsAuth(boolean isDataPortal, String py, String subId1, String subId2, String subId3)
    {
        String buildToShow = String.valueOf(mAuthSessionManager.getLastLocation());
        String showedSSOFlow = String.valueOf(mAuthSessionManager.getSSOStatus());
        String sessionId = String.valueOf(mAuthSessionManager.getAuthSessionID());

        // The data-portal branch uses the eleven-argument ztCount, which takes the anonymous snid
        // and uid before the family.
        if (isDataPortal)
        {
            String mappingKey = String.valueOf(mAuthSessionManager.getAnonymousSnId());
            String mappingValue = String.valueOf(mAuthSessionManager.getAnonymousUserId());

            mZTrackManager.ztCount(mappingKey, mappingValue,
                "flows", py,
                subId1, subId2, subId3,
                buildToShow, showedSSOFlow, sessionId,
                true);
        }
        else
        {
            mZTrackManager.ztCount("flows", py,
                subId1, subId2, subId3,
                buildToShow, showedSSOFlow, sessionId,
                true);
        }
    }

    /**
     * Always leads with the anonymous snid and uid, like the data-portal branch of countFlowsAuth.
     * The family is "pre_auth" and py fills the zid. It carries the SSO status and session id but
     * no last location.
     */
    public void countPreAuth(String py, String subId1, String subId2, String subId3, String subId4)
    {
        String mappingKey = String.valueOf(mAuthSessionManager.getAnonymousSnId());
        String mappingValue = String.valueOf(mAuthSessionManager.getAnonymousUserId());
        String showedSSOFlow = String.valueOf(mAuthSessionManager.getSSOStatus());
        String sessionId = String.valueOf(mAuthSessionManager.getAuthSessionID());

        mZTrackManager.ztCount(mappingKey, mappingValue,
            "pre_auth", py,
            subId1, subId2, subId3, subId4,
            showedSSOFlow, sessionId,
            true);
    }

    public void countFlowsConnectFacebook(String py, String subId1, String subId2, String subId3)
    {
        mZTrackManager.ztCount(
            "flows",
            "fb_connect",
            py, subId1, subId2, subId3,
            null, null,
            false);
    }

    public void countHouseAds()
    {
        mZTrackManager.ztCount("ad_tracking_offline",
            "house_ad",
            "viewed",
            null,
            null,
            null,
            null,
            null,
            true);
    }

    /**
     * The local names do not match the slots. After the anonymous pair, the family is
     * "notification", the zid "game", the py "local_notif" and subid1 "d1_auth". The caller's py
     * and subid6 fill subid2 and subid3.
     */
    public void countD1Notifications(String py, String subid6)
    {
        String mappingKey = String.valueOf(mAuthSessionManager.getAnonymousSnId());
        String mappingValue = String.valueOf(mAuthSessionManager.getAnonymousUserId());
        String py1 = "game";
        String subid4 = "local_notif";
        String subid5 = "d1_auth";

        mZTrackManager.ztCount(mappingKey, mappingValue,
            "notification", py1,
            subid4, subid5, py, subid6,
            null, null,
            true);
    }

    /**
     * isAllowed picks "show_ad" or "no_ad" for subid1, and reason goes to subid2. The wall-clock
     * time in milliseconds at the call fills subid5.
     */
    public void countAdNoShowReason(String localGameId, boolean isAllowed, String reason)
    {
        mZTrackManager.ztCount("ad_tracking",
            "game_action",
            localGameId,
            isAllowed ? "show_ad" : "no_ad",
            reason, null,
            null,
            String.valueOf(System.currentTimeMillis()),
            true);
    }

    public void countFacebookImportFriendsShown(String py)
    {
        // Uses the seven-argument ztCount, which has no final flag; the clicked variant adds
        // actionName after "click".
        mZTrackManager.ztCount("flows", "socialgraph2",
            py, "view", null, null, null);
    }

    public void countFacebookImportFriendsClicked(String py, String actionName)
    {
        mZTrackManager.ztCount("flows", "socialgraph2",
            py, "click", actionName, null, null);
    }

    /**
     * Returns without counting if either the current user or the player found for localGameId is
     * null, or if either lookup throws UserNotFoundException. Otherwise the current user's id
     * fills subid2, each user's supported enabled languages (via toString) fill subid3 and subid4,
     * and isForced is sent as "true" or "false" in subid5.
     */
    public void countSuggestUpgradeDialog(Long localGameId, boolean isForced, String subid1)
    {
        String software = mConfigManager.getSoftwareVersion();
        User currentUser;
        User otherPlayer;
        try
        {
            currentUser = mApp.getUserCenter().getUser();
            otherPlayer = mApp.getUserCenter().getUser(localGameId);
        }
        catch(UserNotFoundException ex)
        {
            return;
        }
        if (null == currentUser || null == otherPlayer)
        {
            return;
        }
        mZTrackManager.ztCount("flows",
            "update",
            software,
            subid1,
            Long.toString(currentUser.getUserId()),
            LocalizationManager.getSupportedEnabledLanguagesForUser(currentUser).toString(),
            LocalizationManager.getSupportedEnabledLanguagesForUser(otherPlayer).toString(),
            Boolean.toString(isForced),
            true);
    }

    public void countInAppPNOpen(String py, String subid3, String category)
    {
        // Open, close and view share one layout and differ only in the fifth argument. All three
        // use the seven-argument ztCount.
        mZTrackManager.ztCount("notification", "game", "in_app_push_notifs",
            py, "opened", subid3, category);
    }

    public void countInAppPNClose(String py, String subid3, String category)
    {
        mZTrackManager.ztCount("notification", "game", "in_app_push_notifs",
            py, "closed", subid3, category);
    }

    public void countInAppPNView(String py, String subid3, String category)
    {
        mZTrackManager.ztCount("notification", "game", "in_app_push_notifs",
            py, "viewed", subid3, category);
    }

    public void countFlowsContacts(String py, String subid3, String subid4, String subid5)
    {
        // subid3 and subid4 fill the subid1 and subid2 slots, and subid5 fills subid4, leaving
        // subid3 and subid5 null.
        mZTrackManager.ztCount("flows",
            "create_game_contact",
            py, subid3, subid4, null,
            subid5, null,
            false);
    }

    public void countFlowsDeepLink(String family, String zid, String py, String subId1, String subId2, String subId3, String subId4, String subId5)
    {
       mZTrackManager.ztCount(
               family, zid, py, subId1, subId2, subId3, subId4, subId5,
               true);
    }

    /**
     * gameLanguage must not be null; its language code fills subid2. userId fills the zid and
     * gameId the py. The count is followed at once by flushCache on the same manager.
     */
    public void countMovePlayedForAdjust(String userId, String gameId, GameLanguage gameLanguage, String countId, String gameReferralSource)
    {
        mZTrackManager.ztCount("adjust_moves_tracking", userId, gameId,
                mConfigManager.getSoftwareVersion(), gameLanguage.toLanguageCode(), countId, null, gameReferralSource, true);
        mZTrackManager.flushCache();
    }

    public void countFlowsSmsInviteCellViewed(String py)
    {
        mZTrackManager.ztCount("flows",
                "sms_invite",
                py,
                "viewed",
                null,
                null,
                null,
                null,
                true);
    }

    /**
     * The caller's py fills the zid slot, and subid1 and subid2 fill the py and subid1 slots.
     */
    public void sendDeviceResolution(String family, String py, String subid1, String subid2)
    {
        mZTrackManager.ztCount(family,
                py,
                subid1,
                subid2,
                null,
                null,
                null,
                null,
                false);
    }

    /**
     * The version and device strings are read on the calling thread. Only the advertising id
     * lookup and the send run on a new thread, one per call, which is started and not joined, so
     * callers return before the mapping is sent.
     */
    private void associateDeviceMapping(final String eventName, final String snid, final String uid, final String deviceId, final String mappingKey, final String mappingValue)
    {
        final String softwareVersion = mConfigManager.getSoftwareVersion();
        final String osVersion = CurrentDevice.getOSVersion();
        final String manufacturerAndModel = CurrentDevice.getManufacturerAndModel();

        // Fetch the Google advertiser id off the calling thread, then send the mapping
        Thread t = new Thread(
            () -> associateAdvertiserId(snid, uid, eventName, softwareVersion, osVersion, manufacturerAndModel, deviceId, mappingKey, mappingValue),
            "Words2AnalyticsManager_GetGoogleAdvertiserId");

        t.start();
    }

    /**
     * The Play services advertising id call blocks and cannot run on the main thread, which is why
     * it runs here. On any of the listed failures the id stays null and the association is still
     * sent. A SecurityException is also reported to the exception logger before sending.
     */
    private void associateAdvertiserId(String snid, String uid, String eventName, String softwareVersion, String osVersion, String manufacturerAndModel, String deviceId, String mappingKey, String mappingValue)
    {
        String googleAdvertiserId = null;
        try
        {
            googleAdvertiserId = AdvertisingIdClient.getAdvertisingIdInfo(mApp).getId();
        }
        catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException
            | NullPointerException ex)
        {
            // Advertiser id unavailable; send the mapping without it
        }
        catch(SecurityException ex)
        {
            mExceptionLogger.caughtException(ex);
        }

        // The two slots between the model and the device id are null for mappings; the mapping key
        // and value follow the device id.
        mZTrackManager.ztAssociateWithUid(snid,
            uid,
            eventName,
            softwareVersion,
            osVersion,
            manufacturerAndModel,
            null,
            null,
            deviceId,
            mappingKey,
            mappingValue,
            googleAdvertiserId,
            true);
    }

    public void countCommChannel(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "comms_channel",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsChatContext(boolean subId1)
    {
        // The boolean is sent as "true" or "false" in the py slot.
        mZTrackManager.ztCount("flows", "chat_context",
            String.valueOf(subId1), null, null, null, null, null,
            true);
    }

    public void countFlowsContextualCreateGame(String subId1, String subId2, String subId3, String subId4)
    {
        mZTrackManager.ztCount("flows", "contextual_create_game",
            subId1, subId2, subId3, subId4, null, null,
            true);
    }

    public void countFlowsCreateGame(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "create_game",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsCreateGame(String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        mZTrackManager.ztCount("flows", "create_game",
            subId1, subId2, subId3, subId4, subId5, null,
            true);
    }

    public void countFlowsCreateGame(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "create_game",
            subId1, subId2, subId3, subId4, subId5, subId6,
            true);
    }

    public void countFlowsCreateGame(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6, String subId7)
    {
        mZTrackManager.ztCount("flows", "create_game",
            subId1, subId2, subId3, subId4, subId5, subId6, subId7, null,
            true);
    }

    public void countFlowsDictionary(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "dictionary",
            subId1, subId2, subId3, subId4, subId5, subId6,
            true);
    }

    public void countFlowsDiscoverCTAButtonClick(String subId1, long subId2, int subId3, String subId4)
    {
        // The long and int values are sent as decimal strings in subid1 and subid2.
        mZTrackManager.ztCount("flows", "discover_c_t_a_button_click",
            subId1, String.valueOf(subId2), String.valueOf(subId3), subId4, null, null,
            true);
    }

    public void countFlowsDiscoverNewUsers(int subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "discover_new_users",
            String.valueOf(subId1), subId2, null, null, null, null,
            true);
    }

    public void countFlowsDiscoverOptOutClick()
    {
        mZTrackManager.ztCount("flows", "discover_opt_out_click",
            null, null, null, null, null, null,
            true);
    }

    public void countFlowsDiscoverProfilePhotoClick(String subId1, long subId2, int subId3, String subId4)
    {
        mZTrackManager.ztCount("flows", "discover_profile_photo_click",
            subId1, String.valueOf(subId2), String.valueOf(subId3), subId4, null, null,
            true);
    }

    public void countFlowsDiscoverSettingsClick(String subId1)
    {
        mZTrackManager.ztCount("flows", "discover_settings_click",
            subId1, null, null, null, null, null,
            true);
    }

    public void countFlowsDiscoverWidgetSwiped(String subId1)
    {
        mZTrackManager.ztCount("flows", "discover_widget_swiped",
            subId1, null, null, null, null, null,
            true);
    }

    public void countFlowsFABCreateGame(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "f_a_b_create_game",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsFABDismissed(Boolean subId1)
    {
        // A null Boolean is sent as the string "null", because String.valueOf takes it as an
        // Object.
        mZTrackManager.ztCount("flows", "f_a_b_dismissed",
            String.valueOf(subId1), null, null, null, null, null,
            true);
    }

    public void countFlowsFABMenuClickResult(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "f_a_b_menu_click_result",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsFABRevealed(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "f_a_b_revealed",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsFabFtue(String subId1, boolean subId2)
    {
        // subId2 is sent as "true" or "false" in subid1.
        mZTrackManager.ztCount("flows", "fab_ftue",
            subId1, String.valueOf(subId2), null, null, null, null,
            true);
    }

    public void countFlowsGameslist(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "gameslist",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsGameslist(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "gameslist",
            subId1, subId2, subId3, subId4, subId5, subId6,
            true);
    }

    public void countFlowsGameslistStates(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "gameslist_states",
            subId1, subId2, subId3, subId4, subId5, subId6,
            true);
    }

    public void countFlowsLeaderboardPerBoard(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6, String subId7)
    {
        mZTrackManager.ztCount("flows", "leaderboard_per_board",
            subId1, subId2, subId3, subId4, subId5, subId6, subId7, null,
            true);
    }

    public void countFlowsProfile(String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        mZTrackManager.ztCount("flows", "profile",
            subId1, subId2, subId3, subId4, subId5, null,
            true);
    }

    public void countFlowsProfile(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "profile",
            subId1, subId2, subId3, subId4, subId5, subId6,
            true);
    }

    public void countFlowsReferrals(String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        mZTrackManager.ztCount("flows", "referrals",
            subId1, subId2, subId3, subId4, subId5, null,
            true);
    }

    public void countFlowsRewardSystem(String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        mZTrackManager.ztCount("flows", "reward_system",
            subId1, subId2, subId3, subId4, subId5, null,
            true);
    }

    public void countFlowsSecurityMenu(boolean subId1)
    {
        mZTrackManager.ztCount("flows", "security_menu",
            String.valueOf(subId1), null, null, null, null, null,
            true);
    }

    public void countFlowsSecurityMenuBlock(boolean subId1, String subId2, String subId3, String subId4)
    {
        // The boolean fills py as "true" or "false", and the three strings fill subid1 to subid3.
        mZTrackManager.ztCount("flows", "security_menu_block",
            String.valueOf(subId1), subId2, subId3, subId4, null, null,
            true);
    }

    public void countFlowsSecurityMenuOptionSelected(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "security_menu_option_selected",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsSettings(String subId1, String subId2, String subId3, String subId4)
    {
        mZTrackManager.ztCount("flows", "settings",
            subId1, subId2, subId3, subId4, null, null,
            true);
    }

    public void countFlowsSmsInviteCellClicked(String subId1)
    {
        mZTrackManager.ztCount("flows", "sms_invite_cell_clicked",
            subId1, null, null, null, null, null,
            true);
    }

    public void countFlowsStatsPage(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "stats_page",
            subId1, subId2, subId3, subId4, subId5, subId6,
            true);
    }

    public void countFlowsTappableFriends(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "tappable_friends",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsTappableFriendsMiniProfile(String subId1, String subId2, String subId3)
    {
        mZTrackManager.ztCount("flows", "tappable_friends_mini_profile",
            subId1, subId2, subId3, null, null, null,
            true);
    }

    public void countFlowsWeeklyChallenge(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "weekly_challenge",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countFlowsWeeklyChallenge(String subId1, String subId2, String subId3, String subId4)
    {
        mZTrackManager.ztCount("flows", "weekly_challenge",
            subId1, subId2, subId3, subId4, null, null,
            true);
    }

    public void countFlowsWotd(String subId1, String subId2, String subId3)
    {
        mZTrackManager.ztCount("flows", "wotd",
            subId1, subId2, subId3, null, null, null,
            true);
    }

    public void pushNotificationMessageClickedUid(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6, String stif, String uid, boolean forceSessionLogging)
    {
        // Unlike pushNotificationMessageClicked, this goes to ztCount with the nine values in
        // order. subId1 is the family, stif fills subid4, uid fills subid5, and
        // forceSessionLogging is the final flag.
        mZTrackManager.ztCount(subId1, subId2, subId3, subId4, subId5, subId6, stif, uid, forceSessionLogging);
    }

    /**
     * A HUD profile stat was viewed or tapped; subId2 tells which stat (or "override"/"fallback").
     */
    public void countHUDProfile(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "hud_profile",
            subId1, subId2, null, null, null, null,
            true);
    }

    public void countDictionaryPreviewFTUE(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "dictionary_preview_ftue",
            subId1, subId2, null, null, null, null,
            true);
    }

    /**
     * An action on the mini dictionary preview; the flag tells whether it came from the dialog itself.
     */
    public void countDictionaryPreviewMiniDialog(String subId1, boolean fromDialog)
    {
        mZTrackManager.ztCount("flows", "dictionary_preview_mini",
            subId1, String.valueOf(fromDialog), null, null, null, null,
            true);
    }

    public void countDictionaryPreviewFullDialog(String subId1, boolean fromDialog)
    {
        mZTrackManager.ztCount("flows", "dictionary_preview_full",
            subId1, String.valueOf(fromDialog), null, null, null, null,
            true);
    }

    /**
     * A feature carousel card was clicked; subId1 names the card.
     */
    public void countFeatureCarouselClicked(String subId1)
    {
        // The fixed "clicked" fills the py and the card name fills subid1. The comms-channel
        // variant below puts "comms_channel" there and the channel id in subid2.
        mZTrackManager.ztCount("flows", "feature_carousel",
            "clicked", subId1, null, null, null, null,
            true);
    }

    public void countFeatureCarouselCommsChannelClicked(String channelId)
    {
        mZTrackManager.ztCount("flows", "feature_carousel",
            "clicked", "comms_channel", channelId, null, null, null,
            true);
    }

    /**
     * The HUD coin balance was tapped; subId1 is the balance at that moment.
     */
    public void countHUDCoinClicked(String subId1)
    {
        mZTrackManager.ztCount("flows", "hud_coin",
            "clicked", subId1, null, null, null, null,
            true);
    }

    /**
     * A share offered from the named place (e.g. "dictionary", "leaderboard"), with up to two
     * values telling what is shared.
     */
    public void countFlowsSocialShare(String shareType, String value1, String value2)
    {
        // shareType fills the py slot and the two values fill subid1 and subid2.
        mZTrackManager.ztCount("flows", "social_share",
            shareType, value1, value2, null, null, null,
            true);
    }

    /**
     * Track when a fast mode upsell of the given type was due but not shown, and why.
     */
    public void countFastModeUpsellFailedToShow(String upsellType, String reason)
    {
        mZTrackManager.ztCount("flows", // family
            "fast_mode_upsell", // zid
            upsellType, // py
            "failed_to_show", // subid1
            reason, // subid2
            null, // subid3
            null, // subid4
            null, // subid5
            true);
    }

    /**
     * Track when the user was told fast mode is not supported for them.
     */
    public void countFastModeNotSupportedShown(String userId)
    {
        mZTrackManager.ztCount("flows", // family
            "fast_mode_not_supported", // zid
            userId, // py
            "viewed", // subid1
            null, // subid2
            null, // subid3
            null, // subid4
            null, // subid5
            true);
    }

    public void countAppIconBadge(int badgeCount)
    {
        // The badge count is sent as a decimal string in the py slot.
        mZTrackManager.ztCount("flows", "app_icon_badge", String.valueOf(badgeCount), null, null, null, null, null, true);
    }

    public void countClearConversationDialog(String action)
    {
        mZTrackManager.ztCount("flows", "clear_conversation_dialog", action, null, null, null, null, null, true);
    }

    public void countFacebookASN(String state, int facebookFriendCount, int appFriendCount, int recentOpponentFacebookFriendCount, int recentOpponentCount)
    {
        // The four counts are sent as decimal strings in subid1 to subid4, after the state in py.
        mZTrackManager.ztCount("flows", "facebook_asn", state, String.valueOf(facebookFriendCount), String.valueOf(appFriendCount),
            String.valueOf(recentOpponentFacebookFriendCount), String.valueOf(recentOpponentCount), null, true);
    }

    public void countFastModeNoLocaleIntersection(com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility compatibility)
    {
        // String.valueOf sends the compatibility value's toString, or "null" when it is null.
        mZTrackManager.ztCount("flows", "fast_mode_no_locale_intersection", String.valueOf(compatibility), null, null, null, null, null, true);
    }

    public void countFastModeUpsellInteraction(String upsellType, String subId1, String action, String subId3)
    {
        // Shares the "fast_mode_upsell" zid with countFastModeUpsellFailedToShow. Here action
        // fills subid2 rather than a fixed value in subid1.
        mZTrackManager.ztCount("flows", "fast_mode_upsell", upsellType, subId1, action, subId3, null, null, true);
    }

    public void countFlowGameCreationConfirm(String py, String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        mZTrackManager.ztCount("flows", "game_creation_confirm", py, subId1, subId2, subId3, subId4, subId5, true);
    }

    public void countFlowLocalization(String py, String subId1, String subId2, String subId3, String subId4, String subId5)
    {
        mZTrackManager.ztCount("flows", "localization", py, subId1, subId2, subId3, subId4, subId5, true);
    }

    public void countMLGP_295_State(String state)
    {
        mZTrackManager.ztCount("flows", "mlgp_295", state, null, null, null, null, null, true);
    }

    public void countPBDisplayFail(String adTitle, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_display", "fail", adTitle, placement, null, null, null, true);
    }

    public void countPBDisplaySuccess(String adTitle, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_display", "success", adTitle, placement, null, null, null, true);
    }

    public void countRemoveAdsButtonAction(String action)
    {
        mZTrackManager.ztCount("flows", "remove_ads_button", action, null, null, null, null, null, true);
    }

    public void countSoloPlayGameCreation(String kingdom, String result, boolean tooManyGames, String language)
    {
        // tooManyGames becomes "true" or "false" in subid2, between the result and the language.
        mZTrackManager.ztCount("flows", "solo_play_game_creation", kingdom, result, String.valueOf(tooManyGames), language, null, null, true);
    }

    public void countWordsCoachRematchDialogGameCreation(String result, String error, String language)
    {
        // Shares the zid with countWordsCoachRematchDialog but fills the py with the creation
        // result rather than the caller's dialog value.
        mZTrackManager.ztCount("flows", "wc_soloplay_rematch_dialog", result, error, language, null, null, null, true);
    }

    public void countFTUEv3(String subId1, String subId2, String subId3, String subId4, String subId5, String subId6)
    {
        mZTrackManager.ztCount("flows", "ftue_v3", subId1, subId2, subId3, subId4, subId5, subId6, true);
    }

    public void countAppTracking(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "app_tracking", subId1, subId2, null, null, null, null, true);
    }

    public void countAppTracking(String appName, String packageName, boolean installed)
    {
        mZTrackManager.ztCount("flows", "app_tracking", appName, packageName, String.valueOf(installed), null, null, null, true);
    }

    public void countAppTrackingSetting(String state)
    {
        mZTrackManager.ztCount("flows", "app_tracking_setting", state, null, null, null, null, null, true);
    }

    public void countPersistentInviteButtonClicks(String screen)
    {
        mZTrackManager.ztCount("flows", "persistent_invite_button", screen, "clicked", null, null, null, null, true);
    }

    public void countBrandedSoloPlayGameCreateTaxonomy(String subId1, String subId2)
    {
        mZTrackManager.ztCount("flows", "branded_solo_play_game_create", subId1, subId2, null, null, null, null, true);
    }

    public void countLapserInviteUX(String createType, String action, String subId3, String opponentId, String gameId)
    {
        mZTrackManager.ztCount("flows", "lapser_invite", createType, action, subId3, opponentId, gameId, null, true);
    }

    public void countBadStart()
    {
        // Counts like countCrash but with py "bad_start" and only the version and model as subids.
        mZTrackManager.ztCount("performance", "error", "bad_start", mConfigManager.getSoftwareVersion(), CurrentDevice.getManufacturerAndModel(), null, null, null, true);
    }

    public void countFTUETutorialPageViewed(int page, String direction, String requestSource)
    {
        // The page number is sent as a decimal string in subid1 after py "page_viewed"; the passed
        // variant differs only in py.
        mZTrackManager.ztCount("flows", "ftue_tutorial", "page_viewed", String.valueOf(page), direction, requestSource, null, null, true);
    }

    public void countFTUETutorialPagePassed(int page, String direction, String requestSource)
    {
        mZTrackManager.ztCount("flows", "ftue_tutorial", "page_passed", String.valueOf(page), direction, requestSource, null, null, true);
    }

    public void countChatBanner(String chatType, String action)
    {
        mZTrackManager.ztCount("flows", "chat_banner", chatType, action, null, null, null, null, true);
    }

    public void countDeleteMessages(String step, String action)
    {
        mZTrackManager.ztCount("flows", "chat_delete_messages", step, action, null, null, null, null, true);
    }

    public void countStickersFTUE(String step)
    {
        mZTrackManager.ztCount("flows", "stickers_ftue", step, null, null, null, null, null, true);
    }

    public void countStickersKeyboardClicked()
    {
        mZTrackManager.ztCount("flows", "stickers_keyboard", "clicked", null, null, null, null, null, true);
    }

    public void countStickerSent(String stickerUrl)
    {
        mZTrackManager.ztCount("flows", "sticker_sent", stickerUrl, null, null, null, null, null, true);
    }

    public void countPBFetchAttempt(boolean noAdHeld, String placement)
    {
        // noAdHeld is sent as "true" or "false" in subid1 and placement in subid2. The fail
        // variant adds errorCode in subid3.
        mZTrackManager.ztCount("ad_tracking", "pb_fetch", "attempt", String.valueOf(noAdHeld), placement, null, null, null, true);
    }

    public void countPBSuccessfulAdFetch(boolean noAdHeld, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_fetch", "success", String.valueOf(noAdHeld), placement, null, null, null, true);
    }

    public void countPBFailAdFetch(boolean noAdHeld, String errorCode, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_fetch", "fail", String.valueOf(noAdHeld), placement, errorCode, null, null, true);
    }

    public void countPBDisplayAttempt(String adTitle, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_display", "attempt", adTitle, placement, null, null, null, true);
    }

    public void countPBImpression(String adTitle, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_impression", "viewed", adTitle, placement, null, null, null, true);
    }

    public void countPBClick(String adTitle, String placement)
    {
        mZTrackManager.ztCount("ad_tracking", "pb_click", "clicked", adTitle, placement, null, null, null, true);
    }

    public void ztAssociateUpdatedTOS(String eulaId)
    {
        // Like ztAssociateLanguage, this sends with null snid and uid. The EULA id fills the
        // fourth argument and every later string is null.
        mZTrackManager.ztAssociateWithUid(null, null, "updated_tos", eulaId, null, null, null, null, null, null, null, null, true);
    }
}
