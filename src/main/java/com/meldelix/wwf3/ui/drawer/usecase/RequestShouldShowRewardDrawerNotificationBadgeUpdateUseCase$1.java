/*
 * Deferred body for the badge-update use case: each call asks the shared reward drawer manager to
 * force a notification badge refresh, then returns an Observable that completes without emitting.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import rx.Observable;
import rx.functions.Func0;

final class RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase$1 implements Func0<Observable<Void>> {

  final RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase useCase;

  RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase$1(RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase useCase) {
    super();
    this.useCase = useCase;
  }

  @Override
  public final Observable<Void> call() {
    useCase.rewardDrawerManager.forceNotificationBadgeUpdate();

    return Observable.empty();
  }
}
