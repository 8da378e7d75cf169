// Stands in for GooglePlayServicesAdRenderer of MoPub's AdMob mediation adapter (the ViewBinder-taking release), which no registry serves.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renders Google native ads into the layout of a ViewBinder. The Google native ad type of the
 * adapter is not on the class path, so no loaded ad is one this renderer supports.
 */
public class GooglePlayServicesAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final ViewBinder mViewBinder;

    public GooglePlayServicesAdRenderer(ViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        return false;
    }
}
