/*
 * Divider decoration that uses the recyclerview_divider drawable, can leave out the gap after the
 * last item, and can draw one extra divider above the first visible child.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.meldelix.wwf2.free.R;

public class W2DividerItemDecoration
  extends DividerItemDecoration
{
  private Drawable dividerDrawable;
  private boolean drawTopDivider;
  private boolean includeLastItem;
  
  public W2DividerItemDecoration(Context context, int orientation)
  {
    this(context, orientation, false, false);
  }
  
  public W2DividerItemDecoration(Context context, int orientation, boolean drawTopDivider, boolean includeLastItem)
  {
    super(context, orientation);
    setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider));
    this.drawTopDivider = drawTopDivider;
    this.includeLastItem = includeLastItem;
  }
  
  /**
   * Keeps its own reference because onDrawOver draws the top divider itself.
   */
  public void setDrawable(Drawable drawable)
  {
    super.setDrawable(drawable);
    dividerDrawable = drawable;
  }
  
  /**
   * Offsets are added only for items that are not last, unless includeLastItem is set; with 5
   * items, position 4 is not below 4, so it gets none.
   */
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
	if (includeLastItem || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1)
	super.getItemOffsets(outRect, view, parent, state);
  }
  
  /**
   * The top divider spans the padded width and sits at the first child's top minus its top margin,
   * one intrinsic drawable height tall; nothing is drawn when the list has no children.
   */
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
  {
    super.onDrawOver(c, parent, state);
    if (!drawTopDivider) {
      return;
    }
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    View child = parent.getChildAt(0);
    if (child == null) {
      return;
    }
    // Divider above the first visible child
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
    int top = child.getTop() - params.topMargin;
    int bottom = top + dividerDrawable.getIntrinsicHeight();
    dividerDrawable.setBounds(left, top, right, bottom);
    dividerDrawable.draw(c);
  }
}
