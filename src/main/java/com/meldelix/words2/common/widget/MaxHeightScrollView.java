/*
 * Provides a ScrollView whose measured height is capped at maxHeight pixels, taken from the
 * MaxHeightScrollView styleable's maxHeight attribute with a default of 10000. Every public
 * constructor logs, fetches StartTimeStats and starts a measurement while its arguments are
 * evaluated, then delegates to a private constructor. That constructor sets the default cap and,
 * outside edit mode and only when the measurement started, reads the attribute through
 * loadMaxHeightAttribute and readMaxHeightAttribute. onMeasure repeats the "com.adjust" enabled
 * check on every pass: when it passes, the view measures through measureWithMaxHeight; otherwise
 * ScrollView measures and the size is then forced to 0 by 0.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Pixel cap used when no attribute overrides it; it is set to 10000 in each measured
     * constructor path and left at 0 otherwise.
     */
    private int defaultMaxHeight;
    /**
     * The measured constructor paths start this field at defaultMaxHeight, and
     * readMaxHeightAttribute overrides it when an attribute set is given.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;)V"));
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context, attributeSet, defStyleAttr, defStyleRes,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
    }

    // Fields are only initialized when the Adjust SDK is enabled
    private MaxHeightScrollView(Context context, StartTimeStats stats, boolean measured) {
        super(context);
        // The Context-only path has no attribute set, so maxHeight stays at the 10000 default when
        // measured is true and at 0 when it is false.
        if (measured) {
            this.defaultMaxHeight = 10000;
            this.maxHeight = this.defaultMaxHeight;
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;)V");
    }

    private MaxHeightScrollView(Context context, AttributeSet attributeSet, StartTimeStats stats, boolean measured) {
        super(context, attributeSet);
        if (measured) {
            this.defaultMaxHeight = 10000;
            this.maxHeight = this.defaultMaxHeight;
            // isInEditMode is true in layout editor previews, where the attribute is not read and
            // the 10000 default stays.
            if(!isInEditMode()) {
                loadMaxHeightAttribute(context, attributeSet);
            }
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats stats, boolean measured) {
        super(context, attributeSet, defStyleAttr);
        if (measured) {
            this.defaultMaxHeight = 10000;
            this.maxHeight = this.defaultMaxHeight;
            if(!isInEditMode()) {
                loadMaxHeightAttribute(context, attributeSet);
            }
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, StartTimeStats stats, boolean measured) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (measured) {
            this.defaultMaxHeight = 10000;
            this.maxHeight = this.defaultMaxHeight;
            if(!isInEditMode()) {
                loadMaxHeightAttribute(context, attributeSet);
            }
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MaxHeightScrollView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Runs readMaxHeightAttribute only after the "com.adjust" enabled check passes and times it
     * under its own key, so this nested measurement is started and stopped around the read.
     */
    private void loadMaxHeightAttribute(Context context, AttributeSet attributeSet) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/MaxHeightScrollView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        readMaxHeightAttribute(context, attributeSet);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MaxHeightScrollView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private void readMaxHeightAttribute(Context context, AttributeSet attributeSet) {
        // With a null attribute set the read is skipped and maxHeight keeps the 10000 the
        // constructor assigned.
        if(attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
            // getDimensionPixelSize converts a dp or sp value to whole pixels, and the 10000
            // fallback applies when the attribute is absent; for example, 200dp on a screen with
            // density 2 gives 400.
            this.maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 10000);
            // The TypedArray is recycled right after the single read, so it must not be read from
            // afterwards.
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MaxHeightScrollView;->onMeasure(II)V");
        // When the check fails, ScrollView still measures its children, but the forced 0 by 0 size
        // replaces the result and the view takes no space.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/MaxHeightScrollView;->onMeasure(II)V");
        // measureWithMaxHeight is protected, so a subclass can replace the capped measurement
        // while keeping the timing around it.
        measureWithMaxHeight(widthMeasureSpec, heightMeasureSpec);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MaxHeightScrollView;->onMeasure(II)V");
    }

    // Limits the height to at most maxHeight
    protected void measureWithMaxHeight(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST and the incoming height spec is discarded,
        // so the parent's offer has no effect. With maxHeight 300 and a parent offering EXACTLY
        // 800, ScrollView measures against AT_MOST 300 and reports a height of no more than 300.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE));
    }

    // Logs the execution trace and returns the shared start-time stats
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs the execution trace and starts measuring if the Adjust SDK is enabled
    private static boolean startMeasure(String message, String measureKey) {
        // The returned flag is what the private constructors receive as measured.
        Logger.d(message);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}
