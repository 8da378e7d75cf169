/*
 * Requests custom content for one ad slot through the inherited remote service, wraps the line
 * items of the first returned slot result as CustomContent objects, and tells the delegate whether
 * loading worked. loadCustomContent starts a request with this controller as the SelectAdsListener
 * and records the start time. onSelectAdsComplete later reports the load, each line item and any
 * failure, with elapsed times measured from that start time. The request ID is created once in the
 * constructor and reused by every load. CustomContent objects call back into trackAndHandleClick
 * and the report service when the host app clicks or displays them.
 */
package com.meldelix.sdk.mobileads.customcontent;

import android.app.Activity;

import com.meldelix.sdk.mobileads.BaseAdSlotController;
import com.meldelix.sdk.mobileads.SelectAdsListener;
import com.meldelix.sdk.mobileads.model.AdEvent$DisplayState;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedLoadAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedLoadLineItemCause;
import com.meldelix.sdk.mobileads.model.AdEvent$RestartState;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.util.URLRedirect;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * CustomContentController - Controller that can be wrapped by any delegate to request custom content
 */
public class CustomContentController extends BaseAdSlotController implements SelectAdsListener {

    public static final String LOG_TAG = "CustomContentController";

    /**
     * Delegate to communicate back to the parent when custom content has been loaded/failed to load.
     */
    private CustomContentDelegate mDelegate;

    /**
     * Request ID for tracking Custom Content Requests
     */
    private String mRequestId;

    /**
     * Basic Constructor
     * @param context {Activity}: Parent Activity
     * @param params {CustomContentControllerParameters}: Parameters that describe this CustomContentController
     */
    public CustomContentController(final Activity context, final CustomContentControllerParameters params) {
        super(context, params);

        AdLog.m(LOG_TAG, "contructor called " + getAdSlotName() + " ", getActivityContext());
        // Creates the UUID request ID before any load can run; loadCustomContent sends it and
        // onSelectAdsComplete accepts only results that carry the same ID.
        getAndUpdateRequestId();
        // Every load outcome and click outcome is sent to this delegate taken from the parameters.
        mDelegate = params.delegate;
    }

