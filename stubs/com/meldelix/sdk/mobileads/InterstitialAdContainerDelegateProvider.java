// Stands in for the ad engine's InterstitialAdContainerDelegateProvider: a registry of container delegates by id, so an
// activity or dialog started with only an int id finds the delegate that opened it.
package com.meldelix.sdk.mobileads;

import android.util.SparseArray;

final class InterstitialAdContainerDelegateProvider {
    private static final SparseArray<InterstitialAdContainerDelegate> sDelegates = new SparseArray<>();

    private InterstitialAdContainerDelegateProvider() {
    }

    static synchronized InterstitialAdContainerDelegateId onDelegateCreated(InterstitialAdContainerDelegate delegate) {
        InterstitialAdContainerDelegateId id = new InterstitialAdContainerDelegateId();
        sDelegates.put(id.getId(), delegate);
        return id;
    }

    static synchronized void onDelegateDestroyed(InterstitialAdContainerDelegateId id) {
        if (id != null) {
            sDelegates.remove(id.getId());
        }
    }

    static synchronized InterstitialAdContainerDelegate getDelegate(int id) {
        return sDelegates.get(id);
    }
}
