// Stand-in for SafeDK's video bridge of the Adjust-tagged code (not served by any registry): starts the player.
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

public class AdjustVideoBridge {
    public static void MediaPlayerStart(MediaPlayer player) {
        player.start();
    }
}
