package com.meldelix.wwf2.free;

import com.meldelix.words2.managers.BrandedSoloPlayManager;

import rx.functions.Action1;

/**
 * Runs when the branded solo play bot user cannot be fetched: lets a later refresh ask again.
 */
public final class BotProfileErrorAction implements Action1<Throwable> {
    private final BrandedSoloPlayManager manager;

    private BotProfileErrorAction(BrandedSoloPlayManager manager) {
        this.manager = manager;
    }

    public static Action1<Throwable> lambdaFactory$(BrandedSoloPlayManager manager) {
        return new BotProfileErrorAction(manager);
    }

    @Override
    public void call(Throwable throwable) {
        BrandedSoloPlayManager.clearPendingBotId(manager);
    }
}
