/*
 * Maps int ids to Sound in a SparseArray. Putting an id again replaces its entry, and get returns
 * null for an id that is not stored. remove and clear only forget entries; they do not unload any
 * sound.
 */
package com.meldelix.words2.base.audio.sound;

import android.util.SparseArray;

/**
 * Registered sounds by id.
 */
public class SoundLibrary {
    private final SparseArray<Sound> sounds = new SparseArray<>();

    public void put(int id, Sound sound) {
        sounds.put(id, sound);
    }

    public Sound get(int id) {
        return sounds.get(id);
    }

    public void remove(int id) {
        sounds.remove(id);
    }

    public void clear() {
        sounds.clear();
    }
}
