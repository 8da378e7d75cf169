/*
 * Hosts a single React Native runtime for the app and manages the native views that show its
 * screens. The constructor builds the image cache settings, then the React instance manager, then
 * registers a local broadcast receiver. Root views are cached by app key, and each one is started
 * once. Events bound for JavaScript are emitted at once when a React context exists and sending is
 * on; otherwise they wait in a queue that clearEventQueue later flushes. Logout runs in two steps:
 * handleLogout tears down the views and tells JavaScript, then finishLogout either rebuilds the
 * runtime or re-sends the properties.
 */
package com.meldelix.words2.reactnative;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.BV.LinearGradient.LinearGradientPackage;
import com.adjust.nativemodule.AdjustPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.brentvatne.react.ReactVideoPackage;
import com.bugsnag.BugsnagReactNative;
import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.dooboolab.RNIap.RNIapPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.CallbackManager;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactcommunity.rnlanguages.RNLanguagesPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityLifecycleListener$ForegroundListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.zlmc.domain.UserSession;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;
import com.meldelix.wwf2.free.QueuedEvent;

import io.branch.rnbranch.RNBranchPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Serves as the React back-button fallback and as a foreground/background listener, so one
 * instance holds the host activity that both roles use.
 */
@SuppressWarnings({"MethodCount", "JavadocMethod"})
public class RNHelper implements DefaultHardwareBackBtnHandler, ActivityLifecycleListener$ForegroundListener {
  // Set by initStatics from the static initializer, which is why it is not final.
  private static String TAG;
  // The JavaScript event name that carries the app properties map, used by handleLogout,
  // finishLogout and onAuthTokenValidated.
  private static String appPropertiesEventName;
  private Words2Application application; /*NOPMD*/
  private EventBus eventBus;
  private ReactInstanceManager reactInstanceManager;
  private MainPackageConfig packageConfig;
  private Activity hostActivity;
  // One wrapper is reused for every root view, so switching the host activity only swaps its base
  // context instead of rebuilding views.
  private MutableContextWrapper contextWrapper;
  // All root views created so far, keyed by app key; a key stays here until unmount or logout.
  private Map<String, ReactRootView> rootViews = new ArrayMap<String, ReactRootView>();
  // The subset of rootViews whose React application has been started, so startReactApplication
  // runs at most once per key.
  private Map<String, ReactRootView> mountedRootViews = new ArrayMap<String, ReactRootView>();
  // Static, so every RNHelper shares one callback manager for the process.
  private static CallbackManager fbCallbackManager;
  // Sending is only allowed while this is true and a React context exists; see canSendEvents.
  private boolean sendEventsEnabled = false;
  // Used as its own lock by every method that reads or changes the queue.
  private final List<QueuedEvent> eventQueue = new ArrayList<QueuedEvent>();
  private Subscription authSubscription;
  // Picks the path finishLogout takes; set through setIsPreAuth.
  private boolean preAuth;

  private ActivityLifecycleListener lifecycleListener;
  // True until onResume passes a non-null host to the instance manager; reset by setHostActivity
  // and handleLogout so a new host is resumed once.
  private boolean resumePending = true;

