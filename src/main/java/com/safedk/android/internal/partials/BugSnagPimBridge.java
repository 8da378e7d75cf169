/*
 * Gates the account and ContentResolver calls of "com.bugsnag" on PimBridge.isPIMEnabled. The
 * account lookup reports by method name and checks the fixed Accounts category. Each
 * ContentResolver wrapper passes the package, target Uri and method name to
 * PimBridge.reportUserDataAccess and uses its return value as the category to check, so every call
 * is reported before the decision. Refused calls return the real method's empty outcome: an empty
 * array, a null cursor, zero rows, a FileNotFoundException, or a skipped registration.
 */
package com.safedk.android.internal.partials;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.safedk.android.utils.Logger;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class BugSnagPimBridge {

    public static Account[] accountManagerGetAccountsByType(AccountManager accountManager, String type) {
        Logger.d("BugSnagPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/BugSnagPimBridge;->accountManagerGetAccountsByType(Landroid/accounts/AccountManager;Ljava/lang/String;)[Landroid/accounts/Account;");
        // Reported before the check, so access attempts are recorded even when they are refused.
        PimBridge.reportUserDataAccess("com.bugsnag", "android.accounts.AccountManager.getAccountsByType");
        if (PimBridge.isPIMEnabled("com.bugsnag", PimBridge.Categroy.Accounts)) {
            // A refusal returns an empty array instead of null, so callers iterating accounts see
            // zero entries.
            return accountManager.getAccountsByType(type);
        } else
            return new Account[0];
    }

    public static Cursor contentResolverQuery(ContentResolver cr, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.d("BugSnagPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/BugSnagPimBridge;->contentResolverQuery(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        // A refused query returns null, a value the real query can also return, so callers already
        // checking for null handle it.
        if (PimBridge.isPIMEnabled("com.bugsnag", PimBridge.reportUserDataAccess("com.bugsnag", uri, "android.content.ContentResolver.query")))
            return cr.query(uri, projection, selection, selectionArgs, sortOrder);
        else
            return null;
    }

    public static int contentResolverBulkInsert(ContentResolver cr, Uri url, ContentValues[] values) {
        Logger.d("BugSnagPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/BugSnagPimBridge;->contentResolverBulkInsert(Landroid/content/ContentResolver;Landroid/net/Uri;[Landroid/content/ContentValues;)I");
        // Refusal reports zero rows inserted, and values is never written.
        if (PimBridge.isPIMEnabled("com.bugsnag", PimBridge.reportUserDataAccess("com.bugsnag", url, "android.content.ContentResolver.bulkInsert")))
            return cr.bulkInsert(url, values);
        else return 0;
    }

    public static InputStream contentResolverOpenInputStream(ContentResolver cr, Uri uri) throws FileNotFoundException {
        Logger.d("BugSnagPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/BugSnagPimBridge;->contentResolverOpenInputStream(Landroid/content/ContentResolver;Landroid/net/Uri;)Ljava/io/InputStream;");
        // FileNotFoundException is the exception openInputStream already declares, so the caller's
        // existing handler covers a refusal.
        if (PimBridge.isPIMEnabled("com.bugsnag", PimBridge.reportUserDataAccess("com.bugsnag", uri, "android.content.ContentResolver.openInputStream")))
            return cr.openInputStream(uri);
        else
            throw new FileNotFoundException();
    }

    public static void contentResolverRegisterContentObserver(ContentResolver cr, Uri uri, boolean notifyForDescendents, ContentObserver observer) {
        Logger.d("BugSnagPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/BugSnagPimBridge;->contentResolverRegisterContentObserver(Landroid/content/ContentResolver;Landroid/net/Uri;ZLandroid/database/ContentObserver;)V");
        // A refused observer is never registered, so it never receives change callbacks.
        if (PimBridge.isPIMEnabled("com.bugsnag", PimBridge.reportUserDataAccess("com.bugsnag", uri, "android.content.ContentResolver.registerContentObserver")))
            cr.registerContentObserver(uri, notifyForDescendents, observer);
    }

    public static int contentResolverUpdate(ContentResolver cr, Uri uri, ContentValues values, String where, String[] selectionArgs) {
        Logger.d("BugSnagPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/BugSnagPimBridge;->contentResolverUpdate(Landroid/content/ContentResolver;Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        // Refusal reports zero rows updated, leaving the provider untouched.
        if (PimBridge.isPIMEnabled("com.bugsnag", PimBridge.reportUserDataAccess("com.bugsnag", uri, "android.content.ContentResolver.update")))
            return cr.update(uri, values, where, selectionArgs);
        else return 0;

    }
}
