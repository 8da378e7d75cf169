package com.meldelix.words2.common.recyclerview;

/**
 * Where a spacer cell stands in a list, or how large it is.
 */
public enum SpacerPosition
{
    TOP,
    MIDDLE,
    BETWEEN,
    BOTTOM,
    ADDITIONAL,
    PADDING,
    SMALL,
    MEDIUM,
    LARGE
}
