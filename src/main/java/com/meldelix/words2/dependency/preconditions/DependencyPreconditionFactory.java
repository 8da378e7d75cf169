/*
 * Turns a JSON dependency entry into a live precondition. createDependencyPrecondition reads the
 * "type" and "param" fields, and constructPreconditionByTypeName picks the matching injected
 * factory. The new object is then initialized with the param before it is returned. An unknown
 * type gives null, and so does any exception thrown while parsing or initializing; only the
 * exception case is logged.
 */
package com.meldelix.words2.dependency.preconditions;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyPreconditionFactory {
    private MovesSinceTaskPreconditionFactory movesSinceTaskPreconditionFactory;
    private TotalMovesPreconditionFactory totalMovesPreconditionFactory;

    @Inject
    public DependencyPreconditionFactory(MovesSinceTaskPreconditionFactory movesSinceTaskPreconditionFactory, TotalMovesPreconditionFactory totalMovesPreconditionFactory) {
        this.movesSinceTaskPreconditionFactory = movesSinceTaskPreconditionFactory;
        this.totalMovesPreconditionFactory = totalMovesPreconditionFactory;
    }

    /**
     * Creates a precondition for {@link JsonObject} representing the dependency.
     * @param dependency dependency to create a precondition
     * @return returns {@link IDependencyPrecondition} corresponding to the type. Null return value indicates unsupported types.
     */
    public IDependencyPrecondition createDependencyPrecondition(JsonObject dependency) {
        try {
            // A null dependency or a missing "type" key throws here and lands in the catch, so the
            // caller gets null instead of an exception.
            final String type = dependency.get("type").getAsString();
            final JsonElement param = dependency.get("param");

            final IDependencyPrecondition precondition = constructPreconditionByTypeName(type);

            // Unsupported types skip initialize and return null without a log entry. For example,
            // {"type":"Foo"} yields null silently, while {"type":"TotalMoves","param":"x"} fails
            // inside initialize and is logged.
            if (precondition != null) {
                precondition.initialize(param);
            }
            return precondition;
        } catch (Exception e) {
            // The tag comes from the runtime class, so a subclass logs under its own name.
            Log.e(getClass().getSimpleName(), String.format("Couldn't create precondition from JSON: %s",
                    dependency != null ? dependency.toString() : "(null)"), e);
            return null;
        }
    }

    /**
     * Protected so that a subclass can map more type names. Matching is exact and case-sensitive,
     * and each call returns a fresh precondition that is not yet initialized.
     */
    protected IDependencyPrecondition constructPreconditionByTypeName(String type) {
        switch (type) {
            case "MovesSince":
                return movesSinceTaskPreconditionFactory.create();
            case "TotalMoves":
                return totalMovesPreconditionFactory.create();
            default:
                return null;
        }
    }


}
