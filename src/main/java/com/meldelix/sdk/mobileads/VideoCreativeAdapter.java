/*
 * Plays a video ad on a SurfaceView backed by a MediaPlayer and reports load, progress quartiles,
 * early stop and completion to a delegate and a report service. The outer adapter drives the ad
 * lifecycle: load, show, visible or hidden, close request and destroy. The nested view owns the
 * MediaPlayer and holds back playback until the surface exists, the player is prepared, the view
 * is shown and the surface matches the video size. The two share mHasCompleted, mIsPaused and
 * mVideoStopPosition, and each reads and writes them. Quartiles come from a one-second tick on the
 * main handler, and completion flushes any quartiles still missing.
 */
package com.meldelix.sdk.mobileads;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.MediaController;

import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Adapter for VIDEO creatives
 */
@SuppressWarnings("nls")
class VideoCreativeAdapter extends BaseCreativeAdapter
{
  private static final String LOG_TAG                   = "VideoCreativeAdapter";

  /**
   * Set once the completion callback has run. After that getCurrentPosition returns the full
   * duration, resuming closes a non-incentivized ad, and destroyAd sends no stop report.
   */
  boolean mHasCompleted                                 = false;
  /**
   * Set only after the incentivized credit callback. While it is false, requestClose on an
   * incentivized ad asks for confirmation instead of closing.
   */
  boolean mIncentivizedCreditGranted                    = false;
  /**
   * Built lazily by the first guarded close request and reused after that; destroyAd dismisses it
   * and clears it.
   */
  AlertDialog mConfirmDismissDialog                     = null;

  /**
   * Set by pauseVideo and by the view's pause. onPrepared checks it so a player that finishes
   * preparing in the background does not start on its own.
   */
  boolean mIsPaused                                     = false;

  // this holds the last known position of the video
  // mainly this is used to have state across various
  // lifecycle events like stopping, resuming, surface destroyed, etc
  final AtomicLong mVideoStopPosition                  = new AtomicLong(0);

  /**
   * Created in loadAd and nulled in destroyAd, so every use outside the view's own callbacks
   * checks it for null.
   */
  VideoCreativeAdapterVideoView mVideoView;

  /**
   * Bound to the main looper in loadAd; it carries the quartile ticks, and destroyAd removes
   * everything it has pending.
   */
  private Handler mMainHandler;
  /**
   * Non-null exactly while the quartile timer is running; each tick reposts this same instance.
   */
  private Runnable mPeriodicRunnable;
  /**
   * Starts at -1, so the first report is quartile 0 (playback started), and the last is 4
   * (complete).
   */
  private int mLastQuartileReported                     = -1;

  VideoCreativeAdapter(final LineItem ad, final CreativeAdapterDelegate delegate,
                       final AdReportService adReportService)
  {
    super(ad, delegate, adReportService);
  }

  @Override
  public AdValidation validateAd()
  {
    // The URL check runs only when the base validation passed, and it writes its message into that
    // same result object.
    final AdValidation adValidation = super.validateAd();
    if (!adValidation.isValid())
    {
      return adValidation;
    }

    if (!URLUtil.isValidUrl(this.mContent.getPayload()))
    {
      adValidation.errorMessage = "VIDEO payload is not a valid URL";
    }

    return adValidation;
  }

  @Override
  public View getContent()
  {
    return this.mVideoView;
  }

  @Override
  public void loadAd(final Context context)
  {
    if (AdLog.isEnabled())
    {
      AdLog.d(LOG_TAG, "Load Ad");
    }
    // Binding to the main looper makes timer ticks run on the UI thread, together with the
    // MediaPlayer callbacks that change the same fields.
    this.mMainHandler = new Handler(context.getMainLooper());
    this.mVideoView = new VideoCreativeAdapterVideoView(this, context);
    // Derives the view id from its hash code.
    this.mVideoView.setId(Math.abs(this.mVideoView.hashCode()));

    // On API levels that cannot prepare early, the constructor creates no player, so the load is
    // reported right away. mHasLoaded is cleared so that onPrepared does not report it a second
    // time.
    if (!canPrepareEarly())
    {
      // the media player is only created once the surface exists,
      // so there is nothing to check yet
      this.mVideoView.mHasLoaded = false;
      this.mDelegate.onLoadedAd(this);
    }
    else
    {
      // On the other levels the constructor has already called prepareAsync, and success is
      // reported later by onPrepared. A null player here means setDataSource or prepareAsync
      // failed and the player was released.
      if (this.mVideoView.mMediaPlayer == null)
      {
        // the media player could not be initialized
        this.mVideoView.mHasLoaded = false;
        this.mDelegate.onFailedToLoadAd(this, "not able to create MediaPlayer");
      }
    }
  }

