/*
 * Connects Android contact access to Unity. Static methods check and request the READ_CONTACTS
 * permission, open the app's settings page, and read contact email addresses off the main thread.
 * Every result goes back through UnityPlayer.UnitySendMessage to the MeldelixUnityCallbacks
 * object, either as one comma-joined string of unique addresses or as an error message.
 * requestPermission writes a shared-preferences flag, and checkPermission uses it to tell a
 * never-asked state from a denial. fetchContacts reports failure unless the permission is already
 * granted.
 */
package com.meldelix.ContactsPlugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactsPlugin {
	/**
	 * Unity receiver object and method names used by every UnitySendMessage call in this class.
	 */
	public static final String GAME_OBJECT = "MeldelixUnityCallbacks";
	public static final String ON_CONTACTS_FETCHED = "OnContactsFetched";
	public static final String ON_CONTACTS_FETCH_FAILED = "OnContactsFetchFailed";
	public static final String ON_PERMISSION_REQUESTED = "OnContactsPermissionRequested";

	/**
	 * Shared-preferences file and key that record whether requestPermission has ever shown the
	 * system prompt; hasRequestedBefore reads the key.
	 */
	private static final String PREFS_NAME = "ContactsPlugin";
	private static final String PREF_HAS_REQUESTED = "hasRequestedContacts";

	private static final String TAG = "ContactsPlugin";
	/**
	 * Request code passed to requestPermissions, so the activity's permission-result callback can
	 * recognise this request.
	 */
	public static final int CONTACTS_PERMISSION_REQUEST_CODE = 1002;

	/**
	 * Status codes returned by checkPermission and requestPermission; PENDING means the system
	 * prompt was just shown and the answer comes later.
	 */
	public static final int PERMISSION_DENIED = 0;
	public static final int PERMISSION_GRANTED = 1;
	public static final int PERMISSION_NOT_DETERMINED = 2;
	public static final int PENDING = -1;

	// Upper bound on the length of the joined payload sent to Unity.
	private static final long MAX_CONTACTS_PAYLOAD_LENGTH = 30_000_000L;

	/**
	 * Outcome of a background fetch. The factories make exactly one of payload and errorMessage
	 * non-null, and onPostExecute branches on errorMessage.
	 */
	private static final class FetchResult {
		final String payload;
		final String errorMessage;

		private FetchResult(String payload, String errorMessage) {
			this.payload = payload;
			this.errorMessage = errorMessage;
		}

		static FetchResult success(String payload) {
			return new FetchResult(payload, null);
		}

		static FetchResult failure(String errorMessage) {
			return new FetchResult(null, errorMessage);
		}
	}

	/**
	 * Checks in order: granted wins first; a pending rationale means the user already declined
	 * once; otherwise the stored flag separates never asked (NOT_DETERMINED) from denied. A null
	 * activity counts as denied.
	 */
	public static int checkPermission(final Activity activity) {
		if (activity == null) {
			return PERMISSION_DENIED;
		}

		if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			return PERMISSION_GRANTED;
		}

		if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
			return PERMISSION_DENIED;
		}

		if (!hasRequestedBefore(activity)) {
			return PERMISSION_NOT_DETERMINED;
		}

		return PERMISSION_DENIED;
	}

	/**
	 * Returns false when the key is absent, as on a fresh install.
	 */
	private static boolean hasRequestedBefore(final Activity activity) {
		return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(PREF_HAS_REQUESTED, false);
	}

	/**
	 * Shows the system prompt only when the status is NOT_DETERMINED, or DENIED while a rationale
	 * is still offered. Granted and denied-without-rationale are returned unchanged without
	 * prompting. Returns PENDING when the prompt is shown, and NOT_DETERMINED for a null activity.
	 */
	public static int requestPermission(final Activity activity) {
		if (activity == null) {
			return PERMISSION_NOT_DETERMINED;
		}

		final int status = checkPermission(activity);
		if (status == PERMISSION_GRANTED || (status == PERMISSION_DENIED
				&& !activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))) {
			return status;
		}

		// The flag is stored before prompting, so once the user refuses with no rationale pending,
		// a later checkPermission returns DENIED instead of NOT_DETERMINED.
		activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(PREF_HAS_REQUESTED, true)
				.apply();

		activity.requestPermissions(
			new String[]{Manifest.permission.READ_CONTACTS},
			CONTACTS_PERMISSION_REQUEST_CODE);
		return PENDING;
	}

	/**
	 * Opens this app's system details page on the UI thread; if the activity cannot be started,
	 * the error is only logged.
	 */
	public static void openSettings(final Activity activity) {
		if (activity == null) {
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				} catch (Exception e) {
					Log.e(TAG, "Failed to open settings", e);
				}
			}
		});
	}

	/**
	 * A null activity or missing permission fails at once through sendFetchFailed. Otherwise
	 * emails are read on the thread pool, and the payload or the error is delivered on the main
	 * thread.
	 */
	public static void fetchContacts(final Activity activity) {
		if (activity == null) {
			sendFetchFailed("Activity was null");
			return;
		}

		int permission = checkPermission(activity);
		if (permission != PERMISSION_GRANTED) {
			sendFetchFailed("Contacts permission not granted");
			return;
		}

		// The background task captures only the application context.
		final Context context = activity.getApplicationContext();

		new AsyncTask<Void, Void, FetchResult>() {
			@Override
			protected FetchResult doInBackground(final Void... params) {
				try {
					return buildContactsPayload(context);
				} catch (Exception e) {
					Log.e(TAG, "Failed to read contacts", e);
					return FetchResult.failure("Failed to read contacts: " + e.getMessage());
				}
			}

			@Override
			protected void onPostExecute(final FetchResult result) {
				if (result.errorMessage != null) {
					sendFetchFailed(result.errorMessage);
				} else {
					UnityPlayer.UnitySendMessage(GAME_OBJECT, ON_CONTACTS_FETCHED, result.payload);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Queries the email data table, so a contact with two addresses contributes two rows. Null and
	 * empty addresses are dropped before joining.
	 */
	private static FetchResult buildContactsPayload(final Context context) {
		final String[] projection = new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS};
		final Cursor cursor = context.getContentResolver().query(
			ContactsContract.CommonDataKinds.Email.CONTENT_URI,
			projection, null, null, null);
		if (cursor == null) {
			return FetchResult.failure("Contacts query returned null cursor");
		}

		final List<String> emails = new ArrayList<>();
		try {
			final int addressIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
			// Returns a failure if the column is missing; the finally block still closes the
			// cursor.
			if (addressIndex < 0) {
				return FetchResult.failure("Contacts query missing ADDRESS column");
			}

			while (cursor.moveToNext()) {
				final String address = cursor.getString(addressIndex);
				if (address != null && address.length() > 0) {
					emails.add(address);
				}
			}
		} finally {
			cursor.close();
		}

		return FetchResult.success(joinWithPayloadCap(emails));
	}

	/**
	 * Joins emails with commas, skipping duplicate addresses and stopping
	 * before the result would exceed the payload limit.
	 */
	private static String joinWithPayloadCap(final Iterable<String> emails) {
		final StringBuilder payload = new StringBuilder();
		final Set<String> seen = new HashSet<>();
		long length = 0;
		boolean any = false;
		for (String email : emails) {
			if (!seen.add(email)) {
				continue;
			}
			// The comma is counted only after the first accepted email. Example: [a@x, b@y, a@x]
			// gives lengths 3 and then 7, the repeat is skipped, and the result is a@x,b@y.
			// Lengths are String.length() characters.
			long newLength = length + (any ? 1 : 0) + email.length();
			if (newLength > MAX_CONTACTS_PAYLOAD_LENGTH) {
				// Stops at the first address that would overflow the cap; later, shorter addresses
				// are not tried.
				break;
			}
			if (any) {
				payload.append(',');
			}
			payload.append(email);
			any = true;
			length = newLength;
		}
		return payload.toString();
	}

	public static void debugFetchFakeContacts(final int count) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(final Void... params) {
				final List<String> emails = new ArrayList<>(Math.max(count, 0));
				for (int i = 0; i < count; i++) {
					emails.add("user" + i + "@example.com");
				}
				return joinWithPayloadCap(emails);
			}

			@Override
			protected void onPostExecute(final String result) {
				UnityPlayer.UnitySendMessage(GAME_OBJECT, ON_CONTACTS_FETCHED, result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Forwards a permission answer to Unity as the string 1 or 0.
	 */
	public static void onPermissionResult(final boolean granted) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, ON_PERMISSION_REQUESTED, granted ? "1" : "0");
	}

	private static void sendFetchFailed(final String errorMessage) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, ON_CONTACTS_FETCH_FAILED, errorMessage);
	}
}
