/*
 * Watches the external images media store and hands each new image path to one ScreenshotListener.
 * initialize must run first: it creates the handled-path map and picks the debug mail listener or
 * the sharing listener from feature and config flags; if neither applies, it waits for the
 * debug.enabled observable to become true. startListening registers a ContentObserver on the
 * images URI and subscribes to app resume and pause events, which re-register and unregister that
 * same observer. For each new path, handleScreenshot reads the file path with a content query and
 * passes a file URI to the listener; if the read fails, it falls back to a storage permission
 * request, and a granted permission re-enters handleScreenshot.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import com.safedk.android.internal.partials.AdjustPimBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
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

    /**
     * Used only when logging a caught IllegalStateException from the media query.
     */
    private final String tag = ScreenshotManager.class.getSimpleName();

    /**
     * startListening creates it once and keeps it, so pause and resume can unregister and register
     * the same instance.
     */
    private ContentObserver mediaObserver;

    private Context context;

    /**
     * Null until startListening runs. Once set it is never reset, so any later startListening call
     * is ignored.
     */
    ScreenshotListener listener;

    /**
     * Holds the last content URI the observer accepted. onPermissionGranted retries
     * handleScreenshot with it, and the fallback branch uses its path as the pathHandled key.
     */
    Uri screenshotUri;

    private RequestPermissionNavigator permissionNavigator;

    /**
     * Guards the pause and resume handlers against unregistering or registering the observer
     * twice. It stays null until registerObserver first runs.
     */
    private Boolean observerRegistered;

    // tracks the handled screenshot paths
    Map<String, Boolean> pathHandled;

    private IFeatureManager featureManager;

    // screenshot2mail data listening controlling objects
    private RNObservable
                    <Boolean> debugEnabled;

    private RNObservable.RNObserver<Boolean> debugObserver;

    // instances of implementations for listeners

    private Screenshot2DebugMailListener debugMailListener;

    private ScreenshotSharingListener sharingListener;

    // external dependencies

    private ScreenshotSharingEOSConfig sharingEOSConfig;

    private RequestPermissionNavigatorFactory permissionNavigatorFactory;

    private ExceptionLogger exceptionLogger;

    private Words2Application application;

    /**
     * Only stores dependencies; the path map, the observable and the observer exist only after
     * initialize.
     */
    @Inject
    public ScreenshotManager(
                    @Named("application_context") Context context,
                    IFeatureManager featureManager,
                    Screenshot2DebugMailListener debugMailListener,
                    ScreenshotSharingListener sharingListener,
                    ScreenshotSharingEOSConfig sharingEOSConfig,
                    RequestPermissionNavigatorFactory permissionNavigatorFactory,
                    Words2Application application,
                    ExceptionLogger exceptionLogger) {
        this.featureManager = featureManager;
        this.context = context;
        this.application = application;
        this.debugMailListener = debugMailListener;
        this.sharingListener = sharingListener;
        this.sharingEOSConfig = sharingEOSConfig;
        this.permissionNavigatorFactory = permissionNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Forced sharing skips the debug branch even when wf_screenshot2mail is active. Sharing is
     * then chosen only if its master switch is on and the version check passes; otherwise nothing
     * listens until debug mode turns on.
     */
    public void initialize() {
        pathHandled = new HashMap<String, Boolean>();

        // debug mail feature
        boolean isScreenshot2MailOn = featureManager.isActive("wf_screenshot2mail");
        // A new observable is created on each initialize call. get() below reads its current value
        // once, and any later change reaches only the observer added in the else branch.
        debugEnabled = new RNObservableBoolean("debug.enabled", false, false);

        ScreenshotListener configuredListener = null;

        // debug mail when screenshot2mail is on or debug mode is enabled, unless sharing is forced
        if (!sharingEOSConfig.isMasterForced() && (isScreenshot2MailOn || debugEnabled.get())) {
            configuredListener = debugMailListener;
        }
        // sharing when it is switched on and the Android version is above Lollipop
        else if (sharingEOSConfig.isMasterOn() && Utils.isVersionGreaterThanLollipop()) {
            configuredListener = sharingListener;
        }

        if (configuredListener != null) {
            // start listening immediately
            startListening(configuredListener);
        } else {
            // otherwise wait for debug mode to be enabled
            debugObserver = (enabled) -> this.onDebugEnabledChanged(enabled);
            // Added only when no listener was chosen. After the first true value starts listening,
            // later changes have no effect because startListening ignores further calls.
            debugEnabled.addObserver(debugObserver);
        }
    }

    /**
     * A false value does nothing, and turning debug mode off again does not stop listening.
     */
    private void onDebugEnabledChanged(Boolean enabled) {
        if (enabled) {
            // switch on debug mail feature when the debug enabled
            startListening(debugMailListener);
        }
    }

    private void startListening(ScreenshotListener screenshotListener) {
        if (screenshotListener != null && listener == null) {
            listener = screenshotListener;
            // the content observer to dispatch the changes to media content
            mediaObserver =
                            new ContentObserver(new Handler()) {
                                @Override
                                public boolean deliverSelfNotifications() {
                                    return false;
                                }

                                @Override
                                public void onChange(boolean selfChange, Uri uri) {
                                    super.onChange(selfChange, uri);
                                    // Each distinct path is handled once. The first notification
                                    // stores false for it, and later notifications with the same
                                    // path are ignored.
                                    String path = uri.getPath();
                                    if (!pathHandled.containsKey(path)) {
                                        pathHandled.put(path, false);
                                        screenshotUri = uri;
                                        // the client can send track screenshot action if needed
                                        listener.trackScreenshotAction();
                                        handleScreenshot(screenshotUri);
                                    }
                                }
                            };
            // registration of content observer
            registerObserver(mediaObserver);
            // also listen to application events in order to add/remove the observer
            EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.APP_RESUMED, Event.Type.APP_PAUSED}, this);
        }
    }

    private void registerObserver(ContentObserver contentObserver) {
        ContentResolver contentResolver = context.getContentResolver();
        // On Android 8 and later, descendant URIs are included, so changes reported on individual
        // image URIs under the collection also reach the observer; older versions watch the
        // collection URI alone.
        boolean notifyForDescendants = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
        AdjustPimBridge.contentResolverRegisterContentObserver(contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, notifyForDescendants,
                contentObserver);
        observerRegistered = true;
    }

    /**
     * Queries only the DATA column and reads the last row. That row's file path becomes a file URI
     * for the listener, so the listener never receives the content URI.
     */
    private void handleScreenshot(Uri uri) {
        if (listener.shouldListenToScreenshotAction()) {
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                cursor = AdjustPimBridge.contentResolverQuery(contentResolver, uri, projection,
                        null, null, null);
                if (cursor != null && cursor.moveToLast()) {
                    String path =
                            cursor.getString(cursor
                                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    Uri screenshotUri = Uri.fromFile(new File(path));
                    if (screenshotUri != null) {
                        listener.onScreenShotAction(screenshotUri);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8+: when the data can't be read from the content resolver,
                    // request the permission once per path
                    String key = screenshotUri.getPath();
                    // pathHandled values mean false for "seen" and true for "permission already
                    // requested". This check therefore passes only on the first failed read for a
                    // path, and flipping the value to true blocks repeat requests.
                    if (pathHandled.containsKey(key) && !pathHandled.get(key)) {
                        pathHandled.put(key, true);
                        requestReadPermission();
                    }
                }
            } catch (IllegalStateException e) {
                // The exception is logged and handling stops, so this screenshot is not reported.
                exceptionLogger.caughtException(tag, e);
            } catch (SecurityException e) {
                // Without permission to read the row, the listener decides whether this manager
                // prompts for the permission itself or leaves it to the listener.
                if (listener.requestPermissionImmediately()) {
                    // ask for the read permission right away
                    requestReadPermission();
                } else {
                    // let the listener handle the permission request itself
                    listener.handlePermissionRequest();
                }
            } finally {
                // The cursor is closed on every path, including both catches, so a failed query
                // does not leave it open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Needs a current activity that is not finishing. Without one it returns without asking, and
     * the screenshot is not retried later.
     */
    public void requestReadPermission() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        activity = (activity != null && !activity.isFinishing()) ? activity : null;
        if (activity == null) {
            // screen was closed
            return;
        }

        // The listener is passed through a WeakReference, so the permission request does not keep
        // this manager reachable on its own.
        final PermissionRequestNavigatorData data =
                        PermissionRequestNavigatorData.builder()
                                        .permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .permissionDialogTitle(-1)
                                        .permissionDialogMessage(-1)
                                        .taxonomyKingdom(null)
                                        .taxonomyPhylum(null)
                                        .listener(new WeakReference<>(this))
                                        .checkForPrePrompt(false)
                                        .build();

        // A new navigator is created for each request. The activity is cast to the wwf3 base
        // activity type that the factory accepts.
        permissionNavigator = permissionNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity);
        permissionNavigator.execute(data);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_RESUMED:
                // Both handlers do nothing when no observer was ever created, which is the case
                // while initialize is still waiting for debug mode.
                if (mediaObserver != null && !observerRegistered) {
                    registerObserver(mediaObserver);
                }
                break;
            case APP_PAUSED:
                if (mediaObserver != null && observerRegistered) {
                    // Unregisters directly on the ContentResolver, whereas registration goes
                    // through AdjustPimBridge.
                    context.getContentResolver().unregisterContentObserver(mediaObserver);
                    observerRegistered = false;
                }
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        handleScreenshot(screenshotUri);
    }

    @Override
    public void onPermissionDeclined() {
        // Forwards the decline to the listener, which decides how to react.
        listener.onPermissionDenied();
    }
}
