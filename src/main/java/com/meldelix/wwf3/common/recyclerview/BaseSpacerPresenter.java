package com.meldelix.wwf3.common.recyclerview;

/**
 * Marks the spacer rows of the base adapter's lists.
 */
public interface BaseSpacerPresenter
{
}
