/*
 * Shows a transparent, centered congratulations panel in a WebAdView, sized by screen density, and
 * fills an HTML template from raw resources with values from the caller. A URL containing the
 * dismiss marker is consumed and reported to the CongratsViewDelegate. All other URLs go to
 * DefaultWebViewClient.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.Map;
import java.util.regex.Matcher;

class IncentivizedCongratsView extends WebAdView
{
    CongratsViewDelegate mDelegate;
    private Context mContext;

    IncentivizedCongratsView(Context context, CongratsViewDelegate delegate)
    {
        super(context);
        mDelegate = delegate;
        mContext = context;

        setWebViewClient(new DefaultWebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // The marker can appear anywhere in the URL.
                if (url.contains("zapbridge://w2eCongratsDismiss")) {
                    if (IncentivizedCongratsView.this.mDelegate != null) {
                        IncentivizedCongratsView.this.mDelegate.onViewDismissed();
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        // calculate width and height here
        float widthForHdpi = 400;
        float heightForHdpi = 320;
        float scaledBorderPixels = 32;

        int dpi = mContext.getResources().getDisplayMetrics().densityDpi;
        // Sizes are given for 240 dpi. At 240 dpi the scale is 1 and the view is 432 by 352
        // pixels; at 480 dpi the scale is 2 and it is 832 by 672.
        float scale = dpi / 240.0f;

        RelativeLayout.LayoutParams wvlp =
            new RelativeLayout.LayoutParams(
                (int) (widthForHdpi * scale + scaledBorderPixels),
                (int) (heightForHdpi * scale + scaledBorderPixels));
        wvlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(wvlp);

        float scaledCongratsWebViewWidth = widthForHdpi * scale + scaledBorderPixels;
        float congratsWebViewPixelWidth = 532f;
        // This scales the 532-pixel-wide page to fit the view. At 240 dpi, 432 * 100 / 532 gives
        // 81 percent, and at 480 dpi it gives 156.
        int webViewScalePercentage = (int) (scaledCongratsWebViewWidth*100/congratsWebViewPixelWidth);
        setInitialScale(webViewScalePercentage);
        getSettings().setLoadWithOverviewMode(true);

        setBackgroundColor(Color.TRANSPARENT);

        setScrollingEnabled(false);
    }

    void loadData(Map<String, String> values) {
        String content;
        if (values == null) {
            // A null map loads the default template with no substitution.
            content = ZMobileAdUtils.readRawTextFile(mContext, AdResource.raw.w2e_congrats_default.id(mContext));
        } else {
            content = ZMobileAdUtils.readRawTextFile(mContext, AdResource.raw.w2e_congrats.id(mContext));
            // Each key replaces every placeholder of the form {% key %} in the template. A null
            // value becomes an empty string.
            for (Map.Entry<String, String> val : values.entrySet()) {
               // values are inserted literally
               content = content.replaceAll(String.format("\\{%% %s %%\\}", val.getKey()),
                   val.getValue() == null ? "" : Matcher.quoteReplacement(val.getValue()));
            }
        }

        // The content is loaded with a null base URL.
        loadHTMLData(null, content);
    }
}
