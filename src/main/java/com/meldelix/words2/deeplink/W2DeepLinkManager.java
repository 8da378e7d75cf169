/*
 * Routes incoming deep links to screens of the app and holds each link until the app can act on
 * it. handleDeepLink takes an Intent and lets the Branch manager claim it. Otherwise it turns the
 * Intent's parameters into a Bundle, or, for the configured link host, follows HTTP redirects on
 * an IO thread. handleDeepLinkParams keeps the bundle in pendingBundle while isReadyToProcess says
 * to wait on login, the main screen or EOS. The login and EOS events, together with
 * onMainScreenReady, retry it. Once a link is processed, it is dispatched on the Intent action or
 * on the wf_action and wf_screen parameters, and resetDeepLinkState then clears the shared flags.
 */
package com.meldelix.words2.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.words2.common.utils.SocialUtil.SNID;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.gameslist.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.navigators.DiscoverProfileSingleCardNavigatorFactory;
import com.meldelix.words2.navigators.EditProfileNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.navigators.MatchOfTheDayCardData;
import com.meldelix.words2.navigators.MatchOfTheDayCardNavigatorFactory;
import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import com.meldelix.words2.navigators.VideoStreamNavigatorFactory;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorData;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.words2.commschannel.ui.AnnouncementsPhoneSection;
import com.meldelix.words2.commschannel.ui.AnnouncementsTabletSection;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.eventchallenge.ui.EventSection;
import com.meldelix.words2.gameslist.ui.FindMoreGamesPhoneSection;
import com.meldelix.words2.gameslist.ui.FindMoreGamesTabletSection;
import com.meldelix.words2.gameslist.ui.GameOverGamesSection;
import com.meldelix.words2.gameslist.ui.GameOverGamesTabletSection;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDaySection;
import com.meldelix.words2.referrals.ui.ReferralsSection;
import com.meldelix.words2.gameslist.ui.ResultGamesSection;
import com.meldelix.words2.gameslist.ui.ResultGamesTabletSection;
import com.meldelix.words2.gameslist.ui.TheirMoveGamesSection;
import com.meldelix.words2.gameslist.ui.TheirMoveGamesTabletSection;
import com.meldelix.words2.tutorial.ui.TipsAndTricksSection;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;
import com.meldelix.words2.xpromo.ui.XPromoSection;
import com.meldelix.words2.gameslist.ui.YourMoveGamesSection;
import com.meldelix.words2.gameslist.ui.YourMoveGamesTabletSection;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One shared instance: pendingBundle and the readiness flags below persist across calls, so every
 * entry point, event callback and the callback classes in this package act on the same state.
 */
@Singleton
public class W2DeepLinkManager implements IEventHandler {

    private static final String TAG = W2DeepLinkManager.class.getSimpleName();
    /**
     * Both constants are compared through Integer.equals from the constant side, so a null
     * wf_smart_match or wf_edit value simply fails the check.
     */
    private static final Integer SMART_MATCH_VALUE = 1;
    private static final Integer EDIT_PROFILE_VALUE = 1;

    /**
     * These are the wf_action values that isSupportedBundle accepts when the Intent gives no known
     * action; handleDeepLinkParams switches on these same five strings.
     */
    private static final List<String> VALID_ACTIONS = Arrays.asList(
            "create",
            "game",
            "chat",
            "discover",
            "navigate"
    );

    private W2BranchManager branchManager;
    private ExceptionLogger exceptionLogger;
    private CommsChannelManager commsChannelManager;

    private EditProfileNavigatorFactory editProfileNavigatorFactory;
    private Words2UserCenter userCenter;
    private EOSManager eosManager;
    private EventBus eventBus;
    private Words2UXActivityNavigatorFactory uxActivityNavigatorFactory;
    private StoreNavigatorFactory storeNavigatorFactory;
    private GameNavigatorFactory gameNavigatorFactory;
    private W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory;
    private SettingsNavigatorFactory settingsNavigatorFactory;
    private MatchOfTheDayCardNavigatorFactory matchOfTheDayCardNavigatorFactory;
    private CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory;
    private CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory;
    private EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory;
    private VideoStreamNavigatorFactory videoStreamNavigatorFactory;

    protected Words2Application app;
    private CommsChannelNavigatorFactory commsChannelNavigatorFactory;
    private W2ReferralsManager referralsManager;
    private EventChallengeManager<?> eventChallengeManager;
    private MatchOfTheDayManager matchOfTheDayManager;
    private EconomyManager economyManager;
    private W2BadgeManager badgeManager;
    private GameListSectionPositionManager gameListSectionPositionManager;
    private Words2GameCenter gameCenter;
    private boolean isTablet;

