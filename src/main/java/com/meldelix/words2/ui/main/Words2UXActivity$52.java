/*
 * Runs session-start work for the activity. It records in the PREF_D1_NOTIF preferences that the
 * user logged in and cancels the D1 notification, then subscribes the activity to the purchase and
 * fast-mode click events. It syncs conversations when that center is available and starts the zoom
 * controller. If a stored user has a profile, it reports that profile's frame for session
 * tracking.
 */
package com.meldelix.words2.ui.main;

import android.content.SharedPreferences;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.appmodel.Words2ZoomController;

final class Words2UXActivity$52 implements Runnable {
  final Words2UXActivity activity;
  
  Words2UXActivity$52(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    SharedPreferences.Editor editor = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", 0).edit();
    editor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
    editor.remove("TIME_SCHEDULED_ALARM_FOR");
    // apply writes asynchronously, and once the TIME_SCHEDULED_ALARM_FOR key is removed no
    // scheduled time is left in these preferences.
    editor.apply();
    AlarmScheduler.descheduleD1Notification(this.activity);
    EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.PURCHASE_FINISHED, Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK, Event.Type.FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK }, this.activity);
    if (Words2Application.getInstance().getConversationCenter().isAvailable())
      Words2Application.getInstance().getConversationCenter().syncConversations(); 
    Words2ZoomController.getInstance().init();
    Words2UXActivity.access$9200(this.activity);
    // A missing user throws UserNotFoundException, which is caught and ends the method, so
    // tracking is skipped; a user without a profile skips it too.
    try {
      User userAndProfile = Words2Application.getInstance().getUserCenter().getUserAndProfile();
      if (userAndProfile.getProfile() != null)
        this.activity.currencyTaxonomyHelper.trackProfileFrameSessionStart(userAndProfile.getProfile().getProfileFrameId()); 
      return;
    } catch (UserNotFoundException e) {
      return;
    } 
  }
}
