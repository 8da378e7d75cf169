/*
 * Sets up the Helpshift support SDK once registration succeeds, forwards Helpshift push intents to
 * it, and builds the Metadata attached to support sessions. startHelpShift runs
 * RegisterHelpshiftUseCase, and on success initHelpShift initializes Core with the Support
 * instance, builds an InstallConfig and installs on a background thread. getMetaData draws on the
 * userData map, which is filled lazily from the current user and emptied by clearUserData. Every
 * SDK call goes through a static safedk wrapper, which skips the call when SafeDK reports
 * com.helpshift disabled and returns null where there is a result.
 */
package com.meldelix.words2.helpshift.domain;


import com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.helpshift.Core;
import com.helpshift.InstallConfig;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.Metadata;
import com.helpshift.support.Support;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HelpshiftManager implements IHelpshiftNotificationManager {

    private Words2Application application;
    private RegisterHelpshiftUseCase registerUseCase;
    private Words2UserCenter userCenter;
    private ExceptionLogger exceptionLogger;
    /**
     * Shared by collectUserData, getMetaData and clearUserData: it is filled in place and passed
     * to safedkNewMetadata as is.
     */
    HashMap<String, Object> userData = new HashMap<>();

    @Inject
    public HelpshiftManager(Words2Application application,
                            Words2UserCenter userCenter,
                            RegisterHelpshiftUseCase registerHelpshiftUseCase,
                            ExceptionLogger exceptionLogger) {
        this.application = application;
        this.userCenter = userCenter;
        this.registerUseCase = registerHelpshiftUseCase;
        this.exceptionLogger = exceptionLogger;
    }


    public void startHelpShift() {
        // A one-element array, because a local captured by the anonymous callback must be
        // effectively final; only onRegisterSuccess reads it.
        final boolean[] canceled = new boolean[1];
        canceled[0] = false;
        // The request argument is null. The failure and cancel callbacks do nothing, so Helpshift
        // stays uninitialized when registration does not succeed.
        registerUseCase.execute(null,
                new RegisterHelpshiftUseCase$Callback() {
                    @Override
                    public void onRegisterSuccess() {
                        if (!canceled[0]) {
                            initHelpShift();
                        }
                    }

                    @Override
                    public void onRegisterFailed() {
                    }

                    @Override
                    public void onCanceled() {
                    }
                });
    }

    @Override
    public void handleHelpshiftNotification(Intent intent) {
        if (intent != null) {
            Bundle bundle = safedkGetIntentExtras(intent);
            if (bundle != null) {
                // Calling equals on the constant means a missing origin key, read as null, does
                // not throw.
                if ("helpshift".equals(bundle.getString("origin"))) {
                    safedkCoreHandlePush(application.getApplicationContext(), safedkGetIntentExtras(intent));
                }
            }
        }
    }


    /**
     * Core.init runs on the calling thread before the install is scheduled. The builder chain is
     * evaluated innermost first: new builder, in-app notifications on, notification icon set,
     * inbox polling off, then build. With the SDK disabled the first wrapper returns null, and
     * each later wrapper returns null before touching its builder. config therefore ends null
     * without a NullPointerException, and the install wrapper also returns early.
     */
    public void initHelpShift() {
        safedkCoreInit(safedkGetSupportInstance());

        InstallConfig config = safedkBuildInstallConfig(
                safedkSetEnableInboxPolling(
                        safedkSetNotificationIcon(
                                safedkSetEnableInAppNotification(safedkNewInstallConfigBuilder(), true),
                                R.drawable.icon),
                        false));

        HelpshiftManager manager = this;
        // Installation runs off the calling thread; config is effectively final, so the lambda can
        // capture it.
        UIUtils.runOnBackgroundThread(() -> manager.installSdk(config));
    }

    /**
     * The API key and application id are read from WFApplication when the install runs. An
     * InstallException is logged through ExceptionLogger and not rethrown.
     */
    private void installSdk(InstallConfig config) {
        try {
            safedkCoreInstall(application, WFApplication.getInstance().getHelpshiftAPIKey(), "support.example", WFApplication.getInstance().getHelpshiftApplicationId(), config);
        } catch (InstallException exception) {
            exceptionLogger.caughtException(exception);
        }
    }

    /**
     * Writes the user's fields into the shared userData map and returns that same map. If getUser
     * throws UserNotFoundException, nothing is written and the exception is logged, so the map
     * stays empty and the next getMetaData collects again. Existing keys are overwritten, but a
     * conditional key such as CountryCode stays from an earlier run until clearUserData.
     */
    private HashMap<String, Object> collectUserData() {
        try {
            User user = userCenter.getUser();
            userData.put("ZID", user.getZid());
            userData.put("serverID", user.serverId());
            userData.put("displayName", user.getDisplayName());
            userData.put("name", user.getName());
            userData.put("LastPlayedDate", user.getLastGameActiveDate());
            userData.put("AppVersion", ApplicationUtils.getVersionName());
            userData.put("UserSince", user.getCreatedAt());
            // CountryCode is added only when both the profile and its location are non-null.
            if (user.getProfile() != null && user.getProfile().getLocation() != null) {
                userData.put("CountryCode", user.getProfile().getLocation().getCountry());
            }
            String safeDkId = userCenter.getUserPreferences().getSafeDkId();
            // A null or empty id leaves SafeDkId out rather than storing an empty value.
            if(!TextUtils.isEmpty(safeDkId)) {
                userData.put("SafeDkId", safeDkId);
            }
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
        return userData;
    }

    /**
     * getMetaData collects only into an empty map, so emptying it here is what makes the next call
     * read the user again.
     */
    public void clearUserData() {
        userData.clear();
    }

    /**
     * Pairs the cached userData with three tags in the order platform, app name, language. The
     * language is the default locale's display name, for instance English on an en_US device. It
     * returns null when the Helpshift SDK is disabled.
     */
    public Metadata getMetaData() {
        String meldelixAppIdentifier = WFApplication.getInstance().getHelpshiftAppName();
        String language = Locale.getDefault().getDisplayLanguage();
        String platform = "android";

        String[] args = {platform, meldelixAppIdentifier, language};

        if (userData.isEmpty()) {
            collectUserData();
        }

        return safedkNewMetadata(userData, args);
    }

    // SafeDK wrappers: each runs the Helpshift call only when the SDK is enabled, and times it.

    public static void safedkCoreHandlePush(Context context, Bundle bundle) {
        // Every attempt is logged before the check, and when the SDK is disabled the push is
        // dropped with no fallback.
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/Core;->handlePush(Landroid/content/Context;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/Core;->handlePush(Landroid/content/Context;Landroid/os/Bundle;)V");
        Core.handlePush(context, bundle);
        instance.stopMeasure("Lcom/helpshift/Core;->handlePush(Landroid/content/Context;Landroid/os/Bundle;)V");
    }

    public static void safedkCoreInit(Core.ApiProvider apiProvider) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/Core;->init(Lcom/helpshift/Core$ApiProvider;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/Core;->init(Lcom/helpshift/Core$ApiProvider;)V");
        Core.init(apiProvider);
        instance.stopMeasure("Lcom/helpshift/Core;->init(Lcom/helpshift/Core$ApiProvider;)V");
    }

    /**
     * Declared to throw InstallException because Core.install can throw it; when the SDK is
     * disabled it returns without installing and throws nothing.
     */
    public static void safedkCoreInstall(Application application, String apiKey, String domain,
                                         String appId, InstallConfig config) throws InstallException {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/Core;->install(Landroid/app/Application;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/helpshift/InstallConfig;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        // Only the time of Core.install itself lies between startMeasure and stopMeasure, which
        // share one descriptor string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/Core;->install(Landroid/app/Application;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/helpshift/InstallConfig;)V");
        Core.install(application, apiKey, domain, appId, config);
        instance.stopMeasure("Lcom/helpshift/Core;->install(Landroid/app/Application;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/helpshift/InstallConfig;)V");
    }

    /**
     * When disabled it returns null before touching builder, so a null builder from an earlier
     * wrapper is never dereferenced.
     */
    public static InstallConfig safedkBuildInstallConfig(InstallConfig.Builder builder) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/InstallConfig$Builder;->build()Lcom/helpshift/InstallConfig;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/InstallConfig$Builder;->build()Lcom/helpshift/InstallConfig;");
        InstallConfig config = builder.build();
        instance.stopMeasure("Lcom/helpshift/InstallConfig$Builder;->build()Lcom/helpshift/InstallConfig;");
        return config;
    }

    public static InstallConfig.Builder safedkNewInstallConfigBuilder() {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/InstallConfig$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/InstallConfig$Builder;-><init>()V");
        InstallConfig.Builder builder = new InstallConfig.Builder();
        instance.stopMeasure("Lcom/helpshift/InstallConfig$Builder;-><init>()V");
        return builder;
    }

    public static InstallConfig.Builder safedkSetEnableInAppNotification(InstallConfig.Builder builder,
                                                                         boolean enabled) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/InstallConfig$Builder;->setEnableInAppNotification(Z)Lcom/helpshift/InstallConfig$Builder;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/InstallConfig$Builder;->setEnableInAppNotification(Z)Lcom/helpshift/InstallConfig$Builder;");
        InstallConfig.Builder result = builder.setEnableInAppNotification(enabled);
        instance.stopMeasure("Lcom/helpshift/InstallConfig$Builder;->setEnableInAppNotification(Z)Lcom/helpshift/InstallConfig$Builder;");
        return result;
    }

    public static InstallConfig.Builder safedkSetEnableInboxPolling(InstallConfig.Builder builder,
                                                                    boolean enabled) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/InstallConfig$Builder;->setEnableInboxPolling(Z)Lcom/helpshift/InstallConfig$Builder;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/InstallConfig$Builder;->setEnableInboxPolling(Z)Lcom/helpshift/InstallConfig$Builder;");
        InstallConfig.Builder result = builder.setEnableInboxPolling(enabled);
        instance.stopMeasure("Lcom/helpshift/InstallConfig$Builder;->setEnableInboxPolling(Z)Lcom/helpshift/InstallConfig$Builder;");
        return result;
    }

    public static InstallConfig.Builder safedkSetNotificationIcon(InstallConfig.Builder builder, int icon) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/InstallConfig$Builder;->setNotificationIcon(I)Lcom/helpshift/InstallConfig$Builder;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/InstallConfig$Builder;->setNotificationIcon(I)Lcom/helpshift/InstallConfig$Builder;");
        InstallConfig.Builder result = builder.setNotificationIcon(icon);
        instance.stopMeasure("Lcom/helpshift/InstallConfig$Builder;->setNotificationIcon(I)Lcom/helpshift/InstallConfig$Builder;");
        return result;
    }

    /**
     * Unlike the other wrappers, this one does not check the SDK switch. For a null intent it
     * returns DexBridge.generateEmptyObject cast to Bundle instead of throwing; otherwise it
     * returns whatever getExtras gives, which can be null.
     */
    public static Bundle safedkGetIntentExtras(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    /**
     * Takes a raw Map, so userData is passed without conversion. The null returned when disabled
     * reaches getMetaData's caller unchanged.
     */
    public static Metadata safedkNewMetadata(Map map, String[] tags) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/Metadata;-><init>(Ljava/util/Map;[Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/Metadata;-><init>(Ljava/util/Map;[Ljava/lang/String;)V");
        Metadata metadata = new Metadata(map, tags);
        instance.stopMeasure("Lcom/helpshift/support/Metadata;-><init>(Ljava/util/Map;[Ljava/lang/String;)V");
        return metadata;
    }

    /**
     * A null result when disabled goes straight to safedkCoreInit, which returns early in that
     * same case.
     */
    public static Support safedkGetSupportInstance() {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/Support;->getInstance()Lcom/helpshift/support/Support;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/Support;->getInstance()Lcom/helpshift/support/Support;");
        Support support = Support.getInstance();
        instance.stopMeasure("Lcom/helpshift/support/Support;->getInstance()Lcom/helpshift/support/Support;");
        return support;
    }
}
