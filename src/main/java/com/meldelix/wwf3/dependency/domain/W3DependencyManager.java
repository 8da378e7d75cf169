/*
 * Extends DependencyManager so that finishing tasks first goes through the gameboard
 * first-time-user tasks. Three task ids are handed to DependencyProtocol together with a callback
 * that runs the base class's finishing logic. The manager is marked @Singleton, so one shared
 * instance is meant to serve the graph.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.DependencyProtocol;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DependencyManager extends DependencyManager {

    public static final String DEPENDENCY_TASK_HAMBURGER = "w3_hamburger";
    public static final String DEPENDENCY_TASK_DICTIONARY = "w3_dictionary";
    public static final String DEPENDENCY_TASK_AFTER_TURN_UX = "w3_atux";

    /**
     * Task ids passed to the protocol, in this order.
     */
    private static final String[] ftueTaskIds = new String[]{
            DEPENDENCY_TASK_HAMBURGER,
            DEPENDENCY_TASK_DICTIONARY,
            DEPENDENCY_TASK_AFTER_TURN_UX
    };

    private DependencyProtocol dependencyProtocol;

    @Inject
    public W3DependencyManager(DependencyRepository repository,
                               DependencyEOSConfig dependencyEOSConfig,
                               EventBus eventBus,
                               DependencyProtocol dependencyProtocol) {
        super(repository, dependencyEOSConfig, eventBus);
        this.dependencyProtocol = dependencyProtocol;
    }

    /**
     * The base logic runs only through the callback. Whether and when it runs is decided by
     * DependencyProtocol.finishGameboardFtueTasksIfSeen.
     */
    @Override
    public void markFinishedTasks() {
        // initialized comes from the base class. When it is false, neither the FTUE tasks nor the base
        // tasks are handled.
        if (!initialized) {
            return;
        }

        dependencyProtocol.finishGameboardFtueTasksIfSeen(Arrays.asList(ftueTaskIds),
                this::markBaseFinishedTasks);
    }

    /**
     * Gives the callback the base implementation. Passing this::markFinishedTasks would re-enter
     * the override and go through the protocol again.
     */
    private void markBaseFinishedTasks() {
        super.markFinishedTasks();
    }
}
