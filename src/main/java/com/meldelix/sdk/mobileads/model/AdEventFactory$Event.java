/*
 * Holds the event name strings that AdEventFactory pairs with each AdEvent it builds; as interface
 * fields they are implicitly public static final constants, and their values mix camelCase and
 * snake_case.
 */
package com.meldelix.sdk.mobileads.model;

/**
 * Event names.
 */
public interface AdEventFactory$Event {
    String Prompted = "prompted";
    String Impression = "impression";
    String Click = "click";

    String FailedLoadAd = "failedLoadAd";
    String LoadedAd = "loadedAd";
    String DiscardedAd = "discardedAd";
    String FailedAd = "failedAd";
    String DisplayedAd = "displayedAd";
    String DismissedAd = "dismissedAd";

    String PromptAccept = "prompt_accept";
    String Surfaced = "surfaced";
    String SurfaceClick = "surface_click";
    String ActivityDropoffTime = "activity_dropoff_time";
    String ActivityStarted = "activity_started";
    String ActivityCancelDialog = "activity_cancel_dialog";
    String ActivityStopTime = "activity_stop_time";
    String ActivityClientComplete = "activity_client_complete";

    /**
     * Used by AdEventFactory.unfulfilled, which sets its fields one by one instead of taking a
     * shared parameter object.
     */
    String Unfulfilled = "unfulfilled";
}
