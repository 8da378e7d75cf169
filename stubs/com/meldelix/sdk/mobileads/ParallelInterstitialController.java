// Stands in for the ad engine's ParallelInterstitialController: several interstitial slots loaded side by side; showing
// shows the first one whose ad is ready.
package com.meldelix.sdk.mobileads;

import java.util.ArrayList;
import java.util.List;

public class ParallelInterstitialController implements InterstitialAd {
    private final List<InterstitialController> mControllers;
    private final AdRemoteService mRemoteService;
    private final AdReportService mReportService;
    private final AdConfiguration mConfiguration;

    public ParallelInterstitialController(List<InterstitialController> controllers, AdRemoteService remoteService,
            AdReportService reportService, AdConfiguration configuration) {
        mControllers = new ArrayList<>(controllers);
        mRemoteService = remoteService;
        mReportService = reportService;
        mConfiguration = configuration;
    }

    /** The request id of the controller that would be shown next. */
    @Override
    public String getRequestId() {
        InterstitialController controller = firstReady();
        if (controller == null && !mControllers.isEmpty()) {
            controller = mControllers.get(0);
        }
        return controller == null ? null : controller.getRequestId();
    }

    @Override
    public void setDelegate(InterstitialAdDelegate delegate) {
        for (InterstitialController controller : mControllers) {
            controller.setDelegate(delegate);
        }
    }

    @Override
    public void addTargetingParameter(String key, AdTargetingValue value) {
        for (InterstitialController controller : mControllers) {
            controller.addTargetingParameter(key, value);
        }
    }

    @Override
    public void removeAllTargetingParameters() {
        for (InterstitialController controller : mControllers) {
            controller.removeAllTargetingParameters();
        }
    }

    @Override
    public void precache() {
        for (InterstitialController controller : mControllers) {
            controller.precache();
        }
    }

    @Override
    public void show() {
        show(true);
    }

    @Override
    public void show(boolean showPrecachedOnly) {
        InterstitialController controller = firstReady();
        if (controller != null) {
            controller.show(true);
        } else if (!mControllers.isEmpty()) {
            mControllers.get(0).show(showPrecachedOnly);
        }
    }

    @Override
    public void destroy() {
        for (InterstitialController controller : mControllers) {
            controller.destroy();
        }
    }

    @Override
    public void onPauseActivity() {
        for (InterstitialController controller : mControllers) {
            controller.onPauseActivity();
        }
    }

    @Override
    public void onResumeActivity() {
        for (InterstitialController controller : mControllers) {
            controller.onResumeActivity();
        }
    }

    private InterstitialController firstReady() {
        for (InterstitialController controller : mControllers) {
            if (controller.getLoadState() == BaseInterstitialController.Interstitial.LoadState.AD_READY) {
                return controller;
            }
        }
        return null;
    }
}
