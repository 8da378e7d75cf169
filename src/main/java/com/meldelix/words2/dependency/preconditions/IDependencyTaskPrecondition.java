package com.meldelix.words2.dependency.preconditions;

/**
 * Implemented together with IDependencyPrecondition by preconditions that depend on other tasks.
 */
public interface IDependencyTaskPrecondition {

    /**
     * Called when the dependency task corresponding to this precondition is ready.
     * @param taskId task id
     */
    void onTaskReady(String taskId);

    /**
     * Called when the dependency task corresponding to this precondition is finished.
     * @param taskId task id
     */
    void onTaskFinished(String taskId);
}
