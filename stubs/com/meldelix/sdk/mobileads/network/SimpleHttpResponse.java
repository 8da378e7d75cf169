// Stands in for the ad engine's SimpleHttpResponse: the status code and body of one HTTP answer.
package com.meldelix.sdk.mobileads.network;

public class SimpleHttpResponse {
    private final int mStatusCode;
    private final String mBody;

    public SimpleHttpResponse(int statusCode, String body) {
        mStatusCode = statusCode;
        mBody = body;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getBody() {
        return mBody;
    }
}
