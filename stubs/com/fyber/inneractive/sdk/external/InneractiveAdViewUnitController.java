// Stands in for the Fyber Marketplace SDK's InneractiveAdViewUnitController: shows a spot's ad inside a view group.
package com.fyber.inneractive.sdk.external;

import android.view.ViewGroup;

public class InneractiveAdViewUnitController implements InneractiveUnitController {
    private EventsListener mListener;
    private ViewGroup mBoundView;

    @Override
    public void setEventsListener(EventsListener listener) {
        mListener = listener;
    }

    public void bindView(ViewGroup view) {
        mBoundView = view;
    }

    public ViewGroup getBoundView() {
        return mBoundView;
    }
}
