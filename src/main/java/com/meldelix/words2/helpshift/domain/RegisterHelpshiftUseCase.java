/*
 * Registers the device's push-notification registration ID with Helpshift as a use case that emits
 * a Boolean. buildUseCaseObservable defers to registerPushToken, which reads the ID from
 * PushNotifManager. When the ID is non-empty, registerPushToken passes it with the application
 * context to the static registerDeviceToken wrapper, which reaches Helpshift's Core only while
 * that SDK is enabled. Failures are handed to retryWhen with a RetryWithDelay built from the
 * static retry settings.
 */
package com.meldelix.words2.helpshift.domain;

import android.content.Context;
import android.text.TextUtils;

import com.helpshift.Core;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.wfframework.network.utils.RetryWithDelay;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RegisterHelpshiftUseCase extends UseCase<Boolean, Void> {
    ExceptionLogger exceptionLogger;
    Words2Application application;

    /**
     * Retry settings given to RetryWithDelay are a count of 2 and a delay of 1000 milliseconds;
     * they are static and shared by every instance.
     */
    private static int retryDelayMillis = 1000;
    private static int retryCount = 2;
    private final PushNotifManager pushNotifManager;

    static {
        // Class load is timed under the Adjust key only while that SDK is enabled; initStatics is
        // empty, so skipping it otherwise changes nothing.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/helpshift/domain/RegisterHelpshiftUseCase;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/helpshift/domain/RegisterHelpshiftUseCase;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/helpshift/domain/RegisterHelpshiftUseCase;-><clinit>()V");
        }
    }

    @Inject
    public RegisterHelpshiftUseCase(
            final Words2Application application,
            final ExceptionLogger exceptionLogger,
            final MemoryLeakMonitor memoryLeakMonitor,
            final PushNotifManager pushNotifManager,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.pushNotifManager = pushNotifManager;
    }
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void params) {
        // defer makes each subscription, including each resubscription started by retryWhen, read
        // the registration ID afresh.
        return Observable.defer(() -> registerPushToken())
                .retryWhen(new RetryWithDelay(retryCount, retryDelayMillis));
    }

    private Observable registerPushToken() {
        final String registrationID = pushNotifManager.getPushNotifRegistrationId();
        // TextUtils.isEmpty treats null and zero-length IDs alike, so either gives false without
        // touching Helpshift; true only means an ID was passed to registerDeviceToken, which may
        // still skip the SDK call.
        if (!TextUtils.isEmpty(registrationID)) {
            registerDeviceToken(application.getApplicationContext(), registrationID);
            return Observable.just(true);
        }

        return Observable.just(false);
    }

    // Forwards to Helpshift only while the SDK is enabled, measuring the call.
    public static void registerDeviceToken(Context context, String token) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/Core;->registerDeviceToken(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/Core;->registerDeviceToken(Landroid/content/Context;Ljava/lang/String;)V");
        // If this call throws, stopMeasure is not reached, as there is no finally block.
        Core.registerDeviceToken(context, token);
        instance.stopMeasure("Lcom/helpshift/Core;->registerDeviceToken(Landroid/content/Context;Ljava/lang/String;)V");
    }

    static void initStatics() {}
}
