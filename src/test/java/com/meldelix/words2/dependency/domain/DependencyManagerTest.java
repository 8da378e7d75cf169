/*
 * Builds a DependencyManager over an anonymous DependencyEOSConfig that declares two tasks, where
 * "tutorial" has one precondition on "intro". The test drives it with initializeDependencies and
 * finishTask and checks task states and onTaskReady calls. The precondition asks the manager
 * itself whether "intro" is finished, but the config must exist before the manager. Both therefore
 * share a one-slot array that the test fills right after construction.
 */
package com.meldelix.words2.dependency.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.preconditions.IDependencyPrecondition;
import com.meldelix.words2.dependency.preconditions.IDependencyTaskPrecondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A task waiting on another becomes ready, and tells its listeners, once the other is finished.
 */
@RunWith(RobolectricTestRunner.class)
public class DependencyManagerTest {

    /** The config as loaded from EOS: task "tutorial" waits on task "intro" being finished. */
    private static DependencyEOSConfig configWhere(final DependencyManager[] manager) {
        return new DependencyEOSConfig(null, null) {
            @Override
            public boolean initialize() {
                // Reports success without loading anything, so only the overrides below shape the
                // config.
                return true;
            }

            @Override
            public Set<String> getTaskIds() {
                // LinkedHashSet fixes the task order as intro, then tutorial.
                return new LinkedHashSet<>(Arrays.asList("intro", "tutorial"));
            }

            @Override
            public List<IDependencyPrecondition> getPreconditions(String taskId) {
                if (!"tutorial".equals(taskId)) {
                    // Intro has no preconditions, so it is ready as soon as dependencies are set
                    // up.
                    return Collections.emptyList();
                }
                IDependencyPrecondition afterIntro = new IDependencyPrecondition() {
                    @Override
                    public boolean isSatisfied() {
                        // Reads the array when the precondition is checked, not when it is built,
                        // so manager[0] must be set before initializeDependencies.
                        return manager[0].isTaskFinished("intro");
                    }

                    @Override
                    public String getDependentTaskId() {
                        return "intro";
                    }

                    // This precondition uses no parameters, so initialize ignores its argument.
                    @Override
                    public void initialize(JsonElement param) {
                    }
                };
                return Collections.singletonList(afterIntro);
            }
        };
    }

    @Test
    public void finishingATaskMakesItsDependentReady() {
        final DependencyManager[] manager = new DependencyManager[1];
        manager[0] = new DependencyManager(null, configWhere(manager), new EventBus());
        final List<String> readyTasks = new ArrayList<>();
        // The listener is registered for "tutorial" only and records each ID it is told is ready;
        // finish calls are ignored.
        manager[0].addTask(new IDependencyTaskPrecondition() {
            @Override
            public void onTaskReady(String taskId) {
                readyTasks.add(taskId);
            }

            @Override
            public void onTaskFinished(String taskId) {
            }
        }, "tutorial");

        manager[0].initializeDependencies();
        assertTrue(manager[0].isTaskReady("intro"));
        assertFalse(manager[0].isTaskReady("tutorial"));
        // Tutorial's precondition fails at setup, so no ready callback has fired yet.
        assertTrue(readyTasks.isEmpty());

        manager[0].finishTask("intro");

        assertEquals(DependencyManager$DependencyTaskState.READY, manager[0].getTaskState("tutorial"));
        // One finish of intro gives exactly one ready call, for tutorial.
        assertEquals(Collections.singletonList("tutorial"), readyTasks);
    }

    @Test
    public void finishedTaskNeverGoesBack() {
        DependencyManager[] manager = new DependencyManager[1];
        manager[0] = new DependencyManager(null, configWhere(manager), new EventBus());
        manager[0].initializeDependencies();
        manager[0].finishTask("intro");

        // Setting up intro's dependencies again after it finished must leave it finished, not
        // ready.
        manager[0].setupDependenciesForTaskId("intro");

        assertTrue(manager[0].isTaskFinished("intro"));
        assertFalse(manager[0].isTaskReady("intro"));
    }
}
