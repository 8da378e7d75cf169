/*
 * Dagger member injector that fills W3GameViewHolder's mAudioManager field. injectMembers asks the
 * provider for a value on each call and passes it to the public static setter, which can also be
 * called without an injector instance.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3GameViewHolder_MembersInjector implements MembersInjector<W3GameViewHolder> {
  private final Provider<AudioManager> audioManagerProvider;

  public W3GameViewHolder_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3GameViewHolder> create(
      Provider<AudioManager> audioManagerProvider) {
    return new W3GameViewHolder_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(W3GameViewHolder instance) {
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectMAudioManager(W3GameViewHolder instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }
}
