// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): one image request.
package com.squareup.wpicasso;

import java.util.EnumSet;

public class RequestCreator {
    final Picasso picasso;
    final String url;
    String stableKey;
    int targetWidth;
    int targetHeight;
    final EnumSet<MemoryPolicy> memoryPolicies = EnumSet.noneOf(MemoryPolicy.class);

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    /** No placeholder is ever drawn by this loader, so there is nothing to turn off. */
    public RequestCreator noPlaceholder() {
        return this;
    }

    public RequestCreator stableKey(String stableKey) {
        this.stableKey = stableKey;
        return this;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }

    public RequestCreator memoryPolicy(MemoryPolicy policy, MemoryPolicy... additional) {
        memoryPolicies.add(policy);
        for (MemoryPolicy p : additional) {
            memoryPolicies.add(p);
        }
        return this;
    }

    String cacheKey() {
        String key = stableKey != null ? stableKey : url;
        return (targetWidth > 0 && targetHeight > 0) ? key + "\n" + targetWidth + "x" + targetHeight : key;
    }

    public void into(Target target) {
        picasso.submit(this, target);
    }
}
