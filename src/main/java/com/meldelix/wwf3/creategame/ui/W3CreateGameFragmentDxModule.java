/*
 * Dagger module built around one create-game view. It supplies that view, its hosting activity,
 * and the W3 presenter wherever the generic CreateGameViewPresenter is requested.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wwf3.ui.main.creategame.W3CreateGameViewPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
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
    public NewCreateGameView provideCreateGameView() {
        return view;
    }

    @Provides
    public Words2UXBaseActivity provideActivity() {
        // getActivity is read on each provision, so the fragment must already be attached; the
        // cast throws if the host is not this Words2UXBaseActivity type.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    public CreateGameViewPresenter providePresenter(W3CreateGameViewPresenter presenter) {
        // Whatever Dagger builds for W3CreateGameViewPresenter is handed out as the
        // CreateGameViewPresenter.
        return presenter;
    }
}
