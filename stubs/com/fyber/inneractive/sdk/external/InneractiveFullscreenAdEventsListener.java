// Stands in for the Fyber Marketplace SDK's InneractiveFullscreenAdEventsListener: the events of a full-screen ad.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener extends InneractiveUnitController.EventsListener {
    void onAdDismissed(InneractiveAdSpot spot);
}
