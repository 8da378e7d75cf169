/*
 * Sets the audio manager and exception logger fields of an RNSoundBridge. injectMembers takes one
 * value from each stored Provider and assigns it through the matching static setter, audio manager
 * first.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSoundBridge_MembersInjector implements MembersInjector<RNSoundBridge> {
  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public RNSoundBridge_MembersInjector(
      Provider<AudioManager> mAudioManagerProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider) {
    this.mAudioManagerProvider = mAudioManagerProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
  }

  public static MembersInjector<RNSoundBridge> create(
      Provider<AudioManager> mAudioManagerProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider) {

    return new RNSoundBridge_MembersInjector(mAudioManagerProvider, mExceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(RNSoundBridge instance) {
    injectMAudioManager(instance, mAudioManagerProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
  }

  /**
   * Static setters write the field directly and can be called alone to set one field without
   * touching the other.
   */
  public static void injectMAudioManager(
      RNSoundBridge instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }

  public static void injectMExceptionLogger(
      RNSoundBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
