package com.meldelix.words2.dependency;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Protocol that records viewed FTUE tasks in the DependencyManager. Subclasses only supply the
 * readiness checks.
 */
public abstract class BaseDependencyProtocol implements DependencyProtocol {

    /**
     * This is the interface's simple name, so every subclass reports the same name
     * "DependencyProtocol".
     */
    private static String protocolName = DependencyProtocol.class.getSimpleName();

    private DependencyManager dependencyManager;

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public void attach() {
        getClass().getSimpleName();
        String.format("%s attach", getProtocolName());
    }

    @Override
    public void detach() {
        getClass().getSimpleName();
        String.format("%s detach", getProtocolName());
    }

    /**
     * The task is finished on the UI thread, like the finishes in finishTasksAndRun, not on the
     * thread that reports the view.
     */
    @Override
    public void onFtueViewed(final String taskId) {
        UIUtils.runOnUIThread(() -> {
            DependencyManager dependencyManager = getDependencyManager();
            dependencyManager.finishTask(taskId);
        });
    }

    @Override
    public void finishGameboardFtueTasksIfSeen(final List<String> taskIds, final Runnable completionCallback) {
        // With a callbacks delegate, the seen checks run through runSetOfCallbacks and the
        // finishing is posted to the UI thread. Without one, both happen synchronously on the
        // calling thread. In both cases completionCallback runs only after every seen task is
        // finished, and it may be null.
        if (Words2Callbacks.hasWords2CallbacksDelegate()) {
            // check the seen ftues through the callbacks delegate, then finish them on the UI thread
            Words2Callbacks.runSetOfCallbacks(() ->
                    filterSeenFtueAndRun(BaseDependencyProtocol.this, taskIds, completionCallback)
            );
        } else {
            for (String taskId : taskIds) {
                if (nativeHasSeenFtue(taskId)) {
                    DependencyManager dependencyManager = getDependencyManager();
                    dependencyManager.finishTask(taskId);
                }
            }

            if (completionCallback != null) {
                completionCallback.run();
            }
        }
    }

    /**
     * Returns whether the ftue with this task id was seen.
     */
    public static native boolean nativeHasSeenFtue(String taskId);

    /**
     * Filters which tasks were seen and finishes those when receiving the list of ftue tasks to finish.
     * The tasks are finished on the UI thread.
     * @param ftueTaskIds List of ftue tasks to finish.
     * @param completionCallback Callback when tasks are finished.
     */
    public static void filterSeenFtueAndRun(final BaseDependencyProtocol protocol,
                                            final List<String> ftueTaskIds,
                                            final Runnable completionCallback) {
        // check which ones were already seen.
        final List<String> ftueTaskIdsSeen = new ArrayList<>();
        // All seen ids are collected first, so one UI-thread post finishes them all and then runs
        // the callback.
        for (String taskId : ftueTaskIds) {
            if (nativeHasSeenFtue(taskId)) {
                ftueTaskIdsSeen.add(taskId);
            }
        }

        UIUtils.runOnUIThread(() -> finishTasksAndRun(protocol, ftueTaskIdsSeen, completionCallback));
    }

    public static void finishTasksAndRun(final BaseDependencyProtocol protocol,
                                          final List<String> finishedTasks,
                                          final Runnable completionCallback) {
        // quietly finish all ftue tasks
        for (String taskId : finishedTasks) {
            DependencyManager dependencyManager = protocol.getDependencyManager();
            dependencyManager.finishTask(taskId);
        }

        if (completionCallback != null) {
            completionCallback.run();
        }
    }

    /**
     * Finishes on the calling thread, with no UI-thread hop.
     */
    public static void finishDependencyTask(BaseDependencyProtocol protocol, String taskId) {
        DependencyManager dependencyManager = protocol.getDependencyManager();
        dependencyManager.finishTask(taskId);
    }

    /**
     * The manager is looked up lazily on first use and cached afterwards.
     */
    protected DependencyManager getDependencyManager() {
        if (dependencyManager == null) {
            dependencyManager = W2ComponentProvider.get().provideDependencyManager();
        }
        return dependencyManager;
    }
}
