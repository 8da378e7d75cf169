/*
 * Decides whether enough moves have been submitted since a given task finished. initialize reads
 * the move threshold and task id from JSON, registers this object with the DependencyManager for
 * that task, and loads any finish mark already stored for the task. onTaskFinished records the
 * install-wide move count once, both in the field and in the repository. isSatisfied subtracts
 * that mark from the current count. initialize must run before the other methods, because taskId
 * and moves are only set there.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.domain.DependencyManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.preconditions.IDependencyPrecondition;
import com.meldelix.words2.dependency.preconditions.IDependencyTaskPrecondition;

import javax.inject.Inject;

public class MovesSinceTaskPrecondition implements IDependencyPrecondition, IDependencyTaskPrecondition {
    public static final String TYPE_ID = "MovesSince";
    /**
     * Marker meaning no finish mark has been recorded yet; isSatisfied and onTaskFinished both
     * test against it.
     */
    public static final int MOVES_WHEN_TASK_FINISHED_UNKNOWN = -1;

    private String taskId;
    private int moves;
    private int movesWhenTaskFinished;
    private DependencyManager dependencyManager;
    private DependencyRepository repository;

    @Inject
    public MovesSinceTaskPrecondition(DependencyManager dependencyManager, DependencyRepository repository) {
        this.dependencyManager = dependencyManager;
        this.repository = repository;
    }

    @Override
    public void initialize(JsonElement json) {
        JsonObject jsonObject = json.getAsJsonObject();
        // Expects an object such as {"moves": 5, "task": "id"}; Gson's get returns null for a
        // missing key, so an absent field fails here with an exception.
        moves = jsonObject.get("moves").getAsInt();
        taskId = jsonObject.get("task").getAsString();
        dependencyManager.addTask(this, taskId);
        // Seeds the mark from storage, so a finish recorded earlier under the same taskId carries
        // over to this instance.
        movesWhenTaskFinished = repository.getMovesSinceTask(taskId);
    }

    @Override
    public boolean isSatisfied() {
        // Example: moves 5 and mark 10; a current count of 14 gives 4, not satisfied, while 15
        // gives 5, satisfied. While the mark is unknown, -1 is what gets compared with moves.
        int movesSinceTask = MOVES_WHEN_TASK_FINISHED_UNKNOWN;
        if (movesWhenTaskFinished != MOVES_WHEN_TASK_FINISHED_UNKNOWN) {
            movesSinceTask = repository.getMovesSubmittedSinceInstall() - movesWhenTaskFinished;
        }
        return movesSinceTask >= moves;
    }

    @Override
    public String getDependentTaskId() {
        return taskId;
    }

    @Override
    public void onTaskReady(String taskId) {
    }

    @Override
    public void onTaskFinished(String taskId) {
        // Only the first finish is captured; later calls leave both the field and the stored value
        // unchanged.
        if (movesWhenTaskFinished == MOVES_WHEN_TASK_FINISHED_UNKNOWN) {
            movesWhenTaskFinished = repository.getMovesSubmittedSinceInstall();
            repository.storeMovesSinceTask(this.taskId, movesWhenTaskFinished);
        }
    }
}
