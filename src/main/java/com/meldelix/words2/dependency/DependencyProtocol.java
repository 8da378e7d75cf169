package com.meldelix.words2.dependency;

import com.meldelix.words2.protocol.IProtocol;

import java.util.List;

/**
 * Responsible for pushing signals to the dependency manager,
 * e.g. that a particular FTUE has been viewed.
 */
public interface DependencyProtocol extends IProtocol {

    /**
     * Will finish an ftue task id if that has been viewed before
     * @param taskIds List of task ids to filter by.
     * @param completionCallback Callback when tasks are finished.
     */
    void finishGameboardFtueTasksIfSeen(List<String> taskIds, Runnable completionCallback);

    /**
     * Whether the dictionary ftue is ready.
     */
    boolean isDictionaryFtueReady();

    /**
     * Whether the hamburger menu ftue is ready.
     */
    boolean isHamburgerMenuFtueReady();

    /**
     * Call this method to signal to the dependency protocol that this ftue task id has been viewed.
     * @param taskId Id of the viewed ftue task.
     */
    void onFtueViewed(String taskId);
}
