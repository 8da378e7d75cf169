/*
 * Supplies the leaderboard screen's bindings from one view handed in at construction. It provides
 * the view itself, the same view cast to the entry interactor, the hosting activity, a span size
 * of 1, a spacer flag read from resources and a network-required section. The view must implement
 * LeaderboardEntryPresenter.Interactor, and its activity must be a Words2UXBaseActivity, or the
 * casts throw ClassCastException.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardView;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class LeaderboardDxModule {
    /**
     * Source for the view, interactor and activity bindings; it is set once and never replaced.
     */
    private final LeaderboardView view;

    public LeaderboardDxModule(LeaderboardView view) {
        this.view = view;
    }

    @Provides
    public LeaderboardView provideLeaderboardView() {
        return view;
    }

    @Provides
    public LeaderboardEntryPresenter.Interactor provideLeaderboardInteractor() {
        return (LeaderboardEntryPresenter.Interactor)view;
    }

    @Named("span_size")
    @Provides
    public int provideSpanSize() {
        // Each leaderboard entry takes one grid column, and the network-required section below
        // receives the same value through the named binding.
        return 1;
    }

    /**
     * Per-fragment scope makes the graph reuse the first activity it obtains for the rest of that
     * fragment's graph.
     */
    @PerFragment
    @Provides
    public Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Named("use_spacers")
    @Provides
    public boolean provideUseSpacers() {
        // Reading a boolean resource lets resource qualifiers switch spacers on or off without
        // code changes.
        return provideActivity().getResources().getBoolean(R.bool.leaderboard_use_spacers);
    }

    @Named("network_required_section")
    @Provides
    public Section provideNetworkRequiredSection(
            SoloPlayPresenter presenter,
            NetworkRequiredPresenter networkRequiredPresenter,
            @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
            @Named("span_size") int spanSize) {
        // Within this module the named span size resolves to 1, so the section is laid out with
        // the same span as the entries.
        return new NetworkConnectionRequiredSection(
            networkRequiredPresenter,
            spacerFactory,
            spanSize);
    }
}
