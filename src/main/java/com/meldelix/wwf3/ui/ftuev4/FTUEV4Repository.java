/*
 * Stores the tutorial step as one integer in the storage service's preferences, and turns it back
 * into a W3FTUEV4State through fromValue.
 */
package com.meldelix.wwf3.ui.ftuev4;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FTUEV4Repository
{
    private final FTUEV4StorageService storageService;

    @Inject
    public FTUEV4Repository(FTUEV4StorageService storageService) {
        this.storageService = storageService;
    }

    public W3FTUEV4State getState() {
        // A missing key gives 0, which fromValue maps to WELCOME.
        int value = this.storageService.preferences.getInt(
                FTUEV4StorageService.stateKey, 0);
        return W3FTUEV4State.fromValue(value);
    }

    public void saveState(W3FTUEV4State state) {
        FTUEV4StorageService storageService = this.storageService;
        int value = state.getValue();
        storageService.preferences.edit().putInt(FTUEV4StorageService.stateKey, value).apply();
    }
}
