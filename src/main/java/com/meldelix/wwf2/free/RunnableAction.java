package com.meldelix.wwf2.free;

import android.view.View;

import com.meldelix.words2.eventchallenge.EventChallengeManager;

/**
 * A click listener that runs the given runnable, if there is one.
 */
public final class RunnableAction implements View.OnClickListener {
    private final Runnable runnable;

    private RunnableAction(Runnable runnable) {
        this.runnable = runnable;
    }

    public static View.OnClickListener lambdaFactory$(Runnable runnable) {
        return new RunnableAction(runnable);
    }

    @Override
    public void onClick(View view) {
        EventChallengeManager.runIfNotNull(runnable);
    }
}
