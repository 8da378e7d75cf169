/*
 * Co-op carousel cell: on each bind it fills the header, title and description from the presenter,
 * shows the free-trial tag only when the presenter asks for it, and sends container taps back to
 * the presenter.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words3.R;

public class W3CoopCarouselCellViewHolder extends W3ClickableViewHolder<W3CoopCarouselCellViewHolder$Presenter> {

    @BindView(R.id.coop_cell_view_header_text)
    TextView mHeaderText;
    @BindView(R.id.coop_cell_view_textview_title_text)
    TextView mTitleText;
    @BindView(R.id.coop_cell_view_textview_desc_text)
    TextView mDescriptionText;
    @BindView(R.id.coop_cell_view_try_free_text)
    TextView mTryFreeText;

    public W3CoopCarouselCellViewHolder(@NonNull ViewGroup container) {
        super(container, R.layout.coop_game_carousel_cell);
    }

    @Override
    public void bindPresenterData(W3CoopCarouselCellViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        mHeaderText.setText(presenter.getHeader());
        mTitleText.setText(presenter.getTitle());
        // The description is parsed as HTML, so markup in the string is rendered as styled text
        // rather than shown literally.
        mDescriptionText.setText(Html.fromHtml(presenter.getDescription()));
        // GONE rather than INVISIBLE, so the hidden tag takes up no layout space.
        mTryFreeText.setVisibility(presenter.shouldShowTryFreeTag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
