/*
 * Runs the game's main screen, switching between a React Native main UI and a native gameboard
 * fragment. onCreate injects the managers, subscribes to the event bus, builds the views through
 * the subclass and wires push, Facebook and ad SDK callbacks; onResume and onPause then refresh
 * config and start and stop per-page time tracking. Opening a game goes from a list tap, a
 * notification intent or a launch action to setCurrentGame, whose callback calls onGameStarted,
 * which adds or checks the game fragment and calls showGameBoard; hideGameBoard undoes that, and
 * both keep onGameboard, popup suppression and the page timer in step. processIntent, reached from
 * onNewIntent and from the Facebook refresh path, picks one notification or navigation branch from
 * boolean extras. A highlight path dims the screen above and below a target view with two overlays
 * inflated from overlayStub, eats touches outside the target and can attach a tooltip. Subclasses
 * supply the layout through the abstract methods.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.W2ComponentProvider;

import com.meldelix.words2.MainThreadEvent;
import com.meldelix.words2.MainThreadEvent$WrongThreadException;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.meldelix.wwf3.alarms.domain.AlarmScheduler;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.TooltipView;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.economy.domain.BannerAdDisplayEvent;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.wwf3.localization.domain.LocalizationEvent;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.ProtocolMap;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManagerDelegate;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

// The main Game Activity for the entire game
public abstract class Words2UXActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandlerWithArgs, GamelistFragmentListener {
    public static final int CREATE_GAME_ACTIVITY_CODE = 2;
    public static final int UX_ACTIVITY_FLAGS = 0x34000000;
    /**
     * Page ids passed to toggleZTrackTimer and setPage; VIEWPAGER_NONE marks that pendingPage
     * holds nothing.
     */
    public static final int VIEWPAGER_NONE = -1;
    public static final int VIEWPAGER_GAMESLIST = 0;
    public static final int VIEWPAGER_GAMEBOARD = 5;

    private static final String TAG = "Words2UXActivity";

    public static final String GAME_ID_FLAG = "GAME_ID";
    public static final String IS_COOP_GAME_FLAG = "IS_COOP_GAME";
    public static final String IS_DAILY_CHALLENGE_GAME_FLAG = "IS_DAILY_CHALLENGE_GAME";

    protected static final String simpleClassTag = Words2UXActivity.class.getSimpleName() + "(ZADE)";
    /**
     * Static, so one value is shared by every instance; hideMainUINow sets it false each time the
     * main UI is hidden.
     */
    public static boolean shouldAdShowHideAnimate;
    /** Top padding the game list keeps for the offline bar while the network is down. */
    public static int sOfflineBarHeight;
    /**
     * Tooltip used by showTooltipOnView, hideTooltip and the highlight re-layout; each of them
     * skips its work while this is null.
     */
    protected TooltipView tooltipView;
    // ZTRACK
    private long zTrackStartTime = -1;
    /**
     * Page the running timer belongs to; toggleZTrackTimer books the elapsed time under this page
     * when it switches away.
     */
    private int zTrackPage;
    /**
     * True from onResume, once past the deauthorization check, until onPause; isVisible returns
     * it.
     */
    protected boolean visible = false;
    /**
     * syncFriendsAndIntent reprocesses the launch intent only while this is true; onCreate clears
     * it before the Facebook refresh starts.
     */
    private boolean needsIntentProcessing;
    /**
     * Set only when show() leaves the upgrade dialog showing, so a show that did not take lets a
     * later onShowUpgradeDialog try again.
     */
    private boolean upgradeDialogShown = false;
    /**
     * Counts onGameStarted calls in a row that find an existing fragment still not added after
     * pending transactions run; the count goes into the reported exception text and resets to 0 on
     * a successful start or when the fragment is re-added.
     */
    private int consecutiveInvalidGameStarts = 0; // used by onGameStarted
    protected Words2Application app = Words2Application.getInstance();
    /**
     * Page to apply when LANGUAGES_ENABLED_UPDATED_DIALOG arrives; VIEWPAGER_NONE skips that step.
     */
    private int pendingPage = VIEWPAGER_NONE;

    /**
     * Target of the current highlight; dispatchTouchEvent and the re-highlight path read its
     * position while the overlays are up.
     */
    private View highlightedView;
    /**
     * Dimming views found in the inflated overlay; topOverlay being VISIBLE is what
     * dispatchTouchEvent and the back key treat as highlight mode.
     */
    private View topOverlay;
    private View bottomOverlay;

    /**
     * Both are set by logoutViaRNAndNavigateToAuthFlow and copied into the post-deauthorization
     * bundle.
     */
    private boolean fromRNAuthFlow;
    private Words2AuthActivity.AuthFlow pendingAuthFlow;

    @Inject
    SyncServiceManager syncServiceManager;

    /**
     * A ViewStub drops out of its parent once inflated, so highlightView reads a null parent as
     * already inflated.
     */
    protected ViewStub overlayStub;
    @Inject
    protected AdsManager adsManager;

    /**
     * True between showGameBoard and hideGameBoard; onMainSceneReady, the deep-link step in
     * onResume and isOnGameList read it.
     */
    protected boolean onGameboard = false;
    protected Words2GameFragment gameFragment;
    protected ViewGroup gameboardContainer;
    @Inject
    protected PopupManager popupManager;
    @Inject
    protected W2DeepLinkManager deepLinkManager;
    @Inject
    protected ReactNativeEOSConfig reactNativeEOSConfig;
    @Inject
    Words2ZTrackHelper zTrackHelper;
    @Inject
    protected EventBus eventBus;
    @Inject
    ZLogManager zLogManager;
    @Inject
    ZLMCManager zlmcManager;
    @Inject
    IUtilityCenter utilityCenter;
    @Inject
    ConfigManager configManager;
    @Inject
    protected EntryNotifManager entryNotifManager;
    @Inject
    FacebookManager facebookManager;
    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    WFPerformanceMetricsManager performanceMetricsManager;
    @Inject
    CurrencyTaxonomyHelper currencyTaxonomyHelper;

    @Inject
    GameCreateManager gameCreateManager;
    @Inject
    ActivityLifecycleListener lifecycleListener;
    @Inject
    RNSettingsManager rnSettingsManager;
    @Inject
    RNHelper rnHelper;

    @Inject
    W2ProtocolProvider protocolProvider;

    @Inject
    GdprActivityHelper gdprActivityHelper;

    /**
     * Becomes true when the first fetchConfig started in onResume ends, by success or error, so
     * the word-list overrides reach game logic once; its negation is also what onResume passes to
     * Config.shouldFetchConfig.
     */
    boolean wordListOverridesApplied = false;

    protected boolean mainUiPending = false;
    /**
     * Cleared whenever a dialog-dismissed, language-selected or language-update event is handled.
     */
    protected boolean popupShowing = false;

    /**
     * Shared callback for games opened from the list through setCurrentGame2: success goes to
     * onGameStarted, while errors are dropped and the gameboard is not shown.
     */
    private final AppModelCallback<IGameManager> gameSetCallback = new AppModelCallback<IGameManager>() {
        public final void onComplete(IGameManager gameManager) {
            Words2UXActivity.this.onGameStarted();
        }

        public final void onError(AppModelErrorCode errorCode, String errorMsg) {
        }
    };


    /**
     * Marks int parameters that carry a VIEWPAGER_ page id; with source retention it is gone after
     * compiling.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewPagerTab {
    }

    /**
     * Builds the views; onCreate calls it after setupManagers and only when the intent did not ask
     * for a logout.
     */
    protected abstract void createUI();

    /**
     * Called by onGameStarted when gameFragment is null and followed there by
     * executePendingTransactions and showGameBoard, which dereferences gameFragment, so an
     * implementation has to leave that field set; a USER_LOGGED_IN event also calls it.
     */
    protected abstract void addGameFragment();

    /**
     * Both container methods are reached on the UI thread, through showMainUINow and
     * hideMainUINow.
     */
    protected abstract void showMainContainer();

    protected abstract void hideMainContainer();

    public void showDebugMenu() {
    }

    /**
     * onResume calls this on every resume that gets past the deauthorization check, so an
     * implementation has to keep its one-time setup from repeating.
     */
    protected abstract void firstTimeSetupBannerAdViews();

    /**
     * Sends one status count per setting, five in all, each keyed by the setting name with an "on"
     * or "off" suffix; for example, vibration switched off in RNSettingsManager gives the
     * "vibration" count the suffix "off". Notification and leaderboard states come from the user
     * preferences, sound and vibration from RNSettingsManager.
     */
    protected void zTrackGameSettingsState() {
        Words2UserPreferences prefs = this.app.getUserCenter().getUserPreferences();
        Words2ZTrackHelper zt = this.zTrackHelper;
        String logicPrefix = "settings";
        String physicalActionPrefix = "game_settings";
        String allNotifsSuffix = prefs.areNotificationsEnabled() ? "on" : "off";
        String soundsSuffix = this.rnSettingsManager.isGameSoundEnabled() ? "on" : "off";
        String notifSoundsSuffix = this.rnSettingsManager.isNotificationSoundEnabled() ? "on" : "off";
        String vibrationSuffix = this.rnSettingsManager.isVibrationEnabled() ? "on" : "off";
        String leaderboardsSuffix = prefs.isLeaderboardShowMeEnabled() ? "on" : "off";

        zt.countStatus(logicPrefix, physicalActionPrefix, "all_notifs", null, allNotifsSuffix, null, null);
        zt.countStatus(logicPrefix, physicalActionPrefix, "sounds", null, soundsSuffix, null, null);
        zt.countStatus(logicPrefix, physicalActionPrefix, "notif_sounds", null, notifSoundsSuffix, null, null);
        zt.countStatus(logicPrefix, physicalActionPrefix, "vibration", null, vibrationSuffix, null, null);
        zt.countStatus(logicPrefix, physicalActionPrefix, "leaderboards", null, leaderboardsSuffix, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // saved instance state is deliberately not passed on
        super.onCreate(null);

        // Has to come first after super: rnHelper, lifecycleListener, zlmcManager and the other
        // injected fields used below are null until this runs.
        this.injectProtocolComponent();

        // Setup cocos2d
        Cocos2dxHelper.setActivity(this);
        // Gives the React Native helper this activity as host before any RN event or navigation
        // below can need it.
        this.rnHelper.setHostActivity(this);

        // THREAD_INIT is registered before the dispatch so its handler, which calls
        // registerDialogDismissedAndGamesListEvents, receives it. If dispatching off the main
        // thread throws, the registration is undone and registerDialogDismissedAndGamesListEvents
        // is called directly, so DIALOG_DISMISSED and APP_ON_GAMESLIST end up registered on either
        // path.
        EventBus.getInstance().registerEvent(Event.Type.THREAD_INIT, this);

        try {
            EventBus.getInstance().dispatchEvent(new MainThreadEvent(Event.Type.THREAD_INIT));
        } catch (MainThreadEvent$WrongThreadException e) {
            // we are not on main thread, wait for it to be on it and handle the DIALOG_DISMSSED event
            // in that case.
            EventBus.getInstance().deregisterEvent(Event.Type.THREAD_INIT, this);
            // The thread error is reported before falling back to registering the two events
            // directly.
            Words2Application.getInstance().caughtException(e);
            registerDialogDismissedAndGamesListEvents();
        }
        // FORCE_PRESTITIAL and HIGHLIGHT_VIEW are registered again in onResume and deregistered in
        // onPause, so after the first pause they arrive only while resumed; the other types stay
        // registered until onDestroy deregisters the whole handler.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_NO_ADS_CHANGED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_BADGE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_STORE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.HIDE_BANNER_ADS, Event.Type.SHOW_BANNER_ADS}, this);
        EventBus.getInstance().registerEvent(Event.Type.INVENTORY_AD_STATUS_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.USER_LOGGED_IN, this);

        getIntent();

        // Runs before the logout check, so a second live instance is reported through
        // fatalException even when the intent only asks to log out.
        if (this.lifecycleListener.getWords2UXActivityCount() > 1) {
            Words2Application.getInstance().fatalException(new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity"));
        }

        // The logout path returns before setupManagers, createUI and onceOnCreate, so no views,
        // push delegate or ad SDK are set up for an activity that is about to be left.
        this.needsIntentProcessing = false;
        if (this.shouldLogout()) {
            this.goToLogoutScreen();
            return;
        }
        this.zlmcManager.checkAndUpdateToken();

        // Managers are set up before createUI, so the popup manager is initialized by the time the
        // views exist.
        this.setupManagers();

        this.createUI();

        // FACEBOOK_FRIENDS_SYNCED is dispatched on every path: after the user-info refresh
        // succeeds or fails, or at once when no session is valid.
        if (this.facebookManager.isSessionValid()) {
            this.facebookManager.refreshCurrentUserInfo(this, new FacebookListener() {
                public final void onSuccess() {
                    this.syncFriendsAndIntent();
                    // The session is checked again after the refresh; the friend fetch's callbacks
                    // are empty, so nothing here waits on or reacts to its result.
                    if (Words2UXActivity.this.facebookManager.isSessionValid()) {
                        Words2Application.getInstance().getUserCenter().getFacebookUsers(Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(), new AppModelCallback<List<User>>() {
                            public final void onComplete(List<User> users) {
                            }

                            public final void onError(AppModelErrorCode errorCode, String errorMsg) {
                            }
                        }, true);
                    }
                }

                public final void onFailure() {
                    this.syncFriendsAndIntent();
                }

                // Order is: reprocess the launch intent if flagged and it has extras, announce the
                // synced friends, then call refreshFriendData, which is empty at this level.
                private void syncFriendsAndIntent() {
                    if (Words2UXActivity.this.needsIntentProcessing && Words2UXActivity.this.getIntent().getExtras() != null) {
                        Words2UXActivity.this.processIntent(Words2UXActivity.this.getIntent());
                    }

                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));

                    Words2UXActivity.this.refreshFriendData();
                }
            });
        } else {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
        }

        this.zTrackGameSettingsState();

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        assert windowManager != null;
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width and height joined by "X"; a 1080 by 2220 display area gives "1080X2220".
        String dims = Integer.toString(size.x) + "X" + Integer.toString(size.y);

        this.zTrackHelper.sendDeviceResolution("status", "display", "standard", dims);
        // The delegate depends on the push manager type: FCM errors are parsed as Google Play
        // services codes, ADM errors are counted and fall back, and any other manager gets no
        // delegate here.
        if (this.app.getPushNotifManager() instanceof FcmManager) {
            this.app.getPushNotifManager().setDelegate(new PushNotifManagerDelegate() {
                // Remember the last code that raised a dialog: the same code twice in a row shows
                // it once, a new code shows it again; for example recoverable codes 2, 2, 9 give
                // dialogs for the first 2 and for 9.
                private boolean gcmErrorReported = false;
                private int lastGcmErrorCode = 0;

                // A non-numeric error is counted with its raw text and returns before the
                // fallback; a numeric one is looked up as a Google Play services code, counted,
                // and then always followed by pushNotifManagerFallBack, recoverable or not.
                public final void onError(String error) {
                    int errorCode;
                    try {
                        errorCode = Integer.parseInt(error);
                    } catch (NumberFormatException e) {
                        Words2UXActivity.this.zTrackHelper.countPushNotifFailure("gcm", true, false, false, error, 0);
                        return;
                    }
                    String errorString = GooglePlayServicesUtil.getErrorString(errorCode);
                    // Only user-recoverable codes can raise the Play services dialog, and only as
                    // the two fields above allow.
                    if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                        Words2UXActivity.this.zTrackHelper.countPushNotifFailure("gcm", true, true, false, errorString, 0);
                        if (!this.gcmErrorReported || this.lastGcmErrorCode != errorCode) {
                            this.gcmErrorReported = true;
                            this.lastGcmErrorCode = errorCode;
                            // The dialog is built and shown on the UI thread through
                            // runOnUiThread.
                            Words2UXActivity.this.runOnUiThread(() -> showErrorDialog(errorCode));
                        }

                    } else {
                        Words2UXActivity.this.zTrackHelper.countPushNotifFailure("gcm", true, false, false, errorString, 0);
                    }

                    Words2UXActivity.this.app.pushNotifManagerFallBack();
                }

                private void showErrorDialog(int errorCode) {
                    // Devices whose Build.BRAND is exactly "generic" never see the dialog; the
                    // failure is still counted and the fallback still runs.
                    if (!Build.BRAND.equals("generic")) {
                        Dialog googlePlayServicesDlg = GooglePlayServicesUtil.getErrorDialog(errorCode,
                                Words2UXActivity.this,
                                0);
                        googlePlayServicesDlg.show();
                    }
                }

                // Compares the manager's own failed-attempt count, not the failedAttempts
                // argument, which only goes into the tracking call; counts 1 to 3 keep the current
                // manager, 4 and above switch to the fallback.
                public final void onRegisterationError(String error, int failedAttempts) {
                    Words2UXActivity.this.zTrackHelper.countPushNotifFailure("gcm", false, false, true, error, failedAttempts);
                    if (Words2UXActivity.this.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
                        Words2UXActivity.this.app.pushNotifManagerFallBack();
                    }
                }

                public final void onRegisterationSuccess() {
                    Words2UXActivity.this.zTrackHelper.countPushNotifSuccess("gcm");
                }
            });
        } else if (this.app.getPushNotifManager() instanceof AdmManager) {
            String provider;
            if (this.app.getPushNotifManager() instanceof AdmManager) {
                provider = "adm";
            } else {
                provider = "c2dm";
            }
            this.app.getPushNotifManager().setDelegate(new PushNotifManagerDelegate() {
                public final void onError(String error) {
                    Words2UXActivity.this.zTrackHelper.countPushNotifFailure(provider, false, false, false, error, 0);
                    if (Words2UXActivity.this.app.getPushNotifManager() instanceof AdmManager) {
                        Words2UXActivity.this.app.pushNotifManagerFallBack();
                    }

                }

                public final void onRegisterationError(String error, int failedAttempts) {
                    Words2UXActivity.this.zTrackHelper.countPushNotifFailure(provider, false, false, true, error, failedAttempts);
                    if (Words2UXActivity.this.app.getPushNotifManager() instanceof AdmManager &&
                            Words2UXActivity.this.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3
                            ) {
                        Words2UXActivity.this.app.pushNotifManagerFallBack();
                    }
                }

                public final void onRegisterationSuccess() {
                    Words2UXActivity.this.zTrackHelper.countPushNotifSuccess(provider);
                }
            });
        }

        IronSourceAdQuality.getInstance().initialize(this, "IRONSOURCE_APP_KEY_PLACEHOLDER");

        // Last step of a normal creation; the default runs showBannerAdViewsIfEnabled on a
        // background thread.
        this.onceOnCreate();
    }

    /**
     * The popup manager is initialized on the calling thread; the task-token managers are fetched
     * on a background thread, so creation does not wait on them.
     */
    protected void setupManagers() {
        W2ComponentProvider.get().providePopUpManager().init();
        UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);
    }

    /**
     * A true "finish" boolean extra asks for logout; a missing extra reads as false.
     */
    protected boolean shouldLogout() {
        return getIntent().getBooleanExtra("finish", false);
    }

    protected void goToLogoutScreen() {
        this.onUserDeauthorized();
    }

    /**
     * Sets both fields before onUserDeauthorized, so getPostDeauthorizationBundle can add them
     * when the base class asks for the bundle.
     */
    public void logoutViaRNAndNavigateToAuthFlow(Words2AuthActivity.AuthFlow authFlow) {
        this.fromRNAuthFlow = true;
        this.pendingAuthFlow = authFlow;
        this.onUserDeauthorized();
    }

    /**
     * Adds the pending auth flow as its enum ordinal under EXECUTE_AUTH_FLOW, so the third
     * AuthFlow constant is sent as 2 and reordering AuthFlow changes what the receiver decodes;
     * FROM_RN_AUTH_FLOW is added only when true.
     */
    @Override
    public Bundle getPostDeauthorizationBundle() {
        Bundle bundle = super.getPostDeauthorizationBundle();
        if (this.pendingAuthFlow != null) {
            bundle.putInt("EXECUTE_AUTH_FLOW", this.pendingAuthFlow.ordinal());
        }
        if (this.fromRNAuthFlow) {
            bundle.putBoolean("FROM_RN_AUTH_FLOW", true);
        }
        return bundle;
    }

    /**
     * isGameplayHidden is true only when the board should be off screen yet the game fragment is
     * added and not hidden; the native side is told either way, and only the true case hides the
     * fragment. Example: onGameboard false with a shown fragment gives true and a hide
     * transaction.
     */
    public void onMainSceneReady() {
        boolean isGameplayHidden = !this.onGameboard && this.gameFragment != null && this.gameFragment.isAdded() && !this.gameFragment.isHidden();
        Words2Callbacks.onHiddenChanged(isGameplayHidden);
        if (isGameplayHidden) {
            getSupportFragmentManager().beginTransaction().hide(this.gameFragment).commitAllowingStateLoss();
        }
    }

    protected void injectProtocolComponent() {
        W2ComponentProvider.get().newW2UXActivityDxComponent(new W2ProtocolDxModule(this)).inject(this);
    }

    /**
     * Hands the allowed and denied word lists held by Words2Config to the game logic; onResume
     * runs it on the UI thread once the first config fetch ends.
     */
    private static void applyWordListOverrides() {
        GameLogicCallbacks.setWordListOverrides(Words2Config.getWordAllowedList(), Words2Config.getWordDeniedList());
    }

    protected void onceOnCreate() {
        UIUtils.runOnBackgroundThread(this::showBannerAdViewsIfEnabled);
    }

    /**
     * Registers both types in one call; reached from the THREAD_INIT handler, or directly when
     * that dispatch throws.
     */
    private void registerDialogDismissedAndGamesListEvents() {
        Event.Type mEvents[] = new Event.Type[]{Event.Type.DIALOG_DISMISSED, Event.Type.APP_ON_GAMESLIST};
        EventBus.getInstance().registerEvent(mEvents, this);
    }

    /**
     * The log buffer is flushed before super.onDestroy, and the whole handler leaves the event bus
     * after it; ProtocolMap.clear is a static call, so what it clears is not tied to this
     * instance.
     */
    @Override
    public void onDestroy() {
        this.zLogManager.flushBuffer();
        super.onDestroy();
        EventBus.getInstance().deregisterHandler(this);
        this.gameFragment = null; // for memory hygiene
        ProtocolMap.clear();
    }

    /**
     * Every result reaches super first; only Facebook request codes are then passed to the
     * Facebook manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            this.facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resets the system UI flags to 0, all bars visible, on each resume. After a deauthorization
     * it stops there: visible stays false and no config fetch, timer or event registration
     * happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.gdprActivityHelper.onResume();
        getWindow().getDecorView().setSystemUiVisibility(0);
        if (sUserWasDeauthorized.get()) {
            return;
        }
        this.visible = true;

        firstTimeSetupBannerAdViews();

        // The fetch needs a server config URL and Config.shouldFetchConfig's approval, which is
        // asked with true until one fetch has ended. Both callbacks apply the word-list overrides
        // once on the UI thread, so a failed fetch still pushes whatever lists Words2Config holds;
        // the blocked-users load runs only under the same condition.
        if (Words2Application.getInstance().getServerConfigUrl() != null && Config.shouldFetchConfig(!this.wordListOverridesApplied)) {
            Words2Config.init();
            this.utilityCenter.fetchConfig(new AppModelCallback<GetConfigCommandResult>() {
                public final void onError(AppModelErrorCode errorCode, String errorMsg) {
                    if (!Words2UXActivity.this.wordListOverridesApplied) {
                        Words2UXActivity.this.wordListOverridesApplied = true;
                        UIUtils.runOnUIThread(Words2UXActivity::applyWordListOverrides);
                    }
                }

                public final void onComplete(GetConfigCommandResult result) {
                    if (!Words2UXActivity.this.wordListOverridesApplied) {
                        Words2UXActivity.this.wordListOverridesApplied = true;
                        UIUtils.runOnUIThread(Words2UXActivity::applyWordListOverrides);
                    }
                }
            });
            BlockUsersManager.getInstance().getBlockedUsers();
        }
        this.setVolumeControlStream(3); // 3 = STREAM_MUSIC
        // Times the gameboard when the fragment is visible, otherwise the games list;
        // toggleZTrackTimer ignores a repeat of the current page.
        if (this.gameFragment != null && this.gameFragment.isVisible()) {
            this.toggleZTrackTimer(VIEWPAGER_GAMEBOARD);
        } else {
            this.toggleZTrackTimer(VIEWPAGER_GAMESLIST);
        }
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);

        // A deferred deep link is handled from the main screen, so the gameboard is hidden first
        // when it is up.
        if (this.deepLinkManager.handlingDeepLink() && this.deepLinkManager.hasDeferredDeepLinkParams()) {
            if (this.onGameboard) {
                hideGameBoard();
            }
            this.deepLinkManager.onMainScreenResumed();
        }
    }

    /**
     * Passing -1 books the time for the current page and starts a timer on a page with no counter,
     * so time spent paused is dropped at the next toggle.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.gdprActivityHelper.onPause();
        this.toggleZTrackTimer(-1);
        EventBus.getInstance().deregisterEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().deregisterEvent(Event.Type.HIGHLIGHT_VIEW, this);
        this.visible = false;
    }

    /**
     * Books the time since the last switch under the previous page, then restarts the clock for
     * the new one; a repeat of the running page returns without resetting, so its time keeps
     * accumulating. Example: games list from 1000 ms, then gameboard at 61000 ms adds 60000 to
     * time_in_gameslist_screen. Being synchronized, concurrent callers cannot interleave the read
     * and reset of the start time.
     */
    synchronized protected void toggleZTrackTimer(@ViewPagerTab int page) {
        if (this.zTrackStartTime >= 0) {
            if (this.zTrackPage == page) {
                return;
            }
            // Timer: end
            long totalTimeElapsed = System.currentTimeMillis() - this.zTrackStartTime;
            switch (this.zTrackPage) {
                case VIEWPAGER_GAMESLIST: {
                    this.zTrackHelper.sessionTimeAdd("time_in_gameslist_screen", totalTimeElapsed);
                    break;
                }
                case VIEWPAGER_GAMEBOARD: {
                    this.zTrackHelper.sessionTimeAdd("time_in_game_board_screen", totalTimeElapsed);
                    break;
                }
                default:
                    break;
            }
        }
        // Timer: start
        this.zTrackStartTime = System.currentTimeMillis();
        this.zTrackPage = page;
    }

    /**
     * Both arguments are ignored here; the only effect is hideOverlays, which is why
     * showGameBoard, onNewIntent and the pending-page path all end up clearing any highlight.
     */
    public void setPage(@ViewPagerTab int item, boolean animated) {
        this.hideOverlays();
    }

    public boolean isOnGameboard() {
        return this.onGameboard;
    }

    /**
     * Goes through UIUtils.runOnUIThreadImmediate so dialog closing and container hiding happen on
     * the UI thread.
     */
    public void hideMainUI() {
        UIUtils.runOnUIThreadImmediate(this::hideMainUINow);
    }

    /**
     * Closes open MVP dialogs before hiding the container, then removes the overlays and the
     * tooltip.
     */
    private void hideMainUINow() {
        shouldAdShowHideAnimate = false;
        DialogMvpManager.getInstance().closeActiveDialogs();
        this.hideMainContainer();
        this.hideOverlays();
    }

    public void showMainUI() {
        UIUtils.runOnUIThreadImmediate(this::showMainUINow);
    }

    /**
     * Clears mainUiPending before showing the container.
     */
    private void showMainUINow() {
        this.mainUiPending = false;
        this.showMainContainer();
    }

    /**
     * Back is always consumed, in priority order: the gameboard's own back handling when enabled,
     * then closing a visible highlight, otherwise React Native's back handling. Menu and search
     * never reach super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (W2ComponentProvider.get().provideGameboardLifecycleDelegate().isGameboardBackButtonEnabled()) {
                    Words2Callbacks.onBackButtonPressed();
                } else if (this.topOverlay != null && this.topOverlay.getVisibility() == View.VISIBLE) {
                    this.hideOverlays();
                } else {
                    this.rnHelper.getReactInstanceManager().onBackPressed();
                }
                return true;
            }
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH: {
                return true; // Ignore menu and search buttons
            }
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * While the top overlay is visible, a touch passes through only inside the highlighted view's
     * on-screen rectangle, and that touch also ends the highlight; every other touch is consumed.
     * Example: a 200 by 80 target at (100, 400) covers x 100 to 299 and y 400 to 479, so (150.4,
     * 420.6) rounds to (150, 421) and passes, while (50, 420) is eaten.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.topOverlay != null && this.topOverlay.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            this.highlightedView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + this.highlightedView.getWidth();
            int bottom = top + this.highlightedView.getHeight();

            if (new Rect(left, top, right, bottom).contains(Math.round(ev.getX()), Math.round(ev.getY()))) {
                this.hideOverlays();  //only hide when target has been clicked, ignore the other clicks
                return super.dispatchTouchEvent(ev);
            } else {
                return true;// eat touch event
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Top and bottom are measured below the status bar: a view at screen y 300, 100 high, with a
     * 60 px status bar gives 240 and 340. The first call inflates the stub and positions the
     * overlays from the inflate listener, set before inflate so it fires; later calls position the
     * existing overlays directly.
     */
    public void highlightView(View view, boolean animated) {
        this.highlightedView = view;
        int[] location = new int[2];
        this.highlightedView.getLocationOnScreen(location);
        location[1] -= UIUtils.getStatusBarHeight();
        int viewTop = location[1];
        int viewBottom = location[1] + this.highlightedView.getHeight();
        // inflate overlay
        if (this.overlayStub != null && this.overlayStub.getParent() != null) {
            this.overlayStub.setOnInflateListener((stub, inflated) -> this.onOverlayInflated(viewTop, viewBottom, animated, stub, inflated));
            this.overlayStub.inflate();
        } else if (this.overlayStub.getParent() == null) {
            // already inflated ...
            this.positionOverlays(viewTop, viewBottom, animated);
        }
    }

    /**
     * Moves the overlay setup onto the UI thread, carrying the edges measured when the highlight
     * was requested.
     */
    private void onOverlayInflated(int viewTop, int viewBottom, boolean animated, ViewStub stub, View inflated) {
        UIUtils.runOnUIThreadImmediate(() -> this.attachOverlays(inflated, viewTop, viewBottom, animated));
    }

    /**
     * Brings the inflated overlay above its siblings and finds both dimming views before
     * positioning, so positionOverlays sees them set.
     */
    private void attachOverlays(View inflated, int viewTop, int viewBottom, boolean animated) {
        inflated.bringToFront();
        this.topOverlay = inflated.findViewById(R.id.overlay_top);
        this.bottomOverlay = inflated.findViewById(R.id.overlay_bottom);
        this.positionOverlays(viewTop, viewBottom, animated);
    }

    private void highlightViewAnimated(View view) {
        this.highlightView(view, true);
    }

    public void highlightViewSafe(View view) {
        UIUtils.runOnUIThreadImmediate(() -> this.highlightViewAnimated(view));
    }

    /**
     * True when a target is recorded and either overlay is visible or the tooltip is showing.
     */
    protected boolean shouldReapplyHighlight() {
        return this.highlightedView != null &&
                ((this.topOverlay != null && this.topOverlay.getVisibility() == View.VISIBLE) ||
                (this.bottomOverlay != null && this.bottomOverlay.getVisibility() == View.VISIBLE) ||
                 (this.tooltipView != null && this.tooltipView.isShowing()));
    }

    /**
     * Posts to the target view's queue so the work runs after the current message, and the
     * condition is checked again then in case the highlight ended meanwhile.
     */
    public void reapplyHighlight() {
        if (shouldReapplyHighlight()) {
            this.highlightedView.post(() -> this.hideBannerAdViewsIfNeeded());
        }
    }

    /**
     * Re-runs the highlight for the recorded view without animation, re-requests layout for both
     * overlays and moves the tooltip back onto the target, so a target that moved in a layout
     * change is followed.
     */
    private void hideBannerAdViewsIfNeeded() {
        if (shouldReapplyHighlight()) {
            this.highlightView(this.highlightedView, false);
            if (this.topOverlay != null) {
                this.topOverlay.requestLayout();
            }
            if (this.bottomOverlay != null) {
                this.bottomOverlay.requestLayout();
            }
            if (this.tooltipView != null) {
                this.tooltipView.attachToView(this.highlightedView);
                this.tooltipView.requestLayout();
            }
        }
    }

    /**
     * Loads one 400 ms fade-in shared by both overlays and plays it only on an overlay that was
     * not already visible, and only when animated. The edges are set from one-shot global layout
     * listeners, after the pending layout pass, so that pass does not overwrite them: the top
     * overlay ends at viewTop and the bottom overlay starts at viewBottom.
     */
    private void positionOverlays(int viewTop, int viewBottom, boolean animated) {
        Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in);
        animation.setDuration(400);
        animation.setFillAfter(false);

        if (this.topOverlay != null) {
            if (this.topOverlay.getVisibility() != View.VISIBLE) {
                this.topOverlay.setVisibility(View.VISIBLE);
                if (animated) {
                    this.topOverlay.setAnimation(animation);
                    this.topOverlay.animate();
                }
            }
            this.topOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    Words2UXActivity.this.topOverlay.setBottom(viewTop);
                    UIUtils.removeOnGlobalLayoutListener(Words2UXActivity.this.topOverlay.getViewTreeObserver(), this);
                }
            });
        }
        if (this.bottomOverlay != null) {
            if (this.bottomOverlay.getVisibility() != View.VISIBLE) {
                this.bottomOverlay.setVisibility(View.VISIBLE);
                if (animated) {
                    this.bottomOverlay.setAnimation(animation);
                    this.bottomOverlay.animate();
                }
            }
            this.bottomOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    Words2UXActivity.this.bottomOverlay.setTop(viewBottom);
                    UIUtils.removeOnGlobalLayoutListener(Words2UXActivity.this.bottomOverlay.getViewTreeObserver(), this);
                }
            });
        }
    }

    /**
     * Cancels any running fade before hiding each overlay, then hides the tooltip; overlays that
     * were never inflated are skipped.
     */
    public void hideOverlays() {
        if (this.topOverlay != null) {
            Animation topAnim = this.topOverlay.getAnimation();
            if (topAnim != null) {
                topAnim.cancel();
            }
            this.topOverlay.setVisibility(View.GONE);
        }
        if (this.bottomOverlay != null) {
            assert this.topOverlay != null;
            Animation topOverlayAnim = this.bottomOverlay.getAnimation();
            if (topOverlayAnim != null) {
                topOverlayAnim.cancel();
            }
            this.bottomOverlay.setVisibility(View.GONE);
        }
        this.hideTooltip();

    }

    /**
     * Runs only when the tooltip exists and isMainUIVisible is true, which this class always
     * returns. The tooltip is reset, filled and made visible, then brought to front, attached to
     * the target and animated in from a one-shot layout listener once it has been laid out.
     */
    public void showTooltipOnView(View view, String titleText, String messageText) {
        if (this.tooltipView != null && this.isMainUIVisible()) {
            this.tooltipView.reset();
            this.tooltipView.setText(titleText, messageText);
            this.tooltipView.setVisibility(View.VISIBLE);
            this.tooltipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Words2UXActivity.this.tooltipView.bringToFront();
                    Words2UXActivity.this.tooltipView.attachToView(view);
                    Words2UXActivity.this.tooltipView.animateIn();
                    UIUtils.removeOnGlobalLayoutListener(Words2UXActivity.this.tooltipView.getViewTreeObserver(), this);
                }
            });
        }
    }

    private void showTooltipOnViewNow(View view, String titleText, String messageText) {
        this.showTooltipOnView(view, titleText, messageText);
    }

    /**
     * Runs showTooltipOnView through UIUtils.runOnUIThreadImmediate, for callers such as the
     * HighlightViewEvent handler.
     */
    public void showTooltipOnViewSafe(View view, String titleText, String messageText) {
        UIUtils.runOnUIThreadImmediate(() -> showTooltipOnViewNow(view, titleText, messageText));
    }

    /**
     * Animates out only a tooltip that is not already GONE, so repeated calls do not restart the
     * exit animation.
     */
    public void hideTooltip() {
        if (this.tooltipView != null && this.tooltipView.getVisibility() != View.GONE) {
            this.tooltipView.animateTooltipOut();
        }
    }

    /**
     * Forces a sync first, then looks the game up on a background thread.
     */
    public void onGameClicked(long gameId) {
        this.syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);
        UIUtils.runOnBackgroundThread(() -> this.loadGameWhenRNReady(gameId));
    }

    /**
     * Unknown ids and games still in MATCHMAKING open nothing; otherwise making the game current
     * waits until React Native is ready under the "SetCurrentGame" key, and gameSetCallback then
     * shows the board.
     */
    private void loadGameWhenRNReady(long gameId) {
        try {
            Game game = this.app.getGameCenter().getGame(gameId);
            if (game != null && game.getGameDisplayState() != GameDisplayState.MATCHMAKING) {
                this.rnHelper.runWhenRNReady("SetCurrentGame", () -> this.setCurrentGame2(gameId));
            }
        } catch (GameNotFoundException ignore) {
        }
    }

    private void setCurrentGame2(long gameId) {
        this.app.getGameCenter().setCurrentGame(gameId, this.gameSetCallback);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int requestCode, long userId, String language) {
        // Games created without a mode default to CLASSIC.
        onCustomDialogPositiveButtonClicked(requestCode, userId, language, GameBoardMode.CLASSIC);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int requestCode, long userId, String language, GameBoardMode gameMode) {
        // Only the entry-notification and create-PN request codes create a game, as EntryNotif and
        // Recommended; any other code does nothing.
        switch (requestCode) {
            case Words2UXConstants.DIALOG_TYPE_ENTRY_NOTIF_CREATE: {
                this.createGameFromDialog(userId, GameCreateType.EntryNotif, language, gameMode);
                break;
            }
            case Words2UXConstants.DIALOG_TYPE_CREATE_PN: {
                this.createGameFromDialog(userId, GameCreateType.Recommended, language, gameMode);
                break;
            }
        }
    }

    /**
     * FAST maps the create type through getFastModeType, INVALID reports a FastModeException and
     * creates nothing, and every other mode creates with the type unchanged; a missing user is
     * reported rather than thrown.
     */
    private void createGameFromDialog(long userId, GameCreateType entry_notif, String language, GameBoardMode gameMode) {
        try {
            switch (gameMode) {
                default: {
                    this.gameCreateManager.createGameAgainstUser(userId, entry_notif, GameLanguage.fromLanguageCode(language));
                    break;
                }
                case FAST: {
                    this.gameCreateManager.createGameAgainstUser(userId, this.app.getGameCenter().getFastModeType(entry_notif), GameLanguage.fromLanguageCode(language));
                    break;
                }
                case INVALID: {
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                    break;
                }
            }
        } catch (UserNotFoundException e) {
            this.app.caughtException(e);
        }
    }

    @Override
    public void onSettingsClicked(int fragmentPage) {
    }

    @Override
    public void onAvatarClicked(long profileId, long conversationId) {
        showProfile(profileId, conversationId);
    }

    @Override
    public void onProfileWidgetClicked() {
    }

    @Override
    public void onCreateGameClicked() {
        W2ComponentProvider.get().provideAudioManager().tryPlaySound(1200);
    }

    /**
     * Shows the hard-gate upgrade dialog at most once per activity instance once a show succeeds.
     * It cannot be cancelled by back or outside taps; OK records "yes" and opens the
     * forced-upgrade URL. Both tracking calls send the minimum version, -1 when config lacks it,
     * the client code, OS version and active game count.
     */
    @Override
    public void onShowUpgradeDialog() {
        if (this.upgradeDialogShown) {
            return;
        }

        ConfirmationDialogBuilder.DialogClickListener okListener = new ConfirmationDialogBuilder.DialogClickListener() {
            public final void onClick(View view) {
                Words2UXActivity.this.zTrackHelper.countFlowsVersionGating("yes", "hard_gate",
                        String.valueOf(Words2UXActivity.this.configManager.getInt("MinimumClientVersion", -1)),
                        String.valueOf(Words2UXActivity.this.configManager.getSoftwareCode()),
                        null, CurrentDevice.getOSVersion(),
                        String.valueOf(Words2UXActivity.this.app.getGameCenter().getActiveGames()));
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Words2UXActivity.this.app.getForcedUpgradeUrl(false)));
                Words2UXActivity.this.startActivity(playStoreIntent);
            }
        };

        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                this.getString(R.string.upgrade_dialog_title),
                null,
                0,
                this.getString(R.string.upgrade_dialog_message),
                this.getString(R.string.general_ok),
                null);
        dialogBuilder.setBasicData(data);
        dialogBuilder.setPositiveListener(okListener);

        Dialog upgradeDialog = dialogBuilder.getResult();
        upgradeDialog.setCancelable(false);
        this.zTrackHelper.countFlowsVersionGating("viewed", "hard_gate",
                String.valueOf(this.configManager.getInt("MinimumClientVersion", -1)),
                String.valueOf(this.configManager.getSoftwareCode()),
                null,
                CurrentDevice.getOSVersion(),
                String.valueOf(this.app.getGameCenter().getActiveGames()));
        upgradeDialog.show();
        if (upgradeDialog.isShowing()) {
            upgradeDialogShown = true;
        }
    }

    /**
     * Without OpenGL ES 2.0 only a log line is written. With no fragment, one is added, its
     * transaction executed at once and the board shown; an existing fragment not yet added gets
     * pending transactions executed and is checked again. Example: two such calls in a row where
     * it stays unadded report counts 1 and 2.
     */
    @Override
    public void onGameStarted() {
        if (!detectOpenGLES20()) {
            Log.e(TAG, "This device doesn't support OpenGL ES 2.0.");
            return;
        }

        if (this.gameFragment == null) {
            this.consecutiveInvalidGameStarts = 0;
            // When fragment is temporarily detached, this.gameFragment can be null.
            // In this case attempt to re-add the fragment.
            try {
                this.addGameFragment();
                getSupportFragmentManager().executePendingTransactions();
                Words2Callbacks.loadCurrentGame();
                this.showGameBoard();
            } catch (IllegalStateException e) {
                this.app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", e));
            }
            return;
        } else if (!this.gameFragment.isAdded()) {
            getSupportFragmentManager().executePendingTransactions();
        }

        if (this.gameFragment.isAdded()) {
            this.consecutiveInvalidGameStarts = 0;
            Words2Callbacks.loadCurrentGame();
            this.showGameBoard();
        } else {
            this.consecutiveInvalidGameStarts++;
            this.app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: " + this.consecutiveInvalidGameStarts));
        }
    }

    /**
     * Marks the board as current and suppresses popups before hiding the main UI, so no popup
     * appears over the board; setPage here only clears overlays. The loading overlay stays until
     * the fragment is attached to a game. A failed fragment transaction is reported, and true is
     * returned in every case.
     */
    public boolean showGameBoard() {
        this.exceptionLogger.log("Words2UXActivity.showGameBoard()");

        try {
            this.onGameboard = true;
            //disable popups
            this.popupManager.suppressPopups();
            this.hideMainUI();
            this.setPage(VIEWPAGER_GAMESLIST, false);
            if (this.gameboardContainer != null) {
                this.gameboardContainer.setVisibility(View.VISIBLE);
            }
            getSupportFragmentManager().beginTransaction().show(this.gameFragment).commitAllowingStateLoss();
            if (this.gameFragment.IsAttachedToGame()) {
                this.gameFragment.hideGameboardLoading();
            } else {
                this.gameFragment.showGameboardLoading();
            }
            this.toggleZTrackTimer(VIEWPAGER_GAMEBOARD);
            RNNavigationHelper.navigateToGameBoard();
        } catch (IllegalStateException e) {
            this.app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", e));
        }

        return true;
    }

    /**
     * No-op unless the fragment exists and is visible; otherwise it reverses showGameBoard: board
     * flag off, container invisible, popups allowed, fragment hidden, main UI shown and the timer
     * moved to the games list.
     */
    public void hideGameBoard() {
        this.exceptionLogger.log("Words2UXActivity.hideGameBoard()");

        if (this.gameFragment == null || !this.gameFragment.isVisible()) {
            return;
        }

        this.onGameboard = false;
        if (this.gameboardContainer != null) {
            this.gameboardContainer.setVisibility(View.INVISIBLE);
        }
        this.popupManager.unsuppressPopups();
        getSupportFragmentManager().beginTransaction().hide(this.gameFragment).commitAllowingStateLoss();
        this.showMainUI();
        this.toggleZTrackTimer(VIEWPAGER_GAMESLIST);
    }

    /**
     * Hides the loading overlay only when the fragment is showing it.
     */
    public void hideGameboardLoading() {
        if (this.gameFragment != null && this.gameFragment.IsOverlayVisible()) {
            this.gameFragment.hideGameboardLoading();
        }
    }

    /**
     * Reads the game id and sender from extras, both 0 when absent, records the click, then waits
     * for React Native under "navigateToChat" before making the game current. The callback opens
     * the board with chat shown only when the returned manager is the game center's current one; a
     * null or different manager is reported instead.
     */
    protected void handleConversationChatNotificationClick(Intent intent) {
        Bundle extras = intent.getExtras();
        assert extras != null;
        long gameId = extras.getLong(Words2UXActivity.GAME_ID_FLAG);
        long senderZid = extras.getLong("sender_zid", 0);
        String ztrackKey = extras.getString("ztrack_key");

        this.zTrackHelper.pushNotificationMessageClicked(
                null,
                ztrackKey,
                null,
                String.valueOf(gameId),
                null,
                null,
                "clicked",
                null,
                null,
                senderZid);

        AppModelCallback<IGameManager> onGameStartCb = new AppModelCallback<IGameManager>() {
            public final void onComplete(IGameManager gameManager) {
                try {
                    if (gameManager == null) {
                        Words2UXActivity.this.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                        return;
                    }
                    if (gameManager == Words2UXActivity.this.app.getGameCenter().getCurrentGameManager()) {
                        gameManager.setShouldShowChat(true);
                        Words2UXActivity.this.onGameStarted();
                    } else {
                        Words2UXActivity.this.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                    }
                } catch (GameNotFoundException ignore_illegalstate) {
                    Words2UXActivity.this.app.caughtException(ignore_illegalstate);
                }
            }

            public final void onError(AppModelErrorCode errorCode, String errorMsg) {
            }
        };
        try {
            this.rnHelper.runWhenRNReady("navigateToChat", () -> this.setCurrentGameWithCallback(gameId, onGameStartCb));
        } catch (Exception e) {
        }

    }

    private void setCurrentGameWithCallback(long gameId, AppModelCallback<IGameManager> onGameStartCb) {
        this.app.getGameCenter().setCurrentGame(gameId, onGameStartCb);
    }

    protected void handleMoveNotificationClick(Intent intent) {
        final Bundle extras = intent.getExtras();
        assert extras != null;

        long gameId = extras.getLong(Words2UXActivity.GAME_ID_FLAG);
        long senderZid = extras.getLong("sender_zid", 0);
        String ztrackKey = extras.getString("ztrack_key");

        String turnStateAction = null;

        // More than one move tracks as "move", otherwise "invite": 3 moves give "move", 1 gives
        // "invite". An unknown game leaves the action null.
        try {
            turnStateAction = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId).size() > 1 ? "move" : "invite";
        } catch (GameNotFoundException gnfe) {
            //we don't care about action in this case
        }

        // A negative id marks a local solo game: the action and key are overwritten with
        // "offline_solo_play" and "local", and no game id or sender is tracked.
        if (gameId < 0) {
            if (extras.getLong("ztrack_notif_time") != 0) {
                System.currentTimeMillis();
            }
            turnStateAction = "offline_solo_play";
            ztrackKey = "local";

            this.zTrackHelper.pushNotificationMessageClicked(
                    null,
                    ztrackKey,
                    turnStateAction,
                    null,
                    null,
                    null,
                    "clicked",
                    null,
                    null,
                    0);
        } else {
            this.zTrackHelper.pushNotificationMessageClicked(
                    null,
                    ztrackKey,
                    turnStateAction,
                    String.valueOf(gameId),
                    null,
                    null,
                    "clicked",
                    null,
                    null,
                    senderZid);
        }
        // Both branches then open the game the same way a list tap does.
        this.onGameClicked(gameId);
    }

    protected void handleNudgeNotificationClick(Intent intent) {
        final Bundle extras = intent.getExtras();
        assert extras != null;

        long gameId = extras.getLong(Words2UXActivity.GAME_ID_FLAG);
        long senderZid = extras.getLong("sender_zid", 0);
        String ztrackKey = extras.getString("ztrack_key");

        // Only the "auto_nudge" key gets the "reminder" action; equals is called on the literal,
        // so a missing key gives null without throwing.
        String turnStateAction = "auto_nudge".equals(ztrackKey) ? "reminder" : null;

        this.zTrackHelper.pushNotificationMessageClicked(
                null,
                ztrackKey,
                turnStateAction,
                String.valueOf(gameId),
                null,
                null,
                "clicked",
                null,
                null,
                senderZid);

        this.onGameClicked(gameId);
    }

    /**
     * Only records the click and opens nothing; reading through the intent's extra getters gives
     * null and 0 for missing extras.
     */
    protected void handleOtherNotificationClick(Intent intent) {
        String ztrackKey = intent.getStringExtra("ztrack_key");
        long senderZid = intent.getLongExtra("sender_zid", 0);
        String action = "clicked";

        this.zTrackHelper.pushNotificationMessageClicked(
                null,
                ztrackKey,
                null,
                null,
                null,
                null,
                action,
                null,
                null,
                senderZid);
    }

    /**
     * Checked in order: a non-zero game id opens that game; else a non-zero opponent id asks React
     * Native for the create-game dialog with an "entry_notif" Classic game against them; else the
     * online-friends flag opens the social tab. Missing ids read as 0, so an intent with neither
     * falls to the flag.
     */
    protected void handleEntryNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        assert extras != null;
        long gameId = extras.getLong(Words2UXActivity.GAME_ID_FLAG);
        long opponentId = extras.getLong(IntentKey.OPPONENT_ID);

        if (gameId != 0L) {
            this.onGameClicked(gameId);
        } else if (opponentId != 0L) {
            try {
                JSONObject body = new JSONObject();
                body.put("createType", "entry_notif");
                body.put("gameType", "Classic");
                body.put("gwfId", opponentId);

                this.rnHelper.sendEvent("showCreateGameDialog", body.toString());
            } catch (JSONException e) {
            }

        } else if (extras.getBoolean("SHOW_ONLINE_FRIENDS_LIST")) {
            RNNavigationHelper.navigateToSocialTab();
        }
    }

    /**
     * The launch action comes from its own extra or, failing that, from the "action_params" JSON,
     * which is also the only source of a sender id.
     */
    protected void handleLaunchAction(Bundle extras) {
        if (extras == null) {
            return;
        }
        String launchAction = extras.getString(Words2LaunchActivity.LaunchAction.getKey());
        String senderId = null;
        if (launchAction == null) {
            try {
                String actionParamsJson = extras.getString("action_params");
                if (actionParamsJson == null) {
                    return;
                }
                // getString throws when a key is missing, so {"launch_action":"x"} yields action
                // "x" with a null sender id, while JSON lacking launch_action or failing to parse
                // leaves the action null and returns.
                JSONObject actionParams = new JSONObject(actionParamsJson);
                launchAction = actionParams.getString("launch_action");
                senderId = actionParams.getString("sender_id");
            } catch (JSONException ignored) {
            }
            if (launchAction == null) {
                return;
            }
        }
        String ztrackKey = extras.getString("ztrack_key");
        long senderZid = extras.getLong("sender_zid", 0);
        String ztrackAction = null;
        long gameId = 0;

        // The hash is computed once and passed with the string into each matchesAction check.
        final int actionHash = launchAction.hashCode();
        if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameCreate, launchAction, actionHash)) {
            try {
                // A create dialog is requested only with a sender id, which only the action_params
                // path supplies; that id becomes the dialog's opponent.
                if (!TextUtils.isEmpty(senderId)) {
                    JSONObject body = new JSONObject();
                    body.put("createType", "welcome_wagon");
                    body.put("gameType", "Classic");
                    body.put("gwfId", Long.parseLong(senderId));

                    this.rnHelper.sendEvent("showCreateGameDialog", body.toString());
                }
            } catch (JSONException e) {
            }
        } else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGame, launchAction, actionHash) ||
                Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, launchAction, actionHash)) {
            // Closes open dialogs, then opens the game named by the "game_id" string extra, a
            // different key from GAME_ID; the callback shows chat only for ShowConversation.
            DialogMvpManager.getInstance().closeActiveDialogs();
            final String action = launchAction;
            AppModelCallback<IGameManager> onGameStartCb = new AppModelCallback<IGameManager>() {
                public final void onComplete(IGameManager gameManager) {
                    try {
                        if (gameManager == null) {
                            Words2UXActivity.this.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                            return;
                        }
                        if (gameManager == Words2UXActivity.this.app.getGameCenter().getCurrentGameManager()) {
                            gameManager.setShouldShowChat(Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, action, actionHash));
                            Words2UXActivity.this.onGameStarted();
                        } else {
                            Words2UXActivity.this.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                        }
                    } catch (GameNotFoundException ignore_ide) {
                        Words2UXActivity.this.app.caughtException(ignore_ide);
                    }
                }

                public final void onError(AppModelErrorCode errorCode, String errorMsg) {
                }
            };
            String gameIdStr = extras.getString("game_id");
            if (gameIdStr != null) {
                try {
                    gameId = Long.parseLong(gameIdStr);
                    this.app.getGameCenter().setCurrentGame(gameId, onGameStartCb);
                    try {
                        // Same split as the move notification: one move or fewer tracks as
                        // "invite", more as "move".
                        if (W2ComponentProvider.get().provideMoveRepository().getMoves(gameId).size() <= 1) {
                            ztrackAction = "invite";
                        } else {
                            ztrackAction = "move";
                        }
                    } catch (GameNotFoundException gnfe) {
                        Words2Application.getInstance().caughtException(gnfe);
                    }
                } catch (NumberFormatException nfe) {
                    Words2Application.getInstance().caughtException(nfe);
                }
            }
        } else {
            Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGameCreate, launchAction, actionHash);
        }
        // gameId stays 0 unless game_id parsed, so only an opened game is tracked with its id.
        if (gameId > 0) {
            this.zTrackHelper.pushNotificationMessageClicked(
                    null,
                    ztrackKey,
                    ztrackAction,
                    String.valueOf(gameId),
                    null,
                    null,
                    "clicked",
                    null,
                    null,
                    senderZid);
        } else {
            this.zTrackHelper.pushNotificationMessageClicked(
                    null,
                    ztrackKey,
                    ztrackAction,
                    null,
                    null,
                    null,
                    "clicked",
                    null,
                    null,
                    senderZid);
        }
    }

    protected void handleMiscNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        handleLaunchAction(extras);
    }

    /**
     * Notification intents first invalidate the cold-boot analytics timing, then run the first
     * handler whose flag is set in the order below, so an intent carrying two flags takes only the
     * earlier one.
     */
    protected void processIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        assert extras != null;

        if (extras.getBoolean("FROM_NOTIFICATION")) {
            this.performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
            if (extras.getBoolean(Words2UXActivity.IntentKey.FROM_OTHER_NOTIFICATION)) {
                handleOtherNotificationClick(intent);
            } else if (extras.getBoolean(Words2UXActivity.IntentKey.FROM_CONVERSATION_CHAT_NOTIFICATION)) {
                handleConversationChatNotificationClick(intent);
            } else if (extras.getBoolean(Words2UXActivity.IntentKey.FROM_MOVE_NOTIFICATION)) {
                this.handleMoveNotificationClick(intent);
                // Only move notifications also dismiss a custom confirmation dialog.
                destroyCustomConfirmationDialog();
            } else if (extras.getBoolean(Words2UXActivity.IntentKey.FROM_NUDGE)) {
                this.handleNudgeNotificationClick(intent);
            } else if (extras.getBoolean(Words2UXActivity.IntentKey.FROM_MISC_NOTIFICATION)) {
                this.handleMiscNotification(intent);
            } else if (extras.getBoolean(IntentKey.FROM_ENTRY_NOTIF)) {
                this.handleEntryNotification(intent);
            }
        } else if (extras.getBoolean(Words2UXActivity.IntentKey.FROM_GAME_NAVIGATOR)) {
            long gameId = intent.getLongExtra(Words2UXActivity.GAME_ID_FLAG, -1L);
            boolean isCoOpGame = intent.getBooleanExtra(Words2UXActivity.IS_COOP_GAME_FLAG, false);
            boolean isDailyChallengeGame = intent.getBooleanExtra(Words2UXActivity.IS_DAILY_CHALLENGE_GAME_FLAG, false);

            // -1 is the missing-id default read above, so any real id, or either flag alone, calls
            // onGameStarted.
            if ((gameId != -1L) || isCoOpGame || isDailyChallengeGame) {
                onGameStarted();
            }
        } else if (extras.getBoolean(IntentKey.SHOW_MAIN_UI)) {
            // Hides the board before showing the main UI.
            this.hideGameBoard();
            this.showMainUI();
        }

        // Every intent except a main-UI one closes a background purchase flow, including the
        // notification and navigator ones.
        if (!extras.getBoolean(IntentKey.SHOW_MAIN_UI)) {
            EventBus.getInstance().dispatchEvent(new com.meldelix.toybox.EventBus.Event(com.meldelix.toybox.EventBus.Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    /**
     * Stores the new intent so later getIntent calls, such as in the Facebook callback, see it. A
     * missing PAGE_TO_SHOW reads as 0, the games list, though setPage here only hides overlays.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);

        if (intent.getExtras() != null) {
            this.setPage(intent.getExtras().getInt(IntentKey.PAGE_TO_SHOW), false);
            this.processIntent(intent);
        }
    }

    /**
     * Among localization events only LOC_LANGUAGE_SELECTED is acted on, and on the UI thread.
     * DIALOG_DISMISSED with arguments makes the same negative-button call, request 68 with user 0,
     * as the no-argument path but leaves its registration in place.
     */
    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        if (event instanceof LocalizationEvent) {
            final LocalizationEvent localizationEvent = (LocalizationEvent) event;
            Event.Type eventType = event.getEventType();
            switch (eventType) {
                case LOC_LANGUAGE_SELECTED: {
                    runOnUiThread(() -> this.handleLocalizationEvent(localizationEvent, args));
                    break;
                }
            }
            return;
        }

        Event.Type eventType = event.getEventType();

        switch (eventType) {
            case DIALOG_DISMISSED: {
                this.onCustomDialogNegativeButtonClicked(68, 0);
                this.popupShowing = false;
                this.popupManager.popupDismissed();
                break;
            }
        }
    }

    /**
     * Create-game subtypes check that the arguments are a User and an Integer request code and
     * skip the game otherwise; SmartMatch casts without that check, so it needs an Integer request
     * code then a Long user id. Whatever the subtype, LOC_LANGUAGE_SELECTED is then deregistered
     * and the popup marked dismissed, so one selection is handled per registration.
     */
    private void handleLocalizationEvent(LocalizationEvent localizationEvent, Object[] args) {
        switch (localizationEvent.mSubtype) {
            case Profile_CreateGame:
            case DeepLink_CreateGame:
            case Versus_CreateGame:
            case Leaderboard_CreateGame:
            case Recommended_CreateGame:
            case Discover_CreateGame:
            case EntryNotif_CreateGame: {
                if ((args[0] instanceof User) && args[1] instanceof Integer) {
                    User user = (User) args[0];
                    this.onCustomDialogPositiveButtonClicked((int) args[1], user.getUserId(), LocalizationManager.toLanguageCode(localizationEvent.mLanguage), localizationEvent.mGameMode);
                }
                break;
            }

            case SmartMatch_CreateGame: {
                // SmartMatch sets a push-out-to-bottom exit transition before creating the game.
                this.overridePendingTransition(0, R.anim.push_out_to_bottom);
                this.onCustomDialogPositiveButtonClicked((int) args[0], (long) args[1], LocalizationManager.toLanguageCode(localizationEvent.mLanguage), localizationEvent.mGameMode);
                break;
            }
        }

        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        this.popupShowing = false;
        this.popupManager.popupDismissed();
    }

    /**
     * Main-thread and highlight events are matched by class first and return early; a
     * HighlightViewEvent with a view highlights it and, when tooltip data is present, adds a
     * tooltip, while a null view does nothing.
     */
    @Override
    public void onEventDispatched(Event event) {
        if (event instanceof MainThreadEvent) {
            final Event.Type eventType = event.getEventType();

            switch (eventType) {
                case THREAD_INIT:
                    this.registerDialogDismissedAndGamesListEvents();
                    break;
                default:
                    break;
            }
            return;
        } else if (event instanceof HighlightViewEvent) {
            HighlightViewEvent highlightViewEvent = (HighlightViewEvent) event;

            final View viewObj = highlightViewEvent.getParamObject();

            if (viewObj != null) {
                highlightViewSafe(viewObj);
                TooltipData tooltipData = highlightViewEvent.getTooltipData();
                if (tooltipData != null) {
                    showTooltipOnViewSafe(viewObj, tooltipData.titleText(), tooltipData.messageText());
                }
            }
            return;
        }

        final Event.Type eventType = event.getEventType();

        switch (eventType) {
            // Deregisters itself and LOC_LANGUAGE_SELECTED, so later dismissals reach this handler
            // only after registering again, then makes the negative-button call.
            case DIALOG_DISMISSED: {
                this.popupShowing = false;
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                this.onCustomDialogNegativeButtonClicked(68, 0);
                this.popupManager.popupDismissed();
                break;
            }
            // Deregisters itself and applies any pending page on the UI thread.
            case LANGUAGES_ENABLED_UPDATED_DIALOG: {
                this.popupShowing = false;
                EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                if (this.pendingPage != VIEWPAGER_NONE) {
                    UIUtils.runOnUIThread(this::hideBannerAdViewsOnUiThread);
                }
                break;
            }
            case HIDE_BANNER_ADS: {
                // Matched on the exact class, so subclasses of BannerAdDisplayEvent are ignored;
                // the reason string is passed through.
                if (event.getClass().equals(BannerAdDisplayEvent.class)) {
                    BannerAdDisplayEvent bannerAdEvent = (BannerAdDisplayEvent) event;
                    this.hideBannerAdViews(bannerAdEvent.getReason());
                }
                break;
            }
            case SHOW_BANNER_ADS: {
                if (event.getClass().equals(BannerAdDisplayEvent.class)) {
                    BannerAdDisplayEvent bannerAdEvent = (BannerAdDisplayEvent) event;
                    this.showBannerAdViews(bannerAdEvent.getReason());
                }
                break;
            }
            case USER_LOGGED_IN: {
                this.addGameFragment();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Applies pendingPage through setPage, which here only hides overlays.
     */
    private void hideBannerAdViewsOnUiThread() {
        this.setPage(this.pendingPage, false);
    }

    /**
     * Runs on the background thread started by onceOnCreate. It records a login in the
     * "PREF_D1_NOTIF" preferences, removes the stored alarm time with an asynchronous apply,
     * deschedules the matching alarm, subscribes to purchase and fast-mode events, and starts
     * profile-frame session tracking only when the user has a profile; a missing user skips that
     * step.
     */
    private void showBannerAdViewsIfEnabled() {
        SharedPreferences.Editor prefsEditor = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", MODE_PRIVATE).edit();
        prefsEditor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        prefsEditor.remove("TIME_SCHEDULED_ALARM_FOR");
        prefsEditor.apply();

        AlarmScheduler.descheduleD1Notification(this);

        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.PURCHASE_FINISHED, Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK}, this);
        Words2ZoomController.getInstance().init();
        try {
            User user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            if (user.getProfile() != null) {
                currencyTaxonomyHelper.trackProfileFrameSessionStart(user.getProfile().getProfileFrameId());
            }
        } catch (UserNotFoundException e) {
        }
    }

    /**
     * The returned managers are discarded; the calls run on the background thread setupManagers
     * starts, so whatever the getters do on first use happens off the UI thread.
     */
    protected void initTaskTokenManagers() {
        Words2Application.getInstance().getAdsPrestitialStateManager();
        Words2Application.getInstance().getFastModeManager();
    }

    /**
     * The mask is not used; the app-wide shouldShowBannerAds decides between showing and hiding
     * every banner.
     */
    @Override
    public void updateAllBannerAdViewsVisibility(int mask, String reasonStr) {
        if (Words2Application.getInstance().shouldShowBannerAds()) {
            this.showBannerAdViews(reasonStr);
        } else {
            this.hideAllBannerAdViews(reasonStr);
        }
    }

    @Override
    public void hideAllBannerAdViews(String reason) {
        this.hideBannerAdViews(reason);
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Returns null at this level.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Always true here, so showTooltipOnView is gated only by the tooltip existing unless a
     * subclass overrides this.
     */
    public boolean isMainUIVisible() {
        return true;
    }

    public boolean isShowingSplashOverlay() {
        return false;
    }

    public void hideSplash() {
    }

    public void enableRNTouches() {
    }

    public void disableRNTouches() {
    }

    @Override
    public void onCustomDialogNegativeButtonClicked(int reqCode, long userId) {
    }

    @Override
    public void refreshFriendData() {
    }

    @Override
    public void onGamelistSynced(boolean isFirstSync) {
    }

    /**
     * Fixed "gameslist" value for any ad tracking that asks this activity.
     */
    @Override
    public String getAdZTrackPhylum() {
        return "gameslist";
    }

    public void resumeProcessingIntent(Intent intent) {
    }

    // The store and the game list are React Native screens here; like setPage, these keep no tab state.
    public void setStoreViewTabContext(com.meldelix.wfframework.economy.StoreTabEnum tabType) {
    }

    public void scrollToGameListPosition(int position) {
    }

    /**
     * Inverse of onGameboard, so it is true before the board has ever been shown.
     */
    public boolean isOnGameList() {
        return !onGameboard;
    }

    /**
     * Extra keys read by processIntent, onNewIntent and the notification handlers; the FROM_ keys
     * carry booleans. FROM_CONVERSATION_CHAT_NOTIFICATION's value differs from its own name, so
     * senders have to use the constant, while GAME_ID has the same value as GAME_ID_FLAG and
     * either reads the same extra.
     */
    public interface IntentKey {
        String RN_INITIAL_ROUTE_NAME = "RN_INITIAL_ROUTE_NAME";
        String PAGE_TO_SHOW = "PAGE_TO_SHOW"; // int for which screen of the viewpager to display
        String FROM_NOTIFICATION = "FROM_NOTIFICATION";
        String FROM_ENTRY_NOTIF = "FROM_ENTRY_NOTIF";
        String FROM_MOVE_NOTIFICATION = "FROM_MOVE_NOTIFICATION";
        String FROM_NUDGE = "FROM_NUDGE";
        String FROM_OTHER_NOTIFICATION = "FROM_OTHER_NOTIFICATION";
        String FROM_CONVERSATION_CHAT_NOTIFICATION = "FROM_ZCONVERSATION_CHAT_NOTIFICATION";
        String FROM_GAME_NAVIGATOR = "FROM_GAME_NAVIGATOR";
        String FROM_MISC_NOTIFICATION = "FROM_MISC_NOTIFICATION";

        String GAME_ID = "GAME_ID";
        String CONVERSATION_ID = "ZCONVERSATION_ID";
        String OPPONENT_ID = "OPPONENT_ID";
        String SHOW_FRIENDS_LIST = "SHOW_FRIENDS_LIST";
        String SHOW_ONLINE_FRIENDS_LIST = "SHOW_ONLINE_FRIENDS_LIST";
        String CREATE_GAME_NAVIGATION = "CREATE_GAME_NAVIGATION";
        String SHOW_MAIN_UI = "SHOW_MAIN_UI";
        String DEEP_LINK_KEY__SHOW_PAGE = "showPage";
    }

}