  static {
    // Both branches call initStatics; the first only wraps it in a start-time measurement when the
    // SDK check passes.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNHelper;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/words2/reactnative/RNHelper;-><clinit>()V");
      initStatics();
      stats.stopMeasure("Lcom/meldelix/words2/reactnative/RNHelper;-><clinit>()V");
    } else {
      initStatics();
    }
  }

  static void initStatics() {
    TAG = RNHelper.class.getSimpleName();
    appPropertiesEventName = "onAppPropertiesChanged";
  }

  // Only FRAGMENT passes the check in unmountRootView; the other values are accepted elsewhere
  // without effect.
  public enum ReactRootViewContainerType {
    ACTIVITY, FRAGMENT, INLINE_NOTIFICATION
  }

  public RNHelper(Words2Application application, EventBus eventBus) {
    // Native libraries are loaded before any React or image pipeline object is built.
    SoLoader.init(application, false);
    this.application = application;
    this.eventBus = eventBus;

    Context context = application.getApplicationContext();

    // The image pipeline settings are built before the React instance manager, whose main package
    // takes them.
    ImagePipelineConfig imagePipelineConfig = buildImagePipelineConfig(setEncodedMemoryCacheSupplier(setBitmapMemoryCacheSupplier(newImagePipelineConfigBuilder(context), new CustomBitmapMemoryCacheParamsSupplier(context)), new CustomEncodedMemoryCacheParamsSupplier()));
    // packageConfig has to be set before createReactInstanceManager runs, because that method
    // passes it to MainReactPackage; swapping these two lines would hand the main package a null
    // config.
    packageConfig = new MainPackageConfig.Builder().setFrescoConfig(imagePipelineConfig).build();

    reactInstanceManager = createReactInstanceManager(application);

    // Local broadcasts with this action go to the receiver in-process only, not system-wide.
    IntentFilter filter = new IntentFilter("Words.RNScheduledLocalNotification");
    RNLocalNotificationReceiver receiver = new RNLocalNotificationReceiver();

    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
  }

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }

  public void setHostActivity(Activity hostActivity) {
    // A new host must be resumed again, so the next onResume with a non-null host calls
    // onHostResume.
    this.hostActivity = hostActivity;
    this.resumePending = true;
    updateContextWrapper();
  }

  private void updateContextWrapper() {
    // The first call creates the wrapper; later calls retarget the same one so views made earlier
    // follow the new activity.
    if (contextWrapper == null) {
      contextWrapper = new MutableContextWrapper(hostActivity);
    } else {
      contextWrapper.setBaseContext(hostActivity);
    }
  }

  public ReactInstanceManager createReactInstanceManager(Application application) {
    // Loads the bundled JavaScript from assets with developer support off and starts in
    // BEFORE_CREATE until a host is resumed; this object is the back handler, so an unhandled back
    // press reaches invokeDefaultOnBackPressed.
    return ReactInstanceManager.builder()
      .setApplication(application)
      .setBundleAssetName("index.android.bundle")
      .setDefaultHardwareBackBtnHandler(this)
      .setJSMainModulePath("index")
      .setUseDeveloperSupport(false)
      .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
      .addPackages(Arrays.<ReactPackage>asList(
        new W2RNPackage(),
        new MainReactPackage(packageConfig),
        new ReactNativePushNotificationPackage(),
        new ReanimatedPackage(),
        new RNCWebViewPackage(),
        new NetInfoPackage(),
        new AsyncStoragePackage(),
        createReactVideoPackage(),
        new RNGestureHandlerPackage(),
        createRNBranchPackage(),
        new SvgPackage(),
        new RNFSPackage(),
        new AdjustPackage(),
        BugsnagReactNative.getPackage(),
        new RNLanguagesPackage(),
        new LinearGradientPackage(),
        new FastImageViewPackage(),
        new RNDeviceInfo(),
        new FBSDKPackage(),
        new RNIapPackage(),
        new LottiePackage(),
        new ImagePickerPackage(),
        new ARTPackage(),
        new RNCViewPagerPackage())
      )
      .build();
  }

  public void setupLifecycleListener() {
    // The provider may return null, in which case no foreground or background callbacks arrive.
    lifecycleListener = W2ComponentProvider.get().provideActivityLifecycleListener();
    if (lifecycleListener != null) {
      lifecycleListener.addListener(this);
    }
  }

  // Same as the four-argument form with appPropertiesChanged false, so an already mounted view
  // keeps its old properties.
  public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType type, String appKey, Bundle launchOptions) {
    return getOrCreateReactRootView(type, appKey, launchOptions, false);
  }

  // Returns the cached view for appKey or makes a new one; the container type is not read here.
  public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType type, String appKey, Bundle launchOptions, boolean appPropertiesChanged) {
    ReactRootView reactRootView = null;
    if (rootViews.containsKey(appKey)) {
      reactRootView = rootViews.get(appKey);
    }

    if (launchOptions == null) {
      // Default options are built even when a mounted view ends up not using them.
      launchOptions = getDefaultLaunchOptions();
    }

    if (reactRootView != null) {
      new StringBuilder().append("Removing component from parent: ").append(appKey);
      // A cached view is detached from its old parent first, because Android refuses to add a view
      // that already has a parent to a new container.
      ViewParent parent = reactRootView.getParent();
      if (parent != null) {
        ViewGroup parentViewGroup = (ViewGroup) parent;
        parentViewGroup.removeView(reactRootView);
      }

    } else {
      // Makes sure the shared wrapper exists and points at the current host before the new view is
      // created with it.
      updateContextWrapper();

      reactRootView = new RNGestureHandlerEnabledRootView(contextWrapper);
      rootViews.put(appKey, reactRootView);
    }

    // Example: the first call for a key starts the app and marks it mounted; a second call with
    // appPropertiesChanged true only pushes new launch options; with false it returns the view
    // unchanged.
    if (!mountedRootViews.containsKey(appKey)) {
      new StringBuilder().append("Calling startReactApplication for ").append(appKey);

      reactRootView.startReactApplication(reactInstanceManager, appKey, launchOptions);
      mountedRootViews.put(appKey, reactRootView);
    } else if (appPropertiesChanged) {
      reactRootView.setAppProperties(launchOptions);
    }

    return reactRootView;
  }

  public Bundle getDefaultLaunchOptions() {
    // Converts a fresh app properties map into a Bundle, reading the current user, tokens and
    // session on every call.
    return Arguments.toBundle(createAppProperties());
  }

  // Does nothing unless the key is both cached and mounted.
  public void unmountRootView(ReactRootViewContainerType type, String appKey) {
    new StringBuilder().append("Calling unmountReactApplication for ").append(appKey);
    if (rootViews.containsKey(appKey) && mountedRootViews.containsKey(appKey)) {
      ReactRootView reactRootView = mountedRootViews.get(appKey);
      // Both map entries are removed before the type check, so a non-fragment call throws with the
      // key already gone from both maps and the view still running.
      rootViews.remove(appKey);
      mountedRootViews.remove(appKey);

      if (type != ReactRootViewContainerType.FRAGMENT) {
        throw new IllegalStateException("Only Fragment based React Root Views can be unmounted");
      }
      reactRootView.unmountReactApplication();
    }
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    // Moves the whole task to the background instead of finishing the activity; hostActivity must
    // be non-null, and handleLogout sets it to null.
    hostActivity.moveTaskToBack(true);
  }

  public CallbackManager getFBCallbackManager() {
    // Lazily created on first request and kept for the life of the process.
    if (fbCallbackManager == null) {
      fbCallbackManager = CallbackManager.Factory.create();
    }

    return fbCallbackManager;
  }

  public boolean canSendEvents() {
    // emitEvent reads the current context without a null check, so this guard is what keeps direct
    // emits from failing.
    return sendEventsEnabled && reactInstanceManager.getCurrentReactContext() != null;
  }

  public void setCanSendEvents(boolean canSend) {
    sendEventsEnabled = canSend;
  }

  // Sends every queued event that reports itself valid, then empties the queue, all under the
  // lock; emitEvent needs a live React context, so callers should flush only when canSendEvents is
  // true.
  public void clearEventQueue() {
    synchronized (eventQueue) {
      for (final QueuedEvent queuedEvent: eventQueue) {
        if (queuedEvent.isValid()) {
          queuedEvent.send();
        }
      }

      eventQueue.clear();
    }
  }

  // Builds the map JavaScript reads as app properties; keys whose value is missing or not positive
  // are left out rather than sent as zero.
  private static WritableMap createAppProperties() {
    final WritableMap appProps = Arguments.createMap();

    {
      // add the UserId to appProps
      try {
        final User currentUser = W2ComponentProvider.get().provideUserCenter().getUser();
        final long currentUserId = currentUser.getUserId();
        // Ids of 1 or lower are not sent; for example, an id of 1 leaves currentUserId out of the
        // map.
        if (currentUserId > 1) {
          appProps.putDouble("currentUserId", (double) currentUserId);
        }

        final long currentUserFbId = currentUser.getFacebookId();
        if (currentUserFbId > 0) {
          appProps.putString("currentUserFbId", String.valueOf(currentUserFbId));
        }
      } catch (UserNotFoundException e) {
        // A missing user only drops the two user id keys; the rest of the map is still built.
        Log.e(TAG, e.getMessage());
      }
    }

    final String authTokenValidation = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
    // The cached token is written first and may be overwritten below by the anonymous session
    // token.
    appProps.putString("authToken", authTokenValidation);

    final String anonymousId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
    if (!TextUtils.isEmpty(anonymousId)) {
      appProps.putString("currentUserAnonymousId", anonymousId);
    }

    // Stays -1 when no user is found, which sends control to the anonymous branch below.
    long zid = -1;

    try {
      zid = W2ComponentProvider.get().provideUserCenter().getUser().getMeldelixAccountId();
    } catch (UserNotFoundException e) {
      Log.e(TAG, e.getMessage());
    }

    // Example: with no account id (-1), a non-empty anonymous id and an anonymous session with a
    // token, currentUserZid becomes the anonymous id string and authToken becomes that session
    // token; if any of these is missing, neither key is changed.
    if (zid <= 0) {
      final UserSession preauthSession = UserSessionManager.getInstance().getSession(SocialUtil.SNID.ANONYMOUS);
      if (!TextUtils.isEmpty(anonymousId) && preauthSession != null && !TextUtils.isEmpty(preauthSession.mToken)) {
        appProps.putString("currentUserZid", anonymousId);
        appProps.putString("authToken", preauthSession.mToken);
      }
    } else {
      // A positive account id is sent as a number, whereas the anonymous path sends a string.
      appProps.putDouble("currentUserZid", zid);
    }

    return appProps;
  }

  public void handleLogout() {
    // Sending is switched off first, so events raised during teardown are queued rather than
    // emitted.
    resumePending = true;
    setCanSendEvents(false);

    // Every started app is unmounted before the maps are cleared, so a later
    // getOrCreateReactRootView builds and starts fresh views.
    for (ReactRootView rootView: mountedRootViews.values()) {
      rootView.unmountReactApplication();
    }

    mountedRootViews.clear();
    rootViews.clear();
    hostActivity = null;

    W2ComponentProvider.get().provideReactNativeEOSConfig().clearData();
    W2ComponentProvider.get().provideRNDataSyncHelper().logout();

    // Stops any pending token wait so it cannot send the old user's properties after logout.
    cancelAuthSubscription();

    ReactContext context = reactInstanceManager.getCurrentReactContext();

    if (context != null) {
      // The logout map is emitted straight to JavaScript rather than through sendEvent, because
      // sending was disabled above and sendEvent would only queue it.
      DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
      WritableMap logoutProps = Arguments.createMap();
      logoutProps.putDouble("currentUserId", 0.0);
      logoutProps.putString("currentUserFbId", null);
      logoutProps.putString("facebookToken", null);
      logoutProps.putString("authToken", null);
      logoutProps.putString("currentUserAnonymousId", null);
      logoutProps.putBoolean("forceLogout", true);
      emitter.emit(appPropertiesEventName, logoutProps);
    }
  }

  /**
   * When set, finishLogout re-sends the app properties instead of recreating the React instance.
   */
  public void setIsPreAuth(boolean isPreAusth) {
    this.preAuth = isPreAusth;
  }

  public void finishLogout() {
    if (!preAuth) {
      // The old runtime is destroyed and replaced; queued events are dropped because they were
      // meant for the old runtime.
      reactInstanceManager.destroy();

      reactInstanceManager = createReactInstanceManager(application);
      synchronized (eventQueue) {
        eventQueue.clear();
      }
    } else {
      // Sending is still off after handleLogout unless it was switched on again, so this call
      // queues the properties until the queue is flushed.
      sendEvent(RNHelper.appPropertiesEventName, createAppProperties());
    }
  }

  // Chosen when the data is not statically a WritableMap; the payload is captured as is and
  // emitted later if queued.
  public void sendEvent(final String eventName, final Object data) {
    if (canSendEvents()) {
      emitEvent(eventName, data);
    } else {
      // The anonymous event emits through emitEvent when flushed, so it targets whichever React
      // context is current at flush time.
      QueuedEvent queuedEvent = new QueuedEvent(this, (byte) 0) {
        @Override
        public String getName() {
          return eventName;
        }

        @Override
        public void send() {
          emitEvent(eventName, data);
        }
      };

      synchronized (eventQueue) {
        eventQueue.add(queuedEvent);
      }
    }
  }

  final void emitEvent(String eventName, Object data) {
    // Throws if there is no current React context; callers reach this through a canSendEvents
    // check or a queue flush.
    reactInstanceManager.getCurrentReactContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, data);
  }

  // Each queued event with the same name has cancel called under the lock before the new one is
  // sent or queued.
  public void sendUniqueEvent(String eventName, Object data) {
    synchronized(eventQueue) {
      for (final QueuedEvent queuedEvent : eventQueue) {
        if (queuedEvent.getName().equals(eventName)) {
          queuedEvent.cancel();
        }
      }
    }

    sendEvent(eventName, data);
  }

  // Overload picked when the argument's static type is WritableMap; it behaves like the Object
  // version.
  public void sendEvent(final String eventName, final WritableMap data) {
    if (canSendEvents()) {
      emitEvent(eventName, data);
    } else {
      QueuedEvent queuedEvent = new QueuedEvent(this, (byte) 0) {
        @Override
        public String getName() {
          return eventName;
        }

        @Override
        public void send() {
          emitEvent(eventName, data);
        }
      };

      synchronized (eventQueue) {
        eventQueue.add(queuedEvent);
      }
    }
  }

  // The runnable does not run here; it is queued under the given name and runs when the queue is
  // flushed, which may be at once if sending is already possible.
  public void runWhenRNReady(final String eventName, final Runnable runnable) {
    final QueuedEvent queuedEvent = new QueuedEvent(this, (byte) 0) {
      @Override
      public String getName() {
        return eventName;
      }

      @Override
      public void send() {
        runnable.run();
      }
    };

    // Queuing is posted to the UI thread, so the runnable runs later even when React is ready now.
    UIUtils.runOnUIThread(() -> enqueueEvent(queuedEvent));
  }

  private void enqueueEvent(final QueuedEvent queuedEvent) {
    synchronized (eventQueue) {
      eventQueue.add(queuedEvent);
    }

    // If React is ready, the queue is flushed now, which also sends any other events waiting in
    // it.
    if (canSendEvents()) {
      clearEventQueue();
    }
  }

  public void sendAppProperties() {
    // Cancels the previous wait so two overlapping calls do not both send properties.
    cancelAuthSubscription();
    // take(1) reacts only to the first valid token; errors go to the application's exception
    // handler.
    authSubscription = W2ComponentProvider.get().provideZLMCManager().getValidAuthTokenObservable().take(1).subscribe(this::onAuthTokenValidated, application::caughtException);
  }

  // The token argument is not read; createAppProperties gets the cached token from the manager
  // itself.
  private void onAuthTokenValidated(String authToken) {
    sendEvent(appPropertiesEventName, createAppProperties());
  }

  public void getAppProperties(Promise promise) {
    // Resolves with a freshly built map, so JavaScript sees the current values at call time.
    promise.resolve(createAppProperties());
  }

  private void cancelAuthSubscription() {
    if (authSubscription != null) {
      // The field is not cleared, so a later call unsubscribes the same subscription again.
      authSubscription.unsubscribe();
    }
  }

  public void onResume(Activity activity) {
    // The host is resumed once per setHostActivity or logout, whichever activity triggered the
    // call.
    if (resumePending && hostActivity != null) {
      reactInstanceManager.onHostResume(hostActivity);
      resumePending = false;
    }

    // The resumed event goes out only when the resumed activity is the host itself.
    if (activity == hostActivity) {
      eventBus.dispatchEvent(new Event(Event.Type.RN_HOST_RESUMED));
    }
  }

  @Override
  public void onBecameForeground() {
    // Both checks are needed: the manager is null if a callback arrives during construction, and
    // the host is null after logout.
    if (reactInstanceManager != null && hostActivity != null) {
      reactInstanceManager.onHostResume(hostActivity, this);
    }
  }

  @Override
  public void onBecameBackground() {
    if (reactInstanceManager != null && hostActivity != null) {
      reactInstanceManager.onHostPause(hostActivity);
    }
  }

  // This wrapper and the four after it return null when the SDK check fails; otherwise they make
  // the library call inside a start-time measurement.
  public static ImagePipelineConfig buildImagePipelineConfig(ImagePipelineConfig.Builder builder) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->build()Lcom/facebook/imagepipeline/core/ImagePipelineConfig;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats.getInstance().startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->build()Lcom/facebook/imagepipeline/core/ImagePipelineConfig;");
    ImagePipelineConfig result = builder.build();
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->build()Lcom/facebook/imagepipeline/core/ImagePipelineConfig;");
    return result;
  }

  public static ImagePipelineConfig.Builder setBitmapMemoryCacheSupplier(ImagePipelineConfig.Builder builder, Supplier supplier) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->setBitmapMemoryCacheParamsSupplier(Lcom/facebook/common/internal/Supplier;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats.getInstance().startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->setBitmapMemoryCacheParamsSupplier(Lcom/facebook/common/internal/Supplier;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    ImagePipelineConfig.Builder result = builder.setBitmapMemoryCacheParamsSupplier(supplier);
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->setBitmapMemoryCacheParamsSupplier(Lcom/facebook/common/internal/Supplier;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    return result;
  }

  public static ImagePipelineConfig.Builder setEncodedMemoryCacheSupplier(ImagePipelineConfig.Builder builder, Supplier supplier) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->setEncodedMemoryCacheParamsSupplier(Lcom/facebook/common/internal/Supplier;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats.getInstance().startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->setEncodedMemoryCacheParamsSupplier(Lcom/facebook/common/internal/Supplier;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    ImagePipelineConfig.Builder result = builder.setEncodedMemoryCacheParamsSupplier(supplier);
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;->setEncodedMemoryCacheParamsSupplier(Lcom/facebook/common/internal/Supplier;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    return result;
  }

  public static ImagePipelineConfig.Builder newImagePipelineConfigBuilder(Context context) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/core/ImagePipelineConfig;->newBuilder(Landroid/content/Context;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats.getInstance().startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/core/ImagePipelineConfig;->newBuilder(Landroid/content/Context;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    ImagePipelineConfig.Builder result = ImagePipelineConfig.newBuilder(context);
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/imagepipeline/core/ImagePipelineConfig;->newBuilder(Landroid/content/Context;)Lcom/facebook/imagepipeline/core/ImagePipelineConfig$Builder;");
    return result;
  }
  public static RNBranchPackage createRNBranchPackage() {
    Logger.d("Branch|SafeDK: Call> Lio/branch/rnbranch/RNBranchPackage;-><init>()V");
    if (!DexBridge.isSDKEnabled("io.branch")) {
      return null;
    }
    StartTimeStats.getInstance().startMeasure("io.branch", "Lio/branch/rnbranch/RNBranchPackage;-><init>()V");
    RNBranchPackage result = new RNBranchPackage();
    StartTimeStats.getInstance().stopMeasure("Lio/branch/rnbranch/RNBranchPackage;-><init>()V");
    return result;
  }
  public static ReactVideoPackage createReactVideoPackage() {
    Logger.d("ReactNativeVideo|SafeDK: Call> Lcom/brentvatne/react/ReactVideoPackage;-><init>()V");
    if (!DexBridge.isSDKEnabled("com.brentvatne.react")) {
      return null;
    }
    StartTimeStats.getInstance().startMeasure("com.brentvatne.react", "Lcom/brentvatne/react/ReactVideoPackage;-><init>()V");
    ReactVideoPackage result = new ReactVideoPackage();
    StartTimeStats.getInstance().stopMeasure("Lcom/brentvatne/react/ReactVideoPackage;-><init>()V");
    return result;
  }

  /**
   * The game side that keeps React Native in step with the local data; logout clears it.
   */
  public interface RNDataSyncHelper {
    /**
     * Called by handleLogout after the end-of-session config has been cleared.
     */
    void logout();
  }
}
