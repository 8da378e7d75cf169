package com.meldelix.words2.helpshift.domain;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Subscriber for RegisterHelpshiftUseCase: true means the push token was registered, false or an
 * error means it was not. Unsubscribing before either arrives counts as cancelled.
 */
public abstract class RegisterHelpshiftUseCase$Callback extends Subscriber<Boolean> {
    private volatile boolean finished;

    public RegisterHelpshiftUseCase$Callback() {
        add(Subscriptions.create(() -> {
            if (!finished) {
                onCanceled();
            }
        }));
    }

    public abstract void onRegisterSuccess();

    public abstract void onRegisterFailed();

    public abstract void onCanceled();

    @Override
    public void onNext(Boolean registered) {
        finished = true;
        if (Boolean.TRUE.equals(registered)) {
            onRegisterSuccess();
        } else {
            onRegisterFailed();
        }
    }

    @Override
    public void onError(Throwable e) {
        finished = true;
        onRegisterFailed();
    }

    @Override
    public void onCompleted() {
        finished = true;
    }
}
