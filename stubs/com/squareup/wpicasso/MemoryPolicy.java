// Stand-in for com.squareup.wpicasso (the game's bundled fork of the Picasso image loader, served by no registry): memory cache policy.
package com.squareup.wpicasso;

public enum MemoryPolicy {
    /** Skips the memory cache lookup. */
    NO_CACHE,
    /** Does not store the result in the memory cache. */
    NO_STORE
}
