/*
 * Extends the Words2 auth activity for the Words3 app. It builds its own object graph through a
 * Words3 subcomponent. It can launch the game list activity with an optional route, or route the
 * user to the login screen there. Both launch paths start the game list with single-top, new-task
 * and clear-top flags, pass a route name in the RN_INITIAL_ROUTE_NAME extra, and then finish this
 * activity. A refresh that carries offline download ids reloads lapsed-user data and launches the
 * app.
 */
package com.meldelix.wwf3.auth.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class W3AuthActivity extends Words2AuthActivity {

  @Inject
  AuthSessionManager authSessionManager;
  @Inject
  protected W2DeepLinkManager deepLinkManager;
  @Inject
  ActivityLifecycleListener activityLifecycleListener;

  @Override
  protected void buildObjectGraph() {
    // Injection goes through a fresh W3AuthActivityDxModule wrapping this activity, which fills
    // the fields declared here as well as those of the base class.
    W3ComponentProvider.get()
        .newW3AuthActivityDxComponent(new W3AuthActivityDxModule(this))
        .inject(this);
  }

  @Override
  public void launchApp(final String initialRouteName) {
    preAppLaunch();
    Intent intent = new Intent(this, Words3Application.getInstance().getActivityManager()
            .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // A null or empty route leaves the extra unset, so the started activity receives no route name
    // at all.
    if (TextUtils.isEmpty(initialRouteName) == false) {
      intent.putExtra("RN_INITIAL_ROUTE_NAME", initialRouteName);
    }
    startActivity(intent);
    // Finishing right after the start removes this auth screen from the task, so back navigation
    // does not return to it.
    finish();
  }

  @Override
  public void launchRNLogin() {
    // The RN-login flag is set before either branch, so it is recorded even when the login screen
    // opens later, from the observable.
    authSessionManager.setIsRNLogin(true);
    // With no single-UX activity registered, the login screen opens at once. Otherwise the
    // decision waits for the listener's observable, which is subscribed on the executor scheduler
    // and observed on the main thread, because starting an activity must happen there.
    if (activityLifecycleListener.getSingleUXActivity() == null) {
      launchLoginScreen();
    } else {
      registerSubscription(activityLifecycleListener.getSingleUXActivityObservable()
              .subscribeOn(W2Schedulers.executorScheduler())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::launchLoginIfUnavailable));
    }
  }

  /**
   * Opens login only when the emitted reference itself is null; any non-null WeakReference leaves
   * the current screen as it is.
   */
  private void launchLoginIfUnavailable(WeakReference activity) {
    if (activity == null) {
      launchLoginScreen();
    }
  }

  private void launchLoginScreen() {
    Intent intent = new Intent(this, Words3Application.getInstance().getActivityManager()
            .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Unlike launchApp, the route is fixed to "Login" and is always set.
    intent.putExtra("RN_INITIAL_ROUTE_NAME", "Login");
    startActivity(intent);
    finish();
  }

  @Override
  protected void preAppLaunch() {
    super.preAppLaunch();
    LocalizationManager.setDefaultLanguage(getApplicationContext());
  }

  @Override
  public void onRefresh(Set<Long> updatedGameIds, Set<Long> deletedGameIds, Set<Long> offlineDownloadIds, LongSparseArray<GameOverReason> abandonedGameIds, Set<Long> favoriteGameIds) {
    // A null offline-download set does nothing. Any non-null set, even an empty one, reloads
    // lapsed-user data with true and then calls the no-argument launchApp.
    if (offlineDownloadIds != null) {
      LapsedUserManager.sharedInstance().load(true);
      launchApp();
    }
  }
}
