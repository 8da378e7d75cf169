/*
 * Final CoopGoal subclass whose constructor passes value and type straight to its superclass.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGoalType;

final class AutoValue_CoopGoal extends $AutoValue_CoopGoal {
    AutoValue_CoopGoal(
            final int value,
            final CoopGoalType type) {
        super(
        value,
        type);
    }
}
