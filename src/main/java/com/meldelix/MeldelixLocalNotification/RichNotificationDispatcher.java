package com.meldelix.MeldelixLocalNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.meldelix.WordsRichNotification.RichImageNotification;
import com.meldelix.WordsRichNotification.YourTurnRichNotification;
import com.meldelix.MeldelixLocalNotification.MeldelixLocalNotification.Keys;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Centralised dispatcher for the three supported notification layouts:
 *  - YourTurnRichNotification  (smallIconKey and/or word+score present)
 *  - RichImageNotification      (richImageKey present)
 *  - Plain notification          (fallback)
 *
 *  dispatch()  chooses the right layout and starts the appropriate async task.
 *
 *  Plain notification tracking:
 *  NotificationTracker.trackNotificationDisplayed() is called in postPlainNotification()
 *  for the plain (no-image) case. Rich notification construction and display are
 *  owned by YourTurnRichNotification and RichImageNotification.
 */
public final class RichNotificationDispatcher
{
    private static final String TAG = "RichNotifDispatcher";

    /**
     * Read access to the notification fields, independent of the payload format.
     */
    public interface NotificationDataSource
    {
        // Existence check
        boolean has(String key);

        // Typed getters
        String getString(String key);
        String getString(String key, String defaultValue);
        int    getInt(String key, int defaultValue);
    }

    /**
     * Static methods only; the class is never instantiated.
     */
    private RichNotificationDispatcher() {}

    /**
     * Inspects the notification data and starts the appropriate async task.
     *
     * @param context    application context
     * @param data       notification payload
     * @param launchIntent intent used to open the app when the user taps the notification
     * @param debugPrefix prefix string for log messages
     * @param onComplete optional callback run after dispatching
     */
    public static void dispatch(Context context, NotificationDataSource data, Intent launchIntent,
            String debugPrefix, Runnable onComplete)
    {
        // Create (or retrieve) the notification channel for Android O+.
        // O (API 26) and above require all notifications to be posted on a channel or they are silently dropped.
        String channelId = createNotificationChannel(context);
        Log.d(TAG, debugPrefix + "Using notification channel id=" + channelId);

        // Without an id every notification uses 0, so each one replaces the previous id-0
        // notification and, on the plain path, reuses the same launch PendingIntent.
        final int notificationId;
        if (data.has(Keys.ID)) {
            notificationId = data.getInt(Keys.ID, 0);
            Log.i(TAG, debugPrefix + "Dispatching notification id=" + notificationId);
        } else {
            notificationId = 0;
            Log.w(TAG, debugPrefix + "No notification id found in data, defaulting to 0");
        }

        // Missing keys become "", so the TextUtils.isEmpty checks below treat an absent field and
        // an empty one alike.
        final String title      = data.getString(Keys.TITLE, "");
        final String body       = data.getString(Keys.CONTENT, "");
        final String richImage  = data.getString(Keys.RICHIMAGE, "");
        final String bgUrl      = data.getString(Keys.BACKGROUND_URL, "");
        final String smallIcon  = data.getString(Keys.SMALL_ICON_KEY, "");
        final String soundName  = data.getString(Keys.SOUND, "");
        final String layoutColl = data.getString(Keys.RICHIMAGE_LAYOUT_COLLAPSED, "");
        final String layoutExp  = data.getString(Keys.RICHIMAGE_LAYOUT_EXPANDED, "");

        Log.d(TAG, debugPrefix + "richImageKey=" + richImage
                + " backgroundUrl=" + bgUrl
                + " smallIconKey=" + smallIcon
                + " collapsedLayoutId=" + layoutColl
                + " expandedLayoutId=" + layoutExp);

        // Build extended props map from userInfo JSON
        final HashMap<String, String> extendedProps = new HashMap<>();
        // Each userInfo value is stored as text: a number 12 becomes "12" and a nested object
        // becomes its JSON text. If the string is not valid JSON the map stays empty, and routing
        // then depends only on smallIconKey and richImageKey.
        if (data.has(Keys.USER_INFO)) {
            String userInfoStr = data.getString(Keys.USER_INFO);
            try {
                JSONObject userInfo = new JSONObject(userInfoStr);
                Iterator<String> keys = userInfo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = userInfo.getString(key);
                    extendedProps.put(key, value);
                    Log.d(TAG, debugPrefix + "Adding extended property key=" + key + " value=" + value);
                }
            } catch (JSONException e) {
                Log.e(TAG, debugPrefix + "Can not parse extended property values " + e.getMessage());
            }
        } else {
            Log.d(TAG, debugPrefix + "No USER_INFO present in notification data");
        }

