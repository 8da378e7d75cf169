/*
 * Turns each event-challenge update into the display data for the Words Live prize multiplier
 * carousel. buildUseCaseObservable maps every controller that the challenge manager emits through
 * buildCarouselData. That method reads the first goal and assembles the title, countdown, styled
 * description, multiplier, progress text and progress value. Expiry is decided in one place,
 * isEventExpired, from the controller's own flag and from the server-adjusted clock. The
 * countdown, the description branch and progress-bar visibility all consult it, and each call
 * reads the clock afresh.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.text.Spannable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.typeface.CustomTypefaceSpan;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierCarouselData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Takes no input, which is why the parameter type is Void, and yields one carousel data object for
 * each challenge the manager emits.
 */
public class WordsLivePrizeMultiplierCarouselDataUseCase extends UseCase<WordsLivePrizeMultiplierCarouselData, Void> {
    private final MultiplierEventChallengeManager challengeManager;
    private final Words2Application application;
    /**
     * Supplies the clock used for both the countdown and the expiry test, so both measure against
     * the same adjusted time source.
     */
    private final ServerTimeProvider serverTimeProvider;

    /**
     * The leak monitor and the two named schedulers are only forwarded to UseCase; this class
     * keeps the other three dependencies itself.
     */
    @Inject
    public WordsLivePrizeMultiplierCarouselDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                       @Named("scheduler_observer") Scheduler observerScheduler,
                                                       MultiplierEventChallengeManager challengeManager,
                                                       Words2Application application,
                                                       ServerTimeProvider serverTimeProvider) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.challengeManager = challengeManager;
        this.application = application;
        this.serverTimeProvider = serverTimeProvider;
    }


    @Override
    public Observable<WordsLivePrizeMultiplierCarouselData> buildUseCaseObservable(Void aVoid) {
        // The argument is ignored; each controller emitted by the manager's observable is
        // converted, so the carousel produces new data as often as the challenge updates.
        return this.challengeManager.getUpdatedEventChallenge().map(this::buildCarouselData);
    }

    private WordsLivePrizeMultiplierCarouselData buildCarouselData(MultiplierEventChallengeController challengeController) {
        // Only the first goal is shown, so the controller must hold at least one goal or get(0)
        // fails before anything is built.
        ChallengeGoalController challengeGoalController = challengeController.getGoals().get(0);
        return WordsLivePrizeMultiplierCarouselData.builder()
                .title(this.application.getString(R.string.words_live_prize_multiplier_carousel_title))
                .timeLeft(getTimeLeftText(challengeController))
                .description(getDescription(challengeController, challengeGoalController))
                .multiplier(challengeController.getMultiplierText())
                .progressBarText(getProgressBarText(challengeGoalController))
                .progress(challengeGoalController.getProgressPercentage())
                .showProgressBar(!isEventExpired(challengeController) || challengeController.isCompleted())
                .build();
    }

    private String getTimeLeftText(MultiplierEventChallengeController challengeController) {
        // Testing expiry first keeps the subtraction below non-negative whenever the clock
        // decides: with end 3,600,000 and adjusted now 0, the countdown receives 3,600,000 ms, one
        // hour, and once now passes the end the times-up text is used instead.
        if (isEventExpired(challengeController)) {
            return this.application.getString(R.string.words_live_prize_multiplier_carousel_times_up);
        } else {
            long timeLeftInMillis = challengeController.getChallenge().getEndTime().getTime() -
                    this.serverTimeProvider.getClientServerAdjustedTime();
            // The four resource ids are passed to Localize together with the remaining
            // milliseconds, which it turns into the countdown string.
            return Localize.getPrettyCountdownTime(this.application, timeLeftInMillis,
                    R.string.left_in_timer_days_hours, R.string.left_in_timer_hours_minutes, R.string.left_in_timer_minutes_seconds,
                    R.string.left_in_timer_seconds);
        }
    }

    private String getProgressBarText(ChallengeGoalController challengeGoalController) {
        // Exact float comparison: only a percentage of exactly 1.0f gets the complete text, and
        // anything below it goes to the counted form.
        if (challengeGoalController.getProgressPercentage() == 1.0f) {
            return this.application.getString(R.string.words_live_prize_multiplier_carousel_progress_bar_complete);
        } else {
            // Clamped so overshoot never shows more than the target: current 15 with target 10
            // formats as 10 and 10, while current 7 formats as 7 and 10.
            long currentProgress = Math.min(challengeGoalController.getCurrentProgress(), challengeGoalController.getTargetProgress());
            return this.application.getString(R.string.words_live_prize_multiplier_carousel_progress_bar_incomplete,
                    currentProgress, challengeGoalController.getTargetProgress());
        }
    }

    private Spannable getDescription(MultiplierEventChallengeController challengeController,
                                     ChallengeGoalController challengeGoalController) {
        String challengeGoalDescriptionText = ChallengeManagerUtils.getGoalDescriptionText(challengeGoalController,
                this.application);
        String wordsLiveEventMonthDayText = challengeController.getWordsLiveGameMonthDayText();
        String moneyMultiplierText = challengeController.getMultiplierText();
        // One span instance is built per call and handed to whichever branch runs; its font is
        // fetched through TypefaceCache by asset path.
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(TypefaceCache.get(this.application,
                "fonts/MuseoSansRounded-700.otf"));

        // Completion is tested before expiry, so a completed challenge keeps the completed wording
        // even after the event has ended.
        if (challengeController.isCompleted()) {
            String moneyText = this.application.getString(R.string.words_live_prize_multiplier_carousel_description_goal_complete);
            String descriptionText = this.application.getString(
                    R.string.words_live_prize_multiplier_carousel_description_completed,
                    moneyText, moneyMultiplierText, wordsLiveEventMonthDayText);
            return UIUtils.createSpannableString(descriptionText, customTypefaceSpan, moneyText, wordsLiveEventMonthDayText);
        } else if (isEventExpired(challengeController)) {
            String descriptionText = this.application.getString(
                    R.string.words_live_prize_multiplier_carousel_description_expired_not_completed,
                    wordsLiveEventMonthDayText, moneyMultiplierText);
            // Only the month-day text follows the span here, while the other two branches also
            // pass the money text.
            return UIUtils.createSpannableString(descriptionText, customTypefaceSpan, wordsLiveEventMonthDayText);
        } else {
            // Only the running, incomplete branch uses the goal description, and it wraps the
            // multiplier inside its own money phrase before building the sentence.
            String moneyText = this.application.getString(
                    R.string.words_live_prize_multiplier_carousel_description_x_the_money, moneyMultiplierText);
            String descriptionText = this.application.getString(R.string.words_live_prize_multiplier_carousel_description_not_expired_not_completed,
                    challengeGoalDescriptionText, moneyText, wordsLiveEventMonthDayText);
            return UIUtils.createSpannableString(descriptionText, customTypefaceSpan, moneyText, wordsLiveEventMonthDayText);
        }
    }

    /**
     * Expired when the controller says so or when adjusted time is strictly past the end; at
     * exactly the end time the event still counts as running.
     */
    private boolean isEventExpired(MultiplierEventChallengeController challengeController) {
        long challengeEndTime = challengeController.getChallenge().getEndTime().getTime();
        return challengeController.isExpired() || this.serverTimeProvider.getClientServerAdjustedTime() > challengeEndTime;
    }
}
