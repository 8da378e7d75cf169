package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words3.R;

/**
 * <code>RecyclerView.ItemDecoration</code> implementation that displays pagination dots hovering over the recycler view.
 * This class handles rendering the per-page dots and animating transitions between the active state of each page as the user moves between pages.
 */
public class PaginationDotsDecoration extends RecyclerView.ItemDecoration {

    /** Interpolator to use for transitioning active page: */
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /** Paint instance used for rendering dots */
    private final Paint paint;

    private int activeColor;
    private int inactiveColor;

    /**
     * Space left below each item for the dots.
     */
    private int bottomOffset = Words2UXMetrics.dp20;
    private float dotDiameter = Words2UXMetrics.dp7;
    private float dotSpacing = Words2UXMetrics.dp4;

    public PaginationDotsDecoration(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        activeColor = context.getResources().getColor(R.color.white);
        inactiveColor = context.getResources().getColor(R.color.white_40);
    }

    /**
     * The new sizes replace the defaults. The bottom offset reaches the items only on the next
     * layout pass.
     */
    public void setIndicatorSize(int bottomOffset, int dotDiameter, int spacing) {
        this.bottomOffset = bottomOffset;
        this.dotDiameter = dotDiameter;
        this.dotSpacing = spacing;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();

        // One dot per adapter item. With no items, max keeps dotsWidth at 0.
        int dotCount = adapter.getItemCount();

        // Example: 3 dots of diameter 7 with spacing 4 give 3*7 + 2*4 = 29. In a parent 100 wide,
        // startX is 35.5.
        float dotsWidth = dotDiameter * dotCount + (Math.max(0, dotCount - 1) * dotSpacing);
        float startX = (parent.getWidth() - dotsWidth) / 2;
        // The dots sit halfway down the bottom band that getItemOffsets reserves.
        float centerY = parent.getHeight() - (bottomOffset / 2.0F);

        // Draw inactive dots:
        paint.setColor(inactiveColor);
        float currentX = startX;
        for (int i = 0; i < dotCount; i++) {
            drawDot(c, currentX, centerY);
            currentX += dotDiameter + dotSpacing;
        }

        // Draw active dot:
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) parent.getLayoutManager());
        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // With no visible item there is no active dot, but the inactive dots are already drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View firstVisibleView = linearLayoutManager.findViewByPosition(activePosition);
        int firstVisibleOffset = firstVisibleView.getLeft();
        int firstVisibleWidth = firstVisibleView.getWidth();

        float progress = 0; // A zero-width view gives no scroll progress
        if (firstVisibleWidth != 0) {
            // A first page scrolled 30 of its 100 px off to the left gives 0.3 before easing.
            progress = interpolator.getInterpolation((float) -firstVisibleOffset / firstVisibleWidth);
        }

        paint.setColor(activeColor);
        float activeStartX = startX + (dotDiameter + dotSpacing) * activePosition;

        if (progress == 0) {
            drawDot(c, activeStartX, centerY);
        } else {
            // Calculate partial offset towards the next page:
            float nextPageOffset = (dotDiameter * progress) + (dotSpacing * progress);

            drawDot(c, activeStartX + nextPageOffset, centerY);
        }
    }

    private void drawDot(Canvas canvas, float x, float y) {
        canvas.drawCircle(x + dotDiameter / 2, y, dotDiameter / 2, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Leave space at the bottom for pagination dots:
        outRect.bottom = bottomOffset;
    }
}
