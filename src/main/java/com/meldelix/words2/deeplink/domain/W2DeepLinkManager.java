/*
 * Routes incoming deep links, arriving as Android intents, React Native URLs or React Native JSON
 * params, either to game, chat and screen navigation or onward to React Native as a
 * "deepLinkReceived" event. Intent links are accepted only when recognised or when they carry a
 * known wf_action. Branch links seen by the launch activity go to the branch manager; the others
 * bring up the main screen and are forwarded to React Native. JSON params become a Bundle that
 * processDeepLinkBundle parks in pendingParams until the user is authenticated, the main screen is
 * visible and, when asked, the optimizations update has arrived; onMainScreenResumed and the
 * event-bus callbacks retry it. The flags handling, checked, waitForOptimizations and
 * waitingForUpdate share state with pendingParams, and reset clears them together.
 */
package com.meldelix.words2.deeplink.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W2DeepLinkManager implements EventBus.IEventHandler {

    /**
     * hasKnownAction matches wf_action against this list ignoring case, but routeAction only
     * dispatches game, chat and navigate, so create, discover and open are accepted yet route
     * nowhere.
     */
    private static List<String> deepLinkActions = Arrays.asList(new String[]{"create", "game", "chat", "discover", "navigate", "open"});

    private static String tag = W2DeepLinkManager.class.getSimpleName();

    private W2BranchManager branchManager;

    protected ExceptionLogger exceptionLogger;

    protected Words2Application application;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private EOSManager eosManager;
    private EventBus eventBus;

    /**
     * Bundle parked by processDeepLinkBundle when the app isn't ready to act on it; non-null means
     * a deferred link exists, and it is retried on main screen resume, user authentication or EOS
     * update.
     */
    private Bundle pendingParams;
    /**
     * True while this handler is registered for EOS_UPDATED, so repeated readiness checks register
     * it only once per wait.
     */
    private boolean waitingForUpdate = false;
    /**
     * Taken from wf_wait_for_optimizations on each processed bundle; only the value 1 sets it.
     */
    private boolean waitForOptimizations = false;
    /**
     * Becomes true once any bundle has been processed; until then shouldWaitForOptimizations
     * answers true so callers hold on for a possible link.
     */
    private boolean checked = false;
    /**
     * Reported by handlingDeepLink; set whenever a link is accepted and cleared only by reset.
     */
    private boolean handling = false;
    protected Map<String, Class> classRegistry;
    private Words2UXActivityNavigatorFactory uxActivityNavigatorFactory;
    private FeaturedUserManager featuredUserManager;
    protected GameNavigatorFactory gameNavigatorFactory;
    private MatchOfTheDayManager matchOfTheDayManager;
    private EconomyEOSConfig economyConfig;
    private GameCenter gameCenter;
    private RNHelper rnHelper;

    @Inject
    public W2DeepLinkManager(W2BranchManager branchManager,
                             ExceptionLogger exceptionLogger,
                             Words2Application application, Words2UserCenter userCenter,
                             EOSManager eosManager, EventBus eventBus,
                             Words2ZTrackHelper trackHelper,
                             Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
                             FeaturedUserManager featuredUserManager,
                             GameNavigatorFactory gameNavigatorFactory,
                             MatchOfTheDayManager matchOfTheDayManager,
                             EconomyEOSConfig economyConfig,
                             GameCenter gameCenter,
                             RNHelper rnHelper) {

        this.branchManager = branchManager;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
        this.userCenter = userCenter;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.uxActivityNavigatorFactory = uxActivityNavigatorFactory;
        this.featuredUserManager = featuredUserManager;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.trackHelper = trackHelper;
        this.economyConfig = economyConfig;
        this.gameCenter = gameCenter;
        this.rnHelper = rnHelper;

        this.classRegistry = new HashMap<>();
    }

    /**
     * Created lazily; logout unsubscribes and drops it, because an unsubscribed
     * CompositeSubscription would immediately unsubscribe anything added later, so the next
     * registerSubscription needs a fresh one.
     */
    private CompositeSubscription subscriptions;

    protected void registerSubscription(Subscription subscription) {

        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    /**
     * Follows the link's redirects off the main thread and hands the resulting intent
     * to handleDeepLink on the main thread.
     * */
    public void handleRNMercuryLink(String url) {
        // Null or empty URLs are ignored and leave handling unchanged.
        if (!TextUtils.isEmpty(url)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Mark that a deep link is being handled.
            handling = true;
            // defer postpones the blocking network walk until subscription, so it runs on the
            // executor scheduler instead of the calling thread.
            final Observable<Intent> observable = Observable.defer(new Func0<Observable<Intent>>() {
                @Override
                public Observable<Intent> call() {
                    return followRedirects(intent);
                }
            });

            /**
             * When the deep link intent has gone through its redirects we then run
             * handleDeepLink with it.
             * */
            registerSubscription(observable.subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Intent>() {
                        @Override
                        public void call(Intent intent) {
                            // Runs on the main thread because of observeOn; when followRedirects
                            // completes empty this is never reached.
                            handleDeepLink(intent);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            exceptionLogger.caughtException(throwable);
                        }
                    }));
        }
    }

    /**
     * Turns the params passed from React Native into a Bundle and processes it on the UI thread,
     * the same way as native deep link params.
     * */
    public void handleRNParams(final JSONObject jsonObject) {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                handleJsonParams(jsonObject);
            }
        });
    }

    public boolean handleDeepLink(Intent intent) {
        // Without a launch activity, Branch links take the same React Native path as any other
        // link.
        return handleDeepLink(intent, null);
    }

    /**
     * Checks whether the intent carries a deep link handled by the app. Branch links arriving through
     * the launch activity are passed to the branch manager; otherwise the main screen is opened if needed
     * and the link is sent to React Native.
     */
    public boolean handleDeepLink(Intent intent, Words2LaunchActivity launchActivity) {
        if(intent == null)
            return false;

        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        boolean hasLaunchActivityInstance = (launchActivity != null);
        boolean isDeepLinkOriginatedByBranch = branchManager.isBranchLink(intent);

        boolean isDeepLinkHandled = false;
        // A link counts only if it has data and is either recognised by the utils or carries a
        // known wf_action; a present but unknown wf_action then rejects it. Example:
        // wf_action=open is accepted, wf_action=foo is rejected even when recognised, and a
        // recognised link with no wf_action is accepted.
        if (intent.getData() != null &&
                (Words2DeepLinkUtils.isIntentHandledByUs(intent) || hasDeepLinkAction(intent))) {
            Bundle params = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
            isDeepLinkHandled = !(params.containsKey("wf_action") && !hasKnownAction(params));
        }

        // Captured before the data may be cleared below, so React Native still receives the
        // original link text.
        String deepLinkAsDataString = intent.getDataString();

        // From the launch activity, Branch links stop here with handling set and the data left to
        // the branch manager; non-Branch links have the intent's data cleared and continue to the
        // shared path below.
        if (isDeepLinkHandled && hasLaunchActivityInstance) {
            if (isDeepLinkOriginatedByBranch) {
                branchManager.setInitSessionData(intent.getData());
                handling = true;
                return true;
            } else {
                intent.setData(null);
            }
        } else if (!isDeepLinkHandled){
            return false;
        }

            // Parked bundles and flags are dropped first, then handling is set again so the link
            // reads as in progress until didProcessDeepLinkRN or logout resets it.
            reset();
            // Opens the main screen unless the current activity is a visible, unfinished
            // Words2UXActivity; the navigator is executed with null.
            if (!isMainScreenShowing(currentActivity)) {
                getUXActivityNavigator(currentActivity).execute(null);
            }
            handling = true;
            rnHelper.sendEvent("deepLinkReceived", deepLinkAsDataString);
        return true;
    }

    /**
     * Processes a deep link Bundle: checks that its action is known and that the app is ready
     * to handle it, otherwise keeps it to be processed later.
     * */
    private boolean processDeepLinkBundle(Bundle bundle) {
        // Null arrives when onMainScreenResumed or an event callback fires with nothing parked.
        if (bundle == null) return false;

        // Read before the action check, so even an unknown-action bundle sets checked and updates
        // waitForOptimizations.
        waitForOptimizations = readWaitForOptimizations(bundle);
        checked = true;

        // Unknown actions are ignored.
        if (!hasKnownAction(bundle)) return false;

        // As we have a known action available now we are handling it
        handling = true;

        // The same bundle object is retried later; returning true tells callers it was taken
        // although not yet acted on.
        if (!isReadyToHandle(bundle)) {
            pendingParams = bundle;
            return true;
        }
        pendingParams = null;

        // Tracking happens only once ready, so a deferred link is counted once, when it is finally
        // routed.
        trackDeepLink(bundle);

        // The cast holds because isReadyToHandle has just required the current activity to be a
        // Words2UXActivity.
        Words2UXActivity uxActivity = (Words2UXActivity) application.getCurrentActivity();
        routeAction(bundle, uxActivity);
        reset();
        return true;
    }

    private boolean hasDeepLinkAction(Intent intent) {
        // Used both for incoming intents and for each redirect target built in followRedirects.
        return hasKnownAction(Words2DeepLinkUtils.createBundleFromIntentParams(intent));
    }

    private static boolean hasKnownAction(Bundle bundle) {
        return ListUtils.constainsStringIgnoreCase(deepLinkActions, bundle.getString("wf_action"));
    }

    /** Follows HTTP redirects of the intent's URL until one leads to a URL with a known deep link action.
     */
    private Observable followRedirects(Intent intent) {

        HttpURLConnection connection = null;
        String url = intent.getData().toString();
        Intent redirectIntent = new Intent();
        boolean redirect;
        try {
            // Each hop opens a connection with automatic redirects off, so 302, 301 and 303
            // answers can be inspected one at a time and their Location becomes the next URL.
            // Example: a 302 to a URL whose params hold wf_action=game returns that redirect at
            // once, while a 200 ends the loop.
            do {
                connection = (HttpURLConnection)AdjustNetworkBridge.urlOpenConnection(new URL(url));
                connection.setInstanceFollowRedirects(false);
                int responseCode = AdjustNetworkBridge.httpUrlConnectionGetResponseCode(connection);

                redirect = responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER;

                if (redirect) {
                    url = connection.getHeaderField("Location");
                    redirectIntent.setData(Uri.parse(url));
                    if (hasDeepLinkAction(redirectIntent)) {
                        AdjustNetworkBridge.httpUrlConnectionDisconnect(connection);
                        // The emitted intent carries only the new data URI; the original intent's
                        // action and extras are not copied into it.
                        return Observable.just(redirectIntent);
                    }
                    AdjustNetworkBridge.httpUrlConnectionDisconnect(connection);
                }
            } while (redirect);
        } catch (IOException e) {
            exceptionLogger.caughtException(e);
        }

        if (connection != null) {
            AdjustNetworkBridge.httpUrlConnectionDisconnect(connection);
        }
        // When no hop yields a known action, the flags are cleared on the UI thread unless a
        // bundle is parked, so a waiting link keeps its state.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (pendingParams == null) {
                    reset();
                }
            }
        });
        // Completes without emitting, so handleDeepLink is not called for this URL.
        return Observable.empty();
    }

    /**
     * Counts the deep link with its taxonomy fields; missing ones fall back to the action,
     * game id and user id.
     */
    private void trackDeepLink(Bundle bundle) {
        // Missing taxonomy keys fall back as shown. Example: a bundle with only wf_action=game and
        // wf_game_id=42 counts flows, deeplink, game with value 42, and a null milestone when
        // wf_user_id is absent too.
        String talk = bundle.containsKey("wf_counter") ? bundle.getString("wf_counter") : "flows";
        String kingdom = bundle.containsKey("wf_kingdom") ? bundle.getString("wf_kingdom") : "deeplink";
        String phylum = bundle.containsKey("wf_phylum") ? bundle.getString("wf_phylum") : bundle.getString("wf_action");
        String className = bundle.getString("wf_class");
        String family = bundle.getString("wf_family");
        String genus = bundle.getString("wf_genus");
        String value = bundle.containsKey("wf_value") ? bundle.getString("wf_value") : bundle.getString("wf_game_id");
        String milestone = bundle.containsKey("wf_milestone") ? bundle.getString("wf_milestone") : bundle.getString("wf_user_id");
        trackHelper.countFlowsDeepLink(talk, kingdom, phylum, className, family, genus, value, milestone);
    }

    /**
     * Only a live, visible Words2UXActivity counts as the main screen; null, finishing or other
     * activities give false.
     */
    protected boolean isMainScreenShowing(Activity currentActivity) {
        if (currentActivity == null || currentActivity.isFinishing() ||
                !(currentActivity instanceof Words2UXActivity)) {
            return false;
        }
        Words2UXActivity uxActivity = (Words2UXActivity)currentActivity;
        return uxActivity.isVisible();
    }

    private static Integer defaultValue = 1;
    /**
     * wf_edit is compared against this value of 1 before the profile screen is opened.
     */
    private static Integer editValue = defaultValue;

    private void routeAction(Bundle bundle, Words2UXActivity activity) {

        String action = bundle.getString("wf_action", null);
        String feature = bundle.getString("wf_feature", null);

        // Known actions without a case below, such as create, discover and open, fall through the
        // switch and do nothing.
        if (action == null || "undefined_action".equals(action)) return;

        switch (action) {
            case "game":
                openGame(bundle, activity);
                break;
            case "chat":
                openGameChat(bundle, activity);
                break;
            case "navigate":
                handleActionNavigate(bundle, activity);
                break;
        }
    }

    private void openGame(Bundle bundle, Words2UXActivity activity) {
        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");

        // A null id from the helper means nothing is opened.
        if (null == gameId) return;
        gameNavigatorFactory.create(activity).execute(gameId);
    }

    private void openGameChat(Bundle bundle, Words2UXActivity activity) {
        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");

        if (null == gameId) return;
        GameNavigator gameNavigator = gameNavigatorFactory.create(activity);
        // The chat flag is set on the navigator before execute so the game opens with chat shown.
        gameNavigator.setShowChat(true);
        gameNavigator.execute(gameId);
    }

    protected void handleActionNavigate(Bundle bundle, Words2UXActivity activity) {
        String screen = bundle.getString("wf_screen", null);

        if (screen == null) return;

        switch (screen) {
            case "profile_inventory":

                navigateToInventory(activity);
                break;
            case "profile":

                // Don't launch profile if user is editing their name
                Integer edit = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_edit");
                // Example: wf_edit=1 skips the profile, while a missing or different value calls
                // navigateToProfile.
                if (editValue.equals(edit)) break;

                navigateToProfile(activity);
                break;
            case "solo_series_ladder":

                // Autostart is true only when the autostart string is exactly "1"; this key has no
                // wf_ prefix.
                navigateToSoloSeriesLadder(activity, "1".equals(bundle.getString("autostart")));
                break;
            case "your_move_or_create_game":

                // Only the game count is queried; nothing is opened for this screen
                gameCenter.getYourTurnGameCount();
                break;
            case "gameboard_next_game_or_create_game":
                // Opens the next game where it's the user's turn; only works if activity is given
                if (activity != null) {
                    // Only the first your-turn game in the list is opened; an empty list opens
                    // nothing.
                    List<Game> list = gameCenter.getNextYourTurnGames();
                    if (list.size() > 0) {
                        GameNavigator gameNavigator = gameNavigatorFactory.create(activity);
                        gameNavigator.execute(list.get(0).getGameId());
                    }
                }
                break;
        }
    }

    /**
     * Protected so a subclass can supply a different navigator.
     */
    protected Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity activity) {
         return uxActivityNavigatorFactory.create(activity);
    }

    /**
     * Empty here; a subclass can override it to show the screen.
     */
    protected void navigateToInventory(Words2UXActivity activity) {
    }

    protected void navigateToProfile(Words2UXBaseActivity activity) {
    }

    protected void navigateToSoloSeriesLadder(Words2UXActivity activity, boolean autostart) {
    }

    /**
     * Checks run in the order login, main screen, optimizations; the first failing one returns
     * false and the bundle stays parked.
     */
    private boolean isReadyToHandle(Bundle bundle) {

        // Check for user authentication
        Integer integer = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_user_authentication_not_required");
        // Only wf_user_authentication_not_required=1 lifts the login requirement; a missing or any
        // other number still needs a user.
        boolean needsAuth = (null == integer || integer != 1);

        User user = null;
        try {
            // A missing user is swallowed and leaves user null, which counts as not logged in
            // below.
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
        }

        if (needsAuth && (null == user || user.getUserId() <= 0)) {
            // Wait on login
            eventBus.registerEvent(Event.Type.USER_AUTHENTICATED, this);
            return false;
        }

        if (!isMainScreenShowing(application.getCurrentActivity())) {
            // No listener is registered here; the retry comes from onMainScreenResumed.
            return false;
        }

        // Wait for the optimizations update if the link asks for it
        if (waitForOptimizations && !eosManager.hasUpdatedSuccessfullyAtLeastOnce()) {
            if (!waitingForUpdate) {
                eventBus.registerEvent(Event.Type.EOS_UPDATED, this);
                waitingForUpdate = true;
            }
            return false;
        }

        // Cleared once the update has arrived so a later wait registers for EOS_UPDATED again.
        if (waitingForUpdate) {
            waitingForUpdate = false;
        }

        return true;
    }

    private static boolean readWaitForOptimizations(Bundle bundle) {
        Integer integer = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_wait_for_optimizations");
        return null != integer && integer == 1;
    }

    public void onMainScreenResumed() {
        processDeepLinkBundle(pendingParams);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case USER_AUTHENTICATED:
                onUserAuthenticated();
                break;
            case EOS_UPDATED:
                // Deregistered before the retry so one update triggers one retry; waitingForUpdate
                // is cleared when the retry passes the optimization check.
                eventBus.deregisterEvent(Event.Type.EOS_UPDATED, this);
                processDeepLinkBundle(pendingParams);
                break;
        }
    }

    public void onUserAuthenticated() {
        eventBus.deregisterEvent(Event.Type.USER_AUTHENTICATED, this);
        processDeepLinkBundle(pendingParams);
    }

    public boolean shouldWaitForOptimizations() {
        // True before any bundle has been processed or when the last one asked to wait; since
        // reset clears checked, this answers true again after each reset.
        return !this.checked || this.waitForOptimizations;
    }

    public boolean hasDeferredDeepLinkParams() {
        return pendingParams != null;
    }

    public boolean handlingDeepLink() {
        return handling;
    }

    public void logout() {
        if (subscriptions != null) {
            // Unsubscribing stops in-flight redirect walks from delivering results to
            // handleDeepLink after logout.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        reset();
        branchManager.logout();
    }

    private void reset() {
        waitingForUpdate = false;
        pendingParams = null;
        waitForOptimizations = false;
        checked = false;
        handling = false;
    }

    public void dismissGameBoard(final Promise promise) {
        Activity activity = application.getCurrentActivity();
        // The board is hidden only when the main screen is showing and is on the gameboard.
        boolean hideDelay = isMainScreenShowing(activity) &&
                ((Words2UXActivity)activity).isOnGameboard();
        if (hideDelay) {
            ((Words2UXActivity)activity).hideGameBoard();
        }
        // The promise resolves 300 ms after hiding the board, or with zero delay through the UI
        // thread when no board was shown.
        long timerDelay = hideDelay ? 300 : 0;
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                resolvePromise(promise);
            }
        }, timerDelay);
    }

    private static void resolvePromise(Promise promise) {
        promise.resolve(null);
    }

    public void didProcessDeepLinkRN(String deepLink, Boolean success) {
        // Whatever the outcome, finishing in React Native clears the state set when handleDeepLink
        // forwarded the link.
        reset();
    }

    private void handleJsonParams(JSONObject json) {
        // Goes through the same path as native bundles, so JSON links also wait for login, the
        // main screen and optimizations.
        Bundle bundle = Words2DeepLinkUtils.createBundleFromJsonParams(json);
        processDeepLinkBundle(bundle);
    }
}
