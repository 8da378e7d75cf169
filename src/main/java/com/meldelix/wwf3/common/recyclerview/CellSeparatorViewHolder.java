/*
 * Paints the separator layout with the presenter's color and switches its size between a
 * full-width 1 px line and the layout's own dimensions. The first bind records the layout size.
 * Later binds, which may reuse this holder for a different presenter, can then restore that size.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;

public class CellSeparatorViewHolder extends ViewHolder<CellSeparatorViewHolder.Presenter> {
    @BindView(R.id.cell_seperator_layout)
    ViewGroup mView;

    /**
     * The layout width and height captured on the first bind; mDefaultSizeSaved stops later binds
     * from overwriting them with a size already changed to the horizontal values.
     */
    private int mDefaultWidth;
    private int mDefaultHeight;
    private boolean mDefaultSizeSaved;

    public CellSeparatorViewHolder(ViewGroup parent) {
        super(parent, R.layout.cell_seperator);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        super.bindPresenterData(data);

        mView.setBackgroundColor(ContextCompat.getColor(getContext(), data.getColorResId()));

        // A horizontal separator becomes 1 px tall (not 1 dp) and spans the parent's width.
        // Any other separator gets back the size given in its layout.
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        if (!mDefaultSizeSaved) {
            mDefaultWidth = params.width;
            mDefaultHeight = params.height;
            mDefaultSizeSaved = true;
        }
        if (data.isHorizontal()) {
            params.height = 1;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = mDefaultHeight;
            params.width = mDefaultWidth;
        }
        // Setting the edited params back on the view requests a new layout pass, so the size
        // change takes effect.
        mView.setLayoutParams(params);
    }

    public interface Presenter {
        int getColorResId();
        boolean isHorizontal();
    }
}
