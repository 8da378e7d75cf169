/*
 * A view that catches touches for the main UX activity. When it is pressed, it asks the current
 * Words2UXActivity to hide its overlays and consumes that press. When the "com.adjust" SDK is
 * enabled, each constructor runs a debug check that the current activity is the class that
 * ActivityManager maps to WORDS2_UX_ACTIVITY. As in the other widgets, each entry point checks
 * DexBridge and, when the SDK is enabled, times its *Internal method with StartTimeStats. With the
 * SDK disabled the view measures to zero, touch dispatch returns false, and the activity check is
 * skipped.
 */
package com.meldelix.words2.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;

public class Words2UXActivityOverlay extends View {
    public Words2UXActivityOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            // The check runs after the View superclass constructor has finished, while this view
            // is still being built.
            assertUxActivity();
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            assertUxActivity();
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public Words2UXActivityOverlay(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;)V")) {
            assertUxActivity();
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Static, so it looks at the activity that Words2Application reports as current rather than at
     * this view's own context.
     */
    private static void assertUxActivity() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;->a()V");
        assertUxActivityInternal();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;->a()V");
    }

    private static void assertUxActivityInternal() {
        Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
        // If there is no current activity, or it is finishing, the check is skipped, so creating
        // the overlay during teardown does not trip the assertion.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            // The classes are compared with ==, so only the exact mapped class passes. An instance
            // of a subclass of that class would fail the check.
            Utils.debugAssert(currentActivity.getClass() == Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WORDS2_UX_ACTIVITY),
                    "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(event);
            // The superclass still sees the event, but its result is discarded. Returning false
            // tells the parent that this view did not handle the event, and no overlays are
            // hidden.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = dispatchTouchEventInternal(event);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Words2UXActivityOverlay;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    public boolean dispatchTouchEventInternal(MotionEvent event) {
        // Only ACTION_DOWN is reported as handled, and every other action returns false. Because
        // the down event is consumed, the rest of that gesture is still routed to this view, where
        // it is ignored.
        boolean handled = false;
        // Masking with ACTION_MASK strips the pointer-index bits that getAction packs alongside
        // the action, so the switch compares only the action code.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // This is set before the activity test, so the press is consumed even when the
                // current activity is not a Words2UXActivity and nothing gets hidden.
                handled = true;
                // The current activity is looked up at touch time, and the cast runs only after
                // the instanceof test passes, so a null activity or an activity of another type is
                // skipped.
                if (Words2Application.getInstance().getCurrentActivity() instanceof Words2UXActivity) {
                    ((Words2UXActivity) Words2Application.getInstance().getCurrentActivity()).hideOverlays();
                }
                break;
            default:
                break;
        }

        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapses to zero size when the Adjust SDK is disabled
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
