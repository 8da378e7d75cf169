/*
 * Splash screen that decides where a starting player goes: the dashboard, the login screen, or a
 * single-sign-on login first. onStart registers for the ZLMC token-check events, hands the intent
 * to deep-link handling and shows the splash. onResume passes the hard gate at once for an
 * authenticated user and otherwise posts a Words2LaunchActivity$1 to the main looper. Passing the
 * gate leads to flowEntry, which shows a forced-upgrade dialog, opens login, starts SSO, or calls
 * launchApp; launchApp can wait for a token-check event before launchAppContinue opens the
 * dashboard. AtomicBoolean flags let the dashboard start at most once per instance and let the
 * token events be handled once. The static helpers wrap SDK and Intent calls with SafeDK logging,
 * timing and null checks.
 */
package com.meldelix.words2.launch.ui;


import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.bugsnag.android.Bugsnag;
import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager.SSOStatus;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.AnimatedTextView;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class Words2LaunchActivity extends Words2UXBaseActivity implements EventBus.IEventHandler {
  /**
   * Class name used as the log tag here and by the SSO callback; it is assigned only in
   * initStatics.
   */
  static String TAG;

  /**
   * Filled by buildObjectGraph, so none of the injected fields may be read before onCreateInternal
   * has called it.
   */
  @Inject public Words2Application application;
  @Inject public Words2ZTrackHelper zTrackHelper;
  @Inject public EventBus eventBus;
  @Inject public ConfigManager configManager;
  @Inject public Words2ConnectivityManager connectivityManager;
  @Inject public W2DeepLinkManager deepLinkManager;
  @Inject public FacebookManager facebookManager;
  @Inject public GameCenter gameCenter;
  @Inject public WFPerformanceMetricsManager performanceMetricsManager;
  @Inject public RNHelper rnHelper;
  @Inject public LapsedUserManager lapsedUserManager;
  @Inject public Words2UserCenter userCenter;
  @Inject public Words2ZLMCManager zlmcManager;

  /**
   * Splash states: showWaitingForNetworkConnection and showWaitingForExperimentVariants each set
   * one of the first two and clear the other. passHardGate clears both and sets hardGatePassed,
   * which startLoginFlowEntry requires.
   */
  protected boolean isWaitingForNetwork = false;
  protected boolean isWaitingForExperimentVariants = false;
  protected boolean hardGatePassed = false;

  /**
   * Keeps flowEntry from building a second forced-upgrade dialog when it runs again on this
   * instance.
   */
  private boolean upgradeDialogShown = false;

  /**
   * Set by resetBannerAd on the first token-check event it handles. Later events then return
   * early, and launchApp continues directly instead of requesting another check.
   */
  private AtomicBoolean eventHandlingDone = new AtomicBoolean(false);
  /**
   * Set by launchApp. getRootFragmentTag continues only when it is set, so a token event that
   * arrives before any launch request does not open the dashboard.
   */
  private AtomicBoolean launchRequested = new AtomicBoolean(false);
  /**
   * Read by launchApp, getRootFragmentTag and the token-checked event; while it is true, none of
   * them continues the launch.
   */
  private AtomicBoolean cancelled = new AtomicBoolean(false);
  /**
   * Set as the first step of launchAppContinue, so the dashboard intent is built and started at
   * most once per instance.
   */
  private AtomicBoolean launchContinued = new AtomicBoolean(false);

  /**
   * Wall-clock milliseconds when the pre-auth experiment fetch started, or -1 when no fetch is
   * being timed. It is static, so every instance shares it.
   */
  protected static long preAuthFetchStartTime;

  // Static state is only set up while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><clinit>()V");
      initStatics();
      instance.stopMeasure("Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><clinit>()V");
    }
  }

  /**
   * The helper runs as the argument of this(...), so its timing starts before the superclass
   * constructors. The private constructor stops the timing once they return.
   */
  public Words2LaunchActivity() {
    this(startConstructionMeasure());
  }

  private Words2LaunchActivity(StartTimeStats startTimeStats) {
    startTimeStats.stopMeasure("Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><init>()V");
  }

  // Logs and starts the SafeDK timing before the superclass constructor runs.
  private static StartTimeStats startConstructionMeasure() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><init>()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;-><init>()V");
    return instance;
  }

  /**
   * Called from the static block. Resetting the start time to -1 makes
   * isFetchPreAuthExperimentsTimedOut report no timeout until a fetch is timed.
   */
  static void initStatics() {
    TAG = Words2LaunchActivity.class.getName();
    preAuthFetchStartTime = -1L;
  }

  /**
   * Must run before super.onCreate for the theme to apply. The striped background is used only
   * when offline; otherwise the activity keeps its declared theme.
   */
  protected void setThemeOnCreation() {
    if (!connectivityManager.isConnected()) {
      this.setTheme(R.style.Theme_StripedBackground);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;->onCreate(Landroid/os/Bundle;)V");
    // Without the Adjust SDK enabled the setup runs untimed.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      onCreateInternal(savedInstanceState);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;->onCreate(Landroid/os/Bundle;)V");
    onCreateInternal(savedInstanceState);
    instance.stopMeasure("Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  /**
   * Order matters here. Injection comes first because setThemeOnCreation reads
   * connectivityManager. The theme is set before super.onCreate, and binding happens after
   * setContentView so the views exist. The returned Unbinder is not kept.
   */
  public void onCreateInternal(Bundle savedInstanceState) {
    buildObjectGraph();

    setThemeOnCreation();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_static);
    butterKnifeBind(this);
  }

  /**
   * Recording the splash as shown is what lets passHardGate go on to startLoginFlowEntry.
   */
  protected void showSplash() {
    // Unhide progress spinner
    findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
    // Set has shown splash so we know to check for hard gating
    application.setShownSplash(true);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered on every start; resetBannerAd deregisters both types after the first event it
    // handles.
    eventBus.registerEvent(new Event.Type[] { Event.Type.ZLMC_TOKEN_CHECKED, Event.Type.ZLMC_TOKEN_CHECK_FAILED }, this);
    // Reset the logout flag. A launcher start of an instance that is not the task root
    // finishes instead of launching the app again.
    logoutInProgress.set(false);

    if (!this.isTaskRoot()) {
      final Intent intent = getIntent();
      final String intentAction = intentGetAction(intent);
      // Only a launcher start (CATEGORY_LAUNCHER with ACTION_MAIN) is dropped here; other intents,
      // such as deep links, continue below.
      if (intentHasCategory(intent, Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
        Log.w(TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
        finish();
        return;
      }
    }

    Adjust.appWillOpenUrl(intentGetData(getIntent()));

    deepLinkManager.handleDeepLink(getIntent(), this);

    if (!application.hasShownSplash()) {
      showSplash();
    }

    preHardGateCheckInit();
  }

  protected void buildObjectGraph() {
    W2ComponentProvider
        .get()
        .newW2LaunchActivityDxComponent(new W2LaunchActivityDxModule(this)).inject(this);
  }

  // Continues the launch once it was requested and has been neither cancelled nor done already.
  private void getRootFragmentTag() {
    if (!launchRequested.get() || cancelled.get() || launchContinued.get()) {
      return;
    }
    launchAppContinue();
  }

  /**
   * Either token-check event ends the wait started in launchApp. A failed check is handled like a
   * finished one, so the launch still proceeds; the failure case does not check the cancelled or
   * continued flags.
   */
  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case ZLMC_TOKEN_CHECKED:
        // Only react while the launch is neither cancelled nor already continued
        if (!cancelled.get() && !launchContinued.get()) {
          resetBannerAd();
        }
        break;
      case ZLMC_TOKEN_CHECK_FAILED:
        resetBannerAd();
        break;
    }
  }

  /**
   * The body runs once: the flag is checked and then set, so a second event does nothing. Both
   * event types are deregistered, and the launch continues only if launchApp has already requested
   * it. If it has not, launchApp later sees the flag and continues directly.
   */
  private void resetBannerAd() {
    if (eventHandlingDone.get()) { return; }
    eventHandlingDone.set(true);
    eventBus.deregisterEvent(Event.Type.ZLMC_TOKEN_CHECKED, this);
    eventBus.deregisterEvent(Event.Type.ZLMC_TOKEN_CHECK_FAILED, this);
    getRootFragmentTag();
  }

  /**
   * Runs on every resume. A stored non-temporary user with credentials passes the gate
   * immediately; otherwise a Words2LaunchActivity$1 is posted to the main looper, which is given
   * the same handler.
   */
  @Override
  public void onResume() {
    super.onResume();
    // Check if there is an authenticated user
    if (!hasAuthenticatedUser()) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new Words2LaunchActivity$1(this, handler));
    } else {
      // User already logged in, passing hard gate.
      passHardGate();
    }
  }

  /**
   * Runs on each start. It clears the shared timer and the application's fetched flag, so the gate
   * in hasPassedExperimentHardGate must be passed again by a new fetch or a timeout.
   */
  protected void preHardGateCheckInit() {
    preAuthFetchStartTime = -1L;
    Words2Application.resetHasFetchedPreAuthExperiments();
  }

  /**
   * Starts the timeout clock before asking the application for the anonymous session and
   * experiments, then switches the splash to its waiting state.
   */
  protected void showWaitingForExperimentVariantsAndFetchPreAuthExperiments() {
    updatePreAuthExperimentFetchTime();
    application.tryGetAnonymousSessionAndPreAuthExperiments();
    showWaitingForExperimentVariants();
  }

  /**
   * The no-network message and the network icon are used without null checks, so the splash layout
   * must contain them; the other views are optional. Ends in the waiting-for-network state.
   */
  protected void showWaitingForNetworkConnection() {
    final TextView noNetworkTextView = (TextView) findViewById(R.id.splash_message_no_network);
    noNetworkTextView.setVisibility(View.VISIBLE);
    noNetworkTextView.setText(R.string.network_required_to_play);

    final TextView noNetworkSubTextView = (TextView) findViewById(R.id.splash_message_subtext);
    if (noNetworkSubTextView != null) {
      noNetworkSubTextView.setVisibility(View.VISIBLE);
      noNetworkSubTextView.setText(R.string.network_searching);
    }

    AnimatedTextView noNetworkEllipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
    if (noNetworkEllipsize != null) {
      noNetworkEllipsize.setVisibility(View.VISIBLE);
      noNetworkEllipsize.animateText("...");
    }

    ((ImageView) findViewById(R.id.network_icon)).setVisibility(View.VISIBLE);

    findViewById(R.id.splash_spinner).setVisibility(View.GONE);

    View splashLogo = findViewById(R.id.splash_logo);
    if (splashLogo != null) {
      splashLogo.setVisibility(View.VISIBLE);
    }

    View splashScreenSpacing = findViewById(R.id.splash_screen_spacing);
    if (splashScreenSpacing != null) {
      splashScreenSpacing.setVisibility(View.GONE);
    }
    isWaitingForNetwork = true;
    isWaitingForExperimentVariants = false;
  }

  /**
   * Reverses the no-network screen: its views are hidden, the spinner and the waiting text are
   * shown, and the state flags are swapped.
   */
  protected void showWaitingForExperimentVariants() {
    // Text near the spinner.
    final TextView tvSplashMessageWaitingFor = (TextView) findViewById(R.id.splash_message_waiting_for);
    if (tvSplashMessageWaitingFor != null) {
      tvSplashMessageWaitingFor.setVisibility(View.VISIBLE);
      tvSplashMessageWaitingFor.setText(R.string.auth_experiments_incoming);
    }

    ImageView noNetworkIconImageView = (ImageView) findViewById(R.id.network_icon);
    if (noNetworkIconImageView != null) {
      noNetworkIconImageView.setVisibility(View.GONE);
    }

    TextView noNetworkTextView = (TextView) findViewById(R.id.splash_message_no_network);
    if (noNetworkTextView != null) {
      noNetworkTextView.setVisibility(View.GONE);
    }

    TextView noNetworkSubTextView = (TextView) findViewById(R.id.splash_message_subtext);
    if (noNetworkSubTextView != null) {
      noNetworkSubTextView.setVisibility(View.GONE);
    }

    AnimatedTextView noNetworkEllipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
    if (noNetworkEllipsize != null) {
      noNetworkEllipsize.setVisibility(View.GONE);
    }

    View splashSpinner = findViewById(R.id.splash_spinner);
    if (splashSpinner != null) {
      splashSpinner.setVisibility(View.VISIBLE);
    }

    isWaitingForNetwork = false;
    isWaitingForExperimentVariants = true;
  }

  protected static boolean isFetchPreAuthExperimentsTimedOut() {
    if (preAuthFetchStartTime == -1) {
      return false;
    } else {
      // Example: a start at 1,000,000 ms checked at 1,010,001 gives 10,001 > 10000, so the fetch
      // has timed out; exactly 10,000 ms later it has not.
      return (System.currentTimeMillis() - preAuthFetchStartTime) > 10000; // 10 secs.
    }
  }

  protected void updatePreAuthExperimentFetchTime() {
    preAuthFetchStartTime = System.currentTimeMillis();
  }

  /**
   * Passes when the experiments have arrived or the wait has timed out. A timeout also resets the
   * clock to -1, so the next check reports no timeout and depends on the fetched flag alone.
   */
  protected boolean hasPassedExperimentHardGate() {
    final boolean fetchPreAuthExperimentsTimedOut = isFetchPreAuthExperimentsTimedOut();
    if (fetchPreAuthExperimentsTimedOut) {
      preAuthFetchStartTime = -1;
    }
    return Words2Application.hasFetchedPreAuthExperiments() || fetchPreAuthExperimentsTimedOut;
  }

  /**
   * Marks the hard gate as passed and starts the login flow once the splash has been shown.
   **/
  protected void passHardGate() {
    // The tracking runs on a background thread; the flags below change right away without waiting
    // for it.
    UIUtils.runOnBackgroundThread(this::showBannerAdsIfVisible);
    isWaitingForNetwork = false;
    isWaitingForExperimentVariants = false;
    hardGatePassed = true;
    if (application.hasShownSplash()) {
      startLoginFlowEntry();
    }
  }

  /**
   * Counts the top-of-funnel event. When the launch intent carries a scheduled_for extra, it also
   * records a local notification click against the anonymous user id and updates the D1
   * notification preferences.
   */
  private void showBannerAdsIfVisible() {

    zTrackHelper.countFlowsAuthAndFtue(true, "top_of_funnel", null, null);

    // Check if notification arrived
    if (intentGetExtras(getIntent()) != null) {
      // Without scheduled_for, nothing beyond the funnel event is recorded.
      String timeScheduledFor = intentGetExtras(getIntent()).getString("scheduled_for");
      if (timeScheduledFor != null) {
        zTrackHelper.pushNotificationMessageClickedUid("notif", "ok", "local", "d1_auth", null, null, timeScheduledFor,
            String.valueOf(application.getAuthManager().getAnonymousUserId()), true);

        // Record the D1 login and drop the scheduled alarm time
        SharedPreferences d1NotifPrefs = application.getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
        // Marks the D1 login and removes the stored alarm time in one edit. apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = d1NotifPrefs.edit();
        editor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        editor.remove("TIME_SCHEDULED_ALARM_FOR");

        // Apply changes
        editor.apply();
      }
    }
  }

  /**
   * Does nothing until passHardGate has run. flag_logout, which a successful SSO login clears,
   * forces the login screen. The spinner and message are hidden only after flowEntry returns.
   */
  protected void startLoginFlowEntry() {
    if (hardGatePassed) {
      final boolean shouldLogout = configManager.getBoolean("flag_logout", false);
      flowEntry(shouldLogout, false);
      // Hide spinners and such
      final View progressMsgView = findViewById(R.id.splash_message_waiting_for);
      if (progressMsgView != null) {
        progressMsgView.setVisibility(View.INVISIBLE);
      }
      final View spinnerView = findViewById(R.id.splash_spinner);
      if (spinnerView != null) {
        spinnerView.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * A temporary user never counts. Otherwise either stored credential is enough: the encoded
   * authentication or the cookie. No stored user gives false.
   */
  public boolean hasAuthenticatedUser() {
    boolean isLoggedIn = false;
    try {
      User user = userCenter.getUser();
      if (userCenter.isTempUser(user)) {
        return false;
      }
      isLoggedIn = (user.getEncodedAuthentication() != null || user.getGWFCookie() != null);
    } catch (UserNotFoundException e) {
      // No stored user: not authenticated.
    }
    return isLoggedIn;
  }

  /*
   * Requests the launch; while connected it waits for the ZLMC token check
   * unless that has already finished.
   */
  protected void launchApp() {
    // Returns if the launch is cancelled or already continued. Otherwise it records the request,
    // so a later token event can continue it.
    if (cancelled.get() || launchContinued.get()) { return; }
    launchRequested.set(true);

    // The token wait applies only when online and either no deep link is being handled or the
    // deep-link manager asks to wait for optimizations. When offline, the dashboard opens right
    // away.
    if (connectivityManager.isConnected() && (!deepLinkManager.handlingDeepLink() || deepLinkManager.shouldWaitForOptimizations())) {
      if (!eventHandlingDone.get()) {
        // The token check's events continue the launch
        zlmcManager.checkAndUpdateToken();
      } else {
        // Token check already finished, start the dash right away
        launchAppContinue();
      }
    } else {
      launchAppContinue();
    }
  }

  /**
   * Opens the dashboard with CLEAR_TOP, NEW_TASK and SINGLE_TOP and finishes this activity.
   * Without an active deep link, a launch URI that carries the launchAction query key has its
   * extras and each query parameter copied onto the dashboard intent; the key's value is not
   * checked here.
   */
  protected void launchAppContinue() {
    if (launchContinued.get()) { return; }
    launchContinued.set(true);

    Intent dashboard = new Intent(this, application.getActivityManager().getActivityClass(
        ActivityManager.ActivityIdentifier.DASHBOARD));
    intentAddFlags(dashboard, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    if (!deepLinkManager.handlingDeepLink()) {
      Uri intentData = intentGetData(getIntent());
      if (intentData != null && intentData.getQueryParameter(Words2LaunchActivity.LaunchAction.getKey()) != null) {
        if (intentGetExtras(getIntent()) != null) {
          intentPutExtras(dashboard, intentGetExtras(getIntent()));
        }
        for (String paramKey : Utils.getSafeQueryParameterNames(intentData)) {
          String paramValue = intentData.getQueryParameter(paramKey);
          // Example: ?launchAction=OPEN_GAME&fromNotif=true gives a String extra
          // launchAction=OPEN_GAME and a boolean extra fromNotif=true. Only the exact lowercase
          // texts true and false become booleans.
          if (paramValue.equals("true") || paramValue.equals("false")) {
            intentPutBooleanExtra(dashboard, paramKey, paramValue.equals("true"));
          } else {
            intentPutStringExtra(dashboard, paramKey, paramValue);
          }
        }
      }
    }

    // Finishing right after the start keeps the splash out of the back stack.
    safeStartActivity(this, dashboard);
    finish();
  }

  /**
   * EXECUTE_AUTH_FLOW arrives as an ordinal. Values out of range, including the -1 default, mean
   * no specific flow; for example, with three flows, 2 picks the third and 3 gives null. A null
   * intent makes the helper return 0, which picks the first flow.
   */
  protected void launchLoginActivity() {
    boolean isDeauthorized = intentGetBooleanExtra(getIntent(), "USER_DEAUTHORIZED", false);
    final int flow = intentGetIntExtra(getIntent(), "EXECUTE_AUTH_FLOW", -1);
    Words2AuthActivity.AuthFlow executeAuthFlow = (flow < 0 || flow >= Words2AuthActivity.AuthFlow.values().length)
        ? null : Words2AuthActivity.AuthFlow.values()[flow];
    startAuthActivity(isDeauthorized, executeAuthFlow);
  }

  /**
   * The flow is added as a Serializable extra only when one was chosen; the activity then
   * finishes.
   */
  private void startAuthActivity(boolean isDeauthorized, Words2AuthActivity.AuthFlow authFlow) {
    Intent authWidget = new Intent(this, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.AUTH));
    intentPutBooleanExtra(authWidget, "USER_DEAUTHORIZED", isDeauthorized);
    if (authFlow != null) {
      intentPutSerializableExtra(authWidget, "EXECUTE_AUTH_FLOW", authFlow);
    }
    safeStartActivity(this, authWidget);
    this.finish();
  }

  /**
   * Checks run in order: a required upgrade blocks everything else, then a forced logout opens
   * login. An authenticated user gets a token update and launchApp. Otherwise a new player tries
   * the device single-sign-on token before falling back to the login screen.
   */
  protected void flowEntry(boolean forceLogout, boolean showedMessages) {

    if (application.isUpgradeRequired()) {

      BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this, getString(R.string.upgrade_dialog_title),
          null,
          0,
          getString(R.string.upgrade_dialog_message),
          getString(R.string.general_ok),
          null);

      if (!upgradeDialogShown) {
        Words2LaunchActivity$3 dialogClickListener = new Words2LaunchActivity$3(this);

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(dialogData);
        builder.setPositiveListener(dialogClickListener);
        Dialog dialog = builder.getResult();
        // Not cancellable, so the back key and outside taps do not close it; the positive button's
        // listener opens the upgrade page. The dialog is built only once per instance.
        dialog.setCancelable(false);
        trackForcedUpgradeDialog(false);
        dialog.show();
        upgradeDialogShown = true;
      }
    } else if (forceLogout) {
      launchLoginActivity();
      zTrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "returning", null);
    } else if (hasAuthenticatedUser()) {
      userCenter.updateZLiveSSOToken(false);
      launchApp();
    } else {
      zTrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "new", null);
      String zSSOToken = userCenter.getDeviceZLiveSSOToken();
      // TextUtils.isEmpty also treats null as empty, so a missing device token goes straight to
      // login.
      if (!TextUtils.isEmpty(zSSOToken)) {
        flowZLiveSSOLogin(zSSOToken, false);
      } else {
        launchLoginActivity();
      }
    }
  }

  /**
   * Marks SSO as in progress, then hands a Words2LaunchActivity$2 callback to the user center. An
   * IllegalStateException thrown while starting the login falls back to launchApp.
   */
  protected void flowZLiveSSOLogin(final String ssoToken, boolean forceZSCOrFBLoginFlow) {
    application.getAuthManager().setSSOStatus(SSOStatus.IN_PROGRESS);

    try {
      userCenter.loginZLiveSSOUser(ssoToken, new Words2LaunchActivity$2(this), true);
    } catch (IllegalStateException e) {
      Log.e(TAG, "IllegalStateException: " + e);
      launchApp();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for Facebook request codes go to the Facebook manager instead of the superclass.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookManager.onActivityResult(requestCode, resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Sends two events for the dialog: view when flowEntry shows it and click from its button.
   * Without a stored user, the id and language list stay null; other failures are reported to the
   * application, but the events are still sent.
   */
  void trackForcedUpgradeDialog(boolean isClick) {
    String userId = null;
    String tertiaryInputs = null;
    try {
      User user = userCenter.getUser();
      userId = String.valueOf(user.getUserId());
      tertiaryInputs = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
    } catch (UserNotFoundException e) {
    } catch (Exception e) {
      application.caughtException(e);
    }

    String action = isClick ? "click" : "view";
    zTrackHelper.countFlowsForcedUpgradeDialog(action, userId, tertiaryInputs);

    String event = isClick ? "yes" : "viewed";
    // The minimum client version comes from config with -1 as the default and is compared against
    // this build's software code.
    zTrackHelper.countFlowsVersionGating(event, "hard_gate",
        String.valueOf(configManager.getInt("MinimumClientVersion", -1)),
        String.valueOf(configManager.getSoftwareCode()),
        null,
        CurrentDevice.getOSVersion(),
        String.valueOf(gameCenter.getActiveGames()));
  }

  @Override
  public void onUserDeauthorized() {
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

  /**
   * After deauthorization, the auth screen opens with USER_DEAUTHORIZED set and no specific flow.
   */
  @Override
  public void launchActivityPostDeauthorization() {
    startAuthActivity(true, null);
  }

  /**
   * Each touch is passed to SafeDK touch detection before the normal dispatch.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    DexBridge.isSDKEnabled("com.adjust");
    DetectTouchUtils.activityOnTouch(event);
    return super.dispatchTouchEvent(event);
  }

  // SafeDK-instrumented calls: SDK calls run only while the SDK is enabled,
  // Intent calls fall back to empty values for a null intent.

  public static void bugsnagSetUser(String id, String email, String name) {
    Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Bugsnag;->setUser(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bugsnag.android",
        "Lcom/bugsnag/android/Bugsnag;->setUser(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    Bugsnag.setUser(id, email, name);
    instance.stopMeasure("Lcom/bugsnag/android/Bugsnag;->setUser(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  }

  public static Unbinder butterKnifeBind(Activity target) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(target);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  /**
   * Returns the same intent with the flags or'd in, so callers here ignore the return value.
   */
  public static Intent intentAddFlags(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  public static String intentGetAction(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getAction()Ljava/lang/String;");
    if (intent == null) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.getAction();
  }

  /**
   * A null intent gives false, whatever defaultValue is.
   */
  public static boolean intentGetBooleanExtra(Intent intent, String name, boolean defaultValue) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
    if (intent == null) {
      return false;
    }
    return intent.getBooleanExtra(name, defaultValue);
  }

  public static Uri intentGetData(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getData()Landroid/net/Uri;");
    if (intent == null) {
      return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
    }
    return intent.getData();
  }

  public static Bundle intentGetExtras(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
    if (intent == null) {
      return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
    }
    return intent.getExtras();
  }

  /**
   * A null intent gives 0, not defaultValue, and launchLoginActivity reads 0 as the first auth
   * flow.
   */
  public static int intentGetIntExtra(Intent intent, String name, int defaultValue) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
    if (intent == null) {
      return 0;
    }
    return intent.getIntExtra(name, defaultValue);
  }

  public static boolean intentHasCategory(Intent intent, String category) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->hasCategory(Ljava/lang/String;)Z");
    if (intent == null) {
      return false;
    }
    return intent.hasCategory(category);
  }

  public static Intent intentPutStringExtra(Intent intent, String name, String value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent intentPutBooleanExtra(Intent intent, String name, boolean value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent intentPutSerializableExtra(Intent intent, String name, Serializable value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent intentPutExtras(Intent intent, Bundle extras) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtras(extras);
  }

  /**
   * A null intent is dropped. Otherwise the intent is checked for an Adjust ad click and then
   * started through AdjustCameraBridge.
   */
  public static void safeStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }

  /**
   * What a launch (a notification or a link) asks the app to do. The value is carried in the
   * launch_action field of a notification's action params, or under getKey() in a link's query
   * or the launch intent's extras.
   */
  public enum LaunchAction {
    /**
     * Constant names mix upper-case and camel-case styles. getValue returns the constant name, so
     * a launch text must use the exact spelling.
     */
    OPEN_APP,
    OPEN_GAME,
    OPEN_CHAT,
    CHALLENGE,
    TRACK_CLICK,
    SHOW_GAMESLIST,
    ShowGame,
    ShowConversation,
    ShowGameCreate,
    GameCreate,
    GameList,
    Settings,
    UserAccountSettings,
    Store,
    FacebookContacts;

    /**
     * The query-parameter key that launchAppContinue looks for before copying link parameters to
     * the dashboard.
     */
    public static String getKey() {
      return "launchAction";
    }

    public String getValue() {
      return name();
    }

    /**
     * Whether the launch action text (with its hash code, computed once by the caller) names the
     * given action.
     */
    public static boolean matchesAction(LaunchAction action, String launchAction, int launchActionHashCode) {
      // The int comparison rejects a mismatch before the string comparison; equals still confirms,
      // because different strings can share a hash. Case matters: "store" does not match Store.
      String value = action.getValue();
      return value.hashCode() == launchActionHashCode && value.equals(launchAction);
    }
  }
}
