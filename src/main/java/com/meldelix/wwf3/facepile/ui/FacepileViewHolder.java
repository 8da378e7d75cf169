/*
 * Recycler cell that shows one FacepileWidget, bound from the facepile_widget_section_cell layout.
 * On bind it gives the widget the presenter's navigators first and the presenter's current data
 * second.
 */
package com.meldelix.wwf3.facepile.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class FacepileViewHolder extends ViewHolder<FacepileViewHolder.Presenter> {

    @BindView(R.id.facepile_widget) FacepileWidget mFacepileWidget;

    public FacepileViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.facepile_widget_section_cell);
    }

    @Override
    public void bindPresenterData(@Nullable Presenter presenter) {
        super.bindPresenterData(presenter);

        // mPresenter is the base class's field and is read only after super.bindPresenterData has
        // run.
        mPresenter.setupNavigators(mFacepileWidget);
        // Before the presenter's first result arrives, getFacepileData is null, so setData
        // receives null.
        mFacepileWidget.setData(mPresenter.getFacepileData());
    }

    public interface Presenter {
        FacepileWidgetData getFacepileData();

        void setupNavigators(@NonNull FacepileWidget facepileWidget);
    }
}
