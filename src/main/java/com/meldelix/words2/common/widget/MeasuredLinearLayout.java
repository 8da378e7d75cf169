/*
 * Provides a LinearLayout that remembers its last measured width and height, keyed by the exact
 * measure specs, so a repeat pass with the same pair skips LinearLayout's own measuring. The
 * caches are two SparseIntArrays that the private constructors create only when the startup
 * measurement started. requestLayout and invalidateMeasures empty them. onMeasure uses them only
 * when the "com.adjust" check passes and otherwise collapses the view to 0 by 0.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MeasuredLinearLayout extends LinearLayout {
    private int cacheMarker;
    /**
     * Maps a height measure spec to the height measured under it; it holds at most one entry
     * because every miss clears both maps before storing.
     */
    private SparseIntArray heightCache;
    private SparseIntArray widthCache;

    public MeasuredLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public MeasuredLinearLayout(Context context) {
        this(context,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;)V"));
    }

    // The caches are only created when the Adjust SDK is enabled
    private MeasuredLinearLayout(Context context, AttributeSet attrs, StartTimeStats stats, boolean measured) {
        super(context, attrs);
        if (measured) {
            this.cacheMarker = -1;
            this.heightCache = new SparseIntArray();
            this.widthCache = new SparseIntArray();
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private MeasuredLinearLayout(Context context, StartTimeStats stats, boolean measured) {
        super(context);
        if (measured) {
            this.cacheMarker = -1;
            this.heightCache = new SparseIntArray();
            this.widthCache = new SparseIntArray();
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;-><init>(Landroid/content/Context;)V");
    }

    protected void invalidateMeasures() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;->invalidateMeasures()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;->invalidateMeasures()V");
        clearMeasureCache();
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;->invalidateMeasures()V");
    }

    protected void clearMeasureCache() {
        this.heightCache.clear();
        this.widthCache.clear();
    }

    @Override
    public void requestLayout() {
        // The caches are still null while the LinearLayout constructor runs, since fields are
        // assigned only after super returns, and they stay null when measured was false; this
        // check keeps a requestLayout made in those states from touching them.
        if (this.widthCache != null && this.heightCache != null) {
            clearMeasureCache();
        }
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;->onMeasure(II)V");
        // When the check fails, LinearLayout measures its children but the view then reports 0 by
        // 0.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;->onMeasure(II)V");
        measureWithCache(widthMeasureSpec, heightMeasureSpec);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredLinearLayout;->onMeasure(II)V");
    }

    // Reuses earlier measured sizes for the same measure specs
    protected void measureWithCache(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are looked up separately. Each cache holds only the last fully measured
        // pair, so both hit only when the two specs repeat together.
        int cachedWidth = this.widthCache.get(widthMeasureSpec, -1);
        // -1 marks a miss; measured sizes are never negative, so a stored size cannot be taken for
        // it.
        int cachedHeight = this.heightCache.get(heightMeasureSpec, -1);
        // A miss on either spec runs a full measure and stores both values, replacing all older
        // entries.
        if (cachedWidth == -1 || cachedHeight == -1) {
            // Example: after (W1,H1) is stored, a call with (W1,H2) finds W1 but misses H2, so
            // both maps are emptied, LinearLayout measures again and the maps then hold only W1
            // and H2.
            clearMeasureCache();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // getMeasuredWidth and getMeasuredHeight return only the size part of what
            // LinearLayout set, without state bits, and that is what a later hit passes to
            // setMeasuredDimension.
            this.widthCache.put(widthMeasureSpec, getMeasuredWidth());
            this.heightCache.put(heightMeasureSpec, getMeasuredHeight());
            return;
        }
        // On a hit, LinearLayout's onMeasure is skipped, so the children keep the sizes from the
        // pass that filled the cache.
        setMeasuredDimension(cachedWidth, cachedHeight);
    }

    // Logs the execution trace and returns the shared start-time stats
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs the execution trace and starts measuring if the Adjust SDK is enabled
    private static boolean startMeasure(String message, String measureKey) {
        Logger.d(message);
        // Its result becomes the measured flag that decides whether the private constructors
        // create the caches.
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}
