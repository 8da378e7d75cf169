/*
 * Rx callback that forwards each loaded bot User, together with the manager captured at creation,
 * to BrandedSoloPlayManager.onBotUserLoaded.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.wwf3.user.data.User;

import rx.functions.Action1;

/**
 * Runs when the branded solo play bot user arrives: loads its profile.
 */
public final class BotProfileSuccessAction implements Action1<User> {
    private final BrandedSoloPlayManager manager;

    private BotProfileSuccessAction(BrandedSoloPlayManager manager) {
        this.manager = manager;
    }

    /**
     * The private constructor makes this factory the only way to obtain an instance.
     */
    public static Action1<User> lambdaFactory$(BrandedSoloPlayManager manager) {
        return new BotProfileSuccessAction(manager);
    }

    @Override
    public void call(User user) {
        BrandedSoloPlayManager.onBotUserLoaded(manager, user);
    }
}
