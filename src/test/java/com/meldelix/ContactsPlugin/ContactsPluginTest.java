/*
 * Exercises ContactsPlugin's permission checks and contact fetch under Robolectric. A fake
 * provider registered under the contacts authority answers every query with a fixed set of email
 * rows. awaitUnityMessage watches the "Unity" log tag for a UnitySendMessage line to the plugin's
 * game object. The tests cover a fetch with permission granted, a fetch and a request without
 * permission, and a repeat request after a plain denial.
 */
package com.meldelix.ContactsPlugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsPluginTest {

    /** The device's contacts: email rows, one contact holding the same address twice, one without any. */
    public static class EmailsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Column names are taken from the caller's projection. Each row holds one value, and
            // MatrixCursor rejects a row whose length differs from the column count, so this fake
            // works only for a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"ann@example.com"});
            cursor.addRow(new Object[]{""});
            cursor.addRow(new Object[]{null});
            cursor.addRow(new Object[]{"bob@example.com"});
            cursor.addRow(new Object[]{"ann@example.com"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Required by the abstract ContentProvider; the tests only use query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Same polling as elsewhere: 200 rounds of main-looper idle plus a 10 ms sleep, about 2
     * seconds, with null returned on timeout.
     */
    static String awaitUnityMessage(String method) throws InterruptedException {
        String prefix = "UnitySendMessage " + ContactsPlugin.GAME_OBJECT + "." + method + ": ";
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
                if (item.msg.startsWith(prefix)) {
                    return item.msg.substring(prefix.length());
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void fetchContactsSendsEachAddressOnceToUnity() throws Exception {
        // create with ContactsContract.AUTHORITY registers the fake under the contacts authority,
        // so resolver queries for contacts URIs reach EmailsProvider.
        Robolectric.buildContentProvider(EmailsProvider.class).create(ContactsContract.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granting on the application's shadow is what makes checkPermission report
        // PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        assertEquals(ContactsPlugin.PERMISSION_GRANTED, ContactsPlugin.checkPermission(activity));
        ContactsPlugin.fetchContacts(activity);

        assertEquals("ann@example.com,bob@example.com", awaitUnityMessage(ContactsPlugin.ON_CONTACTS_FETCHED));
    }

    @Test
    public void fetchWithoutPermissionFailsAndFirstRequestAsks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // No grant is made in this test, so the permission starts out not granted and never
        // requested.
        assertEquals(ContactsPlugin.PERMISSION_NOT_DETERMINED, ContactsPlugin.checkPermission(activity));
        ContactsPlugin.fetchContacts(activity);
        // The fetch fails without querying, and the failure text reaches Unity under the
        // failed-fetch method.
        assertEquals("Contacts permission not granted", awaitUnityMessage(ContactsPlugin.ON_CONTACTS_FETCH_FAILED));

        // PENDING means the request was started and no user answer has arrived yet.
        assertEquals(ContactsPlugin.PENDING, ContactsPlugin.requestPermission(activity));
        // Once asked and not granted, the answer is a denial rather than "not determined".
        assertEquals(ContactsPlugin.PERMISSION_DENIED, ContactsPlugin.checkPermission(activity));
    }

    @Test
    public void afterOnePlainDenialTheGameCanAskAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(ContactsPlugin.PENDING, ContactsPlugin.requestPermission(activity));
        // The user declined without "don't ask again", so Android still lets the app ask.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);

        // Once the rationale flag is true, a second request is still started instead of being
        // refused outright.
        assertEquals(ContactsPlugin.PENDING, ContactsPlugin.requestPermission(activity));
    }
}
