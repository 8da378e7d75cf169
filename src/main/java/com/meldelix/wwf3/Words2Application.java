/*
 * Android Application base class for the word game. onPreInitialize records the singleton and the
 * tablet flags, and onInitialize creates services, coach users and the Rx relays. onPostInitialize
 * starts user tracking on a background thread and brings up the native game engine, which releases
 * threads blocked in waitForCocosInit. onEventDispatched reacts to gameboard, chat, auth,
 * lifecycle, EOS and push-token events and keeps the small state flags other code queries. The ads
 * SDK starts only after a game observer sees a game center refresh. The rest supplies
 * configuration (server URLs, ad slot names, SKU, push manager choice), and subclasses supply the
 * three EOS optimization updates.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.W2ComponentProvider;

import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.W2FragmentDxHelper;
import com.meldelix.words2.Words2Constants;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.collection.LongSparseArray;
import androidx.multidex.MultiDex;

import com.appboy.Appboy;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.LastRunInfo;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.config.UserContext;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.toybox.utils.IDatabaseStats;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.ConnectivityChangeReceiver;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.LetterBag;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf3.network.RequestFreshnessService;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.AuthContext;
import com.meldelix.words2.zlmc.domain.ZLMC;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class Words2Application extends WFApplication implements EventBus.IEventHandler
{
    private static final String logTag = Words2Application.class.getSimpleName();
    /**
     * Captured once, when the class is first initialized, as milliseconds since boot including
     * deep sleep, so it marks process launch rather than when any activity appeared. It is public
     * and mutable, so any caller can move this baseline.
     */
    public static long LAUNCH_TIME = SystemClock.elapsedRealtime();
    /**
     * Each constant carries the short string that eosRealAppName exposes; getWordsSku below always
     * returns Words2 for this class.
     */
    public enum WordsSku {
        Words1("w1"),
        Words2("w2"),
        Words3("w3");

        public String eosRealAppName;

        WordsSku(String val) {
            eosRealAppName = val;
        }
    }

    /**
     * Values pushed through interstitialAdStateRelay by setIsShowingInterstitial, so subscribers
     * can react when a full-screen ad opens or closes.
     */
    public enum InterstitialAdState {
        NOT_SHOWING_INTERSTITIAL,
        SHOWING_INTERSTITIAL
    }

    static {
        // Runs in the static initializer, so the native library named "game" is loaded before any
        // instance exists and before the JNI calls made in onPostInitialize.
        System.loadLibrary("game");
    }

    /**
     * Static and shared by every caller. It becomes true in one of two ways: when anonymous auth
     * fails, or when an EOS assignment event arrives after a successful anonymous session.
     * resetHasFetchedPreAuthExperiments sets it back to false.
     */
    protected static boolean fetchedPreAuthExperiments = false;
    protected long coldStartTime;

    private static final DLog.DLogCategory logCategory = DLog.newCategory("WORDS2");

    private static Words2Application instance;
    protected ActivityManager activityManager;
    protected W2FragmentDxHelper fragmentDxHelper;


    @Inject
    Words2InstallTracker mInstallTracker;

    @Inject
    protected AudioManager audioManager;

    /**
     * Set once in onPreInitialize from resources and screen metrics. getAppSku and layout code
     * read them later, so they stay false if the resource lookup fails.
     */
    private boolean tablet = false;
    private boolean smallTablet = false;
    private boolean gameCenterRefreshed = false;
    protected EventBus eventBus;

    @Inject DependencyManager dependencyManager;
    @Inject AdsManager adsManager;

    @Inject
    GameObservers gameObservers;

    @Inject
    Words2GameDataFactory gameDataFactory;

    @Inject
    protected HelpshiftManager helpshiftManager;

    @Inject
    protected ScreenshotManager screenshotManager;

    RequestFreshnessService requestFreshnessService;

    /**
     * onGameboard and currentChatId are written only by onEventDispatched from the
     * APP_ON/OFF_GAMEBOARD and APP_ON/OFF_CHATWINDOW events registered in onCreate.
     */
    private boolean onGameboard;
    private String currentChatId;
    /**
     * A one-element array used both as the flag and as the monitor for wait/notifyAll. Being
     * final, it gives waitForCocosInit and onCocosInit a single shared lock object.
     */
    private final boolean[] cocosInitFlag = new boolean[]{false};
    protected WFPerformanceMetricsManager performanceMetricsManager;
    private MemoryLeakMonitor memoryLeakMonitor = new MemoryLeakMonitor();

    @Inject NotificationChannelsManager notificationChannelsManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files before anything else in the app loads classes from them; it
        // has to run from attachBaseContext, which comes before onCreate.
        MultiDex.install(this);
    }

    /**
     * Blocks the calling thread until onPostInitialize has finished native and Cocos setup. The
     * unsynchronized first check lets callers skip the lock once setup is done. Calling this on
     * the thread that runs onPostInitialize before it finishes would never return.
     */
    public void waitForCocosInit()
    {
        if (cocosInitFlag[0]) {
            return;
        }

        // The flag is checked again under the lock because it may have been set between the fast
        // check and acquiring the monitor; waiting without this check could miss the notifyAll.
        synchronized (cocosInitFlag)
        {
            while (true) {
                if (cocosInitFlag[0]) {
                    return;
                } else {
                    try {
                        // wait releases the monitor until onCocosInit notifies. An interrupt is
                        // swallowed and the loop re-checks the flag, so interruption never ends
                        // the wait early.
                        cocosInitFlag.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Sets the flag and wakes every waiter under the same monitor, so no waiter can see the old
     * value after being woken. Calling it twice is harmless.
     */
    public void onCocosInit()
    {
        synchronized (cocosInitFlag)
        {
            cocosInitFlag[0] = true;
            cocosInitFlag.notifyAll();
        }
    }

    /**
     * Flipped to true once the AUTH_CONTEXT_SET event arrives; other code can read it from any
     * thread without locking.
     */
    protected AtomicBoolean authContextSet = new AtomicBoolean(false);
    protected Words2UXBaseActivity currentActivity = null;

    @Override
    public Words2UXBaseActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Stores the activity and also pushes it to currentActivityRelay. The relay is created in
     * onInitialize, so this must not run before initialization.
     */
    public void setCurrentActivity(Words2UXBaseActivity currentActivity) {
        this.currentActivity = currentActivity;
        currentActivityRelay.call(this.currentActivity);
    }


    public Observable<com.meldelix.words2.common.Words2UXBaseActivity> getCurrentActivityObservable() {
        //this delivers the current activity to all subscribers on the ui thread
        return currentActivityRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so late subscribers still
     * get the current activity. Before setCurrentActivity is first called it holds no value and
     * emits nothing.
     */
    BehaviorRelay<com.meldelix.words2.common.Words2UXBaseActivity> currentActivityRelay;


    public static Words2Application getInstance(){
        return instance;
    }

    private boolean showingInterstitial;

    BehaviorRelay<InterstitialAdState> interstitialAdStateRelay;

    @Override
    protected void onPreInitialize(){
        super.onPreInitialize();
        // Set first because the lines below reach the application through getInstance().
        instance = this;
        Words2Config.init();
        // Check whether we're a tablet and whether it is a small one
        try {
            setIsTablet(getInstance().getResources().getBoolean(R.bool.isTablet));
            if (isTablet()) {
                DisplayMetrics metrics = getInstance().getResources().getDisplayMetrics();
                // Pixels divided by dots per inch gives inches, and the sum of the squares is the
                // diagonal squared. For example, 1200x1920 pixels at 240 dpi gives 5 by 8 inches,
                // and 25 + 64 = 89 is at least 67.24, so the tablet is not small. 960x1600 at 240
                // dpi gives 16 + 44.4 = 60.4, which marks it small.
                float scaledWidth = metrics.widthPixels / metrics.xdpi;
                float scaledHeight = metrics.heightPixels / metrics.ydpi;
                float nominalScreenSize = scaledWidth * scaledWidth + scaledHeight * scaledHeight;

                // A tablet with a diagonal below 8.2 inches counts as small
                setIsSmallTablet(nominalScreenSize < 67.24F);
            }
        }
        catch (Resources.NotFoundException e) {
            // Continue
        }
        catch (NullPointerException e) {
            // A null here is reported rather than rethrown; the tablet flags keep whatever values
            // were set before the failure.
            getInstance().caughtException(e);
        }
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // Associates the device game-create language with tracking only when the stored
        // preferences show the configured package was ever installed. The same association happens
        // for logged-in users in initUserTracking.
        Words2UserPreferences userPrefs = getInstance().getUserCenter().getUserPreferences();
        boolean everInstalled = userPrefs.hasEverInstalled(Words2Config.getAppPresencePackageNameForPrestitial());
        if (everInstalled) {
            String languageCode = LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode());
            Words2ZTrackHelper.getInstance().ztAssociateLanguage(languageCode);
        }
        notificationChannelsManager.initialize();
        // Registered at runtime for the CONNECTIVITY_CHANGE action, so the receiver lives as long
        // as the application process.
        ConnectivityChangeReceiver receiver = new ConnectivityChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, intentFilter);
        getWords2DxComponent().provideActivityLifecycleListener();
        getWords2DxComponent().provideAfterMoveEventDispatcher();// Initialize after move event dispatcher

        rnHelper.setupLifecycleListener();

        dependencyManager.initialize();

        // Each coach user, online and offline, is created only if local storage does not already
        // hold that id, so repeated launches never duplicate it. Both share the same display name
        // and the value 1 passed to the User constructor.
        if (!getLocalStorage().hasUser(Words2Config.getOnlineWordsCoachId())){
            User wordsCoachUser = new User(Words2Config.getOnlineWordsCoachId(), getString(R.string.words_coach_user_name), 1);
            getLocalStorage().createUser(wordsCoachUser, false);
        }

        if (!getLocalStorage().hasUser(Words2Config.getOfflineWordsCoachId())){
            User wordsCoachUser = new User(Words2Config.getOfflineWordsCoachId(), getString(R.string.words_coach_user_name), 1);
            getLocalStorage().createUser(wordsCoachUser, false);
        }

        // The interstitial relay is seeded with NOT_SHOWING_INTERSTITIAL so any subscriber
        // immediately gets a state. The activity relay starts empty until setCurrentActivity is
        // called.
        interstitialAdStateRelay = BehaviorRelay.create();
        interstitialAdStateRelay.call(InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
        currentActivityRelay = BehaviorRelay.create();
    }

    public static boolean hasFetchedPreAuthExperiments() {
        return fetchedPreAuthExperiments;
    }

    /**
     * Stops listening for EOS assignment results and clears the static flag, so the return value
     * is always false. It relies on getInstance() and its eventBus already being set up.
     */
    public static boolean resetHasFetchedPreAuthExperiments() {
        EventBus eventBus = Words2Application.getInstance().eventBus;
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, Words2Application.getInstance());
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, Words2Application.getInstance());
        fetchedPreAuthExperiments = false;
        return fetchedPreAuthExperiments;
    }

    /**
     * Requests an anonymous session for the app id. The completion block sets auth context and
     * tracking identity either from the session or from a fallback. When the shared authorization
     * instance is null the whole process is skipped and fetchedPreAuthExperiments keeps its
     * current value.
     */
    public void tryGetAnonymousSessionAndPreAuthExperiments() {
        ZapAnonymousAuthorization authorization = ZapAnonymousAuthorization.getSharedInstance(Integer.toString(getMeldelixAppId()));
        if (authorization == null) {
            return;
        }
        authorization.authenticateAnonymousUser(getApplicationContext(), new CompletionBlock<AnonymousSessionResult>() {
            @Override
            public void onComplete(AnonymousSessionResult anonymousSessionResult) {
                // get the unique user id from this object
                long uniqueUserId = -1;
                int snid = -1;
                if (anonymousSessionResult != null && anonymousSessionResult.getSession() != null) {
                    AnonymousSession session = anonymousSessionResult.getSession();
                    // zid is the unique user id
                    uniqueUserId = Long.valueOf(session.getZid());
                    snid = session.getSnid();

                    // set auth context for zlmc
                    final AuthContext authContext = new AuthContext();
                    authContext.setZid(session.getZid());
                    authContext.setUserId(session.getZid());
                    authContext.setToken(session.getAuthToken());
                    authContext.setAccessTokenExpires(session.getExpiresAt());
                    authContext.setAnonTokenExpires(Long.toString(session.getExpiresAt()));
                    authContext.setAppId(Integer.toString(getMeldelixAppId()));
                    authContext.setSNID(SocialUtil.SNID.Anonymous);
                    // Anonymous sessions use the zid both as zid and as user id, and the same
                    // expiry is stored once as a number and once as a string.
                    ZLMC.getInstance().setAuthContext(authContext);
                    // The EOS listeners are registered before updatePreAuthEOSOptimizations is
                    // requested, so a result dispatched in response can reach onEventDispatched,
                    // which sets fetchedPreAuthExperiments and deregisters both.
                    eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, Words2Application.getInstance());
                    eventBus.registerEvent(Event.Type.EOS_ASSIGN_FAILED, Words2Application.getInstance());
                    updatePreAuthEOSOptimizations();
                } else {
                    // Without a session there will be no EOS result, so the flag is set here at
                    // once, and a random negative id from the tracking manager stands in as the
                    // user id.
                    uniqueUserId = zTrackManager.sessionRandomNegative();
                    snid = 24;
                    fetchedPreAuthExperiments = true;
                }
                // Runs on both paths, so the auth manager and install tracker always learn of an
                // anonymous user: the real zid and snid on success, the fallback pair otherwise.
                Words2Application.getInstance().getAuthManager().setAnonymousUser(uniqueUserId, snid);
                Words2ZTrackHelper.getInstance().ztAssociateMapping(null);
                getInstallTracker().onAnonymousSessionEstablished();
            }
        });
    }

    /**
     * Subclasses supply three EOS refresh hooks. The pre-auth one runs after an anonymous session,
     * the full one on AUTH_CONTEXT_SET, and the warm-launch one on each APP_FOREGROUNDED after
     * auth.
     */
    protected abstract void updatePreAuthEOSOptimizations();

    protected abstract void updateEOSOptimizations();

    protected abstract void updateWarmLaunchEOSOptimizations();

    @Override
    protected void onPostInitialize()
    {
        super.onPostInitialize();
        // User tracking reads the user center and may block on storage, so it is moved off the
        // calling thread; it also registers the game observer that later gates ads startup.
        UIUtils.runOnBackgroundThread(this::initUserTracking);

        // Initialize JNI and Cocos
        Words2Callbacks.setJniContext(this);
        // The JNI context and the Cocos helper are set before the game board wrapper is created
        // and board localization is initialized.
        Cocos2dxHelper.initWithApplication(this);

        Words2Callbacks.createGameBoardWrapper();
        GameLogicCallbacks.InitGameBoardLoc();
        // The letter bag is built from the alphabet summary returned by the native game logic, so
        // it needs the native setup above to have completed.
        LetterBag.initFromAlphabetsSummary(GameLogicCallbacks.getAlphabetsSummary());

        // Only after every native step above do threads blocked in waitForCocosInit resume.
        Words2Application.getInstance().onCocosInit();
    }

    public int getHeaderOffsetHeight() {
        return Words2UXMetrics.GAMELIST_HEADER_BG_HEIGHT;
    }

    public void monitorForLeak(Object object) {
        memoryLeakMonitor.monitorForLeak(object);
    }

    public MemoryLeakMonitor getMemoryLeakWatcher() {
        return memoryLeakMonitor;
    }

    protected RNHelper rnHelper;

    @Override
    protected void initZLMC() {
        // The ZLMC client is started with the numeric app id as a string plus the authority
        // suffix.
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixAppId()), getAuthoritySuffix());
    }

    @Override
    public void onRegisterSounds()
    {
        // Each sound is registered under a numeric id, and ids 1201 and 1202 use the same file. An
        // exception is reported, not thrown, and any registrations after the failing one are
        // skipped.
        try {
            audioManager.registerSound(1201, "Audio/Lightbulb_02.ogg");
            audioManager.registerSound(1202, "Audio/Lightbulb_02.ogg");
            audioManager.registerSound(1200, "Audio/NAV_Screen_Swipe.ogg");
            audioManager.registerSound(1203, "Audio/nudge_button.ogg");
        } catch( IllegalArgumentException e ) {
            caughtException(e);
        } catch (IOException e) {
            caughtException(e);
        }
    }

    @Override
    public void onCreate() {
        // The event bus, performance metrics and React Native helper are created before the
        // superclass onCreate runs, so any setup it triggers that uses them finds them ready;
        // onInitialize calls rnHelper directly.
        eventBus = new EventBus();
        performanceMetricsManager = new WFPerformanceMetricsManager(this, eventBus);
        rnHelper = new RNHelper(this, eventBus);
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // A store whose installer package name starts with "com.amazon" switches the SKU before
        // dependency setup; all other installs keep the Google Play default.
        if (installerPackageName != null && installerPackageName.startsWith("com.amazon")) {
            appSku = AppSku.AmazonAppstoreFree;
        }

        //initialize DI
        super.onCreate();
        // We need to initialize settings early
        dxComponent.provideSettingsManager();
        dxComponent.provideReferralsManager();

        initFragmentDxHelper();

        dxComponent.providePermissionManager();

        // Uses the DI server time, which calculateClientOffsetFromServer keeps updated along with
        // the base class offset.
        requestFreshnessService = new RequestFreshnessService(dxComponent.provideServerTime());

        // A VM policy built with no detections replaces any previous one, so no VM violations are
        // detected or reported.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        // Crash metadata about language and the social session is added only when a logged-in user
        // exists at startup.
        if (getUserCenter().hasLoggedInUser()) {
            // set context and user attributes
            Bugsnag.addMetadata("metadata", "default_language", LocalizationManager.getDefaultLanguageStringForLocalUser());
            Bugsnag.addMetadata("metadata", "fb_connected", facebookManager.isSessionValid());
        }

        try {
            // The browser version goes into crash metadata when that package is installed; if it
            // is missing, the lookup throws and nothing is added.
            PackageInfo info = getPackageManager().getPackageInfo("com.android.chrome", 0);
            if (info != null) {
                String version = info.versionName;
                Bugsnag.addMetadata("metadata", "chrome_version", version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // chrome is not installed
        }

        // These subscriptions drive onGameboard, currentChatId, auth-dependent EOS updates,
        // cold-boot timing and push-token re-registration in onEventDispatched.
        eventBus.registerEvent(Event.Type.APP_ON_GAMEBOARD, this);
        eventBus.registerEvent(Event.Type.APP_OFF_GAMEBOARD, this);
        eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);

        eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
        eventBus.registerEvent(Event.Type.PN_TOKEN_CHANGED, this);

        Words2UserPreferences prefs = getUserCenter().getUserPreferences();
        String tokenForBraze = pushNotifManager.getPushNotifRegistrationId();
        // Runs only when a token exists and the preference flag is unset. After the flag is
        // stored, later launches skip this, and PN_TOKEN_CHANGED handles new tokens.
        if(!TextUtils.isEmpty(tokenForBraze) && !prefs.getPnTokenRegisteredWithBraze()) {
            // one-time backfill logic to register every user with Braze
            Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(tokenForBraze);
            prefs.setPnTokenRegisteredWithBraze();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The level is logged as a crash breadcrumb before the superclass trims memory, so a later
        // crash report shows which trim callbacks came first.
        Map<String, Object> leaveData = new HashMap<>();
        leaveData.put("callback", "onTrimMemory");
        leaveData.put("level", String.valueOf(level));
        Bugsnag.leaveBreadcrumb("Words2Application", leaveData, BreadcrumbType.MANUAL);

        super.onTrimMemory(level);
        // The threshold is ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW (10). Higher levels, such as
        // critical (15), UI hidden (20), background (40), moderate (60) and complete (80), also
        // clear the image loader. Moderate-while-running (5) does not.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            // The DI component may return null here, and then there is no image cache to clear.
            ImageLoaderManager imageLoaderManager = dxComponent.provideImageLoaderManager();
            if (imageLoaderManager != null) {
                imageLoaderManager.onLowMemory();
            }
        }
    }

    @Override
    public boolean shouldShowAds() {
        return adsManager.shouldShowAds();
    }

    @Override
    public boolean shouldShowBannerAds() {
        return adsManager.shouldShowBannerAds();
    }

    @Override
    public boolean hasPermanentNoAds() {
        return adsManager.hasPermanentNoAds();
    }

    @Override
    public void calculateClientOffsetFromServer(long serverTime) {
        super.calculateClientOffsetFromServer(serverTime);
        // Both the base class offset and the injected server time stay in step, since
        // RequestFreshnessService reads the latter.
        dxComponent.provideServerTime().calculateClientOffsetFromServer(serverTime);
    }

    @Override
    public ILocalStorage getLocalStorage() {
        // Local storage comes from W2ComponentProvider, while the user center and image loader
        // come from dxComponent.
        return W2ComponentProvider.get().provideLocalStorage();
    }

    @Override
    public Words2UserCenter getUserCenter(){
        return dxComponent.provideUserCenter();
    }

    public ImageLoaderManager getImageLoader(){
        return dxComponent.provideImageLoaderManager();
    }

    public RequestFreshnessService getRequestFreshnessService(){
        return requestFreshnessService;
    }

    @Override
    public int getMeldelixAppId()
    {
        return 5003741;
    }

    protected WFApplication.AppSku appSku = WFApplication.AppSku.GooglePlayStoreFree;

    @Override
    public String getScreenshot2MailRecipient()
    {
        return "support@mail.example";
    }

    @Override
    public String getGWFServerUrl()
    {
        // A "meldelix.server" system property overrides the default host, and "/gwf/" is always
        // appended, so every derived jump URL ends up under that path.
        return System.getProperty("meldelix.server", "https://api.game.example") + "/gwf/";
    }

    @Override
    public String getServerConfigUrl() {
        // Builds on getGWFServerUrl, so the system-property override also redirects config
        // fetches.
        return getGWFServerUrl() + "jumps/config";
    }

    @Override
    public String getFacebookAppId()
    {
        return "YOUR_FACEBOOK_APP_ID";
    }

    @Override
    public String getFacebookUrl()
    {
        return "http://apps.facebook.com/wordswithfriends";
    }

    @Override
    public String getDapiServerUrl() { return System.getProperty("meldelix.server", "https://api.game.example"); }

    @Override
    public int getZTrackClientId() {
        // The tracking client id follows the resolved SKU, so a tablet and a phone on the same
        // store can report different ids.
        return getAppSku().getClientId();
    }

    public boolean isAmazon() {
        // True only for SKUs whose installation source is the Amazon Appstore, which onCreate
        // selects from the installer package name.
        WFApplication.InstallationSource installationSource = getAppSku().getInstallationSource();
        return (installationSource == WFApplication.InstallationSource.AmazonAppstore);
    }

    public String getHelpUrl() {
        // The query parameters from getHelpUrlParams are appended after the jump URL, and each
        // starts with "&", so the jump URL must already carry a query string.
        return getJumpUrl(getGWFServerUrl() + "jumps/support") + getHelpUrlParams();
    }

    public String getAppTrackingPrivacyUrl() {
        return getJumpUrl(getGWFServerUrl() + "jumps/app_tracking_info") + getHelpUrlParams();
    }

    /**
     * Builds a string of "&key=value" support parameters. It returns "" when there is no user or
     * the user lookup throws, so callers can append the result without checking.
     */
    public String getHelpUrlParams() {
        String params = "";
        StringBuilder sb = new StringBuilder();

        User user;
        try {
            user = getUserCenter().getUser();

            // A null user also yields "", so the user != null checks further down always pass.
            if (user == null) return "";
        } catch (UserNotFoundException e) {
            return params;
        }

        boolean isLinked = facebookManager.isFacebookAttached();
        long userId;

        sb.append("&locale=")
                .append(LocalizationManager.getDeviceUIGameLanguageCode());

        if (user != null){
            // A linked social account reports its social id as uid instead of the game user id.
            userId = isLinked ? user.getFacebookId() : user.getUserId();
            sb.append("&uid=")
                    .append(Long.toString(userId));
        }

        sb.append("&isFB=")
                .append(Boolean.toString(isLinked));

        sb.append("&CsLayoutId=WEB_MOBILE");
        sb.append("&CsAppTypeId=ANDROID_APP");
        sb.append("&CsTargetId=CONTACT_US");
        if (user != null) {
            String displayName = user.getDisplayName();

            // Splits the display name at its last space. "Ann Marie Lee" gives FirstName "Ann
            // Marie" and LastName "Lee". A name with no space is sent only as FirstName. Both
            // parts are URL-encoded.
            int index = displayName.lastIndexOf(" ");

            sb.append("&FirstName=");
            if (index == -1) {
                sb.append(URLEncoder.encode(displayName));
            } else {
                sb.append(URLEncoder.encode(displayName.substring(0, index)));
                sb.append("&LastName=");
                sb.append(URLEncoder.encode(displayName.substring(index+1)));
            }
        }

        sb.append("&CsDeviceModel=");
        sb.append(CurrentDevice.getModel());
        sb.append("&ClientOS=");
        sb.append(CurrentDevice.getOperatingSystem());
        sb.append("&ClientOSVersion=");
        sb.append(CurrentDevice.getOSVersion());

        try {
            // The app version is appended only if the package lookup succeeds; otherwise the
            // parameter is omitted.
            sb.append("&GameBuildVersion=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Do Nothing.
        }

        return sb.toString();
    }

    @Override
    public String getForcedUpgradeUrl(boolean isMarketUpgrade) {
        // Both branches resolve a jump path under the server URL; the flag picks the market
        // upgrade path or the forced one.
        return isMarketUpgrade ? getJumpUrl(getGWFServerUrl() + "jumps/market_upgrade") :
                getJumpUrl(getGWFServerUrl() + "jumps/force_upgrade");
    }

    @Override
    public String getApplicationName()
    {
        return dxComponent.provideApplicationName();
    }


    @Override
    public boolean isUpgradeRequired()  {
        // An upgrade is needed if the server requires a newer client or the local user's language
        // settings need one.
        return utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade();
    }

    @Inject
    IUtilityCenter utilityCenter;

    @Override
    public JSONObject getCacheTrimExpression() {
        return Words2Config.getCacheTrimExpression();
    }

    @Override
    public String getGameName()
    {
        return "WordsWithFriends3";
    }

    @Override
    public String getGameType() {
        return "WordGame";
    }

    @Override
    public String getBuildInformation() {
        return "135";
    }

    @Override
    public AppSku getAppSku() {
        // Both Google Play free SKUs are resolved by the current tablet flag, so a stored phone
        // SKU still reports the tablet SKU on a tablet. Every other SKU, such as the Amazon one,
        // is returned unchanged.
        switch (appSku) {
            case GooglePlayStoreFree:
            case GooglePlayStoreFreeTablet:
                if (isTablet()) {
                    return AppSku.GooglePlayStoreFreeTablet;
                } else {
                    return AppSku.GooglePlayStoreFree;
                }
        }
        return appSku;
    }

    @Override
    protected void reportOnceASessionData(){
        // set client SKU
        Words2ZTrackHelper.getInstance().countBuildInfo("sku", this.getApplicationContext());
        // Build, locale and UI language counts are sent first, then the game list session summary.
        Words2ZTrackHelper.getInstance().countLocaleInfo();
        // report UI language
        Words2ZTrackHelper.getInstance().countUILanguageInfo();
        // The false flag is passed through to the game center's game list session tracking.
        getGameCenter().zTrackSessionTrackGamelist(false);
    }

    public void fatalException(final Throwable exception)
    {
        // The exception is wrapped and thrown from a posted Runnable, so the crash happens on the
        // main looper whatever thread called this.
        new Handler(Looper.getMainLooper())
                .post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        throw new RuntimeException(exception);
                    }
                });
    }

    /* ----------------------------------------------
             connectivity and io
    ---------------------------------------------- */

    public synchronized Words2ConnectivityManager getConnectivityManager() {
        // Synchronized on the application, so concurrent callers are served one at a time.
        return dxComponent.provideWords2ConnectivityManager();
    }

    /* ----------------------------------------------
         Fast Mode
---------------------------------------------- */
    public FastModeManager getFastModeManager(){
        return dxComponent.provideFastModeManager();
    }

    // AppBadging
    public AppIconBadgeManager getAppIconBadgeManager() {
        return dxComponent.provideAppIconBadgeManager();
    }

    // Ads Prestitial state manager
    public Words2AdsPrestitialManager getAdsPrestitialStateManager() {
        return W2ComponentProvider.get().provideWords2AdsPrestitialManager();
    }

    public Words2GameDataFactory getGameDataFactory() {
        // The Words3 graph fills the words2 application's factory, not this one.
        return gameDataFactory != null ? gameDataFactory : super.getGameDataFactory();

    }

    // Auth manager
    public AuthSessionManager getAuthManager() {
        return W2ComponentProvider.get().provideAuthSessionManager();
    }


    public ActivityManager getActivityManager() {
        // Created lazily on first use; only the first call invokes the subclass hook.
        if (null == activityManager) {
            activityManager = onCreateActivityManager();
        }
        return activityManager;
    }

    /**
     * Subclasses can override this to supply their own ActivityManager.
     */
    protected ActivityManager onCreateActivityManager() {
        return new ActivityManager();
    }

    /* ----------------------------------------------
             mobileads
    ---------------------------------------------- */

    public synchronized void initMobileAdsIfNecessary() {
        // gameCenterRefreshed is set only in the game observer's onRefresh, so calls before the
        // first refresh do nothing; each later refresh calls this again.
        if (!gameCenterRefreshed) { // wait until user refreshed
            return;
        }
        // Ads setup is posted to the UI thread, so this synchronized method returns without
        // waiting for it.
        UIUtils.runOnUIThread(this::initMobileAds);
    }

    private void initMobileAds(){
        // When ads are allowed, start the SDK at most once (guarded by wasStarted), then refresh
        // user targeting each time. When ads are not allowed, only the reason is tracked.
        if (shouldInitMobileAds()) {
            ZADEAdManager zadeManager = ZADEAdManager.sharedInstance();
            // initialize the SDK if necessary
            if (zadeManager != null && !MeldelixAdsManager.wasStarted()) {

                // if currAct is null, then fall back to the application context
                String zadeAppId = Integer.toString(getMeldelixAppId());
                // The SDK gets the same app id and tracking client id used elsewhere; the
                // initialization is counted before start is called.
                int ztrackClientId = getZTrackClientId();
                Words2ZTrackHelper.getInstance().countAdTracking(
                        "initialized",
                        "zade",
                        null,
                        getWords2DxComponent().provideConfigManager().getSoftwareVersion(),
                        null,
                        null,
                        ZADEAdManager.sharedInstance().getMobileAdsVersion()
                );

                Context currAct = getCurrentActivity();
                // The current activity is preferred as the SDK context, with the application
                // context used when no activity is set.
                zadeManager.start((currAct == null)  ? getApplicationContext() : currAct, zadeAppId, ztrackClientId, getMobileAdsDelegate());

                // Ad SDK events go to the app's own tracking only when the "on" variable of this
                // EOS optimization is true; the default is false.
                boolean send_zade_events_through_ztrack = EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization(
                        "wwf2_zade_tracking"), "on", false);
                if (send_zade_events_through_ztrack) {
                    MeldelixAdsManager.setTrackCallback(new AdsTrackDelegate() {
                        @Override
                        public void makeTrackCall(String eventType, String message, String eventId, String adStatus, String adFormat, String networkName, String networkInfo, String extraInfo1) {
                            Words2ZTrackHelper.getInstance().countZADETracking(eventType, message, eventId, adStatus, adFormat, networkName, networkInfo, extraInfo1);
                        }
                    });
                    MeldelixAdsManager.setMopubTrackingEnabled(true);
                }
            }

            // Checked again after the start attempt, so targeting is also refreshed on calls after
            // the first. A missing user leaves the existing targeting in place.
            if (MeldelixAdsManager.wasStarted()) {
                try {
                    User currUser = getUserCenter().getUser();
                    String gwfId = Long.toString(currUser.getUserId());
                    //prepare user targeting params
                    UserContext userContext = MeldelixAdsManager.getZadeContext().getUserContext();
                    userContext.setGwfId(gwfId);
                    userContext.setGwfToken(currUser.getEncodedAuthentication());
                    userContext.setAppNetworkUserId(gwfId);
                    // A positive social id sends that id and its token; otherwise the social id is
                    // cleared so an earlier value does not persist.
                    if (currUser.getFacebookId() > 0) {
                        userContext.setFacebookId(Long.toString(currUser.getFacebookId()));
                        userContext.setFacebookToken(facebookManager.getAccessToken());
                    } else {
                        userContext.setFacebookId(null);
                    }
                    MeldelixAdsManager.addGlobalTargetingParameter("custom.appVersion", new AdTargetingValue(ApplicationUtils.getVersionName()));
                } catch (UserNotFoundException e) {
                    //intentionally left empty
                }
            }

        } else {
            // The reason tells apart a present user whose preferences block ads from having no
            // user at all.
            String adsNotAllowedReason = getUserCenter().hasUser() ? "no_ads_user_preferences" : "NoCurrentUser";
            Words2ZTrackHelper.getInstance().countZADETracking("ad_tracking", "initialization", "AdsNotAllowed", null, null, null, null, adsNotAllowedReason);
        }
    }

    protected boolean shouldInitMobileAds() {
        // Needs a user. Then ads are allowed either when the user lacks permanent no-ads, or when
        // a prestitial ad should still show. For example, a no-ads purchaser with a pending
        // prestitial still initializes the SDK.
        return (!hasPermanentNoAds() || getAdsPrestitialStateManager().shouldShowAdPrestitial()) && getUserCenter().hasUser();
    }

    protected AdsDelegate getMobileAdsDelegate() {
        return ZADEAdManager.createDefaultAdsDelegate();
    }

    public void setIsShowingInterstitial(boolean showingInterstitial) {
        this.showingInterstitial = showingInterstitial;
        // The boolean field serves synchronous readers, and the relay serves subscribers; both are
        // set together.
        interstitialAdStateRelay.call(showingInterstitial ? InterstitialAdState.SHOWING_INTERSTITIAL : InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
    }

    public boolean isShowingInterstitial() {
        return showingInterstitial;
    }

    public Observable<InterstitialAdState> getInterstitialAdState() {
        // The relay is returned directly as an Observable, so subscribers get the current state at
        // once and every later change.
        return interstitialAdStateRelay;
    }

    public Words2InstallTracker getInstallTracker() {
        return mInstallTracker;
    }

    protected Words2InstallTracker.AdjustConfig getAdjustConfig() {
        Words2Constants.W2AdjustConfig source;
        // Picks the attribution config by install source: Amazon installs use the Amazon entry and
        // every other install uses the Google Play one.
        if (isAmazon()) {
            source = Words2Constants.W2AdjustConfig.Amazon;
        } else {
            source = Words2Constants.W2AdjustConfig.GooglePlay;
        }
        return source.adjustConfig;
    }

    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // The lookup throws NameNotFoundException for a package that is absent, and that is
            // turned into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /* ----------------------------------------------
              logout etc
    ---------------------------------------------- */

    public void logout() {
        // Don't do anything while offline
        if (!getConnectivityManager().isConnected()) {
            return;
        }
        // Offline calls return before anything changes. Otherwise the logout flag is saved and the
        // unauthorized-access broadcast tells listening components to drop the session.
        getWords2DxComponent().provideConfigManager().setBoolean("flag_logout", true);
        Intent logoutIntent = new Intent(getUnauthorizedAccessAction());
        this.sendBroadcast(logoutIntent);

        // Config, EOS experiment data and install tracking are each cleared after the broadcast.
        Config.onLogOut();
        // EOS experiment information is cleared on logout.
        EOSManager.getInstance().onLogOut();

        if (mInstallTracker != null) {
            mInstallTracker.onLogOut();
        }
    }

    public boolean isOnGameboard() {
        return onGameboard;
    }

    public RNHelper getRNHelper() {
        return rnHelper;
    }

    public boolean isInConversation(String conversationId) {
        // currentChatId is null when no chat window is open, so this returns false then;
        // conversationId itself must not be null.
        return conversationId.equals(currentChatId);
    }

    public boolean isTablet()
    {
        return tablet;
    }

    public boolean isLandscape() {
        // Reads the live configuration, so the result follows rotation and is not cached.
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public void setIsTablet(boolean isTablet) {
        this.tablet = isTablet;
    }

    public boolean isSmallTablet()
    {
        return smallTablet;
    }

    public void setIsSmallTablet(boolean smallTablet) {
        this.smallTablet = smallTablet;
    }

    protected String interstitialAdSlotOverride = null;
    protected String rewardedAdSlotOverride = null;

    @Override
    public String getMobileAdsBannerAdSlotName() {
        return "MOB_WWF3_BAN_TOP";
    }

    @Override
    public String getMobileAdsInterstitialAdSlotName() {
        // A null or empty override falls back to the default slot;
        // setMobileAdsInterstitialAdSlotOverrideName changes this at runtime.
        if (!TextUtils.isEmpty(interstitialAdSlotOverride)) {
            return interstitialAdSlotOverride;
        }
        return "MOB_WWF3_I12";
    }

    @Override
    public String getMobileAdsInterstitialVideoAdSlotName() {
        return "MOB_WWF3_I12";
    }

    @Override
    public String getMobileAdsRewardedAdSlotName() {
        // The rewarded slot follows the same rule: a non-empty override wins over the default.
        if (!TextUtils.isEmpty(rewardedAdSlotOverride)) {
            return rewardedAdSlotOverride;
        }
        return "MOB_WWF3_RWD";
    }

    public String getMobileAdsCommunityBannerAdSlotName() {
        return "MOB_WWF3_BAN_COMM";
    }

    @Override
    public String getMobileAdsBannerTopAdSlotName() {
        return "MOB_WWF3_BAN_TOP";
    }

    @Override
    public String getTabletBannerAdSlotName() {
        return "MOB_WWF3_BAN_300x250";
    }

    public void setMobileAdsInterstitialAdSlotOverrideName(String name) {
        interstitialAdSlotOverride = name;
    }

    public void setMobileAdsRewardedAdSlotOverrideName(String name) {
        rewardedAdSlotOverride = name;
    }

    @Override
    public boolean isProdServer(String gwfServerUrl) {
        // Only these two server prefixes count as production; anything else, including the
        // system-property override, is treated as non-production.
        return (gwfServerUrl.startsWith("https://api.game.example/gwf/") ||
                gwfServerUrl.startsWith("https://http2.api.game.example/gwf/"));
    }

    @Override
    public String getHelpshiftApplicationId() {
        return null;
    }

    @Override
    public String getHelpshiftAPIKey() {
        return null;
    }

    @Override
    public String getHelpshiftAppName() {
        return null;
    }

    @Override
    public String getNetworkAccountRoute() {
        return "networkaccount";
    }

    @Override
    public void initDxComponent(){

    }

    public void initFragmentDxHelper() {
        // Each call replaces the helper; onCreate calls it once after the superclass onCreate.
        fragmentDxHelper = new W2FragmentDxHelper();
    }

    public Words2DxComponent getWords2DxComponent() {
        return dxComponent;
    }

    public W2FragmentDxHelper getFragmentDxHelper() {
        return fragmentDxHelper;
    }

    @Override
    protected PushNotifManager createNewPushNotifManager() {
        // Consider Amazon Adm if:
        // - the user does not have Google services available AND
        // - the install comes from the Amazon Appstore AND
        // - the ADM class is present.
        // Otherwise use fcm.
        if (!getUserCenter().getUserPreferences().isGoogleAvailable() && this.isAmazon()) {
            // ADM is chosen only when Google services are unavailable, the install came from the
            // Amazon Appstore, and the ADM class can be loaded; in every other case FCM is
            // provided.
            if (registerEventListeners()) {
                return W2ComponentProvider.get().provideAdmManager();
            }
        }
        // The final return covers every case the ADM branch does not.
        return W2ComponentProvider.get().provideFcmManager();
    }

    public void pushNotifManagerFallBack(){
        // This is being called to ensure at least one of the PushNotificationManager is running. Change PushNotificationManager to fcm if possible.
        if (pushNotifManager instanceof AdmManager) {
            // An ADM manager is replaced with FCM only when Play services are available at the
            // time of this call; otherwise ADM stays.
            if (Utils.isGooglePlayServicesAvailable(getApplicationContext())) {
                pushNotifManager = W2ComponentProvider.get().provideFcmManager();
            }
        }
    }

    // Checks whether the Amazon ADM class can be loaded
    private static boolean registerEventListeners() {
        try {
            // Loading the class by name succeeds only when the ADM library is on the device;
            // ClassNotFoundException yields false.
            Class.forName("com.amazon.device.messaging.ADM");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    public Words2HouseAdsManager getHouseAdsManager() {
        return W2ComponentProvider.get().getWords2HouseAdsManager();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Each case handles only event types this object registered for; any other type falls
        // through with no effect.
        switch (event.getEventType()) {
            case APP_ON_GAMEBOARD:
                onGameboard = true;
                break;
            case APP_OFF_GAMEBOARD:
                onGameboard = false;
                break;
            case APP_ON_CHATWINDOW:
                ParametizedEvent parameterizedEvent = (ParametizedEvent) event;
                currentChatId = (String) parameterizedEvent.getParamObject();
                break;
            case APP_OFF_CHATWINDOW:
                currentChatId = null;
                break;
            // Auth triggers the full EOS update. Only then does APP_FOREGROUNDED get subscribed,
            // so warm-launch updates never run before auth.
            case AUTH_CONTEXT_SET:
                updateEOSOptimizations();

                authContextSet.set(true);
                eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
                break;
            case APP_BACKGROUNDED:
                // Backgrounding during a cold boot voids the analytics load-time measurement, so a
                // paused launch does not inflate it.
                if (performanceMetricsManager.isTimingActive("analytics_load_time", "cold_boot")) {
                    performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
                }
                break;
            case APP_FOREGROUNDED:
                // Runs on every foregrounding after auth, first the EOS warm-launch update and
                // then the native warm-launch callback.
                updateWarmLaunchEOSOptimizations();
                Words2Callbacks.onWarmLaunch();
                break;
            case EOS_ASSIGN_SUCCEEDED:
            case EOS_ASSIGN_FAILED:
                // Whichever of the two EOS events arrives first removes both listeners, so a later
                // result of the other kind is ignored.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);
                fetchedPreAuthExperiments = true;
                break;
            case USER_LOGGED_IN:
                // register PN for logged-in user
                this.getPushNotifManager().registerPushNotif(getApplicationContext());
                // Registered in initUserTracking only when no user was logged in, and removed
                // after the first login, so push registration here happens once per process.
                eventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
                break;
            case PN_TOKEN_CHANGED:
                // Each new token is sent to Appboy and the preference flag is set, so the one-time
                // backfill in onCreate stays skipped.
                String pushNotifToken = pushNotifManager.getPushNotifRegistrationId();
                Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(pushNotifToken);

                Words2UserCenter userCenter = getUserCenter();
                Words2UserPreferences prefs = userCenter.getUserPreferences();
                prefs.setPnTokenRegisteredWithBraze();
                break;
        }
    }

    private final void initUserTracking() {
        // The user stays null when no one is logged in or the lookup fails; then the code waits
        // for USER_LOGGED_IN instead.
        User user = null;
        if (getUserCenter().hasLoggedInUser()) {
            try {
                user = getUserCenter().getUser();
            } catch (UserNotFoundException e){
                getInstance().caughtException(e);
            }
        }
        if (user != null) {
            // Association Calls happen first
            String languageCode = LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode());
            Words2ZTrackHelper.getInstance().ztAssociateLanguage(languageCode);
            // enabled languages
            GameLanguage[] allLanguages = GameLanguage.values();
            // Counts one "wordlist_enabled" status per language the user has enabled, walked in
            // enum order.
            List<GameLanguage> userAcceptedLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
            for (int i = 0; i < allLanguages.length; i++) {
                if (userAcceptedLanguages.contains(allLanguages[i])) {
                    String lang = GameLanguage.toLanguageAndCountryCode(allLanguages[i]);
                    Words2ZTrackHelper.getInstance().countStatus("wordlist_enabled", lang, "yes", null, null, null, null);
                }
            }
            // reset the solo mode alarms
            W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();
            // Solo-mode alarms are reset first, then push notifications are registered, for an
            // already logged-in user.
            this.getPushNotifManager().registerPushNotif(getApplicationContext());
        } else {
            // The USER_LOGGED_IN handler later registers push notifications and removes itself.
            eventBus.registerEvent(Event.Type.USER_LOGGED_IN, this);
        }

        // Observe game center refreshes and submitted moves
        gameObservers.addObserver(new IGameCenterObserver() {

            // Only move submission and refresh callbacks do any work; the other callbacks are left
            // empty.
            @Override
            public void onSubmitMoveStarted(Move move) {
            }

            @Override
            public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorDescription) {
            }

            @Override
            public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String errorDescription) {

            }

            @Override
            public void onAllGameActionsSubmitted(long gameId) {

            }

            @Override
            public void onSubmitMoveFinished(final Move move) {
                // Tracking reads games and moves from storage, so it is moved off the callback
                // thread.
                UIUtils.runOnBackgroundThread(()-> trackSubmittedMove(move));
            }

            // Reports the score difference for finished solo games, and turnaround time for the
            // user's own moves. A missing game or user is reported and the tracking is dropped.
            private void trackSubmittedMove(final Move move) {
                try {
                    long gameId = move.getGameId();
                    // The game's stored create-type string is mapped to a GameCreateType to test
                    // for solo mode.
                    GameCreateType gameCreateType = GameCreateType.mapCreateType(Words2Application.getInstance().getGameCenter().getGame(gameId).getCreateTypeString());
                    List<Move> moves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
                    // Track differential scores for finished solo games
                    if ((move.isGameOverMove() || move.isDrawMove() || move.isResignMove()) && Words2Config.isSoloModeGame(gameCreateType)) {
                        // Game-over, draw and resign moves in solo games replay the whole game
                        // natively to get both final scores.
                        GameLogicCallbacks.MoveSimulationResult results = GameLogicCallbacks.simulateEntireGame(gameId);
                        if (Words2Config.isSoloModeGame(gameCreateType)) {
                            Words2ZTrackHelper.getInstance().countSoloPlayDifferential(move, results.currentUserScore, results.opponentScore);
                        }
                    }
                    // Only the current user's moves that follow an earlier move
                    if (move.getUserId() == getUserCenter().getUser().getUserId() && moves.size() > 1) {
                        // Takes the second-to-last stored move as the one before this move, so it
                        // expects the submitted move to be stored last.
                        Move previousMove = moves.get(moves.size() - 2);
                        //track turnaround times
                        long elapsedTime = move.getCreatedAt().getTime() - previousMove.getCreatedAt().getTime();
                        // Milliseconds become whole seconds with truncation. A previous move at
                        // 10:00:00.000 and this one at 10:02:05.900 give 125900 ms, reported as
                        // "125".
                        String moveTurnaround = String.valueOf(elapsedTime / 1000);
                        Words2ZTrackHelper.getInstance().countMoveTurnaroundTime(moveTurnaround, String.valueOf(gameId));
                    }
                } catch (GameNotFoundException | UserNotFoundException e) {
                    Words2Application.this.caughtException(e);
                }
            }

            @Override
            public void onRefresh(Set<Long> newActiveGameIds, Set<Long> newJoinsIds, Set<Long> clientMoveIds, LongSparseArray<GameOverReason> gameOverReasonUpdateMap, Set<Long> structuralUpdateIds) {
                // The flag set here is what lets initMobileAdsIfNecessary proceed, and each
                // refresh retries the ads setup.
                gameCenterRefreshed = true;
                initMobileAdsIfNecessary();
            }

            @Override
            public void onRefreshError(AppModelErrorCode errorCode, String errorDescription) {
            }

            @Override
            public void onGameCreated(Game game) {
            }
        });

        LastRunInfo lastRunInfo = Bugsnag.getLastRunInfo();
        // When the previous run crashed, a crash is counted and recorded in performance metrics,
        // and the cached tracking data is flushed at once.
        if (lastRunInfo != null && lastRunInfo.getCrashed()) {
            Words2ZTrackHelper.getInstance().countCrash();
            performanceMetricsManager.recordCrash();
            // flush the recorded tracking data after a crash
            W2ComponentProvider.get().provideZTrackManager().flushCache();
        }
    }

    public W2SpacerPresenterFactory getSpacerPresenterFactory(){
        // Returns a new factory on every call rather than a shared one.
        return new W2SpacerPresenterFactory();
    }

    public ZADEAdManager getZADEAdManager(){
        return W2ComponentProvider.get().provideZADEAdManager();
    }

    public int isGoogleAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // Returns the Play services status code, ConnectionResult.SUCCESS when usable, not a
        // boolean.
        return api.isGooglePlayServicesAvailable(this);
    }

    public WordsSku getWordsSku(){
        return WordsSku.Words2;
    }

    public boolean isWords3UI(){
        return true;
    }

    public String getUnauthorizedAccessAction(){
        // The logout broadcast action is the package name plus ".user_deauthorized", so receivers
        // must filter on the same string.
        return ApplicationUtils.getPackageName(this) + ".user_deauthorized";
    }

    @Override
    public JSONObject getSupportedGameVersions(){
        return Words2Config.getSupportedGameVersions();

    }

    @Override
    public int getCoerceGameId() {
        return -1;
    }

    public int getMeldelixAppIdForEos(){
        // Currently the same id as getMeldelixAppId, but EOS calls read it separately.
        return 5003741;
    }

    @Override
    public int getMeldelixWordsAppId() { return 5002535;}

    public IDatabaseStats getDatabaseStats() {
        // Returns a new no-op stats object, so no database statistics are gathered here.
        return new DatabaseStatsNoOp();
    }

    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder builder){
        // Adds the DI-provided response interceptor to each React Native HTTP client builder
        // passed in.
        builder.addInterceptor(dxComponent.provideRNResponseInterceptor());
    }
}
