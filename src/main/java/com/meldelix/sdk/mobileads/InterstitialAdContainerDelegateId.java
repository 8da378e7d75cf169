/*
 * Gives each instance its own int id from a shared counter starting at 0, incremented atomically
 * so concurrent constructions never share an id.
 */
package com.meldelix.sdk.mobileads;

import java.util.concurrent.atomic.AtomicInteger;

final class InterstitialAdContainerDelegateId {
    private final static AtomicInteger sNextId = new AtomicInteger();
    private final int mId;

    InterstitialAdContainerDelegateId() {
        mId = sNextId.getAndIncrement();
    }

    final int getId() {
        return mId;
    }
}
