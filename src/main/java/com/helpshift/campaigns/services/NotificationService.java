/*
 * Android service that, when started, cancels the notification for the campaign named in the
 * intent, records an analytics event for that campaign and then stops itself. The framework calls
 * onStartCommand and onBind. Each one checks that SafeDK reports com.helpshift enabled, times the
 * work with StartTimeStats and delegates to handleStartCommand or handleBind. Binding yields no
 * binder. The two static readers handle a null intent before they touch its extras.
 */
package com.helpshift.campaigns.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.helpshift.campaigns.controllers.ControllerFactory;
import com.helpshift.campaigns.models.AnalyticsEvent;
import com.helpshift.util.ApplicationUtil;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class NotificationService extends Service {

    /**
     * This logs and starts timing for construction. The public constructor then calls stopMeasure
     * after this overload returns.
     */
    private NotificationService(final StartTimeStats stats) {
        super();
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/campaigns/services/NotificationService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.helpshift|Lcom/helpshift/campaigns/services/NotificationService;-><init>()V");
    }

    /**
     * The chain goes through logConstruction so that a log line is written before the Service
     * constructor runs.
     */
    public NotificationService() {
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/helpshift/campaigns/services/NotificationService;-><init>()V");
    }

    private static StartTimeStats logConstruction() {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/campaigns/services/NotificationService;-><init>()V");
        return StartTimeStats.getInstance();
    }

    // When the SDK is disabled the service stops itself.
    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/campaigns/services/NotificationService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        // When the SDK is disabled, the service stops itself at once and hands back DexBridge's
        // placeholder instead of a binder.
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            stopSelf();
            return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.helpshift",
                "Lcom/helpshift/campaigns/services/NotificationService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        IBinder binder = handleBind(intent);
        stats.stopMeasure("Lcom/helpshift/campaigns/services/NotificationService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        return binder;
    }

    @Nullable
    public IBinder handleBind(final Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/campaigns/services/NotificationService;->onStartCommand(Landroid/content/Intent;II)I");
        // The disabled path still calls the framework's onStartCommand and stops the service, then
        // returns 0 instead of START_NOT_STICKY.
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            super.onStartCommand(intent, flags, startId);
            stopSelf();
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.helpshift",
                "Lcom/helpshift/campaigns/services/NotificationService;->onStartCommand(Landroid/content/Intent;II)I");
        int result = handleStartCommand(intent, flags, startId);
        stats.stopMeasure("Lcom/helpshift/campaigns/services/NotificationService;->onStartCommand(Landroid/content/Intent;II)I");
        return result;
    }

    public int handleStartCommand(final Intent intent, final int flags, final int startId) {
        // The campaign id is read first because both the notification cancel and the analytics
        // record use it.
        String campaignId = getStringExtraSafely(intent, "campaignId");
        ApplicationUtil.cancelNotification(this, campaignId, 1);

        // When the intent has no type extra, the event type falls back to
        // AnalyticsEvent.AnalyticsEventType.a.
        int eventType = getIntExtraSafely(intent, "type", AnalyticsEvent.AnalyticsEventType.a);
        ControllerFactory.getInstance().a_5.recordAnalyticsEvent(eventType, campaignId, false);

        // Each start handles one intent and then stops. START_NOT_STICKY tells Android not to
        // recreate the service if its process is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    /**
     * This checks for a null intent before calling getIntExtra. Otherwise it returns the extra, or
     * defaultValue when the extra is absent.
     */
    public static int getIntExtraSafely(final Intent intent, final String name, final int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(name, defaultValue);
    }

    /**
     * A null intent yields DexBridge's placeholder string. Otherwise this returns getStringExtra's
     * result, which is null when the extra is missing.
     */
    public static String getStringExtraSafely(final Intent intent, final String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }
}
