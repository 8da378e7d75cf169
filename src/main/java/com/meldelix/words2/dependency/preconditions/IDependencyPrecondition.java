package com.meldelix.words2.dependency.preconditions;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

/**
 * Built and initialized by DependencyPreconditionFactory; an initialize that throws makes the
 * factory return null.
 */
public interface IDependencyPrecondition {

    /**
     * @return boolean whether this precondition is currently satisfied.
     */
    boolean isSatisfied();

    /**
     * @return String ID of task that this dependency is associated with.
     */
    @Nullable
    String getDependentTaskId();

    /**
     * Called by {@link DependencyPreconditionFactory} to initialize the precondition.
     * @param param model specified via JSON
     */
    void initialize(JsonElement param);
}
