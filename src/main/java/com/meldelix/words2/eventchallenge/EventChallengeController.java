/*
 * Wraps a ChallengeController as an event challenge whose display text comes from server-sent
 * custom data. The constructor pulls the localized custom data for the device UI language, takes
 * its "native_client" section and hands it to parseNativeClientData. It throws
 * InvalidEventChallengeDataException when either map is empty, so every constructed instance has
 * passed that check. The parsed widget and congrats-dialog maps back the nullable text getters,
 * while the other getters delegate to the wrapped challenge. The start and expiry checks compare
 * the server-adjusted clock from ServerTimeProvider with the challenge's start and end times.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.ChallengeRewardController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.List;
import java.util.Map;

public class EventChallengeController {

  protected ChallengeController challenge;

  /**
   * Widget section of the native_client data; read by the getters below and by subclasses under
   * their own keys.
   */
  protected Map<String, Object> mEventWidgetData;
  protected Map<String, Object> mCongratsDialogData;

  @NonNull
  protected Words2Application application;

  @NonNull
  private ServerTimeProvider serverTimeProvider;

  public EventChallengeController(@NonNull ChallengeController challenge, @NonNull Words2Application application, @NonNull ServerTimeProvider serverTimeProvider) throws InvalidEventChallengeDataException {
    this.challenge = challenge;
    // Assigned before parseNativeClientData runs at the end of this constructor, because that
    // method is overridable and a subclass override reads application before the subclass
    // constructor body has started.
    this.application = application;
    this.serverTimeProvider = serverTimeProvider;
    Map<String, Object> localizedCustomData = this.challenge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    if (MapUtils.isEmpty(localizedCustomData)) {
      throw new InvalidEventChallengeDataException("Custom view data is empty", this.challenge);
    }
    Map<String, Object> nativeClientData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "native_client");
    if (MapUtils.isEmpty(nativeClientData)) {
      throw new InvalidEventChallengeDataException("Native Client Data is empty", challenge);
    } else {
      parseNativeClientData(nativeClientData);
    }
  }

  /**
   * Called from the base constructor, so an override runs before the subclass constructor body.
   * Neither section is checked for emptiness, unlike native_client itself.
   */
  protected void parseNativeClientData(Map<String, Object> nativeClientData) {
    mEventWidgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "game_events_widget");
    mCongratsDialogData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");
  }

  public ChallengeController getChallenge() {
    return challenge;
  }

  public long getChallengeId() {
    return challenge.getChallengeId();
  }

  public ChallengeState getState() {
    return challenge.getState();
  }

  public String getName() {
    return challenge.getName();
  }

  /**
   * null is passed as the fallback value, so callers must handle a missing title.
   */
  @Nullable
  public String getWidgetTitle() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_widget_title", null, String.class);
  }

  @Nullable
  public String getEventTitle() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_title", null, String.class);
  }

  @Nullable
  public String getEventSubtitle() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_subtitle", null, String.class);
  }

  @Nullable
  public String getWidgetImageUrl() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_widget_image_url", null, String.class);
  }

  @Nullable
  public String getWebUrl() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_events_web_url", null, String.class);
  }

  @Nullable
  public String getCongratsDialogTitle() {
    return ChallengeManagerUtils.extractField(mCongratsDialogData, "title", null, String.class);
  }

  @Nullable
  public String getCongratsDialogSubtitle() {
    return ChallengeManagerUtils.extractField(mCongratsDialogData, "subtitle", null, String.class);
  }

  /**
   * Returns 0 when no challenge is held; otherwise partial is passed straight through to the
   * wrapped challenge.
   */
  public float getCompletionPercent(boolean partial) {
    if (this.challenge == null) {
      return 0;
    }
    return this.challenge.getCompletionPercent(partial);
  }

  public List<ChallengeGoalController> getGoals() {
    return challenge.getGoals();
  }

  public List<ChallengeRewardController> getRewards() {
    return challenge.getRewards();
  }

  public BadgeController getBadge() {
    return challenge.getBadge();
  }

  public boolean isInProgress() {
    return getState() == ChallengeState.IN_PROGRESS;
  }

  /**
   * The comparison is strict, so at the exact start millisecond this is still false. Together with
   * hasExpired it gives the open window start < now <= end that the web navigator checks.
   */
  public boolean hasStarted() {
    return serverTimeProvider.getClientServerAdjustedTime() > this.challenge.getStartTime().getTime();
  }

  public boolean hasExpired() {
    return serverTimeProvider.getClientServerAdjustedTime() > this.challenge.getEndTime().getTime();
  }

  @Override
  public String toString() {
    // Falls back to Object's identity-based string when no challenge is held.
    if (challenge != null) {
      return challenge.toString();
    } else {
      return super.toString();
    }
  }
}
