/*
 * Shows a video ad and reports its lifecycle to a delegate: load, load failure, completion, click
 * redirects, quartile progress and an early stop. The outer view owns a handler on the main
 * looper; the nested player view owns a MediaPlayer whose lifecycle follows the SurfaceView's
 * surface. The player view prepares asynchronously and, on its first onPrepared, calls
 * onVideoLoad, which starts a 100 ms poll that turns the playback position into quartile reports.
 * Actual playback begins only when the player is prepared, the surface exists and is shown, and
 * the surface size matches the video size; mShouldStart carries a pending start request until all
 * of these hold.
 */
package com.meldelix.sdk.mobileads.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import java.io.IOException;

@SuppressWarnings("serial")
public class ZAPVideoView extends RelativeLayout {
	private static final String LOG_TAG = ZAPVideoView.class.getSimpleName();

	protected final VideoPlayerView mVideoView;
	/**
	 * Created on the main looper so the progress poll and the posted failure callback run on the
	 * UI thread; the nested player view also posts through it.
	 */
	private Handler mHandler;
	public final ZAPVideoViewDelegate mDelegate;
    /**
     * Index of the next quartile to report, from 0 (start) to 4 (end); after a completion it rests
     * at 5, which stop() reads as everything already reported.
     */
    private int mQuartile;
    /**
     * Created on the first load and nulled on failure; resumeProgress re-posts this same instance,
     * so null means there is nothing to resume.
     */
    private Runnable mProgressRunnable;
    
	public ZAPVideoView(Context context, ZAPVideoViewDelegate delegate, Uri url) {
		super(context);
		mDelegate = delegate;
		mHandler = new Handler(context.getMainLooper());
		// The player view may create its MediaPlayer and begin preparing here, before addView runs
		// and before the caller holds this view.
		this.mVideoView = new VideoPlayerView(this, context, url);	
    	LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    	addView(mVideoView, layoutParams);
	};
	
	protected void onVideoLoad() {
		if (mDelegate != null) {
			mDelegate.onVideoDidLoad(this);
		}
		// The runnable passes itself to onVideoProgress so the poll can re-post the same instance;
		// the first poll runs 100 ms after load.
		mHandler.postDelayed(mProgressRunnable = new Runnable() {
    		@Override
			public void run() {
    			onVideoProgress(this, mVideoView.getCurrentPosition());
    		}
		}, 100);
	}

	protected void onVideoLoadFailed() {
		if (mDelegate != null) {
			mDelegate.onVideoFailedToLoad(this);
		}
		// Clears every pending post on this handler, including the poll; nulling the runnable
		// keeps start() and reattachment from re-arming it.
		mHandler.removeCallbacksAndMessages(null);
		mProgressRunnable = null;
	}

	protected void onVideoProgress(Runnable self, int position) {
		if (mVideoView.getDuration() > 0) {
			// report every quartile reached up to the current position
			int approxQuartile = position / (mVideoView.getDuration() / 4);
			while (mQuartile <= approxQuartile) {
				Log.d(LOG_TAG,  "Report quartile "+mQuartile);
				mDelegate.videoReportQuartile(mQuartile);
				++mQuartile;
			}
		}
		// The poll re-posts itself every 100 ms until the view marks playback complete. stop(), a
		// failed load and detaching from the window remove it.
		if (!mVideoView.mHasCompleted) {
			// Removing before posting keeps a single copy queued when resumeProgress has already
			// posted the same runnable.
			mHandler.removeCallbacks(self);
			mHandler.postDelayed(self, 100);
		}
	}
	
	/**
	 * Can run twice, from onCompletion and again from onSeekComplete after a recreated player
	 * seeks to the end; the delegate hears each call, but the loop reports only quartiles not yet
	 * sent.
	 */
	protected void onVideoCompleted() {
		if (mDelegate != null) {
			mDelegate.onVideoDidComplete(this);
		}
		// Flushes through quartile 4 even if the poll never saw the last positions, leaving
		// mQuartile at 5.
		while (mQuartile <= 4) {
			Log.d(LOG_TAG, "Report quartile "+mQuartile);
			mDelegate.videoReportQuartile(mQuartile);
			++mQuartile;
		}
	}
	
	public void start() {
		mVideoView.start();
		// pause() leaves the poll running, so this mainly restarts a poll that was removed by
		// detaching or stop().
		resumeProgress();
	}

