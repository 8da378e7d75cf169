/*
 * Opens Helpshift's support screens from the current activity. execute starts Helpshift through
 * HelpshiftManager and creates an ApiConfig builder. It then applies the manager's metadata, sets
 * the SDK language from the device locale and requires an email. Finally it builds the config and
 * shows either a conversation or the FAQ list, depending on its Boolean argument. Each Helpshift
 * call goes through a static wrapper that logs it and times it while the SDK is enabled; when the
 * SDK is disabled, the builder wrappers return null and the void wrappers return without acting,
 * so no screen is shown.
 */
package com.meldelix.words2.helpshift.ui;

import android.app.Activity;

import com.helpshift.Core;
import com.helpshift.support.ApiConfig;
import com.helpshift.support.Metadata;
import com.helpshift.support.Support;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import java.util.Locale;

import javax.inject.Inject;

public class HelpNavigator extends BaseNavigator<Boolean> {

    /**
     * Used on every execute call, for startHelpShift and for getMetaData.
     */
    private HelpshiftManager helpshiftManager;

    @Inject
    public HelpNavigator(final Words2UXBaseActivity activity, HelpshiftManager helpshiftManager) {
        super(activity);
        this.helpshiftManager = helpshiftManager;
    }

    @Override
    public void execute(Boolean contactUs) {
        final Words2UXBaseActivity activity = getActivity();
        // With no activity there is nothing to show a screen from, so execute stops before
        // starting Helpshift or building anything.
        if (activity == null) {
            return;
        }
        helpshiftManager.startHelpShift();
        ApiConfig.Builder configBuilder = newConfigBuilder();
        final Metadata metaData = helpshiftManager.getMetaData();
        // The builder returned by setCustomMetadata replaces configBuilder; while the SDK is
        // disabled that is null, but the later wrappers check the same enabled state first and
        // return before touching it.
        configBuilder = setCustomMetadata(configBuilder, metaData);
        // getLanguage gives only the language part of the default locale, for example "en" on an
        // en_US device, not the country.
        setSdkLanguage(Locale.getDefault().getLanguage());
        // The builder returned here is not kept; configBuilder is passed on as the same reference.
        setRequireEmail(configBuilder, true);
        // true opens the conversation screen and false the FAQ list, and a null Boolean throws
        // NullPointerException on unboxing; buildConfig runs once, in whichever branch is taken,
        // after every setting above.
        if (contactUs) {
            showConversation(activity, buildConfig(configBuilder));
        } else {
            showFAQs(activity, buildConfig(configBuilder));
        }
    }

    // The wrappers below only reach Helpshift while the SDK is enabled, measuring each call.

    public static ApiConfig buildConfig(ApiConfig.Builder builder) {
        // Returns the built ApiConfig, or null without calling build while the SDK is disabled.
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/ApiConfig$Builder;->build()Lcom/helpshift/support/ApiConfig;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/ApiConfig$Builder;->build()Lcom/helpshift/support/ApiConfig;");
        ApiConfig config = builder.build();
        instance.stopMeasure("Lcom/helpshift/support/ApiConfig$Builder;->build()Lcom/helpshift/support/ApiConfig;");
        return config;
    }

    /**
     * Creates a fresh ApiConfig.Builder on each call, or returns null while the SDK is disabled;
     * execute starts from this builder.
     */
    public static ApiConfig.Builder newConfigBuilder() {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/ApiConfig$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/support/ApiConfig$Builder;-><init>()V");
        ApiConfig.Builder builder = new ApiConfig.Builder();
        instance.stopMeasure("Lcom/helpshift/support/ApiConfig$Builder;-><init>()V");
        return builder;
    }

    /**
     * Returns the builder's own setCustomMetadata result, or null while disabled, without checking
     * builder or metadata for null.
     */
    public static ApiConfig.Builder setCustomMetadata(ApiConfig.Builder builder, Metadata metadata) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/ApiConfig$Builder;->setCustomMetadata(Lcom/helpshift/support/Metadata;)Lcom/helpshift/support/ApiConfig$Builder;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/ApiConfig$Builder;->setCustomMetadata(Lcom/helpshift/support/Metadata;)Lcom/helpshift/support/ApiConfig$Builder;");
        ApiConfig.Builder result = builder.setCustomMetadata(metadata);
        instance.stopMeasure("Lcom/helpshift/support/ApiConfig$Builder;->setCustomMetadata(Lcom/helpshift/support/Metadata;)Lcom/helpshift/support/ApiConfig$Builder;");
        return result;
    }

    public static ApiConfig.Builder setRequireEmail(ApiConfig.Builder builder, boolean requireEmail) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/ApiConfig$Builder;->setRequireEmail(Z)Lcom/helpshift/support/ApiConfig$Builder;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/ApiConfig$Builder;->setRequireEmail(Z)Lcom/helpshift/support/ApiConfig$Builder;");
        ApiConfig.Builder result = builder.setRequireEmail(requireEmail);
        instance.stopMeasure("Lcom/helpshift/support/ApiConfig$Builder;->setRequireEmail(Z)Lcom/helpshift/support/ApiConfig$Builder;");
        return result;
    }

    /**
     * Passes the language code to Core.setSDKLanguage; execute calls this before either show call,
     * so the language is set first.
     */
    public static void setSdkLanguage(String language) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/Core;->setSDKLanguage(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/Core;->setSDKLanguage(Ljava/lang/String;)V");
        Core.setSDKLanguage(language);
        instance.stopMeasure("Lcom/helpshift/Core;->setSDKLanguage(Ljava/lang/String;)V");
    }

    /**
     * Shows the conversation screen from the given activity with the built config; execute uses
     * this when contactUs is true.
     */
    public static void showConversation(Activity activity, ApiConfig config) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/Support;->showConversation(Landroid/app/Activity;Lcom/helpshift/support/ApiConfig;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/Support;->showConversation(Landroid/app/Activity;Lcom/helpshift/support/ApiConfig;)V");
        Support.showConversation(activity, config);
        instance.stopMeasure("Lcom/helpshift/support/Support;->showConversation(Landroid/app/Activity;Lcom/helpshift/support/ApiConfig;)V");
    }

    /**
     * The FAQ counterpart of showConversation, used by execute when contactUs is false.
     */
    public static void showFAQs(Activity activity, ApiConfig config) {
        Logger.d("HelpShift|SafeDK: Call> Lcom/helpshift/support/Support;->showFAQs(Landroid/app/Activity;Lcom/helpshift/support/ApiConfig;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/Support;->showFAQs(Landroid/app/Activity;Lcom/helpshift/support/ApiConfig;)V");
        Support.showFAQs(activity, config);
        instance.stopMeasure("Lcom/helpshift/support/Support;->showFAQs(Landroid/app/Activity;Lcom/helpshift/support/ApiConfig;)V");
    }
}
