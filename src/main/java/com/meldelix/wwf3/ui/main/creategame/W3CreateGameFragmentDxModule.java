/*
 * Supplies the create-game view, host activity and presenter to the subcomponent, all derived from
 * the view handed to the constructor.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;

import dagger.Module;
import dagger.Provides;

@Module
public class W3CreateGameFragmentDxModule {
    private final NewCreateGameView view;

    public W3CreateGameFragmentDxModule(NewCreateGameView view) {
        this.view = view;
    }

    @Provides
    public NewCreateGameView provideCreateGameView() { return this.view; }

    /**
     * The host is read and cast at provision time, so a view whose host is not a
     * Words2UXBaseActivity throws ClassCastException, and a detached one yields null.
     */
    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() { return (Words2UXBaseActivity) view.getActivity(); }

    @Provides @PerFragment
    public CreateGameViewPresenter providePresenter(final W3CreateGameViewPresenter presenter) {
        return presenter;
    }
}
