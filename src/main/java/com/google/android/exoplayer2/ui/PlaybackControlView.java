/*
 * Implements an on-screen control bar for an ExoPlayer: play/pause, previous/next and
 * rewind/fast-forward buttons, a time bar with ad-break markers, and position and duration labels
 * that refresh on a timer while the view is shown and attached. Nearly every method is a gated
 * pair: a wrapper checks DexBridge.isSDKEnabled, brackets the call with StartTimeStats start/stop
 * timing and delegates to an XImpl method holding the logic, or returns a fixed default when the
 * gate is off. The player, the buttons and the time bar are all registered with one
 * ControlListener, and commands go back to the player through seekTo and the ControlDispatcher.
 * Shared state includes the attached flag, the hide deadline, the reused Window and Period
 * objects, and a multi-window flag that switches progress and seeking between per-window and
 * whole-timeline positions. The update methods do nothing unless the view is visible and attached,
 * so show and onAttachedToWindow must set up those conditions before they refresh.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline.Window;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ControlListener;

import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;

public class PlaybackControlView extends FrameLayout {
    // Only assigned when the SDK is enabled during class initialisation.
    public static PlaybackControlView$ControlDispatcher defaultControlDispatcher;
    /**
     * Set by onAttachedToWindowImpl and cleared by onDetachedFromWindowImpl. The three update
     * methods check it, and resetHideCallbackImpl posts the hide Runnable only while it is true.
     */
    private boolean attachedToWindow;
    /**
     * Created once in the constructor and registered as the time bar listener, as the click
     * listener of every button found, and as a player listener in setPlayerImpl.
     * createControlListener returns null when its own gate is off.
     */
    private ControlListener controlListener;
    /**
     * Every seek and every play/pause change from a media key goes through this object.
     * setControlDispatcherImpl maps null back to the static default.
     */
    private PlaybackControlView$ControlDispatcher controlDispatcher;
    /**
     * Step for rewind in ms, 5000 unless overridden by an attribute or a setter. A value of 0 or
     * less disables both the button and the rewind action.
     */
    private int rewindMs;
    /**
     * Step for fast forward in ms, 15000 by default. Like rewindMs, any value of 0 or less
     * disables the button and the action.
     */
    private int fastForwardMs;
    /**
     * Absolute SystemClock.uptimeMillis deadline for auto-hide, or C.TIME_UNSET when no hide is
     * due. It is kept apart from the posted Runnable so a deadline set while detached can still be
     * honoured in onAttachedToWindowImpl.
     */
    private long hideAtMs;
    /**
     * Result of updateTimeBarModeImpl. When true, positions shown and seeks from the time bar span
     * every window of the timeline instead of only the current window.
     */
    private boolean multiWindowTimeBar;
    /**
     * While true, updateProgressImpl leaves positionView alone, so a position being dragged on the
     * time bar is not overwritten by the periodic refresh.
     */
    private boolean scrubbing;
    /**
     * Shared buffer for time strings. formatter writes into it, and both are passed together to
     * Util.getStringForTime for each label.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Calls updateProgressOfImpl directly, which skips the SDK gate and timing. updateProgressImpl
     * reposts it to keep the labels and time bar refreshing.
     */
    private Runnable updateProgressAction = new Runnable() {
        public void run() {
            PlaybackControlView.updateProgressOfImpl(PlaybackControlView.this);
        }
    };
    /**
     * Posted by resetHideCallbackImpl and onAttachedToWindowImpl; runs the gated hide() when the
     * show timeout expires.
     */
    private Runnable hideAction = new Runnable() {
        public void run() {
            hide();
        }
    };
    private ExoPlayer player;
    private PlaybackControlView$VisibilityListener visibilityListener;
    private TextView durationView;
    private TextView positionView;
    private TimeBar timeBar;
    private View playButton;
    private View pauseButton;
    private View previousButton;
    private View nextButton;
    private View rewindButton;
    private View fastForwardButton;
    /**
     * Scratch Period and Window reused by every timeline query in this class. Each
     * getPeriod/getWindow call overwrites them, so a value read from them is only valid until the
     * next such call.
     */
    private Period period;
    private Window window;
    /**
     * Reusable buffer of ad-break times in ms. It only grows, and only the first adGroupCount
     * entries written in the current updateProgressImpl pass are meaningful.
     */
    private long[] adGroupTimesMs;
    /**
     * Auto-hide delay in ms, 5000 by default. A value of 0 or less means the controls stay up
     * until hide() is called.
     */
    private int showTimeoutMs;
    /**
     * Requested mode only. Whether multi-window math is really used is decided by
     * updateTimeBarModeImpl and stored in multiWindowTimeBar.
     */
    private boolean showMultiWindowTimeBar;
    static {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><clinit>()V");
        // The static dispatcher is built only inside this gate, between startMeasure and
        // stopMeasure for class initialisation.
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><clinit>()V");
            initDefaultControlDispatcher();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><clinit>()V");
        }
    }

    /**
     * The default dispatcher forwards both commands straight to the player and always returns
     * true, so seekToImpl never runs its fallback progress refresh while this dispatcher is in
     * use.
     */
    static void initDefaultControlDispatcher() {
        defaultControlDispatcher = new PlaybackControlView$ControlDispatcher() {
            @Override
            public boolean dispatchSeekTo(ExoPlayer player, int windowIndex, long positionMs) {
                player.seekTo(windowIndex, positionMs);
                return true;
            }

            @Override
            public boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady) {
                player.setPlayWhenReady(playWhenReady);
                return true;
            }
        };
    }

    /**
     * Static accessor returning the private builder. The gated wrapper below adds timing and a
     * fallback; the pattern repeats for each static XImpl/X pair that follows.
     */
    public static StringBuilder getFormatBuilderImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.formatBuilder;
    }

    public static StringBuilder getFormatBuilder(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/lang/StringBuilder;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            // With the gate off, the caller gets an object from DexBridge.generateEmptyObject
            // instead of this view's builder, so text written to it never reaches the view's
            // labels.
            return (StringBuilder) DexBridge.generateEmptyObject("Ljava/lang/StringBuilder;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/lang/StringBuilder;");
        StringBuilder builder = getFormatBuilderImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/lang/StringBuilder;");
        return builder;
    }

    public static Formatter getFormatterImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.formatter;
    }

    public static Formatter getFormatter(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/util/Formatter;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return (Formatter) DexBridge.generateEmptyObject("Ljava/util/Formatter;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/util/Formatter;");
        Formatter formatter = getFormatterImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/util/Formatter;");
        return formatter;
    }

    // Maps a time bar position across all non-ad periods to a window index and a position in that window.
    public static void seekToTimelinePositionImpl(PlaybackControlView playbackControlView, long positionMs) {
        // Single-window mode: the time bar position is already a position in the current window,
        // so it goes straight to seekToPosition.
        if (playbackControlView.multiWindowTimeBar) {
            // Multi-window mode walks the whole timeline, using up positionMs period by period
            // until it falls inside one.
            Timeline timeline = playbackControlView.player.getCurrentTimeline();
            int windowCount = timeline.getWindowCount();
            for (int windowIndex = 0; windowIndex < windowCount; windowIndex++) {
                // Fills the shared window object; its first and last period indices bound the
                // inner loop.
                timeline.getWindow(windowIndex, playbackControlView.window);
                for (int periodIndex = playbackControlView.window.firstPeriodIndex; periodIndex <= playbackControlView.window.lastPeriodIndex; periodIndex++) {
                    // Ad periods are skipped entirely: they occupy no length on the multi-window
                    // time bar, matching the way updateProgressImpl sums durations.
                    if (!timeline.getPeriod(periodIndex, playbackControlView.period).isAd) {
                        long periodDurationMs = playbackControlView.period.getDurationMs();
                        // A content period with unknown length cannot be mapped.
                        // updateTimeBarModeImpl only turns on multi-window mode when every non-ad
                        // period has a known duration.
                        if (periodDurationMs == C.TIME_UNSET) {
                            throw new IllegalStateException();
                        }
                        // The first period of a window can start before the window does; only the
                        // part inside the window counts, so the window's offset into that period
                        // is subtracted.
                        if (periodIndex == playbackControlView.window.firstPeriodIndex) {
                            periodDurationMs -= playbackControlView.window.getPositionInFirstPeriodMs();
                        }
                        // Past the end of the last period of the last window: clamp to the end of
                        // that window. Example: two windows, each one 10,000 ms period; a position
                        // of 25,000 leaves 15,000 after the first window, which is at least
                        // 10,000, so the seek goes to window 1 at its full duration.
                        if (windowIndex == windowCount - 1 && periodIndex == playbackControlView.window.lastPeriodIndex && positionMs >= periodDurationMs) {
                            playbackControlView.seekTo(windowIndex, playbackControlView.window.getDurationMs());
                            return;
                        } else if (positionMs < periodDurationMs) {
                            // Inside this period: convert to a window position by adding the
                            // period's offset in the window. With the same timeline, 13,000 drops
                            // to 3,000 after window 0 and seeks to window 1 at 3,000 plus that
                            // offset.
                            playbackControlView.seekTo(windowIndex, positionMs + playbackControlView.period.getPositionInWindowMs());
                            return;
                        } else {
                            // Not in this period: remove its length and carry the rest to the next
                            // content period.
                            positionMs -= periodDurationMs;
                        }
                    }
                }
            }
            // Reached when no period matched, for example on an empty timeline where the loop
            // never runs; no seek is issued.
            return;
        }
        playbackControlView.seekToPosition(positionMs);
    }

    public static void seekToTimelinePosition(PlaybackControlView view, long positionMs) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;J)V");
        // With the gate off, the requested seek is dropped and nothing is returned to signal it.
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;J)V");
        seekToTimelinePositionImpl(view, positionMs);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;J)V");
    }

    public static View getNextButtonImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.nextButton;
    }

    /**
     * Returns the view's next button. With the gate off it instead returns a new View built from
     * the application context, which is not part of this layout.
     */
    public static View getNextButton(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        View button = getNextButtonImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        return button;
    }

    public static ExoPlayer getPlayerFromImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.player;
    }

    /**
     * Returns the player field, or null when the gate is off. Callers cannot tell that case apart
     * from no player being set.
     */
    public static ExoPlayer getPlayerFrom(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Lcom/google/android/exoplayer2/ExoPlayer;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Lcom/google/android/exoplayer2/ExoPlayer;");
        ExoPlayer player = getPlayerFromImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Lcom/google/android/exoplayer2/ExoPlayer;");
        return player;
    }

    public static PlaybackControlView$ControlDispatcher getControlDispatcherImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.controlDispatcher;
    }

    /**
     * Same gating as the player accessor: null with the gate off, otherwise the instance's
     * dispatcher.
     */
    public static PlaybackControlView$ControlDispatcher getControlDispatcher(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Lcom/google/android/exoplayer2/ui/PlaybackControlView$ControlDispatcher;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Lcom/google/android/exoplayer2/ui/PlaybackControlView$ControlDispatcher;");
        PlaybackControlView$ControlDispatcher dispatcher = getControlDispatcherImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Lcom/google/android/exoplayer2/ui/PlaybackControlView$ControlDispatcher;");
        return dispatcher;
    }

    /**
     * Static entry used by updateProgressAction; it calls the gated instance method, so the gate
     * is still checked there.
     */
    public static void updateProgressOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.updateProgress();
    }

    public static void updateProgressOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        updateProgressOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    /**
     * Stores the flag and returns the same value, so a caller can set and test it in one
     * expression.
     */
    public static boolean setScrubbingImpl(PlaybackControlView playbackControlView, boolean scrubbing) {
        playbackControlView.scrubbing = scrubbing;
        return scrubbing;
    }

    public static boolean setScrubbing(PlaybackControlView view, boolean scrubbing) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;Z)Z");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            // With the gate off the flag is left untouched and false is returned, whatever was
            // requested.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;Z)Z");
        boolean result = setScrubbingImpl(view, scrubbing);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;Z)Z");
        return result;
    }

    /**
     * Exposes the hide Runnable; a caller that posts or removes it on this view affects the same
     * callback resetHideCallbackImpl manages.
     */
    public static Runnable getHideActionImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.hideAction;
    }

    public static Runnable getHideAction(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/lang/Runnable;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return (Runnable) DexBridge.generateEmptyObject("Ljava/lang/Runnable;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/lang/Runnable;");
        Runnable runnable = getHideActionImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Ljava/lang/Runnable;");
        return runnable;
    }

    /**
     * Restarts the auto-hide timer through the gated private method.
     */
    public static void resetHideCallbackOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.resetHideCallback();
    }

    public static void resetHideCallbackOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        resetHideCallbackOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static View getFastForwardButtonImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.fastForwardButton;
    }

    /**
     * Like the other button accessors, with the gate off it returns a fresh View from the
     * application context.
     */
    public static View getFastForwardButton(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        View button = getFastForwardButtonImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        return button;
    }

    public static TextView getPositionViewImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.positionView;
    }

    /**
     * The gate-off result is a new TextView from the application context, so setting text on it
     * changes nothing on screen.
     */
    public static TextView getPositionView(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/widget/TextView;");
        TextView textView = getPositionViewImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/widget/TextView;");
        return textView;
    }

    public static View getPreviousButtonImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.previousButton;
    }

    public static View getPreviousButton(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        View button = getPreviousButtonImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        return button;
    }

    /**
     * The static update entries below each call the matching gated private method, which checks
     * the gate a second time.
     */
    public static void updatePlayPauseButtonOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.updatePlayPauseButton();
    }

    public static void updatePlayPauseButtonOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        updatePlayPauseButtonOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static void updateNavigationOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.updateNavigation();
    }

    public static void updateNavigationOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        updateNavigationOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static View getRewindButtonImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.rewindButton;
    }

    public static View getRewindButton(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        View button = getRewindButtonImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        return button;
    }

    public static View getPlayButtonImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.playButton;
    }

    public static View getPlayButton(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        View button = getPlayButtonImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        return button;
    }

    /**
     * Recomputes whether multi-window mode is possible; the static gated wrapper below adds
     * timing.
     */
    public static void updateTimeBarModeOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.updateTimeBarMode();
    }

    public static void updateTimeBarModeOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        updateTimeBarModeOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static View getPauseButtonImpl(PlaybackControlView playbackControlView) {
        return playbackControlView.pauseButton;
    }

    public static View getPauseButton(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        View button = getPauseButtonImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)Landroid/view/View;");
        return button;
    }

    /**
     * The static command entries (next, previous, fast forward, rewind) call the gated private
     * commands. Each of those dereferences the player, so a player must already be set.
     */
    public static void nextOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.next();
    }

    public static void nextOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        nextOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static void previousOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.previous();
    }

    public static void previousOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->g(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->g(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        previousOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->g(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static void fastForwardOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.fastForward();
    }

    public static void fastForwardOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->h(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->h(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        fastForwardOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->h(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    public static void rewindOfImpl(PlaybackControlView playbackControlView) {
        playbackControlView.rewind();
    }

    public static void rewindOf(PlaybackControlView view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->i(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->i(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
        rewindOfImpl(view);
        instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->i(Lcom/google/android/exoplayer2/ui/PlaybackControlView;)V");
    }

    /**
     * Shared body for all public constructors. The trailing StartTimeStats parameter is never
     * read; it only gives this constructor a signature distinct from the public three-argument
     * one. Work happens only when startMeasureIfSDKEnabled reports the gate open, and in that case
     * it also starts the timing that the public three-argument constructor stops.
     */
    private PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats startTimeStats) {
        super(context, attrs, defStyleAttr);
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // Without the SDK enabled the view is left uninitialised.
        if (DexBridge.startMeasureIfSDKEnabled("com.google.android.exoplayer|Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            // Default layout; a controller_layout_id attribute can replace it. A replacement
            // layout is wired up only through views carrying the exo_ ids looked up below.
            int exo_playback_control_view = R.layout.exo_playback_control_view;
            // Defaults are set before reading attributes because each getInt uses the current
            // field as its fallback value.
            this.rewindMs = 5000;
            this.fastForwardMs = 15000;
            this.showTimeoutMs = 5000;
            if (attrs != null) {
                // Style resources 0 and 0 mean only the XML attributes and the theme are
                // consulted, with no default style.
                TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlaybackControlView, 0, 0);
                try {
                    this.rewindMs = a.getInt(R.styleable.PlaybackControlView_rewind_increment, this.rewindMs);
                    this.fastForwardMs = a.getInt(R.styleable.PlaybackControlView_fastforward_increment, this.fastForwardMs);
                    this.showTimeoutMs = a.getInt(R.styleable.PlaybackControlView_show_timeout, this.showTimeoutMs);
                    exo_playback_control_view = a.getResourceId(R.styleable.PlaybackControlView_controller_layout_id, exo_playback_control_view);
                } finally {
                    // Recycling in finally returns the TypedArray even if reading an attribute
                    // throws.
                    a.recycle();
                }
            }
            // Scratch objects shared by every timeline walk in this class; see the field comments.
            this.period = new Period();
            this.window = new Window();
            this.formatBuilder = new StringBuilder();
            // Uses the device's default locale, and writes into formatBuilder so the builder and
            // formatter always travel together.
            this.formatter = new Formatter(this.formatBuilder, Locale.getDefault());
            // Starts empty; updateProgressImpl grows it to 1, 2, 4 and so on entries as ad groups
            // are found.
            this.adGroupTimesMs = new long[0];
            this.controlListener = createControlListener(this, (byte) 0);
            // Copies the static default at construction time; a later change to the static field
            // does not reach views that already exist.
            this.controlDispatcher = defaultControlDispatcher;
            // Inflates the layout as children of this FrameLayout, so the findViewById calls below
            // search that layout.
            LayoutInflater.from(context).inflate(exo_playback_control_view, this);
            setDescendantFocusability(262144);
            // Every control is optional: findViewById returns null for ids the layout lacks, and
            // each use in this class checks for null.
            this.durationView = (TextView) findViewById(R.id.exo_duration);
            this.positionView = (TextView) findViewById(R.id.exo_position);
            // The view with id exo_progress is cast to TimeBar, so a layout that gives that id to
            // any other kind of view throws ClassCastException here.
            this.timeBar = (TimeBar) findViewById(R.id.exo_progress);
            if (this.timeBar != null) {
                this.timeBar.setListener(this.controlListener);
            }
            this.playButton = findViewById(R.id.exo_play);
            if (this.playButton != null) {
                this.playButton.setOnClickListener(this.controlListener);
            }
            this.pauseButton = findViewById(R.id.exo_pause);
            if (this.pauseButton != null) {
                this.pauseButton.setOnClickListener(this.controlListener);
            }
            this.previousButton = findViewById(R.id.exo_prev);
            if (this.previousButton != null) {
                this.previousButton.setOnClickListener(this.controlListener);
            }
            this.nextButton = findViewById(R.id.exo_next);
            if (this.nextButton != null) {
                this.nextButton.setOnClickListener(this.controlListener);
            }
            this.rewindButton = findViewById(R.id.exo_rew);
            if (this.rewindButton != null) {
                this.rewindButton.setOnClickListener(this.controlListener);
            }
            this.fastForwardButton = findViewById(R.id.exo_ffwd);
            if (this.fastForwardButton != null) {
                this.fastForwardButton.setOnClickListener(this.controlListener);
            }
        }
    }

    /**
     * Public constructors chain through private twins: (Context) -> private (Context, stats) ->
     * (Context, null) -> private (Context, attrs, stats) -> (Context, attrs, 0) -> private
     * four-argument body. On the way back, each private twin starts timing for one signature and
     * the public constructor above it stops it. The stopMeasure calls run even when the gate is
     * off.
     */
    public PlaybackControlView(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Starts timing for the one-argument signature after the whole inner chain has finished; the
     * public one-argument constructor stops it.
     */
    private PlaybackControlView(Context context, StartTimeStats startTimeStats) {
        this(context, (AttributeSet) null);
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.google.android.exoplayer|Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;)V");
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Passes defStyleAttr 0, then starts timing for the two-argument signature, which the public
     * two-argument constructor stops.
     */
    private PlaybackControlView(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        this(context, attrs, 0);
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.google.android.exoplayer|Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Runs the private initialising constructor, whose startMeasureIfSDKEnabled call began this
     * signature's timing, then stops that timing.
     */
    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public ExoPlayer getPlayerImpl() {
        return this.player;
    }

    /**
     * Returns null when the gate is off, even if a player was set earlier.
     */
    public ExoPlayer getPlayer() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->getPlayer()Lcom/google/android/exoplayer2/ExoPlayer;");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->getPlayer()Lcom/google/android/exoplayer2/ExoPlayer;");
            ExoPlayer player = getPlayerImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->getPlayer()Lcom/google/android/exoplayer2/ExoPlayer;");
            return player;
        }
        return null;
    }

    /**
     * Setting the same player again does nothing. Otherwise the listener moves from the old player
     * to the new one, so two players are never both wired to this view, and null simply detaches.
     */
    public void setPlayerImpl(ExoPlayer player) {
        if (this.player != player) {
            if (this.player != null) {
                this.player.removeListener(this.controlListener);
            }
            this.player = player;
            if (player != null) {
                player.addListener(this.controlListener);
            }
            // Refreshes buttons and progress for the new player; with the view hidden or detached
            // this is a no-op until show or attach.
            updateAll();
        }
    }

    public void setPlayer(ExoPlayer player) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setPlayer(Lcom/google/android/exoplayer2/ExoPlayer;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setPlayer(Lcom/google/android/exoplayer2/ExoPlayer;)V");
            setPlayerImpl(player);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setPlayer(Lcom/google/android/exoplayer2/ExoPlayer;)V");
        }
    }

    /**
     * Only recomputes the mode flag; labels and time bar pick it up on the next updateProgress
     * pass.
     */
    public void setShowMultiWindowTimeBarImpl(boolean showMultiWindowTimeBar) {
        this.showMultiWindowTimeBar = showMultiWindowTimeBar;
        updateTimeBarMode();
    }

    public void setShowMultiWindowTimeBar(boolean showMultiWindowTimeBar) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setShowMultiWindowTimeBar(Z)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setShowMultiWindowTimeBar(Z)V");
            setShowMultiWindowTimeBarImpl(showMultiWindowTimeBar);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setShowMultiWindowTimeBar(Z)V");
        }
    }

    public void setVisibilityListenerImpl(PlaybackControlView$VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setVisibilityListener(PlaybackControlView$VisibilityListener listener) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setVisibilityListener(Lcom/google/android/exoplayer2/ui/PlaybackControlView$VisibilityListener;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setVisibilityListener(Lcom/google/android/exoplayer2/ui/PlaybackControlView$VisibilityListener;)V");
            setVisibilityListenerImpl(listener);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setVisibilityListener(Lcom/google/android/exoplayer2/ui/PlaybackControlView$VisibilityListener;)V");
        }
    }

    /**
     * Passing null restores the shared default, so the field is not set to null through this
     * method.
     */
    public void setControlDispatcherImpl(PlaybackControlView$ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? defaultControlDispatcher : controlDispatcher;
    }

    public void setControlDispatcher(PlaybackControlView$ControlDispatcher controlDispatcher) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setControlDispatcher(Lcom/google/android/exoplayer2/ui/PlaybackControlView$ControlDispatcher;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setControlDispatcher(Lcom/google/android/exoplayer2/ui/PlaybackControlView$ControlDispatcher;)V");
            setControlDispatcherImpl(controlDispatcher);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setControlDispatcher(Lcom/google/android/exoplayer2/ui/PlaybackControlView$ControlDispatcher;)V");
        }
    }

    /**
     * Refreshes navigation because whether the rewind button is enabled depends on rewindMs being
     * greater than 0.
     */
    public void setRewindIncrementMsImpl(int rewindMs) {
        this.rewindMs = rewindMs;
        updateNavigation();
    }

    public void setRewindIncrementMs(int rewindMs) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setRewindIncrementMs(I)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setRewindIncrementMs(I)V");
            setRewindIncrementMsImpl(rewindMs);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setRewindIncrementMs(I)V");
        }
    }

    /**
     * Same as the rewind setter: the fast forward button's enabled state depends on fastForwardMs.
     */
    public void setFastForwardIncrementMsImpl(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        updateNavigation();
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setFastForwardIncrementMs(I)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setFastForwardIncrementMs(I)V");
            setFastForwardIncrementMsImpl(fastForwardMs);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setFastForwardIncrementMs(I)V");
        }
    }

    public int getShowTimeoutMsImpl() {
        return this.showTimeoutMs;
    }

    /**
     * Returns 0 with the gate off, which the auto-hide logic would read as no timeout.
     */
    public int getShowTimeoutMs() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->getShowTimeoutMs()I");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->getShowTimeoutMs()I");
            int timeoutMs = getShowTimeoutMsImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->getShowTimeoutMs()I");
            return timeoutMs;
        }
        return 0;
    }

    /**
     * Does not reschedule a hide already pending; the new value takes effect at the next
     * resetHideCallback, such as the next show().
     */
    public void setShowTimeoutMsImpl(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setShowTimeoutMs(I)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setShowTimeoutMs(I)V");
            setShowTimeoutMsImpl(showTimeoutMs);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->setShowTimeoutMs(I)V");
        }
    }

    /**
     * Only a hidden view is made visible, reported to the visibility listener, refreshed and given
     * focus. The hide timer is reset in both cases, so calling show on visible controls extends
     * their timeout.
     */
    public void showImpl() {
        if (!isVisible()) {
            // 0 is View.VISIBLE. It must be set before updateAll, because every update method
            // returns early while the view is not visible.
            setVisibility(0);
            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChange(getVisibility());
            }
            updateAll();
            // Focus goes to whichever of play or pause is on screen, so key navigation starts on
            // the main button.
            requestPlayPauseFocus();
        }
        resetHideCallback();
    }

    public void show() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->show()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->show()V");
            showImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->show()V");
        }
    }

    /**
     * 8 is View.GONE. Hiding also cancels progress polling and any pending hide, and clears the
     * deadline so attaching later does not hide again.
     */
    public void hideImpl() {
        if (isVisible()) {
            setVisibility(8);
            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChange(getVisibility());
            }
            // Without this the progress Runnable would keep reposting itself every second while
            // nothing is shown.
            removeCallbacks(this.updateProgressAction);
            removeCallbacks(this.hideAction);
            this.hideAtMs = C.TIME_UNSET;
        }
    }

    public void hide() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->hide()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->hide()V");
            hideImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->hide()V");
        }
    }

    /**
     * The controls count as visible only at View.VISIBLE; INVISIBLE and GONE both read as hidden.
     */
    public boolean isVisibleImpl() {
        return getVisibility() == 0;
    }

    public boolean isVisible() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->isVisible()Z");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->isVisible()Z");
            boolean visible = isVisibleImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->isVisible()Z");
            return visible;
        }
        return false;
    }

    /**
     * Cancels any pending hide, then records a new deadline. Example: timeout 5000 at uptime
     * 100,000 gives hideAtMs 105,000. When detached only the deadline is stored, and
     * onAttachedToWindowImpl posts the remaining delay later.
     */
    private void resetHideCallbackImpl() {
        removeCallbacks(this.hideAction);
        if (this.showTimeoutMs > 0) {
            this.hideAtMs = SystemClock.uptimeMillis() + ((long) this.showTimeoutMs);
            if (this.attachedToWindow) {
                postDelayed(this.hideAction, (long) this.showTimeoutMs);
                return;
            }
            return;
        }
        // A timeout of 0 or less clears the deadline, so the controls never hide by themselves.
        this.hideAtMs = C.TIME_UNSET;
    }

    private void resetHideCallback() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a()V");
            resetHideCallbackImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a()V");
        }
    }

    /**
     * Refreshes play/pause, then navigation, then progress; each step does nothing unless the view
     * is visible and attached.
     */
    private void updateAllImpl() {
        updatePlayPauseButton();
        updateNavigation();
        updateProgress();
    }

    private void updateAll() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b()V");
            updateAllImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->b()V");
        }
    }

    /**
     * Play and pause are shown as alternatives based on playWhenReady, not on whether media is
     * actually advancing, so a buffering player with playWhenReady true shows pause.
     */
    private void updatePlayPauseButtonImpl() {
        if (isVisible() && this.attachedToWindow) {
            boolean playing;
            boolean requestButtonFocus = false;
            if (this.player == null || !this.player.getPlayWhenReady()) {
                playing = false;
            } else {
                playing = true;
            }
            if (this.playButton != null) {
                // If the button about to disappear holds focus, focus is moved afterwards to the
                // one that becomes visible, so key navigation is not lost.
                requestButtonFocus |= playing && this.playButton.isFocused();
                // 8 hides the button as View.GONE and 0 shows it; exactly one of the pair is shown
                // when both exist.
                this.playButton.setVisibility(playing ? 8 : 0);
            }
            if (this.pauseButton != null) {
                requestButtonFocus |= !playing && this.pauseButton.isFocused();
                this.pauseButton.setVisibility(playing ? 0 : 8);
            }
            if (requestButtonFocus) {
                requestPlayPauseFocus();
            }
        }
    }

    private void updatePlayPauseButton() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c()V");
            updatePlayPauseButtonImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->c()V");
        }
    }

    /**
     * Enables each navigation control from the current window. Previous is allowed when there is
     * an earlier window, or the window is seekable, or it is not dynamic. Next is allowed when
     * there is a later window or the current one is dynamic. Seek-based controls need a seekable
     * window.
     */
    private void updateNavigationImpl() {
        Timeline timeline;
        if (isVisible() && this.attachedToWindow) {
            boolean isSeekable;
            boolean enablePrevious;
            boolean enableNext;
            if (this.player != null) {
                timeline = this.player.getCurrentTimeline();
            } else {
                timeline = null;
            }
            boolean haveNonEmptyTimeline;
            // A null player and an empty timeline are treated the same way: every navigation
            // control is disabled.
            if (timeline == null || timeline.isEmpty()) {
                haveNonEmptyTimeline = false;
            } else {
                haveNonEmptyTimeline = true;
            }
            if (haveNonEmptyTimeline) {
                int windowIndex = this.player.getCurrentWindowIndex();
                timeline.getWindow(windowIndex, this.window);
                isSeekable = this.window.isSeekable;
                // Example: first window (index 0), seekable: previous stays enabled because
                // previousImpl will restart the window at position 0.
                enablePrevious = windowIndex > 0 || isSeekable || !this.window.isDynamic;
                // Example: 3 windows and current index 2, not dynamic: next is disabled; if that
                // window were dynamic, next stays on and nextImpl seeks to its default position.
                enableNext = windowIndex < timeline.getWindowCount() - 1 || this.window.isDynamic;
                // Playing an ad hides the controls. The rest of this method still runs, though it
                // no longer matters while hidden.
                if (timeline.getPeriod(this.player.getCurrentPeriodIndex(), this.period).isAd) {
                    hide();
                }
            } else {
                enableNext = false;
                enablePrevious = false;
                isSeekable = false;
            }
            // Disabled buttons are dimmed or made invisible by setButtonEnabledImpl, not removed
            // from the layout.
            setButtonEnabled(enablePrevious, this.previousButton);
            setButtonEnabled(enableNext, this.nextButton);
            // Seeking by a fixed step needs both a positive step and a seekable window.
            setButtonEnabled(this.fastForwardMs > 0 && isSeekable, this.fastForwardButton);
            setButtonEnabled(this.rewindMs > 0 && isSeekable, this.rewindButton);
            // The time bar takes only the seekable flag, so scrubbing is blocked on non-seekable
            // windows.
            if (this.timeBar != null) {
                this.timeBar.setEnabled(isSeekable);
            }
        }
    }

    private void updateNavigation() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d()V");
            updateNavigationImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->d()V");
        }
    }

    // The multi-window time bar needs at most 100 windows and a known duration for every non-ad period.
    private void updateTimeBarModeImpl() {
        // Without a player the flag keeps its previous value; with one, it is false unless
        // multi-window was requested and the timeline passes both checks.
        boolean canShowMultiWindowTimeBar;
        if (this.player != null) {
            if (this.showMultiWindowTimeBar) {
                Timeline timeline = this.player.getCurrentTimeline();
                Period period = this.period;
                // Example: a playlist of 101 windows falls back to the single-window time bar even
                // if all durations are known.
                if (timeline.getWindowCount() > 100) {
                    canShowMultiWindowTimeBar = false;
                } else {
                    canShowMultiWindowTimeBar = true;
                    int periodCount = timeline.getPeriodCount();
                    int i = 0;
                    while (i < periodCount) {
                        timeline.getPeriod(i, period);
                        // Ad periods pass regardless of duration; the loop stops at the first
                        // content period whose duration is unset.
                        if (period.isAd || period.durationUs != C.TIME_UNSET) {
                            i++;
                        } else {
                            canShowMultiWindowTimeBar = false;
                            break;
                        }
                    }
                }
                this.multiWindowTimeBar = canShowMultiWindowTimeBar;
                return;
            }
            this.multiWindowTimeBar = false;
        }
    }

    private void updateTimeBarMode() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e()V");
            updateTimeBarModeImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->e()V");
        }
    }

    /**
     * Refreshes the duration label, position label and time bar, then schedules the next refresh.
     * In multi-window mode the duration is the sum of all content periods, the position adds the
     * lengths of windows before the current one, and each run of ads becomes one marker at the
     * content time where it starts.
     */
    private void updateProgressImpl() {
        if (isVisible() && this.attachedToWindow) {
            long position = 0;
            long bufferedPosition = 0;
            long duration = 0;
            // With no player, position, buffered position and duration all stay 0.
            if (this.player != null) {
                if (this.multiWindowTimeBar) {
                    Timeline timeline = this.player.getCurrentTimeline();
                    int windowCount = timeline.getWindowCount();
                    int currentPeriodIndex = this.player.getCurrentPeriodIndex();
                    long positionUs = 0;
                    long bufferedPositionUs = 0;
                    long durationUs = 0;
                    boolean isInAdGroup = false;
                    boolean isPlayingAd = false;
                    int adGroupCount = 0;
                    // Example: window 0 holds one 10,000 ms content period; window 1 holds an ad
                    // then 20,000 ms of content, and the player is 4,000 ms into that content. The
                    // ad marker lands at 10,000, duration is 30,000 and the shown position is
                    // 10,000 + 4,000 = 14,000.
                    for (int windowIndex = 0; windowIndex < windowCount; windowIndex++) {
                        timeline.getWindow(windowIndex, this.window);
                        for (int periodIndex = this.window.firstPeriodIndex; periodIndex <= this.window.lastPeriodIndex; periodIndex++) {
                            if (timeline.getPeriod(periodIndex, this.period).isAd) {
                                // Remembers whether the current period is an ad; if so, the
                                // player's own position is not added below, and the bar stays at
                                // the ad's content time.
                                isPlayingAd |= periodIndex == currentPeriodIndex;
                                // Consecutive ad periods form one group and get one marker; the
                                // next content period resets isInAdGroup.
                                if (!isInAdGroup) {
                                    isInAdGroup = true;
                                    if (adGroupCount == this.adGroupTimesMs.length) {
                                        // Grows by doubling (0 to 1, 1 to 2, 2 to 4) only when
                                        // every slot is full, so the buffer is rarely reallocated.
                                        this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, this.adGroupTimesMs.length == 0 ? 1 : this.adGroupTimesMs.length << 1);
                                    }
                                    // The marker time is the content duration accumulated so far,
                                    // in ms.
                                    this.adGroupTimesMs[adGroupCount] = C.usToMs(durationUs);
                                    adGroupCount++;
                                }
                            } else {
                                long periodDurationUs = this.period.getDurationUs();
                                // Throws IllegalStateException if a content period has unknown
                                // duration, the same condition updateTimeBarModeImpl checks before
                                // enabling this mode.
                                Assertions.checkState(periodDurationUs != C.TIME_UNSET);
                                // As in seekToTimelinePositionImpl, only the part of the first
                                // period inside the window counts.
                                if (periodIndex == this.window.firstPeriodIndex) {
                                    periodDurationUs -= this.window.positionInFirstPeriodUs;
                                }
                                // Only windows before the current one are summed here. The
                                // player's position within the current window is added below.
                                if (windowIndex < this.player.getCurrentWindowIndex()) {
                                    // Windows before the current one count as fully played and
                                    // fully buffered.
                                    positionUs += periodDurationUs;
                                    bufferedPositionUs += periodDurationUs;
                                }
                                // Every content period adds to the total, whether before, at or
                                // after the current window.
                                durationUs += periodDurationUs;
                                isInAdGroup = false;
                            }
                        }
                    }
                    // Sums are kept in microseconds and converted once here, so per-period
                    // conversion does not add rounding.
                    position = C.usToMs(positionUs);
                    bufferedPosition = C.usToMs(bufferedPositionUs);
                    duration = C.usToMs(durationUs);
                    if (!isPlayingAd) {
                        position += this.player.getCurrentPosition();
                        // The player's buffered position is added on top of the earlier windows,
                        // mirroring the position.
                        bufferedPosition = this.player.getBufferedPosition() + bufferedPosition;
                    }
                    if (this.timeBar != null) {
                        // The count limits the time bar to the entries written in this pass; older
                        // values beyond it are ignored.
                        this.timeBar.setAdBreakTimesMs(this.adGroupTimesMs, adGroupCount);
                    }
                } else {
                    // Single-window mode shows the player's figures for the current window
                    // directly.
                    position = this.player.getCurrentPosition();
                    bufferedPosition = this.player.getBufferedPosition();
                    duration = this.player.getDuration();
                }
            }
            if (this.durationView != null) {
                this.durationView.setText(Util.getStringForTime(this.formatBuilder, this.formatter, duration));
            }
            // Duration is always rewritten, but position is skipped while scrubbing so the dragged
            // value stays on screen.
            if (this.positionView != null && !this.scrubbing) {
                this.positionView.setText(Util.getStringForTime(this.formatBuilder, this.formatter, position));
            }
            if (this.timeBar != null) {
                this.timeBar.setPosition(position);
                this.timeBar.setBufferedPosition(bufferedPosition);
                this.timeBar.setDuration(duration);
            }
            // Removing before reposting keeps at most one progress Runnable pending, however often
            // this method runs.
            removeCallbacks(this.updateProgressAction);
            // A null player is treated as state 1, so no further refresh is scheduled.
            int playbackState = this.player == null ? 1 : this.player.getPlaybackState();
            // In states 1 and 4 the position does not advance, so polling stops until another
            // event calls updateProgress.
            if (playbackState != 1 && playbackState != 4) {
                long delayMs;
                // Only in state 3 with playWhenReady set does the position advance; then the next
                // refresh is aimed at the next whole second of media time.
                if (this.player.getPlayWhenReady() && playbackState == 3) {
                    // Schedule the next update close to the next whole second of media time.
                    delayMs = 1000 - (position % 1000);
                    // Too close to the boundary: skip a second. Example: position 12,850 gives
                    // 150, raised to 1,150; position 12,300 gives 700.
                    if (delayMs < 200) {
                        delayMs += 1000;
                    }
                } else {
                    // When not advancing, a plain one-second interval still catches buffering
                    // progress and state changes.
                    delayMs = 1000;
                }
                postDelayed(this.updateProgressAction, delayMs);
            }
        }
    }

    private void updateProgress() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f()V");
            updateProgressImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->f()V");
        }
    }

    /**
     * Focuses play when not set to play and pause otherwise, which is the same button
     * updatePlayPauseButtonImpl leaves visible.
     */
    private void requestPlayPauseFocusImpl() {
        boolean playing;
        if (this.player == null || !this.player.getPlayWhenReady()) {
            playing = false;
        } else {
            playing = true;
        }
        if (!playing && this.playButton != null) {
            this.playButton.requestFocus();
        } else if (playing && this.pauseButton != null) {
            this.pauseButton.requestFocus();
        }
    }

    private void requestPlayPauseFocus() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->g()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->g()V");
            requestPlayPauseFocusImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->g()V");
        }
    }

    /**
     * A null view is ignored, so a layout may omit any button. From API 11 a disabled button stays
     * visible at 30% alpha; below that it is made invisible with value 4, and setAlpha is not
     * called.
     */
    private void setButtonEnabledImpl(boolean enabled, View view) {
        if (view != null) {
            int visibility;
            view.setEnabled(enabled);
            if (Util.SDK_INT >= 11) {
                view.setAlpha(enabled ? 1.0f : 0.3f);
                visibility = 0;
            } else {
                if (enabled) {
                    visibility = 0;
                } else {
                    visibility = 4;
                }
            }
            // The button is enabled and made visible again, so a call with true undoes an earlier
            // disable on either API branch.
            view.setVisibility(visibility);
        }
    }

    private void setButtonEnabled(boolean enabled, View view) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(ZLandroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(ZLandroid/view/View;)V");
            setButtonEnabledImpl(enabled, view);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(ZLandroid/view/View;)V");
        }
    }

    /**
     * Needs a non-null player, which is read without a check.
     */
    private void previousImpl() {
        Timeline timeline = this.player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            int windowIndex = this.player.getCurrentWindowIndex();
            timeline.getWindow(windowIndex, this.window);
            // Restart the current window when it is the first one, or when more than 3000 ms have
            // played and the window is either not dynamic or seekable. Example: index 2 at 5,000
            // ms, not dynamic: seek to 0. Index 2 at 2,000 ms: go to window 1.
            if (windowIndex <= 0 || (this.player.getCurrentPosition() > 3000 && (!this.window.isDynamic || this.window.isSeekable))) {
                seekToPosition(0);
            } else {
                // C.TIME_UNSET asks for the previous window's default start position rather than a
                // fixed time.
                seekTo(windowIndex - 1, C.TIME_UNSET);
            }
        }
    }

    private void previous() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->h()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->h()V");
            previousImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->h()V");
        }
    }

    /**
     * Needs a non-null player. With an empty timeline nothing happens.
     */
    private void nextImpl() {
        Timeline timeline = this.player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            int windowIndex = this.player.getCurrentWindowIndex();
            // Any later window: jump to its default position.
            if (windowIndex < timeline.getWindowCount() - 1) {
                seekTo(windowIndex + 1, C.TIME_UNSET);
            } else if (timeline.getWindow(windowIndex, this.window, false).isDynamic) {
                // On the last window, a dynamic window is re-seeked to its default position; a
                // non-dynamic last window does nothing.
                seekTo(windowIndex, C.TIME_UNSET);
            }
        }
    }

    private void next() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->i()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->i()V");
            nextImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->i()V");
        }
    }

    /**
     * Step back by rewindMs, never below 0. Example: at 3,000 with a step of 5,000, max(-2,000, 0)
     * seeks to 0.
     */
    private void rewindImpl() {
        if (this.rewindMs > 0) {
            seekToPosition(Math.max(this.player.getCurrentPosition() - ((long) this.rewindMs), 0));
        }
    }

    private void rewind() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->j()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->j()V");
            rewindImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->j()V");
        }
    }

    /**
     * Step forward by fastForwardMs, clamped to a known duration. Example: at 50,000 with a step
     * of 15,000 and duration 60,000, the seek goes to 60,000. With unknown duration no clamp
     * applies.
     */
    private void fastForwardImpl() {
        if (this.fastForwardMs > 0) {
            long durationMs = this.player.getDuration();
            long newPosition = this.player.getCurrentPosition() + ((long) this.fastForwardMs);
            if (durationMs != C.TIME_UNSET) {
                newPosition = Math.min(newPosition, durationMs);
            }
            seekToPosition(newPosition);
        }
    }

    private void fastForward() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->k()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->k()V");
            fastForwardImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->k()V");
        }
    }

    /**
     * Seeks within the current window only; positions are relative to that window.
     */
    private void seekToPositionImpl(long positionMs) {
        seekTo(this.player.getCurrentWindowIndex(), positionMs);
    }

    private void seekToPosition(long positionMs) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(J)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(J)V");
            seekToPositionImpl(positionMs);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(J)V");
        }
    }

    /**
     * If the dispatcher declines the seek by returning false, progress is refreshed from the
     * player so the time bar and label show the real position again.
     */
    private void seekToImpl(int windowIndex, long positionMs) {
        if (!this.controlDispatcher.dispatchSeekTo(this.player, windowIndex, positionMs)) {
            updateProgress();
        }
    }

    private void seekTo(int windowIndex, long positionMs) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(IJ)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(IJ)V");
            seekToImpl(windowIndex, positionMs);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->a(IJ)V");
        }
    }

    /**
     * super runs first so the platform attach work is done before the flag is set. The flag must
     * be set before updateAll, since the update methods skip detached views.
     */
    public void onAttachedToWindowImpl() {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
        // Honours a deadline recorded while detached. Example: hideAtMs 105,000 at uptime 103,000
        // posts a 2,000 ms hide; at uptime 106,000 the deadline has passed and the controls hide
        // at once.
        if (this.hideAtMs != C.TIME_UNSET) {
            long delayMs = this.hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(this.hideAction, delayMs);
            }
        }
        updateAll();
    }

    /**
     * The Impl already calls super.onAttachedToWindow, so the gated branch returns early to avoid
     * calling it twice; with the gate off only super runs.
     */
    @Override
    public void onAttachedToWindow() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->onAttachedToWindow()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->onAttachedToWindow()V");
            onAttachedToWindowImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->onAttachedToWindow()V");
            return;
        }
        super.onAttachedToWindow();
    }

    /**
     * Stops both posted callbacks but leaves hideAtMs as it is, so the hide deadline is picked up
     * again on the next attach.
     */
    public void onDetachedFromWindowImpl() {
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
        removeCallbacks(this.updateProgressAction);
        removeCallbacks(this.hideAction);
    }

    /**
     * Same structure as onAttachedToWindow: the Impl calls super, and the gate-off path calls only
     * super.
     */
    @Override
    public void onDetachedFromWindow() {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->onDetachedFromWindow()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->onDetachedFromWindow()V");
            onDetachedFromWindowImpl();
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->onDetachedFromWindow()V");
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * With the gate off the view measures as 0 by 0 and takes no space in its parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Media keys are tried first; only when this view does not handle the key do the children get
     * it through super. A handled key of either kind shows the controls and restarts the hide
     * timer.
     */
    public boolean dispatchKeyEventImpl(KeyEvent event) {
        boolean handled = dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event);
        if (handled) {
            show();
        }
        return handled;
    }

    /**
     * With the gate off, children still receive the event through super, but false is returned
     * whatever they did with it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->dispatchKeyEvent(Landroid/view/KeyEvent;)Z");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->dispatchKeyEvent(Landroid/view/KeyEvent;)Z");
            boolean handled = dispatchKeyEventImpl(event);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->dispatchKeyEvent(Landroid/view/KeyEvent;)Z");
            return handled;
        }
        super.dispatchKeyEvent(event);
        return false;
    }

    /**
     * Seven key codes count as media keys, and only when a player is set. Both down and up events
     * are consumed and show the controls, but commands run only on the down event (action 0), so
     * one press acts once.
     */
    public boolean dispatchMediaKeyEventImpl(KeyEvent event) {
        boolean isMediaKey = false;
        int keyCode = event.getKeyCode();
        if (this.player != null && (keyCode == 90 || keyCode == 89 || keyCode == 85 || keyCode == 126 || keyCode == 127 || keyCode == 87 || keyCode == 88)) {
            isMediaKey = true;
            if (event.getAction() == 0) {
                // 85 toggles playWhenReady, 87 calls next, 88 previous, 89 rewind and 90 fast
                // forward; 126 sets playWhenReady true and 127 false.
                switch (keyCode) {
                    case 85:
                        // Play/pause changes go through the dispatcher, so a custom dispatcher can
                        // refuse them the same way it can refuse seeks.
                        this.controlDispatcher.dispatchSetPlayWhenReady(this.player, !this.player.getPlayWhenReady());
                        break;
                    case 87:
                        next();
                        break;
                    case 88:
                        previous();
                        break;
                    case 89:
                        rewind();
                        break;
                    case 90:
                        fastForward();
                        break;
                    case 126:
                        this.controlDispatcher.dispatchSetPlayWhenReady(this.player, true);
                        break;
                    case 127:
                        this.controlDispatcher.dispatchSetPlayWhenReady(this.player, false);
                        break;
                    default:
                        break;
                }
            }
            // Runs for any recognised media key, so even the up event of a press keeps the
            // controls visible.
            show();
        }
        return isMediaKey;
    }

    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/ui/PlaybackControlView;->dispatchMediaKeyEvent(Landroid/view/KeyEvent;)Z");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/ui/PlaybackControlView;->dispatchMediaKeyEvent(Landroid/view/KeyEvent;)Z");
            boolean handled = dispatchMediaKeyEventImpl(event);
            instance.stopMeasure("Lcom/google/android/exoplayer2/ui/PlaybackControlView;->dispatchMediaKeyEvent(Landroid/view/KeyEvent;)Z");
            return handled;
        }
        // With the gate off no key counts as a media key, so dispatchKeyEventImpl passes every key
        // on to super.
        return false;
    }

    /**
     * Builds the listener the constructor registers on the controls and that setPlayerImpl adds to
     * the player. It is checked against a separate SDK gate and returns null when that gate is
     * off; the byte argument is passed on unchanged.
     */
    public static ControlListener createControlListener(PlaybackControlView playbackControlView, byte b) {
        Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/wx;-><init>(Lcom/google/android/exoplayer2/ui/PlaybackControlView;B)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bugsnag",
                "Lcom/meldelix/wwf2/free/wx;-><init>(Lcom/google/android/exoplayer2/ui/PlaybackControlView;B)V");
        ControlListener listener = new ControlListener(playbackControlView, b);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/wx;-><init>(Lcom/google/android/exoplayer2/ui/PlaybackControlView;B)V");
        return listener;
    }
}
