package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words3.R;

/**
 * Referrals widget cell: a header, a title and a subtitle from the presenter. A tap anywhere on
 * the cell goes to the presenter.
 */
public class W3ReferralsWidgetViewHolder extends W3ClickableViewHolder<W3ReferralsWidgetViewHolder.Presenter> {

    public interface Presenter {
        String getHeaderText();

        String getTitle();

        String getSubtitle();

        void onCellClicked();
    }

    public W3ReferralsWidgetViewHolder(ViewGroup container) {
        super(container, R.layout.w3_referrals_widget_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        ((TextView) itemView.findViewById(R.id.textview_header)).setText(presenter.getHeaderText());
        ((TextView) itemView.findViewById(R.id.textview_title)).setText(presenter.getTitle());
        ((TextView) itemView.findViewById(R.id.textview_subtitle)).setText(presenter.getSubtitle());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