  @Override
  public void showAd(final AdContainer container)
  {
    if (AdLog.isEnabled())
    {
      AdLog.d(LOG_TAG, "Show Ad");
    }
    // Kept so that requestClose and the completion overlay can reach the hosting container.
    this.mContainer = container;
    container.showAd(this.mVideoView);
  }

  @Override
  public void cancelLoadAd()
  {
    // no-op
  }

  @Override
  public void destroyAd()
  {
    if (AdLog.isEnabled())
    {
      AdLog.d(LOG_TAG, "Destroy Ad");
    }
    super.destroyAd();
    if (!this.mHasCompleted)
    {
      long videoPosition = 0;
      long videoRemaining = 0;
      // && binds tighter than ||, so a report is made when either an existing view has a nonzero
      // live position or a nonzero stop position was saved.
      if (this.mVideoView != null && this.mVideoView.getCurrentPosition() != 0 || this.mVideoStopPosition.get() != 0)
      {
        // The position saved when the surface was destroyed wins over the live one. For example, a
        // stop at 12500 ms in a 30000 ms video reports 12 s played and 17 s remaining, after
        // integer division.
        long stopPosition = this.mVideoStopPosition.get();
        if (stopPosition == 0)
        {
          stopPosition = this.mVideoView.getCurrentPosition();
        }

        try
        {
          videoPosition = stopPosition / 1000;
          videoRemaining = (this.mVideoView.getDuration() - stopPosition) / 1000;
        }
        catch (final Exception e)
        {
          AdLog.e(LOG_TAG, "Could not get video position or remaining for reportStop", e);
        }
        this.mReportService.reportStop(this.mAd, videoPosition, videoRemaining);
      }
    }
    // Cleared so that a later destroy cannot report this stale position again.
    this.mVideoStopPosition.set(0);
    if (this.mConfirmDismissDialog != null)
    {
      this.mConfirmDismissDialog.dismiss();
      this.mConfirmDismissDialog = null;
    }

    if (this.mVideoView != null)
    {
      // Stops and releases the MediaPlayer before the reference is dropped; otherwise the player
      // would keep its decoder and network resources.
      this.mVideoView.stopPlayback();
      this.mVideoView = null;
    }
    this.mContainer = null;

    if (this.mMainHandler != null)
    {
      // Drops any queued timer tick; with the runnable nulled just below, no tick can repost
      // itself.
      this.mMainHandler.removeCallbacksAndMessages(null);
      this.mMainHandler = null;
    }

    if (this.mPeriodicRunnable != null)
    {
      this.mPeriodicRunnable = null;
    }
  }

  @Override
  public void requestClose()
  {
    if (this.mContainer != null)
    {
      // Without a shown container nothing happens. An uncredited incentivized ad gets a confirm
      // dialog whose first action closes the ad and whose second resumes playback. Any other ad
      // closes at once.
      if (this.isIncentivized() && !this.mIncentivizedCreditGranted)
      {
        // pop up confirm dismiss dialog
        if (this.mConfirmDismissDialog == null)
        {
          this.mConfirmDismissDialog = getConfirmDismissDialog(this.mContainer.getContext(), this.mAd, new Runnable()
          {
            @Override
            public void run()
            {
              VideoCreativeAdapter.this.close();
            }
          }, new Runnable()
          {
            @Override
            public void run()
            {
              resumeVideo();
            }
          });
        }
        this.mConfirmDismissDialog.show();
        // Pauses behind the dialog; the view's pause does nothing unless the video is actually
        // playing.
        this.mVideoView.pause();
      }
      else
      {
        this.close();
      }
    }
  }

