/*
 * Runs raw SQL queries on an existing on-device SQLite database for Unity and returns the rows as
 * JSON. createModule builds the instance, and the database is opened through the shared
 * NativeDatabaseSupplier only if its file already exists. getDatabaseRows checks its state, then
 * queues a query task on a SerialExecutor that wraps the AsyncTask thread pool. Every outcome,
 * rows or error, is sent to PluginCallbackBridge.InvokeCallback tagged with the caller's
 * callbackId. After closeDatabaseModule detaches the supplier, queries report the database as
 * unavailable.
 */
package com.meldelix.DatabaseUtilities;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeDatabaseModule {
	/**
	 * Null if the database file was absent at construction, or after closeDatabaseModule; every
	 * query checks it first.
	 */
	private NativeDatabaseSupplier mNativeDatabaseSupplier;
	private final SerialExecutor executor;

	public static NativeDatabaseModule createModule(final Activity activity, final String databaseName,
			final int databaseVersion) {
		return new NativeDatabaseModule(activity, AsyncTask.THREAD_POOL_EXECUTOR, databaseName, databaseVersion);
	}

	private NativeDatabaseModule(final Activity activity, final Executor executor,
			final String databaseName, final int databaseVersion) {
		this.executor = new SerialExecutor(executor);

		// With no file, no supplier is created and hasDatabase returns false.
		if (activity.getDatabasePath(databaseName).exists()) {
			mNativeDatabaseSupplier = NativeDatabaseSupplier.getInstance(activity, databaseName, databaseVersion);
		}
	}

	public boolean hasDatabase() {
		return mNativeDatabaseSupplier != null;
	}

	/**
	 * Any exception from close is ignored, so the field is still cleared.
	 */
	public void closeDatabaseModule() {
		if (mNativeDatabaseSupplier != null) {
			try {
				mNativeDatabaseSupplier.closeDatabase();
			} catch (final Exception e) {
			}
			mNativeDatabaseSupplier = null;
		}
	}

	/**
	 * A missing database or null SQL gets an error reply at once; otherwise the reply comes later
	 * from the background task. Each cell is read with getString, so for columns id and name with
	 * row (1, a) the data is [{"id":"1","name":"a"}]. A SQL NULL is put as null, which org.json
	 * treats as removing the key, so that column is left out.
	 */
	public void getDatabaseRows(final String sql, final String callbackId) {
		if (mNativeDatabaseSupplier == null) {
			SendToUnityError(callbackId, getDatabaseNotAvailableError());
			return;
		}

		if (sql == null) {
			SendToUnityError(callbackId, getMissingSqlQueryError());
			return;
		}

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(final Void... params) {
				try {
					if (!ensureDatabase()) {
						SendToUnityError(callbackId, getDBError(null));
						return null;
					}

					final JSONArray results = new JSONArray();
					final Cursor cursor = mNativeDatabaseSupplier.get().rawQuery(sql, null);
					try {
						final int columnCount = cursor.getColumnCount();
						// An empty result, or one with no columns, sends an empty array.
						if (columnCount > 0 && cursor.moveToFirst()) {
							do {
								final JSONObject row = new JSONObject();
								for (int i = 0; i < columnCount; i++) {
									row.put(cursor.getColumnName(i), cursor.getString(i));
								}
								results.put(row);
							} while (cursor.moveToNext());
						}
					} catch (final Exception e) {
						SendToUnityError(callbackId, getError(null, e.getMessage()));
						return null;
					} finally {
						cursor.close();
					}

					SendToUnity(callbackId, results);
				} catch (final RuntimeException exception) {
					SendToUnityError(callbackId, getError(null, exception.getMessage()));
				}
				return null;
			}
		}.executeOnExecutor(executor);
	}

	private boolean ensureDatabase() {
		return mNativeDatabaseSupplier != null && mNativeDatabaseSupplier.ensureDatabase();
	}

	/**
	 * Builds an object with a message and a key; the key is left out when null.
	 */
	private static JSONObject getError(final String key, final String message) {
		final JSONObject errObject = new JSONObject();
		try {
			errObject.put("message", message);
			if (key != null) {
				errObject.put("key", key);
			}
		} catch (final JSONException jsone) {
		}

		return errObject;
	}

	private static JSONObject getDatabaseNotAvailableError() {
		return getError(null, "Database not available");
	}

	private static JSONObject getMissingSqlQueryError() {
		return getError(null, "Missing SQL query");
	}

	@SuppressWarnings("unused")
	private static JSONObject getInvalidKeyError(String key) {
		return getError(key, "Invalid key");
	}

	@SuppressWarnings("unused")
	private static JSONObject getInvalidValueError(String key) {
		return getError(key, "Invalid Value");
	}

	private static JSONObject getDBError(String key) {
		return getError(key, "Database Error");
	}

	/**
	 * In org.json, putting a null value removes the key, so success responses carry data but no
	 * error field, and error responses the reverse.
	 */
	private static void SendToUnity(final String callbackId, final JSONArray rows) {
		final JSONObject response = new JSONObject();
		try {
			response.put("callbackId", callbackId);
			response.put("data", rows);
			response.put("error", null);
		} catch (final JSONException jsone) {
		}
		UnityPlayer.UnitySendMessage("PluginCallbackBridge", "InvokeCallback", response.toString());
	}

	private static void SendToUnityError(final String callbackId, final JSONObject error) {
		final JSONObject response = new JSONObject();
		try {
			response.put("callbackId", callbackId);
			response.put("data", null);
			response.put("error", error);
		} catch (final JSONException jsone) {
		}

		UnityPlayer.UnitySendMessage("PluginCallbackBridge", "InvokeCallback", response.toString());
	}
}
