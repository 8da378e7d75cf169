/*
 * Gives native code static read access to the current user, other known users, the current game
 * id, config values and EOS optimization variables, plus one write of the current user id into
 * config. Every lookup goes through the WFApplication singleton or a static manager, so the
 * application has to be set up before native code calls in. The user getters let
 * UserNotFoundException and getGameId lets GameNotFoundException propagate to the native caller,
 * while getConfigValue turns any exception into null and the EOS getters fall back to the default
 * passed in.
 */
package com.meldelix.words2.jni;

import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;

/**
 * Used for C++ / Android Java binding
 */
public class WFBindings {
    private static String LOG_TAG = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/jni/WFBindings;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/jni/WFBindings;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/jni/WFBindings;-><clinit>()V");
        }
    }

    static void initStatics() {
        LOG_TAG = WFBindings.class.getSimpleName();
    }

    /**
     * Reads the current user; with no current user, UserNotFoundException reaches the native
     * caller.
     */
    public static long getUserId() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getUserId();
    }

    /**
     * Returns the current user's account id, a different value from the one getUserId returns.
     */
    public static long getZid() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
    }

    public static String getUserDisplayName() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
    }

    /**
     * The overloads taking userId look up that user instead of the current one and throw when it
     * is unknown.
     */
    public static String getUserDisplayName(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getDisplayName();
    }

    public static String getUsername() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getUsername();
    }

    public static String getUsername(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getUsername();
    }

    public static long getGameId() throws GameNotFoundException {
        return WFApplication.getInstance().getGameCenter().getCurrentGameId();
    }

    /**
     * Does not declare an exception, so native code can check that a user exists before calling
     * the overloads that take a userId.
     */
    public static boolean hasUser(long userId) {
        return WFApplication.getInstance().getUserCenter().hasUser(userId);
    }

    public static String getConfigValue(String key) {
        try {
            // If Config.getValue throws, or returns null so that toString throws, the catch turns
            // it into a null result.
            return Config.getValue(key).toString();
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getVariableForEOSOptimization(String optimizationName, String varName, String defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        // A variable is read only when the optimization exists and has a non-empty variant; for
        // example getIntVariableForEOSOptimization(name, var, 5) returns 5 when the optimization
        // is missing or its variant is empty, even if the variable is defined.
        if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            return optimization.getVariable(varName, defaultValue);
        }
        return defaultValue;
    }

    public static boolean getBoolVariableForEOSOptimization(String optimizationName, String varName, boolean defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            // Each typed getter calls the getVariable overload that matches its default's type, so
            // the default's type decides the type read back.
            return optimization.getVariable(varName, defaultValue);
        }
        return defaultValue;
    }

    public static int getIntVariableForEOSOptimization(String optimizationName, String varName, int defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            return optimization.getVariable(varName, defaultValue);
        }
        return defaultValue;
    }

    public static float getFloatVariableForEOSOptimization(String optimizationName, String varName, float defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            return optimization.getVariable(varName, defaultValue);
        }
        return defaultValue;
    }

    public static void updateUserId(long userId) {
        // Stores the id under the CurrentUserId key in the config manager; nothing here checks
        // that such a user exists.
        W2ComponentProvider.get().provideConfigManager().setLong("CurrentUserId", userId);
    }
}
