package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * React Native asks the sound bridge to play a sound from an address the player cannot open: the call
 * returns without a crash (a player, as on a device, refuses to prepare when it has no source).
 */
@RunWith(RobolectricTestRunner.class)
public class RNSoundBridgeTest {

    @Test
    public void aSoundWhoseAddressCannotBeOpenedDoesNotCrashTheCall() {
        String url = "https://example.com/sounds/missing.ogg";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("cannot open " + url));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));

        new RNSoundBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).playSoundWithURL(url);
    }
}
