package com.meldelix.wwf3.zlmc.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.common.utils.SocialUtil;

/**
 * Represents a unique user Session for a particular social network.
 */
public abstract class UserSession {
    private static final String logTag = "UserSession";

    public String mZid;
    public String mAppId;
    public String mUserId;
    public String mToken;
    public SocialUtil.SNID mSnId;

    public static final String ZID_KEY = "zid";
    public static final String APP_ID_KEY = "app_id";
    public static final String USER_ID_KEY = "user_id";
    public static final String TOKEN_KEY = "access_token";
    public static final String EXPIRES_KEY = "expires";

    /**
     * Empty arguments are logged but still assigned. The token and network id stay null here. The
     * constructor is protected: the words2 MELDELIX_WFN session extends this class too.
     */
    protected UserSession (String zid, String appId, String userId) {
        if (TextUtils.isEmpty(zid) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId)) {
            Log.e(logTag, "Some params were empty");
        }
        mZid = zid;
        mAppId = appId;
        mUserId = userId;
    }

    /**
     * Returns a DAPI compatible token.
     */
    public abstract String getDapiToken();
}
