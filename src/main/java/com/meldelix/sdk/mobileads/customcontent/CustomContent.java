package com.meldelix.sdk.mobileads.customcontent;

import com.meldelix.sdk.mobileads.model.AdEvent$FailedAdCause;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper class for a JSON Payload from the Server for Custom Content
 */
public class CustomContent {

    /**
     * Holds the controller, the select-ads result and the line item it was built from. Every
     * tracking call goes through the controller's report service.
     */
    private static final String LOG_TAG = "CustomContent";

    private CustomContentController mController;
    private AdSlotResult mAdSlotResult;
    private LineItem mLineItem;

    /**
     * The JSON Payload parsed into an object
     */
    private JSONObject mJsonPayload;

    /**
     * Constructor
     * @param controller {CustomContentController}: The controller that created this wrapper
     * @param result {AdSlotResult}: The result of the SelectAds
     * @param lineItem {LineItem}: The LineItem returned for the Custom Content request
     */
    public CustomContent(final CustomContentController controller,
                         final AdSlotResult result,
                         final LineItem lineItem) {
        mController = controller;
        mAdSlotResult = result;
        mLineItem = lineItem;

        // The payload is parsed only when the line item has exactly one ad content. With zero or
        // several contents, or a payload that is not valid JSON, the error is logged and
        // mJsonPayload stays null, so getJsonPayload callers must handle null.
        if (lineItem.getAdContents().size() == 1) {
            try {
                mJsonPayload = new JSONObject(lineItem.getAdContents().get(0).getPayload());
            } catch (JSONException e) {
                AdLog.e(LOG_TAG, "Exception caught while trying to create JSONObject from the payload");
            }
        } else {
            AdLog.e(LOG_TAG, "Custom Content Ad Contents is not size 1");
        }
    }

    /**
     * Get the JSON Payload object
     * @return {JSONObject}: JSON Payload for this Custom Content
     */
    public JSONObject getJsonPayload() {
        // Null when construction could not parse a single payload.
        return mJsonPayload;
    }

    /**
     * Get the LineItem ID for this Custom Content
     * @return {long}: The LineItem ID
     */
    public long getLineItemID() {
        return mLineItem.getLineItemId();
    }

    /**
     * Get Ad SlotName for this Custom Content
     * @return {String}: The AdSlot name
     */
    public String getAdSlotName() {
        return mLineItem.getAdSlotName();
    }

    /**
     * Get the Creative ID for this Custom Content
     * @return {long}: The Creative ID
     */
    public long getCreativeId() {
        return mLineItem.getCreativeId();
    }

    /**
     * Track User Clicked on this Custom Content
     * @param clickUri {String}: Clicked URI
     */
    public void trackClicked(final String clickUri) {
        mController.getReportService().reportClick(mLineItem, clickUri);
    }

    /**
     * Track and Handle Click clicked on this Custom Content
     * Reports the click, then lets the controller open the clicked URI and
     * notify the delegate of success or failure.
     * @param clickUri {String}: Clicked URI
     */
    public void trackAndHandleClicked(final String clickUri) {
        // The click is reported before the controller tries to open the URI, so it is counted even
        // when opening fails.
        trackClicked(clickUri);
        mController.trackAndHandleClick(mLineItem, clickUri);
    }

    /**
     * Track when the Delegate could not display this Custom Content
     * @param cause {FailedAdCause}: Reason why custom content couldnt be displayed
     * @param reason {String}: Human Readable Reason why custom content couldnt be displayed
     */
    public void trackFailedToDisplay(AdEvent$FailedAdCause cause, String reason) {
        // Display failures are reported with zero in every numeric field. The slot name comes from
        // the line item and the slot type from the controller.
        mController.getReportService().reportFailedAd(mLineItem.getAdSlotName(),
                                                      mAdSlotResult,
                                                      mController.getAdSlotType(),
                                                      0,
                                                      0,
                                                      cause,
                                                      reason,
                                                      0
                                                     );
    }

    /**
     * Track when the Custom Content was Viewed
     */
    public void trackDisplayed() {
        AdLog.m(LOG_TAG, "display tracked " + getAdSlotName() + " ", mController.getActivityContext());
        // Reports a display of this line item with zero in each numeric field.
        mController.getReportService().reportDisplayedAd(mLineItem, 0, 0, 0);
    }

    /**
     * Get LineItem associated to this Custom Content
     * @return {LineItem}: LineItem associated to this Custom Content
     */
    public LineItem getLineItem() {
        return mLineItem;
    }

    /**
     * Get AdSlotResult associated to this Custom Content
     * @return {AdSlotResult}: AdSlotResult associated to this Custom Content
     */
    public AdSlotResult getAdResult() {
        return mAdSlotResult;
    }

    /**
     * Describe this Custom Content by its LineItem ID
     * @return {String}: Description for this Custom Content
     */
    public String toString() {
        // For example, line item 42 prints as "LineItem 42".
        return "LineItem " + getLineItemID();
    }
}
