/*
 * Runs an MRAID creative for one line item. loadAd builds the MRAIDWebView on a
 * MutableContextWrapper, whose base context is switched to whichever container hosts the view, and
 * showAd places the view in the main container. The adapter is also the delegate for interstitial
 * containers that host expanded ads and in-ad videos, and the delegate for those ZAPVideoView
 * videos. Expanding sets mIsExpanded, which blocks destroyAd, rotation and pausing on hide.
 * Closing the expanded container destroys that web view and rebuilds one from the stored
 * MRAIDContent in the main container. Close, click and video events go to the
 * CreativeAdapterDelegate and the report service.
 */
package com.meldelix.sdk.mobileads;

import android.app.Dialog;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdContent$ProgressType;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDBridge;
import com.meldelix.sdk.mobileads.mraid.MRAIDContent;
import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.AdVolumeSettings;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;
import com.meldelix.sdk.mobileads.video.ZAPVideoViewDelegate;

class MRAIDCreativeAdapter extends BaseCreativeAdapter implements InterstitialAdContainerDelegate, ZAPVideoViewDelegate {
    static final String LOG_TAG = MRAIDCreativeAdapter.class.getSimpleName();
    /**
     * Toast durations above this value use LENGTH_LONG, while 1 and 2 use LENGTH_SHORT.
     */
    private static final int MAX_SHORT_TOAST_DURATION = 2;
    /**
     * Web views are built on this wrapper, so changing its base context moves them to the current
     * container's context.
     */
    protected MutableContextWrapper mContext;
    private AdsVideoView mVideoView;
    private AdContainer mExpandedAdContainer;
    /**
     * Set by playVideo; invoked once and cleared when the video completes or fails.
     */
    private MRAIDDelegate.PlayVideoCallback mVideoCompleteCallback;
    final MRAIDWebView.PlacementType mPlacementType;
    protected MRAIDWebView mWebView;
    private AdVolumeSettings mVolumeSettings;
    protected MRAIDContent mMRAIDContent;
    private boolean mUseCustomClose = false;
    /**
     * Set while the ad is shown in an expanded container; destroyAd and isSafeToRotate refuse
     * while it is true.
     */
    boolean mIsExpanded = false;
    private boolean mIsPaused;
    boolean mLoadComplete = false;

    /**
     * Resize state kept by the MRAID delegate: the geometry saved at the first resize, the holder
     * layout on the root view, and whether a vertical shift was applied, with its offset.
     */
    BannerDimensions defaultDimensions;
    RelativeLayout resizedBannerHolder;
    boolean bottomExpansion = false;
    int yBottomExpansionOffset = 0;
    ViewGroup originalParentView;
    /**
     * Dialog that hosts a video while the banner is resized or expanded; null otherwise.
     */
    private AdContainer mAdVideoContainer;
    /**
     * Passed to InterstitialActivity and to the video dialog so they can reach this adapter.
     */
    final InterstitialAdContainerDelegateId mInterstitialContainerDelegateId;


    MRAIDCreativeAdapter(LineItem ad, MRAIDWebView.PlacementType placementType, CreativeAdapterDelegate delegate, AdReportService reportService) {
        // Uses null ad content.
        this(ad, placementType, delegate, reportService, null);
    }

    MRAIDCreativeAdapter(LineItem ad, MRAIDWebView.PlacementType placementType, CreativeAdapterDelegate delegate, AdReportService reportService, AdContent adContent) {
        super(ad, delegate, reportService, adContent);
        mPlacementType = placementType;
        mIsPaused = false;
        // Registration happens at construction, and destroyAd is the only shown place that
        // unregisters the adapter.
        mInterstitialContainerDelegateId = InterstitialAdContainerDelegateProvider.onDelegateCreated(this);
    }

    public View getContent() {
        return mWebView;
    }

