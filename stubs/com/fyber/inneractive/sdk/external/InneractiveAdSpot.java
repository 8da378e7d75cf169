// Stands in for the Fyber Marketplace SDK's InneractiveAdSpot: one ad placement; asks the Fyber ad server for an ad and holds its unit controllers. The ad
// server is not reachable from this client: every request fails as a connection error.
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private final List<InneractiveUnitController> mUnitControllers = new ArrayList<>();
    private InneractiveMediationName mMediationName;
    private String mMediationVersion;
    private RequestListener mRequestListener;
    private InneractiveUnitController mSelectedUnitController;
    private boolean mDestroyed;

    public void setMediationName(InneractiveMediationName name) {
        mMediationName = name;
    }

    public void setMediationVersion(String version) {
        mMediationVersion = version;
    }

    public void addUnitController(InneractiveUnitController controller) {
        mUnitControllers.add(controller);
    }

    public void setRequestListener(RequestListener listener) {
        mRequestListener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        mSelectedUnitController = null;
        if (mRequestListener != null && !mDestroyed) {
            mRequestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.CONNECTION_ERROR);
        }
    }

    /** The unit controller that shows the loaded ad; null while no ad is loaded. */
    public InneractiveUnitController getSelectedUnitController() {
        return mSelectedUnitController;
    }

    public boolean isReady() {
        return mSelectedUnitController != null && !mDestroyed;
    }

    public void destroy() {
        mDestroyed = true;
        mSelectedUnitController = null;
        mUnitControllers.clear();
        mRequestListener = null;
    }
}
