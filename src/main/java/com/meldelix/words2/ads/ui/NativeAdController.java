/*
 * Drives a native ad slot by tying an ad model to a NativeAdView and to app lifecycle events from
 * the shared EventBus. The constructor hands the model this controller through setup, start
 * subscribes to the listed events, and stop unsubscribes. Lifecycle events pause or resume the
 * model, and a ready event schedules showAd on the UI thread, which swaps the model's view into
 * the container and reports success or failure to tracking. A lock guards every state change, and
 * explicit pause takes priority over background and foreground events.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class NativeAdController implements EventBus.IEventHandler  {

	private final Object lock = new Object();

	/**
	 * ACTIVE, PAUSED or BACKGROUNDED; only PAUSED blocks the event-driven foreground and
	 * background transitions.
	 */
	private NativeAdController$DisplayState state;

	boolean enabled = true;

	private INativeAdModel model;
	private String adUnitId;
	private NativeAdView adView;
	String placement;

	private final Event.Type[] eventTypes = {
		Event.Type.NATIVE_AD_FAILED,
		Event.Type.NATIVE_AD_READY,
		Event.Type.APP_BACKGROUND,
		Event.Type.APP_FOREGROUND,
		Event.Type.ACTIVITY_PAUSED,
		Event.Type.ACTIVITY_RESUMED,
	};

	NativeAdController(@NonNull Activity activity, @NonNull String adUnitId, @NonNull String placement) {
		if (this.model == null) {
			this.model = new MoPubModel();
		}
		this.adUnitId = adUnitId;
		this.placement = placement;

		// The model gets this controller during construction, before start is ever called.
		model.setup(activity, this);
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setView(NativeAdView adView) {
		this.adView = adView;
	}

	public void setModel(INativeAdModel model) {
		this.model = model;
	}

	// Puts the model's current ad view into the container and tracks the result.
	public static void showAd(final NativeAdController controller) {
		if (controller.model != null && controller.adView != null) {
			View view = controller.model.getView(controller.adView.mContainer, controller.adView.mAdView);
			NativeAdView adView = controller.adView;
			if (view == null) {
				Words2ZTrackHelper.getInstance().countPBDisplayFail(null, adView.mPlacementName);
			} else if (adView.mContainer.getParent() == null) {
				Words2ZTrackHelper.getInstance()
						.countPBDisplayFail(((TextView) view.findViewById(R.id.text_native_ad_title)).getText()
						.toString(), adView.mPlacementName);
			} else {
				// The old ad view is removed before the new one is added, so the container holds
				// at most the current ad.
				adView.removeAdView();
				adView.mAdView = view;
				ViewGroup container = adView.mContainer;
				View currentAdView = adView.mAdView;
				FrameLayout.LayoutParams layoutParams = adView.mLayoutParams;
				if (currentAdView != null) {
					container.addView(currentAdView, layoutParams);
				}
				// The displayed event is sent only for the first ad shown in this view.
				if (!adView.mDisplayEventSent) {
					EventBus.getInstance().dispatchEvent(new Event(Event.Type.NATIVE_AD_DISPLAYED));
					adView.mDisplayEventSent = true;
				}
				Words2ZTrackHelper.getInstance()
						.countPBDisplaySuccess(((TextView) adView.mAdView.findViewById(R.id.text_native_ad_title)).getText()
						.toString(), adView.mPlacementName);
			}
		}
	}

	public void start() {
		synchronized (lock) {
			if (model != null) {
				model.start();
				state = NativeAdController$DisplayState.ACTIVE;
				// Registration happens only when a model exists, so without one this controller
				// receives no events.
				EventBus.getInstance().registerEvent(eventTypes, this);
			}
		}
	}

	public void stop() {
		synchronized (lock) {
			if (model != null) {
				model.stop();
				adView.stop();
				state = NativeAdController$DisplayState.PAUSED;
				EventBus.getInstance().deregisterHandler(this);
			}
		}
	}

	public void pause() {
		synchronized (lock) {
			if (model != null) {
				model.pause();
				// Set unconditionally, so after pause() a later APP_FOREGROUND does nothing until
				// resume() is called.
				state = NativeAdController$DisplayState.PAUSED;
			}
		}
	}

	public void resume() {
		synchronized (lock) {
			if (model != null) {
				model.resume();
				state = NativeAdController$DisplayState.ACTIVE;
			}
		}
	}

	public void foreground() {
		synchronized (lock) {
			// Example: background() sets BACKGROUNDED, and this check then lets foreground()
			// resume; after pause() it does not.
			if (model != null && state != NativeAdController$DisplayState.PAUSED) {
				model.resume();
				state = NativeAdController$DisplayState.ACTIVE;
			}
		}
	}

	public void background() {
		synchronized (lock) {
			if (model != null && state != NativeAdController$DisplayState.PAUSED) {
				model.pause();
				state = NativeAdController$DisplayState.BACKGROUNDED;
			}
		}
	}

	@Override
	public void onEventDispatched(Event event) {
		synchronized (lock) {
			switch (event.getEventType()) {
				case APP_FOREGROUND:
				case ACTIVITY_RESUMED:
					// foreground and background take the same lock again, which Java monitors
					// allow on the same thread.
					foreground();
					break;
				case APP_BACKGROUND:
				case ACTIVITY_PAUSED:
					background();
					break;
				case NATIVE_AD_READY:
					// showAd runs later on the UI thread, outside this lock.
					UIUtils.runOnUIThread(() -> showAd(this));

					break;
				default:
					break;
			}
		}
	}
}