	private void resumeProgress() {
		// No effect before the first load, after a failed load, or once playback has completed.
		if (mProgressRunnable != null && !mVideoView.mHasCompleted) {
			mHandler.removeCallbacks(mProgressRunnable);
			mHandler.postDelayed(mProgressRunnable, 100);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching removed every pending post, so the poll must be re-armed here.
		resumeProgress();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes all pending work, including a queued failure notification.
		mHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	protected void doClick() {
		if (mDelegate != null) {
			mDelegate.onRedirectRequested(this);
		}
	}
	
	public void pause() {
		mVideoView.pause();
	}
	
	public void stop() {
		// Cancelled first so no quartile is reported after the stop report.
		mHandler.removeCallbacksAndMessages(null);
		// Example: stopped at 23500 ms of 60000 gives curSecs 23 and a remaining time of 60 - 23 =
		// 37 seconds.
		if (mQuartile <= 4) {
			int curSecs = mVideoView.getCurrentPosition() / 1000;
			int durSecs = mVideoView.getDuration() / 1000;
			Log.d(LOG_TAG,  "Report stop "+curSecs+"/"+durSecs);
			mDelegate.videoReportStop(curSecs, durSecs - curSecs);
		}
		mVideoView.stopPlayback();
		// A view paused before the stop keeps its saved position for a later restart; otherwise
		// playback restarts from 0.
		if ( ! mVideoView.isPaused() ) {
			mVideoView.mPausedPosition = 0;
		}
	}

	public static class VideoPlayerView extends SurfaceView implements MediaController.MediaPlayerControl {

        final String VIEW_LOG_TAG = VideoPlayerView.class.getSimpleName();

        final ZAPVideoView zapVideoView;

        /**
         * Set when a start is wanted but not yet done; cleared after the MediaPlayer actually
         * starts and on release.
         */
        boolean mShouldStart;
        boolean mSurfaceCreated;
        private boolean mIsPaused;
        MediaPlayer mMediaPlayer;
        private final Uri mUrl;
        int mCurrentBufferPercentage;
        /**
         * Set once playback reaches the end; afterwards getCurrentPosition reports the full
         * duration and the poll stops re-posting.
         */
        boolean mHasCompleted;
        /**
         * True until the first onPrepared, which clears it so the load callback is delivered only
         * once, even across player recreations.
         */
        boolean mHasLoaded;
        /**
         * Tracks the current MediaPlayer only; release() clears it, which makes isInitialized
         * false.
         */
        boolean mWasPrepared;
        int mVideoWidth;
        int mVideoHeight;
        int mSurfaceWidth;
        int mSurfaceHeight;
        /**
         * Milliseconds to resume from, saved on pause or on release while playing, applied by
         * start() and cleared by seekTo.
         */
        int mPausedPosition;
        /**
         * Cached from onPrepared and kept after release, so duration and stop reports still work
         * once the player is gone.
         */
        int mDuration;

        public VideoPlayerView(ZAPVideoView zapVideoView, Context context, Uri url) {
                        super(context);

                initialize();

                this.zapVideoView = zapVideoView;
                mUrl = url;

                mIsPaused = false;
                mWasPrepared = false;
                mPausedPosition = 0;
                mDuration = 0;

                setFocusable(true);
                setFocusableInTouchMode(true);
                requestFocus();
                // Push buffers are required for video surfaces on older platforms and are ignored
                // by newer ones.
                getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        Log.d(VIEW_LOG_TAG, "surfaceDestroyed");
                        mSurfaceCreated = false;

                        // The position is saved by release() if the player was playing; a fresh
                        // player without a display is then created so it can prepare again before
                        // the surface returns.
                        boolean hadPlayer = mMediaPlayer != null;
                        release();
                        if (!hadPlayer) { return; }

                        initializeMediaPlayer(getContext(), (SurfaceHolder) null);
                    }

                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        Log.d(VIEW_LOG_TAG, "surfaceCreated");

                        Surface surface = holder.getSurface();
                        if (surface == null) {
                                   return;
                        }

                        // below API 14 the surface is used even if it does not report as valid
                        boolean isLegacySdk = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
                                // From API 14 an invalid surface is skipped; older platforms use
                                // it anyway.
                                if (!surface.isValid() && !isLegacySdk) {
                                   return;
                        }

                        mSurfaceCreated = true;

                        // Attaches the display to an existing player, or creates the player with
                        // the display on platforms that could not prepare without one.
                        initializeMediaPlayer(getContext(), holder);
                        shouldStart();
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        Log.d(VIEW_LOG_TAG, "surfaceChanged");
                        // The recorded size is compared with the video size in start(), which
                        // refuses to play until they match.
                        if (mMediaPlayer == null || mHasCompleted) { return; }

                        mSurfaceWidth = width;
                        mSurfaceHeight = height;
                        shouldStart();
                    }
                });

