/*
 * Presenter for a separator cell in a RecyclerView. It holds a color resource and a horizontal
 * flag, which CellSeparatorViewHolder reads on each bind, and reports a 1 dp estimated height. The
 * constructors set any subset of the two values. Anything not set keeps its default, black_50 and
 * not horizontal.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;

public class CellSeparatorPresenter extends RecyclerViewPresenter implements CellSeparatorViewHolder.Presenter {
    /**
     * This default applies with the no-argument and boolean-only constructors.
     */
    private int colorResId = R.color.black_50;
    private boolean horizontal = false;

    public CellSeparatorPresenter(){
        super(CellSeparatorViewHolder.class);
    }

    public CellSeparatorPresenter(int colorResId) {
        super(CellSeparatorViewHolder.class);

        setColor(colorResId);
    }

    public CellSeparatorPresenter(boolean horizontal) {
        super(CellSeparatorViewHolder.class);
        setIsHorizontal(horizontal);
    }

    public CellSeparatorPresenter(int colorResId, boolean horizontal) {
        super(CellSeparatorViewHolder.class);
        setColor(colorResId);
        setIsHorizontal(horizontal);
    }

    public void setIsHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setColor(int colorResId) {
        this.colorResId = colorResId;
    }

    @Override
    public boolean isHorizontal() {
        return horizontal;
    }

    @Override
    public int getColorResId() {
        return colorResId;
    }

    @Override
    public int getEstimatedHeight() {
        // An estimate only: the bound view's real height comes from its layout, or is 1 px when
        // horizontal, as set by the view holder.
        return Words2UXMetrics.dp1;
    }
}
