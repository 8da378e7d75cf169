// Stands in for the ad engine's MRAIDWebView: a web view that loads an MRAID creative, keeps its placement type and view
// state, and tells its delegate when the creative has loaded or failed.
package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.meldelix.sdk.mobileads.DefaultWebViewClient;
import com.meldelix.sdk.mobileads.WebAdView;

import org.json.JSONObject;

/**
 * Each loadMRAIDContent resets the load flag, so the first onPageFinished or onReceivedError after
 * it is told to the delegate once. Only a finished page moves the view state from Loading to
 * Default. The opacity argument is ignored, and the placement type and internal flag are stored
 * without changing loading or rendering.
 */
public class MRAIDWebView extends WebAdView {
    public enum PlacementType {
        Inline,
        Interstitial
    }

    public enum ViewState {
        Loading,
        Default,
        Resized,
        Expanded,
        Hidden
    }

    /** The creative's orientation properties, when it set any. */
    public JSONObject orientationProperties;

    private final MRAIDDelegate mDelegate;
    private final MRAIDBridge mBridge;
    private PlacementType mPlacementType = PlacementType.Inline;
    private ViewState mViewState = ViewState.Loading;
    private boolean mInternalEnabled;
    private boolean mTransparent;
    private boolean mLoadReported;

    public MRAIDWebView(Context context, MRAIDDelegate delegate) {
        super(context);
        mDelegate = delegate;
        mBridge = new MRAIDBridge(this);
        setWebViewClient(new DefaultWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mLoadReported) {
                    mLoadReported = true;
                    mViewState = ViewState.Default;
                    if (mDelegate != null) {
                        mDelegate.onLoaded(MRAIDWebView.this);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!mLoadReported) {
                    mLoadReported = true;
                    if (mDelegate != null) {
                        mDelegate.onFailedToLoad(MRAIDWebView.this);
                    }
                }
            }
        });
    }

    public void setMRAIDInternalEnabled(boolean enabled) {
        mInternalEnabled = enabled;
    }

    public void setPlacementType(PlacementType placementType) {
        mPlacementType = placementType;
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void enableTransparentBackground(float opacity) {
        mTransparent = true;
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void enableTransparentBackground() {
        enableTransparentBackground(0f);
    }

    public boolean isTransparent() {
        return mTransparent;
    }

    public MRAIDBridge getBridge() {
        return mBridge;
    }

    public void loadMRAIDContent(MRAIDContent content) {
        mViewState = ViewState.Loading;
        mLoadReported = false;
        if (content.getHtml() == null && content.getUrl() != null) {
            loadUrl(content.getUrl());
        } else {
            loadHTMLData(content.getBaseUrl(), content.getHtml());
        }
    }
}