                // Where early preparation is allowed, loading starts before the view has a
                // surface.
                initializeMediaPlayer(context, (SurfaceHolder) null);
        }

        private void initialize() {
                mShouldStart = false;
                mSurfaceCreated = false;
                mIsPaused = false;
                mHasCompleted = false;
                mHasLoaded = true;
                mVideoWidth = 0;
                mVideoHeight = 0;
                mSurfaceWidth = 0;
                mSurfaceHeight = 0;
        }

        private boolean canPrepareEarly() {
                // Returns false on API 8 and 11 to 13; there the player is created only once a
                // surface holder exists.
                return !(Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB || Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR2 || Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = resolveAdjustedSize(mVideoWidth, widthMeasureSpec);
                int height = resolveAdjustedSize(mVideoHeight, heightMeasureSpec);

                // according to the dimensions we're going to force the surface view to adjust its ratio
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                        // Example: a 640x360 video in an exact 1080x1920 space gives 640*1920 >
                        // 1080*360, so height becomes 1080*360/640 = 607 and the view measures
                        // 1080x607.
                        if (mVideoWidth * height > width * mVideoHeight) {
                                height = width * mVideoHeight / mVideoWidth;
                        } else if (mVideoWidth * height < width * mVideoHeight) {
                                width = height * mVideoWidth / mVideoHeight;
                        }
                }
                setMeasuredDimension(width, height);
        }

        private int resolveAdjustedSize(int desiredSize, int measureSpec) {
                // Before the video size is known, desiredSize is 0, so AT_MOST and UNSPECIFIED
                // measure the view as 0.
                int result = desiredSize;

                int specMode = MeasureSpec.getMode(measureSpec);
                int specSize =  MeasureSpec.getSize(measureSpec);
                switch (specMode) {
                        case MeasureSpec.AT_MOST: //The child can be as large as it wants up to the specified size.
                                result = Math.min(desiredSize, specSize);
                                break;
                        case MeasureSpec.EXACTLY: //The parent has determined an exact size for the child, and the child must obey it.
                                result = specSize;
                                break;
                        case MeasureSpec.UNSPECIFIED: //The parent has not imposed any constraint on the child. It can be whatever size it wants.
                        default:
                                result = desiredSize;	
                                break;
                }

                return result;
        }

        final void initializeMediaPlayer(Context context, SurfaceHolder surfaceHolder) {
                if (!canPrepareEarly() && surfaceHolder == null) { return; }

                // A second call with an existing player only attaches the surface and never
                // creates a duplicate.
                if (mMediaPlayer != null) {
                        if (surfaceHolder != null) {
                            mMediaPlayer.setScreenOnWhilePlaying(true);
                            mMediaPlayer.setDisplay(surfaceHolder);
                        }
                        return;
                }

                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                try {
                        // Only IOException is caught here; on failure the player is released and
                        // the failure is reported later through the handler.
                        mMediaPlayer.setDataSource(context, mUrl);
                } catch (IOException e) {
                        Log.e(VIEW_LOG_TAG, "Unable to set video URI: " + e.getMessage());
                        release();
                        // Posted, because this can run inside the ZAPVideoView constructor, before
                        // the caller holds the view and could match the callback to it.
                        zapVideoView.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                zapVideoView.onVideoLoadFailed();
                            }
                        });
                        return;
                }

                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion is handled once; the flag is set after the callback, so the
                        // poll may still run during onVideoCompleted.
                        if (mHasCompleted) { return; }
                        Log.d(VIEW_LOG_TAG, "Played content to the end");
                        zapVideoView.onVideoCompleted();
                        mHasCompleted = true;
                    }
                });

                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener(){
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra){
                        Log.d(VIEW_LOG_TAG, "Encountered an error with the video " + "(what:" + what + ", extra:" + extra + ")");
                        // Failure cancels the poll before release; returning true marks the error
                        // as handled, so MediaPlayer does not also invoke the completion listener.
                        zapVideoView.onVideoLoadFailed();
                                release();
                        return true;
                        }
                });

                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        Log.d(VIEW_LOG_TAG, "onPrepared");
                        mWasPrepared = true;

                        mVideoWidth = mMediaPlayer.getVideoWidth();
                        mVideoHeight = mMediaPlayer.getVideoHeight();
                        mDuration = mMediaPlayer.getDuration();

                        if (mVideoWidth > 0 && mVideoHeight > 0) {
                            // Making the surface buffer match the video lets surfaceChanged report
                            // matching dimensions, which start() requires.
                            getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                        }
                        shouldStart();
                        // A player recreated after completion is moved to the end; its seek
                        // completion then reports completion again.
                        if (mHasCompleted) {
                                Log.d(VIEW_LOG_TAG, "seeking to "+mDuration+" because we were complete");
                                seekTo(mDuration);
                        }
                        if (mHasLoaded) {
                                mHasLoaded = false;
                                zapVideoView.onVideoLoad();
                        }
                    }
                });

                mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                        Log.d(VIEW_LOG_TAG, "onVideoSizeChanged");
                        mVideoWidth = mediaPlayer.getVideoWidth();
                        mVideoHeight = mediaPlayer.getVideoHeight();

                        // A zero dimension means no video track or an unknown size, so the surface
                        // and layout are left as they are.
                        if (mVideoWidth != 0 && mVideoHeight != 0) {
                            getHolder().setFixedSize(mVideoWidth, mVideoHeight);

                            requestLayout();
                        }
                    }
                });

                mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        mCurrentBufferPercentage = percent;
                    }
                });

                mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            Log.d(VIEW_LOG_TAG, "seekComplete");

                            // After completion the view stays at the end; otherwise playback
                            // resumes only once a surface size has been recorded.
                            if (mHasCompleted) {
                                Log.d(VIEW_LOG_TAG, "complete after seek");
                                zapVideoView.onVideoCompleted();
                            } else if (mSurfaceWidth != 0) {
                                shouldStart();
                            }
                        }
                });

                if (surfaceHolder != null) {
                        mMediaPlayer.setDisplay(surfaceHolder);
                        mMediaPlayer.setScreenOnWhilePlaying(true);
                }

                try {
                        mMediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                        release();
                        return;
                }
        }

        final void shouldStart() {
                if (mMediaPlayer == null) { return; }
                // The request is kept even when start() cannot act yet, so later surface, prepare
                // or seek callbacks can complete it.
                mShouldStart = true;
                if(!mIsPaused){
                        start();
                }
        }

        @Override
        public void start() {
                // Any call clears the paused state, even when playback cannot begin yet.
                mIsPaused = false;

                if (!mShouldStart) { return; }

                if (mMediaPlayer != null && !mMediaPlayer.isPlaying() && mSurfaceCreated && isShown() && mWasPrepared) {
                        // Waits until the surface matches the video size; the surfaceChanged
                        // triggered by setFixedSize calls shouldStart again.
                        if (mVideoWidth != 0 && mVideoHeight != 0  &&  (mVideoWidth != mSurfaceWidth || mVideoHeight != mSurfaceHeight)) {
                                return;
                        }
                        // Seeking before starting resumes at the saved position; seekTo then
                        // clears it.
                        if (mPausedPosition > 0) {
                                Log.d(VIEW_LOG_TAG, "seeking to "+mPausedPosition+" because we were paused");
                                seekTo(mPausedPosition);
                        }
                        mMediaPlayer.start();
                        mShouldStart = false;
                }
        }

        @Override
        public void pause() {
                // Pausing a player that is not playing does nothing; mShouldStart stays set so a
                // later start() resumes.
                if (this.isPlaying()) {
                    mPausedPosition = mMediaPlayer.getCurrentPosition();
                    mMediaPlayer.pause();
                    mShouldStart = true;
                    mIsPaused = true;
                }
        }

        final void release() {
                // The position must be read before reset and release, because afterwards
                // getCurrentPosition falls back to mPausedPosition.
                if (this.isPlaying()) {
                    mPausedPosition = mMediaPlayer.getCurrentPosition();
                }
                if (this.isInitialized()) {
                        mMediaPlayer.reset();
                }
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mShouldStart = false;
                    mWasPrepared = false;
                }
        }

        public void stopPlayback() {
                // stop is only called on a prepared player; release follows in every case.
                if (this.isInitialized()) {
                    mMediaPlayer.stop();
                }
                this.release();
        }

        final boolean isInitialized() {
                return (mMediaPlayer != null && mWasPrepared);
        }

        @Override
        public int getDuration() {
                return mDuration;
        }

        @Override
        public int getCurrentPosition() {
                // After completion this returns the full duration, so the last poll lands on
                // quartile 4.
                if (mHasCompleted) {
                        return mDuration;
                } else if (this.isInitialized()) {
                        return mMediaPlayer.getCurrentPosition();
                } else {
                        return mPausedPosition;
                }
        }

        @Override
        public void seekTo(int pos) {
                // Ignored before preparation, so a saved position survives until a prepared player
                // can use it.
                if (this.isInitialized()) {
                    mMediaPlayer.seekTo(pos);
                    mPausedPosition = 0;
                }
        }

        @Override
        public boolean isPlaying() {
                return (this.isInitialized() ? mMediaPlayer.isPlaying() : false);
        }

        public boolean isPaused() {
                return mIsPaused;
        }

        @Override
        public int getBufferPercentage() {
                return (mMediaPlayer != null? mCurrentBufferPercentage : 0);
        }

        @Override
        public boolean canPause() {
                        return true;
        }

        @Override
        public boolean canSeekBackward() {
                // With both seek directions refused, a media controller will not offer seeking.
                return false;
        }

        @Override
        public boolean canSeekForward() {
                return false;
        }

        @Override
        public int getAudioSessionId() {
                // Returns 0 when there is no player.
                return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
        }
	}
}
