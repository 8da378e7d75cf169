/*
 * Lets an activity react to the user's GDPR state between onResume and onPause. onResume
 * subscribes to the state use case, but only when the EOS config is enabled. Each newly seen state
 * opens the suspended dialog for ACCOUNT_LOCKED or the blocked dialog for ACCOUNT_CLOSED, and NONE
 * opens nothing. userState keeps the last value across pause and resume, so re-emitting the same
 * state after resubscribing does not reopen a dialog.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * The {@link GdprActivityHelper} helps Activities with common Gdpr event handling: it shows
 * dialogs on user state changes & manages the subscriptions.
 */
public class GdprActivityHelper {
  private GetGdprUserStateUseCase getUserStateUseCase;
  private final GdprSuspendedDialogNavigator suspendedDialogNavigator;
  private final GdprBlockedDialogNavigator blockedDialogNavigator;
  private GdprEosConfig eosConfig;

  private GdprUserState userState = GdprUserState.NONE;
  private CompositeSubscription subscriptions;

  @Inject
  GdprActivityHelper(GetGdprUserStateUseCase getUserStateUseCase,
      GdprSuspendedDialogNavigator gdprSuspendedDialogNavigator,
      GdprBlockedDialogNavigator gdprBlockedDialogNavigator,
      GdprEosConfig eosConfig) {
    this.getUserStateUseCase = getUserStateUseCase;
    this.suspendedDialogNavigator = gdprSuspendedDialogNavigator;
    this.blockedDialogNavigator = gdprBlockedDialogNavigator;
    this.eosConfig = eosConfig;
  }

  public void onResume() {
    if (!eosConfig.isEnabled()) {
      return;
    }

    this.subscriptions = new CompositeSubscription();

    // The use case gets a null input, and its errors go to Actions.empty(), so a failing stream
    // ends without any dialog or log.
    subscriptions.add(getUserStateUseCase.execute(null, this::onUserStateChanged, Actions.empty()));
  }

  private void onUserStateChanged(GdprUserState state) {
    // A repeated state, including the initial NONE, is ignored here, so each dialog opens only
    // when the state actually changes.
    if (state == userState) {
      return;
    }
    userState = state;

    switch (userState) {
      case NONE:
        break;
      case ACCOUNT_LOCKED:
        suspendedDialogNavigator.execute(GdprSuspendedDialogNavigatorData.create());
        break;
      case ACCOUNT_CLOSED:
        blockedDialogNavigator.execute(GdprBlockedDialogNavigatorData.create());
        break;
    }
  }

  public void onPause() {
    // subscriptions stays null if onResume returned early with EOS disabled or if onPause already
    // ran, so this guard makes those cases no-ops.
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
  }
}