    /**
     * Load the Custom Content
     */
    public void loadCustomContent() {
        // Only this controller's slot name is requested, with at most the configured number of
        // custom content line items; passing this as the listener routes the answer to
        // onSelectAdsComplete.
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()),
                                     mRequestId,
                                     getLocalTargetingParameters(),
                                     getConfiguration().getMaxCustomContentLineItems(),
                                     this
                                     );

        // Elapsed load times in onSelectAdsComplete are computed from this timestamp, and the load
        // event is reported under the same request ID.
        mLoadStartTime = System.currentTimeMillis();
        getReportService().reportLoadAd(getAdSlotName(),
                                        getAdSlotType(),
                                        mRequestId,
                                        false
                                        );
    }

    @Override
    public void onSelectAdsComplete(String requestId, List<AdSlotResult> selectAdsResults) {
        int errorCount = 0;
        // An empty result list fails the load with NoSelectAdsResult and returns before any slot
        // result is read.
        if (selectAdsResults.isEmpty()) {
            mDelegate.onFailedLoadCustomContent(getAdSlotName(),
                                                AdEvent$FailedLoadAdCause.NoSelectAdsResult.causeString);

            getReportService().reportFailedLoadAd(
                    getAdSlotName(),
                    null,
                    getAdSlotType(),
                    false,
                    System.currentTimeMillis() - mLoadStartTime,
                    AdEvent$FailedLoadAdCause.NoSelectAdsResult,
                    null,
                    mCreativesAttempted,
                    AdEvent$DisplayState.Waiting,
                    AdEvent$RestartState.Never);
            return;
        }

        // Only the first slot result is used; any further results are ignored.
        AdSlotResult result = selectAdsResults.get(0);
        ArrayList<CustomContent> customContents = new ArrayList<CustomContent>();
        AdEvent$FailedLoadAdCause error = null;

        // Compares request IDs with null on both sides counting as equal; a result for another
        // request is dropped without notifying the delegate or reporting anything.
        if (requestId == result.requestId || (requestId != null && requestId.equals(result.requestId))) {
            // A non-null unfulfilled bitmask marks the whole slot unfulfilled, and its line items
            // are not examined.
            if (result.serverUnfulfilledBitmask != null) {
                error = AdEvent$FailedLoadAdCause.Unfulfilled;
            } else {
                for (LineItem lineItem : result.ads) {
                    // Each line item is reported before validation, together with the running
                    // count of valid items so far; e.g. a third item that follows two valid ones
                    // is reported with 2.
                    getReportService().reportLoadLineItem(lineItem,
                                                          mLoadStartTime,
                                                          errorCount
                                                          );

                    // Valid line items become CustomContent wrappers and raise errorCount, so
                    // errorCount ends equal to the number of wrappers. Invalid ones set the
                    // InvalidSelectAdsResult cause and get their own failure event.
                    if (validateAdModel(lineItem).isValid()) {
                        customContents.add(new CustomContent(this, result, lineItem));
                        errorCount++;
                    } else {
                        error = AdEvent$FailedLoadAdCause.InvalidSelectAdsResult;
                        getReportService().reportFailedLoadLineItem(getAdSlotName(),
                                                                    requestId,
                                                                    lineItem,
                                                                    0,
                                                                    AdEvent$FailedLoadLineItemCause.InvalidLineItem,
                                                                    "Line Item failed validation");
                    }
                }
            }

            // With no wrapper the load fails with InvalidSelectAdsResult if any item failed
            // validation, otherwise with Unfulfilled, which covers both the bitmask case and an
            // empty ad list. If at least one item is valid the load succeeds and invalid items
            // keep only their per-item reports; e.g. three items with one invalid deliver two
            // wrappers.
            if (customContents.isEmpty()) {
                if (error == null) {
                    error = AdEvent$FailedLoadAdCause.Unfulfilled;
                }
                mDelegate.onFailedLoadCustomContent(getAdSlotName(), error.causeString);

                getReportService().reportFailedLoadAd(getAdSlotName(),
                                                      null,
                                                      getAdSlotType(),
                                                      false,
                                                      System.currentTimeMillis() - mLoadStartTime,
                                                      error,
                                                      null,
                                                      mCreativesAttempted,
                                                      AdEvent$DisplayState.Waiting,
                                                      AdEvent$RestartState.Never
                                                      );
            } else {
                // The delegate receives the wrappers in the order the server returned them, and
                // the loaded event uses the slot's result.ad with the count of valid items.
                mDelegate.onLoadedCustomContent(customContents, getAdSlotName());
                getReportService().reportLoadedAd(result.ad,
                                                  false,
                                                  false,
                                                  System.currentTimeMillis() - mLoadStartTime,
                                                  0,
                                                  errorCount,
                                                  AdEvent$DisplayState.Waiting,
                                                  AdEvent$RestartState.Never
                                                  );
            }
        }
    }

    /**
     * Get the Request ID associated with this CustomContentController
     * @return {String} The Request ID associated with this CustomContentController
     */
    protected String getAndUpdateRequestId() {
        // The ID is generated only while it is unset, so repeated calls return the same value and
        // later loads reuse it.
        if (mRequestId == null) {
            mRequestId = UUID.randomUUID().toString();
        }
        return mRequestId;
    }

    /**
     * Redirect to the clicked Landing URI
     * @param lineItem {LineItem}: Clicked Line Item
     * @param clickUri {String}: Clicked URI
     */
    public void trackAndHandleClick(final LineItem lineItem, final String clickUri) {
        // CustomContent calls this after the click has already been reported; the URI is opened in
        // the controller's activity.
        URLRedirect redirect = new URLRedirect(clickUri);
        boolean openResult = redirect.open(getActivityContext());
        // The boolean from open decides the callback: onHandledClick on success, otherwise
        // onFailedHandleClick with a fixed message.
        if (openResult) {
            mDelegate.onHandledClick(lineItem.getAdSlotName(), lineItem.getLineItemId(), clickUri);
            AdLog.v(LOG_TAG,
                    "Handled Click on " + lineItem.getAdSlotName() + " line Item: "
                    + lineItem.getLineItemId() + " URI: " + clickUri);
        } else {
            mDelegate.onFailedHandleClick(lineItem.getAdSlotName(),
                                          lineItem.getLineItemId(),
                                          clickUri,
                                          "Error opening URL");
            AdLog.e(LOG_TAG,
                    "Failed Handle Click on " + lineItem.getAdSlotName() + " line Item: "
                    + lineItem.getLineItemId() + "URI: " + clickUri);
        }
    }
}
