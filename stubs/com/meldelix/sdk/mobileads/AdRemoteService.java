// Stands in for the ad engine's AdRemoteService: asks the ad engine which ads to show for ad slots, and sends it events.
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.List;

public interface AdRemoteService extends AdService {
    /** Answers through listener.onSelectAdsComplete with one result per slot answered. */
    void selectAds(List<String> slotNames, String requestId, AdTargetingParameters targeting, int maxLineItems,
            SelectAdsListener listener);

    /** Sends stored events; answers through the callback. */
    void reportEvents(List<AdEvent> events, Callback callback);

    void addGlobalContextParameter(String name, AdTargetingValue value);

    void removeGlobalContextParameter(String name);

    void removeAllGlobalContextParameters();

    void setAdEngineUrlOverride(String overrideUrl);

    void completeActivity(Context context, IncentivizedCredit incentivizedCredit, CompleteActivityListener listener);

    interface Callback {
        void onSuccess(String body);

        void onFailure(Error error);
    }

    enum ErrorType {
        CONNECTION,
        SERVER,
        PARSE
    }

    class Error {
        private final ErrorType mType;
        private final Exception mException;

        public Error(ErrorType type, Exception exception) {
            mType = type;
            mException = exception;
        }

        public ErrorType getType() {
            return mType;
        }

        public Exception getException() {
            return mException;
        }
    }
}
