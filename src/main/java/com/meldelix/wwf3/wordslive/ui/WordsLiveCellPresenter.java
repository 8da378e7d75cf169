/*
 * Drives one list cell for a scheduled live quiz game. It picks one of four cell states from the
 * time left before the game and the manager's technical-issue flag, then builds a cell-data
 * snapshot for the view holder and keeps it current. updateAndGetCellData runs on every bind. On a
 * new state it rebuilds the snapshot, starts a one-second countdown and requests background and
 * logo images; on an unchanged state it only patches countdown text and any images held back.
 * Countdown ticks trigger a rebind, which calls updateAndGetCellData again. An AtomicBoolean keeps
 * image callbacks and rebuilds from editing the snapshot at the same time.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.typeface.CustomTypefaceSpan;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager.ImageType;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@AutoFactory
public class WordsLiveCellPresenter extends RecyclerViewPresenter<Void> implements WordsLiveImageLoaderManager.ImageLoadListener {

  private static final String logTag = WordsLiveCellPresenter.class.getSimpleName();

  /**
   * When non-null, the manifest entry supplies timing and prize; the schedule is still read for
   * long-countdown titles and short-countdown copy.
   */
  private final WordsLiveManifestQuizGameData manifestQuizGameData;
  private final WordsLiveQuizSchedule quizSchedule;
  /**
   * Last built snapshot; null until the first updateAndGetCellData call, and replaced with rebuilt
   * copies made through toBuilder.
   */
  private WordsLiveCellData cellData;

  private final WordsLiveNavigator navigator;
  private final WordsLiveManager manager;
  private final WordsLiveEOSConfig eosConfig;
  private final ExceptionLogger exceptionLogger;
  private final WordsLiveImageLoaderManager imageLoaderManager;
  private final WordsLiveTaxonomyHelper taxonomyHelper;
  private final WordsLiveHelper helper;

  /**
   * Local count decremented on each tick; it is reset from the manager each time a countdown
   * starts.
   */
  private long secondsRemaining;
  private Subscription countdownSubscription;
  /**
   * hidden stops ticks from refreshing the view; pausedCountdown records that onHidden stopped a
   * running countdown, so onBecameVisible knows to restart it.
   */
  private boolean hidden = false;
  private boolean pausedCountdown = false;
  /**
   * Taken only while a builder copy of cellData is being filled, so an image callback and a
   * countdown patch cannot overwrite each other's result.
   */
  private AtomicBoolean updateInProgress = new AtomicBoolean(false);
  /**
   * Images that arrived while cellData was null or busy; they stay here until a countdown-state
   * buildCellData merges and clears them.
   */
  private Drawable backgroundImage;
  private Bitmap logoImage;

  @Inject
  public WordsLiveCellPresenter(final WordsLiveManifestQuizGameData manifestQuizGameData,
                                @NonNull final WordsLiveQuizSchedule quizSchedule,
                                @Provided final WordsLiveNavigator navigator,
                                @Provided final WordsLiveManager manager,
                                @Provided final WordsLiveEOSConfig eosConfig,
                                @Provided final ExceptionLogger exceptionLogger,
                                @Provided final WordsLiveTaxonomyHelper taxonomyHelper,
                                @Provided final WordsLiveImageLoaderManager imageLoaderManager,
                                @Provided final WordsLiveHelper helper) {
    super(WordsLiveCellViewHolder.class);
    this.manifestQuizGameData = manifestQuizGameData;
    this.quizSchedule = quizSchedule;
    this.navigator = navigator;
    this.manager = manager;
    this.eosConfig = eosConfig;
    this.exceptionLogger = exceptionLogger;
    this.imageLoaderManager = imageLoaderManager;
    this.taxonomyHelper = taxonomyHelper;
    this.helper = helper;
  }

  /**
   * If the state matches the last snapshot, the snapshot is patched; otherwise it is rebuilt and
   * its images are requested again.
   */
  public WordsLiveCellData updateAndGetCellData() {

    long secondsTillNextGame = 0;
    WordsLiveCellState cellState;
    int prestigePointsAmount = 0;

    if (manifestQuizGameData != null) {
      secondsTillNextGame = this.manager.getSecondsTillNextGame(manifestQuizGameData);
    } else {
      secondsTillNextGame = this.manager.getSecondsTillNextGame(quizSchedule);
    }

    // With a short-countdown threshold of 600, a value of 0 or less gives LIVE, 300 gives
    // SHORT_COUNTDOWN and 3600 gives LONG_COUNTDOWN, unless the manager reports technical issues.
    if (manager.hasTechnicalIssues()) {
      cellState = WordsLiveCellState.TECHNICAL_DIFFICULTIES; // tech difficulties always take precedence
    } else if (secondsTillNextGame <= 0) {
      cellState = WordsLiveCellState.LIVE; // if game has started, cell state should be live
    } else if (secondsTillNextGame <= this.eosConfig.getShortCellCountdownSeconds()) {
      cellState = WordsLiveCellState.SHORT_COUNTDOWN; // if game is close to starting, cell should be short countdown
    } else {
      cellState = WordsLiveCellState.LONG_COUNTDOWN; // if game is long away, cell should be long countdown
    }

    if (manifestQuizGameData != null) {
      prestigePointsAmount = manifestQuizGameData.prizeAmount();
    } else {
      prestigePointsAmount = quizSchedule.prizeAmount();
    }

    boolean isCurrentStateCountdown = (cellState == WordsLiveCellState.SHORT_COUNTDOWN || cellState == WordsLiveCellState.LONG_COUNTDOWN);

    // state unchanged: only refresh the countdown and any pending images
    if (this.cellData != null && this.cellData.cellState() == cellState) {
      return this.buildCellData(isCurrentStateCountdown, cellState, prestigePointsAmount);
    }

    // cell hasn't been initialized or state has changed
    if (isCurrentStateCountdown) {
      // Runs before getCellCopy so a %countdown% placeholder is filled from the new
      // secondsRemaining; it also stops any earlier subscription.
      this.startCountdown(secondsTillNextGame);
    }

    WordsLiveCellData.Builder builder = WordsLiveCellData.builder();
    builder.cellState(cellState);

    builder.cellCopy(getCellCopy(cellState));

    String imageUrl = null;

    // Only LONG_COUNTDOWN sets a pre-callout; the view holder falls back to the state's own text
    // resource when it is empty.
    switch (cellState) {
      case LONG_COUNTDOWN:
        builder.cellPreCallOut(this.quizSchedule.winUpToTitle());
        builder.cellCallOut(this.quizSchedule.winUpToSubtitle());
        imageUrl = this.eosConfig.getLongCellCountdownImage();
        break;
      case SHORT_COUNTDOWN:
        builder.cellCallOut(this.formatCountdown(secondsTillNextGame));
        imageUrl = this.eosConfig.getShortCellCountdownImage();
        break;
      case LIVE:
        builder.cellCallOut(mContext.getString(R.string.words_live_cell_live_callout));
        imageUrl = this.eosConfig.getLiveCellCountdownImage();
        break;
      case TECHNICAL_DIFFICULTIES:
        builder.cellCallOut(mContext.getString(R.string.words_live_cell_technical_difficulties_callout));
        imageUrl = this.eosConfig.getTechDifficultiesCellImage();
      default:
        break;
    }

    // Stored before the image requests, so a callback that arrives at once edits this snapshot
    // rather than the one for the previous state.
    this.cellData = builder.build();

    // Results come back through onImageLoaded, tagged with BACKGROUND or LOGO.
    imageLoaderManager.loadImage(imageUrl, cellState, ImageType.BACKGROUND, this);
    imageLoaderManager.loadImage(this.eosConfig.getCellLogo(), cellState, ImageType.LOGO, this);

    // Tracked only on the first build or a state change, not on each countdown rebind.
    this.manager.trackCellView(this.cellData.cellState());

    return this.cellData;
  }

  @Override
  public void onImageLoaded(Bitmap image, ImageType type) {
    Drawable drawable = new BitmapDrawable(mContext.getResources(), image);
    // apply the image right away if possible, otherwise keep it until the next update
    if (cellData != null && this.updateInProgress.compareAndSet(false, true)) {
      WordsLiveCellData.Builder builder = this.cellData.toBuilder();
      switch (type) {
        case LOGO:
          cellData = builder.cellLogoImage(image).build();
          break;
        case BACKGROUND:
          cellData = builder.cellBackgroundImage(drawable).build();
          break;
        default:
          break;
      }

      // Released before updateCellSafe because the rebind reaches buildCellData, which needs the
      // flag free in order to patch the countdown.
      this.updateInProgress.compareAndSet(true, false);
      this.updateCellSafe();
    } else {
      // If the snapshot is missing or busy, the newest image of each type is kept and overwrites
      // any earlier one still waiting.
      switch (type) {
        case LOGO:
          logoImage = image;
          break;
        case BACKGROUND:
          backgroundImage = drawable;
          break;
        default:
          break;
      }
    }
  }

  /**
   * Only the two countdown states are patched. If the guard is already taken, the current snapshot
   * is returned unchanged and the next tick tries again.
   */
  private WordsLiveCellData buildCellData(final boolean isCurrentStateCountdown, final WordsLiveCellState cellState, final int prestigePointsAmount) {
    // if this throws either data or ui will be out of sync
    if (isCurrentStateCountdown && this.updateInProgress.compareAndSet(false, true)) {
      WordsLiveCellData.Builder builder = this.cellData.toBuilder();
      switch (cellState) {
        case LONG_COUNTDOWN:
          // The copy is recomputed so a %countdown% placeholder shows the current
          // secondsRemaining.
          builder.cellCopy(getCellCopy(cellState));
          break;
        case SHORT_COUNTDOWN:
          builder.cellCallOut(this.formatCountdown(secondsRemaining));
          break;
        default:
          break;
      }
      if (backgroundImage != null) {
        builder.cellBackgroundImage(backgroundImage);
        // Cleared after use so each held image is applied once.
        backgroundImage = null;
      }
      if (logoImage != null) {
        builder.cellLogoImage(logoImage);
        logoImage = null;
      }

      cellData = builder.build();

      this.updateInProgress.compareAndSet(true, false);
    }

    return cellData;
  }

  /**
   * Ticks are produced on an executor scheduler and delivered on the main thread, so
   * onCountdownTick can touch views and fields there.
   */
  private void startCountdown(final long secondsRemaining) {
    stopCountdown();
    this.secondsRemaining = secondsRemaining;
    this.countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCountdownTick, this::logCountdownError);
  }

  /**
   * Counts locally instead of asking the manager each second. Starting at 3, it rebinds at 2, 1
   * and 0, then stops and asks for a manifest refresh.
   */
  private void onCountdownTick(Long tick) {
    secondsRemaining--;
    if (!hidden) {
      updateCellSafe();
    }
    if (secondsRemaining <= 0) {
      this.stopCountdown();
      manager.refreshWordsLiveManifest();
    }
  }

  private void logCountdownError(Throwable error) {
    this.exceptionLogger.caughtException(logTag, error);
  }

  /**
   * Nulling the field is what lets onHidden tell whether a countdown is running.
   */
  private void stopCountdown() {
    if (countdownSubscription != null) {
      countdownSubscription.unsubscribe();
      countdownSubscription = null;
    }
  }

  /**
   * Picks the copy for the state; if it contains the %countdown% token, the current time is
   * swapped in with a styled span.
   */
  private Spannable getCellCopy(final WordsLiveCellState cellState) {

    String copy = "";

    switch (cellState) {
      case LONG_COUNTDOWN:
        copy = this.eosConfig.getLongCellCountdownCopy();
        break;
      case SHORT_COUNTDOWN:
        copy = this.quizSchedule != null ? this.quizSchedule.shortCellDescription() : "";
        break;
      case LIVE:
        copy = this.manifestQuizGameData != null ? this.manifestQuizGameData.liveNowCellDescription() : "";
        break;
      case TECHNICAL_DIFFICULTIES:
        copy = this.eosConfig.getTechDifficultiesCellCopy();
      default:
        break;
    }

    if (copy.contains("%countdown%")) {
      return createStyledCopy(copy, "%countdown%", formatCountdown(secondsRemaining));
    } else {
      return new SpannableString(copy);
    }
  }

  /**
   * Span offsets come from the original text plus the replacement's length. For example, "Starts
   * in %countdown%!" with "00:05:00" gives start 10 and end 18, covering just the time. Only the
   * first occurrence is styled, although replace swaps every occurrence.
   */
  private Spannable createStyledCopy(final String text, final String replaceTerm, final String replaceText) {

    int endingIndex = replaceText.length();
    int startingIndex = text.indexOf(replaceTerm);

    Spannable spannable = new SpannableString(text.replace(replaceTerm, replaceText));
    Typeface typeface = TypefaceCache.get(mContext, "fonts/MuseoSansRounded-700.otf");

    spannable.setSpan(new CustomTypefaceSpan(typeface), startingIndex, endingIndex + startingIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * 3725 seconds gives 1 hour and 62 total minutes, so minutes are 62 - 60 = 2 and seconds are
   * 3725 - 3720 = 5, printed as 01:02:05; hours do not wrap, so 100 hours prints as 100.
   */
  @SuppressLint("DefaultLocale")
  private String formatCountdown(final long seconds) {
    long hours = TimeUnit.SECONDS.toHours(seconds);
    long minutes = TimeUnit.SECONDS.toMinutes(seconds);
    long minutesForFormat = minutes - TimeUnit.HOURS.toMinutes(hours);
    long secondsForFormat = seconds - TimeUnit.MINUTES.toSeconds(minutes);
    return String.format("%02d:%02d:%02d", hours, minutesForFormat, secondsForFormat);
  }

  /**
   * Reads cellData.cellState(), so a bind must already have built the snapshot.
   */
  public void onCellClicked() {
    this.taxonomyHelper.trackEntryClick("live_cell", this.cellData.cellState());
    this.navigator.execute(WordsLiveNavigatorData.builder()
        .build());
  }

  @Override
  public void onHidden() {
    super.onHidden();
    hidden = true;
    // pausedCountdown is set only when a countdown was actually running.
    if (countdownSubscription != null) {
      pausedCountdown = true;
      stopCountdown();
    }
  }

  /**
   * Restarts from a fresh timing reading rather than the old count, so time spent hidden is not
   * lost from the display.
   */
  @Override
  public void onBecameVisible() {
    super.onBecameVisible();
    hidden = false;
    // A countdown that had already reached zero before hiding left no subscription, so it is not
    // restarted here.
    if (pausedCountdown) {
      pausedCountdown = false;
      if (manifestQuizGameData != null) {
        this.startCountdown(manager.getSecondsTillNextGame(manifestQuizGameData));
      } else {
        this.startCountdown(manager.getSecondsTillNextGame(quizSchedule));
      }
    }
  }
}
