/*
 * Provides a RelativeLayout that reuses measured sizes across repeat measure passes, keyed by
 * measure spec. Through cacheMarker, the cache is tied to one width spec at a time. The private
 * constructors create the two SparseIntArrays and set cacheMarker to -1 only when the startup
 * measurement started, and requestLayout and invalidateMeasures empty the maps. onMeasure consults
 * the cache only when the "com.adjust" check passes; otherwise RelativeLayout measures and the
 * size is then forced to 0 by 0.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MeasuredRelativeLayout extends RelativeLayout {
    /**
     * Width spec the cached entries were measured under; it is -1 before the first cached measure,
     * so the first call clears and records its width spec.
     */
    private int cacheMarker;
    /**
     * Maps a height spec to its measured height; unlike the cache in MeasuredLinearLayout, it can
     * hold several height specs at once for the same width spec.
     */
    private SparseIntArray heightCache;
    private SparseIntArray widthCache;

    public MeasuredRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public MeasuredRelativeLayout(Context context) {
        this(context,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;)V"));
    }

    public MeasuredRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,
                logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                        "com.adjust|Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    // The caches are only created when the Adjust SDK is enabled
    private MeasuredRelativeLayout(Context context, AttributeSet attrs, StartTimeStats stats, boolean measured) {
        super(context, attrs);
        if (measured) {
            this.cacheMarker = -1;
            this.heightCache = new SparseIntArray();
            this.widthCache = new SparseIntArray();
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private MeasuredRelativeLayout(Context context, StartTimeStats stats, boolean measured) {
        super(context);
        if (measured) {
            this.cacheMarker = -1;
            this.heightCache = new SparseIntArray();
            this.widthCache = new SparseIntArray();
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Passing defStyleAttr to RelativeLayout lets that style attribute supply attribute defaults,
     * while the cache setup matches the other private constructors.
     */
    private MeasuredRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats, boolean measured) {
        super(context, attrs, defStyleAttr);
        if (measured) {
            this.cacheMarker = -1;
            this.heightCache = new SparseIntArray();
            this.widthCache = new SparseIntArray();
        }
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The only public-facing way to drop cached sizes. They are also dropped when a layout is
     * requested. It does nothing when the SDK is disabled.
     */
    protected void invalidateMeasures() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;->invalidateMeasures()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;->invalidateMeasures()V");
        // clearMeasureCache leaves cacheMarker as it was, so a following measure with the same
        // width spec does not clear again and starts refilling the empty maps.
        clearMeasureCache();
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;->invalidateMeasures()V");
    }

    protected void clearMeasureCache() {
        this.heightCache.clear();
        this.widthCache.clear();
    }

    @Override
    public void requestLayout() {
        // Fields are assigned only after the RelativeLayout constructor returns and stay null when
        // measured was false, so this check keeps requestLayout calls made in those states from
        // touching missing caches.
        if (this.widthCache != null && this.heightCache != null) {
            clearMeasureCache();
        }
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;->onMeasure(II)V");
        // The failed-check path still runs RelativeLayout's measuring, then overrides the result
        // with 0 by 0.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;->onMeasure(II)V");
        measureWithCache(widthMeasureSpec, heightMeasureSpec);
        stats.stopMeasure("Lcom/meldelix/words2/common/widget/MeasuredRelativeLayout;->onMeasure(II)V");
    }

    // Reuses earlier measured sizes for the same measure specs
    protected void measureWithCache(int widthMeasureSpec, int heightMeasureSpec) {
        // Cached heights are kept only for the width spec held in cacheMarker, so a height hit
        // was measured under the same width spec.
        if (widthMeasureSpec != this.cacheMarker) {
            clearMeasureCache();
            this.cacheMarker = widthMeasureSpec;
        }
        // Example: (W1,H1) misses and stores W1 and H1; (W1,H2) misses only on H2, so
        // RelativeLayout measures and the maps hold W1 plus H1 and H2. (W1,H1) then hits without
        // measuring, and (W2,H1) changes cacheMarker, clears everything and measures again.
        int cachedWidth = this.widthCache.get(widthMeasureSpec, -1);
        int cachedHeight = this.heightCache.get(heightMeasureSpec, -1);
        // A miss does not clear here, so earlier height entries for the same width spec remain,
        // and the width entry is overwritten with the width from this latest measure.
        if (cachedWidth == -1 || cachedHeight == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.widthCache.put(widthMeasureSpec, getMeasuredWidth());
            this.heightCache.put(heightMeasureSpec, getMeasuredHeight());
            return;
        }
        // A hit skips RelativeLayout's onMeasure entirely, so the child measurements stay as set
        // by the last full measure.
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
        // The returned flag is what the private constructors test before creating the caches and
        // setting cacheMarker.
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}
