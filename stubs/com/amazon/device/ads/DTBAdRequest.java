// Stand-in for Amazon Publisher Services (the DTB ad SDK; no registry serves it): a bid request for the sizes set.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public List<DTBAdSize> getSizes() {
        return sizes;
    }
}
