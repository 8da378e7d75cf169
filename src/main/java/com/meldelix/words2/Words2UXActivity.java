/*
 * Hosts the main screen as an abstract activity that wires injected managers, listens on the app
 * EventBus, and switches between the main UI and a game-board fragment. onCreate injects fields,
 * registers event handlers, runs setupManagers and createUI, then onceOnCreate. Subclasses supply
 * the views through createUI, addGameFragment, showMainContainer, hideMainContainer and
 * firstTimeSetupBannerAdViews. Activity results, new intents and notification extras lead to
 * GameCenter.setCurrentGame, to game creation or to onGameStarted, which adds the fragment and
 * calls showGameBoard. A highlight overlay and a tooltip share highlightedView, overlayTop,
 * overlayBottom and their layout listeners, and dispatchTouchEvent filters touches while the
 * overlay is up. Banner ad visibility is recomputed on resume and on inventory, ad-state and
 * banner show or hide events.
 */
package com.meldelix.words2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.FacebookSdk;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.base.remoteservice.IServiceError;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.TooltipView;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.creategame.ui.CreateGameFragmentHelper;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.launch.ui.Words2LaunchActivity.LaunchAction;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogDisplay;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Abstract because the concrete screen must build its own views. It implements click, event-bus,
 * game-list and Branch session listener interfaces so all of those callbacks land directly on this
 * activity.
 */
