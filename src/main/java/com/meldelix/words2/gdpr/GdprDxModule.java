package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.gdpr.data.GdprUserState;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The relays GdprRepository passes GDPR state changes and blocked account ids through; it adds
 * the current value itself, so plain publish relays are enough.
 */
@Module
public class GdprDxModule {

  @Provides
  @Singleton
  @Named("gdpr_user_state_relay")
  public Relay<GdprUserState, GdprUserState> provideGdprUserStateRelay() {
    return PublishRelay.create();
  }

  @Provides
  @Singleton
  @Named("gdpr_meldelix_account_id_relay")
  public Relay<Long, Long> provideGdprMeldelixAccountIdRelay() {
    return PublishRelay.create();
  }
}