    /**
     * Must run before showAd and most other methods, because it creates mContext, mVolumeSettings
     * and mWebView, which they dereference. The view goes to the delegate before loading starts;
     * the load result arrives later through onLoaded or onFailedToLoad.
     */
    public void loadAd(Context context) {
        mContext = new MutableContextWrapper(context);
        mVolumeSettings = new AdVolumeSettings(context);

        mWebView = new MRAIDWebView(mContext, new MRAIDCreativeAdapter$MRAIDCreativeAdapterMRAIDDelegate(this));
        mDelegate.onCreatedView(mWebView, this);

        // enable/disable Meldelix specific features on the MRAID ad
        mWebView.setMRAIDInternalEnabled(supportsInternalFeatures());

        mWebView.setPlacementType(mPlacementType);

        float opacity = mAd.getFirstAdContent().getOpacity();
        // Example: an opacity of 0.8 turns on a transparent background, while 1.0 keeps it opaque.
        if (opacity < 1.0f) {
            mWebView.enableTransparentBackground(opacity);
        }

        // Kept so that handleCloseExpanded can load the same creative into a new web view.
        mMRAIDContent = MRAIDContent.createFromAdContent(mContent, mContext);
        mWebView.loadMRAIDContent(mMRAIDContent);
    }

    public boolean isAdTranslucent() {
        float opacity = mAd.getFirstAdContent().getOpacity();
        // Uses the same threshold as loadAd.
        return (opacity < 1.0f);
    }

    public void showAd(AdContainer container) {
        mContainer = container;
        // The base context is switched before the view is shown, so the view works under the new
        // container's context; a video that is already playing is overlaid again.
        mContext.setBaseContext(mContainer.getContext());

        updateCloseButton();
        mContainer.showAd(mWebView);
        if (mVideoView != null) {
            mContainer.showAdOverlayCentred(mVideoView);
        }
    }


    public void cancelLoadAd() {
        // no op
    }

    public void requestClose() {
        handleClose();
    }

