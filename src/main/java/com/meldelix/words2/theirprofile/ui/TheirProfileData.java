/*
 * Builds the argument object for the profile screen through four static create overloads, each
 * returning a TheirProfileDataImpl. Note that the Impl constructor takes gameId first and userId
 * second, which is the reverse of the create parameters. The default enter and exit animation ids
 * sit in two static fields. Class loading fills them, so every call that reads them sees the
 * resource ids.
 */
package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.TheirProfileDataImpl;

/**
 * Arguments for the profile screen. The create overloads without animation ids use the shared
 * defaults, and those without gameId pass -1.
 */
public abstract class TheirProfileData {
    /**
     * These stay 0 until initDefaultAnims runs; the static block calls it at class load.
     */
    private static int enterAnimId = 0;
    private static int exitAnimId = 0;

    static {
        // Class loading logs the execution and, when com.adjust is enabled, wraps initDefaultAnims
        // in a start-time measurement. Both branches assign the same defaults.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/TheirProfileData;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/theirprofile/ui/TheirProfileData;-><clinit>()V");
            initDefaultAnims();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/TheirProfileData;-><clinit>()V");
        } else {
            initDefaultAnims();
        }
    }

    static void initDefaultAnims() {
        enterAnimId = R.anim.slide_in_from_right;
        exitAnimId = R.anim.sink_to_center;
    }

    public static TheirProfileData create(long userId) {
        // Passing userId as the second constructor argument is deliberate, because the constructor
        // order is gameId, userId, enter, exit.
        return new TheirProfileDataImpl(-1, userId, enterAnimId, exitAnimId);
    }

    public static TheirProfileData create(long userId, int animEnter, int animExit) {
        // Caller-supplied animation ids bypass the static defaults entirely.
        return new TheirProfileDataImpl(-1, userId, animEnter, animExit);

    }

    public static TheirProfileData create(long userId, long gameId) {
        return new TheirProfileDataImpl(gameId, userId, enterAnimId, exitAnimId);
    }

    public static TheirProfileData create(long userId, long gameId, int animEnter, int animExit) {
        return new TheirProfileDataImpl(gameId, userId, animEnter, animExit);

    }

    public abstract long gameId();

    public abstract long userId();

    public abstract int enterAnim();

    public abstract int exitAnim();

}
