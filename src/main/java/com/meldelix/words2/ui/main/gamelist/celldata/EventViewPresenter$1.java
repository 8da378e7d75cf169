/*
 * Receives event-challenge updates from the subscription that the presenter opens in its
 * constructor, and passes each emitted controller to bindChallenge. Errors are only logged under
 * the presenter's tag, and completion does nothing, so the cell keeps its last bound values.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.util.Log;

import com.meldelix.words2.eventchallenge.EventChallengeController;

import rx.Subscriber;

final class EventViewPresenter$1 extends Subscriber<EventChallengeController> {
  final EventViewPresenter presenter;

  EventViewPresenter$1(EventViewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onCompleted() {}

  @Override
  public final void onError(Throwable e) {
    Log.e(EventViewPresenter.TAG, "mEventChallengeUpdateSubscriber::onError = " + e);
  }

  @Override
  public final void onNext(EventChallengeController controller) {
    presenter.bindChallenge(controller);
  }
}
