/*
 * Column lists that the challenge storages pass to cursor queries; each starts with "pk". A query
 * fetches only the listed columns, so a column added in a createTable must also be added to its
 * list here before loaders can read it.
 */
package com.meldelix.wfframework.localstorage;

/**
 * The columns each framework table is read with, "pk" first.
 */
public interface LocalStorageConstants {
    String[] CHALLENGE_COLUMNS = {"pk", "challenge_id", "challenge_state", "challenge_type", "state_time", "end_time",
            "updated_time", "is_hidden", "custom_attributes", "visible_time", "name", "claimable_reward_id",
            "challenge_status", "win_conditions"};

    String[] CHALLENGE_GOAL_COLUMNS = {"pk", "unique_id", "goal_index", "challenge_id", "goal_state", "goal_type",
            "current_progress", "target_progress", "custom_attributes", "subtype", "completed", "attempts_may_fail",
            "next_attempt_at", "attempt_wait_interval", "last_attempt_failed", "bypass_attempt_wait_coin_cost",
            "rewards", "attempt_meta", "claimable_reward_id", "repeatable", "num_times_completed", "completion_score"};

    /**
     * Matches the columns ChallengeRewardDatabaseStorage.createTable adds, with "pk" first.
     */
    String[] CHALLENGE_REWARD_COLUMNS = {"pk", "unique_id", "reward_index", "challenge_id", "challenge_goal_id",
            "reward_type", "unique_id_for_reward_type", "reward_state", "custom_attributes"};

    String[] CHALLENGE_INTERVAL_REWARD_COLUMNS = {"pk", "unique_id", "challenge_id", "reward_type",
            "unique_id_for_reward_type", "interval", "win_condition_index", "state"};
}