public abstract class Words2UXActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandlerWithArgs, GamelistFragmentListener,
        Branch.BranchUniversalReferralInitListener
{
    protected static final String logTag2 = Words2UXActivity.class.getSimpleName() + "(ZADE)";
    /**
     * Used as the log tag when the device lacks OpenGL ES 2.0 in onGameStarted.
     */
    static final String simpleClassName = Words2UXActivity.class.getSimpleName();

    @Inject
    protected W2BadgeManager badgeManager;
    @Inject
    protected AudioManager audioManager;
    @Inject
    public EventBus eventBus;
    @Inject
    ActivityLifecycleListener lifecycleListener;

    @Inject
    W2BranchManager branchManager;
    @Inject
    ConfigManager configManager;
    @Inject
    protected W2DeepLinkManager deepLinkManager;
    @Inject
    public DiscoverManager discoverManager;
    @Inject
    CurrencyTaxonomyHelper currencyTaxonomyHelper;

    /**
     * True from showGameBoard until hideGameBoard clears it. onMainSceneReady, onResume's
     * deep-link step and isOnGameboard read it.
     */
    protected boolean gameboardVisible = false;

    /**
     * Set once by handleFirstConfigFetch. onResume passes its negation to
     * Config.shouldFetchConfig, so the decision can differ before and after the first successful
     * fetch.
     */
    boolean configFetched = false;
    /**
     * Cleared by hideBannerViewsIfNeeded. While true, onceOnCreate skips its banner update and the
     * overlay layout listeners stretch both overlays to the full parent height.
     */
    protected boolean mainContainerHidden = false;
    /**
     * Static, so the value is shared by every instance. hideMainUIInternal sets it and
     * hideBannerViewsIfNeeded clears it.
     */
    public static boolean mainUiHidden;
    /**
     * While true, showGameplayLanguageSelectDialog does nothing and the overlay layout listeners
     * use full height. It is cleared when the language dialog closes, when a language is picked
     * and when POPUP_CLOSED arrives.
     */
    protected boolean popupShowing = false;

    @Inject
    protected AdsManager adsManager;
    @Inject
    protected EconomyEOSConfig economyEosConfig;
    @Inject
    protected EconomyManager economyManager;
    @Inject
    protected EntryNotifManager entryNotifManager;
    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    FacebookManager facebookManager;
    @Inject
    IFeatureManager featureManager;
    @Inject
    GameRepository gameRepository;
    @Inject
    GameCreateManager gameCreateManager;
    protected Words2GameFragment gameFragment;
    protected ViewGroup gameboardContainer;
    @Inject
    GdprActivityHelper gdprHelper;

    @Inject
    HelpshiftManager helpshiftManager;
    @Inject
    InventoryManager inventoryManager;
    @Inject
    ZLogManager logManager;
    @Inject
    protected MatchOfTheDayEOSConfig matchOfTheDayConfig;
    @Inject
    WFPerformanceMetricsManager performanceMetrics;
    @Inject
    protected PopupManager popupManager;
    @Inject
    W2ProtocolProvider protocolProvider;
    @Inject
    RNHelper reactNativeHelper;
    @Inject
    RNSettingsManager rnSettingsManager;
    @Inject
    protected ReactNativeEOSConfig reactNativeConfig;
    @Inject
    W2ReferralsManager referralsManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    LapsedUserManager lapsedUserManager;
    @Inject
    Words2UserCenter userCenter;
    @Inject
    IUtilityCenter utilityCenter;
    @Inject
    ZLMCManager zlmcManager;

    /**
     * Reset to false in every onCreate before the logout check.
     */
    boolean launchHandled;
    /**
     * Set only by logoutViaRNAndNavigateToAuthFlow and read by getPostDeauthorizationBundle.
     */
    private boolean fromRnAuthFlow;
    private Words2AuthActivity.AuthFlow pendingAuthFlow;

    /**
     * Reads the "finish" extra of the launch intent, defaulting to false. When true, onCreate
     * returns right after the event registrations, so no managers or UI are set up.
     */
    protected boolean shouldLogout()
    {
        return getIntent().getBooleanExtra("finish", false);
    }

    protected void goToLogoutScreen()
    {
        onUserDeauthorized();
    }

    /**
     * Both fields are set before onUserDeauthorized runs, so any later
     * getPostDeauthorizationBundle call already includes the target flow and the flag.
     */
    public void logoutViaRNAndNavigateToAuthFlow(Words2AuthActivity.AuthFlow targetAuthFlow)
    {
        fromRnAuthFlow = true;
        pendingAuthFlow = targetAuthFlow;

        onUserDeauthorized();
    }

    @Override
    public Bundle getPostDeauthorizationBundle()
    {
        // Starts from the parent's bundle. The flow is stored as its enum ordinal, so the third
        // constant of AuthFlow is written as 2. FROM_RN_AUTH_FLOW is added only when the flag is
        // set, and with neither field set the parent's bundle is returned untouched.
        Bundle bundle = super.getPostDeauthorizationBundle();
        if (this.pendingAuthFlow != null)
        {
            bundle.putInt("EXECUTE_AUTH_FLOW", this.pendingAuthFlow.ordinal());
        }

        if (this.fromRnAuthFlow)
        {
            bundle.putBoolean("FROM_RN_AUTH_FLOW", true);
        }

        return bundle;
    }

    /**
     * A value of -1 means no interval is open yet, so the first toggleZTrackTimer call only starts
     * timing and adds nothing.
     */
    private long screenStartTime = -1;

    /**
     * Captured once when the instance is constructed. Every app-level lookup in this class goes
     * through it or through Words2Application.getInstance().
     */
    protected Words2Application app = Words2Application.getInstance();
    /**
     * Screen code of the open timing interval. Code 0 maps to the games-list bucket, 5 to the
     * game-board bucket, and any other code, such as the -1 set in onPause, is not counted.
     */
    private int currentScreen;
    /**
     * A value of -1 means no page is pending. POPUP_CLOSED re-applies the page through
     * showBannerAdsIfVisible only when the value differs from -1.
     */
    private int pendingPage = -1;
    /**
     * True between an onResume that runs with no logout in progress and the next onPause.
     * isVisible and shouldUpdateChatNotifications report it.
     */
    protected boolean resumed = false;

    /**
     * Set only after the dialog reports it is showing, so a show that fails leaves later calls
     * free to try again.
     */
    private boolean upgradeDialogShown = false;

    /**
     * Counts consecutive onGameStarted calls whose existing fragment could not be added. Any
     * successful start resets it to 0, and the count is put into the reported exception message.
     */
    private int gameStartRetryCount = 0;

    public void onMainSceneReady()
    {
        // True only in the mismatch case: the board is not in use, yet the fragment is added and
        // not hidden. The native layer is told the same flag before the fragment is hidden.
        boolean isGameboardFragmentVisible = (!this.gameboardVisible && this.gameFragment != null && this.gameFragment.isAdded() && !this.gameFragment.isHidden());
        Words2Callbacks.onHiddenChanged(isGameboardFragmentVisible);

        // Hide the fragment view if it is still shown while the gameboard is not in use.
        if (isGameboardFragmentVisible)
        {
            // commitAllowingStateLoss lets the hide run even after the activity has saved its
            // state, at the cost that the hide is not part of that saved state.
            getSupportFragmentManager().beginTransaction().hide(this.gameFragment).commitAllowingStateLoss();
        }
    }


    protected void injectProtocolComponent()
    {
        // Builds the activity component with a protocol module bound to this activity and injects
        // all @Inject fields. onCreate calls it before any injected field is used.
        W2ComponentProvider.get().newW2UXActivityDxComponent(new W2ProtocolDxModule(this)).inject(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Passes null instead of savedInstanceState, so the framework restores no saved fragments
        // and createUI builds the screen from scratch each time.
        super.onCreate(null);

        injectProtocolComponent();

        // The native engine helper is pointed at this activity before any native game calls are
        // made from here.
        Cocos2dxHelper.setActivity(this);

        this.reactNativeHelper.setHostActivity(this);

        EventBus eventBus = EventBus.getInstance();
        // Registered just before the dispatch so that onEventDispatched receives the
        // MainThreadEvent and calls getRootFragmentTag. Both that path and the catch path
        // therefore end with the same two registrations.
        eventBus.registerEvent(Event.Type.UX_ACTIVITY_CREATED, this);

        // If the event cannot be dispatched on the main thread, register the follow-up events directly.
        try
        {
            eventBus.dispatchEvent(new MainThreadEvent(Event.Type.UX_ACTIVITY_CREATED));
        }
        catch (MainThreadEvent$WrongThreadException e)
        {
            // On the wrong-thread path the handler is removed first, so a later
            // UX_ACTIVITY_CREATED dispatch does not repeat the registrations done directly below.
            EventBus.getInstance().deregisterEvent(Event.Type.UX_ACTIVITY_CREATED, this);
            Words2Application.getInstance().caughtException(e);
            getRootFragmentTag();
        }

        // These stay registered until onDestroy's deregisterHandler. The exception is the two
        // SCREEN_RESUMED events, which onPause drops and onResume adds again.
        EventBus.getInstance().registerEvent(Event.Type.SCREEN_RESUMED_UPDATE, this);
        EventBus.getInstance().registerEvent(Event.Type.GAMELIST_UPDATE, this);
        EventBus.getInstance().registerEvent(Event.Type.USER_UPDATE, this);
        EventBus.getInstance().registerEvent(Event.Type.ECONOMY_UPDATE, this);
        EventBus.getInstance().registerEvent(Event.Type.SCREEN_RESUMED_REFRESH, this);
        // The handler acts on these two types only when the event's class is exactly
        // BannerAdDisplayEvent, because it needs the reason that class carries.
        EventBus.getInstance().registerEvent(new Event.Type[]{
            Event.Type.HIDE_BANNER_ADS,
            Event.Type.SHOW_BANNER_ADS
        }, this);
        // HIGHLIGHT_VIEW arrives as a HighlightViewEvent and leads to highlightViewSafe, plus a
        // tooltip when tooltip data is attached.
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);

        getIntent();

        // A count above 1 means another instance is alive. The condition is reported through
        // fatalException with a message that marks it as a forced crash.
        if (lifecycleListener.getWords2UXActivityCount() > 1)
        {
            Words2Application.getInstance().fatalException(new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity"));
        }

        launchHandled = false;
        // The logout path returns before setupManagers, createUI and onceOnCreate. No views or
        // game fragment exist on that path, while the event registrations above stay active.
        if (shouldLogout())
        {
            goToLogoutScreen();
            return;
        }

        // Token check and manager setup both run before createUI, so the views are built after the
        // popup, economy, challenge and badge managers have initialised.
        zlmcManager.checkAndUpdateToken();
        setupManagers();

        // Subclasses build their views here. Fields such as overlayStub, tooltipView and
        // gameboardContainer are used by this class only after a subclass sets them.
        createUI();
        // With a valid session FACEBOOK_USER_REFRESHED waits for fbMeOnSuccess. Without a session
        // it is sent at once, so listeners receive it in the no-session case without waiting on a
        // network call.
        if (this.facebookManager.isSessionValid())
        {
            this.facebookManager.refreshCurrentUserInfo(this, new FacebookManager.FbUserInfoCallback()
            {
                @Override
                public void fbMeOnSuccess()
                {
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_USER_REFRESHED));
                }
            });
        }
        else
        {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_USER_REFRESHED));
        }

        // Sends one analytics status per game setting on each full onCreate.
        zTrackGameSettingsState();

        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        assert wm != null;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width and height joined with an upper-case X, so a 1080 by 2340 display gives
        // "1080X2340".
        String resolution = Integer.toString(size.x) + "X" + Integer.toString(size.y);

        Words2ZTrackHelper.getInstance().sendDeviceResolution("status", "display", "standard", resolution);

        // Either push manager type receives a delegate of the same FcmTokenDelegate type whose
        // callbacks do nothing here. Any other manager type receives no delegate.
        if (app.getPushNotifManager() instanceof FcmManager)
        {
            app.getPushNotifManager().setDelegate(new FcmManager.FcmTokenDelegate()
            {
                @Override
                public void onTokenAvailable(){}

                @Override
                public void onMessageTypeDetermined(String messageType){}
            });
        }
        else if (app.getPushNotifManager() instanceof AdmManager)
        {
            app.getPushNotifManager().setDelegate(new FcmManager.FcmTokenDelegate()
            {
                @Override
                public void onTokenAvailable(){}

                @Override
                public void onMessageTypeDetermined(String messageType){}
            });
        }

        // The badge count is tracked only when the launcher supports icon badges.
        AppIconBadgeManager manager = Words2Application.getInstance().getAppIconBadgeManager();
        if (manager.isAppIconBadgeSupported())
        {
            Words2ZTrackHelper.getInstance().countAppIconBadge(manager.getCurrentBadgeCount());
        }

        // Runs last, after createUI, because its banner update needs the views to exist.
        onceOnCreate();
    }

    protected void setupManagers()
    {
        // Popup, economy, challenge and badge managers are started in this order on the calling
        // thread, and match-of-the-day data is filled before the background task is queued.
        W2ComponentProvider.get().providePopUpManager().init();

        economyManager.initialize();

        W2ComponentProvider.get().provideChallengeManager().initialize();

        this.badgeManager.initialize();

        matchOfTheDayConfig.populateEOSData();

        // initTaskTokenManagers runs on a background thread, so it must not touch views.
        UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);
    }

    /**
     * Registers for LANGUAGE_DIALOG_CLOSED and MAIN_SCENE_LOADED. It is reached either from
     * onEventDispatched on UX_ACTIVITY_CREATED or directly from onCreate's wrong-thread fallback.
     */
    private void getRootFragmentTag()
    {
        Event.Type[] events = {
            Event.Type.LANGUAGE_DIALOG_CLOSED,
            Event.Type.MAIN_SCENE_LOADED
        };
        EventBus.getInstance().registerEvent(events, this);
    }


    /**
     * Handles UI work that can only happen after onCreate is called.
     */
    protected void onceOnCreate()
    {
        countASN(0);
        // resetBannerAd runs on a background thread. It writes preferences, cancels an alarm,
        // registers the inventory and ad-state events, syncs conversations and tracks balances.
        UIUtils.runOnBackgroundThread(this::resetBannerAd);

        // The banner refresh is skipped while the main container is hidden, so banners are not
        // shown over a hidden main UI.
        if (!mainContainerHidden)
        {
            updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, "onCreate");
        }
    }

    protected void countASN(final int retries)
    {
        AdjustThreadBridge.asyncTaskExecute(
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    protected Void doInBackground(Void... params)
                    {
                        return null;
                    }
                }, new Void[0]);
    }

    protected void zTrackGameSettingsState()
    {
        Words2UserPreferences userPreferences = app.getUserCenter().getUserPreferences();

        // Each flag is turned into "on" or "off". Discover is inverted: a player who opted out
        // reports "off".
        String play = (userPreferences.areNotificationsEnabled()) ? "on" : "off";
        String sound = (this.rnSettingsManager.isGameSoundEnabled()) ? "on" : "off";
        String playSound = (this.rnSettingsManager.isNotificationSoundEnabled()) ? "on" : "off";
        String vibration = (this.rnSettingsManager.isVibrationEnabled()) ? "on" : "off";
        String leaderboard = (userPreferences.isLeaderboardShowMeEnabled()) ? "on" : "off";
        String discover = this.discoverManager.hasPlayerOptedOut() ? "off" : "on";
        String motd = this.rnSettingsManager.optedIntoMatchOfTheDay() ? "on" : "off";

        // Seven countStatus calls, one per setting, all under the "settings" / "game_settings"
        // keys with the setting name as the third argument.
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "all_notifs", null, play, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "sounds", null, sound, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "notif_sounds", null, playSound, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "vibration", null, vibration, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "leaderboards", null, leaderboard, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "discover", null, discover, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "motd", null, motd, null, null);
    }

    @Override
    public void onDestroy()
    {
        // The log buffer is flushed while the injected log manager is still referenced, before the
        // parent teardown runs.
        this.logManager.flushBuffer();
        super.onDestroy();

        // deregisterHandler drops every registration this activity made, including those added
        // later in resumes, dialogs and resetBannerAd.
        EventBus.getInstance().deregisterHandler(this);
        // Dropping the fragment reference lets the destroyed fragment be collected.
        this.gameFragment = null;

        // Protocol state is cleared last, after the activity has stopped receiving events.
        ProtocolMap.clear();
    }

    /**
     * Called from onCreate after setupManagers and before the Facebook refresh and onceOnCreate.
     */
    protected abstract void createUI();

    /**
     * Initializes or recreates the {@link #gameFragment}
     */
    protected abstract void addGameFragment();

    @Override
    public Words2UXBaseFragment newFragment()
    {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook request codes go only to FacebookManager; all other codes fall to the switch
        // below.
        if (FacebookSdk.isFacebookRequestCode(requestCode))
        {
            this.facebookManager.onActivityResult(requestCode, resultCode, data);
        }
        else
        {

            switch (requestCode)
            {
                // Code 2 ignores a cancel. Any other result code with non-null data goes through
                // handleResultIntent, where anything other than RESULT_OK or RESULT_CANCELED leads
                // to no action.
                case 2:
                    if (resultCode == Activity.RESULT_CANCELED)
                    {
                        break;
                    }
                    if (data != null)
                    {
                        handleResultIntent(resultCode, data);
                    }

                    break;
                case 4:
                case 6:
                    // Codes 4 and 6 act only on RESULT_OK with data. An extra
                    // "tablet_extra_start_game" switches straight to that game, where 0 from a
                    // missing value means no switch. Otherwise, unless the result came from a
                    // user-name search, the intent is treated as a create-game result.
                    if (resultCode == Activity.RESULT_OK && data != null)
                    {
                        if (data.hasExtra("tablet_extra_start_game"))
                        {
                            long gameId = data.getLongExtra("tablet_extra_start_game", 0);
                            if (gameId != 0)
                            {
                                app.getGameCenter().setCurrentGame(gameId, this.gameManagerCallback);
                            }
                        }
                        else if (!data.getBooleanExtra("tablet_extra_user_name_search", false))
                        {
                            handleResultIntent(resultCode, data);
                        }
                    }

                    break;
                case 3:
                    if (resultCode == Activity.RESULT_OK && data != null)
                    {
                        try
                        {
                            // A missing LAUNCH_GAME_KEY yields -1. The lookup failure, or a null
                            // game failing on getGameId, is caught below, so the board stays on
                            // its current game.
                            long gameId = data.getLongExtra("LAUNCH_GAME_KEY", -1);
                            Game createdGame = app.getGameCenter().getGame(gameId);
                            app.getGameCenter().setCurrentGame(createdGame.getGameId(), this.gameManagerCallback);
                        }
                        catch (Exception e)
                        {
                            // keep the current game board
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles an ActivityResult's Intent that results in a game
     *
     * @param resultCode
     *            - the ActivityResult's resultCode - decides whether a game is created or a page is shown
     * @param resultData
     *            - the ActivityResult's Intent data
     */
    private void handleResultIntent(final int resultCode, final Intent resultData)
    {
        // On RESULT_OK both CREATE_GAME_CREATE_TYPE_RESULT and CREATE_ID are required. A missing
        // value reads as -1 and raises IllegalArgumentException, which propagates out of
        // onActivityResult.
        if (resultCode == Activity.RESULT_OK)
        {
            int createType = resultData.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
            long id = resultData.getLongExtra("CREATE_ID", -1);
            if (createType == -1) {
                throw new IllegalArgumentException("Create Type must not be null!");
            }
            else if (id == -1) {
                throw new IllegalArgumentException("ID must not be null!");
            }
            else
            {
                String locale = resultData.getStringExtra("GAMEPLAY_LOCALE");
                GameBoardMode gameBoardMode = (GameBoardMode) resultData.getSerializableExtra("GAME_MODE");
                // The create type is passed as the request code, so 67 makes a recommended game
                // and 80 an entry-notification game. Any other value does nothing in
                // onCustomDialogPositiveButtonClicked.
                this.onCustomDialogPositiveButtonClicked(createType, id, locale, gameBoardMode);
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED && resultData != null)
        {
            // On a cancel the CREATE_PAGE extra is required; -1 from a missing value raises
            // IllegalArgumentException, and otherwise the page is shown.
            int page = resultData.getIntExtra("CREATE_PAGE", -1);
            boolean animation = resultData.getBooleanExtra("CREATE_ANIMATION", false);
            if (page == -1) {
                throw new IllegalArgumentException("Page must not be null!");
            } else
            {
                setPage(page, animation);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The GDPR helper is resumed even while a logout is in progress; everything else in
        // onResume waits on that check.
        this.gdprHelper.onResume();

        if (!logoutInProgress.get())
        {
            resumed = true;
            // With no event type and refresh false, this either runs firstTimeSetupBannerAdViews
            // when ads should show or does nothing.
            updateBannerAds(false, null);

            // Fetches only when a server config URL is set and Config.shouldFetchConfig agrees.
            // The argument is true until the first fetch callback has run.
            if (app.getServerConfigUrl() != null && Config.shouldFetchConfig(!configFetched))
            {
                // Words2Config is initialised before the fetch is started.
                Words2Config.init();
                this.utilityCenter.fetchConfig(new UtilityCenter.OnConfigFetchedListener()
                {
                    @Override
                    public void onConfigFetched(boolean isNoteworthyConfigChange)
                    {
                        Words2UXActivity.this.handleFirstConfigFetch();
                    }
                });

                // The blocked-user list is refreshed alongside the config fetch, under the same
                // condition.
                BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            }

            // turn volume controls to adjust the music volume
            setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

            // Restarts screen timing: code 5 counts game-board time when the fragment is visible,
            // otherwise code 0 counts games-list time.
            if (this.gameFragment != null && this.gameFragment.isVisible())
            {
                toggleZTrackTimer(5);
            }
            else
            {
                toggleZTrackTimer(0);
            }

            // Re-added on every resume because onPause removes them.
            EventBus.getInstance().registerEvent(Event.Type.SCREEN_RESUMED_UPDATE, this);
            EventBus.getInstance().registerEvent(Event.Type.SCREEN_RESUMED_REFRESH, this);

            // A deferred deep link is handled only from the main screen, so a visible board is
            // hidden before the deep-link manager is told the main screen resumed.
            if (deepLinkManager.handlingDeepLink() && deepLinkManager.hasDeferredDeepLinkParams())
            {
                if (this.gameboardVisible)
                {
                    hideGameBoard();
                }

                deepLinkManager.onMainScreenResumed();
            }
        }
    }

    private static void applyWordListOverrides()
    {
        // Passes the config's allowed and denied word lists to the native game logic.
        GameLogicCallbacks.setWordListOverrides(Words2Config.getWordAllowedList(), Words2Config.getWordDeniedList());
    }

    /**
     * Marks the config as fetched and applies the word list overrides the first time only.
     */
    private void handleFirstConfigFetch()
    {
        // The flag is set before posting, so repeated fetch callbacks post the overrides only once
        // per instance.
        if (!this.configFetched)
        {
            this.configFetched = true;
            UIUtils.runOnUIThread(Words2UXActivity::applyWordListOverrides);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.gdprHelper.onPause();
        // Switching to -1 closes the open interval into its bucket and parks the timer on a code
        // with no bucket, so time spent paused is not counted.
        toggleZTrackTimer(-1);
        EventBus.getInstance().deregisterEvent(Event.Type.SCREEN_RESUMED_UPDATE, this);
        EventBus.getInstance().deregisterEvent(Event.Type.SCREEN_RESUMED_REFRESH, this);
        resumed = false;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // A Branch session is started on every onStart. onInitFinished reports completion whether
        // or not an error came back.
        this.branchManager.initSession(this);
    }

    @Override
    public void onInitFinished(BranchUniversalObject universalObject, LinkProperties linkProperties, BranchError error)
    {
        this.branchManager.markInitSessionCompletion();
    }

    /* might be called from another thread */
    protected synchronized void toggleZTrackTimer(int screen)
    {
        // Before the first call nothing is added, and a call with the already-timed screen returns
        // without restarting the clock.
        if (this.screenStartTime >= 0)
        {
            if (this.currentScreen == screen)
            {
                return;
            }
            // Example: screen 0 started at 10,000 ms and a call with screen 5 at 25,000 ms adds
            // 15,000 ms to the games-list bucket, then starts timing screen 5 from 25,000.
            long sessionTimeToAdd = System.currentTimeMillis() - this.screenStartTime;
            switch (this.currentScreen)
            {
                case 0:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_gameslist_screen", sessionTimeToAdd);
                    break;
                case 5:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_game_board_screen", sessionTimeToAdd);
                    break;
                default:
                    break;
            }
        }

        // The start time and screen are always replaced unless the early return above was taken.
        this.screenStartTime = System.currentTimeMillis();
        this.currentScreen = screen;
    }

    public void setPage(int arg0, boolean animated)
    {
        // This class only clears overlays and the tooltip; both arguments are ignored here.
        hideOverlays();
    }


    public boolean isOnGameboard()
    {
        return this.gameboardVisible;
    }

    public void hideMainUI()
    {
        // Routes the work through UIUtils.runOnUIThreadImmediate, so callers on any thread may use
        // it.
        UIUtils.runOnUIThreadImmediate(this::hideMainUIInternal);
    }

    private void hideMainUIInternal()
    {
        // Sets the static flag first, then closes MVP dialogs, hides the main container and
        // removes the highlight overlay and tooltip.
        mainUiHidden = true;
        DialogMvpManager.getInstance().closeActiveDialogs();
        hideMainContainer();
        hideOverlays();
    }

    public void showMainUI()
    {
        // Routes through UIUtils.runOnUIThreadImmediate; despite the target's name, it shows the
        // main container and banners.
        UIUtils.runOnUIThreadImmediate(this::hideBannerViewsIfNeeded);
    }

    private void hideBannerViewsIfNeeded()
    {
        // Clears both hidden flags before showing the container, so the banner update and the
        // overlay listeners see the main UI as visible.
        this.mainContainerHidden = false;
        mainUiHidden = false;
        showMainContainer();
        updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, "MainUIShowHideEvent");
    }

    protected abstract void showMainContainer();

    protected abstract void hideMainContainer();

    public void disableRNTouches()
    {
    }

    public void enableRNTouches()
    {
    }

    public void hideSplash()
    {
    }

    public boolean isMainUIVisible()
    {
        return true;
    }

    public boolean isShowingSplashOverlay()
    {
        return false;
    }

    public void resumeProcessingIntent(Intent intent)
    {
    }

    public void showDebugMenu()
    {
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:

                // Back is routed in priority order: to the native board when its back handling is
                // enabled, then to a visible overlay, and otherwise to React Native. Every branch
                // returns true, so back never reaches the default handler that would finish the
                // activity.
                if (W2ComponentProvider.get().provideGameboardLifecycleDelegate().isGameboardBackButtonEnabled())
                {
                    Words2Callbacks.onBackButtonPressed();
                }
                else if (this.overlayTop != null && (this.overlayTop.getVisibility() == View.VISIBLE))
                {
                    hideOverlays();
                }
                else
                {
                    this.reactNativeHelper.getReactInstanceManager().onBackPressed();
                }

                return true;

            // Menu and search keys are consumed without any action.
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                return true; // do nothing and prevent bubbling up
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The view the overlays frame. dispatchTouchEvent and the reapply methods read it, and it must
     * be set whenever overlayTop is visible.
     */
    private View highlightedView;
    /**
     * Found inside the inflated overlay stub by positionOverlays; both are null until the first
     * highlight inflates it.
     */
    View overlayTop;
    View overlayBottom;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (this.overlayTop != null && (this.overlayTop.getVisibility() == View.VISIBLE))
        {
            // Builds the highlighted view's bounds in screen coordinates from its location and
            // size.
            int[] location = new int[2];
            this.highlightedView.getLocationOnScreen(location);
            final int x = location[0];
            final int y = location[1];
            // These locals hold the right and bottom edge coordinates, not sizes. A view at (100,
            // 400) sized 200 by 80 gives the rect (100, 400, 300, 480).
            final int width = x + this.highlightedView.getWidth();
            final int height = y + this.highlightedView.getHeight();

            Rect rect = new Rect(x, y, width, height);

            final int touchX = Math.round(ev.getX());
            final int touchY = Math.round(ev.getY());
            // With that rect, a touch at (150, 450) clears the overlay and is passed on to the
            // view, while one at (150, 500) is swallowed.
            if (rect.contains(touchX, touchY))
            {
                hideOverlays();

                return super.dispatchTouchEvent(ev);
            }
            // touches outside the highlighted view are consumed while the overlay is shown
            else
            {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set by a subclass. It is inflated on the first highlight, after which getParent() returns
     * null and later highlights reuse the inflated views.
     */
    protected ViewStub overlayStub;
    /**
     * Kept so each listener can be removed before its replacement is added and when the overlays
     * are hidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener overlayTopLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener overlayBottomLayoutListener;

    /**
     * Records the view and places the overlays around it, with top measured below the status bar.
     * For example, a view at screen y 300 with a 60 px status bar and 100 px height gives top 240
     * and bottom 340. With no overlayStub set, nothing is shown.
     */
    public void highlightView(View view, final boolean animate)
    {
        this.highlightedView = view;
        int[] location = new int[2];
        this.highlightedView.getLocationOnScreen(location);
        // The status bar height is subtracted because the overlays sit below the status bar, while
        // getLocationOnScreen counts from the top of the screen.
        final int top = location[1] - UIUtils.getStatusBarHeight();
        final int bottom = top + this.highlightedView.getHeight();

        // A stub that still has a parent has not been inflated yet; this is the first-highlight
        // path.
        if (this.overlayStub != null && this.overlayStub.getParent() != null)
        {
            // The inflate listener must be set before inflate(), because ViewStub calls it during
            // inflate.
            this.overlayStub.setOnInflateListener((stubView, inflatedView) -> Words2UXActivity.this.showOverlaysAfterInflate(top, bottom, animate, stubView, inflatedView));
            this.overlayStub.inflate();
        }
        else
        {
            // Already inflated, so the existing overlays are repositioned directly. With no stub
            // set, nothing happens.
            if (this.overlayStub != null && this.overlayStub.getParent() == null)
            {
                Words2UXActivity.this.showOverlays(top, bottom, animate);
            }
        }
    }

    /**
     * Positions the overlays once the overlay stub has been inflated
     *
     * @param top
     * @param bottom
     * @param animate
     * @param stubView
     * @param inflatedView
     */
    private void showOverlaysAfterInflate(final int top, final int bottom, final boolean animate, final ViewStub stubView, final View inflatedView)
    {
        // Positioning is moved onto the UI thread; stubView is not needed after inflation.
        UIUtils.runOnUIThreadImmediate(() -> Words2UXActivity.this.positionOverlays(inflatedView, top, bottom, animate));
    }

    /**
     * Positions the overlays to highlight the specified views. Must be run on the UI thread.
     *
     * @param inflatedView
     * @param top
     * @param bottom
     * @param animate
     */
    private void positionOverlays(View inflatedView, final int top, final int bottom, final boolean animate)
    {
        // Raised above its siblings so the overlays draw over the rest of the content.
        inflatedView.bringToFront();
        Words2UXActivity.this.overlayTop = inflatedView.findViewById(R.id.overlay_top);
        Words2UXActivity.this.overlayBottom = inflatedView.findViewById(R.id.overlay_bottom);
        // The overlay fields are filled before showOverlays runs, since it null-checks them and
        // skips missing ones.
        showOverlays(top, bottom, animate);

    }

    private void highlightViewAnimated(View v)
    {
        highlightView(v, true);
    }

    public void highlightViewSafe(View view)
    {
        // Always animated; hopping to the UI thread lets event handlers call it from any thread.
        UIUtils.runOnUIThreadImmediate(() -> Words2UXActivity.this.highlightViewAnimated(view));
    }

    protected boolean shouldReapplyHighlight()
    {
        // True only when a view is recorded and at least one of the top overlay, the bottom
        // overlay or the tooltip is showing.
        boolean highlightVisible = (this.highlightedView != null &&
            ((this.overlayTop != null && this.overlayTop.getVisibility() == View.VISIBLE)
                || (this.overlayBottom != null && this.overlayBottom.getVisibility() == View.VISIBLE)
                || (this.tooltipView != null && this.tooltipView.isShowing())));

        return highlightVisible;
    }

    /**
     * Reapplies the overlay highlight if it is currently showing.
     */
    public void reapplyHighlight()
    {
        if (shouldReapplyHighlight())
        {
            // Posted to the highlighted view's queue so the reapply runs after the pending layout
            // pass, for example after a banner is hidden.
            this.highlightedView.post(() -> Words2UXActivity.this.onBannerHideComplete());
        }
    }

    /**
     * Highlights the view again and relayouts the overlays and the tooltip.
     */
    private void onBannerHideComplete()
    {
        // Checked again because the overlay may have been hidden between the post and this run.
        if (shouldReapplyHighlight())
        {
            // Re-highlighted without animation; showOverlays does not fade overlays that are
            // already visible anyway.
            highlightView(this.highlightedView, false);
            if (Words2UXActivity.this.overlayTop != null)
            {
                Words2UXActivity.this.overlayTop.requestLayout();
            }

            if (Words2UXActivity.this.overlayBottom != null)
            {
                Words2UXActivity.this.overlayBottom.requestLayout();
            }

            if (Words2UXActivity.this.tooltipView != null)
            {
                // The tooltip is re-anchored to the view's new position before it is laid out
                // again.
                Words2UXActivity.this.tooltipView.attachToView(Words2UXActivity.this.highlightedView);
                Words2UXActivity.this.tooltipView.requestLayout();
            }
        }
    }

    private void showOverlays(final int top, final int bottom, final boolean animate)
    {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // A 400 ms fade-in that does not keep its end state, so nothing remains after the
        // animation ends.
        anim.setDuration(400);
        anim.setFillAfter(false);

        if (Words2UXActivity.this.overlayTop != null)
        {
            // Only an overlay that is not yet visible is shown and animated, so repeated calls do
            // not fade it in again.
            if (Words2UXActivity.this.overlayTop.getVisibility() != View.VISIBLE)
            {
                Words2UXActivity.this.overlayTop.setVisibility(View.VISIBLE);
                if (animate)
                {
                    Words2UXActivity.this.overlayTop.setAnimation(anim);
                    Words2UXActivity.this.overlayTop.animate();
                }
            }

            // Each call replaces the previous global-layout listener. Once the main container is hidden or
            // a popup shows, the listener keeps height -1 (LayoutParams.MATCH_PARENT) for good, so
            // the overlay fills its parent from then on.
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                // A copy in the listener, because once it is set to -1 it must stay -1 across
                // later layouts.
                int mTop = top;

                @Override
                public void onGlobalLayout()
                {
                    if (Words2UXActivity.this.mainContainerHidden || Words2UXActivity.this.popupShowing)
                    {
                        this.mTop = -1;
                    }

                    // The top overlay is as tall as the highlighted view's top offset, so a top of
                    // 240 gives a 240 px overlay.
                    Words2UXActivity.this.overlayTop.getLayoutParams().height = this.mTop;
                    Words2UXActivity.this.overlayTop.requestLayout();
                }
            };
            // The old listener is removed before the new one is stored, so only one top listener
            // is ever attached.
            if (this.overlayTopLayoutListener != null)
            {
                Words2UXActivity.this.overlayTop.getViewTreeObserver().removeOnGlobalLayoutListener(this.overlayTopLayoutListener);
            }
            this.overlayTopLayoutListener = listener;
            Words2UXActivity.this.overlayTop.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
        if (Words2UXActivity.this.overlayBottom != null)
        {
            if (Words2UXActivity.this.overlayBottom.getVisibility() != View.VISIBLE)
            {
                Words2UXActivity.this.overlayBottom.setVisibility(View.VISIBLE);
                if (animate)
                {
                    Words2UXActivity.this.overlayBottom.setAnimation(anim);
                    Words2UXActivity.this.overlayBottom.animate();
                }
            }

            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                // The bottom overlay is given the view's bottom coordinate as its height, 340 in
                // the highlightView example, with the same -1 rule as the top.
                int mBottom = bottom;

                @Override
                public void onGlobalLayout()
                {
                    if (Words2UXActivity.this.mainContainerHidden || Words2UXActivity.this.popupShowing)
                    {
                        this.mBottom = -1;
                    }

                    Words2UXActivity.this.overlayBottom.getLayoutParams().height = this.mBottom;
                    Words2UXActivity.this.overlayBottom.requestLayout();
                }
            };
            // Same replacement rule as the top overlay: only one bottom listener is attached at a
            // time.
            if (this.overlayBottomLayoutListener != null)
            {
                Words2UXActivity.this.overlayBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this.overlayBottomLayoutListener);
            }
            this.overlayBottomLayoutListener = listener;
            Words2UXActivity.this.overlayBottom.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public void hideOverlays()
    {
        // Running animations are cancelled before hiding, so a fade in progress cannot make an
        // overlay visible again.
        if (this.overlayTop != null)
        {
            Animation anim = this.overlayTop.getAnimation();
            if (anim != null)
            {
                anim.cancel();
            }
            this.overlayTop.setVisibility(View.GONE);
            // Removing the listener stops later layouts from resizing a hidden overlay, and the
            // null lets showOverlays skip the removal next time.
            if (this.overlayTopLayoutListener != null)
            {
                this.overlayTop.getViewTreeObserver().removeOnGlobalLayoutListener(this.overlayTopLayoutListener);
                this.overlayTopLayoutListener = null;
            }
        }
        if (this.overlayBottom != null)
        {
            assert this.overlayTop != null;

            Animation anim = this.overlayBottom.getAnimation();
            if (anim != null)
            {
                anim.cancel();
            }
            this.overlayBottom.setVisibility(View.GONE);
            if (this.overlayBottomLayoutListener != null)
            {
                this.overlayBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this.overlayBottomLayoutListener);
                this.overlayBottomLayoutListener = null;
            }
        }
        // The tooltip is hidden as well, so every caller of hideOverlays, including setPage, also
        // clears the tooltip.
        hideTooltip();
    }

    public void showTooltipOnView(View view, String titleText, String bodyText)
    {
        // Does nothing without a tooltip view or while isMainUIVisible is false. Each call replaces
        // the global-layout listener that re-attaches the tooltip on every layout.
        if (this.tooltipView != null && isMainUIVisible())
        {
            // Reset before new text is set, so no state remains from an earlier tooltip.
            this.tooltipView.reset();
            this.tooltipView.setText(titleText, bodyText);
            this.tooltipView.setVisibility(View.VISIBLE);
            if (this.tooltipLayoutListener != null)
            {
                this.tooltipView.getViewTreeObserver().removeOnGlobalLayoutListener(this.tooltipLayoutListener);
            }
            this.tooltipLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // Re-attaching on every layout keeps the tooltip anchored while the view moves
                    // or resizes.
                    Words2UXActivity.this.tooltipView.attachToView(view);
                }
            };
            this.tooltipView.getViewTreeObserver().addOnGlobalLayoutListener(this.tooltipLayoutListener);
        }
    }

    private void showTooltip(View view, String titleText, String bodyText)
    {
        showTooltipOnView(view, titleText, bodyText);
    }

    /**
     * Set by a subclass; every use in this class null-checks it.
     */
    protected TooltipView tooltipView;
    private ViewTreeObserver.OnGlobalLayoutListener tooltipLayoutListener;

    public void showTooltipOnViewSafe(View view, String titleText, String bodyText)
    {
        // Hops to the UI thread so event handlers may call it from any thread.
        UIUtils.runOnUIThreadImmediate(() -> Words2UXActivity.this.showTooltip(view, titleText, bodyText));
    }

    public void hideTooltip()
    {
        // Animates out only when not already GONE. The layout listener is removed in either case
        // so the tooltip stops following the view.
        if (this.tooltipView != null && this.tooltipView.getVisibility() != View.GONE)
        {
            this.tooltipView.animateTooltipOut();
        }
        if (this.tooltipView != null && this.tooltipLayoutListener != null)
        {
            this.tooltipView.getViewTreeObserver().removeOnGlobalLayoutListener(this.tooltipLayoutListener);
            this.tooltipLayoutListener = null;
        }
    }

    @Override
    public void onSettingsClicked(int fragmentPage)
    {
    }

    @Override
    public void onAvatarClicked(long profileId, long conversationId)
    {
        // showProfile comes from the base activity.
        showProfile(profileId, conversationId);
    }

    @Override
    public void onProfileWidgetClicked()
    {
    }

    @Override
    public void onCreateGameClicked()
    {
        // Only plays sound 1200 in this class.
        audioManager.tryPlaySound(1200);
    }

    public void onGameClicked(final long gameIdToSet)
    {
        // An immediate sync is requested before the lookup, and the lookup itself runs on a
        // background thread.
        this.syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.IMMEDIATE);
        UIUtils.runOnBackgroundThread(() -> Words2UXActivity.this.openGameWhenReady(gameIdToSet));
    }

    private void openGameWhenReady(final long gameIdToSet)
    {
        try
        {
            // The lookup uses the game center's current data. A missing game throws
            // GameNotFoundException, which ends the attempt without a message.
            Game g = app.getGameCenter().getGame(gameIdToSet);
            if (g != null)
            {
                // Games still in matchmaking are not opened. All others are switched to once React
                // Native is ready, queued under the "SetCurrentGame" key.
                if (g.getGameDisplayState() != GameDisplayState.MATCHMAKING)
                {
                    this.reactNativeHelper.runWhenRNReady("SetCurrentGame", () ->
                            setCurrentGameById(gameIdToSet));
                }
            }
        }
        catch (GameNotFoundException ex)
        {
            // game is not available; nothing to open
        }
    }

    private void setCurrentGameById(long gameIdToSet)
    {
        app.getGameCenter().setCurrentGame(gameIdToSet, this.gameManagerCallback);
    }

    /**
     * Shared callback for setCurrentGame calls that need no result handling; both outcomes are
     * ignored.
     */
    AppModelCallback<IGameManager> gameManagerCallback = new AppModelCallback<IGameManager>()
    {
        @Override
        public void onSuccess(IGameManager result)
        {
        }

        @Override
        public void onFailure(IServiceError error)
        {
        }
    };

    @Override
    public void onCustomDialogNegativeButtonClicked(int requestCode, long id)
    {
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int requestCode, long id, String locale)
    {
        // The three-argument form defaults to the classic board mode.
        onCustomDialogPositiveButtonClicked(requestCode, id, locale, GameBoardMode.CLASSIC);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int requestCode, long id, String locale, GameBoardMode gameBoardMode)
    {
        // Request 67 creates a recommended game against the user in the chosen language, with the
        // result delivered on the UI thread to gameCallback. Request 80 creates an
        // entry-notification game. Any other code, such as the 68 sent when the dialog closes,
        // does nothing here.
        if (requestCode == 67)
        {
            try
            {
                switch (gameBoardMode)
                {
                    // An INVALID mode is reported as a FastModeException and no game is created.
                    case INVALID:
                        Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
                        break;
                    // FAST picks the fast recommended type; every other mode falls to the plain
                    // recommended type.
                    case FAST:
                        gameCreateManager.createGameAgainstUser(id, GameCreateType.FastRecommended, gameCallback, ThreadMode.UI, GameLanguage.fromLanguageCode(locale));
                        break;
                    default:
                        gameCreateManager.createGameAgainstUser(id, GameCreateType.Recommended, gameCallback, ThreadMode.UI, GameLanguage.fromLanguageCode(locale));
                        break;
                }
            }
            catch (UserNotFoundException e)
            {
                // An unknown user is reported and no game is created.
                app.caughtException(e);
            }
        }
        else if (requestCode == 80)
        {
            final GameCreateType createType = GameCreateType.EntryNotif;
            final long friendId = id;
            // The friend id is handed to GameCreationCallback, which sets the new game as current
            // on success.
            CreateGameFragmentHelper.createGameAgainstUser(id, locale, gameBoardMode, new Words2UXActivity.GameCreationCallback(friendId), createType);
        }
    }

    private AppModelCallback<Game> gameCallback = new AppModelCallback<Game>()
    {
        @Override
        public void onSuccess(Game result)
        {
            // A null result is ignored, so no game switch happens.
            if (result == null)
            {
                return;
            }

            long gameId = result.getGameId();

            app.getGameCenter().setCurrentGame(gameId, Words2UXActivity.this.gameManagerCallback);
        }

        @Override
        public void onFailure(IServiceError error)
        {
        }
    };

    @Override
    public void onGamelistSynced(boolean successful)
    {
    }

    @Override
    public void onShowUpgradeDialog()
    {
        // Shown at most once per instance once it has actually appeared.
        if (this.upgradeDialogShown)
        {
            return;
        }
        ConfirmationDialogBuilder.Listener listener = new ConfirmationDialogBuilder.Listener()
        {
            @Override
            public void onDialogDismissed()
            {
                // Dismissing the dialog finishes the activity, so the user cannot continue past
                // it.
                finish();
            }

            @Override
            public void onCorrectAmswerClicked()
            {
                // With no MinimumClientVersion in config the reported old version is "-1".
                String oldVersion = String.valueOf(Words2UXActivity.this.configManager.getInt("MinimumClientVersion", -1));
                String newVersion = String.valueOf(Words2UXActivity.this.configManager.getSoftwareCode());
                // Sends the user to the store listing, then logs the "clicked" hard-gate event.
                UIUtils.sendToPlay(Words2UXActivity.this.getApplicationContext(), true, false);
                Words2ZTrackHelper.getInstance().countFlowsVersionGating("clicked", "hard_gate",
                    oldVersion, newVersion, null, CurrentDevice.getOSVersion(), String.valueOf(Words2UXActivity.this.app.getGameCenter().getActiveGames()));
            }
        };
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(new BasicConfirmationDialogData(Words2UXActivity.this, getString(R.string.upgrade_dialog_title), null, 0, getString(R.string.upgrade_dialog_message),
            getString(R.string.general_ok), null));
        builder.setPositiveListener(listener);
        Dialog upgradeDialog = builder.getResult();
        // Not cancelable, so back cannot close it; only the listener paths end it.
        upgradeDialog.setCancelable(false);
        String oldVersion = String.valueOf(this.configManager.getInt("MinimumClientVersion", -1));
        String newVersion = String.valueOf(this.configManager.getSoftwareCode());
        // The "viewed" event is logged before show() is called.
        Words2ZTrackHelper.getInstance().countFlowsVersionGating("viewed", "hard_gate",
            oldVersion, newVersion, null, CurrentDevice.getOSVersion(), String.valueOf(Words2UXActivity.this.app.getGameCenter().getActiveGames()));

        upgradeDialog.show();
        // The flag depends on isShowing, so a show that did not take effect leaves later calls
        // free to retry.
        if (upgradeDialog.isShowing())
        {
            this.upgradeDialogShown = true;
        }
    }

    @Override
    public void onGameStarted()
    {

        // Without OpenGL ES 2.0 the board is never created; only an error is logged.
        if (!detectOpenGLES20())
        {
            Log.e(simpleClassName, "This device doesn't support OpenGL ES 2.0.");
            return;
        }

        if (this.gameFragment == null)
        {
            // A fresh fragment resets the retry count.
            this.gameStartRetryCount = 0;

            try
            {
                addGameFragment();
                // Pending transactions are run now so the fragment is added before the native
                // layer loads the current game.
                this.getSupportFragmentManager().executePendingTransactions();
                Words2Callbacks.loadCurrentGame();
                showGameBoard();
            }
            catch (IllegalStateException e)
            {
                // A fragment that cannot be added is reported and the board stays hidden.
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", e));
            }
        }
        else
        {
            // flush pending transactions so that a fragment that is about to be added becomes added
            if (!this.gameFragment.isAdded())
            {
                this.getSupportFragmentManager().executePendingTransactions();
            }

            // Checked again after flushing, since the pending add may have completed.
            if (this.gameFragment.isAdded())
            {
                this.gameStartRetryCount = 0;
                Words2Callbacks.loadCurrentGame();
                showGameBoard();
            }
            else
            {
                // The count grows with each consecutive failure and appears in the report, so
                // "Consecutive: 3" means three starts in a row found the fragment unadded.
                ++this.gameStartRetryCount;
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: " + this.gameStartRetryCount));
            }
        }
    }

    public boolean showGameBoard()
    {
        this.logManager.log("Words2UXActivity.showGameBoard()");
        try
        {
            // The flag is set first so onMainSceneReady and other readers treat the board as in
            // use while it is being shown.
            this.gameboardVisible = true;
            // Popups stay suppressed until hideGameBoard unsuppresses them.
            this.popupManager.suppressPopups();
            // The main UI is hidden before the board is shown; setPage(0) then clears overlays and
            // the tooltip.
            hideMainUI(); // hide main container
            setPage(0, false);

            if (this.gameboardContainer != null)
            {
                this.gameboardContainer.setVisibility(View.VISIBLE);
            }

            // gameFragment must be non-null here; onGameStarted adds it before calling.
            this.getSupportFragmentManager().beginTransaction().show(this.gameFragment).commitAllowingStateLoss();

            // The loading overlay stays up until the fragment is attached to a game.
            if (this.gameFragment.IsAttachedToGame())
            {
                this.gameFragment.hideGameboardLoading();
            }
            else
            {
                this.gameFragment.showGameboardLoading();
            }

            // Starts game-board timing and moves React Native navigation to its board route.
            toggleZTrackTimer(5);
            RNNavigationHelper.navigateToGameBoard();
        }
        catch (IllegalStateException e)
        {
            app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", e));
        }

        // Returns true whenever it completes, including after a caught IllegalStateException.
        return true;
    }

    public void hideGameBoard()
    {
        this.logManager.log("Words2UXActivity.hideGameBoard()");
        // Acts only when the fragment is visible, so repeated calls are no-ops.
        if (this.gameFragment != null && this.gameFragment.isVisible())
        {
            this.gameboardVisible = false;
            if (this.gameboardContainer != null)
            {
                // INVISIBLE rather than GONE keeps the container's layout space.
                this.gameboardContainer.setVisibility(View.INVISIBLE);
            }

            // Mirrors showGameBoard: popups are unsuppressed and the fragment hidden before the
            // main UI is brought back.
            this.popupManager.unsuppressPopups();
            this.getSupportFragmentManager().beginTransaction().hide(this.gameFragment).commitAllowingStateLoss();

            // Timing switches back to the games list after the main UI is shown.
            showMainUI();

            toggleZTrackTimer(0);
        }
    }

    public void hideGameboardLoading()
    {
        if (this.gameFragment != null)
        {
            // Hides the loading overlay only when it is currently shown.
            if (this.gameFragment.IsOverlayVisible())
            {
                this.gameFragment.hideGameboardLoading();
            }
        }
    }

    @Override
    public void refreshFriendData()
    {
        // updateFriendsPlayingAndBadge comes from the base activity.
        updateFriendsPlayingAndBadge();
    }

    public boolean shouldUpdateChatNotifications()
    {
        // Chat notifications are updated only while the activity is resumed.
        return this.resumed;
    }

    protected void handleConversationChatNotificationClick(Intent intent)
    {
        Bundle bundle = intent.getExtras();

        assert bundle != null;

        // Bundle.getLong yields 0 for a missing key, so an absent game or opponent id reads as 0.
        long gameId = bundle.getLong("GAME_ID");
        long opponentId = bundle.getLong("OPPONENT_ID");

        String key = bundle.getString("ztrack_key");
        // The click is tracked before navigation, so it is recorded even if switching to the game
        // fails.
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", key, null, null,
                "clicked", null, String.valueOf(opponentId), false);

        // The switch result is ignored; this callback only satisfies setCurrentGame.
        AppModelCallback<Game> callback = new AppModelCallback<Game>()
        {
            @Override
            public void onSuccess(Game opaqueData)
            {
            }

            @Override
            public void onFailure(IServiceError error)
            {
            }
        };

        try
        {
            // The game switch waits until React Native is ready under the "navigateToChat" key.
            // Exceptions thrown by runWhenRNReady are swallowed.
            this.reactNativeHelper.runWhenRNReady("navigateToChat", () ->
            {
                setCurrentGameWithCallback(gameId, callback);
            });
        }
        catch (Exception exception)
        {
            // ignored
        }
    }

    private void setCurrentGameWithCallback(long gameId, AppModelCallback<Game> callback)
    {
        app.getGameCenter().setCurrentGame(gameId, callback);
    }

    protected void handleMoveNotificationClick(Intent intent)
    {
        Bundle bundle = intent.getExtras();
        assert bundle != null;
        long gameId = bundle.getLong("GAME_ID");
        long opponentId = bundle.getLong("OPPONENT_ID");
        String routeType = null;

        // Check if is invite - There will only be one move
        try
        {
            // Zero or one move gives "invite", more moves give "move", and a game missing locally
            // leaves the route type null.
            routeType = (W2ComponentProvider.get().provideMoveRepository().getMoves(gameId).size() <= 1) ? "invite" : "move";
        }
        catch (GameNotFoundException e)
        {
            // route type stays unknown
        }

        String pushStatus = "ok";
        // Negative ids take the local-notification branch and the tracked key is "local".
        if (gameId < 0)
        {
            // Negative game ids come from local (offline solo play) notifications.
            long timeMSNotif = bundle.getLong("ztrack_notif_time");
            if (timeMSNotif != 0)
            {
                // Converted from milliseconds to whole seconds elapsed: a notification time of
                // 1,000,000 ms and a current time of 1,045,000 ms give 45. A stored 0 is reported
                // as 0.
                timeMSNotif = (System.currentTimeMillis() - timeMSNotif) / 1000; // Time difference in seconds
            }

            Words2ZTrackHelper.getInstance()
                    .pushNotificationMessageClickedUid("notif", pushStatus,
                            "local", "offline_solo_play", null, null, timeMSNotif + "", null, true);
        }
        else
        {
            // Server notifications report their own key, the route type and the opponent id.
            String key = bundle.getString("ztrack_key");
            Words2ZTrackHelper.getInstance()
                    .pushNotificationMessageClickedUid("notif", pushStatus,
                            key, routeType, null, "app_open", "clicked", String.valueOf(opponentId), true);
        }

        // The game is opened for negative local ids as well.
        onGameClicked(gameId);
    }

    protected void handleNudgeNotificationClick(Intent intent)
    {
        Bundle bundle = intent.getExtras();
        assert bundle != null;
        long gameId = bundle.getLong("GAME_ID");
        long opponentId = bundle.getLong("OPPONENT_ID");

        String ztrackKey = bundle.getString("ztrack_key");
        // Only the "auto_nudge" key is tagged as a "reminder" page.
        String nudgePrimePage = "auto_nudge".equals(ztrackKey) ? "reminder" : null;

        Words2ZTrackHelper.getInstance()
                .pushNotificationMessageClickedUid("notif", "ok",
                        ztrackKey, nudgePrimePage, null, null, "clicked", String.valueOf(opponentId), true);

        // Nudges open the game the same way a tap in the game list does.
        onGameClicked(gameId);
    }

    protected void handleOtherNotificationClick(Intent intent)
    {
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
            "ok", intent.getStringExtra("ztrack_key"), null, null,
            null, "clicked", null, false);
    }

    protected void handleEntryNotification(Intent intent)
    {
        Bundle bundle = intent.getExtras();

        assert bundle != null;
        long gameId = bundle.getLong("GAME_ID");
        long opponentId = bundle.getLong("OPPONENT_ID");
        // A game id wins over an opponent id. With neither set, the flag below may open the social
        // tab.
        if (gameId != 0)
        {
            onGameClicked(gameId);
        }
        else if (opponentId != 0)
        {
            try
            {
                // The user is fetched before the self check, so an unknown id is logged even if it
                // matches the current user.
                User challenged = Words2Application.getInstance().getUserCenter().getUser(opponentId);
                // An entry notification naming the current user shows no dialog.
                if (opponentId != app.getUserCenter().getUserId())
                {
                    LocalizationGridDialog dialog = new LocalizationGridDialog();

                    // The arguments (user, 80) come back through handleLocalizationEvent, which
                    // calls onCustomDialogPositiveButtonClicked with request 80 to create an
                    // entry-notification game.
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, challenged,
                        Integer.valueOf(80));
                    EventBus.getInstance().registerEvent(Event.Type.LANGUAGE_DIALOG_CLOSED, this);
                    dialog.onLanguageGridShow(this, LocalizationGridDialog$DialogExperience.FRIEND_GAME, challenged, LocalizationEvent.Subtype.ENTRY_NOTIF, false);
                }
            }
            catch (UserNotFoundException error)
            {
                this.exceptionLogger.caughtException(error);
            }
        }
        else if (bundle.getBoolean("SHOW_ONLINE_FRIENDS_LIST"))
        {
            RNNavigationHelper.navigateToSocialTab();
        }
    }

    protected void handleLaunchAction(Bundle intentExtras)
    {
        if (intentExtras == null)
        {
            return;
        }

        // A direct launch-action extra wins. Without it, the action and sender are read from the
        // "action_params" JSON.
        String launchAction = intentExtras.getString(LaunchAction.getKey());
        List<GameLanguage> preselectedSubset = new ArrayList<>();

        String opponentId = null;
        String opponentName = null;

        if (launchAction == null)
        {
            // The default "{}" has no launch_action, so getString throws, the action stays null
            // and the method returns.
            String paramString = intentExtras.getString("action_params", "{}");
            try
            {
                JSONObject paramsJSON = new JSONObject(paramString);
                launchAction = paramsJSON.getString("launch_action");
                // sender_id is required in the JSON. A missing sender_name also skips the dl and
                // el fields, since they share one try block.
                opponentId = paramsJSON.getString("sender_id");

                try
                {
                    opponentName = paramsJSON.getString("sender_name");
                    GameLanguage.fromLanguageCode(paramsJSON.getString("dl"));
                    preselectedSubset = GameLanguage.getLanguageListFromJsonArray(paramsJSON.getJSONArray("el"));
                }
                catch (JSONException e)
                {
                    // optional parameters
                }
            }
            catch (JSONException e)
            {
                // handled by the null check below
            }

            if (launchAction == null)
            {
                // Something was wrong with JSON parsing - Dont do anything
                return;
            }
        }

        // Start navigation flow
        String ztrackKey = intentExtras.getString("ztrack_notification_category");
        // The hash is computed once and passed to each matchesAction check.
        int hashCode = launchAction.hashCode();
        if (LaunchAction.matchesAction(LaunchAction.CHALLENGE, launchAction, hashCode))
        {
            // Values from intent extras override the ones parsed from JSON. A challenge needs both
            // the id and the name, or nothing happens.
            opponentId = intentExtras.getString("sender_id") != null ? intentExtras.getString("sender_id") : opponentId;
            opponentName = intentExtras.getString("sender_name") != null ? intentExtras.getString("sender_name") : opponentName;
            if (opponentId == null || opponentName == null)
            {
                return;
            }
            try
            {
                // Request 67 makes the later language choice create a recommended game. A
                // non-numeric sender id is swallowed and no click is tracked.
                showGameplayLanguageSelectDialog(67, Long.parseLong(opponentId), LocalizationGridDialog$DialogDisplay.FRIEND_GAME);
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
                        "ok", ztrackKey, null, null, null, "clicked", null, false);
            }
            catch (NumberFormatException e)
            {
                // Do nothing
            }
        }
        else if (LaunchAction.matchesAction(LaunchAction.OPEN_GAME, launchAction, hashCode)
                || LaunchAction.matchesAction(LaunchAction.OPEN_CHAT, launchAction, hashCode))
        {
            // Open dialogs are closed before switching to the notified game.
            DialogMvpManager.getInstance().closeActiveDialogs();
            AppModelCallback<Game> gameCallback = new AppModelCallback<Game>()
            {
                @Override
                public void onSuccess(Game opaqueData)
                {
                }

                @Override
                public void onFailure(IServiceError error)
                {
                }
            };
            // The game id arrives as a string extra; a missing id does nothing, and a non-numeric
            // one is reported.
            String id = intentExtras.getString("game_id");
            if (id != null)
            {
                try
                {
                    long gameId = Long.parseLong(id);
                    // The switch starts before the route lookup, so it proceeds even when the
                    // lookup below fails and returns early.
                    app.getGameCenter().setCurrentGame(gameId, gameCallback);

                    // Read as a long extra, so an absent OPPONENT_ID reports "0".
                    long oppId = intentExtras.getLong("OPPONENT_ID");
                    String routeType = null;
                    try
                    {
                        // Same invite-or-move rule as handleMoveNotificationClick, but a missing
                        // game is reported and stops the tracking.
                        routeType = (W2ComponentProvider.get().provideMoveRepository().getMoves(gameId).size() <= 1) ? "invite" : "move";
                    }
                    catch (GameNotFoundException exception)
                    {
                        this.app.caughtException(exception);
                        return;
                    }

                    String pushStatusOk = "ok";
                    Words2ZTrackHelper.getInstance()
                        .pushNotificationMessageClickedUid("notif", pushStatusOk, ztrackKey,
                            routeType, null, "app_open", "clicked", String.valueOf(oppId), true);
                }
                catch (NumberFormatException e)
                {
                    this.app.caughtException(e);
                }
            }
        }
        else if (LaunchAction.matchesAction(LaunchAction.OPEN_APP, launchAction, hashCode))
        {
            // OPEN_APP and TRACK_CLICK both only track the click.
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
                "ok", ztrackKey, null, null, null, "clicked", null, false);
        }
        else if (LaunchAction.matchesAction(LaunchAction.TRACK_CLICK, launchAction, hashCode))
        {
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
                "ok", ztrackKey, null, null, null, "clicked", null, false);
        }
        else
        {
            LaunchAction.matchesAction(LaunchAction.SHOW_GAMESLIST, launchAction, hashCode);
        }
    }

    protected void handleMiscNotification(Intent intent)
    {
        // Without extras there is nothing to parse.
        if (intent.getExtras() == null)
        {
            return;
        }

        handleLaunchAction(intent.getExtras());
    }

    protected void processIntent(Intent intent)
    {
        Bundle extras = intent.getExtras();
        // Extras are assumed present; onNewIntent calls this only with non-null extras.
        assert extras != null;

        if (extras.getBoolean("FROM_NOTIFICATION"))
        {
            // Any notification open invalidates the cold-boot load timing.
            this.performanceMetrics.invalidateTiming("analytics_load_time", "cold_boot");

            // Only the first flag set, in this order, is handled: other, chat, move, nudge, misc,
            // then entry notification.
            if (extras.getBoolean("FROM_OTHER_NOTIFICATION"))
            {
                handleOtherNotificationClick(intent);
            }
            else if (extras.getBoolean("FROM_ZCONVERSATION_CHAT_NOTIFICATION"))
            {
                handleConversationChatNotificationClick(intent);
            }
            else if (extras.getBoolean("FROM_MOVE_NOTIFICATION"))
            {
                handleMoveNotificationClick(intent);

                // Close any custom confirmation dialog that may be showing.
                destroyCustomConfirmationDialog();
            }
            else if (extras.getBoolean("FROM_NUDGE"))
            {
                handleNudgeNotificationClick(intent);
            }
            else if (extras.getBoolean("FROM_MISC_NOTIFICATION"))
            {
                handleMiscNotification(intent);
            }
            else if (extras.getBoolean("FROM_ENTRY_NOTIF"))
            {
                handleEntryNotification(intent);
            }
        }
        else if (extras.getBoolean("FROM_GAME_NAVIGATOR"))
        {
            // Case when game navigator activity navigates to game
            long gameId = intent.getLongExtra("GAME_ID", -1);
            boolean isCoopGame = intent.getBooleanExtra("IS_COOP_GAME", false);
            boolean isDailyChallengeGame = intent.getBooleanExtra("IS_DAILY_CHALLENGE_GAME", false);
            // The board starts when a game id, a co-op flag or a daily-challenge flag is present.
            if (gameId != -1 || isCoopGame || isDailyChallengeGame)
            {
                onGameStarted();
            }
        }
        else if (extras.getBoolean("SHOW_MAIN_UI"))
        {
            // The board is hidden first, then the main UI is shown again.
            hideGameBoard();
            showMainUI();
        }

        // INTENT_PROCESSED is dispatched for every intent except those carrying SHOW_MAIN_UI.
        if (!extras.getBoolean("SHOW_MAIN_UI"))
        {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.INTENT_PROCESSED));
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);

        Bundle extras = intent.getExtras();

        if (extras != null)
        {
            // A missing PAGE_TO_SHOW reads as 0. In this class setPage only clears overlays and
            // the tooltip before the intent is processed.
            int pageToShow = extras.getInt("PAGE_TO_SHOW");
            setPage(pageToShow, false);
            processIntent(intent);
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args)
    {
        final Event.Type eventType = event.getEventType();
        // Localization events go through handleLocalizationEvent on the UI thread. Other events
        // with arguments only handle the language dialog closing.
        if (event instanceof LocalizationEvent)
        {
            final LocalizationEvent localizationEvent = (LocalizationEvent)event;
            switch (eventType)
            {
                case LOC_LANGUAGE_SELECTED:
                {
                    // Posted to the UI thread because the handler can create games and play a
                    // transition.
                    runOnUiThread(() -> Words2UXActivity.this.handleLocalizationEvent(localizationEvent, args));
                    break;
                }
                default:
                    break;
            }
        }
        else
        {
            switch (eventType)
            {
                case LANGUAGE_DIALOG_CLOSED:
                    // A close with no selection calls the negative handler with request 68 and id
                    // 0, then clears the popup state.
                    onCustomDialogNegativeButtonClicked(68, 0);
                    this.popupShowing = false;
                    this.popupManager.popupDismissed();
                    break;
                default:
                    break;
            }
        }
    }

    private void handleLocalizationEvent(LocalizationEvent event, Object[] args)
    {
        // Friend-type subtypes expect arguments of (User, Integer request code). SOLO_CREATE
        // expects (Integer request code, Long id), which matches the registration order in
        // showGameplayLanguageSelectDialog.
        switch (event.subtype)
        {
            case FRIEND_GAME:
            case REMATCH:
            case PROFILE:
            case SEARCH:
            case SUGGESTED:
            case RECOMMENDED:
            case ENTRY_NOTIF:
                // Type-checked so a mismatched registration is skipped rather than cast.
                if (args[0] instanceof User && args[1] instanceof Integer)
                {
                    User challenge = (User)args[0];
                    // Example: arguments (user 42, 67) with the FAST board mode lead to a fast
                    // recommended game against user 42 in the chosen language.
                    onCustomDialogPositiveButtonClicked((Integer)args[1], challenge.getUserId(), LocalizationManager.toLanguageCode(event.language), event.boardMode);
                }
                break;
            case SOLO_CREATE:
                // Plays only an exit slide-out before the solo game is created.
                overridePendingTransition(0, R.anim.push_out_to_bottom);
                onCustomDialogPositiveButtonClicked((Integer)args[0], (Long)args[1], LocalizationManager.toLanguageCode(event.language), event.boardMode);
                break;
            default:
                break;
        }

        // LOC_LANGUAGE_SELECTED is deregistered after every subtype, even unmatched ones, so each
        // dialog registration yields at most one selection.
        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        // The popup is marked dismissed after handling, whatever the subtype.
        this.popupShowing = false;
        this.popupManager.popupDismissed();
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Events are sorted into three kinds, in this order: main-thread events, highlight
        // requests, then plain events switched on type.
        if (event instanceof MainThreadEvent)
        {
            final Event.Type eventType = event.getEventType();
            switch (eventType)
            {
                case UX_ACTIVITY_CREATED:
                    // UX_ACTIVITY_CREATED sets up the dialog-closed and scene-loaded
                    // registrations.
                    getRootFragmentTag();
                    break;
                default:
                    break;
            }
        }
        else if (event instanceof HighlightViewEvent)
        {
            HighlightViewEvent highlightEvent = (HighlightViewEvent)event;
            // A request without a view is ignored, tooltip data included.
            View highlightedView = highlightEvent.getParamObject();
            if (highlightedView != null)
            {
                highlightViewSafe(highlightedView);
                TooltipData tooltipData = highlightEvent.getTooltipData();
                // The tooltip is shown only when the event carries tooltip data; the highlight is
                // shown either way.
                if (tooltipData != null)
                {
                    showTooltipOnViewSafe(highlightedView, tooltipData.titleText(), tooltipData.messageText());
                }
            }
        }
        else
        {
            final Event.Type eventType = event.getEventType();
            switch (eventType)
            {
                case LANGUAGE_DIALOG_CLOSED:
                    this.popupShowing = false;

                    // Both dialog registrations are dropped on close, so a later selection is not
                    // handled until a new dialog registers again.
                    EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGE_DIALOG_CLOSED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    onCustomDialogNegativeButtonClicked(68, 0);
                    this.popupManager.popupDismissed();
                    break;
                // POPUP_CLOSED is one-shot: it removes its own registration and re-applies a
                // pending page on the UI thread.
                case POPUP_CLOSED:
                    this.popupShowing = false;
                    EventBus.getInstance().deregisterEvent(Event.Type.POPUP_CLOSED, this);
                    if (this.pendingPage != -1)
                    {
                        UIUtils.runOnUIThread(this::showBannerAdsIfVisible);
                    }
                    break;
                // Both event types refresh banners with refresh true, so a switch to no ads also
                // hides the banners.
                case INVENTORY_CHANGED:
                case ADS_STATE_CHANGED:
                    UIUtils.runOnUIThreadImmediate(() -> Words2UXActivity.this.updateBannerAdsForEvent(event));
                    break;
                case HIDE_BANNER_ADS:
                    // getClass().equals requires the exact class, so subclasses of
                    // BannerAdDisplayEvent are ignored.
                    if (event.getClass().equals(BannerAdDisplayEvent.class))
                    {
                        hideBannerAdViews(((BannerAdDisplayEvent)event).getReason());
                    }
                    break;
                case SHOW_BANNER_ADS:
                    if (event.getClass().equals(BannerAdDisplayEvent.class))
                    {
                        showBannerAdViews(((BannerAdDisplayEvent)event).getReason());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showBannerAdsIfVisible()
    {
        // Re-applies the pending page; in this class that clears overlays and the tooltip.
        setPage(this.pendingPage, false);
    }

    /**
     * Updates ads for the specified event
     *
     * @param event
     */
    private void updateBannerAdsForEvent(final Event event)
    {
        // Skipped once the activity is destroyed or finishing, since the event may arrive after
        // teardown has begun.
        if (this.isDestroyed() || this.isFinishing())
        {
            return;
        }

        updateBannerAds(true, event.getEventType());
    }

    private final void resetBannerAd()
    {
        // Marks the D1 login in preferences and removes the stored alarm time; apply() writes
        // asynchronously.
        SharedPreferences d1Prefs = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = d1Prefs.edit();
        prefsEditor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        prefsEditor.remove("TIME_SCHEDULED_ALARM_FOR");
        prefsEditor.apply();

        // The D1 notification alarm is cancelled after the preference is updated.
        AlarmScheduler.descheduleD1Notification(this);

        // Inventory and ad-state events are registered here, on a background thread, rather than
        // in onCreate.
        EventBus.getInstance().registerEvent(new Event.Type[]{
            Event.Type.INVENTORY_CHANGED, Event.Type.ADS_STATE_CHANGED
        }, this);

        // Conversations sync and the zoom controller resets each time this runs.
        Words2Application.getInstance().getConversationCenter().syncConversations();

        // Reset Zoom Controller
        Words2ZoomController.getInstance().init();

        // Coin balance and power-up quantity are tracked; getInventoryItem must return an item for
        // POWER_UP.
        this.currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.COINS,
            this.inventoryManager.getCoinBalance());
        this.currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.POWER_UP,
            this.inventoryManager.getInventoryItem(InventoryItemType.POWER_UP).quantity());
        try
        {
            // The profile frame is tracked only when the user has a profile. A missing user is
            // ignored.
            User current = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            if (current.getProfile() != null)
            {
                this.currencyTaxonomyHelper.trackProfileFrameSessionStart(current.getProfile().getProfileFrameId());
            }
        }
        catch (UserNotFoundException ignored) { }
    }

    protected void initTaskTokenManagers()
    {
        // The getters are called for their effect of creating these instances early; their return
        // values are not used.
        Words2DxComponent component = W2ComponentProvider.get();
        Words2Application.getInstance().getAdsPrestitialStateManager();
        Words2Application.getInstance().getFastModeManager();
        component.provideEndOfGameZoomListener();
    }

    /**
     * Updates the visibility for the banner ad.
     *
     * @param refresh
     * @param eventType
     */
    private void updateBannerAds(final boolean refresh, final Event.Type eventType)
    {
        Words2DxComponent provider = W2ComponentProvider.get();
        // A referral that grants no ads skips the inventory query and hides banners right away,
        // under the same refresh rules.
        if (provider.provideReferralsManager().hasNoAdsFromReferrals())
        {
            applyBannerAdsVisibility(false, refresh, eventType);
        }
        else
        {
            // take(1) uses one value, computed on the executor and delivered on the main thread;
            // any error goes to the exception logger.
            provider
                    .provideInventoryManager()
                    .shouldShowAdsObservable()
                    .take(1)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((shouldShowAds) ->
                    {
                        Words2UXActivity.this.applyBannerAdsState(refresh, eventType, shouldShowAds);
                    }, this.exceptionLogger::caughtException);
        }
    }

    /**
     * Callback when the player's ad state is known
     *
     * @param refresh
     * @param eventType
     * @param shouldShowAds
     */
    private void applyBannerAdsState(boolean refresh, Event.Type eventType, Boolean shouldShowAds)
    {
        // Same destroyed-or-finishing guard, because the observable can deliver after teardown.
        if (this.isDestroyed() || this.isFinishing())
        {
            return;
        }
        applyBannerAdsVisibility(shouldShowAds, refresh, eventType);
    }

    /**
     * Applies the banner ad visibility.
     *
     * @param hasAds
     * @param refresh
     * @param eventType
     */
    private void applyBannerAdsVisibility(boolean hasAds, boolean refresh, Event.Type eventType)
    {
        // With ads and an event, banners are shown using the event name as the reason, for example
        // "ADS_STATE_CHANGED". With ads and no event, first-time setup runs.
        if (hasAds)
        {
            if (eventType != null)
            {
                showBannerAdViews(eventType.name());

            }
            else
            {
                firstTimeSetupBannerAdViews();
            }
        }
        else if (refresh && eventType != null)
        {
            // Without ads, banners are hidden only on an event-driven refresh, after
            // handleNoAdsPurchaseFinished; a resume-time update does nothing.
            handleNoAdsPurchaseFinished();
            hideAllBannerAdViews(eventType.name());
        }
    }

    protected abstract void firstTimeSetupBannerAdViews();

    @Override
    public void updateAllBannerAdViewsVisibility(int orientation, String reason)
    {
        // Orientation is not used here; banners are shown with the given reason.
        showBannerAdViews(reason);
    }

    @Override
    public void hideAllBannerAdViews(String reason)
    {
        // Delegates to hideBannerAdViews with the same reason.
        hideBannerAdViews(reason);
    }

    public boolean isVisible()
    {
        // Reports resumed, not the View visibility of any container.
        return this.resumed;
    }

    @Override
    public String getAdZTrackPhylum()
    {
        // Ads shown by this activity are tracked under the "gameslist" phylum.
        return "gameslist";
    }

    /**
     * Requests the Facebook users of the current user's app friends when the Facebook session is valid.
     */
    private void refreshFacebookFriends()
    {
        if (this.facebookManager.isSessionValid())
        {
            // Requests the users for all the current user's app-friend ids; on success, friend
            // data and badges are refreshed.
            Words2Application.getInstance().getUserCenter().getFacebookUsers(
                Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(),
                new AppModelCallback<List<User>>()
                {
                    @Override
                    public void onSuccess(List<User> users)
                    {
                        refreshFriendData();
                    }

                    @Override
                    public void onFailure(IServiceError error)
                    {
                    }
                }, true);
        }
    }

    public void UpdateGWFUsersWithServer()
    {
        AdjustThreadBridge.asyncTaskExecute(
            new AsyncTask<Void, Void, Void>()
            {
                @Override
                protected Void doInBackground(Void... params)
                {
                    // Runs in the AsyncTask's background thread; refreshFacebookFriends only
                    // starts the request.
                    refreshFacebookFriends();

                    return null;
                }
            }, new Void[0]);
    }

    /**
     * Used for entry-notification games with request 80. On success it logs the step and sets the
     * new game as current.
     */
    private class GameCreationCallback implements AppModelCallback<Game>
    {
        private long friendId;

        public GameCreationCallback(long friendId)
        {
            this.friendId = friendId;
        }

        @Override
        public void onSuccess(Game opaqueData)
        {
            // A null game is ignored, so no switch happens.
            if (opaqueData == null)
            {
                return;
            }

            long gameId = opaqueData.getGameId();

            Words2UXActivity.this.logManager.log("Words2UXActivity.GameCreationCallback()");
            app.getGameCenter().setCurrentGame(gameId, Words2UXActivity.this.gameManagerCallback);
        }

        @Override
        public void onFailure(IServiceError error)
        {
        }
    }

    protected void showGameplayLanguageSelectDialog(final int requestCode, final long friendId, final LocalizationGridDialog$DialogDisplay dialogDisplay)
    {
        // Does nothing while a popup is showing, so a second request cannot stack a dialog.
        if (!this.popupShowing)
        {
            // Passed to the dialog as its first-session flag, taken from the fast-mode default
            // setting.
            boolean isFirstSession = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
            User user = null;
            switch (dialogDisplay)
            {
                // Friend-type displays look up the user first. An unknown id is reported, and no
                // dialog or registration follows.
                case REMATCH:
                case PROFILE:
                case SEARCH:
                case SUGGESTED:
                case FRIEND_GAME:
                    try
                    {
                        user = Words2Application.getInstance().getUserCenter().getUser(friendId);
                    }
                    catch (UserNotFoundException e)
                    {
                        Words2Application.getInstance().caughtException(e);
                        user = null;
                    }
                    if (user != null)
                    {
                        // Arguments (user, request code) feed handleLocalizationEvent's
                        // friend-type branch; the close registration lets a cancel reset popup
                        // state.
                        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, user, requestCode);
                        EventBus.getInstance().registerEvent(Event.Type.LANGUAGE_DIALOG_CLOSED, this);
                        // FRIEND_GAME is the default subtype; the other displays map to the
                        // subtype of the same name.
                        LocalizationEvent.Subtype launchType = LocalizationEvent.Subtype.FRIEND_GAME;
                        if (dialogDisplay == LocalizationGridDialog$DialogDisplay.REMATCH)
                        {
                            launchType = LocalizationEvent.Subtype.REMATCH;
                        }
                        else if (dialogDisplay == LocalizationGridDialog$DialogDisplay.PROFILE)
                        {
                            launchType = LocalizationEvent.Subtype.PROFILE;
                        }
                        else if (dialogDisplay == LocalizationGridDialog$DialogDisplay.SEARCH)
                        {
                            launchType = LocalizationEvent.Subtype.SEARCH;
                        }
                        else if (dialogDisplay == LocalizationGridDialog$DialogDisplay.SUGGESTED)
                        {
                            launchType = LocalizationEvent.Subtype.SUGGESTED;
                        }
                        LocalizationGridDialog dialog = new LocalizationGridDialog();
                        dialog.onLanguageGridShow(Words2UXActivity.this, LocalizationGridDialog$DialogExperience.FRIEND_GAME, user, launchType, isFirstSession);
                    }
                    break;
                case SOLO_CREATE:
                    // Solo creation registers (request code, id) in that order, the order
                    // SOLO_CREATE reads.
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, requestCode, friendId);
                    EventBus.getInstance().registerEvent(Event.Type.LANGUAGE_DIALOG_CLOSED, this);
                    LocalizationGridDialog dialog = new LocalizationGridDialog();
                    dialog.onLanguageGridShow(Words2UXActivity.this, LocalizationGridDialog$DialogExperience.SOLO_GAME, null, LocalizationEvent.Subtype.SOLO_CREATE, isFirstSession);
                    break;
                case SOLO_PLAY:
                    // SOLO_PLAY is not a valid entry here; it is reported and no dialog appears.
                    Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Invalid SOLO PLAY path hit! Type: " + requestCode));
                    break;
                default:
                    break;

            }
        }
    }

}
