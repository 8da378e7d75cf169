/*
 * A header view built on HeaderWithBack whose inflateLayout override inflates the
 * common_headerwithback_small layout into itself. Each public constructor chains to a private
 * overload that takes an extra StartTimeStats argument. Building that argument calls logExecution,
 * and the private overload's super call first passes the context through startConstructorMeasure.
 * Both run before the parent constructor does, so logging and timing start first. Once the chained
 * constructor returns, the public constructor stops the measurement. Layout inflation gets the
 * same log-and-time wrapping around inflateSmallLayout.
 */
package com.meldelix.words2.common.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class HeaderWithBackSmall extends HeaderWithBack
{

    /**
     * The StartTimeStats parameter is never read in any of the three private overloads. It only
     * gives them signatures distinct from the public constructors, so each public constructor can
     * chain here with the result of logExecution.
     */
    private HeaderWithBackSmall(Context context, StartTimeStats startTimeStats)
    {
        // Java allows no statement before super(), so logging and timing happen while the argument
        // is evaluated. startConstructorMeasure returns the same context it received, so the
        // parent still gets the caller's context.
        super(startConstructorMeasure(context, "Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;)V"));
    }

    private HeaderWithBackSmall(Context context, AttributeSet attrs, StartTimeStats startTimeStats)
    {
        super(startConstructorMeasure(context, "Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs);
    }

    private HeaderWithBackSmall(Context context, AttributeSet attrs, int defStyle, StartTimeStats startTimeStats)
    {
        super(startConstructorMeasure(context, "Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"), attrs, defStyle);
    }

    public HeaderWithBackSmall(Context context)
    {
        this(context, logExecution("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;)V"));
        // This is reached only after the whole chain, including the parent constructor, has
        // finished. The span therefore covers the full construction.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;)V");
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs)
    {
        this(context, attrs, logExecution("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs, defStyle, logExecution("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Logs the execution of a public constructor and hands back the timing stats.
    private static StartTimeStats logExecution(String method)
    {
        Logger.d("Adjust|SafeDK: Execution> " + method);
        // The shared singleton is returned so that this call can fill the marker parameter of the
        // private constructor overloads.
        return StartTimeStats.getInstance();
    }

    // Logs and starts timing a constructor before the super constructor runs.
    private static Context startConstructorMeasure(Context context, String method)
    {
        Logger.d("Adjust|SafeDK: Execution> " + method);
        // Timing starts only if DexBridge reports the SDK enabled. The measure key is the SDK id,
        // a pipe, and the constructor signature.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|" + method);
        return context;
    }

    /**
     * Passing this as the root attaches the inflated views as children of this header, so the
     * caller has nothing to add afterwards.
     */
    protected void inflateSmallLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback_small, this);
    }

    @Override
    protected void inflateLayout(Context context)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/header/HeaderWithBackSmall;->inflateLayout(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            super.inflateLayout(context);
            return;
        }
        // The small layout is inflated between startMeasure and stopMeasure under this method's
        // signature, so the span records how long inflation took.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/header/HeaderWithBackSmall;->inflateLayout(Landroid/content/Context;)V");
        inflateSmallLayout(context);
        instance.stopMeasure("Lcom/meldelix/words2/common/header/HeaderWithBackSmall;->inflateLayout(Landroid/content/Context;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            setMeasuredDimension(0, 0);
            return;
        }
        // Otherwise measuring is left entirely to the parent class.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