  /**
   * Only asks the delegate to close; the actual teardown reaches this adapter later through
   * destroyAd.
   */
  final void close()
  {
    if (this.mDelegate != null)
    {
      this.mDelegate.onCreativeAdapterRequestClose(this);
    }
  }

  @Override
  public void resetCancelFlag()
  {
    // no-op
  }

  @Override
  public void onAdVisible()
  {
    // Visibility changes from the container map directly onto resuming and pausing playback.
    this.resumeVideo();
  }

  @Override
  public void onAdHidden()
  {
    this.pauseVideo();
  }

  @Override
  public void doExplicitClick()
  {
    this.doClick();
  }

  private void resumeVideo()
  {
    // A finished non-incentivized ad closes instead of replaying. A finished incentivized ad stays
    // open, so its congrats overlay can handle closing.
    if (this.mHasCompleted && !this.isIncentivized())
    {
      // if we've already played the video
      // then let's dismiss this interstitial
      this.close();
    }

    if (this.mIsPaused)
    {
      this.mIsPaused = false;
    }

    // After completion nothing restarts, even when close was requested just above.
    if (this.mVideoView != null && !this.mHasCompleted)
    {
      // re-start quartile timer
      this.startPeriodicTimer();

      // The view's start still checks its own gates, so calling it early does nothing until the
      // player is prepared and the surface is ready.
      this.mVideoView.start();
    }
  }

  private void pauseVideo()
  {
    if (!this.mIsPaused)
    {
      this.mIsPaused = true;
    }

    // After completion the timer has already been cancelled by reportVideoComplete, so only
    // unfinished playback needs pausing.
    if (!this.mHasCompleted)
    {
      if (this.mVideoView != null)
      {
        this.mVideoView.pause();
      }

      // stop quartile timer
      this.cancelPeriodicTimer();
    }
  }

  private void startPeriodicTimer()
  {
    // Returning when a runnable already exists keeps a second resume from starting a parallel
    // chain of ticks that would each repost.
    if (this.mPeriodicRunnable == null)
    {
      if (AdLog.isEnabled())
      {
        AdLog.d(LOG_TAG, "Starting Quartile Periodic Timer");
      }
      this.mPeriodicRunnable = new Runnable()
      {
        @Override
        public void run()
        {
          onPeriodicTimerTick();
        }
      };

      // kick off the first tick
      this.mPeriodicRunnable.run();
    }
  }

  /**
   * Reports one index for each quarter of the duration. For example, with a 30000 ms video each
   * quartile is 7500 ms; at 16000 ms the index is 2, and with -1 last reported the loop fires 0, 1
   * and 2 in turn.
   */
  final void onPeriodicTimerTick()
  {
    if (this.mVideoView != null && this.mVideoView.isPlaying())
    {
      // report MRC Video Quartiles
      int quartileDuration = this.mVideoView.getDuration() / 4;
      // A duration under 4 ms gives a quartile length of 0, and this check skips the division that
      // would follow. It also skips a video whose duration is not yet known, which reads as 0.
      if (quartileDuration > 0)
      {
        // get quartile based on where we are now
        int quartile = this.mVideoView.getCurrentPosition() / quartileDuration;

        // we potentially might have skipped quartiles
        // possibly due to a buffering issue
        // so we just need to fire all the ones in between
        if (quartile > this.mLastQuartileReported)
        {
          for (int i = this.mLastQuartileReported; i < quartile; i++)
          {
            this.mLastQuartileReported++;
            this.mReportService.reportQuartile(this.mAd, this.mLastQuartileReported);
          }
        }
      }
    }

    // The tick reposts even while the video is not playing, for example while buffering, so
    // reporting picks up again once playback continues; cancelPeriodicTimer ends the chain by
    // nulling the runnable.
    if (this.mPeriodicRunnable != null)
    {
      this.mMainHandler.postDelayed(this.mPeriodicRunnable, 1000);
    }
  }

