package com.meldelix.words2.dependency.domain;

/**
 * Where a dependency task stands: PENDING until its preconditions are checked, then READY or
 * NOT_READY, and FINISHED once done. UNKNOWN for a task never added.
 */
public enum DependencyManager$DependencyTaskState {
    UNKNOWN,
    PENDING,
    NOT_READY,
    READY,
    FINISHED
}
