/*
 * Keeps a running log of displayed notifications in a private preferences file. Each event is one
 * JSON record under a key from "event_1" to "event_N", and a counter holds N. getInstance shares a
 * single instance bound to the application context. trackNotificationDisplayed appends, the
 * getters walk keys 1 to N and skip missing or unparsable entries, clearAllTrackedEvents removes
 * them, and clearOldTrackedEvents rewrites the survivors from "event_1" upward. Every reader
 * depends on the counter to know which keys exist.
 */
package com.meldelix.MeldelixLocalNotification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationTracker {
    private static final String TAG = "NotificationTracker";
    private static final String PREFS_NAME = "notification_tracking";
    private static final String PREFS_EVENT_COUNT = "event_count";
    private static final String PREFS_EVENTS = "tracked_events";

    public static final String CATEGORY = "ztrack";
    public static final String TYPE_RICH = "rich";
    public static final String TYPE_LOCAL = "local";
    public static final String TYPE_PUSH = "push";

    private Context context;
    private SharedPreferences prefs;
    /**
     * Created lazily in the synchronized getInstance, so concurrent first calls still produce one
     * instance; later calls ignore their context argument.
     */
    private static NotificationTracker instance;

    private NotificationTracker(Context context) {
        // The application context is kept rather than the caller's, so holding it in a static
        // field does not pin an activity.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized NotificationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationTracker(context);
        }
        return instance;
    }

    public void trackNotificationDisplayed(String notificationId, String notificationType, String userInfoJson) {
        try {
            // A null id or type is stored as an empty string. A null userInfo leaves the user_info
            // field out, and readers turn that into an empty string.
            JSONObject eventData = eventJson(notificationId != null ? notificationId : "",
                    notificationType != null ? notificationType : "", System.currentTimeMillis(), userInfoJson);

            // With a stored count of 3, the new record goes under "event_4" and the count becomes
            // 4. Both writes go through one editor, so they are applied together.
            int currentCount = prefs.getInt(PREFS_EVENT_COUNT, 0);
            int newCount = currentCount + 1;
            String eventKey = "event_" + newCount;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(eventKey, eventData.toString());
            editor.putInt(PREFS_EVENT_COUNT, newCount);
            editor.apply();

            Log.d(TAG, "Successfully tracked notification: ID=" + notificationId + ", Type=" + notificationType + ", Count=" + newCount + ", userInfo=" + userInfoJson);

        } catch (Exception e) {
            Log.e(TAG, "Error tracking notification: " + e.getMessage(), e);
        }
    }

    /** One stored event: the record that "event_N" holds. */
    private static JSONObject eventJson(String notificationId, String type, long timestamp, String userInfo) throws JSONException {
        JSONObject eventData = new JSONObject();
        eventData.put("notification_id", notificationId);
        eventData.put("notification_type", type);
        eventData.put("timestamp", timestamp);
        eventData.put("user_info", userInfo);
        return eventData;
    }

    /** Get all tracked events as a JSON array string */
    public String getAllTrackedEventsAsJson() {
        JSONArray eventsArray = new JSONArray();

        try {
            int eventCount = prefs.getInt(PREFS_EVENT_COUNT, 0);

            // Gaps and malformed records are skipped, so the array may hold fewer entries than the
            // counter says.
            for (int i = 1; i <= eventCount; i++) {
                String eventKey = "event_" + i;
                String eventJson = prefs.getString(eventKey, null);

                if (eventJson != null) {
                    try {
                        JSONObject eventObj = new JSONObject(eventJson);
                        eventsArray.put(eventObj);
                    } catch (JSONException e) {
                        Log.w(TAG, "Skipping invalid event JSON: " + eventJson);
                    }
                }
            }

            Log.d(TAG, "Retrieved " + eventsArray.length() + " tracked events as JSON");

        } catch (Exception e) {
            Log.e(TAG, "Error creating JSON from tracked events: " + e.getMessage(), e);
        }

        // On error, the events collected before the failure are still returned; with no events the
        // result is "[]".
        return eventsArray.toString();
    }

    /** Get all tracked events */
    public List<NotificationEvent> getAllTrackedEvents() {
        List<NotificationEvent> events = new ArrayList<>();

        try {
            int eventCount = prefs.getInt(PREFS_EVENT_COUNT, 0);

            for (int i = 1; i <= eventCount; i++) {
                String eventKey = "event_" + i;
                String eventJson = prefs.getString(eventKey, null);

                if (eventJson != null) {
                    try {
                        // Fields missing from a stored record become empty strings or a timestamp
                        // of 0.
                        JSONObject eventData = new JSONObject(eventJson);
                        NotificationEvent event = new NotificationEvent();
                        event.notificationId = eventData.optString("notification_id", "");
                        event.type = eventData.optString("notification_type", "");
                        event.timestamp = eventData.optLong("timestamp", 0);
                        event.userInfo = eventData.optString("user_info", "");
                        events.add(event);
                    } catch (JSONException e) {
                        Log.w(TAG, "Skipping invalid event JSON: " + eventJson);
                    }
                }
            }

            Log.d(TAG, "Retrieved " + events.size() + " tracked events");

        } catch (Exception e) {
            Log.e(TAG, "Error retrieving tracked events: " + e.getMessage(), e);
        }

        return events;
    }

    /** Get count of tracked events */
    public int getTrackedEventCount() {
        return prefs.getInt(PREFS_EVENT_COUNT, 0);
    }

    /** Clear all tracked events */
    public void clearAllTrackedEvents() {
        try {
            SharedPreferences.Editor editor = prefs.edit();

            // Clear all individual event entries
            int eventCount = prefs.getInt(PREFS_EVENT_COUNT, 0);
            // Only keys 1 to N are removed; the remove calls and the counter reset take effect
            // together on apply.
            for (int i = 1; i <= eventCount; i++) {
                String eventKey = "event_" + i;
                editor.remove(eventKey);
            }

            // Reset counter
            editor.putInt(PREFS_EVENT_COUNT, 0);
            editor.apply();

            Log.d(TAG, "Cleared " + eventCount + " tracked notification events");

        } catch (Exception e) {
            Log.e(TAG, "Error clearing tracked events: " + e.getMessage(), e);
        }
    }

    /** Clear old events (older than specified timestamp) */
    public void clearOldTrackedEvents(long olderThanTimestamp) {
        try {
            List<NotificationEvent> allEvents = getAllTrackedEvents();
            List<NotificationEvent> recentEvents = new ArrayList<>();

            for (NotificationEvent event : allEvents) {
                // Events at exactly the threshold are kept. With timestamps 100, 200 and 300 and a
                // threshold of 200, the last two survive and become "event_1" and "event_2" with a
                // count of 2.
                if (event.timestamp >= olderThanTimestamp) {
                    recentEvents.add(event);
                }
            }

            // Clear all and re-add recent events
            clearAllTrackedEvents();

            // A second editor writes the survivors after the clear. Preference edits applied in
            // order take effect in that order, so the rewrite lands after the reset to 0.
            SharedPreferences.Editor editor = prefs.edit();
            int keptCount = 0;
            for (NotificationEvent event : recentEvents) {
                // Kept events are renumbered from "event_1" and keep their original timestamp.
                keptCount++;
                editor.putString("event_" + keptCount,
                        eventJson(event.notificationId, event.type, event.timestamp, event.userInfo).toString());
            }
            editor.putInt(PREFS_EVENT_COUNT, keptCount);
            editor.apply();

            // Counts only readable records older than the threshold; unreadable records are not
            // carried over by the rewrite.
            Log.d(TAG, "Cleared " + (allEvents.size() - recentEvents.size()) + " old tracked notification events");

        } catch (Exception e) {
            Log.e(TAG, "Error clearing old tracked events: " + e.getMessage(), e);
        }
    }

    /** Get storage info for debugging */
    public String getStorageInfo() {
        try {
            int eventCount = getTrackedEventCount();
            // The total key count includes the counter itself, so 3 events give a total of 4.
            return "Events: " + eventCount + ", Total Keys: " + prefs.getAll().size();
        } catch (Exception e) {
            Log.e(TAG, "Error getting storage info: " + e.getMessage(), e);
            return "Error getting storage info";
        }
    }

    /**
     * A plain holder that getAllTrackedEvents fills from one stored record. timestamp is
     * milliseconds since the epoch, as recorded by System.currentTimeMillis.
     */
    public static class NotificationEvent {
        public String notificationId;
        public String type;
        public long timestamp;
        public String userInfo;
    }
}
