// Stands in for the Fyber Marketplace SDK's InneractiveFullscreenUnitController: shows a spot's ad full screen, with its content controllers and listeners.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class InneractiveFullscreenUnitController implements InneractiveUnitController {
    private EventsListener mListener;
    private InneractiveFullScreenAdRewardedListener mRewardedListener;
    private final List<InneractiveFullscreenVideoContentController> mContentControllers = new ArrayList<>();

    @Override
    public void setEventsListener(EventsListener listener) {
        mListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        mRewardedListener = listener;
    }

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        mContentControllers.add(controller);
    }

    /** The SDK's full-screen player is not in this client: showing fails as a display error. */
    public void show(Activity activity) {
        if (mListener != null) {
            mListener.onAdEnteredErrorState(null, new AdDisplayError("no ad to show"));
        }
    }
}
