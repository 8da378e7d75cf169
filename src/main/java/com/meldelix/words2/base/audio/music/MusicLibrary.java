/*
 * Maps int ids to Music in a SparseArray. Putting an id again replaces its entry, and get returns
 * null for an id that is not stored. remove and clear only forget entries; they do not release any
 * player.
 */
package com.meldelix.words2.base.audio.music;

import android.util.SparseArray;

/**
 * Registered music by id.
 */
public class MusicLibrary {
    private final SparseArray<Music> musics = new SparseArray<>();

    public void put(int id, Music music) {
        musics.put(id, music);
    }

    public Music get(int id) {
        return musics.get(id);
    }

    public void remove(int id) {
        musics.remove(id);
    }

    public void clear() {
        musics.clear();
    }
}
