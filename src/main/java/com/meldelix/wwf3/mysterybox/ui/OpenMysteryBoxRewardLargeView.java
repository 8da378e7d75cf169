/*
 * Reward view that always uses the large layout, wrapped in StartTimeStats timing and Logger
 * tracing. Each public constructor logs, then the private constructor logs again and starts a
 * measurement through DexBridge before the superclass constructor runs, and the public constructor
 * stops that measurement afterwards. initView inflates the large layout only when DexBridge
 * reports the "com.adjust" key enabled, and it times that inflation. With the key disabled,
 * initView does nothing and onMeasure reports a zero size.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class OpenMysteryBoxRewardLargeView extends OpenMysteryBoxRewardView {
    /**
     * The tracer argument is never read; evaluating it in the public constructor is what writes
     * the first log line.
     */
    private OpenMysteryBoxRewardLargeView(Context context, StartTimeStats tracer) {
        super(traceExecution(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V",
                "com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V"));
    }

    private OpenMysteryBoxRewardLargeView(Context context, AttributeSet attrs, StartTimeStats tracer) {
        super(traceExecution(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
    }

    // Always inflates the large layout, whatever resource is passed in.
    void inflateLargeLayout(Context context, int layoutResourceId) {
        super.initView(context, R.layout.open_mystery_box_reward_large_view);
    }

    /**
     * Java evaluates logExecution before this(...) and traceExecution before super(...). The order
     * is therefore: log, then log and start the measurement, then the superclass constructor, then
     * stopMeasure.
     */
    public OpenMysteryBoxRewardLargeView(Context context) {
        this(context, logExecution(
                "Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure(
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V");
    }

    public OpenMysteryBoxRewardLargeView(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution(
                "Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure(
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * The log line is written even when the key is disabled and inflation is skipped.
     */
    @Override
    final void initView(Context context, int layoutResourceId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;->a(Landroid/content/Context;I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats tracer = StartTimeStats.getInstance();
        tracer.startMeasure(
                "com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;->a(Landroid/content/Context;I)V");
        inflateLargeLayout(context, layoutResourceId);
        tracer.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;->a(Landroid/content/Context;I)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the key disabled the view takes no space: it reports 0 by 0 and skips the
        // superclass measurement.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Logs a constructor call and starts its measurement before the superclass constructor runs.
    private static Context traceExecution(Context context, String message, String measureKey) {
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    // Logs a constructor call and returns the tracer that measures it.
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }
}