    /**
     * Bundle held while isReadyToProcess says to wait. onMainScreenReady, onUserAuthenticated and
     * the EOS event retry it, and a null value makes those retries return false at once.
     */
    private Bundle pendingBundle;
    /**
     * Only one section can wait for GAME_LIST_SECTION_POSITIONS_UPDATED; a later scroll request
     * overwrites an earlier one.
     */
    private String pendingSectionName;
    /**
     * Maps a wf_games_list_section name to the game list section class whose position
     * gameListSectionPositionManager reports; initDeepLinkSectionMapping fills it during
     * construction.
     */
    protected Map<String, Class> sectionClassMap;
    private boolean deepLinkSpinnerShowing = false;
    /**
     * Keeps isReadyToProcess from registering for EOS_ASSIGN_SUCCEEDED more than once while a
     * bundle waits.
     */
    private boolean eosListenerRegistered = false;
    /**
     * Set by onMainScreenReady, it lets isReadyToProcess pass the main-screen gate even when the
     * current activity is not the main screen; resetDeepLinkState clears it.
     */
    private boolean mainScreenReady = false;
    private boolean waitForOptimizationsFlag = false;
    /**
     * Together with waitForOptimizationsFlag it drives shouldWaitForOptimizations, which reports
     * true until some bundle has been parsed.
     */
    private boolean optimizationsChecked = false;
    /**
     * Read through handlingDeepLink() and writable through setHandlingDeepLink; handleDeepLink
     * sets it when its own flow takes the link.
     */
    private boolean handlingDeepLink = false;

    private CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator = null;
    private CreateRandomGameNavigator createRandomGameNavigator = null;

    /**
     * Package-private because the callback classes W2DeepLinkManager$2 and W2DeepLinkManager$3 and
     * the static showDiscoverProfileCard read them.
     */
    FeaturedUserManager featuredUserManager;
    DiscoverProfileSingleCardNavigatorFactory discoverProfileSingleCardNavigatorFactory;
    CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory;
    private Words2ZTrackHelper ztrackHelper;

    // Lets the user fetch callback reach the private create game dialog flow.
    static void showCreateGameDialogFor(W2DeepLinkManager manager, User user, Words2UXActivity activity) {
        manager.showCreateGameDialog(user, activity);
    }

    // Shows the profile card of the fetched discover user.
    static void showDiscoverProfileCard(W2DeepLinkManager manager, Long userId, Words2UXBaseActivity activity, DiscoverUser user) {
        // The card's listener carries the same userId and activity, so a start-game request from
        // the card creates the game against this user on this activity.
        DiscoverProfileCardData discoverProfileCardData = DiscoverProfileCardData.create(user,
                new W2DeepLinkManager$3(manager, userId, activity));
        manager.discoverProfileSingleCardNavigatorFactory.create(activity).execute(discoverProfileCardData);
    }

    @Inject
    public W2DeepLinkManager(W2BranchManager branchManager,
                             ExceptionLogger exceptionLogger,
                             Words2Application app,
                             EditProfileNavigatorFactory editProfileNavigatorFactory,
                             Words2UserCenter userCenter,
                             EOSManager eosManager,
                             EventBus eventBus,
                             Words2ZTrackHelper ztrackHelper,
                             Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
                             StoreNavigatorFactory storeNavigatorFactory,
                             CommsChannelManager commsChannelManager,
                             CommsChannelNavigatorFactory commsChannelNavigatorFactory,
                             FeaturedUserManager featuredUserManager,
                             DiscoverProfileSingleCardNavigatorFactory discoverProfileSingleCardNavigatorFactory,
                             CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
                             GameNavigatorFactory gameNavigatorFactory,
                             W2ReferralsManager referralsManager,
                             W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
                             SettingsNavigatorFactory settingsNavigatorFactory,
                             MatchOfTheDayManager matchOfTheDayManager,
                             MatchOfTheDayCardNavigatorFactory matchOfTheDayCardNavigatorFactory,
                             CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory,
                             CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory,
                             EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory,
                             EventChallengeManager<?> eventChallengeManager,
                             VideoStreamNavigatorFactory videoStreamNavigatorFactory,
                             EconomyManager economyManager,
                             W2BadgeManager badgeManager,
                             GameListSectionPositionManager gameListSectionPositionManager,
                             Words2GameCenter gameCenter,
                             @Named("is_tablet") boolean isTablet) {
        this.branchManager = branchManager;
        this.exceptionLogger = exceptionLogger;
        this.app = app;
        this.editProfileNavigatorFactory = editProfileNavigatorFactory;
        this.userCenter = userCenter;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.uxActivityNavigatorFactory = uxActivityNavigatorFactory;
        this.storeNavigatorFactory = storeNavigatorFactory;
        this.commsChannelManager = commsChannelManager;
        this.commsChannelNavigatorFactory = commsChannelNavigatorFactory;
        this.featuredUserManager = featuredUserManager;
        this.discoverProfileSingleCardNavigatorFactory = discoverProfileSingleCardNavigatorFactory;
        this.createGameAgainstUserNavigatorFactory = createGameAgainstUserNavigatorFactory;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.referralsManager = referralsManager;
        this.badgeCaseNavigatorFactory = badgeCaseNavigatorFactory;
        this.settingsNavigatorFactory = settingsNavigatorFactory;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.matchOfTheDayCardNavigatorFactory = matchOfTheDayCardNavigatorFactory;
        this.createGameAgainstUserDialogNavigatorFactory = createGameAgainstUserDialogNavigatorFactory;
        this.createRandomGameNavigatorFactory = createRandomGameNavigatorFactory;
        this.eventChallengeManager = eventChallengeManager;
        this.eventChallengeWebViewNavigatorFactory = eventChallengeWebViewNavigatorFactory;
        this.videoStreamNavigatorFactory = videoStreamNavigatorFactory;
        this.ztrackHelper = ztrackHelper;
        this.economyManager = economyManager;
        this.badgeManager = badgeManager;
        this.gameListSectionPositionManager = gameListSectionPositionManager;
        this.gameCenter = gameCenter;
        this.isTablet = isTablet;

        // Runs after isTablet is assigned, because initDeepLinkSectionMapping chooses phone or
        // tablet sections from it.
        sectionClassMap = new HashMap<>();
        initDeepLinkSectionMapping();
    }

