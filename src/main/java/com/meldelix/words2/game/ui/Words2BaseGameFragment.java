/*
 * Provides the base behaviour for a game screen fragment: it observes the game center, keeps a
 * polling timer for the current game, and reacts to move submission results. Most entry points are
 * thin wrappers. Each one logs, checks DexBridge.isSDKEnabled("com.adjust"), times the call with
 * StartTimeStats and delegates to a matching *Internal method. When that check fails, the wrapper
 * returns a default value or only calls the superclass. On resume the fragment registers as an
 * observer and starts a delayed refresh; on pause it unregisters and cancels the timer. Move
 * results are posted to the view and funnel into refreshGameUIAfterMove, which closes the fragment
 * or presents game over at most once per instance.
 */
package com.meldelix.words2.game.ui;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Constants;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public abstract class Words2BaseGameFragment extends Words2UXBaseFragment implements IGameCenterObserver {
    private static final String TAG = "Words2BaseGameFragment";
    /**
     * Cleared by initializeGameFragmentInternal on its first run; within this class nothing else
     * sets it.
     */
    protected boolean firstResume = true;
    /**
     * One-way latch: once true, refreshGameUIAfterMoveInternal does nothing more, so closing or
     * presenting game over happens at most once per fragment instance.
     */
    protected boolean gameOverHandled = false;
    /**
     * Guarded by the fragment's own monitor. It is replaced on each doDelayedRefreshInternal and
     * nulled on pause, and scheduled tasks compare against it to tell whether they are still the
     * current one.
     */
    protected Timer refreshTimer;
    /**
     * Within this class it is only cleared, by the posted step that runs after a move for the
     * current game finishes.
     */
    protected boolean moveInProgress = false;

    // SafeDK instrumentation: each wrapper logs, measures start time and delegates to its *Internal body
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><clinit>()V");
            // staticInitInternal has an empty body, so the only effect of this block is logging
            // and timing.
            staticInitInternal();
            instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><clinit>()V");
        }
    }

    /**
     * Host callbacks for game screens; within this class only onClose is invoked, from
     * finishFragmentInternal.
     */
    public interface IGameFragmentListener extends IFragmentListener {
        boolean hideStore(Words2BaseGameFragment words2BaseGameFragment);

        void onClose(Words2BaseGameFragment words2BaseGameFragment);

        boolean showChat(Words2BaseGameFragment words2BaseGameFragment);

        void showGame(Words2BaseGameFragment words2BaseGameFragment);
    }

    @Override
    public abstract void onGameCreated(Game game);

    /**
     * Entry point for scheduling the next poll. It is called on initialize, on a refresh that
     * touches the current game, and by the timer task itself, which is what makes polling repeat.
     */
    protected void doDelayedRefresh() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->doDelayedRefresh()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->doDelayedRefresh()V");
        doDelayedRefreshInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->doDelayedRefresh()V");
    }

    /**
     * Asks the host to close this screen. If the listener lookup yields null, including when the
     * SDK check inside getGameFragmentListener fails, nothing happens.
     */
    protected void finishFragmentInternal() {
        if (getGameFragmentListener() != null) {
            getGameFragmentListener().onClose(this);
        }
    }

    /**
     * Returns false both when the SDK check fails and when no current game exists, so callers
     * cannot tell those cases from a running game.
     */
    public boolean isGameOver() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->isGameOver()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->isGameOver()Z");
        boolean gameOver = isGameOverInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->isGameOver()Z");
        return gameOver;
    }

    /**
     * Runs after each submit result, success or error. Once the current game manager reports game
     * over, it either closes the fragment (display state g) or presents game over, the latter only
     * while the fragment is attached.
     */
    protected void refreshGameUIAfterMoveInternal(boolean moveSucceeded) {
        if (!this.gameOverHandled) {
            try {
                IGameManager currentGameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
                if (currentGameManager.isGameOver()) {
                    // The latch is set before acting, so a later move callback arriving for the
                    // same finished game cannot close or present a second time.
                    this.gameOverHandled = true;
                    if (currentGameManager.getGameDisplayState() == GameDisplayState.g) {
                        if (this != null) {
                            finishFragment();
                        }
                    } else if (!isAdded() || this == null) {
                    } else {
                        presentGameOver();
                    }
                }
            } catch (GameNotFoundException e) {
                // A missing current game is reported and swallowed; the latch stays false, so a
                // later callback can try again.
                Words2Application.getInstance().caughtException(e);
            } catch (NullPointerException e) {
                // Wraps the NullPointerException with whether the context is null and whether the
                // fragment is added, so crash reports carry the attachment state.
                throw new RuntimeException("NullPointerException is in refreshGameUIAfterMove, is context null:" + (getContext() == null ? true : false) + "is added:" + isAdded(), e);
            }
        }
    }

    /**
     * Reason d returns at once, and reasons h, g and c log a success event. Any other reason falls
     * through with no action here.
     */
    protected void presentGameOverInternal() {
        try {
            IGameManager currentGameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            if (currentGameManager.getGameOverReason() == GameOverReason.d) {
                return;
            }
            // getGameOverReason is queried up to four times; each comparison re-reads it from the
            // manager.
            if (currentGameManager.getGameOverReason() == GameOverReason.h || currentGameManager.getGameOverReason() == GameOverReason.g || currentGameManager.getGameOverReason() == GameOverReason.c) {
                W2ComponentProvider.get().provideZTrackManager().logEvent("state_info: game_ended: success");
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (UserNotFoundException e) {
            // A UserNotFoundException from these calls is reported the same way as a missing game
            // and does not propagate.
            Words2Application.getInstance().caughtException(e);
        } catch (NullPointerException e) {
            throw new RuntimeException("NullPointerException is in presentGameOver, is context null:" + (getContext() == null) + "is added:" + isAdded(), e);
        }
    }

    /**
     * Empty default; the public wrapper still runs its logging and timing around it.
     */
    public void onAllGameActionsSubmittedInternal(long gameId) {
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveFinished(Lcom/meldelix/words2/move/data/Move;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveFinished(Lcom/meldelix/words2/move/data/Move;)V");
        onSubmitMoveFinishedInternal(move);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveFinished(Lcom/meldelix/words2/move/data/Move;)V");
    }

    /**
     * Passes the shared StartTimeStats instance so the private constructor can stop the
     * measurement it started for this constructor signature.
     */
    public Words2BaseGameFragment() {
        this(StartTimeStats.getInstance());
    }

    /**
     * Logs the constructor twice, starts a measurement through DexBridge only if the SDK is
     * enabled, then stops it on the given instance.
     */
    private Words2BaseGameFragment(StartTimeStats startTimeStats) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><init>()V");
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><init>()V");
        startTimeStats.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;-><init>()V");
    }

    static void staticInitInternal() {
    }

    /**
     * When the SDK check fails this returns 0 instead of throwing, so callers compare move ids and
     * id sets against 0 in that case.
     */
    protected static long getCurrentGameId() throws GameNotFoundException {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getCurrentGameId()J");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0L;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getCurrentGameId()J");
        long currentGameId = getCurrentGameIdInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getCurrentGameId()J");
        return currentGameId;
    }

    /**
     * Empty default hook for the start of a move submission.
     */
    public void onSubmitMoveStartedInternal(Move move) {
    }

    protected void presentGameOver() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->presentGameOver()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->presentGameOver()V");
        presentGameOverInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->presentGameOver()V");
    }

    protected void finishFragment() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->finishFragment()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->finishFragment()V");
        finishFragmentInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->finishFragment()V");
    }

    /**
     * With the SDK check failing, the superclass listener is fetched but discarded and null is
     * returned. Otherwise the lookup goes through getGameFragmentListener and its cast.
     */
    @Override
    public IFragmentListener getFragmentListener() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getFragmentListener()Lcom/meldelix/words2/common/widget/IFragmentListener;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.getFragmentListener();
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getFragmentListener()Lcom/meldelix/words2/common/widget/IFragmentListener;");
        IFragmentListener listener = getFragmentListenerInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getFragmentListener()Lcom/meldelix/words2/common/widget/IFragmentListener;");
        return listener;
    }

    /**
     * Each path calls super.onCreate exactly once, either directly or through onCreateInternal.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(bundle);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onCreate(Landroid/os/Bundle;)V");
        onCreateInternal(bundle);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * When the SDK is enabled, back always closes the fragment and reports the press as consumed.
     * When disabled, super runs but false is returned whatever super decided.
     */
    @Override
    public boolean onBackPressed() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onBackPressed()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onBackPressed();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onBackPressed()Z");
        boolean handled = onBackPressedInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onBackPressed()Z");
        return handled;
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onAllGameActionsSubmitted(J)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onAllGameActionsSubmitted(J)V");
        onAllGameActionsSubmittedInternal(gameId);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onAllGameActionsSubmitted(J)V");
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveStarted(Lcom/meldelix/words2/move/data/Move;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveStarted(Lcom/meldelix/words2/move/data/Move;)V");
        onSubmitMoveStartedInternal(move);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveStarted(Lcom/meldelix/words2/move/data/Move;)V");
    }

    /**
     * With the SDK check failing, only super.onResume runs, so no observer is registered and no
     * polling starts.
     */
    @Override
    public void onResume() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onResume()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onResume();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onResume()V");
        onResumeInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onResume()V");
    }

    /**
     * With the SDK check failing, only super.onPause runs, so the observer registration and any
     * timer are left in place.
     */
    @Override
    public void onPause() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onPause()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onPause();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onPause()V");
        onPauseInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onPause()V");
    }

    /**
     * The game observers report refreshes in this shorter form; only the updated games decide
     * whether the board refreshes.
     */
    @Override
    public void onRefresh(Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> newGameIds, androidx.collection.LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInviteGameIds) {
        // The androidx LongSparseArray does not fit the support-library overload, so null is
        // passed for it along with the other sets; only the first set is kept.
        onRefresh(updatedGameIds, null, null, null, null, null);
    }

    /**
     * Support-library variant of the refresh callback, wrapped like the other entry points before
     * reaching onRefreshInternal.
     */
    public void onRefresh(Set<Long> set, Set<Long> set2, Set<Long> set3, Set<Long> set4, LongSparseArray<GameOverReason> longSparseArray, Set<Long> set5) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onRefresh(Ljava/util/Set;Ljava/util/Set;Ljava/util/Set;Ljava/util/Set;Landroid/support/v4/util/LongSparseArray;Ljava/util/Set;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onRefresh(Ljava/util/Set;Ljava/util/Set;Ljava/util/Set;Ljava/util/Set;Landroid/support/v4/util/LongSparseArray;Ljava/util/Set;)V");
        onRefreshInternal(set, set2, set3, set4, longSparseArray, set5);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onRefresh(Ljava/util/Set;Ljava/util/Set;Ljava/util/Set;Ljava/util/Set;Landroid/support/v4/util/LongSparseArray;Ljava/util/Set;)V");
    }

    /**
     * Logs under the getFragmentListener signature but returns the typed listener. It returns null
     * when the SDK check fails, which makes finishFragmentInternal skip onClose.
     */
    protected IGameFragmentListener getGameFragmentListener() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getFragmentListener()Lcom/meldelix/words2/game/ui/Words2BaseGameFragment.IGameFragmentListener;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.getFragmentListener();
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getFragmentListener()Lcom/meldelix/words2/game/ui/Words2BaseGameFragment.IGameFragmentListener;");
        IGameFragmentListener listener = getGameFragmentListenerInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->getFragmentListener()Lcom/meldelix/words2/game/ui/Words2BaseGameFragment.IGameFragmentListener;");
        return listener;
    }

    /**
     * Called from onResumeInternal after super.onResume, so observer registration and polling
     * start only on a resumed fragment.
     */
    public void initializeGameFragment() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->initializeGameFragment()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->initializeGameFragment()V");
        initializeGameFragmentInternal();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->initializeGameFragment()V");
    }

    @Override
    public abstract void onRefreshError(AppModelErrorCode appModelErrorCode, String message);

    public abstract void onRefreshStarted();

    /**
     * Wrapper; the handling itself is in onSubmitPartialMoveErrorInternal.
     */
    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode appModelErrorCode, String message) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitPartialMoveError(Lcom/meldelix/words2/move/data/PartialMove;Lcom/meldelix/words2/base/appmodel/AppModelErrorCode;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitPartialMoveError(Lcom/meldelix/words2/move/data/PartialMove;Lcom/meldelix/words2/base/appmodel/AppModelErrorCode;Ljava/lang/String;)V");
        onSubmitPartialMoveErrorInternal(partialMove, appModelErrorCode, message);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitPartialMoveError(Lcom/meldelix/words2/move/data/PartialMove;Lcom/meldelix/words2/base/appmodel/AppModelErrorCode;Ljava/lang/String;)V");
    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode appModelErrorCode, String message) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveError(Lcom/meldelix/words2/move/data/Move;Lcom/meldelix/words2/base/appmodel/AppModelErrorCode;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveError(Lcom/meldelix/words2/move/data/Move;Lcom/meldelix/words2/base/appmodel/AppModelErrorCode;Ljava/lang/String;)V");
        onSubmitMoveErrorInternal(move, appModelErrorCode, message);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->onSubmitMoveError(Lcom/meldelix/words2/move/data/Move;Lcom/meldelix/words2/base/appmodel/AppModelErrorCode;Ljava/lang/String;)V");
    }

    /**
     * Wrapper around the game-over check; the flag is passed through unchanged.
     */
    protected void refreshGameUIAfterMove(boolean moveSucceeded) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->refreshGameUIAfterMove(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->refreshGameUIAfterMove(Z)V");
        refreshGameUIAfterMoveInternal(moveSucceeded);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2BaseGameFragment;->refreshGameUIAfterMove(Z)V");
    }

    /**
     * Back is always consumed here: the host is asked to close the screen, and true stops further
     * back handling.
     */
    public boolean onBackPressedInternal() {
        if (this != null) {
            finishFragment();
        }
        return true;
    }

    public void onCreateInternal(Bundle bundle) {
        if (this != null) {
            super.onCreate(bundle);
        }
    }

    /**
     * super.onResume must run before initializeGameFragment so the fragment is resumed before it
     * registers for callbacks and schedules refreshes.
     */
    public void onResumeInternal() {
        if (this != null) {
            super.onResume();
            if (this == null) {
                return;
            }
        }
        initializeGameFragment();
    }

    /**
     * Registers this fragment as a game observer and schedules a refresh. It then increments the
     * session counter games_opened/overall and a per-language counter for the current game, whose
     * kind depends on the board mode.
     */
    public void initializeGameFragmentInternal() {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        // Added on every resume and removed in onPauseInternal, which keeps registrations paired
        // across resume and pause cycles.
        W2ComponentProvider.get().provideGameObservers().addObserver(this);
        if (this != null) {
            doDelayedRefresh();
        }
        ZTrackManager provideZTrackManager = W2ComponentProvider.get().provideZTrackManager();
        provideZTrackManager.ztSessionStatCounterIncrement("games_opened", "overall");
        try {
            // If there is no current game, the overall counter has already been counted but the
            // language counter is skipped silently.
            Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
            String languageCode = GameLanguage.toLanguageAndCountryCode(game.getGameLanguage());
            // Board mode c increments a milestone counter keyed by language code; every other mode
            // increments a value counter under the same keys.
            if (game.getGameBoardMode() == GameBoardMode.c) {
                provideZTrackManager.ztSessionStatCounterIncrementMilestone("games_opened", "wordlist", languageCode);
            } else {
                provideZTrackManager.ztSessionStatCounterIncrementValue("games_opened", "wordlist", languageCode);
            }
        } catch (GameNotFoundException e) {
        }
        if (this.firstResume) {
            this.firstResume = false;
        }
    }

    /**
     * Unregisters first so no new refresh callbacks arrive. The timer is then cancelled under the
     * monitor, so a task that is already firing sees refreshTimer as null and does not reschedule.
     */
    public void onPauseInternal() {
        if (this != null) {
            super.onPause();
        }
        W2ComponentProvider.get().provideGameObservers().removeObserver(this);
        synchronized (this) {
            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer = null;
            }
        }
    }

    /**
     * Routes through the wrapper so the SDK check and timing also apply to the untyped listener
     * lookup.
     */
    public IFragmentListener getFragmentListenerInternal() {
        return getGameFragmentListener();
    }

    protected IGameFragmentListener getGameFragmentListenerInternal() {
        // The cast throws ClassCastException if the host's listener does not implement
        // IGameFragmentListener; a null listener passes through as null.
        return (IGameFragmentListener) super.getFragmentListener();
    }

    /**
     * A missing current game is reported and treated as not over.
     */
    public boolean isGameOverInternal() {
        try {
            return Words2Application.getInstance().getGameCenter().getCurrentGameManager().isGameOver();
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            return false;
        }
    }

    /**
     * Refreshes only when the updated-id set contains the current game's id. For example, updated
     * {5, 9} with current id 9 schedules a refresh, while current id 7 or a null set does nothing.
     */
    public void onRefreshInternal(Set<Long> set, Set<Long> set2, Set<Long> set3, Set<Long> set4, LongSparseArray<GameOverReason> longSparseArray, Set<Long> set5) {
        boolean refreshCurrentGame;
        try {
            // Called only for its exception: with no current game the outer catch returns silently
            // before any other check.
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            // No view means the fragment has not built its UI or has lost it, so there is nothing
            // to refresh.
            if (getView() == null) {
                return;
            }
            if (set != null) {
                try {
                    refreshCurrentGame = set.contains(getCurrentGameId());
                } catch (GameNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                    return;
                }
            } else {
                refreshCurrentGame = false;
            }
            if (refreshCurrentGame && this != null) {
                doDelayedRefresh();
            }
        } catch (GameNotFoundException e) {
        }
    }

    /**
     * Acts only when the finished move belongs to the current game and the view exists. It posts
     * the follow-up to the view so UI work runs on the view's thread rather than the callback
     * thread.
     */
    public void onSubmitMoveFinishedInternal(final Move move) {
        try {
            long currentGameId = getCurrentGameId();
            if (move.getGameId() == currentGameId && getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        onMoveCompleted();
                    }

                    private void onMoveCompleted() {
                        // The fragment can detach between post and run, so attachment is checked
                        // again before touching state or the UI.
                        if (!Words2BaseGameFragment.this.isAdded()) {
                            return;
                        }
                        Words2BaseGameFragment.this.moveInProgress = false;
                        if (Words2BaseGameFragment.this != null) {
                            Words2BaseGameFragment.this.refreshGameUIAfterMove(true);
                        }
                        try {
                            // Referral tracking counts only moves made by the signed-in user; if
                            // no user is found, the tracking is skipped silently.
                            if (move.getUserId() == Words2Application.getInstance().getUserCenter().getUserId()) {
                                W2ComponentProvider.get().provideReferralsManager().trackMoveCompleted();
                            }
                        } catch (UserNotFoundException e) {
                        }
                    }
                });
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Like the success path, it filters on the current game id and an existing view, then posts.
     * The posted step shows an out-of-sync dialog for error v and always re-runs the game-over
     * check with false.
     */
    public void onSubmitMoveErrorInternal(Move move, final AppModelErrorCode appModelErrorCode, String message) {
        try {
            long currentGameId = getCurrentGameId();
            if (move.getGameId() == currentGameId && getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorAndRefresh();
                    }

                    private void showErrorAndRefresh() {
                        try {
                            // Called only so that a missing current game jumps to the catch,
                            // skipping both the dialog and the refresh.
                            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
                            if (appModelErrorCode == AppModelErrorCode.v) {
                                // The dialog id is the ordinal of Constants.DialogId.d, and the
                                // message comes from the game_over_out_of_sync string resource.
                                NewAlertDialogFragment createGeneralOkayDialog = NewAlertDialogFragment.createGeneralOkayDialog(Words2BaseGameFragment.this.getContext(), Constants.DialogId.d.ordinal(), null, Words2BaseGameFragment.this.getSafeString(R.string.game_over_out_of_sync));
                                if (Words2BaseGameFragment.this != null) {
                                    Words2BaseGameFragment.this.showDialog(createGeneralOkayDialog);
                                }
                            }
                            if (Words2BaseGameFragment.this != null) {
                                Words2BaseGameFragment.this.refreshGameUIAfterMove(false);
                            }
                        } catch (GameNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }
                    }
                });
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    public void onSubmitPartialMoveErrorInternal(PartialMove partialMove, AppModelErrorCode appModelErrorCode, String message) {
        // Runs on the callback thread without posting. Errors w and a are escalated to the native
        // fatal-error callback with the game id and a fixed key, and any other code is ignored.
        if (appModelErrorCode == AppModelErrorCode.w || appModelErrorCode == AppModelErrorCode.a) {
            Words2Callbacks.onFatalError(partialMove.getGameId(), "game_error_swap_plus_rejected");
        }
    }

    protected static long getCurrentGameIdInternal() throws GameNotFoundException {
        return Words2Application.getInstance().getGameCenter().getCurrentGameId();
    }

    /**
     * Runs under the fragment's monitor and only while attached and not in pass-and-play. Any
     * existing timer is cancelled first, so at most one is live. When it is not your turn, the
     * sync service supplies a timer that syncs after its own delay; otherwise a local timer calls
     * doDelayedRefresh again, which keeps the poll going.
     */
    protected void doDelayedRefreshInternal() {
        synchronized (this) {
            if (isAdded()) {
                try {
                    IGameManager currentGameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
                    // A null manager, like pass-and-play, leaves any existing timer untouched.
                    if (currentGameManager != null && !currentGameManager.isPassAndPlay()) {
                        if (this.refreshTimer != null) {
                            this.refreshTimer.cancel();
                            this.refreshTimer = null;
                        }
                        if (!currentGameManager.isYourTurn()) {
                            this.refreshTimer = W2ComponentProvider.get().provideSyncServiceManager().doSyncAfterDelay(getActivity(), getCurrentGameId());
                        } else {
                            long shortPollTime = W2ComponentProvider.get().provideSyncServiceManager().getShortPollTime();
                            this.refreshTimer = new Timer();
                            // Captured so the task can later check whether it has been superseded
                            // by a newer timer or by a pause.
                            final Timer timer = this.refreshTimer;
                            this.refreshTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (Words2BaseGameFragment.this != null) {
                                        synchronized (Words2BaseGameFragment.this) {
                                            // A replaced or nulled timer makes this run a no-op,
                                            // so cancelled or stale timers never schedule another
                                            // poll.
                                            if (Words2BaseGameFragment.this.refreshTimer == timer) {
                                                Words2BaseGameFragment.this.doDelayedRefresh();
                                            }
                                        }
                                    }
                                }
                            }, 2 * shortPollTime * 1000);
                        }
                    }
                } catch (GameNotFoundException e) {
                }
            }
        }
    }
}
