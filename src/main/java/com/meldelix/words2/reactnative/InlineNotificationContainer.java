/*
 * A FrameLayout that fills itself with a shared React Native root view for the inline-notification
 * slot when the instrumented SDK check passes during construction. Each public constructor logs
 * and gets the timing instance, then delegates to a private constructor that starts the
 * measurement and adds the root view. The public constructor then stops the measurement. When the
 * check fails, the view measures as 0×0 and reports touches as unhandled.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.facebook.react.ReactRootView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;

import javax.annotation.Nullable;

public class InlineNotificationContainer extends FrameLayout {

    /**
     * The StartTimeStats parameter is not read; it gives the private constructors a distinct
     * signature, so the public ones can run logExecution inside the this(...) call, the only place
     * code can run before super.
     */
    private InlineNotificationContainer(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;)V");
        // startMeasureIfSDKEnabled both checks and starts timing; addReactRootView repeats the
        // check and opens its own nested measurement.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;)V")) {
            addReactRootView();
        }
    }

    private InlineNotificationContainer(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            addReactRootView();
        }
    }

    public InlineNotificationContainer(Context context) {
        // logExecution is evaluated as an argument, so its log line comes before the
        // super(context) call in the chain.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;)V"));
        // Closes the measurement that startMeasureIfSDKEnabled opened in the private constructor.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;)V");
    }

    public InlineNotificationContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/reactnative/InlineNotificationContainer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs the execution before the constructor chain runs and hands over the stats instance
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void addReactRootView() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/InlineNotificationContainer;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/reactnative/InlineNotificationContainer;->a()V");
        attachReactRootView();
        instance.stopMeasure("Lcom/meldelix/words2/reactnative/InlineNotificationContainer;->a()V");
    }

    private void attachReactRootView() {
        // Looks the root view up by container type and component name, with no launch options and
        // no prop update; when the helper returns null, nothing is added and the container stays
        // empty.
        ReactRootView reactRootView = W2ComponentProvider.get().provideRNHelper().getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.INLINE_NOTIFICATION, "InlineNotificationContainer", null, false);
        if (reactRootView != null) {
            addView(reactRootView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Collapses the view to zero size so the empty container takes no layout space.
            setMeasuredDimension(0,0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/InlineNotificationContainer;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super still receives the event, but false is returned whatever it reported.
            super.onTouchEvent(event);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/reactnative/InlineNotificationContainer;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        // handleTouchEvent returns false here, so touches are reported as unhandled to the parent
        // unless a subclass overrides it.
        boolean handled = handleTouchEvent(event);
        instance.stopMeasure("Lcom/meldelix/words2/reactnative/InlineNotificationContainer;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return false;
    }
}
