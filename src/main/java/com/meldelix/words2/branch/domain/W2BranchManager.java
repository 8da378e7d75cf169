/*
 * Connects the app's user account to the Branch deep-linking SDK. It starts a Branch session for
 * an activity, recognizes Branch links in intents, and sends named user events once Branch has
 * identified the user. Events tracked before identification wait in a first-in-first-out queue.
 * identifyUser then either waits for a USER_LOGGED_IN bus event, asks Branch to set the identity
 * (whose callback flushes the queue on success), or flushes the queue directly. initSession
 * consumes the URI stored by setInitSessionData, and logout clears the cached user data, that URI
 * and the queue; every Branch call goes through a static wrapper that logs it, skips it when
 * DexBridge reports io.branch disabled, and otherwise times it with StartTimeStats.
 */
package com.meldelix.words2.branch.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.rnbranch.RNBranchModule;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class W2BranchManager implements EventBus.IEventHandler
{
    private static String logTag = null;

    static {
        // logTag is assigned only when DexBridge reports the com.adjust SDK enabled; otherwise it
        // stays null.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/branch/domain/W2BranchManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/branch/domain/W2BranchManager;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/branch/domain/W2BranchManager;-><clinit>()V");
        }
    }

    static void initLogTag() {
        logTag = W2BranchManager.class.getSimpleName();
    }

    private Branch mBranch;

    private Words2Application mApplication;

    private Words2UserCenter mUserCenter;

    private EventBus mEventBus;

    /**
     * Events waiting for Branch identification, in arrival order; drained by flushPendingEvents
     * and emptied by logout.
     */
    private Queue<String> mPendingEvents = new ArrayDeque<>();

    /**
     * Metadata attached to every tracked event, built lazily once and reset only by logout, so it
     * keeps describing the first user it was built for until then.
     */
    private JSONObject mUserEventData;

    /**
     * Link URI handed to the next initSession; null means the session starts with no link.
     */
    private Uri mInitSessionData = null;

    private String mUserAgent;

    @Inject
    public W2BranchManager(Branch branch, Words2UserCenter userCenter, Words2Application application,
                           EventBus eventBus, @Named("user_agent") String userAgent)
    {
        mBranch = branch;
        mUserCenter = userCenter;
        mApplication = application;
        mEventBus = eventBus;
        mUserAgent = userAgent;
    }

    /**
     * The bounded type makes the caller pass one object that is both the Activity and the init
     * listener, so it fills both wrapper parameters. Clearing the stored URI afterwards keeps a
     * later initSession from replaying the same link, and identifyUser then starts or defers
     * identification.
     */
    public <A extends Activity & Branch.BranchUniversalReferralInitListener> void initSession(A activity)
    {
        safedkRNBranchModuleInitSession(mInitSessionData, activity, activity);

        mInitSessionData = null; // init session intent expires once set session data is done
        identifyUser();
    }

    public void setInitSessionData(Uri data)
    {
        mInitSessionData = data;
    }

    /**
     * True when the data host matches the app-link host or test-host resource, or when both scheme
     * and host match the custom-scheme pair, all compared case-insensitively. For example, a URI
     * whose host equals app_link_branch_host matches whatever its scheme is. Null data or an empty
     * URI string gives false.
     */
    public boolean isBranchLink(Intent intent) {
        Uri data = safedkIntentGetData(intent);

        if (data == null || TextUtils.isEmpty(data.toString())) {
            return false;
        }
        String scheme = mApplication.getString(R.string.wwf3_branch_schema);
        String host = mApplication.getString(R.string.wwf3_branch_host);

        return mApplication.getString(R.string.app_link_branch_host).equalsIgnoreCase(data.getHost()) ||
                mApplication.getString(R.string.app_link_branch_test_host).equalsIgnoreCase(data.getHost()) ||
                (scheme.equalsIgnoreCase(data.getScheme()) && host.equalsIgnoreCase(data.getHost()));
    }

    /**
     * Gets triggered by any client that wants to send branch "standard" events.
     * The event is delayed until the user is identified.
     */
    public void trackEvent(String eventId)
    {
        // When Branch already reports the user identified, the event is sent now; otherwise it is
        // queued and later sent by flushPendingEvents in queued order.
        if (!trackEventNow(eventId))
        {
            mPendingEvents.add(eventId);
        }
    }


    /**
     * Flushes all pending delayed events.
     */
    private void flushPendingEvents()
    {
        String eventId;
        // poll removes each event before sending it, and the result of trackEventNow is ignored
        // here, so an event that still cannot be sent is not requeued.
        while ((eventId = mPendingEvents.poll()) != null)
        {
            trackEventNow(eventId);
        }
    }


    /**
     * Tracks an event right away. Only sent if the user is identified.
     * @param eventId Id of the event to track.
     */
    private boolean trackEventNow(String eventId)
    {
        // With io.branch disabled the wrapper reports not identified, so the caller queues the
        // event.
        if (safedkBranchIsUserIdentified(mBranch)) // need to wait for the user to be completely identified before firing branch events
        {
            // The metadata may be null when buildUserEventData could not find the user.
            safedkBranchUserCompletedAction(mBranch, eventId, buildUserEventData());
            return true;
        }

        return false;
    }



    /**
     * Branch Logout Callback
     */
    private Branch.LogoutStatusListener onLogoutComplete = (boolean loggedOut, BranchError error) -> {
        // Runs whatever the logout outcome, because loggedOut and error are not examined.
        safedkBranchResetUserSession(mBranch);
    };


    /**
     * Logs out user
     */
    public void logout()
    {
        safedkBranchLogout(mBranch, onLogoutComplete);
        // Dropping the cached metadata makes the next tracked event rebuild it from whichever user
        // is current then.
        mUserEventData = null;
        mInitSessionData = null;
        mPendingEvents.clear();
    }

    /**
     * Builds the user event data JSON.
     */
    private JSONObject buildUserEventData()
    {
        // If getUser throws, the field is still null, so null is returned and the next call
        // retries. A JSONException after the object is created leaves a partly filled object
        // cached.
        if (mUserEventData == null) {
            try {
                User user = mUserCenter.getUser();
                mUserEventData = new JSONObject();
                mUserEventData.put("userid", String.valueOf(user.getUserId()));
                mUserEventData.put("username", user.getUsername());
                mUserEventData.put("user_agent", mUserAgent);
            } catch (JSONException | UserNotFoundException e) {}
        }
        return mUserEventData;
    }

    /**
     * Identifies the user.
     */
    private void identifyUser()
    {
        User user = null;
        try {user = mUserCenter.getUser();} catch (UserNotFoundException e) {}

        // A missing user or a non-positive id counts as not logged in. The manager subscribes to
        // USER_LOGGED_IN and retries from onEventDispatched.
        if (user == null || user.getUserId() <= 0) {
            mEventBus.registerEvent(Event.Type.USER_LOGGED_IN, this);
            return;
        }
        else if (!safedkBranchIsUserIdentified(mBranch))
        {
            // The Branch identity is the decimal user id, for example 42 becomes "42". Flushing
            // waits for onSetIdentityComplete.
            safedkBranchSetIdentity(mBranch, Long.toString(user.getUserId()), onSetIdentityComplete);
        }
        else
        {
            flushPendingEvents(); // user already identified
        }
    }

    /**
     * Branch Identity Callback
     * */
    private Branch.BranchReferralInitListener onSetIdentityComplete = (JSONObject identityData, BranchError error) ->
    {
        // A null error means success. On failure the queue is kept and the error message is
        // reported through caughtException.
        if (error == null)
        {
            flushPendingEvents();
        }
        else
        {
            mApplication.caughtException(new Exception("branch setIdentity() failed. cause: " + safedkBranchErrorGetMessage(error)));
        }
    };

    public void markInitSessionCompletion() {
        // Broadcasts BRANCH_INIT_SESSION_COMPLETE to bus subscribers; no code shown here calls
        // this method.
        mEventBus.dispatchEvent(new Event(Event.Type.BRANCH_INIT_SESSION_COMPLETE));
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case USER_LOGGED_IN:
                // Deregistering first prevents a duplicate subscription, because identifyUser
                // registers again if the user still has no valid id.
                mEventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
                identifyUser();
                break;
            default:
                break;
        }
    }

    public static String safedkBranchErrorGetMessage(BranchError error) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/BranchError;->getMessage()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            // With io.branch disabled, the DexBridge placeholder string is returned instead of the
            // real message.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch", "Lio/branch/referral/BranchError;->getMessage()Ljava/lang/String;");
        String message = error.getMessage();
        instance.stopMeasure("Lio/branch/referral/BranchError;->getMessage()Ljava/lang/String;");
        return message;
    }

    public static boolean safedkBranchIsUserIdentified(Branch branch) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->isUserIdentified()Z");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            // false here keeps trackEvent queueing and makes identifyUser attempt setIdentity.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch", "Lio/branch/referral/Branch;->isUserIdentified()Z");
        boolean userIdentified = branch.isUserIdentified();
        instance.stopMeasure("Lio/branch/referral/Branch;->isUserIdentified()Z");
        return userIdentified;
    }

    public static void safedkBranchLogout(Branch branch, Branch.LogoutStatusListener listener) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->logout(Lio/branch/referral/Branch$LogoutStatusListener;)V");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            // Disabled means Branch is not logged out and onLogoutComplete never runs; logout
            // still clears local state.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch",
                "Lio/branch/referral/Branch;->logout(Lio/branch/referral/Branch$LogoutStatusListener;)V");
        branch.logout(listener);
        instance.stopMeasure("Lio/branch/referral/Branch;->logout(Lio/branch/referral/Branch$LogoutStatusListener;)V");
    }

    public static void safedkBranchResetUserSession(Branch branch) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->resetUserSession()V");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            // Skipped entirely when io.branch is disabled.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch", "Lio/branch/referral/Branch;->resetUserSession()V");
        branch.resetUserSession();
        instance.stopMeasure("Lio/branch/referral/Branch;->resetUserSession()V");
    }

    public static void safedkBranchSetIdentity(Branch branch, String userId,
            Branch.BranchReferralInitListener listener) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->setIdentity(Ljava/lang/String;Lio/branch/referral/Branch$BranchReferralInitListener;)V");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            // Disabled means the listener is never invoked, so pending events are not flushed.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch",
                "Lio/branch/referral/Branch;->setIdentity(Ljava/lang/String;Lio/branch/referral/Branch$BranchReferralInitListener;)V");
        branch.setIdentity(userId, listener);
        instance.stopMeasure("Lio/branch/referral/Branch;->setIdentity(Ljava/lang/String;Lio/branch/referral/Branch$BranchReferralInitListener;)V");
    }

    public static void safedkBranchUserCompletedAction(Branch branch, String action,
            JSONObject metadata) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->userCompletedAction(Ljava/lang/String;Lorg/json/JSONObject;)V");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            // Disabled means the event is silently skipped; trackEventNow only reaches this after
            // an identified check that, when disabled, already fails.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch",
                "Lio/branch/referral/Branch;->userCompletedAction(Ljava/lang/String;Lorg/json/JSONObject;)V");
        branch.userCompletedAction(action, metadata);
        instance.stopMeasure("Lio/branch/referral/Branch;->userCompletedAction(Ljava/lang/String;Lorg/json/JSONObject;)V");
    }

    public static Uri safedkIntentGetData(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getData()Landroid/net/Uri;");
        // A null intent yields the DexBridge placeholder Uri instead of a NullPointerException.
        if (intent == null) {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        return intent.getData();
    }

    public static void safedkRNBranchModuleInitSession(Uri data, Activity activity,
            Branch.BranchUniversalReferralInitListener listener) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/rnbranch/RNBranchModule;->initSession(Landroid/net/Uri;Landroid/app/Activity;Lio/branch/referral/Branch$BranchUniversalReferralInitListener;)V");
        // Disabled means no session starts and the listener is not called.
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.branch",
                "Lio/branch/rnbranch/RNBranchModule;->initSession(Landroid/net/Uri;Landroid/app/Activity;Lio/branch/referral/Branch$BranchUniversalReferralInitListener;)V");
        RNBranchModule.initSession(data, activity, listener);
        instance.stopMeasure("Lio/branch/rnbranch/RNBranchModule;->initSession(Landroid/net/Uri;Landroid/app/Activity;Lio/branch/referral/Branch$BranchUniversalReferralInitListener;)V");
    }

}