    /**
     * While expanded it returns without doing anything, so the adapter stays registered. Otherwise
     * it tears down the web view, the video and the video dialog, then unregisters the adapter.
     */
    public void destroyAd() {
        if (mIsExpanded) {
            if (AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Ignoring request to destroyAd() because we are expanded");
            }
            return;
        }

        super.destroyAd();

        if (mWebView != null) {
            ViewGroup viewParent = (ViewGroup) mWebView.getParent();
            if (viewParent != null) viewParent.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        if (mVideoView != null) {
            mVideoView.stop();
            mVideoView = null;
        }

        if (mAdVideoContainer != null) {
            mAdVideoContainer.closeAd();
            mAdVideoContainer = null;
        }

        mExpandedAdContainer = null;
        mContainer = null;
        InterstitialAdContainerDelegateProvider.onDelegateDestroyed(mInterstitialContainerDelegateId);
    }

    public boolean isSafeToRotate() {
        return !mIsExpanded;
    }

    public void resetCancelFlag() {

    }

    protected boolean supportsInternalFeatures() {
        return false;
    }

    public void onAdVisible() {
        resumeViews();
    }

    public void onAdHidden() {
        onAdHidden(false);
    }

    /**
     * The public overload passes false, so hiding while expanded never pauses the views.
     */
    private void onAdHidden(boolean insideDestroy) {
        // don't pause if hidden while expanded, unless about to destroy ourself
        if (!mIsExpanded || insideDestroy) {
            pauseViews();
        }

    }

    public void onCloseAllowedChanged() {
        updateCloseButton();
    }


    public void showToast(String message, int duration) {

        // Example: a duration of 3 shows a long toast, 2 a short one, and 0 or below nothing at
        // all.
        if (duration <= 0) {
            return;
        }

        int toastNumericDuration;
        if (duration > MAX_SHORT_TOAST_DURATION) {
            toastNumericDuration = Toast.LENGTH_LONG;
        } else {
            toastNumericDuration = Toast.LENGTH_SHORT;
        }

        Toast toast = Toast.makeText(mWebView.getContext(), message, toastNumericDuration);

        // center the message text; only done below API level 30
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Relies on the default toast layout exposing android.R.id.message.
            TextView toastMessage = toast.getView().findViewById(android.R.id.message);
            toastMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        toast.show();
    }

    /**
     * Also resumes the delegate's close delay timer, which pauseViews paused.
     */
    private void resumeViews() {
        if (mIsPaused) {
            mIsPaused = false;
        }

        if (mWebView != null) {
            mWebView.onResume();
        }

        if (mVideoView != null) {
            mVideoView.start();
        }
        if (mDelegate != null) mDelegate.resumeCloseDelayTimer();
    }

    private void pauseViews() {
        if (!mIsPaused) {
            mIsPaused = true;
        }

        if (mWebView != null) {
            mWebView.onPause();
        }

        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (mDelegate != null) mDelegate.pauseCloseDelayTimer();
    }

    /**
     * Needs mWebView, mExpandedAdContainer and mContainer to be set. The expanded view is
     * destroyed rather than moved back, so the creative restarts from mMRAIDContent. The base
     * context returns to the main container before the new view is created on it.
     */
    final void handleCloseExpanded() {
        // remove this Ad from the overlay
        ViewGroup viewParent = (ViewGroup) mWebView.getParent();
        if (viewParent != null) viewParent.removeView(mWebView);

        // destroy this ad view
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;

        mExpandedAdContainer.closeAd();
        mExpandedAdContainer = null;

        mIsExpanded = false;
        mContext.setBaseContext(mContainer.getContext());

        mVolumeSettings.restoreVolume();

        // create a new view for the ad
        mWebView = new MRAIDWebView(mContext, new MRAIDCreativeAdapter$MRAIDCreativeAdapterMRAIDDelegate(this));
        mWebView.setMRAIDInternalEnabled(supportsInternalFeatures());
        mWebView.setPlacementType(mPlacementType);
        mWebView.loadMRAIDContent(mMRAIDContent);

        mContainer.showAd(mWebView);
    }

    /**
     * The volume is set for every container. The web view moves in only for a plain expand; when
     * the banner is resized or already expanded, the container is a video dialog and the view
     * stays where it is. The close button follows only mUseCustomClose here.
     */
    public void onAdContainerCreated(AdContainer container) {
        // apply the volume requested for the ad
        mVolumeSettings.setDesiredVolume(mDelegate.getVolumeForAd());

        if(!isResizedUpBanner() && !isExpandedBanner()) {
            mExpandedAdContainer = container;

            // Show the mraid ad view in the expand container
            mContext.setBaseContext(mExpandedAdContainer.getContext());
            mExpandedAdContainer.showAd(mWebView);
        }

        if (!mUseCustomClose) {
            container.showCloseButton();
        } else {
            container.hideCloseButton();
        }
    }

    public void onUserRequestedClose(AdContainer container) {
        // An open video dialog is closed first; the expanded ad closes only when no video dialog
        // was open.
        if (!handleCloseVideoForResizedUpBanner() && !handleCloseVideoForExpandedBanner())
            handleCloseExpanded();
    }

    public void onAdContainerDestroyed(AdContainer container) {
        // Other containers, such as the video dialog, are ignored.
        if (mExpandedAdContainer != container) {
            return; // not the expanded container
        }

        handleCloseExpanded();
    }

    public void onAdContainerVisible(AdContainer container) {

        if (mExpandedAdContainer != container) {
            return; // not the expanded container
        }

        onAdVisible();
    }

    public void onAdContainerHidden(AdContainer container) {
        if (mExpandedAdContainer != container) {
            return; // not the expanded container
        }

        onAdHidden();
    }

    final void setUseCustomClose(boolean value) {
        mUseCustomClose = value;
        // Called from the MRAID delegate's useCustomClose.
        updateCloseButton();
    }

    private void updateCloseButton() {
        // The close button is shown only when the creative has not asked for a custom close and
        // the delegate is absent or allows closing.
        if (!mUseCustomClose && (mDelegate == null || mDelegate.isCloseAllowed())) {
            if (mContainer != null) {
                mContainer.showCloseButton();
            }
        } else {
            if (mContainer != null) {
                mContainer.hideCloseButton();
            }
        }
    }


    final void sendExpandSizeChange(MRAIDWebView webView) {
        webView.getContext().getResources();
        // Pixels divided by density give dips; for example, 1080x1920 at density 3.0 gives
        // 360x640.
        DisplayMetrics dm = webView.getContext().getResources().getDisplayMetrics();
        float height = (dm.heightPixels / dm.density);
        float width = (dm.widthPixels / dm.density);
        MRAIDBridge bridge = webView.getBridge();
        bridge.sendChangeEvent(bridge.createJsonForSizechange(width, height).toString());
    }

    protected void handleClose() {
        // Inline ads only leave the expanded state, while other placements ask the delegate to
        // close.
        if (mPlacementType == MRAIDWebView.PlacementType.Inline) {
            if (mIsExpanded)
                handleCloseExpanded();
        } else {
            close();
        }
    }

    private void close() {
        if (mDelegate != null)
            mDelegate.onCreativeAdapterRequestClose(this);
    }


    /**
     * Any previous video is removed and stopped first. Videos for a resized or expanded banner
     * open in a dialog, and all others are centred over the main container. The web view becomes
     * INVISIBLE, keeping its layout space, until hideVideoView restores it.
     */
    final void playVideo(String url, MRAIDDelegate.PlayVideoCallback callback) {

        if (mVideoView != null) {
            if (mContainer != null) {
                mContainer.hideOverlay(mVideoView);
            }
            mVideoView.stop();
        }

        AdContent content = mAd.getAdContents().get(0);
        AdContent$ProgressType progressType = AdContent$ProgressType.TIMER;
        boolean showClickThrough = mAd.isClickThroughEnabled();

        if (content != null) {
            // Without a first ad content, the progress type stays TIMER.
            progressType = content.getVideoProgressType();
        }

        String text = mAd.getWatchToEarnLocalizedValue("Visit Site");
        if(TextUtils.isEmpty(text)) {
            text = "Visit Site";
        }

        mVideoView = new AdsVideoView(mWebView.getContext(), this, Uri.parse(url), progressType, showClickThrough, text);
        mVideoCompleteCallback = callback;

        if (isResizedUpBanner() || isExpandedBanner()) {
            presentVideoViewWithinAdVideoContainer();
        } else {
            if (mContainer != null) {
                mContainer.showAdOverlayCentred(mVideoView);
            }
        }

        // hide while video plays (we will restore in callback)
        mWebView.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes the overlay, closes a video dialog if one is open, shows the web view again and
     * invokes the creative's callback once.
     */
    private void hideVideoView(boolean success, String message) {

        if (mContainer != null) {
            mContainer.hideOverlay(mVideoView);
        }
        // A video dialog is closed the same way as when the user closes it.
        if (!handleCloseVideoForResizedUpBanner()) {
            handleCloseVideoForExpandedBanner();
        }

        // restore and remove reference
        mWebView.setVisibility(View.VISIBLE);
        mVideoView = null;

        // invoke the callback
        if(mVideoCompleteCallback != null) {
            mVideoCompleteCallback.onComplete(success, message);
            mVideoCompleteCallback = null;
        }
    }

    /* --- ZAPVideoView callbacks */

    public void onVideoDidLoad(ZAPVideoView videoView) {
        // Restarts the close delay whichever video view loaded.
        if (mDelegate != null) mDelegate.restartCloseDelay();
    }

    public void onVideoFailedToLoad(ZAPVideoView videoView) {
        // Callbacks from a video view that has since been replaced are ignored.
        if (videoView != mVideoView) {
            return;
        }

        hideVideoView(false, "Error, failed to load the video");
    }

    public void onVideoDidComplete(ZAPVideoView videoView) {
        if (videoView != mVideoView) {
            return;
        }

        hideVideoView(true, null);

        mDelegate.setCloseAllowed();

    }

    public void onRedirectRequested(ZAPVideoView videoView) {
        // When the ad closes on clickthrough, the video stops and an expanded container is closed.
        // The click is reported only when the URL is non-null and openURL returns true, but
        // onClickedAd always runs when a delegate exists.
        if (mAd.shouldCloseOnClickthrough()) {
            videoView.stop();
            if ((mExpandedAdContainer != null) && (mIsExpanded)) {
                mExpandedAdContainer.closeAd();
            }
        }

        if (mDelegate != null) {

            String clickUrl = mAd.getRedirectURL();

            if ((clickUrl != null) && (mDelegate.openURL(clickUrl))) {
                mReportService.reportClick(mAd, clickUrl);
            }
            mDelegate.onClickedAd(this);
        }
    }

    public void videoReportQuartile(int quartileIndex) {
        mReportService.reportQuartile(mAd, quartileIndex);
    }

    public void videoReportStop(long millis, long duration) {
        mReportService.reportStop(mAd, millis, duration);
    }


    public void doExplicitClick() {
        // Passes false, so no click report is sent.
        openWithUrl(mAd.getRedirectURL(), false);
    }

    protected void openWithUrl(String url, boolean reportIt) {
        if (mDelegate != null) {
            // The result of openURL is not checked here, and the click report depends only on
            // reportIt.
            mDelegate.openURL(url);

            // close on click
            if ((mExpandedAdContainer != null) && (mIsExpanded) && (mAd.shouldCloseOnClickthrough())) {
                mExpandedAdContainer.closeAd();
            }

            if(reportIt) {
                mReportService.reportClick(mAd, url);
            }

            mDelegate.onClickedAd(this);
        }
    }

    private boolean isResizedUpBanner() {
        // Needs mWebView to be set.
        return mWebView.getViewState() == MRAIDWebView.ViewState.Resized;
    }

    private boolean handleCloseVideoForResizedUpBanner() {
        // Returns true when it closed a dialog, so callers skip their other close paths.
        if (isResizedUpBanner() && (mAdVideoContainer != null)) {
                mAdVideoContainer.closeAd();
                mWebView.setVisibility(View.VISIBLE);
                mAdVideoContainer = null;
                return true;
        }
        return false;
    }

    private boolean isExpandedBanner() {
        return (mExpandedAdContainer != null);
    }

    private boolean handleCloseVideoForExpandedBanner() {
        if (isExpandedBanner() && (mAdVideoContainer != null)) {
            mAdVideoContainer.closeAd();
            mWebView.setVisibility(View.VISIBLE);
            mAdVideoContainer = null;
            // Unlike the resized variant, this also tells the delegate that the ad collapsed.
            mDelegate.onAdCollapsed();
            return true;
        }
        return false;
    }

    private void presentVideoViewWithinAdVideoContainer() {
        // The dialog carries the adapter's delegate id, and the cast relies on it also being an
        // AdContainer; the delegate is then told that the ad was resized.
        Dialog interstitialDialog = new InterstitialTranslucentDialog(mContext, mInterstitialContainerDelegateId.getId());
        mAdVideoContainer = (AdContainer) interstitialDialog;
        mAdVideoContainer.showAdOverlayCentred(mVideoView);
        interstitialDialog.show();
        mDelegate.onAdResized();
    }

    protected FacebookDelegate getFacebookDelegate() {
        // Returns null here, so request dialogs are never shown and the feature is reported as
        // unsupported unless a subclass overrides this.
        return null;
    }
}
