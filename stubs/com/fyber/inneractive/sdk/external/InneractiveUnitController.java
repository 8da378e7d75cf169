// Stands in for the Fyber Marketplace SDK's InneractiveUnitController: shows a spot's ad in one form (view or full screen) and tells its events listener.
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {
    /** Why a shown ad could not be displayed any more. */
    class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }

    interface EventsListener {
        void onAdImpression(InneractiveAdSpot spot);

        void onAdClicked(InneractiveAdSpot spot);

        void onAdWillCloseInternalBrowser(InneractiveAdSpot spot);

        void onAdWillOpenExternalApp(InneractiveAdSpot spot);

        void onAdEnteredErrorState(InneractiveAdSpot spot, AdDisplayError error);
    }

    void setEventsListener(EventsListener listener);
}
