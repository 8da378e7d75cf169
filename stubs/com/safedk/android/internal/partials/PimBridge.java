// Stand-in for SafeDK's personal-data switch (not served by any registry): every SDK may read personal data;
// an access is classed by the content URI's authority.
package com.safedk.android.internal.partials;

import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

public class PimBridge {
    public enum Categroy {
        Accounts, Contacts, Calendar, Other
    }

    public static Categroy reportUserDataAccess(String sdk, String method) {
        return Categroy.Other;
    }

    public static Categroy reportUserDataAccess(String sdk, Uri uri, String method) {
        String authority = uri == null ? null : uri.getAuthority();
        if (ContactsContract.AUTHORITY.equals(authority)) {
            return Categroy.Contacts;
        }
        if (CalendarContract.AUTHORITY.equals(authority)) {
            return Categroy.Calendar;
        }
        return Categroy.Other;
    }

    public static boolean isPIMEnabled(String sdk, Categroy category) {
        return true;
    }
}
