// Stand-in for the ReactiveBilling library (no registry serves it): the answer to a purchase flow.
package com.github.lukaspili.reactivebilling.response;

import com.github.lukaspili.reactivebilling.model.Purchase;

public class PurchaseResponse extends Response {
    private final Purchase purchase;
    private final String signature;

    public PurchaseResponse(int responseCode, Purchase purchase, String signature) {
        super(responseCode);
        this.purchase = purchase;
        this.signature = signature;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public String getSignature() {
        return signature;
    }
}
