package com.meldelix.wwf3.auth.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.LongSparseArray;

import com.facebook.FacebookSdk;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.ActivityManager;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;

import java.util.Set;

import javax.inject.Inject;

/**
 * Hosts the sign-in fragment. The launch intent's extras ("USER_DEAUTHORIZED",
 * "EXECUTE_AUTH_FLOW") become the fragment's arguments; once signed in, the game list opens and
 * this screen finishes. The app's own subclass decides how the React Native login is shown.
 */
public abstract class Words2AuthActivity extends Words2UXBaseActivity
        implements Words2AuthFragment.Words2AuthFragmentListener, IGameCenterObserver {

    /**
     * A flow to run straight away instead of the welcome options. Callers pass the ordinal, so the
     * order of the values must not change.
     */
    public enum AuthFlow {
        EMAIL,
        FACEBOOK
    }

    @Inject IUtilityCenter mUtilityCenter;
    @Inject GameCenter mGameCenter;
    @Inject FacebookManager mFacebookManager;
    @Inject ConfigManager mConfigManager;
    @Inject ZLMCManager mZLMCManager;
    @Inject GameSyncManager mGameSyncManager;
    @Inject GameObservers mGameObservers;
    @Inject FragmentManager mFragmentManager;
    @Inject GdprActivityHelper mGdprActivityHelper;
    @Inject WFPerformanceMetricsManager mPerformanceMetricsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first: the fragment and the observer registration below need the fields.
        buildObjectGraph();
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
        mGameObservers.addObserver(this);
    }

    protected void buildObjectGraph() {
        W3ComponentProvider.get()
                .newW2AuthActivityDxComponent(new W2AuthActivityDxModule(this))
                .inject(this);
    }

    /**
     * The graph's fragment manager makes the sign-in fragment of the older screens, so this screen
     * builds its own.
     */
    @Override
    protected Words2UXBaseFragment newFragment() {
        Words2AuthFragment fragment = new W3AuthFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mGdprActivityHelper.onResume();
    }

    @Override
    public void onPause() {
        mGdprActivityHelper.onPause();
        super.onPause();
    }

    /**
     * Facebook's login is opened through mFacebookManager, so its result goes back to it. The
     * captcha page is opened from this activity too, so its result is handed to the sign-in
     * fragment that is waiting on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            mFacebookManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (getRootFragment() instanceof Words2AuthFragment) {
            ((Words2AuthFragment) getRootFragment()).onCaptchaResult(requestCode, resultCode);
        }
    }

    /**
     * Screens before sign-in stay open on a deauthorization: the e-mail step of an account with a
     * password of its own answers 401, after which the password form shows.
     */
    @Override
    public void onUserDeauthorized() {
    }

    @Override
    public void onDestroy() {
        mGameObservers.removeObserver(this);
        super.onDestroy();
    }

    /**
     * Runs right before the game list is opened; subclasses add their own preparation.
     */
    protected void preAppLaunch() {
    }

    public void launchApp() {
        launchApp(null);
    }

    /**
     * Opens the game list (reusing a running one) and finishes the sign-in screen.
     */
    @Override
    public void launchApp(String authToken) {
        preAppLaunch();
        Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void launchFacebookLogin(FacebookLoginListener listener) {
        mFacebookManager.login(this, listener, "login");
    }

    @Override
    public abstract void launchRNLogin();

    // Game center events: none of them changes this screen unless a subclass reacts to them.

    @Override
    public void onRefresh(Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> newGameIds,
                          LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInviteIds) {
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String message) {
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String message) {
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String message) {
    }

    @Override
    public void onGameCreated(Game game) {
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
    }
}
