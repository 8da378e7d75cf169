// Stands in for the obfuscated holder of the dynamic format filter SafeAdjustTrackselectionBridge reads: the library's
// "no filter" filter.
package com.meldelix.wwf2.free;

import androidx.media2.exoplayer.external.trackselection.BufferSizeAdaptationBuilder;

public class DefaultDynamicFormatFilter {
    public static final BufferSizeAdaptationBuilder.DynamicFormatFilter INSTANCE =
            BufferSizeAdaptationBuilder.DynamicFormatFilter.NO_FILTER;
}
