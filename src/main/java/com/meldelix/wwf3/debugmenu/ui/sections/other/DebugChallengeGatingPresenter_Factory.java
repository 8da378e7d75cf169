/*
 * Builds DebugChallengeGatingPresenter instances for Dagger. get() pulls a ChallengeManager from
 * the stored provider on each call and passes it to the presenter's constructor, so every get()
 * returns a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.challenge.domain.ChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugChallengeGatingPresenter_Factory implements Factory<DebugChallengeGatingPresenter> {
  private final Provider<ChallengeManager> challengeManagerProvider;

  public DebugChallengeGatingPresenter_Factory(Provider<ChallengeManager> challengeManagerProvider) {  
    this.challengeManagerProvider = challengeManagerProvider;
  }

  @Override
  public DebugChallengeGatingPresenter get() {  
    return new DebugChallengeGatingPresenter(challengeManagerProvider.get());
  }

  /**
   * create only stores the provider without calling it, so the manager is fetched only when get()
   * runs.
   */
  public static Factory<DebugChallengeGatingPresenter> create(Provider<ChallengeManager> challengeManagerProvider) {  
    return new DebugChallengeGatingPresenter_Factory(challengeManagerProvider);
  }

  /** Proxies {@code DebugChallengeGatingPresenter(ChallengeManager)}. */
  public static DebugChallengeGatingPresenter newDebugChallengeGatingPresenter(ChallengeManager challengeManager) {  
    return new DebugChallengeGatingPresenter(challengeManager);
  }
}
