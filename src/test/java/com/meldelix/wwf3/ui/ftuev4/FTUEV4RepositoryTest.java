/*
 * Builds a new repository over a new storage service on the test application for each step, so
 * every read goes through the "ftue_v4" shared preferences rather than an object in memory. One
 * test saves FAB and reads it back through a fresh pair. The other writes 99 under "state"
 * directly and expects WELCOME.
 */
package com.meldelix.wwf3.ui.ftuev4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The FTUE step survives restarts through the "ftue_v4" preferences; a fresh install or an unknown
 * stored value starts at WELCOME.
 */
@RunWith(RobolectricTestRunner.class)
public class FTUEV4RepositoryTest {

    @Test
    public void savedStepIsReadBackAfterRestart() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the repository falls back to WELCOME.
        assertEquals(W3FTUEV4State.WELCOME, new FTUEV4Repository(new FTUEV4StorageService(app)).getState());

        new FTUEV4Repository(new FTUEV4StorageService(app)).saveState(W3FTUEV4State.FAB);

        assertEquals(W3FTUEV4State.FAB, new FTUEV4Repository(new FTUEV4StorageService(app)).getState());
    }

    @Test
    public void unknownStoredValueRestartsAtWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before the repository reads it; 99
        // is not one of the stored states.
        app.getSharedPreferences("ftue_v4", Context.MODE_PRIVATE).edit().putInt("state", 99).commit();

        assertEquals(W3FTUEV4State.WELCOME, new FTUEV4Repository(new FTUEV4StorageService(app)).getState());
    }
}
