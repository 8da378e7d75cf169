/*
 * Supplies the values the social list screen's dependency graph injects, all tied to the one
 * W3SocialListView passed to the constructor. Each @Provides method is matched by its return type.
 * The flags, span size and spacer factory are also matched by an @Named key, so a consumer must
 * use the same key string to get them. The network-required section is built from other bindings,
 * including this module's own spacer factory and span size, so changing either of those also
 * changes that section.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.wwf3.ui.main.gamelist.W3SpacerFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger Module for providing the dependencies
 * injected into {@link W3SocialListView}
 */
@Module
@Singleton
public class W3SocialListViewDxModule {

    /**
     * Both the view binding and the activity lookup read this one instance.
     */
    private final W3SocialListView mView;

    public W3SocialListViewDxModule(W3SocialListView view) {
        mView = view;
    }

    @Provides
    @PerFragment
    public W3SocialListView provideSocialListView() {
        return mView;
    }

    @Provides
    @Named("has_search_header")
    public boolean provideHasSearchHeader() {
        return true;
    }

    @Provides
    @Named("upper_case_headers")
    public boolean provideUpperCaseHeaders() {
        return true;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    public boolean provideFacebookConnectPresenterUpperCase() {
        return true;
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

    /**
     * Each call builds a new W3SpacerFactory; no instance is kept in the module.
     */
    @Provides
    @Named("spacer_factory")
    public RecyclerViewPresenterFactory provideSpacerFactory() { return new W3SpacerFactory(); }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) mView.getActivity();
    }

    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter, NetworkRequiredPresenter networkRequiredPresenter,
                                          @Named("spacer_factory") RecyclerViewPresenterFactory spacerFactory,
                                          @Named("span_size") final int spanSize) {
        // Casts the injected factory to W2SpacerPresenterFactory, so the spacer_factory binding
        // must supply that type or this throws ClassCastException.
        return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, (W2SpacerPresenterFactory) spacerFactory, spanSize);
    }
}
