// Stands in for the Fyber Marketplace SDK's VideoContentListener: a full-screen video's progress and end.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onProgress(int totalVideoDuration, int videoCurrentPosition);

    void onCompleted();

    void onPlayerError();
}
