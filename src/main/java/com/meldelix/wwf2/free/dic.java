package com.meldelix.wwf2.free;

/**
 * Base class that kotlin.time.DurationUnitKt extends.
 */
public abstract class dic {
}
