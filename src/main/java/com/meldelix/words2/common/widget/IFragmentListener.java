package com.meldelix.words2.common.widget;

/**
 * Marks an activity that listens to the fragments it hosts; each kind of fragment extends this
 * with the calls it makes on its activity.
 */
public interface IFragmentListener {
}
