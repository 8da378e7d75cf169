// Stand-in for the ReactiveBilling library (no registry serves it): the Play billing service is not reachable
// here, so every request answers BILLING_UNAVAILABLE, no purchase is owned and the purchase flow emits nothing.
package com.github.lukaspili.reactivebilling;

import android.content.Context;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;

import java.util.Collections;

import rx.Observable;

public class ReactiveBilling {
    /** The billing service's response code for "billing unavailable". */
    public static final int BILLING_UNAVAILABLE = 3;

    private static ReactiveBilling instance;

    private ReactiveBilling() {
    }

    public static synchronized ReactiveBilling getInstance(Context context) {
        if (instance == null) {
            instance = new ReactiveBilling();
        }
        return instance;
    }

    public Observable<Response> isBillingSupported(PurchaseType purchaseType) {
        return Observable.just(new Response(BILLING_UNAVAILABLE));
    }

    public Observable<GetPurchasesResponse> getPurchases(PurchaseType purchaseType, String continuationToken) {
        return Observable.just(new GetPurchasesResponse(BILLING_UNAVAILABLE,
                Collections.<GetPurchasesResponse.PurchaseResponse>emptyList()));
    }

    public Observable<Response> consumePurchase(String purchaseToken) {
        return Observable.just(new Response(BILLING_UNAVAILABLE));
    }

    public Observable<Response> startPurchase(String productId, PurchaseType purchaseType, String developerPayload, android.os.Bundle extras) {
        return Observable.just(new Response(BILLING_UNAVAILABLE));
    }

    public Observable<PurchaseResponse> purchaseFlow() {
        return Observable.empty();
    }
}
