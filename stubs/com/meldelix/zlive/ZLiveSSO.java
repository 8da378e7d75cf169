// Stand-in for the ZLive single sign-on SDK (com.meldelix.zlive, served by no registry): called members only.
package com.meldelix.zlive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The single sign-on client. It keeps the signed-in account's data and the master token in a
 * private preferences file of the context its listener hands it.
 */
public class ZLiveSSO {
    private static final String PREFERENCES = "com.meldelix.zlive.shared_preferences";

    private static boolean debugMode;

    private ZLiveSSOListener listener;
    private AccountMode accountMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void init(ZLiveSSOListener listener, AccountMode accountMode) {
        this.listener = listener;
        this.accountMode = accountMode;
    }

    private SharedPreferences preferences() {
        if (listener == null || listener.getContext() == null) {
            throw new IllegalStateException("ZLiveSSO used before init");
        }
        return listener.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Never null: fields not stored yet are null. */
    public UserAccountDataObject getUserData() {
        SharedPreferences prefs = preferences();
        return new UserAccountDataObject(prefs.getString("user_name", null), prefs.getString("email", null),
                prefs.getString("zid", null), prefs.getString("token_expires", null),
                prefs.getString("network_token", null));
    }

    public void setUserData(UserAccountDataObject userData) {
        preferences().edit()
                .putString("user_name", userData.mUserName)
                .putString("email", userData.mEmail)
                .putString("zid", userData.mZid)
                .putString("token_expires", userData.mTokenExpires)
                .putString("network_token", userData.mNetworkToken)
                .apply();
    }

    public String getCachedMasterToken() {
        return preferences().getString("master_token", null);
    }

    public void updateCachedMasterToken(String masterToken) {
        preferences().edit().putString("master_token", masterToken).apply();
    }

    /** How the SDK picks the account it signs in with. */
    public enum AccountMode {
        DEFAULT,
        ACCOUNT_MODE_AUTOMATIC
    }

    /** Gives the SDK its context and takes the exceptions it catches. */
    public interface ZLiveSSOListener {
        Context getContext();

        void caughtException(Throwable throwable);
    }

    /**
     * The signed-in account as the SSO service knows it, with its network token and the token's
     * expiry.
     */
    public static class UserAccountDataObject {
        public String mUserName;
        public String mEmail;
        public String mZid;
        public String mTokenExpires;
        public String mNetworkToken;

        public UserAccountDataObject(String userName, String email, String zid, String tokenExpires, String networkToken) {
            this.mUserName = userName;
            this.mEmail = email;
            this.mZid = zid;
            this.mTokenExpires = tokenExpires;
            this.mNetworkToken = networkToken;
        }
    }
}
