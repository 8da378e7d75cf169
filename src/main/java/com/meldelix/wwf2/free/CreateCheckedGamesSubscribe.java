package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe made by lambdaFactory$: creates the games of the checked cells of the find-more-games
 * dialog and emits each game created.
 */
public final class CreateCheckedGamesSubscribe implements Observable.OnSubscribe<Game> {
    private final FindMoreGamesDialogPresenter presenter;

    private CreateCheckedGamesSubscribe(FindMoreGamesDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Observable.OnSubscribe<Game> lambdaFactory$(FindMoreGamesDialogPresenter presenter) {
        return new CreateCheckedGamesSubscribe(presenter);
    }

    @Override
    public void call(Subscriber<? super Game> subscriber) {
        FindMoreGamesDialogPresenter.createCheckedGames(presenter, subscriber);
    }
}