  /**
   * Fills in every quartile not yet reported up to 4. If 2 was the last, it reports 3 and then 4.
   * Because the tick only reports indexes above the last one, each index is reported at most once.
   */
  final void reportVideoComplete()
  {
    for (int i = this.mLastQuartileReported; i < 4; i++)
    {
      this.mLastQuartileReported++;
      this.mReportService.reportQuartile(this.mAd, this.mLastQuartileReported);
    }

    this.cancelPeriodicTimer();
  }

  private void cancelPeriodicTimer()
  {
    if (this.mPeriodicRunnable != null)
    {
      if (AdLog.isEnabled())
      {
        AdLog.d(LOG_TAG, "Stopping Quartile Periodic Timer");
      }
      this.mMainHandler.removeCallbacks(this.mPeriodicRunnable);
      this.mPeriodicRunnable = null;
    }
  }

  @Override
  public boolean isSafeToRotate()
  {
    return false;
  }

  final boolean isIncentivized()
  {
    return this.mAd.isIncentivized();
  }

  /**
   * False on Froyo and on the three Honeycomb levels; there the MediaPlayer is created only once a
   * SurfaceHolder is passed in, from surfaceCreated.
   */
  final boolean canPrepareEarly()
  {
    return android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.HONEYCOMB_MR1 && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.HONEYCOMB_MR2 && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.FROYO;
  }

  /**
   * SurfaceView that owns the MediaPlayer and implements MediaPlayerControl, so the adapter reads
   * position, duration and playing state through it. Calls to start only mark a request that runs
   * once every readiness gate passes.
   */
  static class VideoCreativeAdapterVideoView extends SurfaceView implements MediaController.MediaPlayerControl
  {
    final String VIEW_LOG_TAG = VideoCreativeAdapterVideoView.class.getSimpleName();

    final VideoCreativeAdapter mAdapter;

    /**
     * Cached in onPrepared; 0 before that, so getDuration and quartile math see 0 until
     * preparation.
     */
    int mDuration;
    /**
     * Pending start request. start() acts only while it is set and clears it after the player
     * actually starts; shouldStart and pause set it.
     */
    private boolean mShouldStart = false;
    /**
     * True from onPrepared until release; combined with a non-null player it forms isInitialized.
     */
    boolean mWasPrepared;

    int mCurrentBufferPercentage;
    /**
     * Playback position saved by pause. start seeks back to it, seekTo clears it, and
     * getCurrentPosition returns it while no prepared player exists.
     */
    private int mPausedPosition;
    boolean mSurfaceCreated = false;
    /**
     * True while onLoadedAd is still owed to the delegate; cleared once it is sent so the delegate
     * hears about the load only once.
     */
    boolean mHasLoaded = true;
    int mVideoWidth = 0;
    int mVideoHeight = 0;
    /**
     * Filled in by surfaceChanged; start compares these to the video size and waits until they
     * match.
     */
    int mSurfaceWidth = 0;
    int mSurfaceHeight = 0;
    MediaPlayer mMediaPlayer;

    public VideoCreativeAdapterVideoView(final VideoCreativeAdapter adapter, final Context context)
    {
      super(context);
      this.mAdapter = adapter;
      // A fresh view resets the adapter's pause flag so that its first preparation may start
      // playback.
      this.mAdapter.mIsPaused = false;
      this.mWasPrepared = false;
      this.mPausedPosition = 0;
      this.mDuration = 0;

      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.requestFocus();
      // Push-buffer surfaces are required for video on older API levels; newer levels ignore this
      // deprecated setting.
      this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
      this.getHolder().addCallback(new SurfaceHolder.Callback()
      {

        @SuppressWarnings("deprecation")
        @Override
        public void surfaceDestroyed(final SurfaceHolder holder)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Surface Destroyed");
          }
          VideoCreativeAdapterVideoView.this.mSurfaceCreated = false;

          if (VideoCreativeAdapterVideoView.this.mAdapter.mVideoView != null)
          {
            VideoCreativeAdapterVideoView.this.mAdapter.mVideoStopPosition.set(VideoCreativeAdapterVideoView.this.mAdapter.mVideoView.getCurrentPosition());
            VideoCreativeAdapterVideoView.this.mAdapter.mVideoView.release();
            VideoCreativeAdapterVideoView.this.mAdapter.mVideoView.initializeMediaPlayer(VideoCreativeAdapterVideoView.this.mAdapter.mVideoView.getContext(), null);
          }
        }

        @Override
        public void surfaceCreated(final SurfaceHolder holder)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Surface Created");
          }
          final Surface surface = holder.getSurface();
          if (surface == null)
          {
            return;
          }

