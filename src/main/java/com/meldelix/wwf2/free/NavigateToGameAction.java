/*
 * Lets a stream of Game values drive a FindMoreGamesDialogPresenter through an RxJava Action1.
 * Each emitted game is forwarded, together with the captured presenter, to the presenter class's
 * static navigateToGame.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;

import rx.functions.Action1;

/**
 * Action made by lambdaFactory$: opens the game the find-more-games dialog created.
 */
public final class NavigateToGameAction implements Action1<Game> {
    private final FindMoreGamesDialogPresenter presenter;

    private NavigateToGameAction(FindMoreGamesDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Game> lambdaFactory$(FindMoreGamesDialogPresenter presenter) {
        return new NavigateToGameAction(presenter);
    }

    @Override
    public void call(Game game) {
        // The presenter is passed explicitly because navigateToGame is static; each emitted game
        // makes exactly one call.
        FindMoreGamesDialogPresenter.navigateToGame(presenter, game);
    }
}
