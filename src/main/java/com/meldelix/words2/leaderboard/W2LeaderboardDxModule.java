/*
 * Extends the base leaderboard module with the same view-based bindings. Through Declarations, it
 * also maps the entry presenter factory interface to its concrete class.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.leaderboard.ui.ILeaderboardEntryPresenterFactory;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenterFactory;
import com.meldelix.words2.leaderboard.ui.LeaderboardView;

import dagger.Binds;
import dagger.Module;

@Module(includes = {
    W2LeaderboardDxModule.Declarations.class
})
public class W2LeaderboardDxModule extends LeaderboardDxModule {

    public W2LeaderboardDxModule(LeaderboardView view) {
        super(view);
    }

    @Module
    public interface Declarations {
        /**
         * Binds hands out the injected LeaderboardEntryPresenterFactory wherever the interface is
         * requested, with no provider body to maintain.
         */
        @Binds
        ILeaderboardEntryPresenterFactory bindILeaderboardEntryPresenterFactory(LeaderboardEntryPresenterFactory implementation);
    }
}
