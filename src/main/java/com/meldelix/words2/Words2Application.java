/*
 * Application singleton that starts the word game, exposes its managers, and holds its app-wide
 * state. Android drives onCreate, which creates the event bus, timing and React Native helper
 * before the base class runs the onPreInitialize, onInitialize and onPostInitialize hooks; these
 * detect tablet size, seed local data and relays, load the native game board, and leave per-user
 * setup to a background task. Game-board, chat, session and authentication events arrive through
 * onEventDispatched, which updates flags, relays and optimization hooks. Threads that need the
 * native board block in waitForCocosInit until onPostInitialize calls onCocosInit. Most getters
 * pass through to the dependency component or build URLs and ad slot names.
 */
package com.meldelix.words2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.multidex.MultiDex;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.wwf3.Words2Application.InterstitialAdState;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.wwf3.WFApplication.InstallationSource;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.appbadging.domain.BadgingUtils;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.Words2UXBaseActivity;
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
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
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
import com.meldelix.words2.imageloader.LetterBag;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.GameLogicCallbacks$MoveSimulationResult;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNResponseInterceptor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.AuthContext;
import com.meldelix.words2.zlmc.domain.ZLMC;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;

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
  /**
   * Taken from SystemClock.elapsedRealtime in the static initializer, so it is milliseconds since
   * device boot, not wall-clock time, and is set once when the class loads.
   */
  public static long appStartTimeMillis;
  private static Words2Application words2Instance;
  @Inject
  protected AudioManager audioManager;

  @Inject
  protected FragmentManager fragmentManager;

  @Inject
  protected HelpshiftManager helpshiftManager;

  protected EventBus eventBus;
  private static final DLog.DLogCategory logCategory =
      DLog.newCategory("WORDS2");
  /**
   * A single-element array that serves both as the monitor for waitForCocosInit and onCocosInit
   * and as the flag that says the native board is ready.
   */
  private static final String simpleClassName = Words2Application.class.getSimpleName();
  protected static boolean preAuthExperimentsFetched;

  protected Words2DxComponent dxComponent;

  @Inject
  RNSettingsManager rnSettingsManager;

  @Inject
  Words2InstallTracker installTracker;
  protected long lastKnownTime;
  protected W2FragmentDxHelper fragmentDxHelper;
  protected ActivityManager activityManager;

  @Inject
  protected ScreenshotManager screenshotManager;

  @Inject
  GameObservers gameObservers;

  @Inject
  Words2GameDataFactory gameDataFactory;

  @Inject
  EconomyManager economyManager;

  @Inject
  Words2EconomyManager oldEconomyManager;

  @Inject
  com.meldelix.words2.ui.react.ReactFriendsManager reactFriendsManager;

  @Inject
  NotificationChannelsManager notificationChannelsManager;

  @Inject
  DependencyManager dependencyManager;

  @Inject
  IUtilityCenter utilityCenter;

  protected RNHelper rnHelper;

  private boolean tablet = false;
  private boolean smallTablet = false;

  protected WFPerformanceMetricsManager performanceMetricsManager;
  private boolean[] cocosInitLock = new boolean[]{ false };

  /**
   * Set to true on SESSION_STARTED, after updateEOSOptimizations has run for the session.
   */
  protected AtomicBoolean eosOptimizationsApplied = new AtomicBoolean(false);

  /**
   * The activity relay is made with the object (the Words3 chain overrides onInitialize without
   * reaching this class's); the others are null until onInitialize creates them, so
   * setIsShowingInterstitial and gameboard events must not run earlier.
   */
  BehaviorRelay<Words2UXBaseActivity> currentActivityRelay = BehaviorRelay.create();
  BehaviorRelay<java.lang.Boolean> onGameBoardRelay;
  protected Words2UXBaseActivity currentActivity = null;
  private boolean onGameboard;

  protected String interstitialSlotOverride = null;
  protected String rewardedSlotOverride = null;

  /**
   * Created in onInitialize with NOT_SHOWING_INTERSTITIAL as its first value, so a new subscriber
   * always receives a current state.
   */
  BehaviorRelay<InterstitialAdState> interstitialAdStateRelay;

  /**
   * Set by CHAT_OPENED and cleared by CHAT_CLOSED; isInConversation and isInChatFragment read
   * these two fields.
   */
  private String currentConversationId;
  private boolean inChatFragment;
  private boolean showingInterstitial;

  static {
    // Runs once when the class loads, before any instance exists, so the native "game" library is
    // in place before onPostInitialize makes its JNI calls.
    appStartTimeMillis = SystemClock.elapsedRealtime();
    System.loadLibrary("game");
    preAuthExperimentsFetched = false;
  }

  /**
   * Fast path: once the flag is set it never goes back, so later callers return without taking the
   * lock. Otherwise the caller waits on the array until onCocosInit sets the flag. An interrupt
   * does not end the wait, because the loop checks the flag again and waits once more.
   */
  public void waitForCocosInit() {
    if (cocosInitLock[0]) {
      return;
    }
    synchronized (cocosInitLock) {
      while (!cocosInitLock[0]) {
        try {
          cocosInitLock.wait();
        } catch (InterruptedException e) {
          // Intentionally empty. Loop.
        }
      }
    }
  }

  /**
   * Sets the flag and wakes every waiting thread inside the same monitor, so a thread cannot check
   * the flag and then miss the notify.
   */
  public void onCocosInit() {
    synchronized (cocosInitLock) {
      cocosInitLock[0] = true;
      cocosInitLock.notifyAll();
    }
  }

  /**
   * Singleton object: access via getInstance().
   */
  public Words2Application()
  {
    super();
  }

  @Override
  public String getBuildInformation()
  {
    return "956";
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installs the extra dex files before any other code runs, so classes from secondary dex files
    // can load during onCreate.
    MultiDex.install(this);
  }

  @Override
  @Nullable
  public Words2UXBaseActivity getCurrentActivity() {
    return currentActivity;
  }

  /**
   * The parameter is the ui.common activity type, but the field holds the common type. An activity
   * that is not an instance of the field's type is stored as null. Each call pushes the value to
   * the relay, so subscribers see null when there is no current activity.
   */
  public void setCurrentActivity(com.meldelix.words2.ui.common.Words2UXBaseActivity activity) {
    currentActivity = activity instanceof Words2UXBaseActivity ? (Words2UXBaseActivity) activity : null;
    currentActivityRelay.call(currentActivity);
  }

  /**
   * The relay replays its latest value to new subscribers, and observeOn delivers every value on
   * the main thread, even when setCurrentActivity is called elsewhere.
   */
  public Observable<Words2UXBaseActivity> getCurrentActivityObservable() {
    return currentActivityRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<java.lang.Boolean> getOnGameBoardObservable() {
    return onGameBoardRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
  }

  public static Words2Application getInstance()
  {
    return words2Instance;
  }

  @Override
  @CallSuper
  protected void onPreInitialize()
  {
    // The singleton is assigned here, so getInstance returns null for any code that runs earlier.
    // Tablet detection reads the isTablet boolean resource. If the resource is missing, both
    // tablet flags keep their default of false.
    super.onPreInitialize();
    words2Instance = this;
    Words2Config.init();

    try {
      setIsTablet(getInstance().getResources().getBoolean(R.bool.isTablet));

      if (isTablet()) {
        DisplayMetrics displayMetrics = getInstance().getResources().getDisplayMetrics();

        // Pixels divided by dpi gives inches. Example: 960 px / 200 dpi = 4.8 in and 1280 px / 200
        // dpi = 6.4 in; 23.04 + 40.96 = 64 < 67.24, so this 8-inch tablet counts as small and
        // isLargeTablet returns false.
        float scaledWidth = displayMetrics.widthPixels / displayMetrics.xdpi;
        float scaledHeight = displayMetrics.heightPixels / displayMetrics.ydpi;

        // Tablets with a diagonal of exactly 8.2 inches have a squared diagonal of 67.24.
        setIsSmallTablet(scaledWidth * scaledWidth + scaledHeight * scaledHeight < 67.24f);
      }
    } catch (Resources.NotFoundException nnfe) {
    } catch (NullPointerException npe) {
      // Very rare, but we still want a crash trail for this event
      getInstance().caughtException(npe);
    }
  }

  @CallSuper
  @Override
  protected void onInitialize()
  {
    super.onInitialize();

    // The user's game-create language is sent to tracking only when the preferences show the
    // prestitial presence package as installed at some time.
    if (getInstance().getUserCenter().getUserPreferences().hasEverInstalled(Words2Config.getAppPresencePackageNameForPrestitial())) {
      Words2ZTrackHelper.getInstance().ztAssociateLanguage(LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode()));
    }

    notificationChannelsManager.initialize();
    this.registerReceiver(new ConnectivityChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    getWords2DxComponent().provideActivityLifecycleListener();
    getWords2DxComponent().provideAfterMoveEventDispatcher();
    rnHelper.setupLifecycleListener();
    dependencyManager.initialize();

    // The online and offline coach users are created only when missing, so repeated launches never
    // create duplicates.
    if (! getLocalStorage().hasUser(Words2Config.getOnlineWordsCoachId())) {
      getLocalStorage().createUser(new User(Words2Config.getOnlineWordsCoachId(), getString(R.string.words_coach_user_name), 1), false);
    }

    if (! getLocalStorage().hasUser(Words2Config.getOfflineWordsCoachId())) {
      getLocalStorage().createUser(new User(Words2Config.getOfflineWordsCoachId(), getString(R.string.words_coach_user_name), 1), false);
    }

    // RxRelays
    interstitialAdStateRelay = BehaviorRelay.create();
    interstitialAdStateRelay.call(InterstitialAdState.NOT_SHOWING_INTERSTITIAL);

    currentActivityRelay = BehaviorRelay.create();

    onGameBoardRelay = BehaviorRelay.create();
  }

  public static boolean hasFetchedPreAuthExperiments()
  {
    return preAuthExperimentsFetched;
  }

  /**
   * Stops listening for both pre-auth outcomes and clears the flag. It always returns false
   * because it returns the value of the assignment.
   */
  public static boolean resetHasFetchedPreAuthExperiments()
  {
    EventBus eventBus = Words2Application.getInstance().eventBus;
    eventBus.deregisterEvent(Event.Type.PRE_AUTH_EXPERIMENTS_FETCHED, Words2Application.getInstance());
    eventBus.deregisterEvent(Event.Type.PRE_AUTH_EXPERIMENTS_FETCH_FAILED, Words2Application.getInstance());
    return preAuthExperimentsFetched = false;
  }

  /**
   * Ends at once when no shared authorization instance exists for the app id. Otherwise the
   * callback runs when anonymous sign-in finishes. On success it stores the session in ZLMC,
   * registers for the two pre-auth experiment events that later set preAuthExperimentsFetched, and
   * asks for pre-auth optimizations. On failure it uses a random negative session id and marks the
   * experiments as fetched at once, so nothing waits for events that will not come. Both paths
   * then register the anonymous user and notify tracking and the install tracker.
   */
  public void tryGetAnonymousSessionAndPreAuthExperiments()
  {
    ZapAnonymousAuthorization auth = ZapAnonymousAuthorization.getSharedInstance(
        Integer.toString(getMeldelixAppId()));

    if (auth == null) {
      return;
    }

    auth.authenticateAnonymousUser(
        getApplicationContext(),
        new CompletionBlock<AnonymousSessionResult>() {
          @Override
          public void onComplete(AnonymousSessionResult authResult) {
            long userId;
            int snid;
            if (authResult != null && authResult.getSession() != null) {
              AnonymousSession session = authResult.getSession();
              userId = Long.valueOf(session.getZid());
              snid = session.getSnid();

              // The zid fills both the zid and user id fields, and the expiry goes in twice: once
              // as the access-token expiry and once, as a string, as the anonymous-token expiry.
              AuthContext context = new AuthContext();
              context.setZid(session.getZid());
              context.setUserId(session.getZid());
              context.setToken(session.getAuthToken());
              context.setAccessTokenExpires(session.getExpires());
              context.setAnonTokenExpires(Long.toString(session.getExpires()));
              context.setAppId(Integer.toString(getMeldelixAppId()));
              context.setSNID(SocialUtil.SNID.ANONYMOUS);
              ZLMC.getInstance().setAuthContext(context);
              eventBus.registerEvent(Event.Type.PRE_AUTH_EXPERIMENTS_FETCHED, Words2Application.getInstance());
              eventBus.registerEvent(Event.Type.PRE_AUTH_EXPERIMENTS_FETCH_FAILED, Words2Application.getInstance());
              updatePreAuthEOSOptimizations();
            } else {
              userId = ztrackManager.sessionRandomNegative();
              snid = 24;
              preAuthExperimentsFetched = true;
            }
            Words2Application.getInstance().getAuthManager().setAnonymousUser(userId, snid);
            Words2ZTrackHelper.getInstance().ztAssociateMapping(null);
            getInstallTracker().onAnonymousSessionEstablished();
          }
    });
  }

  protected abstract void updateEOSOptimizations();
  protected abstract void updatePreAuthEOSOptimizations();
  protected abstract void updateWarmLaunchEOSOptimizations();
  public abstract void updateSingleOptimization(String optimization);

  @CallSuper
  @Override
  protected void onPostInitialize()
  {
    super.onPostInitialize();

    // Per-user setup runs off the main thread. The JNI and native board setup below runs on the
    // calling thread and must finish before onCocosInit releases anyone blocked in
    // waitForCocosInit.
    UIUtils.runOnBackgroundThread(() -> {
      initInBackground();
    });

    Words2Callbacks.setJniContext(this);
    Cocos2dxHelper.initWithApplication(this);

    // Is this the right place to pass off heavy work to FW thread?
    Words2Callbacks.createGameBoardWrapper();
    GameLogicCallbacks.InitGameBoardLoc();
    LetterBag.initFromAlphabetsSummary(GameLogicCallbacks.getAlphabetsSummary());
    // Called last, so waiting threads resume only after the JNI context, the board wrapper, the
    // board localization and the letter bag are all set up.
    getInstance().onCocosInit();
  }

  public int getHeaderOffsetHeight()
  {
    return Words2UXMetrics.headerOffsetHeight;
  }

  private MemoryLeakMonitor memoryLeakMonitor = new MemoryLeakMonitor();

  public void monitorForLeak(Object object)
  {
    memoryLeakMonitor.monitorForLeak(object);
  }

  public MemoryLeakMonitor getMemoryLeakWatcher()
  {
    return memoryLeakMonitor;
  }

  @CallSuper
  @Override
  public void onCreate()
  {
    // The event bus, the performance metrics manager and the React Native helper are created
    // before super.onCreate(), so any of this class's hooks reached from there find them non-null.
    // The cold-boot timer also starts here, before everything else.
    eventBus = new EventBus();
    // time the app
    performanceMetricsManager = new WFPerformanceMetricsManager(this, eventBus);
    rnHelper = new RNHelper(this, eventBus);
    performanceMetricsManager.beginTiming("analytics_load_time", "cold_boot");

    // getInstallerPackageName may return null, which is checked first. appSku is set before
    // super.onCreate(), so getAppSku reports AmazonAppstoreFree during initialisation.
    final String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
    // Only an installer package name starting with "com.amazon" changes the SKU. A null installer,
    // as with a sideloaded app, keeps the Google Play default.
    if (installerPackageName != null && installerPackageName.startsWith("com.amazon")) {
      appSku = AppSku.AmazonAppstoreFree;
    }

    super.onCreate();

    dxComponent.provideSettingsManager();

    Branch.getAutoInstance(this);

    dxComponent.provideReferralsManager();

    initFragmentDxHelper();

    dxComponent.providePermissionManager();

    // Sets an empty VM policy, which replaces any VM-level StrictMode checks set earlier with
    // none.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    if(getUserCenter().hasLoggedInUser()) {
      Bugsnag.addMetadata("metadata", "default_language", LocalizationManager.getDefaultLanguageStringForLocalUser());
      Bugsnag.addMetadata("metadata", "fb_connected", facebookManager.isSessionValid());
    }

    // Only these six event types are registered at startup. WARM_LAUNCH, USER_AUTHENTICATED and
    // the pre-auth events are registered later, when their conditions come up.
    this.eventBus.registerEvent(Event.Type.GAMEBOARD_SHOWN, this);
    this.eventBus.registerEvent(Event.Type.GAMEBOARD_HIDDEN, this);
    this.eventBus.registerEvent(Event.Type.CHAT_CLOSED, this);
    this.eventBus.registerEvent(Event.Type.CHAT_OPENED, this);
    this.eventBus.registerEvent(Event.Type.SESSION_STARTED, this);
    this.eventBus.registerEvent(Event.Type.COLD_BOOT_INTERRUPTED, this);
  }

  @Override
  public void onTrimMemory(int level) {

    Map<String, Object> metaData = new HashMap<>();
    metaData.put("callback", "onTrimMemory");
    metaData.put("level", String.valueOf(level));
    // The breadcrumb is left before any trimming, so crash reports show the memory level that came
    // before a failure.
    Bugsnag.leaveBreadcrumb("Words2Application", metaData, BreadcrumbType.MANUAL);

    super.onTrimMemory(level);

    // Levels are ordered numerically, so this branch also runs for RUNNING_CRITICAL, UI_HIDDEN and
    // the background levels, not only RUNNING_LOW.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
      final ImageLoaderManager imageLoaderManager = dxComponent.provideImageLoaderManager();
      if (imageLoaderManager != null) {
        imageLoaderManager.onLowMemory();
      }
    }
  }

  @Override
  public boolean shouldShowAds()
  {
    // Ads show only when no referral has granted an ad-free state and the inventory manager also
    // allows them. Either one alone can turn ads off.
    return !dxComponent.provideReferralsManager().hasNoAdsFromReferrals() && dxComponent.provideInventoryManager().shouldShowAds();
  }

  @Override
  public void calculateClientOffsetFromServer(final long serverTime)
  {
    super.calculateClientOffsetFromServer(serverTime);
    // The offset is handed to both the base class and the server-time component, so both clocks
    // agree with the same server time.
    dxComponent.provideServerTime().calculateClientOffsetFromServer(serverTime);
  }

  @Override
  public ILocalStorage getLocalStorage()
  {
    return W2ComponentProvider.get().provideLocalStorage();
  }

  @Override
  public IConversationCenter getConversationCenter()
  {
    return W2ComponentProvider.get().provideConversationCenter();
  }

  @Override
  public Words2UserCenter getUserCenter()
  {
    return dxComponent.provideUserCenter();
  }

  /** True once the FTUE was completed (the games list marks it by storing "ftue_complete" in the user data). */
  public boolean seenFTUESinceV3()
  {
    try {
      return getUserCenter().getUserDataObject("ftue_complete") != null;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  public ImageLoaderManager getImageLoader()
  {
    return dxComponent.provideImageLoaderManager();
  }

  @Override
  protected void initZLMC()
  {
    ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixAppId()), getAuthoritySuffix());
  }

  @Override
  public void onRegisterSounds()
  {
    try
    {
      // Sound ids 1201 and 1202 share the same file. A bad argument or an unreadable asset is
      // reported through caughtException and does not stop app startup.
      this.audioManager.registerSound(1201, "Audio/Lightbulb_02.ogg");
      this.audioManager.registerSound(1202, "Audio/Lightbulb_02.ogg");
      this.audioManager.registerSound(1200, "Audio/NAV_Screen_Swipe.ogg");
      this.audioManager.registerSound(1203, "Audio/nudge_button.ogg");
    }
    catch (IllegalArgumentException e)
    {
      this.caughtException(e);
    }
    catch (IOException e)
    {
      this.caughtException(e);
    }
  }

  @Override
  public String getDapiServerUrl()
  {
    // The "meldelix.server" system property overrides the default host. getGWFServerUrl uses the
    // same property, so the config, help, upgrade and privacy URLs all follow one override.
    return System.getProperty("meldelix.server", "https://api.gamestudio.example");
  }

  @Override
  public String getGWFServerUrl()
  {
    return System.getProperty("meldelix.server", "https://api.gamestudio.example") + "/gwf/";
  }

  @Override
  public String getServerConfigUrl()
  {
    return getGWFServerUrl() + "jumps/config";
  }

  @Override
  public String getGameType()
  {
    return "WordGame";
  }

  @Override
  public int getZTrackClientId()
  {
    return getAppSku().getClientId();
  }

  public boolean isAmazon() {
    return getAppSku().getInstallationSource() == InstallationSource.AmazonAppstore;
  }

  @Override
  public String getGameName()
  {
    return "WordsWithFriends3";
  }

  public boolean isWords3UI()
  {
    return true;
  }

  @Override
  public String getFacebookUrl()
  {
    return "http://apps.facebook.com/wordgame_example";
  }

  public String getInviteDownloadUrl()
  {
    return "http://invites.gamestudio.example/sms_invite?game_type=WordGame&sendkey=";
  }

  public String getInvitePlayUrl()
  {
    return "http://invites.gamestudio.example/sms_invite?game_type=WordGame&sendkey=";
  }

  public String getInviteSMSUrl()
  {
    return "http://invites.gamestudio.example/sms_invite?game_type=WordGame&sendkey=";
  }

  public String getHelpUrl()
  {
    return getJumpUrl(getGWFServerUrl() + "jumps/support") + getHelpUrlParams();
  }

  public String getAppTrackingPrivacyUrl()
  {
    return getJumpUrl(getGWFServerUrl() + "jumps/app_tracking_info") + getHelpUrlParams();
  }

  /**
   * Returns an empty string when there is no user. Otherwise it returns a fragment that starts
   * with "&", meant to be appended to a URL that already has a query. The uid is the Facebook id
   * when Facebook is attached, and the account user id otherwise.
   */
  public String getHelpUrlParams()
  {
    StringBuilder paramsBuilder = new StringBuilder();

    User user;
    try {
      user = getUserCenter().getUser();
      if (user == null) {
        return "";
      }
    } catch (UserNotFoundException unfe) {
      return "";
    }

    boolean isFbAttached = facebookManager.isFacebookAttached();

    // custom preformed url parameters
    paramsBuilder.append("&locale=");
    paramsBuilder.append(LocalizationManager.getDeviceUIGameLanguageCode());

    if (user != null) {
        paramsBuilder.append("&uid=");
        paramsBuilder.append(Long.toString(isFbAttached ? user.getFacebookId() : user.getUserId()));
    }
    paramsBuilder.append("&isFB=");
    paramsBuilder.append(Boolean.toString(isFbAttached));

    paramsBuilder.append("&CsLayoutId=WEB_MOBILE");
    paramsBuilder.append("&CsAppTypeId=ANDROID_APP");
    paramsBuilder.append("&CsTargetId=CONTACT_US");

    // User params
    if (user != null) {
      //User name
      String displayName = user.getDisplayName();

      //Sometimes display names don't split the way we want them, this is fine as long as we're sending SOMETHING
      int firstSpace = displayName.lastIndexOf(" ");
      paramsBuilder.append("&FirstName=");
      if (firstSpace == -1) {
        paramsBuilder.append(URLEncoder.encode(displayName));
      } else {
        paramsBuilder.append(URLEncoder.encode(displayName.substring(0, firstSpace)));
        paramsBuilder.append("&LastName=");
        paramsBuilder.append(URLEncoder.encode(displayName.substring(firstSpace + 1)));
      }
    }

    // Device params
    paramsBuilder.append("&CsDeviceModel=");
    paramsBuilder.append(CurrentDevice.getModel());
    paramsBuilder.append("&ClientOS=");
    paramsBuilder.append(CurrentDevice.getOperatingSystem());
    paramsBuilder.append("&ClientOSVersion=");
    paramsBuilder.append(CurrentDevice.getOSVersion());

    // Application params
      try {
        paramsBuilder.append("&" + "GameBuildVersion=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName
        );
      } catch (PackageManager.NameNotFoundException e) {
        // GameBuildVersion will be absent from the Help URL as a result.
      }

    return paramsBuilder.toString();
  }

  public String getManageBlockUsersUrl()
  {
    // The format joins the base, the path and the device UI language code. With code "en" the
    // result ends in "?mobile=1&locale=en".
    return String.format("%1$s%2$s&locale=%3$s", "https://api.gamestudio.example/gwf", "/account/block_opponents?mobile=1", LocalizationManager.getDeviceUIGameLanguageCode());
  }

  public String getReportUserUrl()
  {
    return String.format("%1$s%2$s&locale=%3$s", "https://api.gamestudio.example/gwf", "/account/abuse_reports?mobile=1&game_type=WordGame", LocalizationManager.getDeviceUIGameLanguageCode());
  }

  public String getManageBlockUsersBaseUrl()
  {
    return "https://api.gamestudio.example/gwf";
  }

  public String getReportUserBaseUrl()
  {
    return "https://api.gamestudio.example/gwf";
  }

  @Override
  public int getMeldelixAppId()
  {
    return 5003741;
  }

  public int getMeldelixAppIdForEos()
  {
    return 5003741;
  }

  @Override
  public String getHelpshiftAPIKey()
  {
    return null;
  }

  @Override
  public String getHelpshiftAppName()
  {
    return null;
  }

  @Override
  public String getHelpshiftApplicationId()
  {
    return null;
  }

  @Override
  public int getMeldelixWordsAppId()
  {
    return 5002535;
  }

  @Override
  public String getScreenshot2MailRecipient()
  {
    return "support@gamestudio.example";
  }

  @Override
  public int getCoerceGameId()
  {
    return -1;
  }

  @Override
  public String getForcedUpgradeUrl(boolean marketUpgrade)
  {
    // A market upgrade and a forced upgrade each use their own jump route under the GWF server,
    // and both go through getJumpUrl.
    if (marketUpgrade) {
      return getJumpUrl(getGWFServerUrl() + "jumps/market_upgrade");
    }
    else {
      return getJumpUrl(getGWFServerUrl() + "jumps/force_upgrade");
    }
  }

  @Override
  public String getApplicationName()
  {
    return dxComponent.provideApplicationName();
  }

  @Override
  public String getFacebookAppId()
  {
    return "YOUR_FACEBOOK_APP_ID";
  }

  @Override
  public boolean isUpgradeRequired()
  {
    // An upgrade is required when the server says the client is too old or when the local user's
    // language needs a newer client. Either condition alone is enough.
    return this.utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade();
  }

  protected AppSku appSku = AppSku.GooglePlayStoreFree;

  @Override
  public org.json.JSONObject getCacheTrimExpression()
  {
    return Words2Config.getCacheTrimExpression();
  }

  /**
   * GooglePlayStoreFree and GooglePlayStoreFreeTablet are resolved from the tablet flag on every
   * call. The stored appSku only decides the result for other SKUs such as AmazonAppstoreFree.
   */
  @Override
  public AppSku getAppSku()
  {
    switch (appSku) {
      case GooglePlayStoreFree:
      // Example: with the default SKU, a phone gets GooglePlayStoreFree and a tablet gets
      // GooglePlayStoreFreeTablet. getZTrackClientId goes through this method, so the tracking
      // client id also depends on the tablet flag.
      case GooglePlayStoreFreeTablet:
        if (this.isTablet()) {
          return AppSku.GooglePlayStoreFreeTablet;
        } else {
          return AppSku.GooglePlayStoreFree;
        }
      default:
        return appSku;
    }
  }

  @Override
  protected void reportOnceASessionData()
  {
    Words2ZTrackHelper.getInstance().countBuildInfo("sku", this.getApplicationContext());
    Words2ZTrackHelper.getInstance().countLocaleInfo();
    Words2ZTrackHelper.getInstance().countUILanguageInfo();
    getGameCenter().zTrackSessionTrackGamelist(false);
  }

  public void fatalException(final Throwable e)
  {
    // The caller returns normally. The RuntimeException wrapping e is thrown later on the main
    // looper, so the crash takes down the main thread whatever thread called this method.
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      @Override
      public void run()
      {
        throw new RuntimeException(e);
      }
    });
  }

  public EconomyManager getEconomyManager()
  {
    return this.economyManager;
  }

  public Words2EconomyManager getOldEconomyManager()
  {
    return this.oldEconomyManager;
  }

  public boolean isMigrationComplete()
  {
    return this.oldEconomyManager.isMigrationComplete();
  }

  public com.meldelix.words2.ui.react.ReactFriendsManager getReactFriendsManager()
  {
    return this.reactFriendsManager;
  }

  public com.meldelix.words2.managers.MigrationManager getMigrationManager()
  {
    return W2ComponentProvider.get().provideMigrationManager();
  }

  public synchronized Words2ConnectivityManager getConnectivityManager()
  {
    return dxComponent.provideWords2ConnectivityManager();
  }

  public FastModeManager getFastModeManager()
  {
    return dxComponent.provideFastModeManager();

  }

  public AppIconBadgeManager getAppIconBadgeManager() {
    return dxComponent.provideAppIconBadgeManager();
  }

  public Words2AdsPrestitialManager getAdsPrestitialStateManager()
  {
    return W2ComponentProvider.get().provideWords2AdsPrestitialManager();
  }

  public Words2GameDataFactory getGameDataFactory()
  {
    return this.gameDataFactory;
  }

  public AuthSessionManager getAuthManager()
  {
    return W2ComponentProvider.get().provideAuthSessionManager();
  }

  /**
   * Created lazily on first use through the overridable onCreateActivityManager, and cached
   * afterwards.
   */
  public ActivityManager getActivityManager()
  {
    if (this.activityManager == null) {
      this.activityManager = onCreateActivityManager();
    }
    return this.activityManager;
  }

  protected ActivityManager onCreateActivityManager()
  {
    return new ActivityManager();
  }

  public synchronized void initMobileAdsIfNecessary()
  {
    // The lock only covers posting the work. The ad setup itself runs later on the UI thread, one
    // call at a time, because every call is posted to the same thread.
    UIUtils.runOnUIThread(() -> initMobileAdsInternal());
  }

  private void initMobileAdsInternal()
  {
    if (shouldInitMobileAds()) {
      ZADEAdManager adManager = ZADEAdManager.sharedInstance();
      // The ads SDK is started at most once per process. Later calls skip to refreshing the user
      // identity below. The current activity is preferred as the start context, and the
      // application context is used when there is none.
      if (adManager != null && !MeldelixAdsManager.wasStarted()) {
        String gameIdAsString = Integer.toString(getMeldelixAppId());
        int clientId = getZTrackClientId();
        Words2ZTrackHelper.getInstance().countAdTracking("initialized", "zade", null, getWords2DxComponent().provideConfigManager().getSoftwareVersion(), null, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
        Context context = getCurrentActivity();
        if (context == null) {
          context = this.getApplicationContext();
        }
        adManager.start(context, gameIdAsString, clientId, getMobileAdsDelegate());
        // ZADE event tracking is on only when the "wwf2_zade_tracking" optimization sets its "on"
        // variable. It defaults to false when the optimization is missing.
        boolean trackingEnabled = EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_zade_tracking"), "on", false);
        if (trackingEnabled) {
          MeldelixAdsManager.setTrackCallback(new AdsTrackDelegate() {
            @Override
            public void makeTrackCall(String eventType, String message, String eventId, String adStatus, String adFormat, String networkName, String networkInfo, String extraInfo1) {
              Words2ZTrackHelper.getInstance().countZADETracking(eventType, message, eventId, adStatus, adFormat, networkName, networkInfo, extraInfo1);
            }
          });
          MeldelixAdsManager.setMopubTrackingEnabled(true);
        }
      }

      // The SDK can still be unstarted here, for example when the shared ad manager was null. In
      // that case no identity is set.
      if (!MeldelixAdsManager.wasStarted()) {
        return;
      }

      try {
        // This runs on every call once the SDK has started, and the game observer calls it after
        // each refresh, so the ids and tokens follow the current user. A user without a Facebook
        // id clears the Facebook id in the SDK.
        final User user = getUserCenter().getUser();
        String gwfId = Long.toString(user.getUserId());
        MeldelixAdsManager.setGwfId(gwfId);
        MeldelixAdsManager.setGwfToken(user.getEncodedAuthentication());

        MeldelixAdsManager.setAppNetworkUserId(gwfId);

        if (user.getFacebookId() > 0) {
          MeldelixAdsManager.setFacebookId(Long.toString(user.getFacebookId()));
          MeldelixAdsManager.setFacebookToken(facebookManager.getAccessToken());
        }
        else {
          MeldelixAdsManager.setFacebookId(null);
        }
        MeldelixAdsManager.addGlobalTargetingParameter("custom.appVersion", new AdTargetingValue(ApplicationUtils.getVersionName()));
      } catch (UserNotFoundException e) {
        return;
      }
    }
    else {
      // Reports why ads were not initialized: the referral flag first, then the inventory setting,
      // and "NoCurrentUser" for anything else.
      String stateString;
      if (getUserCenter().hasUser()) {
        if (dxComponent.provideReferralsManager().hasNoAdsFromReferrals()) {
          stateString = "no_ads_referral";
        } else if (!dxComponent.provideInventoryManager().shouldShowAds()) {
          stateString = "no_ads_user_preferences";
        } else {
          stateString = "NoCurrentUser";
        }
      } else {
        stateString = "NoCurrentUser";
      }
      Words2ZTrackHelper.getInstance()
          .countZADETracking("ad_tracking", "initialization", "AdsNotAllowed", null, null, null, null, stateString);
    }
  }

  protected boolean shouldInitMobileAds()
  {
    // Ads start when either regular ads or the ad prestitial are allowed, and only when the user
    // center has a user.
    return (shouldShowAds() || getAdsPrestitialStateManager().shouldShowAdPrestitial()) && getUserCenter().hasUser();
  }

  protected AdsDelegate getMobileAdsDelegate()
  {
    return ZADEAdManager.createDefaultAdsDelegate();
  }

  @Override
  public String getNetworkAccountRoute()
  {
    return "networkaccount";
  }

  public void setIsShowingInterstitial(boolean showingInterstitial)
  {
    this.showingInterstitial = showingInterstitial;
    // Keeps the boolean and the relay in step. The relay is null before onInitialize, so this must
    // not be called earlier.
    interstitialAdStateRelay.call(showingInterstitial ? InterstitialAdState.SHOWING_INTERSTITIAL : InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
  }

  public boolean isShowingInterstitial()
  {
    return showingInterstitial;
  }

  public Observable<InterstitialAdState> getInterstitialAdState()
  {
    return interstitialAdStateRelay;
  }

  // Drops the cold boot timing; when checking, only while that timing is still running.
  private void invalidateColdBootTiming(boolean shouldCheckIfTimingIsActive)
  {
    // Example: with shouldCheckIfTimingIsActive true, the timing is dropped only while "cold_boot"
    // is still running. With false, it is dropped at once.
    if (!shouldCheckIfTimingIsActive || performanceMetricsManager.isTimingActive("analytics_load_time", "cold_boot")) {
      performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
    }
  }

  public UserStatsManager getUserStatsManager()
  {
    return dxComponent.provideUserStatsManager();
  }

  public Words2InstallTracker getInstallTracker()
  {
    return installTracker;
  }

  @Override
  public String getMobileAdsBannerAdSlotName()
  {
    return "MOB_WWF3_BAN_TOP";
  }

  @Override
  public String getMobileAdsBannerTopAdSlotName()
  {
    return "MOB_WWF3_BAN_TOP";
  }

  public String getMobileAdsCommunityBannerAdSlotName()
  {
    return "MOB_WWF3_BAN_COMM";
  }

  @Override
  public String getMobileAdsInterstitialAdSlotName()
  {
    // A null or empty override falls back to the default slot. The interstitial video slot does
    // not use this override.
    if (!TextUtils.isEmpty(interstitialSlotOverride)) {
      return interstitialSlotOverride;
    } else {
      return "MOB_WWF3_I12";
    }
  }

  @Override
  public String getMobileAdsInterstitialVideoAdSlotName()
  {
    return "MOB_WWF3_I12";
  }

  @Override
  public String getMobileAdsRewardedAdSlotName() {
    if (!TextUtils.isEmpty(rewardedSlotOverride)) {
      return rewardedSlotOverride;
    } else {
      return "MOB_WWF3_RWD";
    }
  }

  public void setMobileAdsInterstitialAdSlotOverrideName(String name) {
    interstitialSlotOverride = name;
  }
  public void setMobileAdsRewardedAdSlotOverrideName(String name) {
    rewardedSlotOverride = name;
  }

  @Override
  public String getTabletBannerAdSlotName()
  {
    return "MOB_WWF3_BAN_300x250";
  }

  @Override
  public boolean isProdServer(String url) {
    return url.startsWith("https://api.gamestudio.example/gwf/") || url.startsWith("https://http2.api.gamestudio.example/gwf/");
  }

  @Override
  protected PushNotifManager createNewPushNotifManager() {
    // Amazon Device Messaging is chosen only when the preferences say Google is unavailable, the
    // SKU comes from the Amazon Appstore, and the ADM classes exist. In every other case FCM is
    // used.
    if (!getUserCenter().getUserPreferences().isGoogleAvailable() && isAmazon() && registerSoundListener()) {
      return W2ComponentProvider.get().provideAdmManager();
    } else {
      return W2ComponentProvider.get().provideFcmManager();
    }
  }

  public void pushNotifManagerFallBack() {
    // Moves from ADM to FCM once Google Play Services is found available. A manager that is
    // already FCM is left as it is.
    if (pushNotifManager instanceof AdmManager && Utils.isGooglePlayServicesAvailable(this.getApplicationContext())) {
      pushNotifManager = W2ComponentProvider.get().provideFcmManager();
    }
  }

  // Checks whether the Amazon Device Messaging classes are present.
  private static boolean registerSoundListener() {
    try {
      Class.forName("com.amazon.device.messaging.ADM");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public Words2HouseAdsManager getHouseAdsManager()
  {
    return W2ComponentProvider.get().getWords2HouseAdsManager();
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType()) {
      case GAMEBOARD_SHOWN:
        onGameboard = true;
        onGameBoardRelay.call(Boolean.TRUE);
        break;
      case GAMEBOARD_HIDDEN:
        onGameboard = false;
        onGameBoardRelay.call(Boolean.FALSE);
        break;
      case CHAT_OPENED:
        currentConversationId = (String) ((ParametizedEvent) event).getParamObject();
        inChatFragment = true;
        break;
      case CHAT_CLOSED:
        currentConversationId = null;
        inChatFragment = false;
        break;
      // WARM_LAUNCH is registered only after the first session start, so warm-launch optimizations
      // and the native warm-launch call never run before the session optimizations have been
      // applied.
      case SESSION_STARTED:
        updateEOSOptimizations();
        eosOptimizationsApplied.set(true);
        eventBus.registerEvent(Event.Type.WARM_LAUNCH, this);
        break;
      case COLD_BOOT_INTERRUPTED:
        invalidateColdBootTiming(true);
        break;
      case WARM_LAUNCH:
        updateWarmLaunchEOSOptimizations();
        Words2Callbacks.onWarmLaunch();
        break;
      case PRE_AUTH_EXPERIMENTS_FETCHED:
      // Whichever outcome arrives first marks the experiments as fetched and deregisters both
      // types, so a later event of either type has no effect.
      case PRE_AUTH_EXPERIMENTS_FETCH_FAILED:
        eventBus.deregisterEvent(Event.Type.PRE_AUTH_EXPERIMENTS_FETCHED, this);
        eventBus.deregisterEvent(Event.Type.PRE_AUTH_EXPERIMENTS_FETCH_FAILED, this);
        preAuthExperimentsFetched = true;
        break;
      // Registered by initInBackground when there was no logged-in user. Push registration happens
      // on the first authentication, and the handler then deregisters itself.
      case USER_AUTHENTICATED:
        getPushNotifManager().registerPushNotif(getApplicationContext());
        eventBus.deregisterEvent(Event.Type.USER_AUTHENTICATED, this);
        break;
      default:
        break;
    }
  }

  public void initFragmentDxHelper()
  {
    fragmentDxHelper = new W2FragmentDxHelper();
  }

  public Words2DxComponent getWords2DxComponent()
  {
    return dxComponent;
  }

  public W2FragmentDxHelper getFragmentDxHelper()
  {
    return fragmentDxHelper;
  }

  @Override
  public JSONObject getSupportedGameVersions()
  {
    return Words2Config.getSupportedGameVersions();
  }

  /**
   * The sender id push registration asks tokens for, as the build's resources name it.
   */
  @Override
  public String getGcmSender()
  {
    return getString(R.string.gcm_defaultSenderId);
  }

  protected Words2InstallTracker.AdjustConfig getAdjustConfig()
  {
    // The Amazon SKU gets the Amazon Adjust config, and every other SKU gets the Google Play one.
    return (isAmazon() ? Words2Constants.W2AdjustConfig.Amazon : Words2Constants.W2AdjustConfig.GooglePlay).adjustConfig;
  }

  /**
   * A package that the package manager does not know counts as not installed, and no exception
   * reaches the caller.
   */
  public boolean isAppInstalled(String packageName)
  {
    PackageManager pm = this.getPackageManager();
    boolean installed;
    try {
      pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      installed = true;
    } catch (PackageManager.NameNotFoundException nnfe) {
      installed = false;
    }
    return installed;
  }

  public String getUnauthorizedAccessAction()
  {
    return ApplicationUtils.getPackageName(this) + ".user_deauthorized";
  }

  public IDatabaseStats getDatabaseStats()
  {
    return new DatabaseStatsNoOp();
  }

  public String getFastModeNativeAdSlot() {
    return Words2Config.getFastModeNativeAdSlot();
  }

  @Override
  public void addReactNativeInterceptors(OkHttpClient.Builder okBuilder) {
    okBuilder.addInterceptor(new RNResponseInterceptor(dxComponent.provideRNHelper()));
  }

  @Override
  public void initDxComponent() {
  }

  public void logout() {
    // Does nothing while offline. Online, it sets the logout flag, broadcasts the deauthorization
    // action that getUnauthorizedAccessAction builds, and clears config, EOS and install-tracker
    // state.
    if (!getConnectivityManager().isConnected()) {
      return;
    }

    getWords2DxComponent().provideConfigManager().setBoolean("flag_logout", true);
    sendBroadcast(new Intent(getUnauthorizedAccessAction()));
    Config.onLogOut();
    EOSManager.getInstance().onLogOut();

    if (installTracker != null) {
      installTracker.onLogOut();
    }
  }

  public boolean isOnGameboard() {
    return onGameboard;
  }

  public WordsSku getWordsSku() {
    return WordsSku.Words2;
  }

  public RNHelper getRNHelper() {
    return rnHelper;
  }

  /**
   * Returns false while no chat is open, because currentConversationId is null then.
   */
  public boolean isInConversation(String conversationId) {
    return conversationId.equals(currentConversationId);
  }

  public boolean isInChatFragment() {
    return inChatFragment;
  }

  public boolean isTablet() {
    return tablet;
  }

  public boolean isLargeTablet() {
    return tablet && !smallTablet;
  }

  public boolean isLandscape() {
    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public void setIsTablet(boolean isTablet) {
    tablet = isTablet;
  }

  public boolean isSmallTablet() {
    return smallTablet;
  }

  public void setIsSmallTablet(boolean isSmallTablet) {
    smallTablet = isSmallTablet;
  }

  public void updateAppIconBadgeCount() {
    getAppIconBadgeManager().setCurrentBadgeCount(BadgingUtils.getBadgeCount(0));
  }

  /**
   * Runs on a background thread from onPostInitialize. With a logged-in user it sends language
   * tracking, resets solo alarms and registers for push. Without one it drops the cold-boot
   * timing, since that boot will not reach the measured point, and waits for USER_AUTHENTICATED to
   * register push.
   */
  private void initInBackground() {
    User user = null;
    if (getUserCenter().hasLoggedInUser()) {
      try {
        user = getUserCenter().getUser();
      } catch (UserNotFoundException unfe) {
        getInstance().caughtException(unfe);
      }
    }

    if (user != null) {
      // notify the tracker of the user's preferred languages
      Words2ZTrackHelper.getInstance().ztAssociateLanguage(LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode()));
      GameLanguage[] wordLanguages = GameLanguage.values();
      List<GameLanguage> validLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
      // Goes through the languages in enum order and sends one wordlist_enabled count for each one
      // enabled for the user. Disabled languages send nothing.
      for (int index = 0; index < wordLanguages.length; index++) {
        if (validLanguages.contains(wordLanguages[index])) {
          Words2ZTrackHelper.getInstance()
              .countStatus("wordlist_enabled", GameLanguage.toLanguageAndCountryCode(wordLanguages[index]), "yes", null, null,
                  null, null);
        }
      }

      W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();
      // Push Notifications
      getPushNotifManager().registerPushNotif(this.getApplicationContext());
    } else {
      invalidateColdBootTiming(false);
      eventBus.registerEvent(Event.Type.USER_AUTHENTICATED, getInstance());
    }

    gameObservers.addObserver(new IGameCenterObserver() {
      @Override
      public void onRefresh(@Nullable final Set<Long> fullRefreshGameIds, @Nullable Set<Long> networkUpdatedGameIds, @Nullable Set<Long> networkDeletedGameIds, @Nullable LongSparseArray<GameOverReason> gameOverReasonLongSparseArray, @Nullable Set<Long> expiredGameIds) {
        // Every game refresh tries to start ads, so ads can begin once the first refresh shows a
        // user. The badge is recounted only when the full-refresh id set is non-null.
        initMobileAdsIfNecessary();
        if (fullRefreshGameIds != null) {
          updateAppIconBadgeCount();
        }
      }

      @Override
      public void onRefreshError(AppModelErrorCode errorCode, String message) {
      }

      @Override
      public void onGameCreated(Game game) {
      }

      @Override
      public void onSubmitMoveStarted(Move move) {
      }

      @Override
      public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String message) {
      }

      @Override
      public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String message) {
      }

      @Override
      public void onSubmitMoveFinished(final Move move) {
        // The badge updates right away. Move statistics are worked out on a background thread, and
        // a missing game or user is reported without being thrown.
        updateAppIconBadgeCount();
        UIUtils.runOnBackgroundThread(() -> {
          try {
            recordMoveStats(move);
          } catch (GameNotFoundException | UserNotFoundException e) {
            Words2Application.this.caughtException(e);
          }
        });

      }

      private void
      recordMoveStats(final Move move)
              throws GameNotFoundException, UserNotFoundException {
        long gameId = move.getGameId();
        Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
        GameCreateType createType = GameCreateType.mapCreateType(game.getCreateTypeString());

        List<Move> gameMoves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);

        // Only a solo-mode game that ends by game-over, draw or resignation is replayed in full to
        // get both final scores for the differential count.
        if ((move.isGameOverMove() || move.isDrawMove() || move.isResignMove())
            && Words2Config.isSoloModeGame(createType)) {

          GameLogicCallbacks$MoveSimulationResult result = GameLogicCallbacks.simulateEntireGame(gameId);
          if (Words2Config.isSoloModeGame(createType)) {
            Words2ZTrackHelper.getInstance().countSoloPlayDifferential(move, result.currentUserScore, result.opponentScore);
          }
        }

        // The list is expected to end with the move just submitted, so the second-to-last entry is
        // the previous move. Example: 90,000 ms between the two moves gives "90". Integer division
        // truncates, so 1,999 ms gives "1".
        if (move.getUserId() == getUserCenter().getUser().getUserId()) {
          if (gameMoves.size() > 1) {
            Move previousMove = gameMoves.get(gameMoves.size() - 2);
            String turnaroundSeconds =
                String.valueOf((move.getCreatedAt().getTime() - previousMove.getCreatedAt().getTime()) / DateUtils.SECOND_IN_MILLIS);
            Words2ZTrackHelper.getInstance().countMoveTurnaroundTime(turnaroundSeconds, String.valueOf(gameId));
          }
        }
      }

      @Override
      public void onAllGameActionsSubmitted(long gameId) {
      }
    });

    // Report and clear stored crash info
    SharedPreferences prefs = getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);
    if (prefs.contains("crash_identifier")) {
      String crashType = prefs.getString("crash_identifier", "");
      SharedPreferences.Editor prefsEditor = prefs.edit();
      prefsEditor.remove("crash_identifier");
      prefsEditor.apply();
      Words2ZTrackHelper.getInstance().countCrash();
      performanceMetricsManager.recordCrash();
      W2ComponentProvider.get().provideZTrackManager().flushCache();
    }
  }

  public W2SpacerPresenterFactory getSpacerPresenterFactory() {
    return new W2SpacerPresenterFactory();
  }

  public ZADEAdManager getZADEAdManager() {
    return W2ComponentProvider.get().provideZADEAdManager();
  }

  public int isGoogleAvailable()
  {
    return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
  }

  public com.meldelix.words2.commschannel.domain.CommsChannelManager getCommsChannelManager()
  {
    return W2ComponentProvider.get().provideCommsChannelManager();
  }

  public com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager getMultiFriendSelectorManager()
  {
    return W2ComponentProvider.get().provideMultiFriendSelectorManager();
  }

  public FragmentManager getFragmentManager()
  {
    return this.fragmentManager;
  }
}
