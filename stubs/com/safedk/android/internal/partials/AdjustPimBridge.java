// Stand-in for SafeDK's personal-data bridge of the Adjust-tagged code (not served by any registry): performs
// each wrapped content-resolver or account-manager call.
package com.safedk.android.internal.partials;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

public class AdjustPimBridge {
    public static Account[] accountManagerGetAccountsByType(AccountManager manager, String type) {
        return manager.getAccountsByType(type);
    }

    public static Cursor contentResolverQuery(ContentResolver resolver, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static int contentResolverBulkInsert(ContentResolver resolver, Uri uri, ContentValues[] values) {
        return resolver.bulkInsert(uri, values);
    }

    public static int contentResolverUpdate(ContentResolver resolver, Uri uri, ContentValues values, String where,
            String[] selectionArgs) {
        return resolver.update(uri, values, where, selectionArgs);
    }

    public static void contentResolverRegisterContentObserver(ContentResolver resolver, Uri uri,
            boolean notifyForDescendants, ContentObserver observer) {
        resolver.registerContentObserver(uri, notifyForDescendants, observer);
    }
}
