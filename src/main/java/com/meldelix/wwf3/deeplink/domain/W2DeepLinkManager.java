/*
 * Receives deep links from Android intents and from React Native. Link URLs are forwarded to React
 * Native as deepLinkReceived events, and parameter bundles are routed to game, chat or screen
 * navigation. Mercury links are followed through HTTP redirects on a background executor, and
 * Firebase dynamic links at launch are resolved asynchronously before being forwarded. Bundles
 * from JSON parameters wait in deferredParams until a user is signed in, the main screen is
 * visible and, if requested, EOS has updated; onMainScreenResumed and the AUTH_CONTEXT_SET and
 * EOS_ASSIGN_SUCCEEDED events each retry them. resetState clears this shared progress state.
 */
package com.meldelix.wwf3.deeplink.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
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
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W2DeepLinkManager implements EventBus.IEventHandler {

    private static final String LOG_TAG = W2DeepLinkManager.class.getSimpleName();

    /**
     * Profile navigation is skipped when wf_edit parses to this value; equals compares by value,
     * and a missing wf_edit (null) never matches.
     */
    private static final Integer expectedEditValue = new Integer(1);

    /**
     * Accepted wf_action values. Only navigate, game and chat have a branch in routeAction, so the
     * others pass the checks and are counted but open nothing there.
     */
    private static final List<String> supportedActions = Arrays.asList(
            "create",
            "game",
            "chat",
            "discover",
            "navigate",
            "open"
    );

    protected ExceptionLogger exceptionLogger;

    protected Words2Application application;
    private Words2UserCenter userCenter;
    private EOSManager eosManager;
    private EventBus eventBus;
    protected Words2UXActivityNavigatorFactory navigatorFactory;
    protected GameNavigatorFactory gameNavigatorFactory;
    /**
     * Bundle waiting on the conditions in isReadyToHandle. While it is non-null,
     * hasDeferredDeepLinkParams reports true and the retries use it.
     */
    private Bundle deferredParams;

    private Words2ZTrackHelper trackHelper;
    private RNHelper rnHelper;

    protected GameCenter gameCenter;

    private boolean waitingForEos = false;
    private boolean waitForOptimizations = false;
    private boolean parametersParsed = false;
    private boolean deepLinkInProgress = false;

    private CompositeSubscription subscriptions;

    protected Map<String, Class> classesByKey;

    /**
     * The composite is created lazily, so after logout nulls it, the next link gets a fresh,
     * still-active one.
     */
    protected void registerSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    @Inject
    public W2DeepLinkManager(
            ExceptionLogger exceptionLogger,
            Words2Application application,
            Words2UserCenter userCenter,
            EOSManager eosManager,
            EventBus eventBus,
            Words2ZTrackHelper trackHelper,
            Words2UXActivityNavigatorFactory navigatorFactory,
            GameNavigatorFactory gameNavigatorFactory,
            GameCenter gameCenter,
            RNHelper rnHelper
    ) {
        this.exceptionLogger = exceptionLogger;
        this.application = application;
        this.userCenter = userCenter;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.navigatorFactory = navigatorFactory;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.trackHelper = trackHelper;
        this.gameCenter = gameCenter;
        this.rnHelper = rnHelper;

        classesByKey = new HashMap<>();
    }

    /**
     * Null or empty links are ignored. The link is marked in progress at once. resolveRedirects is
     * deferred so its network work starts at subscription on the executor scheduler, and any
     * resolved intent reaches handleDeepLink on the main thread with no launch activity. Errors go
     * to the exception logger.
     */
    public void handleRNMercuryLink(String mercuryLink) {
        if (!TextUtils.isEmpty(mercuryLink)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mercuryLink));
            deepLinkInProgress = true;
            registerSubscription(Observable
                    .defer(() -> resolveRedirects(intent))
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::handleDeepLink,
                            exceptionLogger::caughtException
                    ));
        }
    }

    /**
     * Posts to the UI thread because routing reads the current activity and changes the shared
     * state fields.
     */
    public void handleRNParams(JSONObject params) {
        UIUtils.runOnUIThread(() -> handleJsonParams(params));
    }

    public boolean handleDeepLink(Intent intent) {
        return handleDeepLink(intent, null);
    }

    /**
     * Returns false only for a null intent or for a link that is neither generic nor dynamic.
     * Every other path returns true after either starting dynamic link resolution or sending the
     * raw data string to React Native.
     */
    public boolean handleDeepLink(Intent intent, Words2LaunchActivity launchActivity) {
        if (intent == null) {
            return false;
        }

        boolean isInitializing = launchActivity != null;

        // Firebase dynamic links are resolved asynchronously before being passed on
        boolean isFirebaseLink = isDynamicLink(intent);

        // A link is handled when it has no wf_action or a supported one
        String deepLinkParams = intent.getDataString();
        boolean isGenericLink = false;
        // The bundle is built only when data is present and the link is recognised by
        // Words2DeepLinkUtils or already carries a supported action. For example,
        // ?wf_action=game&wf_game_id=5 passes, while ?wf_action=foo fails the inner test.
        if (intent.getData() != null &&
                (Words2DeepLinkUtils.isIntentHandledByUs(intent) || hasSupportedAction(intent))) {
            Bundle bundle = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
            isGenericLink = !bundle.containsKey("wf_action") || isSupportedAction(bundle);
        }

        // Only a dynamic link at launch is resolved first. A generic link at launch that is not
        // dynamic falls through and is forwarded as is, like links that arrive later.
        if (isGenericLink && isInitializing) {
            if (isFirebaseLink) {
                new StringBuilder()
                        .append("Handling dynamic link = ")
                        .append(deepLinkParams);
                deepLinkInProgress = true;
                // deepLinkInProgress stays true until React Native reports back through
                // didProcessDeepLinkRN, or is reset when the link does not resolve.
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                        .addOnCompleteListener(this::onDynamicLinkResolved);
                return true;
            }
        } else if (!isGenericLink && !isFirebaseLink) {
            return false;
        }

        // Clears deferred bundles and flags from any earlier link before marking this one in
        // progress. The data string is non-null here because both ways of reaching this point
        // require intent data.
        resetState();
        deepLinkInProgress = true;
        rnHelper.sendEvent("deepLinkReceived", deepLinkParams);

        return true;
    }

    /**
     * A successful task with no link data sends nothing and resets state. A failed task is logged
     * and resets state.
     */
    private void onDynamicLinkResolved(Task<PendingDynamicLinkData> task) {
        if (task.isSuccessful()) {
            PendingDynamicLinkData event = task.getResult();
            if (event != null && event.getLink() != null) {
                Uri dynamicLinkUri = event.getLink();
                new StringBuilder()
                        .append("Resolved dynamic link = ")
                        .append(dynamicLinkUri);
                // The resolved URL, not the short link, is what React Native receives.
                rnHelper.sendEvent("deepLinkReceived", dynamicLinkUri.toString());
                return;
            }
        } else {
            exceptionLogger.caughtException(LOG_TAG, task.getException());
        }
        resetState();
    }

    /**
     * The optimization flag is read and the parameters are marked parsed before the action check,
     * so even an unsupported bundle changes shouldWaitForOptimizations. A supported bundle is
     * marked in progress. If isReadyToHandle says no, the bundle is stored for a later retry and
     * true is returned. Otherwise it is cleared from deferredParams, counted, routed, and the
     * state is reset. A null bundle returns false without touching any state.
     */
    private boolean handleDeferredParams(final Bundle params) {
        if (params == null) {
            return false;
        }
        waitForOptimizations = isWaitForOptimizationsRequested(params);
        parametersParsed = true;

        if (!isSupportedAction(params)) {
            return false;
        }

        deepLinkInProgress = true;

        if (!isReadyToHandle(params)) {
            deferredParams = params;
            return true;
        }

        deferredParams = null;
        trackDeepLinkCounters(params);
        // The cast holds because isReadyToHandle has just confirmed that the current activity is a
        // visible Words2UXActivity.
        routeAction(params, (Words2UXActivity)application.getCurrentActivity());
        resetState();

        return true;
    }

    private boolean hasSupportedAction(Intent intent) {
        Bundle bundle = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
        return isSupportedAction(bundle);
    }

    private static boolean isSupportedAction(Bundle bundle ) {
        return ListUtils.constainsStringIgnoreCase(
                supportedActions,
                bundle.getString("wf_action"));
    }

    private Observable<Intent> resolveRedirects(Intent intent) {
        String deepLinkURL = intent.getData().toString();
        HttpURLConnection urlConnection = null;
        Intent possibleIntent = new Intent();

        while (true) {
            try {
                URL url = new URL(deepLinkURL);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setInstanceFollowRedirects(false);

                int responseCode = urlConnection.getResponseCode();
                boolean isRedirect = responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                        responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                        responseCode == HttpURLConnection.HTTP_SEE_OTHER;

                if (isRedirect) {
                    deepLinkURL = urlConnection.getHeaderField("Location");
                    possibleIntent.setData(Uri.parse(deepLinkURL));

                    boolean isFirebaseLink = isDynamicLink(possibleIntent);
                    if (hasSupportedAction(possibleIntent) || isFirebaseLink) {
                        urlConnection.disconnect();
                        return Observable.just(possibleIntent);
                    } else {
                        urlConnection.disconnect();
                    }
                }

                if (!isRedirect) {
                    break;
                }
            } catch (IOException e) {
                exceptionLogger.caughtException(e);
                break;
            }
        }

        if (urlConnection != null) {
            urlConnection.disconnect();
        }
        // Clears the progress set by handleRNMercuryLink on the UI thread, but not while a bundle
        // is pending, so a link that fails to resolve cannot wipe a deferred one.
        UIUtils.runOnUIThread(() -> {
            if (deferredParams == null) {
                resetState();
            }
        });
        return Observable.empty();
    }

    /**
     * Each field falls back only when its key is absent; a key present with a null value stays
     * null. For example, {wf_action=game, wf_game_id=42} gives counter flows, kingdom deeplink,
     * phylum game and value 42, with class, family, genus and milestone null.
     */
    private void trackDeepLinkCounters(Bundle params) {
        String counter = params.containsKey("wf_counter")
                ? params.getString("wf_counter")
                : "flows";
        String kingdom = params.containsKey("wf_kingdom")
                ? params.getString("wf_kingdom")
                : "deeplink";
        String phylum = params.containsKey("wf_phylum")
                ? params.getString("wf_phylum")
                : params.getString("wf_action");
        String clazz = params.getString("wf_class");
        String family = params.getString("wf_family");
        String genus = params.getString("wf_genus");
        String value = params.containsKey("wf_value")
                ? params.getString("wf_value")
                : params.getString("wf_game_id");
        String milestone = params.containsKey("wf_milestone")
                ? params.getString("wf_milestone")
                : params.getString("wf_user_id");

        trackHelper.countFlowsDeepLink(counter, kingdom, phylum, clazz, family, genus, value, milestone);
    }

    protected boolean isMainScreenShowing(Activity currentActivity) {
        return currentActivity != null && !currentActivity.isFinishing() && currentActivity instanceof Words2UXActivity && ((Words2UXActivity)currentActivity).isVisible();
    }

    /**
     * A missing action or the literal undefined_action does nothing, and supported actions without
     * a case fall through the switch with no effect.
     */
    private void routeAction(Bundle params, Words2UXActivity currentActivity) {
        String action = params.getString("wf_action", null);
        String feature = params.getString("wf_feature", null);

        if (action == null || "undefined_action".equals(action)) {
            return;
        }

        switch (action) {
            case "navigate":
                handleActionNavigate(params, currentActivity);
                break;
            case "game":
                openGame(params, currentActivity);
                break;
            case "chat":
                openGameChat(params, currentActivity);
        }
    }

    private void openGame(Bundle params, Words2UXActivity currentActivity) {
        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(params, "wf_game_id");

        if (gameId != null) {
            gameNavigatorFactory
                    .create(currentActivity)
                    .execute(gameId);
        }
    }

    /**
     * Same lookup as openGame, but the navigator is told to show chat before execute.
     */
    private void openGameChat(Bundle params, Words2UXActivity currentActivity) {
        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(params, "wf_game_id");

        if (gameId != null) {
            GameNavigator gameNavigator = gameNavigatorFactory
                    .create(currentActivity);
            gameNavigator.setShowChat(true);
            gameNavigator.execute(gameId);
        }
    }

    /**
     * A missing or unknown wf_screen does nothing. For profile, a wf_edit of 1 suppresses
     * navigation, while any other value, including none, navigates; e.g. wf_edit=0 opens the
     * profile.
     */
    protected void handleActionNavigate(Bundle params, Words2UXActivity currentActivity) {
        String screen = params.getString("wf_screen", null);
        if (screen == null) {
            return;
        }

        switch (screen)
        {
            case "profile":
                Integer edit = Words2DeepLinkUtils.getSafeStringAsInteger(params, "wf_edit");
                if (!expectedEditValue.equals(edit)) {
                    navigateToProfile(currentActivity);
                }
                break;

            case "profile_inventory":
                navigateToInventory(currentActivity);
                break;

            // Needs a live activity. Opens the first game from getNextYourTurnGames and does
            // nothing when that list is empty.
            case "gameboard_next_game_or_create_game":
                if (currentActivity == null) {
                    return;
                }

                List<Game> games = gameCenter.getNextYourTurnGames();
                if (games.size() > 0) {
                    gameNavigatorFactory
                            .create(currentActivity)
                            .execute(games.get(0).getGameId());
                }
                break;

        }
    }

    /**
     * Both hooks are empty and protected here, so the inventory and profile routes do nothing
     * unless a subclass overrides them.
     */
    protected void navigateToInventory(Words2UXActivity currentActivity) {}

    protected void navigateToProfile(Words2UXBaseActivity currentActivity) {}

    protected Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity currentActivity) {
        return navigatorFactory.create(currentActivity);
    }

    // Checks whether the deep link can be routed now or has to wait
    private boolean isReadyToHandle(Bundle params) {
        // Authentication is waived only when wf_user_authentication_not_required yields exactly 1;
        // a 0 or a missing key both require a signed-in user with a positive id.
        Integer userAuthRequirement = Words2DeepLinkUtils.getSafeStringAsInteger(params, "wf_user_authentication_not_required");
        boolean authenticationRequired = userAuthRequirement == null || userAuthRequirement != 1;
        User user = null;
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException ignored) {}
        if (authenticationRequired && (user == null || user.getUserId() <= 0)) {
            eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
            return false;
        }

        Activity currentActivity = application.getCurrentActivity();
        // No event is registered here; the retry relies on onMainScreenResumed being called.
        if (!isMainScreenShowing(currentActivity)) {
            return false;
        }

        // Applies only when the bundle asked for optimizations and EOS has never updated
        // successfully. The waitingForEos guard stops repeated retries from registering the
        // handler again.
        if (waitForOptimizations && !eosManager.hasUpdatedSuccessfullyAtLeastOnce()) {
            if (!waitingForEos) {
                eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                waitingForEos = true;
            }
            return false;
        }

        if (waitingForEos) {
            waitingForEos = false;
        }

        return true;
    }

    private static boolean isWaitForOptimizationsRequested(Bundle bundle) {
        Integer waitForOptimizations = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_wait_for_optimizations");
        return waitForOptimizations != null && waitForOptimizations == 1;
    }

    public void onMainScreenResumed() {
        handleDeferredParams(deferredParams);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET:
                onUserAuthenticated();
                break;

            case EOS_ASSIGN_SUCCEEDED:
                // Deregisters before the retry. Because waitingForEos is still true while the
                // retry runs, a retry that is again not ready does not register this event a
                // second time.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                handleDeferredParams(deferredParams);
        }
    }

    public void onUserAuthenticated() {
        // Deregisters first, because the retry registers AUTH_CONTEXT_SET again if there is still
        // no signed-in user.
        eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
        handleDeferredParams(deferredParams);
    }

    /**
     * True until a bundle has been parsed, then follows that bundle's flag. Since resetState
     * clears parametersParsed, it returns to true after each finished or dropped link.
     */
    public boolean shouldWaitForOptimizations() {
        return !parametersParsed || waitForOptimizations;
    }

    public boolean hasDeferredDeepLinkParams() {
        return deferredParams != null;
    }

    public boolean handlingDeepLink() {
        return deepLinkInProgress;
    }

    /**
     * Cancels pending redirect lookups and drops the composite, because an unsubscribed
     * CompositeSubscription would also unsubscribe anything added to it later. Event bus
     * registrations stay as they are.
     */
    public void logout() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        resetState();
    }

    /**
     * Matches any host that contains .page.link, e.g. example.page.link; an intent without data or
     * without a host is not a dynamic link.
     */
    private static boolean isDynamicLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            return host != null && host.contains(".page.link");
        }
        return false;
    }

    private void resetState() {
        waitingForEos = false;
        deferredParams = null;
        waitForOptimizations = false;
        parametersParsed = false;
        deepLinkInProgress = false;
    }

    /**
     * Hides the game board only when the visible main screen is on it, then resolves the promise
     * after 300 ms in that case and at once otherwise. The cast is guarded by the instanceof check
     * in isMainScreenShowing through short-circuit evaluation.
     */
    public void dismissGameBoard(Promise promise) {
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        boolean canDismissGameBoard = isMainScreenShowing(currentActivity) && ((Words2UXActivity)currentActivity).isOnGameboard();
        if (canDismissGameBoard) {
            ((Words2UXActivity) currentActivity).hideGameBoard();
        }

        // delayed promise handles gameboard dismissal delay
        UIUtils.runOnUIThreadDelayed(() -> resolvePromise(promise), canDismissGameBoard ? 300L : 0L);
    }

    private static void resolvePromise(Promise promise) {
        promise.resolve(null);
    }

    /**
     * Both arguments are ignored: success and failure end the in-progress link the same way.
     */
    public void didProcessDeepLinkRN(String url, Boolean success) {
        resetState();
    }

    /**
     * JSON parameters take the bundle route, so handleDeferredParams checks, defers and routes
     * them instead of sending them to React Native.
     */
    private void handleJsonParams(JSONObject params) {
        Bundle bundle = Words2DeepLinkUtils.createBundleFromJsonParams(params);
        handleDeferredParams(bundle);
    }

}