    /***
     * Handles the deep link Intent, giving the Branch manager the first chance to handle it.
     */
    public boolean handleDeepLink(Intent intent) {
        return handleDeepLink(intent, true);
    }

    /**
     * Processes a deep link Intent.
     * @param intent the deep link Intent
     * @param useBranch if true the Branch manager gets the first chance to handle the Intent
     * @return true if the deep link is being handled
     */
    public boolean handleDeepLink(Intent intent, boolean useBranch) {
        // Stays true when Branch claims the Intent, so the caller is told the link is handled even
        // though nothing below runs for it.
        boolean success = true;
        // Only an Intent with data that Words2DeepLinkUtils recognises is taken; anything else
        // returns false without touching state.
        if (intent != null && intent.getData() != null && Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
            // Reset any state left over from an earlier deep link.
            resetDeepLinkState();
            // Drops navigators kept from the previous link. The reset above also clears
            // mainScreenReady, so processing now needs the main screen showing or a new
            // onMainScreenReady call.
            clearNavigators();

            // Check to see if this can be handled by the Branch Library first
            if (!useBranch || !branchManager.canHandleDeepLink(intent)) {
                // if not try our web api flow
                Bundle bundle = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
                // The Intent rides in the bundle under DEEP_LINK_BUNDLE_INTENT_KEY so
                // handleDeepLinkParams and isSupportedBundle can read its action later.
                bundle.putParcelable("DEEP_LINK_BUNDLE_INTENT_KEY", intent);
                if (handleDeepLinkParams(bundle)) {
                    // Set after handleDeepLinkParams returns, so it reads true here even when that
                    // call processed the link at once and its closing reset cleared the flag.
                    handlingDeepLink = true;
                    success = true;
                } else if (intent != null && intent.getData() != null &&
                        app.getString(R.string.app_link_mercury_host).equalsIgnoreCase(intent.getData().getHost())) {
                    // A link on the configured app-link host whose own parameters are not
                    // supported has its redirects resolved on an IO thread. The result is handled
                    // on the main thread, and true is returned before that finishes.
                    handlingDeepLink = true;
                    success = true;
                    // If resolveRedirects emits nothing, the success handler never runs and the
                    // link goes unprocessed; errors are passed to exceptionLogger.
                    Observable.defer(() -> resolveRedirects(this, intent))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(redirectIntent -> handleIntentParamsStatic(this, redirectIntent),
                                    throwable -> logError(this, throwable));
                } else {
                    // Neither the parameters nor the host matched, so the link is refused,
                    // although state was already reset above.
                    success = false;
                }
            }
        } else {
            success = false;
        }
        return success;
    }

    /**
     * for the use of the branch parameters
     * @param params branch deep link api params
     * @return true if the deep link was accepted, either processed now or kept until it can be.
     */
    public boolean handleDeepLinkParams(JSONObject params, Intent intent) {
        // Branch parameters become the same Bundle shape as Intent parameters, with the Intent
        // attached, so both sources share one processing path.
        Bundle bundle = Words2DeepLinkUtils.createBundleFromJsonParams(params);
        bundle.putParcelable("DEEP_LINK_BUNDLE_INTENT_KEY", intent);
        return handleDeepLinkParams(bundle);
    }

