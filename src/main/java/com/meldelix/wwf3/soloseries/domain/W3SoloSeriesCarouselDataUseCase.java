/*
 * Turns the stream of solo series states into carousel card data. Each state from the state
 * manager is flat-mapped into either no item, when there is no open event, or exactly one
 * W3EventCarouselData built from that event. Before the event's start time the card shows the
 * start and end dates and a coming-soon tagline. From the start time on, it shows a countdown to
 * the end time and, depending on the event's status, a progress bar or a play-for-reward tagline.
 * Progress bar data always comes from the state manager's ladder levels, converted by the UI state
 * manager.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class W3SoloSeriesCarouselDataUseCase extends UseCase<W3EventCarouselData, Void> {
  /**
   * The application passed to the constructor, used only to resolve string resources.
   */
  private Context context;

  private ServerTimeProvider serverTimeProvider;
  private W3SoloSeriesRepository repository;
  private SoloSeriesStateManager stateManager;
  private SoloSeriesUIStateManager uiStateManager;

  @Inject
  W3SoloSeriesCarouselDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  @Named("scheduler_observer") Scheduler observerScheduler,
                                  ServerTimeProvider serverTimeProvider,
                                  Words2Application app,
                                  W3SoloSeriesRepository repository,
                                  SoloSeriesStateManager stateManager,
                                  SoloSeriesUIStateManager uiStateManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.serverTimeProvider = serverTimeProvider;
    this.repository = repository;
    this.context = app;
    this.stateManager = stateManager;
    this.uiStateManager = uiStateManager;
  }

  @Override
  public Observable<W3EventCarouselData> buildUseCaseObservable(Void unused) {
    // The result stays subscribed to the state observable, so each new state either produces a
    // fresh card or, with no open event, adds nothing.
    return stateManager.getCurrentStateObservable().flatMap(state -> {
      return createCarouselData(state);
    });
  }

  private Observable createCarouselData(SoloSeriesState state) {
    W3SoloSeriesEventController currentEvent = state.currentOpenEvent();
    // Returning empty rather than a card with null fields means subscribers simply get no item for
    // this state.
    if (currentEvent == null) {
      return Observable.empty();
    }

    String characterUrl = currentEvent.getCharacterUrl();
    String backgroundUrl = currentEvent.getBannerUrl();

    String eventName = currentEvent.getName();

    String tagline;
    String nextDate;
    boolean shouldShowProgressBar;
    boolean shouldShowCountdown;

    // The comparison below is strict, so when the adjusted time equals the start time exactly, the
    // event is treated as active.
    long currentTime = serverTimeProvider.getClientServerAdjustedTime();
    long startTime = currentEvent.getStartTime().getTime();
    if (currentTime < startTime) {
      // Event has not started yet - show its date span
      SimpleDateFormat fmt = new SimpleDateFormat("MMM d", Locale.ENGLISH);
      Date start = currentEvent.getStartTime();
      Date end = currentEvent.getEndTime();

      nextDate = context.getResources().getString(R.string.solo_series_next_event_date_span, fmt.format(start).toUpperCase(), fmt.format(end).toUpperCase());

      tagline = context.getResources().getString(R.string.solo_series_carousel_coming_soon);
      shouldShowProgressBar = false;
      shouldShowCountdown = false;
    } else {
      // Current event is active - show countdown
      nextDate = Localize.getPrettyCountdownTime(context,
          currentEvent.getEndTime().getTime() - currentTime,
          R.string.left_in_timer_days_hours,
          R.string.left_in_timer_hours_minutes,
          R.string.left_in_timer_minutes_seconds,
          R.string.left_in_timer_seconds);

      // The bar is shown for any of the three progress statuses; otherwise the player has not
      // started and gets the reward tagline instead.
      shouldShowProgressBar = currentEvent.isInProgress() || currentEvent.isNewlyCompleted() || currentEvent.isCompleted();

      // A null tagline when the bar is visible lets the bar take the tagline's place on the card.
      tagline = shouldShowProgressBar ?
          null :
          context.getResources().getString(R.string.solo_series_carousel_play_get_reward);

      shouldShowCountdown = true;
    }

    // Levels are read from the state manager directly, not from the state argument.
    List<W3SoloSeriesLevelController> levels = stateManager.getLadderLevels();

    W3EventCarouselData carouselData = W3EventCarouselData.builder()
        .title(context.getString(R.string.solo_progression_caps))
        .eventName(eventName)
        .tagline(tagline)
        .characterImageUrl(characterUrl)
        .backgroundUrl(backgroundUrl)
        .showProgressBar(shouldShowProgressBar)
        .nextDate(nextDate)
        .countdown(shouldShowCountdown)
        .progressBarData(uiStateManager.convertLaddersToProgressBarViewData(levels))
        .build();
    return Observable.just(carouselData);
  }
}
