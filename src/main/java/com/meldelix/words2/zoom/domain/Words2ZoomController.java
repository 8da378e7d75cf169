/*
 * Holds the app-wide Zoom session and the relay that its parsed messages flow through. The
 * component provides one instance. init creates the session once from the factory and hands it the
 * same relay that getZoomMessages exposes, so subscribers see whatever the session emits. Before
 * init, getZoomSession returns null and isAvailable is false.
 */
package com.meldelix.words2.zoom.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.zoom.data.ZoomClientSession;
import com.meldelix.wwf3.zoom.data.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class Words2ZoomController {
	private static String TAG = null;

	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zoom/domain/Words2ZoomController;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zoom/domain/Words2ZoomController;-><clinit>()V");
			safedk_Words2ZoomController_clinit_d9777c1f9feb0f3b193ce4b6e43148df();
			instance.stopMeasure("Lcom/meldelix/words2/zoom/domain/Words2ZoomController;-><clinit>()V");
		}
	}

	static void safedk_Words2ZoomController_clinit_d9777c1f9feb0f3b193ce4b6e43148df() {
		TAG = Words2ZoomController.class.getSimpleName();
	}

	/**
	 * Returns the component's singleton rather than constructing one; the constructor is
	 * package-private for injection.
	 */
	public static Words2ZoomController getInstance() {
		return W2ComponentProvider.get().provideWords2ZoomController();
	}

	private ZoomClientSessionFactory mZoomClientSessionFactory;
	private ZoomClientSession mZoomClient;
	private PublishRelay<ZoomMessage> mZoomRelay;

	/**
	 * Guards init so later calls keep the first session instead of creating another.
	 */
	private boolean mIsInit;

	// DO NOT INSTANTIATE
	@Inject
	Words2ZoomController(ZoomClientSessionFactory zoomClientSessionFactory, 
						  @Named("zoom_relay") PublishRelay<ZoomMessage> zoomRelay) {
		mZoomClientSessionFactory = zoomClientSessionFactory;

		mZoomClient = null;

		mZoomRelay = zoomRelay;
	}

	public void init() {
		if (mIsInit) {
			return;
		}

		mIsInit = true;

		mZoomClient = mZoomClientSessionFactory.create(mZoomRelay);
	}

	public Observable<ZoomMessage> getZoomMessages() {
		// The relay is returned typed as Observable, so through this type callers can subscribe
		// but not push messages.
		return mZoomRelay;
	}

	public ZoomClientSession getZoomSession() {
		return mZoomClient;
	}

	public boolean isAvailable() {
		// Reads the field once into a local so the null check and the isConnected call use the
		// same session.
		ZoomClientSession zoomClient = mZoomClient;
		return zoomClient != null && zoomClient.isConnected();
	}
}
