/*
 * Keeps id-keyed libraries of sound and music loaded from assets, and plays, loops and stops them
 * by id. Playback first checks the ringer mode and the user's game-sound setting. Sounds started
 * through loopSound are also tracked in a map so stopLoopSound can find them. onPause stores the
 * sound master volume and mutes it, and onResume restores the stored value. release drops the
 * system audio service and clears and releases every loaded sound and music.
 */
package com.meldelix.words2.base.audio;

import android.content.Context;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.audio.music.Music;
import com.meldelix.words2.base.audio.music.MusicFactory;
import com.meldelix.words2.base.audio.music.MusicLibrary;
import com.meldelix.words2.base.audio.music.MusicManager;
import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;
import com.meldelix.words2.base.audio.sound.Sound;
import com.meldelix.words2.base.audio.sound.SoundFactory;
import com.meldelix.words2.base.audio.sound.SoundLibrary;
import com.meldelix.words2.base.audio.sound.SoundManager;
import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Encapsulates sound and music calls (both playing and loading) into one object.
 */
@Singleton
public class DefaultAudioManager implements AudioManager, com.meldelix.toybox.sound.AudioManager {
    private static String TAG;

    /**
     * Holds only sounds that loopSound actually started; stopLoopSound removes entries.
     */
    private final Map<Integer, Sound> loopingSounds;
	/**
	 * Null after release, and then isSystemSoundEnabled returns true without checking the ringer
	 * or the user setting.
	 */
	private android.media.AudioManager audioManager;

	private final SoundManager soundManager = new SoundManager();
	private final SoundLibrary soundLibrary = new SoundLibrary();

	private final MusicManager musicManager = new MusicManager();
	private final MusicLibrary musicLibrary = new MusicLibrary();

	/**
	 * Seeded with the starting master volume, so onResume before any onPause restores that value.
	 */
	private float savedVolume;

