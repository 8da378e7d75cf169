/*
 * Concrete goal type that hands value and type unchanged to its superclass constructor.
 */
package com.meldelix.wwf3.coop.data.models;

final class AutoValue_CoopGoal extends $AutoValue_CoopGoal {
    AutoValue_CoopGoal(final int value, final CoopGoalType type) {
        super(value, type);
    }
}
