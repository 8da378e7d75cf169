package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;

/**
 * An adapter to bridge the NativeAdView to the model-specific
 * native ads. This controller is responsible for instantiating and cleaning up
 * the model and updating the view. It should also try to keep the AdMob/MoPub
 * specific code in the Model object only and not in this controller.
 */
public class NativeAdController implements EventBus.IEventHandler {
    private static final String TAG = NativeAdController.class.getSimpleName();

    private final Object lock = new Object();
    /**
     * These are registered in start and removed in stop. NATIVE_AD_CLICKED is received but falls
     * through to the default case.
     */
    private final Event.Type watchedEvents[] = {Event.Type.NATIVE_AD_CLICKED, Event.Type.NATIVE_AD_READY, Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED, Event.Type.APP_DISCONNECTED, Event.Type.APP_CONNECTED};

    NativeAdView adView;
    INativeAdModel model;

    private boolean backButtonEnabled;
    private boolean appInBackground;
    private DisplayState displayState;
    private String adUnitId;
    private String adPlacement;

    /**
     * Used to keep a local instance of the state
     * of the banner being shown
     */
    enum DisplayState {
        ACTIVE,
        INACTIVE,
        BACKGROUNDED
    }

    /**
     * Constructor that takes the Activity calling the ad,
     * and the ad unit id associated with this ad.
     *
     * @param activity                  Activity that holds the NativeAdView for this ad.
     * @param adUnitIdConstructorParam  Ad unit id.
     * @param placementConstructorParam Placement tag for tracking.
     */
    public NativeAdController(@NonNull Activity activity, @NonNull String adUnitIdConstructorParam, @NonNull String placementConstructorParam) {
        // The back button stays enabled until an ad click disables it.
        setBackButtonEnabled(true);

        // Step 1: Create the model object
        if (model == null) {
            model = new MoPubModel();
        }

        // Step 2: Setup the model object
        adUnitId = adUnitIdConstructorParam;
        // Both values must be set before setup, because setup reads them back through the getters.
        adPlacement = placementConstructorParam;
        model.setup(activity, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Events and lifecycle calls share one lock, so displayState changes are serialized.
        synchronized(lock) {
            switch (event.getEventType()) {
                case NATIVE_AD_READY:
                    updateView();
                    break;

                case APP_BACKGROUNDED:
                    appInBackground = true;
                // Losing connectivity is handled like leaving the app, and reconnecting like
                // returning to it unless the app is in the background.
                case APP_DISCONNECTED:
                    background();
                    break;

                case APP_CONNECTED:
                    if (!appInBackground) {
                        foreground();
                    }
                    break;

                case APP_FOREGROUNDED:
                    appInBackground = false;
                    foreground();
                    break;

                default:
                    break;
            }
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setView(NativeAdView view) {
        adView = view;
    }

    public void setModel(INativeAdModel newModel) {
        model = newModel;
    }

    /**
     * setView must have been called before NATIVE_AD_READY arrives, since the posted runnable
     * reads adView.
     */
    public void updateView() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Step 3: Update the view from the model object
                adView.updateNativeBannerView(model.getView(adView.getNativeBannerViewParent(), adView.getNativeBannerView()));
            }
        });
    }


    /**
     * The model starts before events are watched. Events fired during model.start reach this
     * controller only if it is already registered.
     */
    public void start() {
        synchronized(lock) {
            if (model != null) {
                model.start();
                displayState = DisplayState.ACTIVE;
                appInBackground = false;
                EventBus.getInstance().registerEvent(watchedEvents, this);
            }
        }
    }

    public void stop() {
        synchronized(lock) {
            if (model != null) {
                model.stop();
                // Stopping also detaches the banner view, not just the refresh.
                adView.stop();
                displayState = DisplayState.INACTIVE;
                EventBus.getInstance().deregisterHandler(this);
            }
        }
    }

    public void pause() {
        synchronized(lock) {
            if (model != null) {
                model.pause();
                // Marking INACTIVE keeps background and foreground events from resuming a paused
                // banner until resume is called.
                displayState = DisplayState.INACTIVE;
            }
        }
    }

    public void resume() {
        synchronized(lock) {
            if (model != null) {
                model.resume();
                displayState = DisplayState.ACTIVE;
            }
        }
    }

    public void foreground() {
        synchronized(lock) {
            if (model != null && displayState != DisplayState.INACTIVE) {
                model.resume();
                displayState = DisplayState.ACTIVE;
            }
        }
    }

    public void background() {
        synchronized(lock) {
            if (model != null && displayState != DisplayState.INACTIVE) {
                model.pause();
                displayState = DisplayState.BACKGROUNDED;
            }
        }
    }

    public void setBackButtonEnabled(boolean backButtonEnabled) {
        this.backButtonEnabled = backButtonEnabled;
    }

    public boolean isBackButtonEnabled() {
        return backButtonEnabled;
    }
}
