package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;

public class CellSeparatorViewHolder extends ViewHolder<CellSeparatorViewHolder.Presenter> {
    @BindView(R.id.cell_seperator_layout)
    ViewGroup mView;

    public CellSeparatorViewHolder(ViewGroup parent) {
        super(parent, R.layout.cell_seperator);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        super.bindPresenterData(data);

        // The colour resource is resolved on every bind, so each row may use a different colour.
        mView.setBackgroundColor(ContextCompat.getColor(getContext(), data.getColorResId()));

        // A horizontal separator becomes 1 px tall (not 1 dp) and spans the parent's width.
        if (data.isHorizontal()) {
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            params.height = 1;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mView.setLayoutParams(params);
        }
    }

    public interface Presenter {
        int getColorResId();
        boolean isHorizontal();
    }
}
