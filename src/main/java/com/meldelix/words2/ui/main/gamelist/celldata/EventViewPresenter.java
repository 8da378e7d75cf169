/*
 * Builds the display state of the event-challenge cell in the game list: title, subtitle and its
 * color, arc color, percent and image URL, which the view holder reads through the getters.
 * bindChallenge derives all of these from an EventChallengeController. It runs in the constructor
 * with the active challenge, on each controller the use-case subscription emits, and on each tick
 * of a one-minute Timer. The Timer exists only while the subtitle is the generated countdown.
 * Tapping the cell tracks the click and opens the challenge's web page.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder$Presenter;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

import java.util.Timer;

import javax.inject.Inject;

import rx.Subscriber;

public class EventViewPresenter extends RecyclerViewPresenter<Void> implements EventViewHolder$Presenter {
    static final String TAG = EventViewPresenter.class.getSimpleName();

    /**
     * This is the Timer period, and also the delay used when a bind starts the Timer, so the "ends
     * in" text is recomputed once a minute.
     */
    private static final int TIMER_PERIOD_MS = 60000;// 60 seconds

    final EventChallengeManager<?> challengeManager;
    private final EventChallengeConfig challengeConfig;
    private final EventChallengeTaxonomyHelper taxonomyHelper;
    private GetEventChallengeUseCase getEventChallengeUseCase;
    private EventChallengeWebViewNavigator webViewNavigator;
    private ServerTimeProvider serverTimeProvider;
    private Words2Application words2Application;

    private String title;
    private String subtitle;
    private int subtitleColor;
    private String imageUrl;
    @ColorRes
    private int arcColor;
    private int percent;
    private Timer timer;
    /**
     * Set only by bindChallenge. It is true while the subtitle is the generated "ends in" text,
     * and startTimer does nothing while it is false.
     */
    private boolean showingCountdown;

    @Inject
    public EventViewPresenter(final EventChallengeManager<?> challengeManager,
                              final EventChallengeConfig challengeConfig,
                              final EventChallengeTaxonomyHelper taxonomyHelper,
                              final GetEventChallengeUseCase getEventChallengeUseCase,
                              final EventChallengeWebViewNavigator webViewNavigator,
                              final ServerTimeProvider serverTimeProvider,
                              final Words2Application words2Application) {
        super(EventViewHolder.class);
        this.challengeManager = challengeManager;
        this.challengeConfig = challengeConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.getEventChallengeUseCase = getEventChallengeUseCase;
        this.webViewNavigator = webViewNavigator;
        this.serverTimeProvider = serverTimeProvider;
        this.words2Application = words2Application;

        // Gives the arc a color before any challenge is bound, because bindChallenge leaves every
        // field untouched when it receives null.
        arcColor = R.color.event_challenge_arc_progress;
        // The subscriber field is already set at this point, because Java runs field initializers
        // before the constructor body whatever their position in the source.
        registerSubscription(this.getEventChallengeUseCase.execute(null, mEventChallengeUpdateSubscriber));
        bindChallenge(this.challengeManager.getActiveChallenge());
    }

    @Override
    public int getColor() {
        return challengeConfig.getCellBackgroundColor();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getSubtitleTextColor() {
        return subtitleColor;
    }

    @Override
    public @ColorRes int getArcColor() {
        return arcColor;
    }

    @Override
    public int getPercent() {
        return percent;
    }

    @Override
    public String getImageURL() {
        return imageUrl;
    }

    @Override
    public void onViewActive() {
        super.onViewActive();
        // A zero delay refreshes the countdown as soon as the view becomes active and then once a
        // minute. Nothing starts unless the last bind produced a countdown.
        startTimer(0);
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
        stopTimer();
    }

    @Override
    public void onClickCell() {
        // The click is tracked and the web view opened only when a challenge is active and has a
        // non-empty web URL; otherwise the tap is ignored.
        final EventChallengeController activeChallenge = challengeManager.getActiveChallenge();
        if (activeChallenge != null && !TextUtils.isEmpty(activeChallenge.getWebUrl())) {
            taxonomyHelper.trackEventCellClicked(activeChallenge.getName(),
                                                 challengeConfig.isCellAboveYourMoves(),
                                                 activeChallenge.getCompletionPercent(challengeConfig.shouldUseChallengeCompletePercent()));
            this.webViewNavigator.execute(activeChallenge);
        }
    }

    private void startTimer(final long initialDelay) {
        // A non-null timer means one is already scheduled, so a second Timer is never created.
        if (timer == null && showingCountdown) {
            timer = new Timer();
            timer.schedule(new EventViewPresenter$2(this), initialDelay, TIMER_PERIOD_MS);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared to let the next
            // startTimer build a new one.
            timer.cancel();
            timer = null;
        }
    }

    private Subscriber<EventChallengeController> mEventChallengeUpdateSubscriber = new EventViewPresenter$1(this);

    // Refreshes the cell's texts, colors and countdown from the given challenge.
    void bindChallenge(@Nullable final EventChallengeController controller) {
        if (controller != null) {
            // The completion value is scaled and rounded to a whole percent; for example, 0.456
            // becomes 45.6 and then 46.
            percent = Math.round(controller.getCompletionPercent(challengeConfig.shouldUseChallengeCompletePercent()) * 100);
            final boolean isDeviceGameLanguageEnglish = LocalizationManager.isDeviceGameLanguageEnglish();
            if ((isDeviceGameLanguageEnglish && challengeConfig.isCellLine1Override())) {
                title = challengeConfig.getCellLine1();
            } else {
                title = controller.getEventTitle();
            }
            boolean usingCountdown = false;
            if ((isDeviceGameLanguageEnglish && challengeConfig.isCellLine2Override())) {
                usingCountdown = true;
                subtitle = challengeConfig.getCellLine2();
            } else {
                subtitle = controller.getEventSubtitle();
            }

            // Both NEWLY_COMPLETED and COMPLETED count as completed, for the subtitle text and for
            // the colors below.
            final boolean challengeIsCompleted = controller.getChallenge().getState() == ChallengeState.NEWLY_COMPLETED
                                              || controller.getChallenge().getState() == ChallengeState.COMPLETED;

            // Without a subtitle, show either the completed text or a countdown to the end.
            showingCountdown = false; // reset this before measuring
            // An empty or null subtitle becomes the completed text when the challenge is finished,
            // and otherwise an "ends in" string built from the challenge end time.
            if (TextUtils.isEmpty(subtitle)) {
                if (challengeIsCompleted) {
                    subtitle = mContext.getResources().getString(R.string.event_challenge_completed);
                } else {
                    showingCountdown = true;
                    final String elapsedTime = Localize.getAdjustedAbbreviatedElapsedTimeUtilEvent(words2Application, controller.getChallenge().getEndTime().getTime());
                    subtitle = mContext.getString(R.string.event_cell_ends_in, elapsedTime);
                }
            }
            // The first tick waits a full minute because the text was just computed, and an
            // already running timer is left alone.
            if (showingCountdown) {
                startTimer(TIMER_PERIOD_MS);
            } else {
                stopTimer();
            }

            // Colors are reset on each bind and then overridden in order. Completed gets its own
            // color; otherwise the line-2 override case takes the title color. The last-day check
            // below overrides both.
            subtitleColor = mContext.getResources().getColor(R.color.event_challenge_subtitle);
            arcColor = R.color.event_challenge_arc_progress;

            if (challengeIsCompleted) {
                subtitleColor = mContext.getResources().getColor(R.color.event_challenge_completed);
                arcColor = R.color.event_challenge_arc_completed;
            } else if (usingCountdown) {
                subtitleColor = mContext.getResources().getColor(R.color.event_challenge_title);
            }

            // Less than one day (86,400,000 ms) before the end, by the server-adjusted clock,
            // turns the subtitle to the last-day color. For example, an end 20 hours away leaves
            // 72,000,000 ms. An end time already passed gives a negative value and also qualifies.
            if (controller.getChallenge().getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime() < DateUtils.DAY_IN_MILLIS) {
                subtitleColor = mContext.getResources().getColor(R.color.event_challenge_last_day);
            }

            imageUrl = controller.getWidgetImageUrl();
            updateCellSafe();
        }
    }
}
