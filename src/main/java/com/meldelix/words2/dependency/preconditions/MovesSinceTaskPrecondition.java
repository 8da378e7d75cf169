/*
 * Checks whether at least a configured number of moves have been submitted since another task
 * finished. initialize reads the task id and move count, registers this object with
 * DependencyManager, and loads any stored baseline from DependencyRepository. onTaskFinished
 * records the baseline once, and isSatisfied compares the moves submitted since install against
 * that baseline. A baseline of -1 means none is known yet.
 */
package com.meldelix.words2.dependency.preconditions;

import android.support.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyRepository;

import javax.inject.Inject;

@AutoFactory
public class MovesSinceTaskPrecondition implements IDependencyPrecondition, IDependencyTaskPrecondition {
    private DependencyManager dependencyManager;
    private DependencyRepository dependencyRepository;
    private String taskId;
    private int requiredMoves;

    /**
     * Count of moves since install at the moment the watched task finished; -1 until it has been
     * recorded.
     */
    private int baselineMoves;

    @Inject
    public MovesSinceTaskPrecondition(@Provided DependencyManager dependencyManager, @Provided DependencyRepository dependencyRepository) {
        this.dependencyManager = dependencyManager;
        this.dependencyRepository = dependencyRepository;
    }

    @Override
    public void initialize(JsonElement param) {
        final JsonObject paramObj = param.getAsJsonObject();
        this.requiredMoves = paramObj.get("moves").getAsInt();
        this.taskId = paramObj.get("task").getAsString();

        dependencyManager.addTask(this, taskId);
        baselineMoves = dependencyRepository.getMovesSinceTask(taskId);
    }

    /**
     * @return whether this precondition is satisfied at this time.
     */
    @Override
    public boolean isSatisfied() {
        // Example: a baseline of 40 and 55 moves since install give 15, which meets a requirement
        // of 10. With no baseline the difference is forced to -1, so any requiredMoves of 0 or
        // more reports false.
        final int movesSubmittedSinceBaseline = baselineMoves != -1 ?
                (dependencyRepository.getMovesSubmittedSinceInstall() - baselineMoves) : -1;

        return movesSubmittedSinceBaseline >= requiredMoves;
    }

    @Override
    @Nullable
    public String getDependentTaskId() {
        return taskId;
    }

    @Override
    public void onTaskReady(String taskId) {
        //do nothing and wait till task is complete
    }

    @Override
    public void onTaskFinished(String taskId) {
        // Only the first finish sets the baseline. It is stored under this.taskId, not the
        // argument, so a later instance reloads it in initialize.
        if(baselineMoves == -1) {
            baselineMoves = dependencyRepository.getMovesSubmittedSinceInstall();
            dependencyRepository.storeMovesSinceTask(this.taskId, baselineMoves);
        }
    }
}
