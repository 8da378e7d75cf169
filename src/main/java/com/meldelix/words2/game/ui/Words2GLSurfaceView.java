/*
 * Connects a Cocos2d-x GL surface view to the native game. Surface creation and destruction queue
 * native window init and term calls onto the GL thread, and installing the renderer registers this
 * view as the game-board callback delegate and then marks the GL thread ready. Three atomic flags
 * (GL thread ready, attached to game, gameboard ready) decide whether a caller's runnable is
 * queued at once, held in one of two lists until onAttachToGame or onMainSceneReady flushes it, or
 * dropped. Two static flags shared by all instances decide whether a window detach, or else
 * finalization, runs a blocking native shutdown; onLogout arms that shutdown only while a view is
 * attached. Every public or overridden entry point logs its signature and checks
 * DexBridge.isSDKEnabled for "com.adjust"; only when that passes does it run its body method
 * between StartTimeStats startMeasure and stopMeasure calls, and otherwise framework callbacks
 * fall through to the superclass while the rest return without acting.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Registered with Words2Callbacks as the game-board delegate in setCocos2dxRenderer, and removed
 * again only after a completed native shutdown in onDetachedFromWindow or finalize.
 */
public class Words2GLSurfaceView extends Cocos2dxGLSurfaceView implements Words2Callbacks.GameBoardCallBacksDelegate
{
    /**
     * Log tag, assigned the simple class name in the static initializer body.
     */
    private static String TAG;
    /**
     * Static and shared by all instances. onLogout sets it only while a view is attached, and
     * whichever of detach or finalize runs the shutdown first resets it, so one arming causes one
     * shutdown.
     */
    private static boolean shouldShutdown;
    /**
     * Static and shared. It is true from onAttachedToWindow until the end of onDetachedFromWindow,
     * and finalize refuses to shut down while it is true.
     */
    private static boolean wasAttachedToWindow;
    /**
     * Set by onAttachToGame; cleared by onDetachFromGame and by the shutdown runnable.
     */
    private AtomicBoolean attachedToGame;
    /**
     * Runnables from queueAttachedToGameEvent that arrived before both the GL thread and the game
     * attachment were ready. This is a plain list drained first-in, first-out by onAttachToGame.
     */
    private ArrayList<Runnable> attachedToGameEvents;
    /**
     * Set by onMainSceneReady; cleared by the shutdown runnable.
     */
    private AtomicBoolean gameboardReady;
    /**
     * Runnables from runWhenGameboardLoaded held back until onMainSceneReady passes them to the GL
     * thread in arrival order.
     */
    private ArrayList<Runnable> gameboardReadyEvents;
    /**
     * Turned true by a runnable queued in setCocos2dxRenderer, so it reads true only after the GL
     * thread has processed that event; the shutdown runnable turns it false.
     */
    private AtomicBoolean glThreadReady;
    
