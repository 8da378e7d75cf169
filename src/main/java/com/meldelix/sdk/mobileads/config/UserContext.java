package com.meldelix.sdk.mobileads.config;

import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.List;

/**
 * Wraps a single AdTargetingParameters that every setter writes into under fixed keys.
 * getActiveParameters returns that live instance, so later setter calls are visible to anyone
 * already holding it.
 */
public class UserContext {

    /**
     * Keys of the targeting parameters
     */
    interface TargetingParameters {

        public static final String UserAuthInfo = "user.authInfo";
        public static final String AppNetworkUserId = "alternateUserId.appNetworkUserId";
        public static final String PlayerId = "alternateUserId.playerId";
        public static final String ZLiveId = "alternateUserId.zLiveId";
        public static final String ZLiveToken = "alternateUserToken.zliveToken";
        public static final String FacebookId = "alternateUserId.facebookId";
        public static final String FacebookToken = "alternateUserToken.facebookToken";
        public static final String GwfId = "alternateUserId.gwfId";
        public static final String GwfToken = "alternateUserToken.gwfToken";
        public static final String TargetingRewardEnabled = "appClient.rewardEnabled";
        public static final String TargetingOptionalFeatures = "appClient.optionalFeatures";
    }

    private final static String mLOG_TAG = "UserContext";
    private final AdTargetingParameters mActiveParams;

    public UserContext() {
        mActiveParams = new AdTargetingParameters();
    }

    public AdTargetingParameters getActiveParameters() {
        return mActiveParams;
    }


