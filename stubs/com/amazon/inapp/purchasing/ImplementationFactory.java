// Stands in for the Amazon In-App Purchasing 1.0 implementation factory (not served): no store answers here, so
// responses carry no purchases and are dropped (unpaid).
package com.amazon.inapp.purchasing;

import android.content.Context;
import android.content.Intent;

final class ImplementationFactory {
    private static final ResponseHandler HANDLER = new ResponseHandler() {
        @Override
        public void handleResponse(Context context, Intent intent) {
        }
    };

    static ResponseHandler getResponseHandler() {
        return HANDLER;
    }
}
