/*
 * A process-wide SQLiteOpenHelper that opens one readable connection on demand and shares it
 * between callers. getInstance keeps the first instance, so a later call with another name or
 * version still returns the first database. All access to the connection is synchronized. onCreate
 * and onUpgrade are empty, so no schema is created or migrated.
 */
package com.meldelix.DatabaseUtilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class NativeDatabaseSupplier extends SQLiteOpenHelper {
	private Context mContext;
	private SQLiteDatabase mDb;

	private static final int SLEEP_TIME_MS = 30;

	private static NativeDatabaseSupplier sNativeDatabaseSupplierInstance;

	public static NativeDatabaseSupplier getInstance(final Context context, final String name,
			final int version) {
		if (sNativeDatabaseSupplierInstance == null) {
			sNativeDatabaseSupplierInstance = new NativeDatabaseSupplier(context.getApplicationContext(), name, version);
		}

		return sNativeDatabaseSupplierInstance;
	}

	private NativeDatabaseSupplier(final Context context, final String name, int version) {
		super(context, name, null, version);
		mContext = context;
	}

	/**
	 * Tries getReadableDatabase up to twice, sleeping 30 ms after each failure. If both attempts
	 * fail, the last SQLiteException is thrown; otherwise it returns true. An interrupted sleep
	 * restores the thread's interrupt flag.
	 */
	public synchronized boolean ensureDatabase() {
		if (mDb != null && mDb.isOpen()) {
			return true;
		}

		SQLiteException sqliteException = null;

		for (int i = 0; i < 2; i++) {
			try {
				mDb = this.getReadableDatabase();
				break;
			} catch (final SQLiteException e) {
				sqliteException = e;
				try {
					Thread.sleep(SLEEP_TIME_MS);
				} catch (final InterruptedException ie) {
					Thread.currentThread().interrupt();
				}
			}
		}

		if (mDb == null) {
			throw sqliteException;
		}

		return true;
	}

	public synchronized SQLiteDatabase get() {
		ensureDatabase();
		return mDb;
	}

	/**
	 * Clears the field so the next ensureDatabase reopens the connection.
	 */
	public synchronized void closeDatabase() {
		if (mDb != null && mDb.isOpen()) {
			mDb.close();
			mDb = null;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
