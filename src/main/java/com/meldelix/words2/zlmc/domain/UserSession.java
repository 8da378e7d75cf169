/*
 * Abstract base that holds a session's token, network id and the three ids passed to its
 * constructor; subclasses supply getDapiToken. The class logs through a tag that the static block
 * may leave unset.
 */
package com.meldelix.words2.zlmc.domain;

import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.SocialUtil;

public abstract class UserSession {
    private static String logTag;

    /**
     * dapiToken and snid are not set by the constructor and stay null until something assigns
     * them.
     */
    public String dapiToken;
    public SocialUtil.SNID snid;
    public String zid;
    public String appId;
    public String userId;

    // The log tag is only set while the Adjust SDK is enabled; otherwise it stays null.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/UserSession;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/UserSession;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/UserSession;-><clinit>()V");
        }
    }

    static void initLogTag() {
        UserSession.logTag = UserSession.class.getSimpleName();
    }

    /**
     * Empty ids are only logged, not rejected, so the object is still built with the given values
     * and the caller gets no error.
     */
    UserSession(final String zid, final String appId, final String userId) {
        if (TextUtils.isEmpty(zid) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId)) {
            Log.e(UserSession.logTag, "Some params were empty");
        }
        this.zid = zid;
        this.appId = appId;
        this.userId = userId;
    }

    public abstract String getDapiToken();
}