    /**
     * Set the alternate appNetworkUserId to be used for targeting.
     * If the value is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param appNetworkUserId the appNetworkUserId
     */
    public void setAppNetworkUserId(String appNetworkUserId) {
        AdLog.d(mLOG_TAG, "setAppNetworkUserId called with appNetworkUserId: " +
                appNetworkUserId);
        // A null argument removes the key instead of storing null, so a cleared id is absent. An
        // empty string is still stored.
        if (appNetworkUserId != null) {
            addCustomTargetingParameter(TargetingParameters.AppNetworkUserId,
                    new AdTargetingValue(appNetworkUserId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.AppNetworkUserId);
        }
    }

    /**
     * Set the alternate playerId to be used for targeting.
     * <p/>
     * If the playerId is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param playerId the alternate playerId
     */
    public void setPlayerId(String playerId) {
        AdLog.d(mLOG_TAG, "setPlayerId called with playerId: " + playerId);
        if (playerId != null) {
            addCustomTargetingParameter(TargetingParameters.PlayerId, new AdTargetingValue(playerId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.PlayerId);
        }
    }

    /**
     * Set the Z-Live playerId to be used for targeting.
     * <p/>
     * If the zLiveId is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param zLiveId the alternate Z-Live playerId
     */
    public void setZLiveId(String zLiveId) {
        AdLog.d(mLOG_TAG, "setZLiveId called with zLiveId: " + zLiveId);
        if (zLiveId != null) {
            addCustomTargetingParameter(TargetingParameters.ZLiveId, new AdTargetingValue(zLiveId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.ZLiveId);
        }
    }

    /**
     * Set the Z-Live access token to be used for targeting.
     * <p/>
     * If the zLive token is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param zLiveToken the zLive access Token
     */
    public void setZLiveToken(String zLiveToken) {
        // Token setters log only whether a token was given, never its value. The id setters log
        // the value in full.
        AdLog.d(mLOG_TAG, "setZLiveToken called, token set: " + (zLiveToken != null));
        if (zLiveToken != null) {
            addCustomTargetingParameter(TargetingParameters.ZLiveToken, new AdTargetingValue(zLiveToken));
        } else {
            removeCustomTargetingParameter(TargetingParameters.ZLiveToken);
        }
    }


    /**
     * Set the Facebook playerId to be used for targeting.
     * <p/>
     * If the facebookId is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param facebookId the facebook playerId
     */
    public void setFacebookId(String facebookId) {
        AdLog.d(mLOG_TAG, "setFacebookId called with facebookId: " + facebookId);
        if (facebookId != null) {
            addCustomTargetingParameter(TargetingParameters.FacebookId, new AdTargetingValue(facebookId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.FacebookId);
        }
    }

    /**
     * Set the Facebook access token to be used for targeting.
     * <p/>
     * If the facebook token is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param facebookToken the Facebook access token
     */
    public void setFacebookToken(String facebookToken) {
        AdLog.d(mLOG_TAG, "setFacebookToken called, token set: " + (facebookToken != null));
        if (facebookToken != null) {
            addCustomTargetingParameter(TargetingParameters.FacebookToken, new AdTargetingValue(facebookToken));
        } else {
            removeCustomTargetingParameter(TargetingParameters.FacebookToken);
        }
    }

    /**
     * Set the GWF playerId to be used for targeting.
     * <p/>
     * If the gwfId is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param gwfId the gwf playerId
     */
    public void setGwfId(String gwfId) {
        AdLog.d(mLOG_TAG, "setGwfId called with gwfId: " + gwfId);
        if (gwfId != null) {
            addCustomTargetingParameter(TargetingParameters.GwfId, new AdTargetingValue(gwfId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.GwfId);
        }
    }

    /**
     * Set the GWF access token to be used for targeting.
     * <p/>
     * If the gwf token is <b>null</b>, the value will be removed from the targeting parameters.
     *
     * @param gwfToken the gwf access token
     */
    public void setGwfToken(String gwfToken) {
        AdLog.d(mLOG_TAG, "setGWFToken called, token set: " + (gwfToken != null));
        if (gwfToken != null) {
            addCustomTargetingParameter(TargetingParameters.GwfToken, new AdTargetingValue(gwfToken));
        } else {
            removeCustomTargetingParameter(TargetingParameters.GwfToken);
        }
    }

    /**
     * Set the authentication information of the user.
     * <p/>
     * If any of the values is <b>null</b>, the authentication information is removed.
     *
     * @param authInfoAuthId   the authId in authentication information.
     * @param authInfoSnzid    the snzid in authentication information
     * @param authInfoAuthHash the authHash in authentication information
     */
    public void setUserAuthInfo(String authInfoAuthId, String authInfoSnzid,
                                String authInfoAuthHash) {
        AdLog.d(mLOG_TAG, "setUserAuthInfo called with snId: " + authInfoAuthId +
                ", snZid: " + authInfoSnzid + ", snAuthToken set: " + (authInfoAuthHash != null));
        // All three parts are required. If any is null, previously set auth info is removed, and
        // no partial value is ever sent.
        if ((authInfoAuthId == null) || (authInfoSnzid == null) || (authInfoAuthHash == null)) {
            removeCustomTargetingParameter(TargetingParameters.UserAuthInfo);
            return;
        }

        // For example, "a", "b", "c" becomes "a:b:c". Colons inside a part are not escaped, so a
        // part containing ':' makes the value impossible to split back uniquely.
        String userAuthInfo = authInfoAuthId + ":" + authInfoSnzid + ":" + authInfoAuthHash;

        addCustomTargetingParameter(TargetingParameters.UserAuthInfo,
                new AdTargetingValue(userAuthInfo));
    }

    /**
     * Signal client is reward enabled
     *
     * @param rewardEnabled the reward enabled flag
     */
    public void setRewardEnabled(boolean rewardEnabled) {
        AdLog.d(mLOG_TAG, "setTargetingRewardEnabled called with targetingRewardEnabled: " +
                rewardEnabled);

        // false removes the key instead of sending false, so when present this parameter is always
        // true.
        if (rewardEnabled) {
            addCustomTargetingParameter(TargetingParameters.TargetingRewardEnabled,
                    new AdTargetingValue(rewardEnabled));
        } else {
            removeCustomTargetingParameter(TargetingParameters.TargetingRewardEnabled);
        }
    }


    /**
     * Set supported features in this application.
     *
     * @param optionalFeatures the optional features
     */
    public void setOptionalFeatures(List<String> optionalFeatures) {
        AdLog.d(mLOG_TAG, "setOptionalFeatures called with optionalFeatures: " + optionalFeatures);
        // Only null removes the key. An empty list is stored and sent as is.
        if (optionalFeatures != null) {
            addCustomTargetingParameter(TargetingParameters.TargetingOptionalFeatures,
                    new AdTargetingValue(optionalFeatures));
        } else {
            removeCustomTargetingParameter(TargetingParameters.TargetingOptionalFeatures);
        }
    }

    /**
     * Add a custom targeting parameter
     *
     * @param key   the key used to identify the parameter
     * @param value the custom targeting parameter being set
     */
    public void addCustomTargetingParameter(String key, AdTargetingValue value) {
        AdLog.d(mLOG_TAG, "addCustomTargetingParameter called with key: " + key);
        mActiveParams.add(key, value);
    }

    /**
     * Removes the custom targeting parameter identified by the key
     *
     * @param key the key used to identify the parameter
     */
    public void removeCustomTargetingParameter(String key) {
        AdLog.d(mLOG_TAG, "removeCustomTargetingParameter called with key: " + key);
        mActiveParams.remove(key);
    }

    /**
     * Removes all custom targeting parameters
     */
    public void removeAllCustomTargetingParameters() {
        // This also clears ids, tokens and auth info set through the named setters, because they
        // all share the same store.
        mActiveParams.removeAll();
    }
}
