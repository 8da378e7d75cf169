/*
 * Dagger subcomponent, scoped @PerFragment, whose one inject method fills a LeaderboardFragment
 * from the leaderboard and schedulers modules.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.leaderboard.W2LeaderboardDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {W2LeaderboardDxModule.class, SchedulersDxModule.class})
@PerFragment
public interface LeaderboardFragmentDxComponent {
    void inject(LeaderboardFragment mComponent);
}
