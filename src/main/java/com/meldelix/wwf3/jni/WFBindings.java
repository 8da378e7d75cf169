package com.meldelix.wwf3.jni;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;

/**
 * Provides bindings from C++ to the game logic in Java.
 */
public class WFBindings
{
    private static final String LOG_TAG = "WFBindings";

    // -----------------------------------------------
    // C <-> Java bindings
    // -----------------------------------------------

    /**
     * The C layer calls this method.
     * @return the user id of the current user.
     * @throws UserNotFoundException
     */
    public static long getUserId() throws UserNotFoundException {
        // Throws if there is no current user. An exception thrown here reaches the native caller
        // as a pending JNI exception, which that caller must check.
        return WFApplication.getInstance().getUserCenter().getUser().getUserId();
    }

    /**
     * The C layer calls this method.
     * @return the zid of the current user.
     * @throws UserNotFoundException
     */
    public static long getZid() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
    }

    /**
     * The C layer calls this method.
     * @return the displayname of the current user.
     * @throws UserNotFoundException
     */
    public static String getUserDisplayName() throws  UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
    }

    /**
     * The C layer calls this method.
     * @return the displayname of the specified user.
     * @throws UserNotFoundException
     */
    public static String getUserDisplayName(long userId) throws  UserNotFoundException {
        // Looks up a user by id, not the current user. Call hasUser first to avoid
        // UserNotFoundException for users not in the local cache.
        return WFApplication.getInstance().getUserCenter().getUser(userId).getDisplayName();
    }

    /**
     * The C layer calls this method.
     * @return the username of the current user.
     * @throws UserNotFoundException
     */
    public static String getUsername() throws  UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getUsername();
    }

    /**
     * The C layer calls this method.
     * @return the username of the specified user.
     * @throws UserNotFoundException
     */
    public static String getUsername(long userId) throws  UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getUsername();
    }

    /**
     * The C layer calls this method.
     * @return the id of the current game being played.
     * @throws GameNotFoundException
     */
    public static long getGameId() throws GameNotFoundException {
        // Throws GameNotFoundException when there is no current game, rather than returning a
        // sentinel id.
        return WFApplication.getInstance().getGameCenter().getCurrentGameId();
    }

    /**
     * The C layer calls this method.
     * @return whether the local cache has knowledge of the given user.
     */
    public static boolean hasUser(long userId) {
        // Only checks the local cache and throws nothing, so native code can test for a user
        // before calling the lookups that throw.
        return WFApplication.getInstance().getUserCenter().hasUser(userId);
    }

    /**
     * The C layer calls this method.
     * @param optimizationName the name of the optimization in EOS.
     * @param variableName the name of the variable to retrieve.
     * @param defaultValue the default value if the retrieval fails for any reason.
     * @return a variable in an optimization through EOS, or the default value otherwise.
     */
    public static String getVariableForEOSOptimization(String optimizationName, String variableName, String defaultValue) {
        // Returns defaultValue when the optimization is unknown or its variant is null or empty. A
        // variable is read only once a variant is assigned.
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null || TextUtils.isEmpty(optimization.getVariant()))
        {
            return defaultValue;
        }
        return optimization.getVariable(variableName, defaultValue);
    }
    /**
     * Same variant rule as the String version. The boolean defaultValue selects the boolean
     * getVariable overload.
     */
    public static boolean getBoolVariableForEOSOptimization(String optimizationName, String variableName, boolean defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null || TextUtils.isEmpty(optimization.getVariant()))
        {
            return defaultValue;
        }
        return optimization.getVariable(variableName, defaultValue);
    }
    /**
     * Same variant rule. The int defaultValue selects the int getVariable overload.
     */
    public static int getIntVariableForEOSOptimization(String optimizationName, String variableName, int defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null || TextUtils.isEmpty(optimization.getVariant()))
        {
            return defaultValue;
        }
        return optimization.getVariable(variableName, defaultValue);
    }
    /**
     * Same variant rule. The float defaultValue selects the float getVariable overload.
     */
    public static float getFloatVariableForEOSOptimization(String optimizationName, String variableName, float defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null || TextUtils.isEmpty(optimization.getVariant()))
        {
            return defaultValue;
        }
        return optimization.getVariable(variableName, defaultValue);
    }

    /**
     * The C layer calls this method.
     * @param optimizationName the name of the optimization in EOS.
     * @return the variant name in an optimization through EOS, or an empty string otherwise.
     */
    public static String getVariantNameForEOSOptimization(String optimizationName) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        // Returns "" rather than null, so the native side always gets a non-null string.
        if (optimization == null || TextUtils.isEmpty(optimization.getVariant())) {
            return "";
        }
        return optimization.getVariant();
    }

    public static void updateUserId(long userId) {
        // Stored under the key "CurrentUserId". Code that reads it must use the same key.
        W2ComponentProvider.get().provideConfigManager().setLong("CurrentUserId", userId);
    }
}
