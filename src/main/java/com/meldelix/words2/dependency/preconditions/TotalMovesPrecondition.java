/*
 * Passes once the all-time count of submitted moves reaches a fixed threshold taken from the JSON
 * param; it is not tied to any task.
 */
package com.meldelix.words2.dependency.preconditions;

import android.support.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.JsonElement;
import com.meldelix.words2.dependency.DependencyRepository;

import javax.inject.Inject;

@AutoFactory
public class TotalMovesPrecondition implements IDependencyPrecondition {

    private DependencyRepository dependencyRepository;
    private int requiredMoves;

    @Inject
    public TotalMovesPrecondition(@Provided DependencyRepository dependencyRepository) {
        this.dependencyRepository = dependencyRepository;
    }

    @Override
    public void initialize(JsonElement param) {
        // The param is a bare number, not an object. With "param": 50, isSatisfied becomes true
        // once getTotalMovesSubmitted() returns 50 or more.
        this.requiredMoves = param.getAsInt();
    }

    @Override
    public boolean isSatisfied() {
        return dependencyRepository.getTotalMovesSubmitted() >= requiredMoves;
    }

    @Override
    @Nullable
    public String getDependentTaskId() {
        // There is no task link, so the id is null.
        return null;
    }
}
