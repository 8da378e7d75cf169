/*
 * Keeps push-notification registration state in a private SharedPreferences file: the registration
 * id, the next allowed attempt time, the failed-attempt count and an app version. Subclasses
 * implement registration itself and can call shouldRegister to decide whether an attempt is due.
 * unregister resets the stored id, count and version. Every accessor is synchronized on the
 * instance, and each setter writes through Editor.apply.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * This class handles the Words2 Push Notification registration.
 */
public abstract class PushNotifManager {
    /**
     * Keys inside the preferences file; values already on the device are stored under these exact
     * strings, so renaming a key makes its old value unreadable.
     */
    private static final String PUSH_NOTIF_REGISTRATION_ID = "PushNotifRegistrationId";
    private static final String PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME = "PushNotifRegistrationNextAttemptTime";
    private static final String PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS = "PushNotifRegistrationFailedAttempts";
    private static final String PUSH_NOTIF_APP_VERSION = "PUSH_NOTIF_APP_VERSION";

    private final static String PUSH_NOTIF_PRERENCES_FILE = "PUSH_NOTIF_PRERENCES_FILE";
    /**
     * Stays null if the static block's check fails, so any code that reads it must tolerate null.
     */
    protected static String LOG_TAG = null;

    static {
        // Runs once when the class loads; the log line is written even when the check below fails.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/pushnotification/domain/PushNotifManager;-><clinit>()V");
        // LOG_TAG is only set while the instrumented SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/pushnotification/domain/PushNotifManager;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/pushnotification/domain/PushNotifManager;-><clinit>()V");
        }
    }

    private final SharedPreferences mSharedPreferences;
    private PushNotifManagerDelegate mDelegate;

    static void initLogTag() {
        LOG_TAG = PushNotifManager.class.getSimpleName();
    }

    protected PushNotifManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; every accessor below goes through
        // this one instance.
        mSharedPreferences = context.getSharedPreferences(PUSH_NOTIF_PRERENCES_FILE, Context.MODE_PRIVATE);
    }

    abstract public void registerPushNotif(Context context);

    abstract public void registerPushNotif(Context context, boolean isVerify);

    public boolean isPushNotifSupported(Context context) {
        // The context argument is not used; support depends only on checkInstallationSource, which
        // answers true unless a subclass overrides it.
        return checkInstallationSource();
    }

    protected boolean checkInstallationSource() {
        return true;
    }

    public static void logIntent(Intent intent, String category) {
    }

    public void setDelegate(PushNotifManagerDelegate delegate) {
        mDelegate = delegate;
    }

    public PushNotifManagerDelegate getDelegate() {
        return mDelegate;
    }

    public void unregister() {
        // Passing null to putString removes the key, so getPushNotifRegistrationId then returns
        // null and shouldRegister becomes true; the stored next attempt time is left unchanged.
        setPushNotifRegistrationId(null);
        setPushNotifRegistrationFailedAttempts(0);
        // Integer.MIN_VALUE equals the getter's default, so a reset version reads the same as one
        // that was never stored.
        setPushNotifAppVersion(Integer.MIN_VALUE);
    }

    protected boolean shouldRegister() {
        // An attempt is due when no id is stored, or when the stored next attempt time is already
        // past; with no time stored, the default 0 is always past. Example: with an id stored,
        // next time 5000 and now 6000 gives true, while now 4000 gives false.
        return TextUtils.isEmpty(getPushNotifRegistrationId()) || getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis();
    }

    public synchronized String getPushNotifRegistrationId() {
        return mSharedPreferences.getString(PUSH_NOTIF_REGISTRATION_ID, null);
    }

    public synchronized void setPushNotifRegistrationId(String registrationId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PUSH_NOTIF_REGISTRATION_ID, registrationId);
        // apply writes to disk asynchronously but updates the in-memory value at once, so the
        // getter sees the new id immediately.
        editor.apply();
    }

    protected synchronized int getPushNotifAppVersion() {
        return mSharedPreferences.getInt(PUSH_NOTIF_APP_VERSION, Integer.MIN_VALUE);
    }

    protected synchronized void setPushNotifAppVersion(int appVersion) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_APP_VERSION, appVersion);
        editor.apply();
    }

    protected synchronized long getPushNotifRegistrationNextAttemptTime() {
        // Returns 0 when never set, which makes the time check in shouldRegister pass.
        return mSharedPreferences.getLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, 0);
    }

    public synchronized void setPushNotifRegistrationNextAttemptTime(long nextRegistrationTime) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, nextRegistrationTime);
        editor.apply();
    }

    public synchronized int getPushNotifRegistrationFailedAttempts() {
        // Returns 0 when never set or after unregister.
        return mSharedPreferences.getInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, 0);
    }

    public synchronized void setPushNotifRegistrationFailedAttempts(int numberOfFailedAttempts) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, numberOfFailedAttempts);
        editor.apply();
    }
}
