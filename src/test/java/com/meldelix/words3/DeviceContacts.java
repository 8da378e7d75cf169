/*
 * An in-memory address book for tests: install empties a static list of name, phone and e-mail
 * triples, registers this class as the provider for the contacts authority and grants the read
 * permission; put appends entries; query answers the phone URI from the phone column and any other
 * URI from the e-mail column, one row per contact holding that value.
 */
package com.meldelix.words3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test fixture: the device's address book, a contacts provider holding the contacts a test puts in (a name with a
 * phone number and/or an e-mail address), readable with the contacts permission granted.
 */
public class DeviceContacts extends ContentProvider {
    /**
     * Static, so entries put by a test reach whatever provider instance Robolectric created; a
     * contact's position plus one is its id.
     */
    private static final List<String[]> contacts = new ArrayList<>();

    /** Empties the address book, installs it and grants the app the permission to read it. */
    public static void install() {
        // Cleared first because the static list would otherwise keep entries from an earlier
        // install.
        contacts.clear();
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    public static void put(String name, String phoneNumber, String email) {
        contacts.add(new String[]{name, phoneNumber, email});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the exact phone content URI selects the phone value (index 1); every other URI,
        // such as the e-mail data URI, selects the e-mail (index 2).
        boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < contacts.size(); i++) {
            String value = contacts.get(i)[phones ? 1 : 2];
            // A contact lacking the asked value yields no row, so an e-mail-only contact is absent
            // from phone queries.
            if (value == null) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int column = 0; column < projection.length; column++) {
                // For put("Ann", "555", null) and a phone query projecting contact id, display
                // name and number, the row is [1, "Ann", "555"]; any column other than id and name
                // gets the value.
                row[column] = projection[column].equals(ContactsContract.Data.CONTACT_ID) ? i + 1
                        : projection[column].equals(ContactsContract.Data.DISPLAY_NAME) ? contacts.get(i)[0] : value;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Entries change only through put; the write operations change nothing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
