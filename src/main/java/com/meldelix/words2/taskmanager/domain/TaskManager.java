package com.meldelix.words2.taskmanager.domain;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The graph's one task manager.
 */
@Singleton
public class TaskManager {
    @Inject
    public TaskManager() {
    }
}
