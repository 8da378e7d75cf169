/*
 * A RecyclerView that lays its items out in a grid whose column count follows its width. The
 * column width comes from the android:columnWidth attribute or from setColumnWidth. On each
 * measure pass, the span count of a GridLayoutManager is set to how many such columns fit. Every
 * constructor reaches setUpLayout through init, which creates the layout manager, and each step is
 * wrapped in Adjust start-time measurement and depends on DexBridge reporting the Adjust SDK as
 * enabled.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AutofitGridRecyclerView extends RecyclerView
{
    /**
     * Held in pixels; -1 or any other value not above 0 leaves the span count untouched at measure
     * time.
     */
    private int columnWidth;
    /**
     * Null until setUpLayout runs, and measureSpans relies on it being set whenever columnWidth is
     * positive.
     */
    private GridLayoutManager layoutManager;

    public AutofitGridRecyclerView(Context context)
    {
        super(context);
        this.layoutManager = null;
        this.columnWidth = -1;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;)V");
        // init runs only when this call returns true, but stopMeasure below runs on either path.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;)V"))
        {
            this.init(context, null);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;)V");
    }

    public AutofitGridRecyclerView(Context context, AttributeSet set)
    {
        super(context, set);
        this.layoutManager = null;
        this.columnWidth = -1;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"))
        {
            this.init(context, set);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public AutofitGridRecyclerView(Context context, AttributeSet set, int defStyleAttr)
    {
        super(context, set, defStyleAttr);
        this.layoutManager = null;
        this.columnWidth = -1;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"))
        {
            this.init(context, set);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Checks the SDK state again. When enabled, it times setUpLayout under com.adjust; when
     * disabled, it returns without building a layout manager.
     */
    private void init(Context context, AttributeSet set)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        this.setUpLayout(context, set);
        instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private void setUpLayout(Context context, AttributeSet set)
    {
        if (set != null)
        {
            // Reads android:columnWidth as a dimension rounded to whole pixels. Index 0 is the
            // single attribute in the array passed in, and -1 comes back when the XML does not set
            // it. recycle() returns the TypedArray to the pool, so it must not be read after that.
            TypedArray array = context.obtainStyledAttributes(set, new int[] { android.R.attr.columnWidth });
            this.columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        // Starts with one span, which measureSpans raises once a positive column width is known.
        this.layoutManager = new GridLayoutManager(this.getContext(), 1);
        this.layoutManager.setAutoMeasureEnabled(true);
        this.setLayoutManager(this.layoutManager);
    }

    /**
     * When the SDK is enabled, the measure pass and the span update run inside measureSpans, timed
     * under com.adjust.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->onMeasure(II)V");
        this.measureSpans(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->onMeasure(II)V");
    }

    // Fits as many columns of the configured width as the measured width allows.
    public void measureSpans(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The parent measure runs first so that getMeasuredWidth is current. For example, a width
        // of 1080 px with 300 px columns gives 1080 / 300 = 3 spans, and integer division drops
        // the leftover 180 px. A width of 200 px gives 0, which Math.max raises to 1.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.columnWidth > 0)
        {
            this.layoutManager.setSpanCount(Math.max(1, this.getMeasuredWidth() / this.columnWidth));
        }
    }

    /**
     * When the SDK is disabled the value is dropped and columnWidth keeps its old value.
     */
    public void setColumnWidth(int columnWidth)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->setColumnWidth(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->setColumnWidth(I)V");
        this.applyColumnWidth(columnWidth);
        instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;->setColumnWidth(I)V");
    }

    /**
     * Only stores the width and does not request a layout, so the span count changes on the next
     * measure pass.
     */
    public void applyColumnWidth(int columnWidth)
    {
        this.columnWidth = columnWidth;
    }
}
