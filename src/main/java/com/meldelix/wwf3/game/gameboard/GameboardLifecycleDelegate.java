/*
 * Manages the gameboard's GL surface view and renderer through the host screen's lifecycle, and
 * links attaching and detaching the board to data, chat and event-bus notifications. createView
 * must run first: it inflates the layout, keeps the surface view and installs a renderer that
 * checks that a user is signed in. Until then, and after shutdown clears the fields, the
 * surface-dependent methods return early or only log; showSurfaceView is the exception and
 * requires that createView has run. Attaching posts APP_ON_GAMEBOARD and then finishes data and
 * chat setup on the UI thread. Popping stops chat and hides the activity 300 ms later.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * A single instance is shared through injection, so surfaceView and renderer always refer to the
 * board view that was created most recently.
 */
@Singleton
public class GameboardLifecycleDelegate {
    private static final String logTag = "GameboardLifecycleDelegate";

    private GameboardDataDelegate dataDelegate;
    private GameboardChatDelegate chatDelegate;
    private ReactNativeEOSConfig eosConfig;

    private Words2GLSurfaceView surfaceView;
    private Words2Cocos2dxRenderer renderer;

    /**
     * This is the raw flag only; isGameboardBackButtonEnabled also requires a surface view that
     * exists and is shown.
     */
    private boolean backButtonEnabled;

    @Inject
    public GameboardLifecycleDelegate(GameboardDataDelegate dataDelegate, GameboardChatDelegate chatDelegate, ReactNativeEOSConfig eosConfig) {
        this.dataDelegate = dataDelegate;
        this.chatDelegate = chatDelegate;
        this.eosConfig = eosConfig;
    }

    public void initialize() {
    }

    /**
     * Drops the view and renderer references without pausing them; afterwards the null checks turn
     * the surface methods into no-ops until createView runs again.
     */
    public void shutdown() {
        surfaceView = null;
        renderer = null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.game, container, false);

        surfaceView = (Words2GLSurfaceView) view.findViewById(R.id.words2glsurfaceview_game);
        // The renderer calls verifyCurrentUser from onSurfaceCreated and skips GL setup when it
        // returns false.
        renderer = new Words2Cocos2dxRenderer(GameboardLifecycleDelegate::verifyCurrentUser);
        surfaceView.setCocos2dxRenderer(renderer);

        // A freshly created board starts with the back button allowed.
        backButtonEnabled = true;
        return view;
    }

    /**
     * Reports the missing-user case to the app's exception handler without throwing; only the
     * false result stops the renderer's surface setup.
     */
    private static boolean verifyCurrentUser() {
        boolean hasUser = Words2Application.getInstance().getUserCenter().hasUser();
        if (!hasUser) {
            Words2Application.getInstance().caughtException(new IllegalStateException("Trying to load gameboard with no current user"));
        }
        return hasUser;
    }

    public boolean hasSurfaceView() {
        return surfaceView != null;
    }

    public void setGameboardBackButtonEnabled(boolean enabled) {
        this.backButtonEnabled = enabled;
    }

    /**
     * Disables the back button before pausing, so isGameboardBackButtonEnabled reports false while
     * GL rendering is suspended.
     */
    public void pauseGLSurfaceView() {
        setGameboardBackButtonEnabled(false);

        if (surfaceView != null) {
            surfaceView.onPause();
        }
    }

    public void resumeGLSurfaceView() {
        setGameboardBackButtonEnabled(true);

        if (surfaceView != null) {
            surfaceView.onResume();
        }
    }

    /**
     * Switches the GL thread to continuous redraw, and pauseGLThreadUpdate switches it back to
     * redraw-on-request. Both leave a breadcrumb for native crash reports, including when there is
     * no view.
     */
    public void resumeGLThreadUpdate() {
        if (surfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    public void pauseGLThreadUpdate() {
        if (surfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    /**
     * The task runs only through the surface view's readiness check; with no view the task is
     * dropped silently.
     */
    public void runOnGLThread(final Runnable runnable) {
        if (surfaceView == null) {
            return;
        }

        surfaceView.verifyGameBoardReadyAndQueueEvent(runnable);
    }

    public boolean IsAttachedToGame() {
        return surfaceView != null && surfaceView.IsAttachedToGame();
    }

    public void showSurfaceView() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Notifies the surface view and then the hosting activity, and skips whichever of them is
     * absent.
     */
    public void onMainSceneReady() {
        if (surfaceView != null) {
            surfaceView.onMainSceneReady();
        }

        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.onMainSceneReady();
        }
    }

    /**
     * Order matters: the event and the view's attach run on the calling thread, while data attach,
     * chat listening and hiding the loading indicator are posted to the UI thread.
     */
    public void onAttachToGame() {
        if (surfaceView == null) {
            return;
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMEBOARD));

        surfaceView.onAttachToGame();

        UIUtils.runOnUIThread(() -> finishAttachToGame());
    }

    private void finishAttachToGame() {
        dataDelegate.onAttachToGame();
        chatDelegate.startListening();

        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.hideGameboardLoading();
        }
    }

    /**
     * Unlike attach, this does not undo the data or chat setup; popGameboard does that.
     */
    public void onDetachFromGame() {
        if (surfaceView == null) {
            return;
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_OFF_GAMEBOARD));

        surfaceView.onDetachFromGame();
    }

    /**
     * Always returns true. Data and chat teardown happen at once on the caller's thread, and the
     * activity is hidden 300 ms later on the UI thread.
     */
    public boolean popGameboard() {
        UIUtils.runOnUIThreadDelayed(GameboardLifecycleDelegate::hideGameboardActivity, 300L);

        dataDelegate.onGameboardPopped();
        chatDelegate.stopListening();

        return true;
    }

    /**
     * A missing activity is logged as a caught exception instead of being thrown.
     */
    private static void hideGameboardActivity() {
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.hideGameBoard();
        } else {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(logTag, new NullPointerException("activity is null when trying to hide the gameboard"));
        }
    }

    /**
     * Example: after resumeGLSurfaceView the flag is true, but this still returns false if the
     * view is hidden or was cleared by shutdown.
     */
    public boolean isGameboardBackButtonEnabled() {
        return backButtonEnabled && surfaceView != null && surfaceView.isShown();
    }
}
