/*
 * Turns the score event challenge emitted by the challenge manager into the carousel card model
 * for the event widget. buildUseCaseObservable maps each updated challenge through
 * CarouselDataMapper, which is built with this use case. buildCarouselData is static and takes the
 * use case as an argument, reading only its server time provider and application resources from
 * it. The card's texts and flags depend on where the server-adjusted time falls relative to the
 * challenge's start time and on the challenge state, and buildProgressBarData adds one progress
 * level per interval reward.
 */
package com.meldelix.wwf3.events;

import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData$W3EventProgressBarViewLevel;

import android.text.TextUtils;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.CarouselDataMapper;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class EventCarouselDataUseCase extends UseCase<W3EventCarouselData, Void> {
    private ScoreEventChallengeManager challengeManager;
    private Words2Application application;
    private ServerTimeProvider serverTimeProvider;

    @Inject
    EventCarouselDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler schedulerSubscriber,
                             @Named("scheduler_observer") Scheduler schedulerObserver,
                             ScoreEventChallengeManager challengeManager,
                             Words2Application application,
                             ServerTimeProvider serverTimeProvider) {
        super(memoryLeakMonitor, schedulerSubscriber, schedulerObserver);

        this.challengeManager = challengeManager;
        this.application = application;
        this.serverTimeProvider = serverTimeProvider;
    }

    @Override
    public Observable<W3EventCarouselData> buildUseCaseObservable(Void aVoid) {
        // Each challenge the manager's observable emits is mapped to one carousel model, so the
        // card follows every update.
        return this.challengeManager.getUpdatedEventChallenge()
                .map(CarouselDataMapper.lambdaFactory$(this));
    }

    public static W3EventCarouselData buildCarouselData(EventCarouselDataUseCase useCase, ScoreEventChallengeController scoreEventChallenge) {
        String nextDate = null;
        String tagline = null;
        boolean showCountDown = false;
        boolean showProgress = false;

        ChallengeState state = scoreEventChallenge.getChallenge().getState();
        // Every timing decision below uses this server-adjusted clock rather than the raw device
        // clock.
        long currentTime = useCase.serverTimeProvider.getClientServerAdjustedTime();
        Date startDate = scoreEventChallenge.getChallenge().getStartTime();
        Date endDate = scoreEventChallenge.getChallenge().getEndTime();

        boolean isComplete = state == ChallengeState.NEWLY_COMPLETED || state == ChallengeState.COMPLETED;

        String eventTitle = scoreEventChallenge.getEventTitle();

        // Before the start time the card shows upcoming-event text with neither countdown nor
        // progress bar. From the start time on, and also after the end time, the else branch runs.
        if (currentTime < startDate.getTime()) {
            nextDate = scoreEventChallenge.getUpcomingEventText();

            // Don't have the text, set the date range of the event
            if (TextUtils.isEmpty(nextDate)) {
                // This is the fallback when no upcoming text is set: a start of March 5 and an end
                // of March 12 format as "MAR 5" and "MAR 12" and fill the date-span resource.
                // Locale.ENGLISH keeps the month abbreviations in English whatever the device
                // locale is.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d", Locale.ENGLISH);
                nextDate = useCase.application.getResources().getString(R.string.solo_series_next_event_date_span,
                        sdf.format(startDate).toUpperCase(),
                        sdf.format(endDate).toUpperCase());

                // The upcoming title replaces the event title only in this fallback case. When
                // upcoming text exists, the regular event title stays.
                eventTitle = scoreEventChallenge.getUpcomingEventTitle();
            }

            // A null or empty subtitle falls back to the coming-soon resource string.
            tagline = !TextUtils.isEmpty(scoreEventChallenge.getEventSubtitle())
                    ? scoreEventChallenge.getEventSubtitle() : useCase.application.getResources().getString(R.string.solo_series_carousel_coming_soon);
        } else {
            // Milliseconds until the end time. An end 90,000,000 ms after now gives 25 hours for
            // the countdown.
            long timeLeft = endDate.getTime() - currentTime;

            // A completed event shows its complete text, or the next-event-coming-soon string when
            // that text is empty, and never a countdown.
            if (isComplete) {
                nextDate = !TextUtils.isEmpty(scoreEventChallenge.getEventCompleteText())
                        ? scoreEventChallenge.getEventCompleteText()
                        : useCase.application.getResources().getString(R.string.score_event_next_event_coming_soon);
            } else {
                // The four resource ids are passed with timeLeft to Localize to build the
                // countdown string. This is the only branch that sets showCountDown.
                nextDate = Localize.getPrettyCountdownTime(useCase.application, timeLeft,
                        R.string.left_in_timer_days_hours,
                        R.string.left_in_timer_hours_minutes,
                        R.string.left_in_timer_minutes_seconds,
                        R.string.left_in_timer_seconds);
                showCountDown = true;
            }

            // The progress bar shows for both completed states and for IN_PROGRESS. Any other
            // state gets the raw event subtitle as its tagline, with no fallback string, so the
            // tagline may be null or empty.
            if (state == ChallengeState.NEWLY_COMPLETED || state == ChallengeState.COMPLETED || state == ChallengeState.IN_PROGRESS) {
                showProgress = true;
            } else {
                tagline = scoreEventChallenge.getEventSubtitle();
            }
        }

        // Progress bar data is built for every card, even when showProgressBar is false. The large
        // mystery box drawable is always the bronze one.
        return W3EventCarouselData.builder()
                .title(scoreEventChallenge.getWidgetTitle())
                .eventName(eventTitle)
                .tagline(tagline)
                .backgroundUrl(scoreEventChallenge.getWidgetBannerImageUrl())
                .characterImageUrl(scoreEventChallenge.getWidgetImageUrl())
                .showProgressBar(showProgress)
                .nextDate(nextDate)
                .countdown(showCountDown)
                .progressBarData(buildProgressBarData(scoreEventChallenge))
                .mysteryBoxResourceId(R.drawable.mystery_box_bronze_large)
                .build();
    }

    /**
     * Builds one level per interval reward, in list order. When ListUtils reports the list empty
     * there are no levels, but the result still carries the progress and both colors.
     */
    private static W3EventProgressBarViewData buildProgressBarData(ScoreEventChallengeController scoreEventChallenge) {
        List<ChallengeIntervalRewardController> intervalRewards = scoreEventChallenge.getScoreChallengeIntervalRewards();
        List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levelViewDataList = new ArrayList<>();

        // Progress must share a scale with interval / 100, because the two are compared directly
        // below.
        float progress = scoreEventChallenge.getCompletionPercent(true);

        int chestResId;
        if (!ListUtils.isEmpty(intervalRewards)) {
            for (int i = 0; i < intervalRewards.size(); i++) {
                ChallengeIntervalRewardController interval = intervalRewards.get(i);

                // The first reward gets bronze, the last gets gold and the rest get silver. With
                // one reward the first branch wins, so it is bronze; with two rewards they are
                // bronze then gold.
                if (i == 0) {
                    chestResId = R.drawable.mystery_box_bronze_small;
                } else if (i == intervalRewards.size() - 1) {
                    chestResId = R.drawable.mystery_box_gold_small;
                } else {
                    chestResId = R.drawable.mystery_box_silver_small;
                }

                // An interval of 50 gives 0.5, so with progress 0.6 that level shows the checkbox
                // icon instead of its chest. An interval of 75 gives 0.75, so that level keeps its
                // chest.
                float requirement = (float)interval.getInterval() / 100f ;

                W3EventProgressBarViewData$W3EventProgressBarViewLevel levelViewData = W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder()
                        .mysteryBoxDrawable(requirement <= progress ? R.drawable.icon_checkbox_wc : chestResId)
                        .progressRequired(requirement)
                        .build();
                levelViewDataList.add(levelViewData);
            }
        }

        return W3EventProgressBarViewData.builder()
                .levels(levelViewDataList)
                .progress(progress)
                .backgroundColor(scoreEventChallenge.getProgressBarBackgroundColor())
                .fillColor(scoreEventChallenge.getProgressBarFillColor())
                .build();
    }



}
