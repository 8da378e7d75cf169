/*
 * Supplies the bindings for one profile screen's object graph: the view and opponent id passed to
 * its constructor, the fragment-scoped list adapter and presenter, a fixed span size, and layout
 * flags read from boolean resources. The resource-backed providers reach the activity through the
 * view each time they are asked. The view must therefore be attached when the graph resolves them,
 * which holds because the fragment builds this module inside onCreateView.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;

@Module
public class TheirProfileViewDxModule {
    TheirProfileView view;

    private long opponentUserId;

    public TheirProfileViewDxModule(TheirProfileView view, long opponentUserId) {
        this.view = view;
        this.opponentUserId = opponentUserId;
    }

    @Named("main_recycler_view_adapter")
    @Provides
    @PerFragment
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        return adapter;
    }

    @Named("opponent_user_id")
    @Provides
    public long provideOpponentUserId() {
        return opponentUserId;
    }

    @Named("span_size")
    @Provides
    public int provideSpanSize() {
        // Column count of the profile grid; the presenter gives this same value to every cell, so
        // each cell fills a whole row.
        return 4;
    }

    @Named("spacer_between_head_to_head_sections")
    @Provides
    public boolean provideSpacerBetweenHeadToHeadSections() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_one_head_to_head_section);
    }

    @Named("is_current_language_english")
    @Provides
    public boolean provideIsCurrentLanguageEnglish() {
        // Compares only the language code of the default locale, so any English regional locale
        // counts as English.
        return Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage());
    }

    @Named("use_spacer")
    @Provides
    public boolean provideUseSpacer() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_use_spacer);

    }

    @Named("use_footer")
    @Provides
    public boolean provideUseFooter() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_use_footer);
    }

    @Named("show_offline_dialog")
    @Provides
    public boolean providesShowOfflineDialog() {
        return view.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }

    @Provides
    @PerFragment
    public TheirProfileViewPresenter providePresenter(W2TheirProfileViewPresenter presenter) {
        return presenter;
    }
}