	// The tag is only set while the SafeDK-monitored SDK is enabled
	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/DefaultAudioManager;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/words2/base/audio/DefaultAudioManager;-><clinit>()V");
			initTag();
			instance.stopMeasure("Lcom/meldelix/words2/base/audio/DefaultAudioManager;-><clinit>()V");
		}
	}

	static void initTag() {
		TAG = DefaultAudioManager.class.getSimpleName();
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	@Inject
	DefaultAudioManager(final BaseApplication application) {
		super();
        this.audioManager = (android.media.AudioManager)application.getSystemService(Context.AUDIO_SERVICE);

		this.loopingSounds = new HashMap<Integer, Sound>();
		this.savedVolume = this.soundManager.getMasterVolume();
    }

	@Override
	public void release() {
		this.audioManager = null;
		this.soundLibrary.clear();
		this.musicLibrary.clear();
		this.soundManager.releaseAll();
		this.musicManager.releaseAll();
	}

	@Override
	public void setSoundMasterVolume(float pMasterVolume) {
		this.soundManager.setMasterVolume(pMasterVolume);
	}

	@Override
	public void setAllSounds(boolean enabled) {
		// Maps true to 1.0 and false to 0.0, overriding any earlier volume; onPause and onResume
		// then save and restore whichever value is current.
		this.setSoundMasterVolume(enabled ? 1.0f : 0.0f);
	}

	@Override
	public boolean isSoundRegistered(int pId) {
		return (this.soundLibrary.get(pId) != null);
	}

	@Override
	public void registerSound(int pId, String pAssetPath) throws IllegalArgumentException, IOException {
		// A duplicate id is rejected before any asset loads, so the existing sound is never
		// replaced.
		if (this.soundLibrary.get(pId) != null) {
			throw new IllegalArgumentException("pSoundId: '" + pId + "' already used.");
		}

		// If loading throws IOException, nothing is stored under the id.
		final Sound sound = SoundFactory.createSoundFromAsset(this.soundManager, pAssetPath);
		this.soundLibrary.put(pId, sound);
	}

	@Override
	public void unregisterSound(int pId) throws IllegalArgumentException, SoundReleasedException {
		final Sound sound = this.soundLibrary.get(pId);
		if (sound == null) {
			throw new IllegalArgumentException("Unexpected pSoundId: '" + pId + "'.");
		}

		// The entry is removed before release, so the id is freed even if release throws.
		this.soundLibrary.remove(pId);
		sound.release();
	}

	@Override
	public boolean isMusicRegistered(int pId) {
		return (this.musicLibrary.get(pId) != null);
	}

	@Override
	public void registerMusic(int pId, String pAssetPath) throws IOException {
		if (this.musicLibrary.get(pId) != null) {
			throw new IllegalArgumentException("pMusicId: '" + pId + "' already used.");
		}

		final Music music = MusicFactory.createMusicFromAsset(this.musicManager, pAssetPath);
		this.musicLibrary.put(pId, music);
	}

	@Override
	public void unregisterMusic(int pId) throws IllegalArgumentException, MusicReleasedException {
		final Music music = this.musicLibrary.get(pId);
		if (music == null) {
			throw new IllegalArgumentException("Unexpected pMusicId: '" + pId + "'.");
		}

		this.musicLibrary.remove(pId);
		music.release();
	}

	@Override
	public void tryPlaySound(int pId) {
		try {
			// Any failure, including an unknown id, is logged as a warning and not rethrown.
			this.playSound(pId);
			return;
		} catch (Exception e) {
		    Log.w(TAG, "Exception", e);
        }
	}

	@Override
	public void playSound(int pId) throws IllegalArgumentException, SoundReleasedException {
		this.startSound(pId, false);
	}

	private Sound startSound(int pId, boolean isLooping) {
		// When sound is off, this returns null before the id lookup, so an unknown id does not
		// throw in that state.
		if (!this.isSystemSoundEnabled()) {
			return null;
		}

		final Sound sound = this.soundLibrary.get(pId);
		if (sound == null) {
			throw new IllegalArgumentException("Unexpected pSoundId: '" + pId + "'.");
		}

		// The looping flag is set on every start, so playSound after loopSound on the same id
		// turns looping off.
		sound.setLooping(isLooping);
		sound.play();
		return sound;
	}

	@Override
	public void loopSound(int pId) throws IllegalArgumentException, SoundReleasedException {
		Sound sound = this.startSound(pId, true);
		// A null return (sound off) records nothing, so a later stopLoopSound for that id does
		// nothing.
		if (sound != null) {
			this.loopingSounds.put(pId, sound);
		}
	}

	@Override
	public void stopLoopSound(int pId) throws SoundReleasedException {
		if (this.loopingSounds.containsKey(pId)) {
			// Only ids recorded by loopSound are stopped; other ids are ignored instead of
			// throwing.
			this.loopingSounds.get(pId).stop();
			this.loopingSounds.remove(pId);
		}
	}

	@Override
	public void playMusic(int pId) throws IllegalArgumentException, MusicReleasedException {
		// Same gate as for sounds: with sound off this returns before checking the id.
		if (!this.isSystemSoundEnabled()) {
			return;
		}

		final Music music = this.musicLibrary.get(pId);
		if (music == null) {
			throw new IllegalArgumentException("Unexpected pMusicId: '" + pId + "'.");
		}

		music.play();
	}

	@Override
	public boolean isMusicPlaying(int pId) throws IllegalArgumentException, MusicReleasedException {
		// Not gated by the sound check, so an unknown id throws here whatever the ringer mode.
		final Music music = this.musicLibrary.get(pId);
		if (music == null) {
			throw new IllegalArgumentException("Unexpected pMusicId: '" + pId + "'.");
		}

		return music.isPlaying();
	}

	@Override
	public void stopMusic(int pId) throws IllegalArgumentException, MusicReleasedException {
		final Music music = this.musicLibrary.get(pId);
		if (music == null) {
			throw new IllegalArgumentException("Unexpected pMusicId: '" + pId + "'.");
		}

		music.stop();
	}

	@Override
	public boolean isUserPrefAudioEnabled() {
		// Read fresh from the settings manager through the component provider on every call.
		return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
	}

	@Override
	public boolean isSystemSoundEnabled() {
		android.media.AudioManager audioManager = this.audioManager;
		if (audioManager == null) {
			return true;
		}

		int ringerMode = audioManager.getRingerMode();

		// With the ringer on normal and game sound enabled this is true; silent or vibrate gives
		// false whatever the setting.
		return ringerMode != android.media.AudioManager.RINGER_MODE_SILENT &&
		ringerMode != android.media.AudioManager.RINGER_MODE_VIBRATE && this.isUserPrefAudioEnabled();
	}

	@Override
	public void onPause() {
		// For example, 0.5 is saved and then 0 is set, and onResume restores 0.5. A second onPause
		// before onResume saves 0.
		this.savedVolume = this.soundManager.getMasterVolume();
		this.setSoundMasterVolume(0);
	}

	@Override
	public void onResume() {
		this.setSoundMasterVolume(this.savedVolume);
	}
}
