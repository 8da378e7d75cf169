/*
 * Checks how MeldelixUnityActivity passes launch intents, permission results, a picked photo, and
 * tracked notification events on to Unity. unity collects every Unity log line for a method on the
 * activity's game object, so the size of the returned list shows how many times a message was
 * sent. The tests drive lifecycle changes, new intents, activity results, and the notification
 * tracker, then read what Unity would have received.
 */
package com.meldelix.MeldelixUnityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.MeldelixLocalNotification.NotificationTracker;
import com.meldelix.words3.SignedIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeldelixUnityActivityTest {

    /**
     * Returns all matches in log order, unlike single-value helpers, so repeats can be counted.
     */
    private static List<String> unity(String method) {
        String prefix = "UnitySendMessage " + MeldelixUnityActivity.GAME_OBJECT + "." + method + ": ";
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg.substring(prefix.length()));
            }
        }
        return found;
    }

    @Test
    public void aNotificationLaunchReachesUnityOncePerIntent() {
        // An intent holding only a userInfo extra is expected to count as a launch from a local
        // notification.
        Intent tapped = new Intent().putExtra("userInfo", "{\"gameId\":42}");
        ActivityController<MeldelixUnityActivity> controller =
                Robolectric.buildActivity(MeldelixUnityActivity.class, tapped).setup();
        // A full pause, stop, restart, and resume cycle still leaves one message, so resuming does
        // not resend the launch intent.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, unity(MeldelixUnityActivity.LAUNCH_FROM_LOCALNOTIFICATION_METHOD).size());

        // The collapse_key extra marks a push launch, and newIntent delivers it to the activity
        // that is already running.
        controller.newIntent(new Intent().putExtra("collapse_key", "your_turn").putExtra("gameId", "42")
                .putExtra("userInfo", "{}"));
        List<String> pushes = unity(MeldelixUnityActivity.LAUNCH_FROM_PUSHNOTIFICATION_METHOD);
        assertEquals(1, pushes.size());
        // The gameId extra appears in the payload as a JSON string value.
        assertTrue(pushes.get(0).contains("\"gameId\":\"42\""));
        // The local count stays at 1, even though the new intent also carries userInfo.
        assertEquals(1, unity(MeldelixUnityActivity.LAUNCH_FROM_LOCALNOTIFICATION_METHOD).size());
    }

    @Test
    public void permissionAndPhotoPickerResultsAreHandedToUnity() throws Exception {
        MeldelixUnityActivity activity = Robolectric.buildActivity(MeldelixUnityActivity.class).setup().get();
        // Called directly with the contacts request code; a granted result reaches Unity as "1".
        activity.onRequestPermissionsResult(MeldelixUnityActivity.CONTACTS_PERMISSION_REQUEST_CODE,
                new String[]{android.Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("1", unity("OnContactsPermissionRequested").get(0));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×30 PNG is built in memory, and the registration below makes the resolver return
        // these bytes for the photo URI.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo,
                () -> new ByteArrayInputStream(png.toByteArray()));
        activity.ProfilePhotoPicker();
        // ProfilePhotoPicker is expected to start an ACTION_PICK activity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds back RESULT_OK with the photo URI as the result data, as a gallery app would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The message is waited for rather than asserted at once, and only a non-empty payload is
        // required, not its exact content.
        SignedIn.waitFor(() -> !unity("ProfilePictureSelected").isEmpty());
        assertTrue(unity("ProfilePictureSelected").get(0).length() > 0);
    }

    @Test
    public void trackedNotificationEventsAreReturnedOnceAsJson() throws Exception {
        Activity activity = Robolectric.buildActivity(MeldelixUnityActivity.class).setup().get();
        NotificationTracker.getInstance(activity).trackNotificationDisplayed("3", NotificationTracker.TYPE_LOCAL, "{\"gameId\":42}");

        JSONArray events = new JSONArray(MeldelixUnityActivity._GetTrackedNotificationEvents(activity));
        // Reads the last event, so events tracked earlier in the run do not affect the check.
        JSONObject last = events.getJSONObject(events.length() - 1);
        assertEquals("3", last.getString("notification_id"));
        assertEquals("local", last.getString("notification_type"));
        assertNotNull(last.getString("user_info"));
        // A second read returns an empty array, so reading the events also clears them.
        assertEquals("[]", MeldelixUnityActivity._GetTrackedNotificationEvents(activity));
    }
}
