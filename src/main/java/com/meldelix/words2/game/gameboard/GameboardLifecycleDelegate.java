/*
 * Owns the gameboard's GL surface view and its renderer for one gameboard view, and relays
 * lifecycle signals between the scene, the hosting activity and the data and chat delegates.
 * createView inflates the layout, wires a new renderer to the surface and enables the back button.
 * shutdown drops both references, after which the methods that check glSurfaceView skip their
 * surface work. Attaching broadcasts GAMEBOARD_ATTACHED, tells the surface, then finishes on the
 * UI thread by starting the data and chat delegates and hiding the loading view. Popping stops
 * those delegates and hides the board later on the UI thread.
 */
package com.meldelix.words2.game.gameboard;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.game.gameboard.Words2Cocos2dxRenderer;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.jni.CocosDelegate;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardLifecycleDelegate implements CocosDelegate {

    private static String logTag = null;

    /**
     * Null before createView and after shutdown; most methods below check it before touching the
     * surface.
     */
    private Words2GLSurfaceView glSurfaceView;
    /**
     * Built in createView with a callback to verifyUserLoggedIn; cleared together with the surface
     * in shutdown.
     */
    private Words2Cocos2dxRenderer renderer;

    /**
     * Set true by createView and resumeGLSurfaceView, false by pauseGLSurfaceView;
     * isGameboardBackButtonEnabled also needs a shown surface.
     */
    private boolean gameboardBackButtonEnabled;

    /**
     * Told when a game attaches and when the board is popped.
     */
    private GameboardDataDelegate dataDelegate;
    /**
     * Starts listening once attach finishes on the UI thread and stops when the board is popped.
     */
    private GameboardChatDelegate chatDelegate;
    private ReactNativeEOSConfig eosConfig;

    // the log tag is only set when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/gameboard/GameboardLifecycleDelegate;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/game/gameboard/GameboardLifecycleDelegate;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/game/gameboard/GameboardLifecycleDelegate;-><clinit>()V");
        }
    }

    /**
     * Sets logTag to the simple class name, which hideGameboard passes to the exception logger;
     * called from the static initializer above.
     */
    static void initLogTag() {
        logTag = GameboardLifecycleDelegate.class.getSimpleName();
    }

    @Inject
    public GameboardLifecycleDelegate(GameboardDataDelegate dataDelegate,
                                      GameboardChatDelegate chatDelegate,
                                      ReactNativeEOSConfig eosConfig) {
        this.dataDelegate = dataDelegate;
        this.chatDelegate = chatDelegate;
        this.eosConfig = eosConfig;
    }

    /**
     * Has no work; the surface is set up in createView.
     */
    public void initialize() {
    }

    /**
     * Drops the view and renderer without pausing the surface; hasSurfaceView then reports false.
     */
    public void shutdown() {
        this.glSurfaceView = null;
        this.renderer = null;
    }

    /**
     * attachToRoot is false, so the caller must add the returned view itself; the layout must hold
     * a Words2GLSurfaceView under words2glsurfaceview_game, or the cast or setCocos2dxRenderer
     * throws.
     */
    public View createView(LayoutInflater inflater,
                           ViewGroup container) {

        View gameboardView = inflater.inflate(R.layout.game, container, false);
        glSurfaceView = (Words2GLSurfaceView)gameboardView.findViewById(R.id.words2glsurfaceview_game);
        renderer = new Words2Cocos2dxRenderer(() -> verifyUserLoggedIn());
        glSurfaceView.setCocos2dxRenderer(renderer);

        gameboardBackButtonEnabled = true;

        return gameboardView;
    }

    /**
     * Reports a missing user as a caught exception instead of throwing it, and returns false to
     * the renderer; true whenever the user center has a user.
     */
    private static boolean verifyUserLoggedIn() {
        if (!Words2Application.getInstance().getUserCenter().hasUser()) {
            Words2Application.getInstance().caughtException(new IllegalStateException("Trying to load gameboard with no current user"));
            return false;
        }
        return true;
    }

    public boolean hasSurfaceView() {
        return glSurfaceView != null;
    }

    public void setGameboardBackButtonEnabled(boolean gameboardBackButtonEnabled) {
        this.gameboardBackButtonEnabled = gameboardBackButtonEnabled;
    }

    /**
     * Disables the back button before pausing, so isGameboardBackButtonEnabled is false while
     * paused even if the surface is still shown.
     */
    public void pauseGLSurfaceView() {
        setGameboardBackButtonEnabled(false);

        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
    }

    /**
     * Re-enables the back button even when there is no surface to resume.
     */
    public void resumeGLSurfaceView() {
        setGameboardBackButtonEnabled(true);

        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
    }

    /**
     * Switches to continuous frames; a native-crash breadcrumb is logged in both branches, with a
     * distinct message when the surface is missing.
     */
    public void resumeGLThreadUpdate() {
        if (glSurfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    /**
     * Unlike pauseGLSurfaceView, this keeps the GL thread running but draws only when a render is
     * requested, and leaves the back-button flag unchanged.
     */
    public void pauseGLThreadUpdate() {
        if (glSurfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    /**
     * Drops the runnable when there is no surface; otherwise verifyGameBoardReadyAndQueueEvent on
     * the surface decides how it reaches the GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        if( glSurfaceView == null) {
            return;
        }

        glSurfaceView.verifyGameBoardReadyAndQueueEvent(runnable);
    }

    /**
     * False without a surface, otherwise the surface's own attached state.
     */
    public boolean IsAttachedToGame() {
        return glSurfaceView != null && glSurfaceView.IsAttachedToGame();
    }

    /**
     * Unlike its neighbours this does not check glSurfaceView, so createView must have run first.
     */
    public void showSurfaceView() {
        glSurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * The surface and activity notices are skipped when null, but the connectivity refresh always
     * runs, so the scene gets the current connection state as soon as it is ready.
     */
    public void onMainSceneReady() {
        // tell the GLSurfaceView main scene is ready
        if (glSurfaceView != null) {
            glSurfaceView.onMainSceneReady();
        }
        // refresh connection state
        Words2Callbacks.onNetworkConnectivityChanged(Words2Application.getInstance().getConnectivityManager().isConnected());
        // tell the UXActivity main scene is ready
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.onMainSceneReady();
        }
    }

    /**
     * Without a surface nothing happens, not even the event. The event and surface steps run on
     * the calling thread; the delegate and activity steps are posted to the UI thread.
     */
    public void onAttachToGame() {
        if(glSurfaceView == null) {
            return;
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMEBOARD_ATTACHED));
        glSurfaceView.onAttachToGame();

        UIUtils.runOnUIThread(() -> finishAttachToGame());
    }

    /**
     * Runs on the UI thread in a fixed order: data delegate, then chat listener, then the activity
     * if one is current.
     */
    private void finishAttachToGame() {
        dataDelegate.onAttachToGame();
        chatDelegate.startListening();
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            // the loading view is hidden only once game attach is complete
            activity.hideGameboardLoading();
        }
    }

    /**
     * Broadcasts GAMEBOARD_DETACHED before telling the surface; the data and chat delegates are
     * not touched here, popGameboard handles them.
     */
    public void onDetachFromGame() {
        if(glSurfaceView == null) {
            return;
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMEBOARD_DETACHED));
        glSurfaceView.onDetachFromGame();
    }

    public boolean popGameboard() {
        // The hide is posted with a 300 delay rather than run here, so onGameboardPopped and
        // stopListening are called before this method returns, without waiting for the hide.
        // Always returns true.
        UIUtils.runOnUIThreadDelayed(() -> hideGameboard(), 300L);

        dataDelegate.onGameboardPopped();
        chatDelegate.stopListening();

        return true;
    }

    /**
     * When no activity is current, reports a NullPointerException through the exception logger
     * instead of throwing.
     */
    private static void hideGameboard() {
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();

        if (activity != null) {
            activity.hideGameBoard();
        } else {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(logTag, new NullPointerException("activity is null when trying to hide the gameboard"));
        }
    }

    /**
     * True only when the flag is set and a surface exists that is visible together with all its
     * ancestors.
     */
    public boolean isGameboardBackButtonEnabled() {
        return gameboardBackButtonEnabled && glSurfaceView != null && glSurfaceView.isShown();
    }
}
