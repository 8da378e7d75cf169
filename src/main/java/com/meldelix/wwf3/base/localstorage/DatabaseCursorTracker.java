package com.meldelix.wwf3.base.localstorage;

import android.database.sqlite.SQLiteQuery;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug-mode record of the cursors opened on the app database: how many per table, and, when the
 * report mode is not 0, the query and the place in the code that opened each one.
 */
final class DatabaseCursorTracker {
    private static final String TAG = "DatabaseCursorTracker";
    private final int reportMode;
    private final Map<String, Integer> cursorsPerTable = new HashMap<>();

    DatabaseCursorTracker(int reportMode) {
        this.reportMode = reportMode;
    }

    synchronized void onCursorCreated(String editTable, SQLiteQuery query, StackTraceElement[] stackTrace) {
        Integer count = this.cursorsPerTable.get(editTable);
        this.cursorsPerTable.put(editTable, count == null ? 1 : count + 1);
        if (this.reportMode != 0) {
            // stackTrace[0..2] are getStackTrace and the cursor factory; the caller comes after them.
            String caller = stackTrace.length > 3 ? stackTrace[3].toString() : "";
            Log.d(TAG, "cursor on " + editTable + " (" + this.cursorsPerTable.get(editTable) + "): " + query + " at " + caller);
        }
    }

}
