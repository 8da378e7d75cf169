// Stands in for the obfuscated holder of the predicate SafeAdjustUpstreamBridge reads: the library's content-type check.
package com.meldelix.wwf2.free;

import androidx.media2.exoplayer.external.upstream.HttpDataSource;
import androidx.media2.exoplayer.external.util.Predicate;

public class DefaultPredicate {
    public static final Predicate<String> INSTANCE = HttpDataSource.REJECT_PAYWALL_TYPES;
}
