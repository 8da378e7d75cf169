package com.meldelix.sdk.mobileads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Container that hosts one content view and forwards BannerAd calls to the wrapped ad.
 */
public class BannerView extends RelativeLayout implements BannerAd {

    static final String LOG_TAG = "BannerView";

    private BannerAd mBannerAd;
    private View mContentView;
    private boolean mWebInteractionDisabled;
    
    ScreenReceiver mScreenReceiver;
    
    /**
     * Delegate for the ad container.
     */
    BannerAdContainerDelegate mAdContainerDelegate;
    /**
     * Wrapper for the ad allowing limited access to banner view behavior.
     */
    AdContainer mProxy = new BannerViewProxy(this);

    /**
     * Constructs a BannerView
     *
     * @param context Context used for many different things.
     */
    BannerView(Context context) {
        super(context);
    }

    /**
     * Must run before any forwarding method, since they dereference mBannerAd and
     * mAdContainerDelegate.
     */
    void initialize(BannerAd ad, BannerAdContainerDelegate delegate)
    {
        mAdContainerDelegate = delegate;
        mBannerAd = ad;
        registerScreenReceiver();
    }

    AdContainer getAdContainer()
    {
        return mProxy;
    }

    /**
     * Places the view on the screen
     */
    void showAd(View v) {
        // Only one content view is kept; any previous one is removed first.
        if ( mContentView != null )
        {
            removeView(mContentView);
            mContentView = null;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_HORIZONTAL);
        mContentView = v;
        addView(v,params);
        mContentView.setVisibility(VISIBLE);
        // Keeps the content above any other child of this layout.
        mContentView.bringToFront();
    }

    /**
     * Gets the delegate passed in when the view was initialized.
     * This is useful for callbacks for the ad.
     *
     * @return Delegate used by the view.
     */
    public BannerAdContainerDelegate getBannerAdContainerDelegate() {
        return mAdContainerDelegate;
    }

    /**
     * Gets the banner ad.
     *
     * @return Ad shown in the view.
     */
    public BannerAd getBannerAd() {
        return mBannerAd;
    }

    @Override
    public void destroy() {
        // The null check stops a second destroy from unregistering the receiver again, but the
        // ad's destroy still runs on every call.
        if ( mScreenReceiver != null ) {
            getContext().unregisterReceiver(mScreenReceiver);
            mScreenReceiver = null;
        }
        mBannerAd.destroy();
    }

    @Override
    public void addTargetingParameter(String key, AdTargetingValue value) {
        mBannerAd.addTargetingParameter(key, value);
    }

    @Override
    public void removeTargetingParameter(String key) {
        mBannerAd.removeTargetingParameter(key);
    }

    @Override
    public void removeAllTargetingParameters() {
        mBannerAd.removeAllTargetingParameters();
    }

    @Override
    public void setDelegate(BannerAdDelegate delegate)
    {
        mBannerAd.setDelegate(delegate);
    }

    @Override
    public void precache() {

    }
    
    @Override
    public void onViewHidden() {
        mBannerAd.onViewHidden();
        // The ad is told before the container delegate.
        mAdContainerDelegate.onAdContainerHidden(mProxy);
    }

    @Override
    public void onViewShown() {
        mBannerAd.onViewShown();
        mAdContainerDelegate.onAdContainerVisible(mProxy);
    }

    @Override
    public void disableWebViewInteraction() {
        mWebInteractionDisabled = true;
        // Every touch except ACTION_UP is consumed here. ACTION_UP fires the explicit click and is
        // left unconsumed.
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    mAdContainerDelegate.doExplicitClick();
                    return false; // The event was not consumed, so let request focus in the web view
                }
                return true; // All but up events are disabled throughout the webview
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When interaction is disabled, every touch is intercepted, so child views such as the web
        // view never see it and the touch listener above handles it instead.
        if(mWebInteractionDisabled) {
            return true;
        }
        return false;
    }

    @Override
    public void setFacebookDelegate(FacebookDelegate delegate) {
        mBannerAd.setFacebookDelegate(delegate);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible only notifies the container delegate and does not call
        // mBannerAd.onViewShown. Becoming hidden goes through onViewHidden, which notifies both.
        if ( visibility == View.VISIBLE ) {
            mAdContainerDelegate.onAdContainerVisible(mProxy);
        } else {
            onViewHidden();
        }
    }
    
    private void registerScreenReceiver() {
        mScreenReceiver = new ScreenReceiver(this);
        // Listens for ACTION_USER_PRESENT (after unlock) rather than screen-on, so visibility is
        // restored only once the keyguard is dismissed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        getContext().registerReceiver(mScreenReceiver, filter);
    }

    // BroadcastReceiver to handle locking the screen.
    // The screen being turned off and on is the normal lifecycle
    // method used to notify the ad controller that the view has
    // been hidden and then visible. However, when the device is
    // rotated, a lock and unlock occurs, but the view's visibility
    // is not changed. Therefore, this has to be manually done here.
    public class ScreenReceiver extends BroadcastReceiver {

        final BannerView bannerView;

        protected ScreenReceiver(BannerView bannerView) {
            this.bannerView = bannerView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The isShown checks keep a banner that is already off screen from reporting hidden or
            // visible changes.
            if ( Intent.ACTION_SCREEN_OFF.equals(action) && bannerView.isShown() ) {
                if ( AdLog.isEnabled() ) {
                    AdLog.d(LOG_TAG,"Rotation. Screen lock occurred");
                }
                bannerView.onViewHidden();
            } else if ( Intent.ACTION_USER_PRESENT.equals(action) && bannerView.isShown() ) {
                if ( AdLog.isEnabled() ) {
                    AdLog.d(LOG_TAG,"Rotation. User is now present");
                }
                // As in onWindowVisibilityChanged, only the container delegate is notified here,
                // not the ad.
                bannerView.mAdContainerDelegate.onAdContainerVisible(bannerView.mProxy);
            }
        }
    }
}
