package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.Words2UXActivity;

import rx.functions.Action1;

/**
 * Callback made by lambdaFactory$: shows the unseen badge count on the profile tab.
 */
public final class UnseenBadgeLambdas implements Action1<Integer> {
    private final Words2UXActivity activity;

    private UnseenBadgeLambdas(Words2UXActivity activity) {
        this.activity = activity;
    }

    public static Action1<Integer> lambdaFactory$(Words2UXActivity activity) {
        return new UnseenBadgeLambdas(activity);
    }

    @Override
    public void call(Integer unseen) {
        Words2UXActivity.updateProfileBadge(activity, unseen);
    }
}
