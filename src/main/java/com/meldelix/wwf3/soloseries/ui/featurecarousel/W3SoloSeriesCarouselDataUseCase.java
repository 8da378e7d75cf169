/*
 * Turns each solo-series state emission into data for the feature-carousel cell.
 * buildUseCaseObservable flatMaps the state manager's current-state stream through
 * buildCarouselData. That method picks an event, compares server-adjusted time with the event's
 * start, and fills either an upcoming date span with a "coming soon" tagline, or a live countdown
 * with a progress bar or a reward tagline. It then assembles a W3EventCarouselData through the
 * builder. A state with no usable event yields an empty observable, so nothing is emitted for it.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import android.content.Context;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class W3SoloSeriesCarouselDataUseCase extends UseCase<W3EventCarouselData, Void>
{
    private final ServerTimeProvider serverTimeProvider;
    private final W3SoloSeriesRepository repository;
    private final SoloSeriesStateManager soloSeriesStateManager;
    private final SoloSeriesUIStateManager soloSeriesUIStateManager;
    private final Context context;

    @Inject
    W3SoloSeriesCarouselDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                @Named("scheduler_observer") Scheduler observerScheduler,
                                ServerTimeProvider serverTimeProvider,
                                Words2Application context,
                                W3SoloSeriesRepository repository,
                                SoloSeriesStateManager soloSeriesStateManager,
                                SoloSeriesUIStateManager soloSeriesUIStateManager)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.serverTimeProvider = serverTimeProvider;
        this.repository = repository;
        this.context = context;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;
    }

    @Override
    public Observable<W3EventCarouselData> buildUseCaseObservable(Void aVoid)
    {
        // flatMap lets a state with no event contribute nothing, while every other state
        // contributes exactly one carousel item.
        return soloSeriesStateManager.getCurrentStateObservable().flatMap(state -> buildCarouselData(this, state));
    }

    /**
     * Static and given the instance explicitly as self; every dependency it reads is reached
     * through self.
     */
    public static Observable<W3EventCarouselData> buildCarouselData(W3SoloSeriesCarouselDataUseCase self, SoloSeriesState state)
    {
        W3SoloSeriesEventController event = state.currentOpenEvent();
        String nextDate;
        String tagLine;
        boolean hasCountdown = false;
        boolean showProgressBar;

        // Fall back to the next event only when one exists
        if((event == null || event.isCompleted()) && state.nextOpenOrScheduledEvent() != null)
        {
            // A null or completed current event is replaced by the next open or scheduled one.
            // When no next event exists, a completed current event is kept and still shown.
            event = state.nextOpenOrScheduledEvent();
        }

        if(event == null)
        {
            // Completes without an item, so onNext is not called and any previously delivered data
            // stays as it was.
            return Observable.empty();
        }

        W3SoloSeriesEventController nextEvent = event;

        String characterImageUrl = nextEvent.getCharacterUrl();
        String backgroundUrl = nextEvent.getBannerUrl();
        String title = nextEvent.getName();
        // Milliseconds on the same clock as the event's Date values, adjusted to server time, so
        // both branches compare like with like.
        long now = self.serverTimeProvider.getClientServerAdjustedTime();

        // The check is strict, so at exactly the start time the event is treated as live and gets
        // a countdown.
        if(now < nextEvent.getStartTime().getTime())
        {
            // Locale.ENGLISH fixes the month abbreviations regardless of device language. For
            // example, a start on 3 March formats as "Mar 3" and becomes "MAR 3" after
            // toUpperCase.
            SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.ENGLISH);
            String eventStartDate = format.format(nextEvent.getStartTime()).toUpperCase();
            String eventEndDate = format.format(nextEvent.getEndTime()).toUpperCase();

            // Both uppercased dates are passed as the two format arguments of the span resource.
            nextDate = self.context.getResources().getString(R.string.solo_series_next_event_date_span, eventStartDate, eventEndDate);
            tagLine = self.context.getResources().getString(R.string.solo_series_carousel_coming_soon);
            showProgressBar = false;
        }
        else
        {
            hasCountdown = true;
            // Worked example: with an end at 10:00 and now at 08:30, this gives 5,400,000 ms,
            // which then picks one of the four countdown formats below.
            long timeLeftInMillis = nextEvent.getEndTime().getTime() - now;
            nextDate = Localize.getPrettyCountdownTime(self.context, timeLeftInMillis, R.string.left_in_timer_days_hours,
                    R.string.left_in_timer_hours_minutes, R.string.left_in_timer_minutes_seconds, R.string.left_in_timer_seconds);

            // Any of the three states counts as the player having progress to show. Otherwise the
            // player sees the play-for-reward tagline instead.
            if(nextEvent.isInProgress() || nextEvent.isNewlyCompleted() || nextEvent.isCompleted())
            {
                showProgressBar = true;
            }
            else
            {
                showProgressBar = false;
            }

            if(showProgressBar)
            {
                // Null here rather than a text, because showProgressBar makes the view hide the
                // tagline.
                tagLine = null;
            }
            else
            {
                tagLine = self.context.getResources().getString(R.string.solo_series_carousel_play_get_reward);
            }
        }

        // Ladders and the mystery-box reward come from the state manager at build time, not from
        // the emitted state.
        List<W3SoloSeriesLevelController> ladders = self.soloSeriesStateManager.getLadderLevels();

        // The title is always the fixed solo-progression string, and the event's own name goes
        // into eventName. Ladders pass through the UI state manager and then
        // W3EventProgressBarViewData.from to become progress-bar data.
        return Observable.just(W3EventCarouselData.builder()
                    .title(self.context.getString(R.string.solo_progression_caps))
                    .eventName(title)
                    .tagline(tagLine)
                    .characterImageUrl(characterImageUrl)
                    .backgroundUrl(backgroundUrl)
                    .showProgressBar(showProgressBar)
                    .nextDate(nextDate)
                    .countdown(hasCountdown)
                    .progressBarData(com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData.from(self.soloSeriesUIStateManager.convertLaddersToProgressBarViewData(ladders)))
                    .mysteryBoxResourceId(self.soloSeriesStateManager.getCurrentEventMysteryBoxReward().getSmallImageResId())
                    .build());
    }
}
