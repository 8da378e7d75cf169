/*
 * Declares the game's audio service. Sounds and music are registered under int ids from asset
 * paths, then played, looped or stopped by those ids, and unregistered when no longer needed. Most
 * calls on a registered item declare IllegalArgumentException, and many also declare the released
 * exceptions. onPause and onResume tie it to the host's lifecycle, and release ends the service.
 */
package com.meldelix.words2.base.audio;

import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;
import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;

/**
 * The game's sounds and music: registered under ids from asset files, played as the user's
 * settings and the phone's ringer allow.
 */
public interface AudioManager
{
  void release();

  void setSoundMasterVolume(float pMasterVolume);

  boolean isSoundRegistered(int pId);

  /**
   * Loading from the asset can fail with IOException; an unusable id or path is reported as
   * IllegalArgumentException.
   */
  void registerSound(int pId, String pAssetPath) throws IllegalArgumentException, IOException ;

  void unregisterSound(int pId) throws IllegalArgumentException, SoundReleasedException ;

  boolean isMusicRegistered(int pId);

  void registerMusic(int pId, String pAssetPath) throws IOException ;

  void unregisterMusic(int pId) throws IllegalArgumentException, MusicReleasedException ;

  /**
   * Unlike playSound, this declares no checked exceptions, so a caller can use it without try or
   * catch.
   */
  void tryPlaySound(int pId);

  void playSound(int pId) throws IllegalArgumentException, SoundReleasedException ;

  void loopSound(int pId) throws IllegalArgumentException, SoundReleasedException ;

  void stopLoopSound(int pId) throws SoundReleasedException ;

  void playMusic(int pId) throws IllegalArgumentException, MusicReleasedException ;

  boolean isMusicPlaying(int pId) throws IllegalArgumentException, MusicReleasedException ;

  void stopMusic(int pId) throws IllegalArgumentException, MusicReleasedException ;

  /**
   * The user's audio setting and the system sound state are two separate checks that callers can
   * query.
   */
  boolean isUserPrefAudioEnabled();

  boolean isSystemSoundEnabled();

  void onPause();

  void onResume();
}
