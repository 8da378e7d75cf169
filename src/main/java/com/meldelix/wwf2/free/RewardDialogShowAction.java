/*
 * RxJava Action1 bound to one EventChallengeManager. Each emitted dialog data item goes to the
 * static showOrDeferRewardDialog together with the captured manager, and the class adds no logic
 * of its own.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.navigators.GenericRewardDialogData;

import rx.functions.Action1;

/**
 * Shows the reward dialog now, or keeps it until the UI can show it.
 */
public final class RewardDialogShowAction implements Action1<GenericRewardDialogData> {
    private final EventChallengeManager manager;

    private RewardDialogShowAction(EventChallengeManager manager) {
        this.manager = manager;
    }

    /**
     * Returns a new instance on every call.
     */
    public static Action1<GenericRewardDialogData> lambdaFactory$(EventChallengeManager manager) {
        return new RewardDialogShowAction(manager);
    }

    @Override
    public void call(GenericRewardDialogData dialogData) {
        EventChallengeManager.showOrDeferRewardDialog(manager, dialogData);
    }
}
