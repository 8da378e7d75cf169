/*
 * Schedules and cancels a local notification telling the player that a solo series bot is
 * available again. Each call to updateAlarmIfNeeded stores the given state, and the private
 * helpers read the open event and its current open level from it. A key of challenge id and level
 * index is saved in the repository, so an unchanged state does not reschedule. Both scheduling and
 * cancelling do nothing when the config flag for RN solo challenge notifications is on. They also
 * need a current activity as the context.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloSeriesBotUnlockedAlarm {

  private static final String TAG = SoloSeriesBotUnlockedAlarm.class.getSimpleName();

  private final W3SoloSeriesRepository repository;
  private final Words2Application app;
  private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private final ServerTimeProvider serverTimeProvider;

  /**
   * Replaced on every updateAlarmIfNeeded call; findWaitingLevel and getCurrentChallengeId
   * dereference it, so they are only valid after a first update.
   */
  private SoloSeriesState currentState;

  @Inject
  public SoloSeriesBotUnlockedAlarm(W3SoloSeriesRepository repository,
                                    Words2Application app,
                                    W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                    ServerTimeProvider serverTimeProvider) {
    this.repository = repository;
    this.app = app;
    this.taxonomyHelper = taxonomyHelper;
    this.serverTimeProvider = serverTimeProvider;
  }

  public void updateAlarmIfNeeded(SoloSeriesState state) {
    // Must be assigned before buildAlarmKey runs below, because the key is built from this state.
    currentState = state;

    // A matching stored key means an alarm for this challenge and level was already handled.
    if (buildAlarmKey().equals(repository.getLastBotUnlockedAlarmString()) || Words2Config.isRNSoloChallengeNotifsEnabled()) {
      // Alarm is already set, or notifications are handled elsewhere.
      return;
    }
    Context context = app.getCurrentActivity();
    final W3SoloSeriesLevelController level = findWaitingLevel();

    // The key is stored before anything is scheduled, even when there is no waiting level. With a
    // waiting level but no current activity nothing is stored, so a later call retries. With
    // no waiting level, the stored key is "", which also makes descheduleBotUnlockedAlarm skip
    // cancelling.
    if (context == null && level != null) {
      return;
    }
    repository.setLastBotUnlockedAlarmString(buildAlarmKey());

    if (context != null && level != null) {
      // Schedule the bot unlocked notification alarm
      Intent intent = new Intent(context, LocalNotificationReceiver.class);
      intent.putExtra("code", 3);
      intent.putExtra("title",
          context.getString(R.string.ss_bot_unlock_notification_title));
      intent.putExtra("id", 5000);
      intent.putExtra("msg",
          context.getString(R.string.ss_bot_unlock_notification, level.getBotName()));
      intent.putExtra("img_url", level.getPictureUrl());
      intent.putExtra("from_intent_key", "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION");
      long timeRemaining = W3SoloSeriesNotificationsManager.getWaitTimeRemainingForLevel(level);
      String.format("Scheduling Alarm in %d seconds for Bot = %d and Challenge = %d", TimeUnit.MILLISECONDS.toSeconds(timeRemaining),
          level.getIndex(), getCurrentChallengeId());
      // Uses the same id 5000 and receiver class that descheduleBotUnlockedAlarm passes when
      // cancelling.
      AlarmScheduler.scheduleAlarm(context, 5000,
          W3SoloSeriesNotificationsManager.getAlarmSchedulerTimeForLevel(timeRemaining), intent);

      // Minutes are truncated; for example 150,000 ms remaining is tracked as 2.
      taxonomyHelper.trackBotUnlockedAlarmScheduling("scheduled", TimeUnit.MILLISECONDS.toMinutes(timeRemaining));
    }
  }

  /**
   * For challenge 42 and a waiting level at index 3 the key is "42-3". With no waiting level or no
   * open event it is "".
   */
  private String buildAlarmKey() {
    W3SoloSeriesLevelController level = findWaitingLevel();
    long challengeId = getCurrentChallengeId();
    return (level == null || challengeId == -1) ?
        "" :
        challengeId + "-" + level.getIndex();
  }

  /**
   * Only the event's current open level is checked, and it is returned only while it waits for its
   * next attempt.
   */
  private W3SoloSeriesLevelController findWaitingLevel() {
    W3SoloSeriesEventController currentEvent = currentState.currentOpenEvent();
    if (currentEvent != null) {
      W3SoloSeriesLevelController level = currentState.currentOpenEvent().getCurrentOpenLevel();
      if (level.isWaitingForNextAttempt()) {
        return level;
      }
    }
    return null;
  }

  /**
   * -1 marks "no open event" and makes buildAlarmKey return an empty key.
   */
  private long getCurrentChallengeId() {
    W3SoloSeriesEventController currentEvent = currentState.currentOpenEvent();
    if (currentEvent != null) {
      return currentState.currentOpenEvent().getChallengeId();
    }

    return -1L;
  }

  public void descheduleBotUnlockedAlarm() {
    if (Words2Config.isRNSoloChallengeNotifsEnabled()) {
      return;
    }

    Words2UXBaseActivity context = app.getCurrentActivity();
    String lastKey = repository.getLastBotUnlockedAlarmString();
    // An empty stored key means nothing was scheduled for the last state, so there is nothing to
    // cancel. Cancelling leaves the stored key as it is.
    if (context != null && !TextUtils.isEmpty(lastKey)) {
      Intent intent = new Intent(context, LocalNotificationReceiver.class);
      AlarmScheduler.descheduleAlarm(context, 5000, intent);

      // -1 stands in for the minutes value, since a cancellation has no wait time.
      taxonomyHelper.trackBotUnlockedAlarmScheduling("cancelled", -1L);
    }
  }
}
