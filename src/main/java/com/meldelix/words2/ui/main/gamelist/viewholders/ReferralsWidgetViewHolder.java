/*
 * Fills the shared section-entry layout with the referral widget's text, call-to-action and
 * optional image, all read from the presenter at bind time. Taps on the call-to-action go to
 * handleCTAButtonClicked, and taps elsewhere on the container go to handleCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words3.R;

/**
 * Referrals widget cell of the game list: an optional title, a text, a call-to-action and an
 * optional event image, on a background the referral state may change.
 */
public class ReferralsWidgetViewHolder extends ClickableViewHolder<ReferralsWidgetViewHolder$Presenter> {

    public ReferralsWidgetViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(ReferralsWidgetViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        TextView title = itemView.findViewById(R.id.cell_title_text);
        // The title text is set even when the title is hidden, so it is already current if a later
        // bind shows it.
        title.setVisibility(presenter.shouldShowTitle() ? View.VISIBLE : View.GONE);
        title.setText(presenter.getTitle());
        ((TextView) itemView.findViewById(R.id.cell_subtitle_text)).setText(presenter.getSubtitle());

        TextView cta = itemView.findViewById(R.id.cell_title_right_tag);
        cta.setText(presenter.getCTAText());
        // The lambda reads the mPresenter field at click time instead of capturing the presenter
        // passed to this bind.
        cta.setOnClickListener(view -> mPresenter.handleCTAButtonClicked());

        ImageView eventImage = itemView.findViewById(R.id.icon_right);
        if (presenter.shouldShowEventImage()) {
            eventImage.setImageResource(presenter.getEventImageId());
            eventImage.setVisibility(View.VISIBLE);
        } else {
            eventImage.setVisibility(View.GONE);
        }

        // The background is written only when the presenter asks for it; otherwise the container
        // keeps its current color.
        if (presenter.shouldChangeBackground()) {
            mBaseContainer.setBackgroundColor(presenter.getBackgroundColor());
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }
}
