/*
 * Shows an image ad by loading an HTML template from assets into a WebAdView, with the image URL,
 * a redirect command URL and a vertical alignment filled in. ImageCreativeAdapterWebViewClient
 * reports the first page load or load error to the delegate. It also turns navigation to the
 * redirect command into a click on the adapter. loadAd creates the view that showAd displays, and
 * destroyAd detaches and destroys it.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

class ImageCreativeAdapter extends BaseCreativeAdapter
{
    private final PlacementType mPlacementType;
    private WebAdView mWebView;
    /**
     * The first page-finished or error event sets this to false, so the delegate gets at most one
     * of onLoadedAd or onFailedToLoadAd and later page events are ignored.
     */
    boolean mFirstLoad = true;

    private final String TOP = "top";
    private final String CENTER = "center";

    ImageCreativeAdapter(LineItem lineItem, PlacementType placementType, CreativeAdapterDelegate delegate, AdReportService reportService)
    {
        super(lineItem, delegate, reportService);
        mPlacementType = placementType;
    }

    @Override
    public AdValidation validateAd()
    {
        // let base family validate first
        AdValidation validation = super.validateAd();
        // An invalid result from the base class is returned unchanged, without checking the
        // payload.
        if (!validation.isValid())
        {
            return validation;
        }

        // validate the image url
        if (!URLUtil.isValidUrl(mContent.getPayload()))
        {
            // The message is recorded on the same validation object that the base class returned.
            validation.errorMessage = "IMAGE payload is not a valid URL";
        }

        return validation;
    }

    @Override
    public void cancelLoadAd()
    {
    }

    @Override
    public void resetCancelFlag()
    {
    }

    @Override
    public View getContent()
    {
        return mWebView;
    }

    @Override
    public void loadAd(Context context)
    {
        mWebView = new WebAdView(context);
        // The delegate receives the view before any content loads, so the view exists by the time
        // load events call back.
        mDelegate.onCreatedView(mWebView, ImageCreativeAdapter.this);
        mWebView.setScrollingEnabled(false);
        // The client is installed before loadHTMLData, so events from the first page load reach
        // it.
        mWebView.setWebViewClient(new ImageCreativeAdapterWebViewClient(this));
        mWebView.loadHTMLData(mContent.getPayloadBaseUrl(), getHTMLData(context));
    }

    @Override
    public void showAd(AdContainer container)
    {
        // mWebView comes from loadAd, which has to run before this method.
        this.mContainer = container;
        this.mContainer.showAd(mWebView);
    }

    @Override
    public void destroyAd()
    {
        if (mWebView != null)
        {
            // ensure we are removed from the parent
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            // The view is removed from its parent before it is destroyed.
            if (parent != null)
            {
                parent.removeView(mWebView);
            }

            // remove any child views
            mWebView.removeAllViews();

            // make attempt to destroy the view
            mWebView.destroy();
            mWebView = null;
        }

        super.destroyAd();
    }

    @Override
    public void onAdVisible()
    {
        // WebView pause and resume are used only on API 11 and above. The null check covers calls
        // before loadAd or after destroyAd.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && mWebView != null)
        {
            mWebView.onResume();
        }
    }

    @Override
    public void onAdHidden()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && mWebView != null)
        {
            mWebView.onPause();
        }
    }

    private String getHTMLData(Context context)
    {
        // read the template file
        String file = "format.html";
        String htmlData = ZMobileAdUtils.readAssetTextFile(context, file);

        // determine the vertical alignment value (based on placement type)
        String verticalPosition = TOP;
        // Interstitials are centered vertically, and every other placement type aligns to the top.
        if (mPlacementType == PlacementType.Interstitial)
        {
            verticalPosition = CENTER;
        }

        // replace any tokens we have data for
        htmlData = TextUtils.replace(htmlData,
            new String[]
            {
                "%%IMAGE_URL%%",
                "%%REDIRECT_URL%%",
                "%%VERTICAL_POSITION%%"
            },
            new String[]
            {
                mContent.getPayload(),
                Bridge.Command.REDIRECT.mCommandUrl,
                verticalPosition
            }).toString();

        // The redirect token receives the command URL that shouldOverrideUrlLoading intercepts,
        // which is how a tap on the image becomes doClick.
        return htmlData;
    }

    @Override
    public void doExplicitClick()
    {
        doClick();
    }

    static class Bridge
    {
        /**
         * {@code zyngaads://} commands handled by {@link ImageCreativeAdapterWebViewClient}.
         *
         */
        public enum Command
        {
            /** The redirect command. */
            REDIRECT("redirect");

            /** The command. */
            final String mCommand;

            /** The redirect URL. */
            final String mCommandUrl;

            /**
             * Constructor.
             *
             * @param command   The command to use.
             */
            Command(String command)
            {
                mCommand = command;
                // For REDIRECT this builds the command's scheme prefix followed by "redirect", and
                // that URL is substituted into the template.
                mCommandUrl = "zyngaads://" + mCommand;
            }

            final boolean matches(String host)
            {
                // The comparison is exact and case-sensitive, and a null host never matches.
                return (mCommand.equals(host));
            }
        }
    }

    /**
     * Extension of {@link DefaultWebViewClient} for image creative ads.
     *
     */
    static class ImageCreativeAdapterWebViewClient extends DefaultWebViewClient
    {
        final ImageCreativeAdapter adapter;

        /**
         * Constructor.
         *
         * @param adapter       The ad adapter for this client.
         */
        ImageCreativeAdapterWebViewClient(ImageCreativeAdapter adapter)
        {
            super();
            this.adapter = adapter;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // A delegate missing at this point does not delay the flag, so the load result is then
            // never reported.
            if (adapter.mFirstLoad && adapter.mDelegate != null)
            {
                adapter.mDelegate.onLoadedAd(adapter);
            }
            adapter.mFirstLoad = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // An error also ends the first load, so a page-finished event that follows does not
            // report success.
            if (adapter.mFirstLoad && adapter.mDelegate != null)
            {
                adapter.mDelegate.onFailedToLoadAd(adapter, description);
            }
            adapter.mFirstLoad = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
            // Any URL with the bridge prefix is consumed, even when its host is not a known
            // command, and only the redirect host triggers a click. Any other URL returns false
            // and the WebView navigates to it itself.
            if (url != null && url.startsWith("zyngaads"))
            {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (Bridge.Command.REDIRECT.matches(host))
                {
                    adapter.doClick();
                }
                return true;
            }

            return false;
        }
    }
}
