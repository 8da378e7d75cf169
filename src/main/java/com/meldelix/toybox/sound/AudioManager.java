package com.meldelix.toybox.sound;

/**
 * Plays the game's registered sounds.
 */
public interface AudioManager {
    /**
     * Turns every sound on or off, as the user's preference says.
     */
    void setAllSounds(boolean enabled);

    /**
     * Plays the sound registered under this id, if sounds are on.
     */
    void tryPlaySound(int soundId);
}
