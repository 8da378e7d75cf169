/*
 * Watches the device's external image store for new entries and hands each new image to one chosen
 * ScreenshotListener. initialize picks that listener: the debug mail listener when the sharing
 * config is not forced and either the wf_screenshot2mail feature or the debug.enabled flag is on;
 * otherwise the sharing listener when master is on and the version check passes; otherwise it
 * waits for debug.enabled to turn true. startObserving registers a ContentObserver and subscribes
 * to app foreground and background events, which re-register and unregister that observer. Each
 * new change URI is looked up in the media store and its file path is passed to the listener, with
 * read-permission results routed back through onPermissionGranted or onPermissionDeclined.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener;
import com.meldelix.words2.screenshot.domain.ScreenshotListener;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigator;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ScreenshotManager implements EventBus.IEventHandler, RequestPermissionNavigator.Listener {

  private final String logTag = ScreenshotManager.class.getSimpleName();

  private Context context;
  private IFeatureManager featureManager;
  private Words2Application application;

  private ScreenshotListener screenshotListener;
  private Screenshot2DebugMailListener debugMailListener;
  private ScreenshotSharingListener sharingListener;
  private ScreenshotSharingEOSConfig sharingConfig;
  private ExceptionLogger exceptionLogger;

  private RNObservable<Boolean> debugEnabledObservable;
  private RNObservable.RNObserver<Boolean> debugEnabledObserver;
  private RequestPermissionNavigator permissionNavigator;
  private RequestPermissionNavigatorFactory permissionNavigatorFactory;
  private ContentObserver screenshotObserver;
  private Uri lastScreenshotUri;
  /**
   * Tracks whether screenshotObserver is currently registered with the content resolver, so
   * foreground and background events neither register it twice nor unregister it twice; it stays
   * null until the first registration.
   */
  private Boolean observerRegistered;

  /**
   * Keys are URI paths the observer has already seen. False means seen but no permission prompt
   * yet, and true means a read-permission prompt was requested for that path. Entries are never
   * removed, so each path reaches the listener once per instance.
   */
  private Map<String, Boolean> handledPaths;

  @Inject
  public ScreenshotManager(
      @Named("application_context") Context context,
      IFeatureManager featureManager,
      Screenshot2DebugMailListener debugMailListener,
      ScreenshotSharingListener sharingListener,
      ScreenshotSharingEOSConfig sharingConfig,
      RequestPermissionNavigatorFactory permissionNavigatorFactory,
      Words2Application application,
      ExceptionLogger exceptionLogger) {
    this.featureManager = featureManager;
    this.context = context;
    this.application = application;
    this.debugMailListener = debugMailListener;
    this.sharingListener = sharingListener;
    this.sharingConfig = sharingConfig;
    this.permissionNavigatorFactory = permissionNavigatorFactory;
    this.exceptionLogger = exceptionLogger;
  }

  /**
   * Must run before any change notification arrives, because the observer's callback reads
   * handledPaths, which is created here.
   */
  public void initialize() {
    handledPaths = new HashMap<>();
    boolean screenshot2MailFeatureActive = featureManager.isActive("wf_screenshot2mail");
    debugEnabledObservable = new RNObservableBoolean(
        "debug.enabled", false, false);

    ScreenshotListener listenerToStartObservingWith = null;
    // Example: master set to FORCED makes isMasterForced true, so the debug mail branch is skipped
    // even with the feature active; FORCED also counts as master on, so the sharing listener is
    // picked when the version check passes.
    if (!sharingConfig.isMasterForced() && (screenshot2MailFeatureActive || debugEnabledObservable.get())) {
      listenerToStartObservingWith = debugMailListener;
    } else if (sharingConfig.isMasterOn() && Utils.isVersionGreaterThanLollipop()) {
      listenerToStartObservingWith = sharingListener;
    }

    if (listenerToStartObservingWith != null) {
      startObserving(listenerToStartObservingWith);
    } else {
      // no listener applies yet, so start the debug mail listener once debug.enabled turns on
      debugEnabledObserver = debugEnabled -> onDebugEnabledChanged(debugEnabled);
      debugEnabledObservable.addObserver(debugEnabledObserver);
    }
  }

  private void onDebugEnabledChanged(Boolean debugEnabled) {
    if (debugEnabled){
      startObserving(debugMailListener);
    }
  }

  private void startObserving(ScreenshotListener listener) {
    // Only the first listener wins. A later call, such as debug.enabled turning true after the
    // sharing listener started, does nothing because screenshotListener is already set.
    if (listener != null && screenshotListener == null) {
      screenshotListener = listener;
      // new Handler() binds to the calling thread's Looper, so onChange runs on that thread.
      screenshotObserver = new ContentObserver(new Handler()) {

        @Override
        public boolean deliverSelfNotifications() {
          return false;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
          super.onChange(selfChange, uri);
          String uriPath = uri.getPath();
          // The media store can report one image several times; the path check lets only the first
          // notification reach the listener.
          if (!handledPaths.containsKey(uriPath)) {
            handledPaths.put(uriPath, false);
            lastScreenshotUri = uri;
            screenshotListener.trackScreenshotAction();
            handleScreenshotUri(lastScreenshotUri);
          }
        }
      };

      registerObserver(screenshotObserver);
      EventBus.getInstance().registerEvent(
          new Event.Type[] {Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED},
          this
      );
    }
  }

  private void registerObserver(ContentObserver observer) {
    // On API 26 and up notifyForDescendants is true, so changes to individual item URIs under the
    // images collection are reported as well as the collection itself.
    boolean forCompat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        forCompat,
        observer);
    observerRegistered = true;
  }

  private void handleScreenshotUri(Uri actionUri) {
    // The listener can turn processing off; the URI is still recorded in handledPaths either way.
    if (screenshotListener.shouldListenToScreenshotAction()) {
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(actionUri,
            new String[] {MediaStore.Images.ImageColumns.DATA},
            null,
            null,
            null);

        // moveToLast takes the final row if the query returns more than one; an empty or null
        // cursor falls to the permission branch.
        if (cursor != null && cursor.moveToLast()) {
          String imagePath = cursor.getString(
              cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
          Uri imageUri = Uri.fromFile(new File(imagePath));
          if (imageUri != null) {
            screenshotListener.onScreenShotAction(imageUri);
          }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // no readable row, so the read permission is likely missing
          // ask only once per screenshot path
          String uriPath = lastScreenshotUri.getPath();
          // The first time a path lands here its flag is false, so the prompt is requested and the
          // flag set to true; a later notification or retry for the same path skips the prompt.
          if (handledPaths.containsKey(uriPath) && !handledPaths.get(uriPath)) {
            handledPaths.put(uriPath, true);
            requestReadPermission();
          }
        }
      } catch (IllegalStateException e) {
        exceptionLogger.caughtException(logTag, e);
      } catch (SecurityException securityException) {
        // The listener decides whether a SecurityException triggers the system prompt now or is
        // handled its own way.
        if (screenshotListener.requestPermissionImmediately()) {
          requestReadPermission();
        } else {
          screenshotListener.handlePermissionRequest();
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
  }

  /**
   * Needs a live activity: with none, or one that is finishing, it returns without asking. The
   * answer comes back through onPermissionGranted or onPermissionDeclined, because this manager is
   * passed as the listener, held by a weak reference.
   */
  public void requestReadPermission() {
    Words2UXBaseActivity activity = application.getCurrentActivity();
    if (activity == null || activity.isFinishing()) {
      activity = null;
    }
    if (activity == null) {
      // activity is required to handle request permissions
      return;
    }
    PermissionRequestNavigatorData permissionRequestData = PermissionRequestNavigatorData.builder()
        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        .permissionDialogTitle(-1)
        .permissionDialogMessage(-1)
        .taxonomyKingdom(null)
        .taxonomyPhylum(null)
        .listener(new WeakReference<>(this))
        .checkForPrePrompt(false)
        .build();
    // A new navigator is created for each request and bound to the current activity; the field
    // keeps only the latest one.
    permissionNavigator = permissionNavigatorFactory.create(activity);
    permissionNavigator.execute(permissionRequestData);
  }

  @Override
  public void onEventDispatched(Event event) {
    // The observer is registered only while the app is in the foreground, and the registered flag
    // keeps repeated events from acting twice.
    switch (event.getEventType()) {
      case APP_FOREGROUNDED:
        if (screenshotObserver != null && !observerRegistered){
          registerObserver(screenshotObserver);
        }
        break;
      case APP_BACKGROUNDED:
        if (screenshotObserver != null && observerRegistered){
          context.getContentResolver().unregisterContentObserver(screenshotObserver);
          observerRegistered = false;
        }
        break;
    }
  }

  @Override
  public void onPermissionDeclined() {
    screenshotListener.onPermissionDenied();
  }

  @Override
  public void onPermissionGranted() {
    // Repeats the full query and listener callback for the most recent change URI now that reading
    // is allowed.
    handleScreenshotUri(lastScreenshotUri);
  }
}