        // Only presence is checked, so both keys with empty values still select the YourTurn
        // layout.
        final boolean hasWordAndScore = extendedProps.containsKey("WORD_DISPLAYED_KEY")
                && extendedProps.containsKey("SCORE_DISPLAYED_KEY");

        final boolean hasSmallIcon     = !TextUtils.isEmpty(smallIcon);
        final boolean hasRichImageKey  = !TextUtils.isEmpty(richImage);

        Log.i(TAG, debugPrefix + "hasWordAndScore=" + hasWordAndScore
                + " hasSmallImage=" + hasSmallIcon
                + " hasRichImageKey=" + hasRichImageKey);

        // Route to the appropriate async task.
        if (hasSmallIcon || hasWordAndScore) {
            Log.i(TAG, debugPrefix + "Using YourTurnRichNotification (smallIconKey and/or word+score present)");
            new YourTurnRichNotification(
                    channelId,
                    context,
                    launchIntent,
                    title,
                    body,
                    notificationId,
                    soundName
            ).setCustomData(smallIcon, bgUrl, extendedProps)
             .execute();
            
            // Runs as soon as execute() returns and does not wait for anything the started task
            // does later.
            if (onComplete != null) { onComplete.run(); }

        } else if (hasRichImageKey) {
            Log.i(TAG, debugPrefix + "Using RichImageNotification (richImageKey present)");
            new RichImageNotification(
                    channelId,
                    context,
                    launchIntent,
                    title,
                    body,
                    notificationId,
                    soundName
            ).setCustomData(richImage, layoutColl, layoutExp)
             .execute();
            
            // As above, runs once execute() returns.
            if (onComplete != null) { onComplete.run(); }

        } else {
            Log.i(TAG, debugPrefix + "No rich notification fields present, falling back to plain notification id=" + notificationId);
            // Plain notification: build and post immediately — no async/bitmap work needed.
            // Tracking is called here explicitly since no rich notification class is involved.
            postPlainNotification(context, channelId, data, launchIntent, notificationId, title, body, soundName, debugPrefix);
            
            // By now the plain notification has been posted, or its failure has been logged.
            if (onComplete != null) { onComplete.run(); }
        }
    }

    /**
     * Builds and posts a plain text notification using the provided data source.
     * Called only when neither smallIconKey, word+score nor richImageKey is present.
     * NotificationTracker.trackNotificationDisplayed() is called explicitly here
     * because no rich notification class is involved in this path.
     */
    private static void postPlainNotification(
            Context context,
            String channelId,
            NotificationDataSource data,
            Intent launchIntent,
            int notificationId,
            String title,
            String body,
            String soundName,
            String debugPrefix)
    {
        // Built outside the try, so an exception while building reaches the caller of dispatch(),
        // and onComplete is then not run.
        Notification notification = createPlainNotification(context, channelId, data, launchIntent,
                notificationId, title, body, soundName);
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) {
                Log.e(TAG, debugPrefix + "Unable to post plain notification id=" + notificationId + ", NotificationManager is null");
                return;
            }

            Log.i(TAG, debugPrefix + "Posting plain notification with stacking/replace id=" + notificationId);
            // A second notify() with the same id replaces the notification already shown under
            // that id.
            nm.notify(notificationId, notification);

            // Track the displayed plain notification
            if (data.has(Keys.USER_INFO)) {
                String userInfoStr = data.getString(Keys.USER_INFO);
                NotificationTracker.getInstance(context)
                        .trackNotificationDisplayed(String.valueOf(notificationId), "local", userInfoStr);
            } else {
                Log.e(TAG, debugPrefix + "Can not find USER_INFO data for the notification with id=" + notificationId);
            }
        } catch (Exception e) {
            Log.e(TAG, debugPrefix + "Exception caught posting plain notification id=" + notificationId + ": " + e.getMessage(), e);
        }
    }

    /**
     * Creates a plain NotificationCompat notification.
     *
     * The notification will have:
     * - Content intent
     * - Title
     * - Body
     * - Small icon (named icon, or the default "notification_icon")
     * - Sound (or missing one, which leads to default)
     *
     * @param context
     *            context to access the resources
     * @return the built notification
     */
    private static Notification createPlainNotification(Context context, String channelId, NotificationDataSource data, Intent launchIntent,
            int notificationId, String title, String body, String soundName)
    {

    	// Below O the builder takes no channel, so channelId is unused there.
    	NotificationCompat.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ? new NotificationCompat.Builder(context, channelId)
                : new NotificationCompat.Builder(context);
        // Removes the notification once the user taps it.
        builder.setAutoCancel(true);

        // FLAG_IMMUTABLE (0x04000000) is only applied on API 31+ devices.
        int pendingIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ? (PendingIntent.FLAG_UPDATE_CURRENT | 0x04000000)
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // The request code is the notification id, so each id gets its own PendingIntent. With
        // FLAG_UPDATE_CURRENT, a later notification with the same id overwrites the extras of the
        // earlier launch intent.
        PendingIntent launchPendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                launchIntent,
                pendingIntentFlags);

        builder.setContentIntent(launchPendingIntent);

        //set ticker if given
        if (data.has(Keys.TICKER)) {
            builder.setTicker(data.getString(Keys.TICKER));
        }

        // An empty title or body leaves the field unset rather than setting "".
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body);
        }

        //lookup icon id
        int iconId    = data.getInt(Keys.ICON_ID, 0);
        String iconName = data.getString(Keys.ICON_NAME, "");
        if (!TextUtils.isEmpty(iconName)) {
            iconId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name.
            if (iconId == 0) {
                Log.e(TAG, "icon resource name " + iconName + " does not map to a valid resource ID");
            }
        }
        //fall back to default "notification_icon" if the name was missing or invalid;
        //if this also fails, no small icon is set
        if (iconId == 0) {
            iconId = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
        }

        if (iconId != 0) {
            builder.setSmallIcon(iconId);
        } else {
            Log.e(TAG, "default icon name "
                    + "notification_icon"
                    + " does not map to a valid resource ID, notification may be dropped");
        }

        //set sound if given.
        if (!TextUtils.isEmpty(soundName)) {
            Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://"
                    + context.getPackageName()
                    + "/raw/"
                    + soundName);
            // On O and above the channel's sound is used, and this per-notification sound is
            // ignored.
            builder.setSound(soundUri);
        } else {
            // The default sound is requested only when no sound name was given.
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        return builder.build();
    }

    /**
     * Creates the single app-wide notification channel used by all notifications.
     * On Android O+ this must be called before any notification is posted.
     * Calling it multiple times is safe — Android ignores duplicate channel creation.
     *
     * @param context application context
     * @return channel ID ("miscellaneous" below Android O)
     */
    public static String createNotificationChannel(Context context)
    {
        String channelId;
    
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // API 26
            // Channel settings are fixed once this id exists on a device, so changing the lights,
            // badge, visibility or importance below has no effect on existing installs unless the
            // id changes.
            channelId = "default-words-channel-id";
            String channelName = "Default channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

            // If it's not set, custom Led Color will not be used
            // (using lights is just a recommendation, not a guarantee;
            // if the device does not have an LED, you can’t force it on)
            channel.enableLights(true);

            // Sets the color of Notification Light
            channel.setLightColor(Color.RED);

            // Set if badges should be shown for this channel
            channel.setShowBadge(true);

            // Sets whether notifications posted to this channel should appear on the lockscreen or not.
            // Here we've applied VISIBILITY_PUBLIC — show this channel in all possible contexts
            // (other possible values are VISIBILITY_SECRET, and VISIBILITY_PRIVATE).
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is returned even when registration is skipped here.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        } else {
            // Channels do not exist below O. This value is only passed on and is never set on the
            // plain builder.
            channelId = "miscellaneous";
        }
        return channelId;
    }

}
