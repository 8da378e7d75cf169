/*
 * Schedules and cancels local notifications. A JSON payload becomes an Intent for
 * NotificationBroadcastReceiver, and an AlarmManager alarm fires that Intent through a broadcast
 * PendingIntent whose request code is the notification id. Each scheduled id is kept as a string
 * in a set in the package-named SharedPreferences under localNotifID. The cancel methods rebuild
 * matching PendingIntents from those ids, or from ids the caller gives, and take them out of that
 * set. _QueueLocalNotification, _ClearNotifications and both cancel methods post their work to the
 * Activity's UI thread and report failures only through the log.
 */
package com.meldelix.MeldelixLocalNotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixLocalNotification {
    /**
     * These names serve both as JSON keys in the queued payload and as Intent extra names, so the
     * receiving side can read the same constants back (RichNotificationDispatcher looks up fields
     * by these keys).
     */
    public static final class Keys{
		public static final String TITLE = "alertTitle" ;
		public static final String CONTENT = "alertBody" ;
		public static final String USER_INFO = "userInfo";
		public static final String TICKER = "ticker";
		public static final String ICON_NAME = "alertLaunchImage";
		public static final String ICON_ID = "iconId";
		public static final String FIREDATEUNIXTS = "firedateunixts"; // fire date as unix ts in seconds
		public static final String SOUND = "soundName";
		public static final String ID = "id";
        public static final String RICHIMAGE = "richImageKey";
        public static final String RICHIMAGE_LAYOUT_COLLAPSED = "collapsedLayout";
        public static final String RICHIMAGE_LAYOUT_EXPANDED = "expandedLayout";
        public static final String SMALL_ICON_KEY = "smallIcon";
        public static final String BACKGROUND_URL = "backgroundUrl";	
        public static final String NO_LOCAL_NOTIFICATION_TAG = "noLocalNotification";
        public static final String IS_IN_FOREGROUND = "isInForeground";
        public static final String EXTRA_NOTIFICATION_TAG = "tag";
    }

    /**
     * Preference key of the string set that records every id scheduled and not yet cancelled,
     * shared by the queue and cancel methods.
     */
    public static final String localNotifID = "localNotifID";
    
    private static final String TAG = "MeldelixLocalNotif.java : ";
    
    /**
     * Static, so it starts again at 1 in every new process. Auto ids skip ids still stored in
     * preferences, but can equal an explicit id given later, and a repeated id replaces the
     * earlier alarm. It is only touched on the UI thread.
     */
    private static int notificationID = 1;// auto-increased id used when none is given

    /**
     * Copies each known JSON field into an extra, picks an id, records it in preferences and then
     * sets the alarm. A parse failure before the id is recorded leaves preferences and alarms
     * unchanged.
     */
    public static void _QueueLocalNotification(final Activity activity, final String localNotificationString){
        
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try
                {
                	Log.d(TAG, "_QueueLocalNotification" + localNotificationString);
                    Context appContext = activity.getApplicationContext();
                    JSONObject localNotificationObject = new JSONObject(localNotificationString);
                    
                    AlarmManager _alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                    if(_alarmManager == null){
                    	Log.e(TAG, "Error !!!!!! can't find Alarm Manager !");
                    }
                    
                    // An explicit Intent to the receiver; only its extras carry the payload, so
                    // the cancel methods can match it with a bare Intent to the same class.
                    Intent intent = new Intent(appContext, NotificationBroadcastReceiver.class);
                    
                    if(localNotificationObject.has(Keys.TITLE)){
                        intent.putExtra(Keys.TITLE, localNotificationObject.getString(Keys.TITLE));
                    }else{
                    	Log.e(TAG, "alertTitle is not set in local notification");
                    }
                    if(localNotificationObject.has(Keys.CONTENT)){
                        intent.putExtra(Keys.CONTENT, localNotificationObject.getString(Keys.CONTENT));
                    }else{
                    	Log.e(TAG, "alertBody is not set in local notification");
                    }
                    if(localNotificationObject.has(Keys.TICKER)){
                        intent.putExtra(Keys.TICKER, localNotificationObject.getString(Keys.TICKER));
                    }else{
                    	Log.d(TAG, "ticker is not set in local notification");
                    }
                    if(localNotificationObject.has(Keys.USER_INFO)){
                    	String userInfo = localNotificationObject.getString(Keys.USER_INFO);
                        intent.putExtra(Keys.USER_INFO, userInfo);
                        Log.d(TAG, "Ading USER_INFO = " + userInfo);
                    }else{
                    	Log.d(TAG, "userInfo is not set in local notification");
                    }
                    if (localNotificationObject.has(Keys.ICON_NAME)) {
                        // getIdentifier returns 0 when no drawable has that name, and the 0 is
                        // still passed on as ICON_ID.
                        final int iconId = appContext.getResources().getIdentifier(
                        		localNotificationObject.getString(Keys.ICON_NAME),
                                "drawable",
                                appContext.getPackageName());
                        if(iconId == 0){
                        	Log.d(TAG,"alertLaunchImage icon id is 0" );
                        }
                        intent.putExtra(Keys.ICON_ID, iconId);
                    } else {
                    	Log.e(TAG, "alertLaunchImage is not set in local notification, NotificationManager will ignore this notification");
                    }
                    // With no fire date the alarm is set ten minutes ahead; for example, a current
                    // time of 1,000,000 ms gives 1,600,000 ms.
                    long fireTs = System.currentTimeMillis() + (10 * 60 * 1000); //by default, notification will be fired after 10 mins if no firedate
                    if(localNotificationObject.has(Keys.FIREDATEUNIXTS)){
                    	intent.putExtra(Keys.FIREDATEUNIXTS, localNotificationObject.getString(Keys.FIREDATEUNIXTS));                   	
                    	// The payload gives seconds and AlarmManager wants milliseconds, so "1000"
                    	// becomes 1,000,000. A non-numeric value throws NumberFormatException,
                    	// which the generic catch handles before any id is stored.
                    	fireTs = Long.parseLong(localNotificationObject.getString(Keys.FIREDATEUNIXTS)) * 1000; // miliseconds
                    }else{
                    	Log.d(TAG, "firedateunixts is not set in local notification, will set default 10 mins");
                    }                     
                    if(localNotificationObject.has(Keys.SOUND)){
                    	intent.putExtra(Keys.SOUND, localNotificationObject.getString(Keys.SOUND));
                    }else{
                    	Log.d(TAG, "sound is not set in local notification, will set the default sound");
                    }
                    
                    int finalNotificationID;                
                    // id from outside of local notification
                    if(localNotificationObject.has(Keys.ID)){
                    	// getString also coerces a numeric JSON value, so both 7 and "7" give id
                    	// 7; text such as "a7" throws and nothing is scheduled.
                    	finalNotificationID = Integer.parseInt(localNotificationObject.getString(Keys.ID));
                    }else{
                    	// Example: stored ids {"1","2","4"} with the counter at 1 skip 1 and 2 and
                    	// yield 3, leaving the counter at 4. The next call then skips 4 and yields
                    	// 5.
                    	Set<String> usedIDSet = activity.getSharedPreferences(appContext.getPackageName(), Context.MODE_MULTI_PROCESS).getStringSet(localNotifID, new HashSet<String>());
                    	while(usedIDSet.contains(String.valueOf(notificationID))){
                    		notificationID++;
                    	}
                    	finalNotificationID = notificationID;
                        notificationID++;
                        Log.d(TAG, "id is not set in local notification, will set auto-increased id : " + finalNotificationID);
                    }
                    
                    // Stored as an int extra, although the JSON gave a string, so readers must use
                    // getInt for this key.
                    intent.putExtra(Keys.ID, finalNotificationID);
                    
                    if(localNotificationObject.has(Keys.RICHIMAGE)){
                    	intent.putExtra(Keys.RICHIMAGE, localNotificationObject.getString(Keys.RICHIMAGE));
                    } else {
                    	Log.e(TAG, "RICHIMAGE is not set in local notification");
                    }
                    if(localNotificationObject.has(Keys.RICHIMAGE_LAYOUT_COLLAPSED)){
                    	intent.putExtra(Keys.RICHIMAGE_LAYOUT_COLLAPSED, localNotificationObject.getString(Keys.RICHIMAGE_LAYOUT_COLLAPSED));
                    }
                    if(localNotificationObject.has(Keys.RICHIMAGE_LAYOUT_EXPANDED)){
                    	intent.putExtra(Keys.RICHIMAGE_LAYOUT_EXPANDED, localNotificationObject.getString(Keys.RICHIMAGE_LAYOUT_EXPANDED));
                    }
                    if(localNotificationObject.has(Keys.SMALL_ICON_KEY)){
                    	intent.putExtra(Keys.SMALL_ICON_KEY, localNotificationObject.getString(Keys.SMALL_ICON_KEY));
                    } else {
                    	Log.e(TAG, "SMALL_IMAGE_KEY is not set in local notification");
                    }
                    if (localNotificationObject.has(Keys.BACKGROUND_URL)) {
                        intent.putExtra(Keys.BACKGROUND_URL, localNotificationObject.getString(Keys.BACKGROUND_URL));
                    } else {
                    	Log.e(TAG, "BACKGROUND_URL is not set in local notification");
                    }

                    //save notification id to shared preferences
                    SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(),Context.MODE_MULTI_PROCESS);
					// The id is saved before the alarm is set, so a failure in the alarm call
					// leaves an id in the set with no alarm behind it.
					if(prefs != null){
						// The set returned by getStringSet must not be modified in place, so it is
						// copied before the new id is added; commit writes it synchronously.
						Set<String> localNotifIDSet = new HashSet<String>(prefs.getStringSet(localNotifID, new HashSet<String>()));
						localNotifIDSet.add(String.valueOf(finalNotificationID));
						
						SharedPreferences.Editor editor = prefs.edit();
						editor.putStringSet(localNotifID, localNotifIDSet);
						editor.commit();
					}else{
						Log.e(TAG, "Error!!!! sharedPreferences NULL");
					}

					// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code,
					// so the new extras are delivered instead of the old ones.
					PendingIntent pendingIntent = getBroadcastPendingIntent(appContext, finalNotificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT);

					// Fall back to an inexact alarm on API 31+ when exact alarms are not permitted.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !_alarmManager.canScheduleExactAlarms()) {
						// An inexact alarm may be delivered some time after fireTs. A fireTs
						// already in the past makes the alarm fire right away, on either branch.
						_alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireTs, pendingIntent);
						Log.d(TAG, "Exact alarms not permitted, setting inexact AlarmManager wake up at " + fireTs);
					} else {
						_alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireTs, pendingIntent);
						Log.d(TAG, "Setting exact AlarmManager wake up at " + fireTs);
					}
                }catch (JSONException ex)
                {
                	// Listed before Exception because it is a subclass and would otherwise never
                	// be reached.
                	ex.printStackTrace();
                	Log.e(TAG, "JSONException triggered ");
                }catch (Exception e)
                {
                	e.printStackTrace();
                	Log.e(TAG, "Exception triggered ");
                }
            }
        });
    }

    public static void _DonotDisturb(Activity activity, final String startHour, final String endHour) {
    }

    public static void _ScheduleNotifications(Activity activity){
    }
    /**
     * Removes notifications already shown by this app; pending alarms and the stored id set are
     * left untouched.
     */
    public static void _ClearNotifications(Activity activity){
    	final Activity finalActivity = activity;
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            	try {
            		Context appContext = finalActivity.getApplicationContext();
                    NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
            	} catch (Exception e) {
                    Log.e(TAG, "cancelAll Exception thrown");
                }
            }
    	});
    }

    /**
     * Cancels the alarm of every stored id and then writes back an empty set; it does not remove
     * notifications already on screen.
     */
    public static void _CancelAllLocalNotifications(final Activity activity){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Context appContext = activity.getApplicationContext();
				try{
					// PendingIntent matching ignores extras, so this bare Intent plus the stored
					// request code finds the PendingIntent that _QueueLocalNotification created.
					Intent intent = new Intent(appContext, NotificationBroadcastReceiver.class);
					SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
					if(prefs!= null){
						Set<String> localNotifIDSet = new HashSet<String>(prefs.getStringSet(localNotifID, new HashSet<String>()));
						AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

						// matches() needs the whole string to be digits after an optional minus:
						// "12" and "-3" are cancelled, while "12a" is skipped. A digit string beyond int range, e.g.
						// "99999999999", makes parseInt throw and ends the loop before the set is
						// cleared.
						Pattern itemIDIsValidPattern = Pattern.compile("-?[0-9]+");
						for(String item : localNotifIDSet) {
							//Skip stored ids that are not plain integers
							if(itemIDIsValidPattern.matcher(item).matches()) {
								// FLAG_UPDATE_CURRENT returns the existing PendingIntent when one
								// matches, or creates one; both are then cancelled.
								PendingIntent pendingIntent = getBroadcastPendingIntent(appContext, Integer.parseInt(item), intent, PendingIntent.FLAG_UPDATE_CURRENT);
								alarmManager.cancel(pendingIntent);
								// Cancelling the PendingIntent itself as well as the alarm
								// invalidates it for every holder.
								pendingIntent.cancel();
							}
						}
						
						// Runs only after every stored id has been handled; an exception in the
						// loop skips both the clear and the write.
						localNotifIDSet.clear();
						//update prefs
						SharedPreferences.Editor editor = prefs.edit();
						editor.putStringSet(localNotifID, localNotifIDSet);
						editor.commit();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
    }
    
    /**
     * Takes a comma-separated list, for example "3,5", cancels those alarms and removes "3" and
     * "5" from the stored set.
     */
    public static void _CancelLocalNotifications(final Activity activity, final String localNotificationIDs){
    	activity.runOnUiThread(new Runnable() {
			public void run() {
				Context appContext = activity.getApplicationContext();
				try{
					Intent intent = new Intent(appContext, NotificationBroadcastReceiver.class);
					AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
					// No trimming is done: "3, 5" yields " 5", whose parseInt throws after 3 is
					// already cancelled, and the set is then never written. An empty string yields
					// one empty item with the same outcome.
					String[] localNotificationIDArray = localNotificationIDs.split(",");
					SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(),Context.MODE_MULTI_PROCESS);

					if(prefs!= null){
						Set<String> localNotifIDSet = new HashSet<String>(prefs.getStringSet(localNotifID, new HashSet<String>()));
						for(String item : localNotificationIDArray) {
							PendingIntent pendingIntent = getBroadcastPendingIntent(appContext, Integer.parseInt(item), intent, PendingIntent.FLAG_UPDATE_CURRENT);							
							alarmManager.cancel(pendingIntent);
							pendingIntent.cancel();
							// Removal uses the raw text, so "05" cancels alarm 5 yet leaves "5" in
							// the stored set.
							localNotifIDSet.remove(item);
						}
						//update prefs
						SharedPreferences.Editor editor = prefs.edit();
						editor.putStringSet(localNotifID, localNotifIDSet);
						editor.commit();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
    }

    // get PendingIntent.getBroadcast with PendingIntent.FLAG_IMMUTABLE added for API 31+
    public static PendingIntent getBroadcastPendingIntent(Context context, int requestCode, Intent intent, int flags) {
		// The flag is ORed in, so caller flags such as FLAG_CANCEL_CURRENT or FLAG_UPDATE_CURRENT
		// are kept. On these API levels a broadcast PendingIntent must declare its mutability.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		return PendingIntent.getBroadcast(context, requestCode, intent, flags);
	}
}
