package com.meldelix.wwf3.analytics.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
/**
 * The auth session is the duration of the authentication session. The auth session count
 * increases each time the session is loaded from shared prefs and when a day has passed
 * since the session was last touched.
 *
 * The authFlow is the user's path through the auth checkpoints, separated by a pipe.
 *
 * The previous route is set from the current route. This allows passing route_from and route_to
 * information on to analytics.
 */
public class AuthSessionManager {

    private static final String TAG = "AuthSessionManager";

    /**
     * Zero means not yet loaded in this process. Loading always leaves it at 1 or more.
     */
    protected int sessionId = 0;
    protected long sessionDate = 0;
    protected Long anonymousUserId = null;
    /**
     * -1 means no value was stored.
     */
    protected int anonymousSnId = -1;
    protected SSOStatus ssoStatus = SSOStatus.NewUser;
    // Keeps track of values for lastLocation and currentLocation.
    protected String lastLocation = null;
    protected String currentLocation = null;

    protected StringBuffer authFlow = new StringBuffer();

    private boolean rnLogin = false;

    @Inject
    AuthSessionManager() {
    }

    /**
     * Loads lazily. If nothing was ever stored, this returns -1.
     */
    public long getAnonymousUserId() {
        if (anonymousUserId == null) {
            loadFromSharedPrefs();
        }
        return anonymousUserId;
    }

    public long getAnonymousSnId() {
        // Tests the user id rather than anonymousSnId, since both are loaded together.
        if (anonymousUserId == null) {
            loadFromSharedPrefs();
        }
        return anonymousSnId;
    }

    /**
     * Get the auth session
     * @return Returns the current authentication session ID
     */
    public int getAuthSessionID() {
        // The first call in a process loads and increments the stored id: a stored 4 returns 5.
        if (sessionId == 0) {
            loadFromSharedPrefs();
        }
        else {
            // Check if we need to create a new session i.e. it's been a day since we last touched
            // this session
            if (System.currentTimeMillis() - sessionDate > 24 * 60 * 60 * 1000L) {
                sessionId++;
                sessionDate = System.currentTimeMillis();
                saveToSharedPrefs();
            }
        }

        return sessionId;
    }

    /**
     * Load from shared prefs
     */
    public void loadFromSharedPrefs() {
        SharedPreferences settings = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
        sessionId = settings.getInt("wwf_auth_session_id", 0);
        sessionId++;
        sessionDate = System.currentTimeMillis();

        // Stored user values are read only when none are in memory, so ids set through
        // setAnonymousUser are not overwritten.
        if (anonymousUserId == null) {
            anonymousUserId = settings.getLong("wwf_auth_user_id", -1);
            anonymousSnId = settings.getInt("wwf_auth_sn_id", -1);
        }

        saveToSharedPrefs();
    }

    /**
     * Reset auth session
     */
    public void resetAuthSession() {
        sessionId = 0;
        sessionDate = 0;
        authFlow.delete(0, authFlow.length());
        lastLocation = null;
        currentLocation = null;
        anonymousUserId = null;
        anonymousSnId = -1;
        SharedPreferences settings = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    /**
     * Get the auth flow, each checkpoint passed in the auth session
     * @return Returns the user's auth flow, a string of auth checkpoints
     */
    public String getAuthFlow() {
        return authFlow.toString();
    }

    /**
     * Add a route to the auth flow
     * @param route A route to add to the auth flow
     */
    public void pushAuthFlow(String route) {
        if (authFlow.length() == 0) {
            authFlow.append(route);
        }
        else {
            authFlow.append("|").append(route);
        }

        lastLocation = currentLocation;
        currentLocation = route;
    }

    /**
     * Save to shared prefs
     */
    private void saveToSharedPrefs() {
        SharedPreferences settings = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("wwf_auth_session_id", sessionId);
        editor.putLong("wwf_auth_session_date", sessionDate);

        // Unboxes anonymousUserId, so it must be non-null here or this throws
        // NullPointerException.
        editor.putLong("wwf_auth_user_id", anonymousUserId);
        editor.putInt("wwf_auth_sn_id", anonymousSnId);
        editor.apply();
    }

    public void setAnonymousUser(long userId, int snId) {
        anonymousUserId = userId;
        anonymousSnId = snId;
        if (sessionId == 0) {
            loadFromSharedPrefs();
        }
        saveToSharedPrefs();
    }

    /**
     * Sets the SSO Status
     */
    public void setSSOStatus(SSOStatus value) {
        ssoStatus = value;
    }

    /**
     * Gets the SSO Status value
     */
    public int getSSOStatus() {
        // Returns the enum's number, 0 to 5, not the enum itself.
        return ssoStatus.getValue();
    }

    /**
     * @param isRNLogin True if the user is in the RN flow, false otherwise
     */
    public void setIsRNLogin(boolean isRNLogin) {
        rnLogin = isRNLogin;
    }

    /**
     * @return True if the user is in the RN flow
     */
    public boolean isRNLogin() {
        return rnLogin;
    }

    public static enum SSOStatus {
        NewUser(0),
        SSO(1),
        ZPIDFB(2),
        ZPIDGWF(3),
        LoggedOut(4),
        IN_PROGRESS(5);

        private int mValue;
        private SSOStatus(int value) {
            this.mValue = value;
        }

        public final int getValue() {
            return mValue;
        }
    }
}
