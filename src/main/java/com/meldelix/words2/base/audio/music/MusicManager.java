/*
 * Tracks created Music objects in a list so releaseAll can free them all together. Each Music
 * removes itself from this list when it is released.
 */
package com.meldelix.words2.base.audio.music;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every Music created, so they can all be released together.
 */
public class MusicManager {
    private final List<Music> musics = new ArrayList<>();

    public void add(Music music) {
        musics.add(music);
    }

    public boolean remove(Music music) {
        return musics.remove(music);
    }

    public void releaseAll() {
        // Iterates over a copy because each release calls remove on this list. Looping over the
        // original list while it shrinks would fail.
        for (Music music : new ArrayList<>(musics)) {
            if (!music.isReleased()) {
                music.release();
            }
        }
        // Clears any entries left after the loop.
        musics.clear();
    }
}
