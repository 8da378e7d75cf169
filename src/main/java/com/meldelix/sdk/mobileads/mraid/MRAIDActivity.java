/*
 * Shows an MRAID interstitial in its own activity and reports how it went. launchActivity parks
 * the caller's delegate in a static map under a new id, turns the report parameters into strings
 * and starts the activity; onCreate reads them back, builds the layout, loads the content into an
 * MRAIDWebView and posts a load timeout and a close delay. MRAIDActivityMRAIDDelegate routes load
 * results, views, URLs, credit and close back here. The first loadComplete call decides between
 * display and failure, and notifyDelegateAdFinished informs the delegate and sends the final event
 * once, from whichever of close, onStop or onDestroy reaches it first.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.adengine.ReportCall;
import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedAdCause;
import com.meldelix.sdk.mobileads.model.AdEventFactory;
import com.meldelix.sdk.mobileads.mraid.util.URLRedirect;
import com.meldelix.sdk.mobileads.resource.ZAPImage;
import com.meldelix.sdk.mobileads.service.ApiToken;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class MRAIDActivity extends Activity {
    static final String LOG_TAG = "MRAIDActivity";
    /**
     * Intent extra keys; each is written in launchActivity and read back in onCreate, and the
     * delegate id is read again in removeDelegate.
     */
    private static final String URL = "com.meldelix.sdk.mobileads.mraid.URL";
    private static final String HTML = "com.meldelix.sdk.mobileads.mraid.HTML";
    private static final String BASE_URL = "com.meldelix.sdk.mobileads.mraid.BaseUrl";
    private static final String LOAD_TIMEOUT_SECONDS =
            "com.meldelix.sdk.mobileads.mraid.LoadTimeoutSeconds";
    private static final String CLOSE_DELAY_SECONDS =
            "com.meldelix.sdk.mobileads.mraid.CloseDelaySeconds";
    private static final String CLOSE_ON_CLICK_THRU =
            "com.meldelix.sdk.mobileads.mraid.CloseOnClickThru";
    private static final String SUPPORTS_MRAID_INTERNAL =
            "com.meldelix.sdk.mobileads.mraid.SupportsInternal";
    private static final String IS_FULL_SCREEN = "com.meldelix.sdk.mobileads.mraid.Fullscreen";
    private static final String REPORT_CONTEXT_PARAMETERS =
            "com.meldelix.sdk.mobileads.mraid.ReportContextParameters";
    private static final String REPORT_TOKEN = "com.meldelix.sdk.mobileads.mraid.ReportToken";
    private static final String REPORT_EVENT_PARAMETERS =
            "com.meldelix.sdk.mobileads.mraid.ReportEventParameters";
    private static final String REPORT_CLIENT_ID = "com.meldelix.sdk.mobileads.mraid.ReportClientId";
    private static final String REPORT_IMPRESSIONS =
            "com.meldelix.sdk.mobileads.mraid.ReportImpressionEvents";
    private static final String DELEGATE_ID = "com.meldelix.sdk.mobileads.mraid.DelegateId";
    /**
     * Margin in pixels around the ad when it is not full screen.
     */
    private static final int DEFAULT_MARGIN = 20;
    /**
     * Alpha of the dimmed backdrop when not full screen: 102 of 255, about 40% opaque black.
     */
    private static final int DEFAULT_ALPHA = 102;
    /**
     * Used when the extra is missing or not positive; 12 seconds becomes a 12000 ms timeout.
     */
    private static final int DEFAULT_LOAD_TIMEOUT = 12;
    /**
     * Used when the extra is missing or negative; zero shows the close button as soon as the
     * posted task runs.
     */
    private static final int DEFAULT_CLOSE_DELAY = 0;

    private MRAIDActivity$MRAIDActivityDelegate mDelegate = null;
    private boolean mCloseOnClickThru = false;
    private MRAIDWebView mWebView;
    private RelativeLayout mContainerLayout;
    private FrameLayout mPaddingLayout;
    private View mCustomView;
    private View mProgressBar;
    private View mCloseButton;
    private boolean mUseCustomClose = false;
    /**
     * Set by onCloseDelayComplete; until then the back key is ignored and useCustomClose only
     * records its flag.
     */
    private boolean mCloseDelayComplete = false;
    /**
     * True after the first loadComplete call, success or failure, so later calls and the pending
     * timeout change nothing.
     */
    private boolean mLoadComplete = false;
    /**
     * Chooses between onFailedToDisplay with a failed event and onDismissed with a dismissed
     * event.
     */
    private boolean mFailed = false;
    /**
     * Makes notifyDelegateAdFinished act at most once per activity instance, although onStop,
     * onDestroy and close can all call it.
     */
    private boolean mNotifiedDelegateAdFinished = false;
    private boolean mReportImpressionEvents = false;
    private MRAIDActivity$MRAIDReportParameters mReportParameters = null;
    /**
     * Click and credit events are each sent only once per activity instance, however often they
     * are triggered.
     */
    private boolean mReportedClick = false;
    private boolean mReportedCredit = false;
    /**
     * Set by MRAIDActivityMRAIDDelegate.playVideo when its video view is shown; hideView calls it
     * once and then clears it.
     */
    MRAIDDelegate.PlayVideoCallback mVideoCallback;
    /**
     * Reset in onCreate; the displayed event's load time and a failed ad's playtime are measured
     * from it.
     */
    private long mStartTime = System.currentTimeMillis();
    /**
     * Set when the ad displays; a dismissed ad's playtime counts from here.
     */
    private long mDisplayTime = System.currentTimeMillis();
    /**
     * Delegates wait here from launchActivity until the activity finishes. onDestroy removes the
     * entry when finishing, so an activity re-created for a configuration change finds it again.
     */
    private static final SparseArray<MRAIDActivity$MRAIDActivityDelegate> sDelegates =
            new SparseArray<>();
    /**
     * Ids start at 0, so -1 marks a missing id in onCreate and removeDelegate.
     */
    private static final AtomicInteger sNextDelegateId = new AtomicInteger();

    /**
     * Returns false without starting anything when both url and html are empty or the delegate or
     * report parameters are null; these checks come before addDelegate, so a refused launch leaves
     * no map entry. Otherwise the delegate travels by id, the token, context and event JSON travel
     * as strings (absent ones as null extras), and isFullScreen picks MRAIDActivity over
     * MRAIDActivityTranslucent.
     */
    public static boolean launchActivity(Activity activity, String url, String html, String baseUrl,
            int loadTimeoutSeconds, int closeDelaySeconds, boolean closeOnClickThru,
            boolean supportsInternal, boolean isFullScreen,
            MRAIDActivity$MRAIDReportParameters reportParameters, boolean reportImpressionEvents,
            MRAIDActivity$MRAIDActivityDelegate delegate) {
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            return false;
        }
        if ((delegate == null) || (reportParameters == null)) {
            return false;
        }
        String contextParamsJson = null;
        String eventParamsJson = null;
        String tokenJson = null;

        int delegateId = addDelegate(delegate);
        ApiToken token = reportParameters.token;
        JSONObject tokenObj = token != null ? reportParameters.token.getToken() : null;
        JSONObject contextParams = reportParameters.contextParameters;
        if (contextParams != null) {
            contextParamsJson = reportParameters.contextParameters.toString();
        }
        JSONObject eventParams = reportParameters.eventParameters;
        if (eventParams != null) {
            eventParamsJson = reportParameters.eventParameters.toString();
        }
        if (tokenObj != null) {
            tokenJson = tokenObj.toString();
        }
        Intent intent = new Intent(activity, isFullScreen ? MRAIDActivity.class : MRAIDActivityTranslucent.class);
        intent.putExtra(URL, url);
        intent.putExtra(HTML, html);
        intent.putExtra(BASE_URL, baseUrl);
        intent.putExtra(LOAD_TIMEOUT_SECONDS, loadTimeoutSeconds);
        intent.putExtra(CLOSE_DELAY_SECONDS, closeDelaySeconds);
        intent.putExtra(CLOSE_ON_CLICK_THRU, closeOnClickThru);
        intent.putExtra(IS_FULL_SCREEN, isFullScreen);
        intent.putExtra(SUPPORTS_MRAID_INTERNAL, supportsInternal);
        intent.putExtra(REPORT_EVENT_PARAMETERS, eventParamsJson);
        intent.putExtra(REPORT_CLIENT_ID, reportParameters.clientId);
        intent.putExtra(REPORT_CONTEXT_PARAMETERS, contextParamsJson);
        intent.putExtra(REPORT_TOKEN, tokenJson);
        intent.putExtra(REPORT_IMPRESSIONS, reportImpressionEvents);
        intent.putExtra(DELEGATE_ID, delegateId);

        activity.startActivity(intent);
        return true;
    }

    protected static int addDelegate(MRAIDActivity$MRAIDActivityDelegate delegate) {
        // getAndIncrement gives each launch its own id even across threads; the map itself still
        // needs the lock.
        int id = sNextDelegateId.getAndIncrement();

        synchronized (MRAIDActivity.sDelegates) {
            sDelegates.put(id, delegate);
        }

        return id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restarts the clock for each created instance, so a re-created activity measures from its
        // own creation.
        this.mStartTime = System.currentTimeMillis();
        // The volume keys then adjust the media stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Bundle extras = this.getIntent().getExtras();
        // Nothing can be reported on this path: mReportParameters and mDelegate are still null, so
        // the failure only finishes the activity. The failure branch of loadComplete touches no
        // views, which do not exist yet.
        if (extras == null) {
            this.loadComplete(false);
            return;
        }
        String url = extras.getString(URL);
        String html = extras.getString(HTML);
        String baseUrl = extras.getString(BASE_URL);
        int loadTimeoutSeconds = extras.getInt(LOAD_TIMEOUT_SECONDS, DEFAULT_LOAD_TIMEOUT);
        int closeDelaySeconds = extras.getInt(CLOSE_DELAY_SECONDS, DEFAULT_CLOSE_DELAY);
        boolean isInternal = extras.getBoolean(SUPPORTS_MRAID_INTERNAL, false);
        boolean isFullScreen = extras.getBoolean(IS_FULL_SCREEN, false);

        String eventParamsJson = extras.getString(REPORT_EVENT_PARAMETERS);
        // No default is given, so a missing id reads as 0.
        int clientId = extras.getInt(REPORT_CLIENT_ID);
        String contextParamsJson = extras.getString(REPORT_CONTEXT_PARAMETERS);
        String token = extras.getString(REPORT_TOKEN);
        mReportParameters = new MRAIDActivity$MRAIDReportParameters(token, contextParamsJson, eventParamsJson, clientId);
        mReportImpressionEvents = extras.getBoolean(REPORT_IMPRESSIONS, false);

        int delegateId = extras.getInt(DELEGATE_ID, -1);
        mCloseOnClickThru = extras.getBoolean(CLOSE_ON_CLICK_THRU, false);

        // The entry stays until the activity finishes, so a re-created activity with the same
        // intent finds the same delegate.
        if (delegateId >= 0) {
            synchronized (MRAIDActivity.sDelegates) {
                mDelegate = sDelegates.get(delegateId);
            }
        }

        // This and the next failure return come after mReportParameters is set, so the failed
        // event can still be sent when the activity finishes.
        if ((TextUtils.isEmpty(url)) && (TextUtils.isEmpty(html))) {
            this.loadComplete(false);
            return;
        }

        // An id not found in the map is a failure too; static state does not survive a new
        // process.
        if (mDelegate == null) {
            this.loadComplete(false);
            return;
        }

        if (this.supportHardwareAcclerationAndTransparency()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // The padding frame fills the window and holds the container, inset by DEFAULT_MARGIN when
        // not full screen. The container holds the progress bar and close button now, and the web
        // view once it has loaded.
        mPaddingLayout = new FrameLayout(this);
        if (isFullScreen) {
            mPaddingLayout.setBackgroundColor(Color.BLACK);
        } else {
            mPaddingLayout.setBackgroundColor(Color.argb(DEFAULT_ALPHA, 0, 0, 0));
        }
        mContainerLayout = new RelativeLayout(this);
        mContainerLayout.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (!isFullScreen) {
            layoutParams.setMargins(DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN);
        }
        mPaddingLayout.addView(mContainerLayout, layoutParams);
        mProgressBar = createProgressBar(mContainerLayout);
        mCloseButton = createCloseButton(mContainerLayout);

        final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setContentView(mPaddingLayout, contentParams);
        // Lets touches outside this window's area pass to the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // Example: an extra of 0 becomes 12, giving a 12000 ms timeout below.
        if (loadTimeoutSeconds <= 0) {
            loadTimeoutSeconds = DEFAULT_LOAD_TIMEOUT;
        }
        if (closeDelaySeconds < 0) {
            closeDelaySeconds = DEFAULT_CLOSE_DELAY;
        }

        // The web view is built here but added to the layout only in loadComplete(true), so the
        // spinner shows meanwhile.
        mWebView = new MRAIDWebView(this, new MRAIDActivityMRAIDDelegate(this));
        mWebView.setPlacementType(MRAIDWebView.PlacementType.Interstitial);
        mWebView.setMRAIDInternalEnabled(isInternal);
        mWebView.loadMRAIDContent(new MRAIDContent(url, baseUrl, html, this));
        if (!isFullScreen) {
            mWebView.enableTransparentBackground();
        }

        // Calls loadComplete(false) if no load callback has arrived in time; once mLoadComplete is
        // set this does nothing.
        mWebView.postDelayed(new Runnable() {
            @Override public void run() {
                if (!mLoadComplete) {
                    loadComplete(false);
                }
            }
        }, loadTimeoutSeconds * 1000);

        // With a delay of 0 the close button appears once the main loop reaches this task.
        mWebView.postDelayed(new Runnable() {
            @Override public void run() {
                onCloseDelayComplete();
            }
        }, closeDelaySeconds * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // These views are null when onCreate returned early, hence the checks.
        if (mContainerLayout != null) {
            mContainerLayout.removeAllViews();
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        // Stops a running video so playback does not continue after the activity is gone.
        if (mCustomView instanceof ZAPVideoView) {
            ((ZAPVideoView)mCustomView).stop();
            mCustomView = null;
        }

        // Only a finishing activity ends the ad; on a configuration change the delegate entry
        // stays for the re-created instance.
        if (isFinishing()) {
            notifyDelegateAdFinished();
            removeDelegate();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Notifying here lets the delegate learn of the dismissal as soon as a finishing activity
        // stops; the flag blocks a second notice from onDestroy.
        if (isFinishing()) {
            notifyDelegateAdFinished();
        }
    }

    private void removeDelegate() {
        // Reads the id from the same intent that onCreate used.
        Bundle extras = getIntent().getExtras();
        int delegateId = (extras != null) ? extras.getInt(DELEGATE_ID, -1) : -1;
        if (delegateId >= 0) {
            synchronized (MRAIDActivity.sDelegates) {
                sDelegates.delete(delegateId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();

        // A video shown before load stays hidden, so it is not started here until loadComplete has
        // run.
        if (this.mLoadComplete && mCustomView instanceof ZAPVideoView) {
            ZAPVideoView customView = (ZAPVideoView)mCustomView;
            customView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();

        if (mCustomView instanceof ZAPVideoView) {
            ZAPVideoView customView = (ZAPVideoView)mCustomView;
            customView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key cannot dismiss the ad before the close delay has passed.
        if (mCloseDelayComplete) {
            this.close();
        }
    }

    /**
     * Null when there are no report parameters or their event JSON was absent or failed to parse.
     */
    JSONObject getEventParameters() {
        return (mReportParameters != null ? mReportParameters.eventParameters : null);
    }

    void onCloseDelayComplete() {
        // With custom close enabled the built-in button stays hidden; a later
        // useCustomClose(false) shows it.
        mCloseDelayComplete = true;
        if (!mUseCustomClose) {
            mCloseButton.setVisibility(View.VISIBLE);
            mCloseButton.bringToFront();
        }
    }

    /**
     * Only the first call takes effect, whether it comes from the web view delegate, the timeout
     * or an early failure in onCreate, and calls made while finishing are ignored. Success sends
     * an optional impression and a displayed event whose load time is display minus start (for
     * example 1500 ms after onCreate gives 1500), swaps the spinner for the web view and reveals
     * any custom view waiting. Failure sets mFailed and closes.
     */
    void loadComplete(boolean success) {
        if (!mLoadComplete && !isFinishing()) {
            if (success) {
                mDisplayTime = System.currentTimeMillis();
                if (mReportImpressionEvents) {
                    report(AdEventFactory.impression(getEventParameters()));
                }
                report(AdEventFactory.displayedAd(getEventParameters(), (mDisplayTime - mStartTime), 0));
                mContainerLayout.removeView(mProgressBar);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContainerLayout.addView(mWebView, params);
                // Keeps the close button above the newly added web view.
                mCloseButton.bringToFront();
                if (mCustomView != null) {
                    mCustomView.setVisibility(View.VISIBLE);
                }
                mDelegate.onDisplayed();
            } else {
                mFailed = true;
                this.close();
            }
        }
        // Set outside the check, so a call made while finishing still disarms the pending timeout.
        mLoadComplete = true;
    }

    void close() {
        // finish only schedules the teardown; the delegate is usually notified later from onStop
        // or onDestroy.
        if (!isFinishing()) {
            finish();
        }
        if (getWindow() == null) {
            notifyDelegateAdFinished();
        }
    }

    void notifyDelegateAdFinished() {
        // mFailed chooses the callback and the event. For example, a load that times out after 12
        // seconds reports failedAd with a little over 12000 ms counted from mStartTime, while a
        // shown ad reports dismissedAd with the time since display.
        if (!mNotifiedDelegateAdFinished) {
            if (mDelegate != null) {
                if (mFailed) {
                    mDelegate.onFailedToDisplay();
                } else {
                    mDelegate.onDismissed();
                }
            }
            AdEvent event;
            if (!mFailed) {
                long playtimeMs = (System.currentTimeMillis() - mDisplayTime);
                event = AdEventFactory.dismissedAd(getEventParameters(), playtimeMs);
            } else {
                long playtimeMs = (System.currentTimeMillis() - mStartTime);
                event = AdEventFactory.failedAd(getEventParameters(), playtimeMs, 0, AdEvent$FailedAdCause.DisplayFailed, "MRAIDActivity failed to dispaly ad");
            }
            report(event);
        }
        mNotifiedDelegateAdFinished = true;
    }

    /**
     * Accepts one custom view at a time and returns false if one is already up or the activity is
     * finishing. A view added before load stays GONE until loadComplete reveals it; the web view
     * is hidden while the view is up and the close button stays on top.
     */
    boolean showView(View view) {
        if (this.isFinishing()) {
            return false;
        }
        if (mCustomView != null) {
            return false;
        }
        mCustomView = view;
        if (!mLoadComplete) {
            mCustomView.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContainerLayout.addView(mCustomView, params);
        mCloseButton.bringToFront();
        mWebView.setVisibility(View.GONE);
        return true;
    }

    /**
     * Views other than the current custom view are ignored, so a late or repeated callback does
     * nothing. Otherwise the web view comes back and the outcome is passed to the video callback
     * once.
     */
    void hideView(View view, boolean didComplete, String errorDetails) {
        if (this.isFinishing()) {
            return;
        }
        if (view == mCustomView) {
            mCustomView = null;
            mContainerLayout.removeView(view);
            mWebView.setVisibility(View.VISIBLE);
            if (mVideoCallback != null) {
                mVideoCallback.onComplete(didComplete, errorDetails);
                mVideoCallback = null;
            }
        }
    }

    void openURL(String url) {
        if (this.isFinishing()) {
            return;
        }
        // A click event is sent only when the redirect opened, and only for the first such URL;
        // closing on click-through happens whether or not it opened.
        URLRedirect redirect = new URLRedirect(url);
        if (redirect.open(this)) {
            mDelegate.onWillOpenExternalURL();
            if (!mReportedClick) {
                mReportedClick = true;
                report(AdEventFactory.click(getEventParameters(), url));
            }
        }
        if (mCloseOnClickThru) {
            this.close();
        }
    }

//===  MRAID Custom close button support =============//

    void useCustomClose(boolean enableCustomClose) {
        // Before the close delay ends only the flag is stored; onCloseDelayComplete applies it.
        mUseCustomClose = enableCustomClose;

        if (mCloseDelayComplete) {
            if (enableCustomClose) {
                mCloseButton.setVisibility(View.GONE);
            } else {
                mCloseButton.setVisibility(View.VISIBLE);
                mCloseButton.bringToFront();
            }
        }
    }

//===  MRAID Credit support =========================//

    void credit(String name, String data) {
        // The delegate hears every credit, while the client-complete event is sent only for the
        // first one.
        mDelegate.credit(name, data);
        if (!mReportedCredit) {
            mReportedCredit = true;
            report(AdEventFactory.activityClientComplete(getEventParameters()));
        }
    }

//== util reporting =====================================//

    void report(String event, JSONObject parameters) {
        // Builds a new event from the stored event parameters, then the given ones, so custom
        // events also carry the ad's base parameters; nothing is sent without report parameters.
        if (mReportParameters != null) {
            JSONObjectBuilder copy = new JSONObjectBuilder();
            copy.copyFrom(mReportParameters.eventParameters);
            copy.copyFrom(parameters);
            AdEvent ev = new AdEvent(event, copy.getJSONObject());
            this.report(ev);
        }
    }

    void report(AdEvent event) {
        if (mReportParameters != null) {
            // Each event goes out with the client id, token and context parameters from the
            // launch; errors are only logged and success is ignored.
            ReportCall call = new ReportCall(this, event, mReportParameters.clientId);
            call.setToken(mReportParameters.token);
            call.copyContextParameters(mReportParameters.contextParameters);
            call.execute(new Callback<Void>() {
                @Override public void onError(String message) {
                    Log.e(LOG_TAG, "failed to send ad report with error " + message);
                }

                @Override public void onSuccess(Void data) { }
            });
        }
    }

//== UI factories =====================================//
    private boolean supportHardwareAcclerationAndTransparency() {
        // Hardware acceleration is requested only on API 11 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private View createCloseButton(RelativeLayout parentLayout) {
        ImageButton closeButton = new ImageButton(this);
        closeButton.setBackgroundDrawable(createCloseButtonDrawable());
        // Hidden until onCloseDelayComplete, or a later useCustomClose(false) after the delay,
        // shows it.
        closeButton.setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                close();
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parentLayout.addView(closeButton, layoutParams);
        return closeButton;
    }

    private Drawable createCloseButtonDrawable() {
        BitmapDrawable onBitmap = ZAPImage.getCloseButtonOnDrawable(this);
        BitmapDrawable offBitmap = ZAPImage.getCloseButtonOffDrawable(this);

        StateListDrawable states = new StateListDrawable();

        // StateListDrawable uses the first entry that matches, so the wildcard has to come last;
        // only the pressed state uses the on image.
        states.addState(new int[] { android.R.attr.state_pressed }, onBitmap);
        states.addState(new int[] { android.R.attr.state_focused }, offBitmap);
        states.addState(StateSet.WILD_CARD, offBitmap);
        return states;
    }

    private View createProgressBar(RelativeLayout parentLayout) {
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.addView(progressBar, layoutParams);
        return progressBar;
    }
}
