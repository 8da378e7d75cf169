/*
 * Supplies the social list screen's bindings from one W3SocialListView passed in at construction.
 * The view itself, and the activity cast from it, are fragment-scoped. The other bindings come
 * from unscoped methods: a spacer factory, a span size of 1, four true flags keyed by @Named
 * strings, and a NetworkConnectionRequiredSection assembled from injected parts.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf3.ui.main.gamelist.W3SpacerFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
@Singleton
public class W3SocialListViewDxModule {
    /**
     * Read by both provideSocialListView and provideActivity, so the module must be built with the
     * live view before the component injects anything.
     */
    private final W3SocialListView view;

    public W3SocialListViewDxModule(W3SocialListView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public W3SocialListView provideSocialListView() {
        return view;
    }

    /**
     * Unscoped, so each request builds a new W3SpacerFactory.
     */
    @Provides
    @Named("spacer_factory")
    public RecyclerViewPresenterFactory provideSpacerFactory() {
        return new W3SpacerFactory();
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the hosting activity is not a
        // Words2UXBaseActivity. A null activity passes the cast unchanged and is then rejected by
        // the provision factory's null check.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        return 1;
    }

    @Provides
    @Named("add_spacers")
    public boolean provideAddSpacers() {
        return true;
    }

    @Provides
    @Named("upper_case_headers")
    public boolean provideUpperCaseHeaders() {
        return true;
    }

    @Provides
    @Named("has_search_header")
    public boolean provideHasSearchHeader() {
        return true;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    public boolean provideFacebookConnectPresenterUpperCase() {
        return true;
    }

    /**
     * Unscoped: every request builds a new section from the solo play presenter, network-required
     * presenter, spacer factory and span size that Dagger injects.
     */
    @Named("network_required_section")
    @Provides
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                                 NetworkRequiredPresenter networkRequiredPresenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                                 @Named("span_size") int spanSize
                                                 ) {
        return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, spacerFactory, spanSize);
    }
}