    static {
        // The three statics are assigned only inside the enabled branch; otherwise they keep Java
        // defaults (null tag, both flags false).
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><clinit>()V");
            // Sets TAG and resets both static flags to false.
            safedk_Words2GLSurfaceView_clinit_6c1ebce7945c6b7ccf24fcf84a94fed6();
            instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><clinit>()V");
        }
    }
    
    /**
     * Delegates to the private overload, passing the stats object that logConstructor returns.
     * That argument only selects the overload and is not read. The stopMeasure call here closes
     * the measure opened by startMeasureIfSDKEnabled inside it.
     */
    public Words2GLSurfaceView(final Context context) {
        this(context, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;)V");
    }
    
    /**
     * Same pattern as the one-argument constructor, carrying the XML attribute set through to the
     * superclass.
     */
    public Words2GLSurfaceView(final Context context, final AttributeSet set) {
        this(context, set, logConstructor("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }
    
    /**
     * Calls super(context) first, as Java requires. The flags and event lists are created only
     * after the enabled check below.
     */
    private Words2GLSurfaceView(final Context context, final StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;)V");
        // Takes one string combining the SDK id and the signature, separated by a vertical bar,
        // and both checks the SDK and starts the measure.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // All three flags start false and both lists start empty, so every early runnable is
        // either buffered or dropped until the lifecycle callbacks flip the flags.
        this.glThreadReady = new AtomicBoolean(false);
        this.gameboardReady = new AtomicBoolean(false);
        this.attachedToGame = new AtomicBoolean(false);
        this.attachedToGameEvents = new ArrayList<Runnable>();
        this.gameboardReadyEvents = new ArrayList<Runnable>();
    }
    
    /**
     * Attribute-set counterpart of the private constructor above, with identical field setup.
     */
    private Words2GLSurfaceView(final Context context, final AttributeSet set, final StartTimeStats stats) {
        super(context, set);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        this.glThreadReady = new AtomicBoolean(false);
        this.gameboardReady = new AtomicBoolean(false);
        this.attachedToGame = new AtomicBoolean(false);
        this.attachedToGameEvents = new ArrayList<Runnable>();
        this.gameboardReadyEvents = new ArrayList<Runnable>();
    }
    
    // Logs the instrumented constructor call and hands out the shared timing stats
    private static StartTimeStats logConstructor(final String message) {
        // Runs before the delegated constructor, because it is evaluated as an argument of the
        // this(...) call.
        Logger.d(message);
        return StartTimeStats.getInstance();
    }
    
    /**
     * Native entry point reached only through initWindow, which is queued on the GL thread from
     * surfaceCreated.
     */
    private static native void nativeOnInitWindow();
    
    /**
     * Native entry point reached only through shutdown, which is called from the GL-thread
     * runnables in the detach and finalize paths.
     */
    private static native void nativeOnShutdown();
    
    /**
     * Native entry point reached only through termWindow, which is queued on the GL thread from
     * surfaceDestroyed.
     */
    private static native void nativeOnTermWindow();
    
    /**
     * Body of initWindow.
     */
    static void safedk_Words2GLSurfaceView_a_1a6ed5eaea104b292ae5777207029d83() {
        nativeOnInitWindow();
    }
    
    /**
     * Field accessor used by the anonymous runnables through the measured getGlThreadReady
     * wrapper.
     */
    static AtomicBoolean safedk_Words2GLSurfaceView_a_4ef140c60a10a4bb1f11880cf7fea2d2(final Words2GLSurfaceView words2GLSurfaceView) {
        return words2GLSurfaceView.glThreadReady;
    }
    
    /**
     * Body of termWindow.
     */
    static void safedk_Words2GLSurfaceView_b_318528ae3925ef25f8d96b5f51ee5aee() {
        nativeOnTermWindow();
    }
    
    static AtomicBoolean safedk_Words2GLSurfaceView_b_4b910a35307ff401aa535d5ac7ec54f3(final Words2GLSurfaceView words2GLSurfaceView) {
        return words2GLSurfaceView.attachedToGame;
    }
    
    static AtomicBoolean safedk_Words2GLSurfaceView_c_e0091fcf4a97e64c05f7330e03a2e580(final Words2GLSurfaceView words2GLSurfaceView) {
        return words2GLSurfaceView.gameboardReady;
    }
    
    static void safedk_Words2GLSurfaceView_c_fbb724eefe8779b21177c5fd761f1ddc() {
        nativeOnShutdown();
    }
    
    /**
     * Body of the static initializer.
     */
    static void safedk_Words2GLSurfaceView_clinit_6c1ebce7945c6b7ccf24fcf84a94fed6() {
        Words2GLSurfaceView.TAG = Words2GLSurfaceView.class.getSimpleName();
        Words2GLSurfaceView.shouldShutdown = false;
        Words2GLSurfaceView.wasAttachedToWindow = false;
    }
    
    /**
     * When the SDK check fails, this returns the object from DexBridge.generateEmptyObject instead
     * of the view's flag, so a set call made through it does not change the view's field.
     */
    static AtomicBoolean getGlThreadReady(final Words2GLSurfaceView view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->a(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->a(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        final AtomicBoolean result = safedk_Words2GLSurfaceView_a_4ef140c60a10a4bb1f11880cf7fea2d2(view);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->a(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        return result;
    }
    
    /**
     * Measured wrapper around the attachedToGame accessor, with the same fallback as
     * getGlThreadReady.
     */
    static AtomicBoolean getAttachedToGame(final Words2GLSurfaceView view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->b(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->b(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        final AtomicBoolean result = safedk_Words2GLSurfaceView_b_4b910a35307ff401aa535d5ac7ec54f3(view);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->b(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        return result;
    }
    
    /**
     * Measured wrapper around the gameboardReady accessor, with the same fallback as
     * getGlThreadReady.
     */
    static AtomicBoolean getGameboardReady(final Words2GLSurfaceView view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->c(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->c(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        final AtomicBoolean result = safedk_Words2GLSurfaceView_c_e0091fcf4a97e64c05f7330e03a2e580(view);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->c(Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        return result;
    }
    
    /**
     * Must run on the GL thread; surfaceCreated queues it there instead of calling it directly.
     */
    static void initWindow() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->a()V");
        safedk_Words2GLSurfaceView_a_1a6ed5eaea104b292ae5777207029d83();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->a()V");
    }
    
    /**
     * Static, so it can be called with no view reference; its effect lands on the shared shutdown
     * flag.
     */
    public static void onLogout() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onLogout()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onLogout()V");
        safedk_Words2GLSurfaceView_onLogout_61eaf8783a1a8c41cedbd0ae0a140934();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onLogout()V");
    }
    
    /**
     * Arms the shutdown only while a view is attached; otherwise shouldShutdown keeps its current
     * value. Example: attached, so the log reads "wasAttachedToWindow: true shouldShutdown: true",
     * and the next onDetachedFromWindow runs the native shutdown.
     */
    public static void safedk_Words2GLSurfaceView_onLogout_61eaf8783a1a8c41cedbd0ae0a140934() {
        if (Words2GLSurfaceView.wasAttachedToWindow) {
            Words2GLSurfaceView.shouldShutdown = true;
        }
        Words2Bindings.logExtraInfoForNativeCrash("logout after: wasAttachedToWindow: " + Words2GLSurfaceView.wasAttachedToWindow + " shouldShutdown: " + Words2GLSurfaceView.shouldShutdown);
    }
    
    /**
     * Called only from the shutdown runnables, which run on the GL thread.
     */
    static void shutdown() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->c()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->c()V");
        safedk_Words2GLSurfaceView_c_fbb724eefe8779b21177c5fd761f1ddc();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->c()V");
    }
    
    /**
     * Called only from the runnable that surfaceDestroyed queues.
     */
    static void termWindow() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->b()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->b()V");
        safedk_Words2GLSurfaceView_b_318528ae3925ef25f8d96b5f51ee5aee();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->b()V");
    }
    
    /**
     * Reports false when the SDK check fails, whatever the field holds.
     */
    public boolean IsAttachedToGame() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->IsAttachedToGame()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->IsAttachedToGame()Z");
        // The local carries the body method's name; it is just the flag value read between the
        // measure calls.
        final boolean safedk_Words2GLSurfaceView_IsAttachedToGame_0621ad7249b27a579c4bcff1ff60d379 = safedk_Words2GLSurfaceView_IsAttachedToGame_0621ad7249b27a579c4bcff1ff60d379();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->IsAttachedToGame()Z");
        return safedk_Words2GLSurfaceView_IsAttachedToGame_0621ad7249b27a579c4bcff1ff60d379;
    }
    
    /**
     * Reads the flag without synchronizing with the event lists.
     */
    public boolean safedk_Words2GLSurfaceView_IsAttachedToGame_0621ad7249b27a579c4bcff1ff60d379() {
        return this.attachedToGame.get();
    }
    
    @Override
    protected void finalize() throws Throwable {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->finalize()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the check failing, only the superclass finalizer runs and no shutdown is
            // attempted.
            super.finalize();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->finalize()V");
        safedk_Words2GLSurfaceView_finalize_392682e03d84f52a379809e80ece4574();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->finalize()V");
    }
    
    /**
     * Same shutdown sequence as onDetachedFromWindow. It only acts if the detach did not already
     * consume shouldShutdown and no view is attached, since an attached view owns that flag.
     */
    protected void safedk_Words2GLSurfaceView_finalize_392682e03d84f52a379809e80ece4574() throws Throwable {
        // The finally block guarantees super.finalize runs whether the shutdown ran, was skipped
        // or was interrupted.
        try {
            if (Words2GLSurfaceView.shouldShutdown && !Words2GLSurfaceView.wasAttachedToWindow) {
                // Cleared before queueing, so a later detach or finalize does not start a second
                // shutdown.
                Words2GLSurfaceView.shouldShutdown = false;
                // A single count lets this finalizer thread block until the GL thread has finished
                // the native shutdown.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                super.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // The flags are cleared on the GL thread ahead of the native call, so
                        // later gating checks buffer or drop new runnables instead of queueing
                        // them onto a shut-down game.
                        getGlThreadReady(Words2GLSurfaceView.this).set(false);
                        getAttachedToGame(Words2GLSurfaceView.this).set(false);
                        getGameboardReady(Words2GLSurfaceView.this).set(false);
                        shutdown();
                        countDownLatch.countDown();
                    }
                });
                // Blocks until the runnable above counts down.
                countDownLatch.await();
                // Unregistered only after the native shutdown has finished; an
                // InterruptedException skips this line.
                Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
            }
        }
        catch (InterruptedException ex) {
            // Logged under TAG; the delegate stays registered in this case.
            Log.e(Words2GLSurfaceView.TAG, "caught InterruptedException");
        }
        finally {
            super.finalize();
        }
    }
    
    /**
     * Delegate-side signal that the game is attached; it drains runnables buffered by
     * queueAttachedToGameEvent.
     */
    public void onAttachToGame() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onAttachToGame()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onAttachToGame()V");
        safedk_Words2GLSurfaceView_onAttachToGame_697f85f7ffed20817156dc2705e08e29();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onAttachToGame()V");
    }
    
    /**
     * Sets the flag before draining, so runnables handed in during the drain go straight to
     * queueEvent when the GL thread is ready. The buffered ones run directly on the calling
     * thread, not through queueEvent; for example, buffered A then B run as A, then B, before this
     * returns.
     */
    public void safedk_Words2GLSurfaceView_onAttachToGame_697f85f7ffed20817156dc2705e08e29() {
        this.attachedToGame.set(true);
        while (!this.attachedToGameEvents.isEmpty()) {
            this.attachedToGameEvents.remove(0).run();
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onAttachedToWindow();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onAttachedToWindow()V");
        safedk_Words2GLSurfaceView_onAttachedToWindow_2dec68c090f39107ed8401c7a9ecb312();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onAttachedToWindow()V");
    }
    
    protected void safedk_Words2GLSurfaceView_onAttachedToWindow_2dec68c090f39107ed8401c7a9ecb312() {
        // Superclass attach runs first; the static flag is raised afterwards so onLogout can arm
        // the shutdown from now on.
        super.onAttachedToWindow();
        Words2GLSurfaceView.wasAttachedToWindow = true;
        // A preference left true by a detach that happened without a shutdown is cleared before it
        // is reported, so each unexpected detach is reported once, on the next attach.
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().getUnexpectedGLViewDetach()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(false);
            Words2Application.getInstance().caughtException(new RuntimeException("onDetachedFromWindow unexpectedly occurred on previous GL thread!"));
        }
    }
    
    /**
     * Delegate-side signal that the game is detached.
     */
    public void onDetachFromGame() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onDetachFromGame()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onDetachFromGame()V");
        safedk_Words2GLSurfaceView_onDetachFromGame_0ce1834e5d2b51855bf72a854fcb11a0();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onDetachFromGame()V");
    }
    
    /**
     * Only clears the flag; buffered runnables stay in attachedToGameEvents until the next
     * onAttachToGame.
     */
    public void safedk_Words2GLSurfaceView_onDetachFromGame_0ce1834e5d2b51855bf72a854fcb11a0() {
        this.attachedToGame.set(false);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDetachedFromWindow();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onDetachedFromWindow()V");
        safedk_Words2GLSurfaceView_onDetachedFromWindow_dc1b9a6c584a0cffe689c1aaafdf3ea0();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onDetachedFromWindow()V");
    }
    
    protected void safedk_Words2GLSurfaceView_onDetachedFromWindow_dc1b9a6c584a0cffe689c1aaafdf3ea0() {
        // Records the static state before acting, for native crash reports.
        Words2Bindings.logExtraInfoForNativeCrash("onDetachedFromWindow start: wasAttachedToWindow: " + Words2GLSurfaceView.wasAttachedToWindow + " shouldShutdown: " + Words2GLSurfaceView.shouldShutdown);
        try {
            // Armed by onLogout, so this detach tears down the native game; otherwise the detach
            // is recorded as unexpected.
            if (Words2GLSurfaceView.shouldShutdown) {
                Words2GLSurfaceView.shouldShutdown = false;
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                // Runs on the GL thread, resets all three flags, calls the native shutdown, then
                // releases the latch this UI-side method waits on.
                super.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        getGlThreadReady(Words2GLSurfaceView.this).set(false);
                        getAttachedToGame(Words2GLSurfaceView.this).set(false);
                        getGameboardReady(Words2GLSurfaceView.this).set(false);
                        shutdown();
                        countDownLatch.countDown();
                    }
                });
                // The queued runnable still gets to run because super.onDetachedFromWindow, which
                // in GLSurfaceView stops the render thread, is called only in the finally block
                // after this wait.
                countDownLatch.await();
                // Removed only after the native side has shut down; skipped if the wait is
                // interrupted.
                Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
            }
            else {
                // Persisted so the next onAttachedToWindow can report that this detach happened
                // without a prior logout.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(true);
            }
        }
        catch (InterruptedException ex) {
            Log.e(Words2GLSurfaceView.TAG, "caught InterruptedException");
        }
        finally {
            // Runs after the shutdown wait in all cases, and the static is cleared only
            // afterwards. That lets a later finalize pass its attached check.
            super.onDetachedFromWindow();
            Words2GLSurfaceView.wasAttachedToWindow = false;
        }
    }
    
    /**
     * Delegate-side signal that the main scene, and so the game board, is ready.
     */
    public void onMainSceneReady() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onMainSceneReady()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onMainSceneReady()V");
        safedk_Words2GLSurfaceView_onMainSceneReady_0075cd28234db9ce7b3a8ed22534d544();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onMainSceneReady()V");
    }
    
    /**
     * Sets the flag first, then moves each buffered runnable to the GL queue in arrival order.
     * Unlike onAttachToGame, nothing runs on the calling thread here.
     */
    public void safedk_Words2GLSurfaceView_onMainSceneReady_0075cd28234db9ce7b3a8ed22534d544() {
        this.gameboardReady.set(true);
        while (!this.gameboardReadyEvents.isEmpty()) {
            this.queueEvent(this.gameboardReadyEvents.remove(0));
        }
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void onPause() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onPause()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onPause();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onPause()V");
        safedk_Words2GLSurfaceView_onPause_ef2f3acad7490d22725402ba4e5248bd();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onPause()V");
    }
    
    /**
     * Body of onPause.
     */
    public void safedk_Words2GLSurfaceView_onPause_ef2f3acad7490d22725402ba4e5248bd() {
        super.onPause();
    }
    
    @Override
    public void onResume() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onResume()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onResume();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onResume()V");
        safedk_Words2GLSurfaceView_onResume_c636d7dbaf6e6c330aa2dd82bcdd98f3();
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->onResume()V");
    }
    
    /**
     * Body of onResume.
     */
    public void safedk_Words2GLSurfaceView_onResume_c636d7dbaf6e6c330aa2dd82bcdd98f3() {
        super.onResume();
    }
    
    @Override
    public void queueAttachedToGameEvent(final Runnable runnable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->queueAttachedToGameEvent(Ljava/lang/Runnable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->queueAttachedToGameEvent(Ljava/lang/Runnable;)V");
        safedk_Words2GLSurfaceView_queueAttachedToGameEvent_1127d57403c8fba88c7188c34f7eae96(runnable);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->queueAttachedToGameEvent(Ljava/lang/Runnable;)V");
    }
    
    /**
     * Queues at once only when both flags are true; otherwise the runnable waits in
     * attachedToGameEvents. That list is drained only by onAttachToGame, so a GL thread that
     * becomes ready later does not release it by itself.
     */
    public void safedk_Words2GLSurfaceView_queueAttachedToGameEvent_1127d57403c8fba88c7188c34f7eae96(final Runnable runnable) {
        if (this.glThreadReady.get() && this.attachedToGame.get()) {
            super.queueEvent(runnable);
            return;
        }
        this.attachedToGameEvents.add(runnable);
    }
    
    @Override
    public void runWhenAttachedToGame(final Runnable runnable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->runWhenAttachedToGame(Ljava/lang/Runnable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->runWhenAttachedToGame(Ljava/lang/Runnable;)V");
        safedk_Words2GLSurfaceView_runWhenAttachedToGame_1180744309b30a51689d9dfc6b6888bd(runnable);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->runWhenAttachedToGame(Ljava/lang/Runnable;)V");
    }
    
    /**
     * Never buffers: a runnable is queued when both flags are true and is otherwise dropped after
     * a crash-log note. Example: GL thread ready but game detached, so "Not attached to game!" is
     * logged and the runnable never runs.
     */
    public void safedk_Words2GLSurfaceView_runWhenAttachedToGame_1180744309b30a51689d9dfc6b6888bd(final Runnable runnable) {
        if (this.glThreadReady.get()) {
            if (this.attachedToGame.get()) {
                super.queueEvent(runnable);
                return;
            }
            Words2Bindings.logExtraInfoForNativeCrash("Not attached to game!");
        }
        else {
            Words2Bindings.logExtraInfoForNativeCrash("GLThread not ready!");
        }
    }
    
    @Override
    public void runWhenGameboardLoaded(final Runnable runnable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->runWhenGameboardLoaded(Ljava/lang/Runnable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->runWhenGameboardLoaded(Ljava/lang/Runnable;)V");
        safedk_Words2GLSurfaceView_runWhenGameboardLoaded_721a7a0526630f7ea8cf96670f117611(runnable);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->runWhenGameboardLoaded(Ljava/lang/Runnable;)V");
    }
    
    /**
     * Queues at once when both the GL thread and the gameboard are ready; otherwise the runnable
     * joins gameboardReadyEvents. That list is flushed only by onMainSceneReady.
     */
    public void safedk_Words2GLSurfaceView_runWhenGameboardLoaded_721a7a0526630f7ea8cf96670f117611(final Runnable runnable) {
        if (this.glThreadReady.get() && this.gameboardReady.get()) {
            super.queueEvent(runnable);
            return;
        }
        this.gameboardReadyEvents.add(runnable);
    }
    
    @Override
    public void setCocos2dxRenderer(final Cocos2dxRenderer cocos2dxRenderer) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->setCocos2dxRenderer(Lorg/cocos2dx/lib/Cocos2dxRenderer;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.setCocos2dxRenderer(cocos2dxRenderer);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->setCocos2dxRenderer(Lorg/cocos2dx/lib/Cocos2dxRenderer;)V");
        safedk_Words2GLSurfaceView_setCocos2dxRenderer_2aa1f601ae8bf18aada0b923afcc97a8(cocos2dxRenderer);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->setCocos2dxRenderer(Lorg/cocos2dx/lib/Cocos2dxRenderer;)V");
    }
    
    /**
     * Renderer first, so the GL thread exists before events are queued. The delegate is registered
     * next, and glThreadReady turns true only when the GL thread processes the queued flag update.
     */
    public void safedk_Words2GLSurfaceView_setCocos2dxRenderer_2aa1f601ae8bf18aada0b923afcc97a8(final Cocos2dxRenderer cocos2dxRenderer) {
        super.setCocos2dxRenderer(cocos2dxRenderer);
        Words2Callbacks.setGameBoardCallBacksDelegate(this);
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                getGlThreadReady(Words2GLSurfaceView.this).set(true);
            }
        });
    }
    
    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceChanged(Landroid/view/SurfaceHolder;III)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.surfaceChanged(surfaceHolder, format, width, height);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceChanged(Landroid/view/SurfaceHolder;III)V");
        safedk_Words2GLSurfaceView_surfaceChanged_f4d1e215c940b53ba700f29b14b249bd(surfaceHolder, format, width, height);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceChanged(Landroid/view/SurfaceHolder;III)V");
    }
    
    /**
     * Pass-through to the superclass.
     */
    public void safedk_Words2GLSurfaceView_surfaceChanged_f4d1e215c940b53ba700f29b14b249bd(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        super.surfaceChanged(surfaceHolder, format, width, height);
    }
    
    @Override
    public void surfaceCreated(final SurfaceHolder surfaceHolder) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceCreated(Landroid/view/SurfaceHolder;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.surfaceCreated(surfaceHolder);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceCreated(Landroid/view/SurfaceHolder;)V");
        safedk_Words2GLSurfaceView_surfaceCreated_9d0df9aa6063fa3b0391b0d56a16bf1f(surfaceHolder);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceCreated(Landroid/view/SurfaceHolder;)V");
    }
    
    /**
     * The native window init is queued before the superclass handles the new surface, and it runs
     * on the GL thread.
     */
    public void safedk_Words2GLSurfaceView_surfaceCreated_9d0df9aa6063fa3b0391b0d56a16bf1f(final SurfaceHolder surfaceHolder) {
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                initWindow();
            }
        });
        super.surfaceCreated(surfaceHolder);
    }
    
    @Override
    public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceDestroyed(Landroid/view/SurfaceHolder;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.surfaceDestroyed(surfaceHolder);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceDestroyed(Landroid/view/SurfaceHolder;)V");
        safedk_Words2GLSurfaceView_surfaceDestroyed_4487e0dcc0e7b91e3cb7eddd8c6f5d65(surfaceHolder);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->surfaceDestroyed(Landroid/view/SurfaceHolder;)V");
    }
    
    /**
     * The superclass handles the destroyed surface first; only then is the native window term
     * queued for the GL thread.
     */
    public void safedk_Words2GLSurfaceView_surfaceDestroyed_4487e0dcc0e7b91e3cb7eddd8c6f5d65(final SurfaceHolder surfaceHolder) {
        super.surfaceDestroyed(surfaceHolder);
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                termWindow();
            }
        });
    }
    
    /**
     * Public entry point with no buffering, wrapped in the usual log, check and measure.
     */
    public void verifyGameBoardReadyAndQueueEvent(final Runnable runnable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->verifyGameBoardReadyAndQueueEvent(Ljava/lang/Runnable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->verifyGameBoardReadyAndQueueEvent(Ljava/lang/Runnable;)V");
        safedk_Words2GLSurfaceView_verifyGameBoardReadyAndQueueEvent_1dff7392dc3ee6854631f689dcea9757(runnable);
        instance.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GLSurfaceView;->verifyGameBoardReadyAndQueueEvent(Ljava/lang/Runnable;)V");
    }
    
    /**
     * Despite the method name, only glThreadReady is checked. When it is false, an exception is
     * reported and the runnable is dropped; when it is true, the runnable is queued whether or not
     * the gameboard is ready.
     */
    public void safedk_Words2GLSurfaceView_verifyGameBoardReadyAndQueueEvent_1dff7392dc3ee6854631f689dcea9757(final Runnable runnable) {
        if (!this.glThreadReady.get()) {
            Words2Application.getInstance().caughtException(new RuntimeException("queueEvent before gameboard is ready!"));
        }
        if (this.glThreadReady.get()) {
            super.queueEvent(runnable);
        }
    }
}
