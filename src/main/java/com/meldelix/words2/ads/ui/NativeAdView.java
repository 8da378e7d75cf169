/*
 * Hosts native ad views inside a given container on behalf of a NativeAdController. The
 * constructor creates and starts the controller, makes the container visible, hands the controller
 * this object and prepares full-width, top-aligned layout params whose height comes from the
 * fast-mode manager. The controller delivers ad views through displayAdView, which swaps out any
 * previous ad, adds the new one and reports display success or failure by placement name. The
 * pause, resume, start and stop calls are forwarded to the controller.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf2.free.R;

public class NativeAdView implements IBannerAd{

	ViewGroup mContainer;
	View mAdView;
	FrameLayout.LayoutParams mLayoutParams;
	private NativeAdController mAdController;
	String mPlacementName;
	/**
	 * Guards the one-time event dispatch, so only the first successful display of this instance
	 * sends it.
	 */
	boolean mDisplayEventSent = false;

	public NativeAdView(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String aslot, @NonNull String placement) {

		mContainer = container;
		mPlacementName = placement;

		if (mAdController == null) {
			mAdController = new NativeAdController(activity, aslot, mPlacementName);
		}
		mAdController.start();
		mContainer.setVisibility(View.VISIBLE);
		mAdController.setView(this);

		mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels(),
				Gravity.TOP);
	}

	@Override
	public void destroy() {
		if (mAdView != null && mAdView.getParent() != null) {
			((ViewGroup)mAdView.getParent()).removeView(mAdView);
		}
	}

	public void stop() {
		removeAdView();
	}

	public void stopNativeAdController() {
		mAdController.stop();
	}

	public void startNativeAdController() {
		mAdController.start();
	}

	@Override
	public void onViewHidden() {
		mAdController.pause();
	}


	@Override
	public void onViewShown() {
		mAdController.resume();
	}

	ViewGroup getContainer() {
		return mContainer;
	}

	View getAdView() {
		return mAdView;
	}

	/**
	 * A null view or a container with no parent is counted as a display failure and nothing is
	 * added. The reported title comes from the text_native_ad_title TextView, so every ad layout
	 * passed in must contain it.
	 */
	void displayAdView(View adView) {
		if (adView == null) {
			Words2ZTrackHelper.getInstance().countPBDisplayFail(null, mPlacementName);
		} else {
			if (mContainer.getParent() == null){
				TextView titleTxt = (TextView) adView.findViewById(R.id.text_native_ad_title);
				Words2ZTrackHelper.getInstance().countPBDisplayFail(titleTxt.getText().toString(), mPlacementName);
				return;
			}
			// Detaches the previously shown ad first, so the container holds one ad at a time.
			removeAdView();
			mAdView = adView;
			ViewGroup adContainer = mContainer;
			View ad = mAdView;
			ViewGroup.LayoutParams layoutParams = mLayoutParams;
			if (ad != null) {
				adContainer.addView(ad, layoutParams);
			}

			if (!mDisplayEventSent){
				EventBus.getInstance().dispatchEvent(new Event(Event.Type.Q));
				mDisplayEventSent = true;
			}
			TextView titleTxt = (TextView) mAdView.findViewById(R.id.text_native_ad_title);
			Words2ZTrackHelper.getInstance().countPBDisplaySuccess(titleTxt.getText().toString(), mPlacementName);
		}
	}

	void removeAdView() {
		if (mAdView != null && mAdView.getParent() != null){
			((ViewGroup)mAdView.getParent()).removeView(mAdView);
		}
	}

	public void enableBackButton(){
		mAdController.enabled = true;
	}

	public boolean isBackButtonEnabled(){
		return mAdController.enabled;
	}
}
