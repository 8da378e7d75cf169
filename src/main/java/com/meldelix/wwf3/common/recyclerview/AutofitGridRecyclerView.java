/*
 * A RecyclerView that lays out its children with a GridLayoutManager and recalculates the number
 * of columns on every measure pass from a column width in pixels. The width comes from the
 * android:columnWidth XML attribute, which is read once during construction, or from
 * setColumnWidth. While the width is not positive, the grid keeps its current span count, which
 * starts at one.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that sets its max column width to the given XML attribute (android:columnWidth).
 * Otherwise, works just like a {@link RecyclerView}. Set up your layout .xml like this:
 * <br/><br/>
 * <code>
 *   <com.meldelix.wwf3.common.recyclerview.AutofitGridRecyclerView
 *      android:id="@id/autofit_grid_recycler_view"
 *      android:columnWidth="@dimen/cell_width"
 *      android:clipToPadding="false" />
 * </code>
 */
public class AutofitGridRecyclerView extends RecyclerView {

    private GridLayoutManager gridLayoutManager;
    /**
     * -1 marks the width as unset; onMeasure leaves the span count alone while this value is 0 or
     * less.
     */
    private int columnWidth = -1;

    public AutofitGridRecyclerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * With null attrs (the code-only constructor), columnWidth stays -1, so the grid stays at a
     * single column until setColumnWidth supplies a positive width.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // getDimensionPixelSize turns the dimension (for example in dp) into whole pixels; -1
            // is returned when the attribute is absent.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division drops any leftover width, and the minimum is 1; e.g. 1080 px / 300
            // px gives 3 columns, while 200 px / 300 px gives 0, which is raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * No relayout is requested here, so a new width only takes effect at the next measure pass; 0
     * or a negative value freezes the last span count.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }
}
