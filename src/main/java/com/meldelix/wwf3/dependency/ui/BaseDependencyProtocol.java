/*
 * Marks first-time-user-experience (FTUE) tasks finished in a DependencyManager that is fetched on
 * first use, and asks native code whether each task's FTUE has been seen. For a gameboard with a
 * surface view, the seen checks go through Words2Callbacks.runSetOfCallbacks, and the finishing
 * plus the completion callback are posted to the UI thread. Otherwise the checks and finishing run
 * inline on the calling thread. Subclasses read task state through getDependencyManager.
 */
package com.meldelix.wwf3.dependency.ui;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDependencyProtocol implements DependencyProtocol {

    /**
     * Implemented in native code; the argument is the same task key that is later passed to
     * finishTask.
     */
    public static native boolean nativeHasSeenFtue(String type);
    private static String protocolName = DependencyProtocol.class.getSimpleName();

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public void detach() {
        getClass().getSimpleName();
        String.format("%s detach", getProtocolName());
    }

    // Controller Protocol helper methods
    private void finishFtueTask(String type) {
        getDependencyManager().finishTask(type);
    }

    @Override
    public void onFtueViewed(String ftue) {
        // The finish is posted to the UI thread, not run on the caller's thread.
        UIUtils.runOnUIThread(() -> finishFtueTask(ftue));
    }

    @Override
    public void finishGameboardFtueTasksIfSeen(List<String> tasks, Runnable onCompleted) {
        // Only this branch hops threads; the else branch finishes tasks and runs onCompleted
        // before this method returns.
        if (W2ComponentProvider.get().provideGameboardLifecycleDelegate().hasSurfaceView()) {
            Words2Callbacks.runSetOfCallbacks(() -> finishSeenFtueTasks(tasks, onCompleted));

        } else {
            // Not on the gameboard so just run it through the FTUE checks so it gets recorded if
            // the FTUE has been seen or not
            for (String key : tasks) {
                if (nativeHasSeenFtue(key)) {
                    getDependencyManager().finishTask(key);
                }
            }
            // onCompleted may be null, in which case only the tasks are finished.
            if (onCompleted != null) {
                onCompleted.run();
            }
        }
    }

    private void finishSeenFtueTasks(List<String> tasks, Runnable onCompleted) {
        // Seen keys are gathered here so the DependencyManager is only touched later, in the
        // UI-thread step.
        List<String> completed = new ArrayList<>();
        for (String key : tasks) {
            if (nativeHasSeenFtue(key)) {
                completed.add(key);
            }
        }
        UIUtils.runOnUIThread(() -> finishTasksThenRun(completed, onCompleted));
    }

    /**
     * Finishes tasks in list order, then runs onCompleted; an empty list just runs the callback.
     */
    private void finishTasksThenRun(List<String> tasks, Runnable onCompleted) {
        for (String key : tasks) {
            getDependencyManager().finishTask(key);
        }
        if (onCompleted != null) {
            onCompleted.run();
        }
    }

    // Protected helper methods
    protected DependencyManager getDependencyManager() {
        // Looked up from W2ComponentProvider on the first call and reused on every later call.
        if (this.dependencyManager == null) {
            this.dependencyManager = W2ComponentProvider.get().provideDependencyManager();
        }
        return this.dependencyManager;
    }

    // Private Members
    private DependencyManager dependencyManager;
}