          // Before Ice Cream Sandwich an invalid surface still goes ahead; only on later levels
          // does an invalid surface stop setup here.
          final boolean requiresValidSurface = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
          if (!surface.isValid() && !requiresValidSurface)
          {
            // invalid surface
            return;
          }

          VideoCreativeAdapterVideoView.this.mSurfaceCreated = true;
          // Attaches the holder to an existing player or creates one, then requests playback,
          // which still waits for preparation.
          VideoCreativeAdapterVideoView.this.mAdapter.mVideoView.initializeMediaPlayer(VideoCreativeAdapterVideoView.this.mAdapter.mVideoView.getContext(), holder);
          VideoCreativeAdapterVideoView.this.shouldStart();
        }

        @Override
        public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Surface Changed");
          }
          // Records the surface size used by start's size check; this is skipped after completion
          // and when there is no player.
          if (VideoCreativeAdapterVideoView.this.mMediaPlayer != null && !VideoCreativeAdapterVideoView.this.mAdapter.mHasCompleted)
          {
            VideoCreativeAdapterVideoView.this.mSurfaceWidth = width;
            VideoCreativeAdapterVideoView.this.mSurfaceHeight = height;
            VideoCreativeAdapterVideoView.this.shouldStart();
          }
        }
      });

      // Any touch on the video counts as an explicit click and consumes the event.
      this.setOnTouchListener(new View.OnTouchListener()
      {
        @Override
        public boolean onTouch(final View v, final MotionEvent event)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Video View onTouch: " + event.toString());
          }
          VideoCreativeAdapterVideoView.this.mAdapter.doExplicitClick();
          return true;
        }
      });

      // With no holder yet, this creates a player only on early-prepare levels.
      this.initializeMediaPlayer(context, null);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
      int width = this.resolveAdjustedSize(this.mVideoWidth, widthMeasureSpec);
      int height = this.resolveAdjustedSize(this.mVideoHeight, heightMeasureSpec);
      // Fits the video's aspect ratio into the space. For example, a 1280x720 video in an exact
      // 1000x1000 spec gives 1280*1000 > 1000*720, so height becomes 720*1000/1280 = 562, for
      // 1000x562.
      if (this.mVideoWidth > 0 && this.mVideoHeight > 0)
      {
        // keep the video's aspect ratio inside the available space
        if (this.mVideoWidth * height > width * this.mVideoHeight)
        {
          height = this.mVideoHeight * width / this.mVideoWidth;
        }
        else if (this.mVideoWidth * height < width * this.mVideoHeight)
        {
          width = this.mVideoWidth * height / this.mVideoHeight;
        }
      }
      this.setMeasuredDimension(width, height);
    }

    /**
     * UNSPECIFIED takes the video size, AT_MOST caps it at the limit, and EXACTLY takes the limit.
     * Before the video size is known the desired size is 0, so only EXACTLY gives a nonzero
     * result.
     */
    private int resolveAdjustedSize(final int desiredSize, final int measureSpec)
    {
      int result;
      final int mode = MeasureSpec.getMode(measureSpec);
      final int size = MeasureSpec.getSize(measureSpec);
      switch (mode)
      {
        case MeasureSpec.UNSPECIFIED:
          result = desiredSize;
          break;

        case MeasureSpec.AT_MOST:
          result = Math.min(desiredSize, size);
          break;

        case MeasureSpec.EXACTLY:
          result = size;
          break;

        default:
          result = desiredSize;
      }
      return result;
    }

    /**
     * An existing player only gets the new holder attached. Otherwise this builds a player, sets
     * the payload as its source, wires the callbacks, attaches any holder and starts asynchronous
     * preparation. A failure releases the player and leaves it null, which loadAd checks for.
     */
    final void initializeMediaPlayer(final Context context, final SurfaceHolder holder)
    {
      if (!this.mAdapter.canPrepareEarly())
      {

        // if we can't early initialize, wait until there is a surface holder
        if (holder == null)
        {
          return;
        }
      }

      if (this.mMediaPlayer != null)
      {
        if (holder != null)
        {
          this.mMediaPlayer.setScreenOnWhilePlaying(true);
          this.mMediaPlayer.setDisplay(holder);
        }

        return;
      }
      if (AdLog.isEnabled())
      {
        AdLog.d(VIEW_LOG_TAG, "Initializing Media Player");
      }
      this.mMediaPlayer = new MediaPlayer();

      this.mMediaPlayer.setLooping(false);
      this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      try
      {
        this.mMediaPlayer.setDataSource(context, Uri.parse(this.mAdapter.mContent.getPayload()));
      }
      catch (final IOException e)
      {
        if (AdLog.isEnabled())
        {
          AdLog.e(VIEW_LOG_TAG, "Unable to set video URI: " + e.getMessage());
        }
        this.release();
        return;
      }
      this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
      {
        @Override
        public void onCompletion(final MediaPlayer mp)
        {
          // Guards against a second completion, for example from a recreated player that is seeked
          // to the end.
          if (VideoCreativeAdapterVideoView.this.mAdapter.mHasCompleted)
          {
            // don't allow it to complete twice
            return;
          }
          if (AdLog.isEnabled())
          {
            AdLog.d(VIEW_LOG_TAG, "onCompletion()");
          }
          VideoCreativeAdapterVideoView.this.mAdapter.reportVideoComplete();
          // For incentivized ads it closes any open confirm dialog and shows a congrats overlay
          // only when a congratsMsg exists; dismissing that overlay closes the ad. It then grants
          // credit and records that credit was granted.
          if (VideoCreativeAdapterVideoView.this.mAdapter.isIncentivized())
          {
            if (VideoCreativeAdapterVideoView.this.mAdapter.mConfirmDismissDialog != null)
            {
              VideoCreativeAdapterVideoView.this.mAdapter.mConfirmDismissDialog.dismiss();
            }

            // pop up a little congrats message
            final Map<String, String> localizationMap = VideoCreativeAdapterVideoView.this.mAdapter.mAd.getWatchToEarnLocalizationMap();
            if (!TextUtils.isEmpty(localizationMap.get("congratsMsg")))
            {
              final IncentivizedCongratsView incentivizedOverlay = new IncentivizedCongratsView(context, new CongratsViewDelegate()
              {
                @Override
                public void onViewDismissed()
                {
                  VideoCreativeAdapterVideoView.this.mAdapter.close();
                }
              });
              incentivizedOverlay.loadData(localizationMap);
              VideoCreativeAdapterVideoView.this.mAdapter.mContainer.showAdOverlay(incentivizedOverlay);
            }

            // signal ad complete
            VideoCreativeAdapterVideoView.this.mAdapter.mDelegate.onIncentivizedAdCredit();
            VideoCreativeAdapterVideoView.this.mAdapter.mIncentivizedCreditGranted = true;
          }
          // Set last, so the incentivized branch above still runs with the ad marked as
          // incomplete.
          VideoCreativeAdapterVideoView.this.mAdapter.mHasCompleted = true;
        }
      });
      this.mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
      {
        @Override
        public boolean onError(final MediaPlayer mp, final int what, final int extra)
        {
          if (AdLog.isEnabled())
          {
            AdLog.e(VIEW_LOG_TAG, "Error occurred playing video: " + what + " :: " + extra);
          }
          // Returning true marks the error as handled, so MediaPlayer does not go on to call the
          // completion listener, and no completion is reported for a failed video.
          VideoCreativeAdapterVideoView.this.release();
          return true;
        }
      });
      this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
      {

        @Override
        public void onPrepared(final MediaPlayer mp)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Media Player Prepared");
          }
          // Set before the pause check, so that a later resume can start this already prepared
          // player.
          VideoCreativeAdapterVideoView.this.mWasPrepared = true;
          if (VideoCreativeAdapterVideoView.this.mAdapter.mIsPaused)
          {
            return;
          }
          VideoCreativeAdapterVideoView.this.mDuration = VideoCreativeAdapterVideoView.this.mMediaPlayer.getDuration();
          VideoCreativeAdapterVideoView.this.mVideoWidth = VideoCreativeAdapterVideoView.this.mMediaPlayer.getVideoWidth();
          VideoCreativeAdapterVideoView.this.mVideoHeight = VideoCreativeAdapterVideoView.this.mMediaPlayer.getVideoHeight();

          if (VideoCreativeAdapterVideoView.this.mVideoWidth > 0 && VideoCreativeAdapterVideoView.this.mVideoHeight > 0)
          {
            VideoCreativeAdapterVideoView.this.getHolder().setFixedSize(VideoCreativeAdapterVideoView.this.mVideoWidth, VideoCreativeAdapterVideoView.this.mVideoHeight);
          }
          // Only a request: start still returns unless the surface exists, the view is shown and
          // the surface size matches.
          VideoCreativeAdapterVideoView.this.shouldStart();
          if (VideoCreativeAdapterVideoView.this.mAdapter.mHasCompleted)
          {
            AdLog.d(VIEW_LOG_TAG, "seeking to " + VideoCreativeAdapterVideoView.this.mDuration + " because we were complete");
            // A player prepared after completion, such as one rebuilt after the surface was lost,
            // is moved to the end instead of sitting at the start.
            VideoCreativeAdapterVideoView.this.seekTo(VideoCreativeAdapterVideoView.this.mDuration);
          }

          if (VideoCreativeAdapterVideoView.this.mAdapter.mDelegate != null && VideoCreativeAdapterVideoView.this.mHasLoaded)
          {
            // to avoid multiple call backs
            VideoCreativeAdapterVideoView.this.mHasLoaded = false;
            VideoCreativeAdapterVideoView.this.mAdapter.mDelegate.onLoadedAd(VideoCreativeAdapterVideoView.this
                .mAdapter);
          }
        }
      });
      this.mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener()
      {
        @Override
        public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Video Size Changed: " + width + "x" + height);
          }
          VideoCreativeAdapterVideoView.this.mVideoWidth = mp.getVideoWidth();
          VideoCreativeAdapterVideoView.this.mVideoHeight = mp.getVideoHeight();
          if (VideoCreativeAdapterVideoView.this.mVideoWidth != 0 && VideoCreativeAdapterVideoView.this.mVideoHeight != 0)
          {
            // The surface takes the video's native size, which surfaceChanged then reports back
            // for start's size check.
            VideoCreativeAdapterVideoView.this.getHolder().setFixedSize(VideoCreativeAdapterVideoView.this.mVideoWidth,
                VideoCreativeAdapterVideoView.this.mVideoHeight);
          }
        }
      });

      this.mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
      {
        @Override
        public void onBufferingUpdate(final MediaPlayer mp, final int percent)
        {
          if (AdLog.isEnabled())
          {
            AdLog.v(VIEW_LOG_TAG, "Buffering at " + percent + "%");
          }
          VideoCreativeAdapterVideoView.this.mCurrentBufferPercentage = percent;
        }
      });
      if (holder != null)
      {
        this.mMediaPlayer.setDisplay(holder);
        this.mMediaPlayer.setScreenOnWhilePlaying(true);
      }

      try
      {
        // Preparation runs in the background and finishes through onPrepared; calling it in the
        // wrong state throws and releases the player.
        this.mMediaPlayer.prepareAsync();
      }
      catch (final IllegalStateException e)
      {
        this.release();
      }
    }

    final void shouldStart()
    {
      // With no player there is nothing to start, so no request is recorded.
      if (this.mMediaPlayer == null)
      {
        return;
      }

      this.mShouldStart = true;

      this.start();
    }

    @Override
    public void start()
    {
      if (!this.mShouldStart)
      {
        return;
      }

      if (this.mMediaPlayer == null || this.mMediaPlayer.isPlaying())
      {
        return;
      }

      // if the surface isn't created, don't start
      if (!this.mSurfaceCreated)
      {
        return;
      }

      if (!this.isShown())
      {
        // note that if it's not shown, then the video is probably in the background
        return;
      }

      if (!this.mWasPrepared)
      {
        return;
      }

      // Waits until the surface matches the video. For example, with a 640x360 video on a surface
      // still reported as 1080x607, start returns; setFixedSize then leads to a surfaceChanged
      // with 640x360, which calls start again.
      final boolean dimensionsKnownAndThereAreDifferencesBetweenVideoAndSurface = this.mVideoWidth != 0 && this.mVideoHeight != 0 && (this.mVideoWidth != this.mSurfaceWidth || this.mVideoHeight != this.mSurfaceHeight);
      if (dimensionsKnownAndThereAreDifferencesBetweenVideoAndSurface)
      {
        return;
      }

      if (this.mPausedPosition > 0)
      {
        AdLog.d(VIEW_LOG_TAG, "seeking to " + this.mPausedPosition + " because we were paused");
        // seekTo also clears mPausedPosition, so the next start does not seek again.
        this.seekTo(this.mPausedPosition);
      }
      this.mMediaPlayer.start();
      this.mShouldStart = false;
    }

    @Override
    public void pause()
    {
      // Only a playing video saves its position; pausing a paused or unprepared player changes
      // nothing.
      if (this.isPlaying())
      {
        this.mPausedPosition = this.mMediaPlayer.getCurrentPosition();
        this.mMediaPlayer.pause();
        // if we're paused, then we should start immediately if shown
        // therefore, a pause implies the only wait to start is
        // to be shown
        this.mShouldStart = true;

        // if we were paused, the video shouldn't start upon prepare callback
        // prematurely because of say another activity coming to the foreground
        this.mAdapter.mIsPaused = true;
      }
    }

    /**
     * reset runs only on a prepared player; release runs on any player. Clearing the flags makes a
     * new player prepare and request playback from scratch, while mPausedPosition survives.
     */
    final void release()
    {
      if (this.isInitialized())
      {
        this.mMediaPlayer.reset();
      }

      if (this.mMediaPlayer != null)
      {
        this.mMediaPlayer.release();
        this.mMediaPlayer = null;
        this.mShouldStart = false;
        this.mWasPrepared = false;
      }
    }

    /**
     * stop is called only on a prepared player; release follows in every case.
     */
    public void stopPlayback()
    {
      if (this.isInitialized())
      {
        this.mMediaPlayer.stop();
      }
      this.release();
    }

    final boolean isInitialized()
    {
      return this.mMediaPlayer != null && this.mWasPrepared;
    }

    @Override
    public int getDuration()
    {
      return this.mDuration;
    }

    @Override
    public int getCurrentPosition()
    {
      // Checked in this order: after completion the full duration, then the live position of a
      // prepared player, then the last paused position.
      if (this.mAdapter.mHasCompleted)
      {
        return this.mDuration;
      }
      else if (this.isInitialized())
      {
        return this.mMediaPlayer.getCurrentPosition();
      }
      return this.mPausedPosition;
    }

    @Override
    public void seekTo(final int msec)
    {
      // Ignored until the player is prepared; a successful seek cancels any pending resume
      // position.
      if (this.isInitialized())
      {
        this.mMediaPlayer.seekTo(msec);
        this.mPausedPosition = 0;
      }
    }

    @Override
    public boolean isPlaying()
    {
      if (this.isInitialized())
      {
        return this.mMediaPlayer.isPlaying();
      }
      return false;
    }

    @Override
    public boolean canPause()
    {
      return true;
    }

    @Override
    public int getBufferPercentage()
    {
      // Reports 0 once the player is gone rather than the last buffered percentage.
      if (this.mMediaPlayer != null)
      {
        return this.mCurrentBufferPercentage;
      }
      return 0;
    }

    @Override
    public boolean canSeekBackward()
    {
      return false;
    }

    @Override
    public boolean canSeekForward()
    {
      return false;
    }

    @Override
    public int getAudioSessionId()
    {
      // Returns 0 when no player exists.
      if (this.mMediaPlayer != null)
      {
        return this.mMediaPlayer.getAudioSessionId();
      }
      return 0;
    }

  }
}
