package com.meldelix.wwf3.common;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Utility class for managing {@link rx.Observable} {@link rx.Subscription}s and unsubscribing to them when no longer needed. Contains a
 * {@link CompositeSubscription} to manage the actual {@link Subscription} and unsubscribe from them.
 */
public class RxSubscriptionHandler {
    /**
     * Set to null by unsubscribe(). After that, register() unsubscribes the given subscription and every other method does nothing.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public RxSubscriptionHandler() {
    }

    /**
     * Registers an {@link Subscription} to {@link #subscriptions} to manage unsubscription. {@link #unsubscribe()} automatically unsubscribes
     * to all registered {@link Subscription}s.
     *
     * @param subscription the subscription to register
     */
    public void register(Subscription subscription) {
        // After unsubscribe() the subscription is not tracked, so it is unsubscribed right
        // away.
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        } else {
            subscription.unsubscribe();
        }
    }

    /**
     * Removes a {@link Subscription} from {@link #subscriptions}. This {@link Subscription} will no longer be unsubscribed from.
     *
     * @param subscription the subscription to remove
     */
    public void deregister(Subscription subscription) {
        if (this.subscriptions != null) {
            this.subscriptions.remove(subscription);
        }
    }

    /**
     * Removes every {@link Subscription} registered to {@link CompositeSubscription}.
     */
    public void clear() {
        if (this.subscriptions != null) {
            // Unlike unsubscribe(), the composite stays usable. CompositeSubscription.clear also
            // unsubscribes the removed entries.
            this.subscriptions.clear();
        }
    }

    /**
     * Unsubscribes to all registered {@link Subscription}s and disables the {@link CompositeSubscription}, making it unable to be used
     * anymore.
     */
    public void unsubscribe() {
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
    }
}