    /**
     * Parses the bundle and latches onto it until it is ready to process. If we can process
     * this right now then it will execute the action immediately.
     *
     * @param bundle bundle with deep link api params
     * @return true if the deep link was accepted, either processed now or kept until it can be.
     */
    public boolean handleDeepLinkParams(Bundle bundle) {
        if (bundle != null) {
            // Parsed from every non-null bundle, even an unsupported one, so
            // shouldWaitForOptimizations changes as soon as any bundle arrives; for example, "1"
            // sets the flag and "0" or absent clears it.
            Integer waitFlag = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_wait_for_optimizations");
            waitForOptimizationsFlag = (waitFlag != null && waitFlag == 1);
            optimizationsChecked = true;

            // An unsupported bundle returns false and leaves pendingBundle as it was.
            if (isSupportedBundle(bundle)) {
                if (!isReadyToProcess(bundle)) {
                    // Held for a later retry; returning true tells the caller the link was
                    // accepted.
                    pendingBundle = bundle;
                    return true;
                } else {
                    // Cleared before the screen check, so if the main screen is not showing, the
                    // bundle is dropped and false is returned.
                    pendingBundle = null;

                    Words2UXBaseActivity activity = app.getCurrentActivity();
                    // This check also guarantees that the Words2UXActivity casts below succeed.
                    if (isMainScreenShowing(activity)) {
                        boolean handled = false;

                        // first check Intent based data
                        Intent intent = bundle.getParcelable("DEEP_LINK_BUNDLE_INTENT_KEY");

                        // A recognised Intent action wins: it sets handled, even through the
                        // default case, so the wf_action switch and the tracking call below are
                        // skipped.
                        if (intent != null) {
                            MeldelixWFDeepLinkAction safeAction = Words2DeepLinkUtils.getDeepLinkAction(intent);
                            if (safeAction != null) {
                                switch(safeAction) {
                                    case EDIT_PROFILE:
                                        handled = true;
                                        editProfileNavigatorFactory.create(activity).execute(null);
                                        break;
                                    case CREATE_GAME:
                                        handled = true;
                                        getUXActivityNavigator(activity).execute(4);
                                        break;
                                    case VIDEO_STREAM: {
                                        handled = true;
                                        videoStreamNavigatorFactory.create(activity).execute(bundle);
                                        break;
                                    }

                                    default:
                                        // any other Intent action still counts as handled
                                        handled = true;
                                        break;
                                }
                            }
                        }

                        // if intent was not handled above check the bundle's action parameter
                        if (!handled) {
                            // Log the open event.
                            String campaign = "flows";
                            // Tracking falls back field by field. For example, a bundle with only
                            // wf_action=game and wf_game_id=42 is counted with campaign "flows",
                            // source "deeplink", medium "game" and value "42".
                            if(bundle.containsKey("wf_counter")) {
                                campaign = bundle.getString("wf_counter");
                            }
                            String source = "deeplink";
                            if(bundle.containsKey("wf_kingdom")) {
                                source = bundle.getString("wf_kingdom");
                            }
                            String medium = (bundle.containsKey("wf_phylum")) ?
                                    bundle.getString("wf_phylum") : bundle.getString("wf_action");
                            String trackClass = bundle.getString("wf_class");
                            String family = bundle.getString("wf_family");
                            String genus = bundle.getString("wf_genus");
                            String value = (bundle.containsKey("wf_value")) ?
                                    bundle.getString("wf_value") : bundle.getString("wf_game_id");
                            String milestone = (bundle.containsKey("wf_milestone")) ?
                                    bundle.getString("wf_milestone") : bundle.getString("wf_user_id");
                            ztrackHelper.countFlowsDeepLink(campaign, source, medium, trackClass, family, genus, value, milestone);

                            // Handle all other actions.
                            String action = bundle.getString("wf_action", null);
                            // A missing or unparsable id skips the navigation, but the method
                            // still resets state and returns true below.
                            if (action != null) {
                                switch (action) {
                                    case "create":
                                        navigateFromUserOrMatch(bundle, ((Words2UXActivity) activity));
                                        break;
                                    case "game":
                                        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");
                                        if (gameId != null) {
                                            gameNavigatorFactory.create(((Words2UXActivity) activity)).execute(gameId);
                                        }
                                        break;
                                    case "chat":
                                        Long chatGameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");
                                        if (chatGameId != null) {
                                            GameNavigator gameNavigator = gameNavigatorFactory.create(((Words2UXActivity) activity));
                                            // setShowChat is called before execute so the flag is
                                            // already on the navigator when the game opens.
                                            gameNavigator.setShowChat(true);
                                            gameNavigator.execute(chatGameId);
                                        }
                                        break;
                                    case "discover":
                                        Long userId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_user_id");
                                        if (userId != null) {
                                            // Three asynchronous steps: the last online time is
                                            // fetched here, W2DeepLinkManager$2 then fetches the
                                            // discover user, and W2DeepLinkManager$2$1 shows its
                                            // profile card through showDiscoverProfileCard.
                                            userCenter.getOrFetchLastOnlineTime(SNID.GamesWithFriends.toString(),
                                                    userId, new W2DeepLinkManager$2(this, userId, (Words2UXActivity) activity));
                                        }
                                        break;
                                    case "navigate":
                                        handleActionNavigate(bundle, (Words2UXActivity) activity);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        // we are done with our state
                        resetDeepLinkState();
                        // The reset runs even while the fetches started above are still pending,
                        // and it also clears mainScreenReady and pendingBundle.
                        return true;
                    }
                }
            }
        }
        // Reached for a null bundle, an unsupported bundle, or a ready bundle while the main
        // screen is not showing.
        return false;
    }

    /**
     * Check if the bundle we get is one we can intercept.
     *
     * @param bundle bundle with the deeplink params
     * @return true if the bundle holds an Intent action or a known action parameter
     */
    private static boolean isSupportedBundle(@NonNull Bundle bundle) {
        // first check any Intent based data
        Intent intent = bundle.getParcelable("DEEP_LINK_BUNDLE_INTENT_KEY");
        // The Intent action is checked first; only when it gives none does wf_action decide,
        // compared against VALID_ACTIONS ignoring case.
        boolean isHandled = Words2DeepLinkUtils.getDeepLinkAction(intent) != null;

        // if intent is not handled then check the action parameter
        if(!isHandled) {
            isHandled = ListUtils.constainsStringIgnoreCase(VALID_ACTIONS, bundle.getString("wf_action"));
        }
        return isHandled;
    }

    // Follows redirects of the link until one leads to a deep link we support.
    private static Observable<Intent> resolveRedirects(W2DeepLinkManager deepLinkManager, Intent intent) {
        HttpURLConnection conn = null;
        String url = intent.getData().toString();
        Intent subIntent = new Intent();

        try {
            while(true) {
                // Each hop opens a new connection with automatic following turned off, so every
                // Location header can be inspected here.
                conn = (HttpURLConnection)(new URL(url).openConnection());
                conn.setInstanceFollowRedirects(false);
                int responseCode = conn.getResponseCode();
                // Only 301, 302 and 303 count as redirects; any other status ends the loop with no
                // result.
                boolean redirect = responseCode == 301 || responseCode == 302 || responseCode == 303;
                if(redirect) {
                    url = conn.getHeaderField("Location");
                    subIntent.setData(Uri.parse(url));
                    // Each redirect target's parameters are parsed just as an incoming link's
                    // would be. The first supported target is emitted, and the rest of the chain
                    // is not fetched.
                    Bundle actionBundle = Words2DeepLinkUtils.createBundleFromIntentParams(subIntent);
                    if(isSupportedBundle(actionBundle)) {
                        conn.disconnect();
                        return Observable.just(subIntent);
                    }
                    conn.disconnect();
                }
                if (!redirect) {
                    break;
                }
            }
        } catch (IOException e) {
            // Network failures are logged and yield an empty result; this includes a Location that
            // new URL rejects with MalformedURLException, which is an IOException.
            deepLinkManager.exceptionLogger.caughtException(e);
        }

        // Closes the last connection, which is still open when the loop ended on a non-redirect
        // status.
        if(conn != null) {
            conn.disconnect();
        }

        return Observable.empty();
    }

    private static void handleIntentParamsStatic(W2DeepLinkManager mgr, Intent intent) {
        // The bundle built here carries no DEEP_LINK_BUNDLE_INTENT_KEY, so only the wf_action path
        // of handleDeepLinkParams applies to it.
        mgr.handleDeepLinkParams(Words2DeepLinkUtils.createBundleFromIntentParams(intent));
    }

    private static void logError(W2DeepLinkManager mgr, Throwable throwable) {
        mgr.exceptionLogger.caughtException(throwable);
    }

    /**
     * Used as a type representation to check if the main screen is showing.
     * @param activity current activity
     * @return true if the main screen is showing
     */
    protected boolean isMainScreenShowing(Activity activity) {
        // Protected so subclasses can change what counts as the main screen; processing and every
        // late callback (MOTD, event challenge, scrolling) go through it.
        return (activity != null &&
            !activity.isFinishing() &&
            (activity instanceof Words2UXActivity));
    }

    /***
     * Handles the create action: shows the create game dialog for the given user,
     * or starts a smart match when asked for one.
     *
     * @param bundle deep link bundle
     * @param activity current activity we are on
     */
    private void navigateFromUserOrMatch(Bundle bundle, Words2UXActivity activity) {
        Integer smVal = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_smart_match");
        Long userId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_user_id");
        // A wf_user_id takes precedence: when it is present, wf_smart_match is not looked at.
        if (userId != null) {
            try {
                // A known user opens the dialog at once. Otherwise the id goes to getGWFUsers, and
                // W2DeepLinkManager$1 shows the dialog for the first user returned.
                User user = userCenter.getUser(userId);
                showCreateGameDialog(user, activity);
            } catch (UserNotFoundException e) {
                // If we aren't already friends with the user, fetch info
                userCenter.getGWFUsers(Arrays.asList(userId), new W2DeepLinkManager$1(this, activity));
            }
        } else if (SMART_MATCH_VALUE.equals(smVal)) {
            // The navigator is kept in a field until clearNavigators runs on the next link or on
            // logout.
            createRandomGameNavigator = createRandomGameNavigatorFactory.create((com.meldelix.words2.common.Words2UXBaseActivity) activity);
            createRandomGameNavigator.execute(com.meldelix.words2.game.data.GameCreateType.DeepLink);
        }
    }

    /**
     * @param user user to create game with
     * @param activity current activity we are on
     */
    private void showCreateGameDialog(User user, Words2UXActivity activity) {
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(user, 20, LocalizationEvent.Subtype.DeepLink_CreateGame, com.meldelix.words2.game.data.GameCreateType.DeepLink,
                "deeplink");
        // Kept in a field like the random-game navigator, and cleared the same way by
        // clearNavigators.
        createGameAgainstUserDialogNavigator = createGameAgainstUserDialogNavigatorFactory.create(activity);
        createGameAgainstUserDialogNavigator.execute(data);
    }

    /**
     * Navigates to the screen named by the bundle of a navigate action.
     * @param bundle deep link bundle
     * @param activity current activity we are on
     */
    protected void handleActionNavigate(Bundle bundle, Words2UXActivity activity) {
        String screen = bundle.getString("wf_screen", null);
        if (screen != null) {
            // Created before the switch, so it is made even for screens that do not use it.
            Words2UXActivityNavigator navigator = getUXActivityNavigator(activity);

            switch (screen) {
                case "comms_channel":
                    commsChannelNavigatorFactory.create(activity).execute(commsChannelManager.getActiveCommChannel());
                    break;
                case "store":
                    // With the economy disabled, the store screen is skipped and the method
                    // returns.
                    if(!economyManager.isEnabled()) {
                        // Not enabled
                        return;
                    }

                    StoreNavigator navigator1 = storeNavigatorFactory.create(activity);

                    // Check if the store tab was provided
                    Integer tabIndex = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_store_tab_index");
                    // A negative or absent index leaves the store on its default tab, and an index
                    // that StoreTabEnum.fromIndex maps to INVALID is ignored as well.
                    if(tabIndex != null && tabIndex.intValue() >= 0) {
                        StoreTabEnum storeTab = StoreTabEnum.fromIndex(tabIndex);
                        if(storeTab != StoreTabEnum.INVALID) {
                            navigator1.setStoreTabContext(storeTab);
                        }
                    }

                    navigator1.execute(StoreView$StoreViewContext.DEEP_LINK);
                    break;
                case "create_game":
                    handleNavigateCreateGameScreen(activity);
                    break;
                case "referrals_sender":
                    if (!referralsManager.isShowingPopup() && referralsManager.isInSenderFlow()) {
                        referralsManager.triggerSendReferralsDialog("deeplink");
                    }
                    break;
                case "games_list":
                    // The scroll request is registered before the game list opens, so when the
                    // list is not yet showing, it waits for section positions.
                    scrollToSectionWhenReady(bundle.getString("wf_games_list_section", null), activity);
                    navigator.execute(0);
                    break;
                case "leaderboard":
                    navigator.execute(1);
                    break;
                case "profile":
                    // Check if we should show the edit screen in the profile page.
                    Integer enableEditProfile = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_edit");
                    // wf_edit "1" opens the edit screen; any other value, or none, opens the
                    // profile tab.
                    if (EDIT_PROFILE_VALUE.equals(enableEditProfile)) {
                        editProfileNavigatorFactory.create(activity).execute(null);
                    } else {
                        // navigate out to profile page
                        navigator.execute(2);
                    }
                    break;
                case "settings":
                    settingsNavigatorFactory.create(activity).execute(null);
                    break;
                 case "badges":
                    if (badgeManager.isFeatureEnabled()) {
                        try {
                            // If getUserId throws UserNotFoundException, the badge case is not
                            // shown and the exception is logged.
                            W2BadgeCaseNavigatorData data = W2BadgeCaseNavigatorData.create(userCenter.getUserId());
                            badgeCaseNavigatorFactory.create(activity).execute(data);
                        } catch (UserNotFoundException ex) {
                            exceptionLogger.caughtException(ex);
                        }
                    }
                    break;
                case "motd_profile_card":
                    if(matchOfTheDayManager.isExperimentEnabled()) {
                        // Let's first check if the MOTD was successfully downloaded.
                        DiscoverUser motdUser = matchOfTheDayManager.getMOTDUser();
                        if(null != motdUser) {
                            showMOTD(motdUser);
                        } else {
                            // We need the data to show the profile card. We'll wait for the event and show the profile card when we have MOTD data
                            eventBus.registerEvent(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED, this);
                        }
                    }
                    break;
                case "game_event":
                    if(eventChallengeManager.isEnabled()) {
                        openEventChallenge();
                    } else {
                        // When event challenges are not enabled yet, it waits for
                        // NEW_EVENT_CHALLENGE_RECEIVED and opens the challenge from
                        // onEventDispatched.
                        eventBus.registerEvent(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED, this);
                    }
                    break;
                case "team_vs_team":
                    navigateToTVT(activity);
                    break;
                case "solo_series_ladder":
                    navigateToSoloSeriesLadder(activity);
                    break;
                case "your_move_or_create_game":
                    // either scroll to your turn or bring them up the create game page
                    if (gameCenter.getYourTurnGameCount() > 0) {
                        scrollToSectionWhenReady("your_move_section", activity);
                        navigator.execute(0);
                    } else {
                        handleNavigateCreateGameScreen(activity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void scrollToSectionWhenReady(String sectionName, Words2UXActivity activity) {
        // An empty section name or an empty section map makes the request a no-op.
        if (!TextUtils.isEmpty(sectionName) && !sectionClassMap.isEmpty()) {
            // scroll right away if we are already on the game list otherwise wait while we transform.
            if (activity.isOnGameList() && gameListSectionPositionManager.isReady()) {
                scrollToSection(sectionName);
            } else {
                this.pendingSectionName = sectionName;
                eventBus.registerEvent(Event.Type.GAME_LIST_SECTION_POSITIONS_UPDATED, this);
            }
        }
    }

    public Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity activity) {
        // A new navigator is created on every call; none is cached.
        return uxActivityNavigatorFactory.create(activity);
    }

    /**
     * Does nothing here; subclasses may navigate to TVT.
     * @param activeTVTActivity Value is ignored for this argument
     */
    public void navigateToTVT(Words2UXActivity activeTVTActivity) { }

    /**
     * Does nothing here; subclasses may navigate to the SoloSeriesLadder Hub.
     * @param activeTVTActivity Value is ignored for this argument
     */
    public void navigateToSoloSeriesLadder(Words2UXActivity activeTVTActivity) { }

    private void scrollToSection(String sectionName) {
        Words2UXBaseActivity activity = (Words2UXBaseActivity) app.getCurrentActivity();
        // An unknown name gives no class and nothing happens; for example, "match_of_the_day" has
        // no entry on tablets.
        Class sectionType = sectionClassMap.get(sectionName);
        if (isMainScreenShowing(activity) && sectionType != null) {
            // A section with no reported position is skipped.
            Integer position = gameListSectionPositionManager.getSectionPosition(sectionType);
            if (position != null) {
                ((Words2UXActivity)activity).scrollToGameListPosition(position);
            }
        }
    }

    public void handleNavigateCreateGameScreen(Words2UXActivity activity) {
        // Uses the same navigator index as the CREATE_GAME Intent action in handleDeepLinkParams.
        getUXActivityNavigator(activity).execute(4);
    }

    /**
     * Determine if we are ready to process this bundle yet.
     *
     * @param bundle bundle with the deeplink params
     * @return true if we are ready to handle the bundle
     */
    private boolean isReadyToProcess(Bundle bundle) {
        Integer safeStringAsInteger = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_user_authentication_not_required");
        // Authentication is required unless wf_user_authentication_not_required is exactly 1; for
        // example, "0" or an absent value still requires a logged-in user.
        boolean userAuthenticationRequired = (safeStringAsInteger == null || safeStringAsInteger != 1);

        User user = null;

        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            // Do Nothing, we expect this if the user is not logged in.
        }

        // A missing user, or a user id of zero or less, counts as logged out. The method then
        // registers for USER_LOGGED_IN, and onUserAuthenticated retries the pending bundle.
        if (userAuthenticationRequired && (user == null || user.getUserId() <= 0)) {
            eventBus.registerEvent(Event.Type.USER_LOGGED_IN, this);
            return false;
        }

        // Wait until we are on the main activity.
        Words2UXBaseActivity activity = (Words2UXBaseActivity)app.getCurrentActivity();
        // No event is registered for this gate; onMainScreenReady is what retries the bundle
        // later.
        if(!mainScreenReady && !isMainScreenShowing(activity)) {
            return false;
        }

        // When asked to wait for optimizations, hold until EOS has updated at least once.
        if (waitForOptimizationsFlag && !eosManager.hasUpdatedSuccessfullyAtLeastOnce()) {
            // The flag keeps repeated retries from registering the same listener twice.
            if(!eosListenerRegistered) {
                eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eosListenerRegistered = true;
            }
            return false;
        } else if(eosListenerRegistered) {
            // Cleared once EOS has updated or waiting is not requested, so a later wait can
            // register again.
            eosListenerRegistered = false;
        }

        return true;
    }

    public void onMainScreenReady() {
        // Fires its retry once per reset; because resetDeepLinkState clears mainScreenReady, the
        // first call after a new link retries again. A null pendingBundle makes the retry return
        // false.
        if(!mainScreenReady) {
            mainScreenReady = true;
            // We may already have a pending URL to process. This will handle processing it
            // after the launch.
            handleDeepLinkParams(pendingBundle);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Each case deregisters its event before acting, so every registration answers once; for
        // USER_LOGGED_IN, onUserAuthenticated does the deregistering.
        switch (event.getEventType()) {
            case USER_LOGGED_IN:
                onUserAuthenticated();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                // If we hit this then EOS is ready and we can show the pending deep link.
                handleDeepLinkParams(pendingBundle);
                break;
            case GAME_LIST_SECTION_POSITIONS_UPDATED:
                eventBus.deregisterEvent(Event.Type.GAME_LIST_SECTION_POSITIONS_UPDATED, this);
                // after we have updated section positions we should be ready to transform
                UIUtils.runOnUIThreadImmediate(() -> scrollToSection(pendingSectionName));
                break;
            case DISCOVER_SUGGESTED_FRIENDS_UPDATED:
                // clean up this listener
                eventBus.deregisterEvent(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED, this);

                // Show the card now that the MOTD data is available.
                DiscoverUser motdUser = matchOfTheDayManager.getMOTDUser();
                // The MOTD user is read again at event time, and nothing is shown if it is still
                // missing.
                if(null != motdUser) {
                    UIUtils.runOnUIThreadImmediate(() -> showMOTD(motdUser));
                }
                break;
            case NEW_EVENT_CHALLENGE_RECEIVED:
                eventBus.deregisterEvent(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED, this);
                UIUtils.runOnUIThreadImmediate(() -> openEventChallenge());
                break;
            default:
                break;
        }
    }

    public void showMOTD(DiscoverUser motd) {
        Words2UXBaseActivity currentActivity = (Words2UXBaseActivity) app.getCurrentActivity();

        // If the main screen is not showing when this runs, the card is not shown and no retry is
        // set up.
        if (isMainScreenShowing(currentActivity)) {
            MatchOfTheDayCardData data = MatchOfTheDayCardData.create(motd);
            matchOfTheDayCardNavigatorFactory.create(currentActivity).execute(data);
        }
    }

    private void openEventChallenge() {

        Words2UXBaseActivity activity = (Words2UXBaseActivity) app.getCurrentActivity();
        EventChallengeController challenge = eventChallengeManager.getActiveChallenge();

        // Needs both the main screen and an active challenge; otherwise nothing opens.
        if (isMainScreenShowing(activity) && challenge != null) {
            eventChallengeWebViewNavigatorFactory.create(activity).execute(challenge);
        }
    }

    public void onUserAuthenticated() {
        eventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
        // Branch is told of the login before the pending bundle is retried.
        branchManager.userAuthenticated();
        handleDeepLinkParams(pendingBundle);
    }

    public void initDeepLinkSectionMapping() {
        sectionClassMap.put("weekly_challenge", WeeklyChallengeSection.class);
        sectionClassMap.put("discover", DiscoverSection.class);
        sectionClassMap.put("comms_channel", CommsChannelPresenter.class);
        sectionClassMap.put("referrals", ReferralsSection.class);
        // Tablets get tablet section classes and have no match_of_the_day, cross_promo,
        // game_events or tips_and_help entries, so those names do not scroll there; on both,
        // smart_match and create_games share one class.
        if (isTablet) {
            sectionClassMap.put("your_move_section", YourMoveGamesTabletSection.class);
            sectionClassMap.put("their_turn_games", TheirMoveGamesTabletSection.class);
            sectionClassMap.put("completed_games", GameOverGamesTabletSection.class);
            sectionClassMap.put("results_games", ResultGamesTabletSection.class);
            sectionClassMap.put("smart_match", FindMoreGamesTabletSection.class);
            sectionClassMap.put("create_games", FindMoreGamesTabletSection.class);
            sectionClassMap.put("announcement", AnnouncementsTabletSection.class);
        } else {
            sectionClassMap.put("your_move_section", YourMoveGamesSection.class);
            sectionClassMap.put("their_turn_games", TheirMoveGamesSection.class);
            sectionClassMap.put("completed_games", GameOverGamesSection.class);
            sectionClassMap.put("results_games", ResultGamesSection.class);
            sectionClassMap.put("smart_match", FindMoreGamesPhoneSection.class);
            sectionClassMap.put("match_of_the_day", MatchOfTheDaySection.class);
            sectionClassMap.put("create_games", FindMoreGamesPhoneSection.class);
            sectionClassMap.put("announcement", AnnouncementsPhoneSection.class);
            sectionClassMap.put("cross_promo", XPromoSection.class);
            sectionClassMap.put("game_events", EventSection.class);
            sectionClassMap.put("tips_and_help", TipsAndTricksSection.class);
        }
    }

    public void showDeepLinkSpinner() {
        // Only tracks the flag here; resetDeepLinkState also clears it.
        if (!deepLinkSpinnerShowing) {
            deepLinkSpinnerShowing = true;
        }
    }

    public void hideDeepLinkSpinner() {
        if (deepLinkSpinnerShowing) {
            deepLinkSpinnerShowing = false;
        }
    }

    public boolean shouldWaitForOptimizations() {
        // For example: before any bundle it returns true; after a bundle without
        // wf_wait_for_optimizations it returns false; after one with "1" it returns true; after a
        // reset it returns true again.
        return !optimizationsChecked || waitForOptimizationsFlag;
    }

    public boolean waitingForMainScreenToBeReady() {
        return !mainScreenReady;
    }

    public boolean handlingDeepLink() {
        return handlingDeepLink;
    }

    public void setHandlingDeepLink(boolean handling) {
        handlingDeepLink = handling;
    }

    public void logout() {
        // Clears pending links and flags and drops kept navigators, then has Branch log out too.
        resetDeepLinkState();
        clearNavigators();
        branchManager.logout();
    }

    /**
     * Clears mainScreenReady as well, so after any reset a pending bundle is processed only once
     * onMainScreenReady runs again or the main screen is showing.
     */
    private void resetDeepLinkState() {
        deepLinkSpinnerShowing = false;
        eosListenerRegistered = false;
        pendingBundle = null;
        mainScreenReady = false;
        waitForOptimizationsFlag = false;
        optimizationsChecked = false;
        handlingDeepLink = false;
    }

    private void clearNavigators() {
        // Only drops the references kept from the create-game flows.
        createGameAgainstUserDialogNavigator = null;
        createRandomGameNavigator = null;
    }
}
