/*
 * Wraps a Retrofit Response in a checked exception and times its construction and response access
 * with StartTimeStats under the com.adjust key. The public constructor gets an enablement flag
 * from a static helper before delegating to the private constructor. That flag picks the message
 * and whether the response is kept.
 */
package com.meldelix.words2.common.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import retrofit2.Response;

public class WFNetworkException extends Exception {
    public WFNetworkException(Response response) {
        // A static call in a this(...) argument can run before the superclass constructor, so the
        // measurement begins there.
        this(response, startConstructionMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/network/WFNetworkException;-><init>(Lretrofit2/Response;)V");
    }

    // The response is only kept while the measured SDK is enabled; otherwise the exception carries a notice.
    private WFNetworkException(Response response, boolean sdkEnabled) {
        super(sdkEnabled ? null : "SafeDK: SDK com.adjust has been disabled");
        if (sdkEnabled) {
            mResponse = response;
        }
    }

    private static boolean startConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/WFNetworkException;-><init>(Lretrofit2/Response;)V");
        StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/WFNetworkException;-><init>(Lretrofit2/Response;)V");
        // The boolean returned here is the only input that decides the message and whether
        // mResponse is set.
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/network/WFNetworkException;-><init>(Lretrofit2/Response;)V");
    }

    /**
     * No enablement check: returns whatever was stored, which is null if the response was dropped
     * at construction.
     */
    public Response getResponseInternal() {
        return mResponse;
    }

    public Response getResponse() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/WFNetworkException;->getResponse()Lretrofit2/Response;");
        // This checks enablement now, so it returns null even for a response stored while
        // com.adjust was enabled.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/network/WFNetworkException;->getResponse()Lretrofit2/Response;");
        Response response = getResponseInternal();
        instance.stopMeasure("Lcom/meldelix/words2/common/network/WFNetworkException;->getResponse()Lretrofit2/Response;");
        return response;
    }

    private Response mResponse;
}
