// Stand-in for the ReactiveBilling library (no registry serves it): the answer listing the owned purchases.
package com.github.lukaspili.reactivebilling.response;

import com.github.lukaspili.reactivebilling.model.Purchase;

import java.util.List;

public class GetPurchasesResponse extends Response {
    private final List<PurchaseResponse> purchases;

    public GetPurchasesResponse(int responseCode, List<PurchaseResponse> purchases) {
        super(responseCode);
        this.purchases = purchases;
    }

    public List<PurchaseResponse> getPurchases() {
        return purchases;
    }

    public static class PurchaseResponse {
        private final Purchase purchase;
        private final String signature;

        public PurchaseResponse(Purchase purchase, String signature) {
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
}
