// Stands in for the economy SDK's HttpResponseListener: told the outcome of one HTTP request.
package com.meldelix.sdk.economy.core;

import org.apache.http.Header;

public interface HttpResponseListener<T> {
    void onError(int responseCode, String errorMsg, T responseBody);

    void onSuccess(int responseCode, Header[] headers, T responseBody);
}
