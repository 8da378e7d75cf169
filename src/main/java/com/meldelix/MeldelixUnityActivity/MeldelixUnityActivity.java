package com.meldelix.MeldelixUnityActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.exifinterface.media.ExifInterface;

import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.meldelix.ContactsPlugin.ContactsPlugin;
import com.meldelix.MeldelixLocalNotification.NotificationTracker;
import com.meldelix.screenshotshare.ScreenshotSharingManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom Unity Activity that extends UnityPlayerActivity to provide additional functionality
 * Handles app lifecycle, permissions, notifications, and UI management
 */
@SuppressWarnings("deprecation")
public class MeldelixUnityActivity extends UnityPlayerActivity{
	public static final String TAG = "MeldelixUnityActivity";
	public static final String GAME_OBJECT = "MeldelixUnityCallbacks";
	public static final String PUSH_NOTIFICATION_KEY = "collapse_key";
	public static final String LAUNCH_FROM_PUSHNOTIFICATION_METHOD = "LaunchFromPushNotification";
	public static final String LAUNCH_FROM_LOCALNOTIFICATION_METHOD = "LaunchFromLocalNotification";
	public static final String PUSH_NOTIFICATION_RECEIVED_IN_FOREGROUND = "PushNotificationReceivedInForeground";
	public static final String PUSH_NOTIFICATION_RECEIVED_IN_BACKGROUND = "PushNotificationReceivedInBackground";
	public static final String LOCAL_NOTIFICATION_RECEIVED_IN_FOREGROUND = "LocalNotificationReceivedInForeground";
	public static final String COMMUNICATE_RELAUNCH_APP_HOME_METHOD = "AlertAppRelaunchFromHome";
	public static final String SCREENSHOT_RECEIVED_METHOD = "ScreenshotReceived";
	/**
	 * Request codes must stay distinct. 1000 and 1002 route permission results, and 1001 routes
	 * the activity result.
	 */
	public static final int SCREENSHOT_SHARING_PERMISSION_REQUEST_CODE = 1000;
	public static final int CONTACTS_PERMISSION_REQUEST_CODE = 1002;
	public static final int PROFILE_PICKER_REQUEST_CODE = 1001;
	private boolean hasProcessedNotification = false;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Log.d(TAG, "onCreate called!");
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// onCreate and onStart both run this check. hasProcessedNotification turns the second call
		// into a no-op once a notification has been sent to Unity.
		CheckLaunchReason();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		CheckLaunchReason();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		// This must come before CheckLaunchReason, which reads getIntent() and would otherwise see
		// the previous intent.
		setIntent(intent);
		// Clearing the flag lets a notification that arrives through a new intent be forwarded,
		// even if an earlier one was already handled by this instance.
		hasProcessedNotification = false; // Reset flag for new intent
		CommunicateHomeIntent(intent);
		CheckLaunchReason();
		super.onNewIntent(intent);
	}

	private void CheckLaunchReason() {
		Log.d(TAG, "CheckLaunchReason Local notification tracking started");
		
		// Prevent processing the same intent multiple times
		if (hasProcessedNotification) {
			Log.d(TAG, "CheckLaunchReason: Already processed notification, skipping");
			return;
		}
		
		Bundle data = getIntent().getExtras();
		if (data != null) {
			// Push extras are recognised by collapse_key and checked first, so an intent carrying
			// both collapse_key and userInfo is reported only as a push.
			if (data.containsKey(PUSH_NOTIFICATION_KEY)) {
				JSONObject json = new JSONObject();
				Set<String> keys = data.keySet();
				for (String key : keys) {
					// Bundle.getString returns null for extras that are not strings, so non-string
					// values are left out of the JSON sent to Unity.
					String value = data.getString(key);
					if(value != null) {
						try {
								json.put(key,value);
						} catch (JSONException e) {       
								e.printStackTrace();
						}		
					}					
				}
				String message = json.toString();
				Log.d(TAG, "onCreate Detect a push " + message);
				UnityPlayer.UnitySendMessage(GAME_OBJECT, LAUNCH_FROM_PUSHNOTIFICATION_METHOD, message);
				hasProcessedNotification = true; // Mark as processed
				
				// Clear the intent data to prevent reprocessing
				ClearIntentExtras();
				Log.d(TAG, "Cleared push notification data from Intent");
			} else if (data.containsKey("userInfo")) {
				String message = data.getString("userInfo");
				Log.d(TAG, "onCreate Detect a local notification " + message);
				UnityPlayer.UnitySendMessage(GAME_OBJECT, LAUNCH_FROM_LOCALNOTIFICATION_METHOD, message);
				hasProcessedNotification = true; // Mark as processed
				
				// Clear the intent data to prevent reprocessing
				ClearIntentExtras();
				Log.d(TAG, "Cleared local notification data from Intent");
			} else {
				Log.d(TAG, "CheckLaunchReason: Bundle contains no PUSH_NOTIFICATION_KEY!!");
			}
		} else {
			Log.d(TAG, "CheckLaunchReason: Bundle was null!!");
		}
	}
	
	/**
	 * Clears the intent extras to prevent notification data from being processed multiple times
	 * 
	 * This method is called after a notification is detected and sent to Unity.
	 * It replaces the current intent extras with an empty bundle to prevent the same
	 * notification data from being processed on every start/create.
	 */
	private void ClearIntentExtras() {
		// This copies the intent with an empty extras bundle. Later checks then get a non-null but
		// empty bundle and log the "no PUSH_NOTIFICATION_KEY" branch instead of "Bundle was null".
		Intent intent = new Intent(getIntent());
		intent.replaceExtras(new Bundle());
		setIntent(intent);
	}
	
	/**
	 * Determines if the application is currently in the foreground
	 * 
	 * @param context The application context
	 * @return true if the app is in the foreground, false otherwise
	 */
	public static boolean isApplicationInForeground(Context context) {
		boolean isActivityFound = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfoList = am.getRunningAppProcesses();
		if (procInfoList != null && !procInfoList.isEmpty()) {
			// Only the first entry of the process list is examined, and the package name is
			// compared without regard to case. A null or empty list counts as background.
			if (procInfoList.get(0).processName.equalsIgnoreCase(context.getPackageName()) && procInfoList.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isActivityFound = true;
			}
		}
		return isActivityFound;
	}
	
	/**
	 * Handles permission results for screenshot sharing and contacts functionality
	 * 
	 * @param requestCode The permission request code
	 * @param permissions The permissions requested
	 * @param grantResults The grant results
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == SCREENSHOT_SHARING_PERMISSION_REQUEST_CODE) {
			ScreenshotSharingManager screenshotManager = ScreenshotSharingManager.getInstance();
			// If there is no manager instance, the permission result is dropped.
			if (screenshotManager != null) {
				screenshotManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		} else if (requestCode == CONTACTS_PERMISSION_REQUEST_CODE) {
			// An empty grantResults array, as delivered for a cancelled request, counts as denied.
			// Only the first permission's result is considered.
			boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
			ContactsPlugin.onPermissionResult(granted);
		}
	}

	/**
	 * Handles activity results for photo picker functionality
	 * 
	 * @param requestCode The request code
	 * @param resultCode The result code
	 * @param data The intent data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and a null result intent are ignored without any
		// callback to Unity.
		if (requestCode == PROFILE_PICKER_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			Uri imageUri = data.getData();
			if (imageUri != null) {
				Log.d(TAG, "Photo Picker URI selected " + imageUri);
				// Decoding and compression run off the UI thread, and the Unity message is sent
				// from this worker thread.
				new Thread(() -> {
					byte[] imageData = ConvertUriToByteArray(imageUri);
					if (imageData != null) {
						// NO_WRAP keeps the Base64 text on a single line with no embedded
						// newlines.
						String base64Image = Base64.encodeToString(imageData,Base64.NO_WRAP);
						UnityPlayer.UnitySendMessage(GAME_OBJECT, "ProfilePictureSelected", base64Image);
					} else {
						Log.d(TAG, "Photo Picker media is null");
					}
				}).start();
			} else {
				Log.d(TAG, "Photo Picker no media selected");
			}
		}
	}

	/**
	 * Converts a URI to byte array with proper EXIF orientation correction
	 * 
	 * This method handles the conversion of a URI to a byte array while ensuring
	 * the image orientation is properly corrected based on EXIF data.
	 * 
	 * @param imageUri The URI of the image to convert
	 * @return byte array of the image data with corrected orientation, or null if conversion fails
	 */
	private byte[] ConvertUriToByteArray(Uri imageUri) {
		try {
			// First, load a downsampled bitmap
			BitmapFactory.Options sampleSizeOptions = new BitmapFactory.Options();
			// Each dimension is divided by 8, so a 4000x3000 photo decodes to about 500x375, which
			// is 1/64 of the pixels.
			sampleSizeOptions.inSampleSize = 8;
			// The stream is opened twice because decoding consumes the first one, and
			// ExifInterface must read the data from the start.
			InputStream inputStream = getContentResolver().openInputStream(imageUri);
			// decodeStream returns null for undecodable data. The later getWidth call then throws,
			// and the catch block returns null.
			Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream, null, sampleSizeOptions);
			inputStream.close();
			
			// Get EXIF data from the original URI
			inputStream = getContentResolver().openInputStream(imageUri);
			int orientation;
			try {
				ExifInterface exif = new ExifInterface(inputStream);
				// If there is no orientation tag, the image is treated as normal and not rotated.
				orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
			
			Matrix matrix = new Matrix();
			
			// Apply rotation based on EXIF orientation
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix.postRotate(90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix.postRotate(180);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					matrix.postRotate(270);
					break;
				case ExifInterface.ORIENTATION_NORMAL:
				case ExifInterface.ORIENTATION_UNDEFINED:
				default:
					// No rotation needed
					break;
			}

			// Apply the transformation
			Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
					originalBitmap.getWidth(), originalBitmap.getHeight(),
					matrix, true);
			
			// Convert back to byte array
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// The output is always JPEG at quality 90, whatever the source format was.
			rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
			return byteArrayOutputStream.toByteArray();
		} catch (Exception e) {
			Log.e(TAG, "Error fixing image orientation: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Checks whether a navigation bar is in use rather than edge gesture navigation
	 * 
	 * @param unityActivity The Unity activity context to check navigation state
	 * @return false if a left system gesture inset is present, true otherwise
	 */
	public static boolean NavigationBarEnabled(Activity unityActivity) {
		Window window = unityActivity.getWindow();
		View decorView = window.getDecorView();
		
		// The R branch must come before the Q branch, because both conditions are true on API 30
		// and above.
		if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.R) {
			// API 30+ (Android 11+) - Use modern WindowInsets API
			WindowInsets insets = decorView.getRootWindowInsets();
			if (insets != null) {
				android.graphics.Insets systemGestureInsets = insets.getInsets(WindowInsets.Type.systemGestures());
				
				// A zero left gesture inset means there is no edge-swipe gesture navigation
				return systemGestureInsets.left == 0;
			}
			return true; // Assume navigation bar present if insets are unavailable
		} else if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.Q) {
			// API 29 (Android 10) - Use system gesture insets
			WindowInsets insets = decorView.getRootWindowInsets();
			if (insets == null) {
				return true; // Assume navigation bar present if insets are unavailable
			}
			android.graphics.Insets systemGestureInsets = insets.getSystemGestureInsets();
			
			// A zero left gesture inset means there is no edge-swipe gesture navigation
			return systemGestureInsets.left == 0;
		} else {
			// API 28 and below always have some form of navigation (buttons)
			return true;
		}
	}
	
	public static void SetWindowFullscreenAttribute(Activity unityActivity, boolean value) {
		Window window = unityActivity.getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		if(value) {
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		window.setAttributes(params);
		
		// On API 30 and above the status bar is also hidden or shown through the insets
		// controller, in addition to the window flag.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			android.view.WindowInsetsController controller = window.getInsetsController();
			if (controller != null) {
				if(value) {
					controller.hide(WindowInsets.Type.statusBars());
				} else {
					controller.show(WindowInsets.Type.statusBars());
				}
			}
		}
	}

	/**
	 * Opens a photo picker for profile photo selection
	 */
	public void ProfilePhotoPicker() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The request code must match PROFILE_PICKER_REQUEST_CODE for onActivityResult to handle
		// the pick.
		safedk_ZyngaUnityActivity_startActivityForResult_d4f34e2b1fcc7ef35af0863771644c5b(this, intent, PROFILE_PICKER_REQUEST_CODE);
	}
	
	public static void SetSystemBarColours(Activity unityActivity, int statusBarColour, int navBarColour) {
		Window window = unityActivity.getWindow();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			// This lays out content inside the system bars, so the colours set below are visible
			// behind the bars.
			window.setDecorFitsSystemWindows(true);
		} 
		window.setStatusBarColor(statusBarColour);
        window.setNavigationBarColor(navBarColour);
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			android.view.WindowInsetsController controller = window.getInsetsController();
			if (controller != null) {
				// A value of 0 under the APPEARANCE_LIGHT_STATUS_BARS mask clears that appearance,
				// giving light status bar icons.
				controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		}
	}

	private void CommunicateHomeIntent(Intent intent) {
		// getCategories() may return null, so it is checked before contains().
		if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
			Log.d(TAG, "New intent was launch from App Icon");
			// The message body is always the launcher category string.
			UnityPlayer.UnitySendMessage(GAME_OBJECT, COMMUNICATE_RELAUNCH_APP_HOME_METHOD, Intent.CATEGORY_LAUNCHER);
		}
	}
	
	/**
	 * Gets all tracked notification events as JSON string, then clears them
	 * 
	 * @param context The Unity activity context
	 * @return JSON string containing all tracked events
	 */
	public static String _GetTrackedNotificationEvents(Activity context) {
		try {
			NotificationTracker tracker = NotificationTracker.getInstance(context);
			String jsonEvents = tracker.getAllTrackedEventsAsJson();
			
			// Clear the tracked events after retrieving them
			_ClearTrackedNotificationEvents(context);
			
			// Clear events older than 7 days
			_ClearOldTrackedNotificationEvents(context, 7L);
			
			return jsonEvents;
		} catch (Exception e) {
			Log.e(TAG, "Error retrieving tracked events: " + e.getMessage(), e);
			// On failure an empty JSON array is returned, so the caller can always parse the
			// result.
			return "[]"; // Return empty JSON array on error
		}
	}
	
	/**
	 * Clears all tracked notification events
	 * 
	 * @param context The Unity activity context
	 */
	private static void _ClearTrackedNotificationEvents(Activity context) {
		try {
			NotificationTracker tracker = NotificationTracker.getInstance(context);
			tracker.clearAllTrackedEvents();
		} catch (Exception e) {
			Log.e(TAG, "Error clearing tracked events: " + e.getMessage(), e);
		}
	}
	
	/**
	 * Clears tracked events that are older than the specified number of days
	 * 
	 * @param context The Unity activity context
	 * @param daysOld Number of days to keep events
	 */
	private static void _ClearOldTrackedNotificationEvents(Activity context, long daysOld) {
		try {
			NotificationTracker tracker = NotificationTracker.getInstance(context);
			tracker.clearOldTrackedEvents(daysOld);
		} catch (Exception e) {
			Log.e(TAG, "Error clearing old tracked events: " + e.getMessage(), e);
		}
	}

	public static void safedk_ZyngaUnityActivity_startActivityForResult_d4f34e2b1fcc7ef35af0863771644c5b(MeldelixUnityActivity activity,
			Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/MeldelixUnityActivity/MeldelixUnityActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		// A null intent is ignored, and nothing is started.
		if (intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}

}
