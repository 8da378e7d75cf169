/*
 * Wraps a LinearLayout so that touches meant for its children can be blocked on demand. A single
 * flag, set through enableRNTouches and disableRNTouches, decides in onInterceptTouchEvent whether
 * the container takes over a gesture, and onTouchEvent never consumes one. Each public entry point
 * logs, checks whether the com.adjust SDK is reported enabled and wraps its internal counterpart
 * in a StartTimeStats measurement. With the SDK disabled the toggles do nothing and both touch
 * methods return false.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class RNMainContainer extends LinearLayout {
    /**
     * Starts true, so a new container passes touches through to its children until
     * disableRNTouches is called.
     */
    private boolean rnTouchesEnabled = true;

    public RNMainContainer(Context context) {
        // Java runs no statement before this(...), so the measurement starts inside the argument
        // expression and the private constructor stops it once LinearLayout's constructor returns.
        this(context, beginConstructorMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;-><init>(Landroid/content/Context;)V"));
    }

    public RNMainContainer(Context context, AttributeSet attrs) {
        this(context, attrs, beginConstructorMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    private RNMainContainer(Context context, StartTimeStats stats) {
        super(context);
        stats.stopMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;-><init>(Landroid/content/Context;)V");
    }

    private RNMainContainer(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        stats.stopMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs and starts the SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats beginConstructorMeasure(String signature) {
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> " + signature);
        DexBridge.startMeasureIfSDKEnabled("com.adjust|" + signature);
        return instance;
    }

    public void enableRNTouchesInternal() {
        rnTouchesEnabled = true;
    }

    public void disableRNTouchesInternal() {
        rnTouchesEnabled = false;
    }

    /**
     * Returns true while touches are disabled, so the ViewGroup routes the gesture to this
     * container instead of its children; the event itself is not inspected.
     */
    public boolean onInterceptTouchEventInternal(MotionEvent motionEvent) {
        return !rnTouchesEnabled;
    }

    public void disableRNTouches() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNMainContainer;->disableRNTouches()V");
        // With the SDK disabled the flag is left unchanged, so touches stay in whatever state they
        // were already in.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/reactnative/RNMainContainer;->disableRNTouches()V");
        disableRNTouchesInternal();
        instance.stopMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;->disableRNTouches()V");
    }

    public void enableRNTouches() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNMainContainer;->enableRNTouches()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/reactnative/RNMainContainer;->enableRNTouches()V");
        enableRNTouchesInternal();
        instance.stopMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;->enableRNTouches()V");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNMainContainer;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The superclass result is discarded and false returned, so on this path children
            // receive touches whatever rnTouchesEnabled holds.
            super.onInterceptTouchEvent(motionEvent);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/reactnative/RNMainContainer;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean intercepted = onInterceptTouchEventInternal(motionEvent);
        instance.stopMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the SDK disabled the container measures as a plain LinearLayout.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNMainContainer;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The superclass result is ignored here too; returning false tells the parent the
            // event was not consumed.
            super.onTouchEvent(motionEvent);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/reactnative/RNMainContainer;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = onTouchEventInternal(motionEvent);
        instance.stopMeasure("Lcom/meldelix/words2/reactnative/RNMainContainer;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    /**
     * Always false: an intercepted gesture is neither handled here nor delivered to the children,
     * so it returns unconsumed to the parent, which is how disabling blocks input to the children.
     */
    public boolean onTouchEventInternal(MotionEvent motionEvent) {
        return false;
    }
}
