// Stands in for the ad engine's Callback: the outcome of one ad engine call.
package com.meldelix.sdk.mobileads.mraid;

public interface Callback<T> {
    void onSuccess(T data);

    void onError(String message);
}
