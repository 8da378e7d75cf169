/*
 * RxJava Func1 that captures a challenge manager, a badge list and a controller. For each emitted
 * list of packages, it calls EventChallengeManager's static buildRewardDialogData with those
 * values and returns the result. The dialog data is assembled in that method; this class only
 * binds the arguments.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.navigators.GenericRewardDialogData;

import java.util.List;

import rx.functions.Func1;

/**
 * Turns the reward packages of a challenge, with its badges, into reward dialog data.
 */
public final class RewardDialogDataMapper implements Func1<List<Package>, GenericRewardDialogData> {
    private final EventChallengeManager manager;
    /**
     * Raw List type, stored as given, so its element type is not checked here.
     */
    private final List badges;
    private final EventChallengeController controller;

    private RewardDialogDataMapper(EventChallengeManager manager, List badges, EventChallengeController controller) {
        this.manager = manager;
        this.badges = badges;
        this.controller = controller;
    }

    public static Func1<List<Package>, GenericRewardDialogData> lambdaFactory$(EventChallengeManager manager, List badges, EventChallengeController controller) {
        return new RewardDialogDataMapper(manager, badges, controller);
    }

    @Override
    public GenericRewardDialogData call(List<Package> packages) {
        // The emitted package list is passed last and unchanged.
        return EventChallengeManager.buildRewardDialogData(manager, badges, controller, packages);
    }
}
