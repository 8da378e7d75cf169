/*
 * Abstract builder for CoopGoal: set a goal type and an int value, then call build.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGoalType;

public abstract class CoopGoal$Builder {
    public abstract CoopGoal$Builder type(CoopGoalType type);

    public abstract CoopGoal$Builder value(int value);

    public abstract CoopGoal build();
}
