/*
 * Satisfied once the total number of submitted moves reaches a configured threshold. initialize
 * reads the threshold from a bare JSON number. isSatisfied compares it with the repository count
 * each time it is asked.
 */
package com.meldelix.wwf3.dependency.domain;

import com.google.gson.JsonElement;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.preconditions.IDependencyPrecondition;

import javax.inject.Inject;

public class TotalMovesPrecondition implements IDependencyPrecondition {
    public static final String TYPE_ID = "TotalMoves";

    private int totalMoves;
    private DependencyRepository repository;

    @Inject
    public TotalMovesPrecondition(DependencyRepository repository) {
        this.repository = repository;
    }

    @Override
    public void initialize(JsonElement json) {
        // The JSON must be a number such as 20, not an object.
        totalMoves = json.getAsInt();
    }

    @Override
    public boolean isSatisfied() {
        // Example: threshold 20; a count of 19 gives false, and 20 or more gives true.
        return repository.getTotalMovesSubmitted() >= totalMoves;
    }

    @Override
    public String getDependentTaskId() {
        // Null means this precondition is not tied to any task.
        return null;
    }
}
