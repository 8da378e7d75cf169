// Stand-in for react-native-fast-image's progress listener (npm ships it as source only; not built here).
package com.dylanvann.fastimage;

public interface FastImageProgressListener {
    void onProgress(String key, long bytesRead, long expectedLength);

    float getGranularityPercentage();
}
