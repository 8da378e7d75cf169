/*
 * Sets the audio manager on a game row's view holder. Each instance keeps a provider, and each
 * injectMembers call asks it for an AudioManager and writes the result into the holder's
 * mAudioManager field through the static injectMAudioManager. Callers that already have a manager
 * can use that method directly.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameViewHolder_MembersInjector implements MembersInjector<GameViewHolder> {
  private final Provider<AudioManager> audioManagerProvider;

  public GameViewHolder_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<GameViewHolder> create(Provider<AudioManager> audioManagerProvider) {
    return new GameViewHolder_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(GameViewHolder instance) {
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectMAudioManager(GameViewHolder instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }
}
