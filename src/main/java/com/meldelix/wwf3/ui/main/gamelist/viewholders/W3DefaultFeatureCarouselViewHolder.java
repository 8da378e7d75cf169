/*
 * Default feature-carousel cell. Each bind calls setup, which pulls the icon, group color, header,
 * title and subtitle from the presenter. A tap on the container is forwarded to the presenter's
 * onCellClicked.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words3.R;

public class W3DefaultFeatureCarouselViewHolder extends W3ClickableViewHolder<W3DefaultFeatureCarouselViewHolder$Presenter> {

    @BindView(R.id.header_container)
    ViewGroup mHeaderContainer;
    @BindView(R.id.default_cell_view_icon)
    ImageView mIconImageView;
    @BindView(R.id.default_cell_view_group_color_view)
    View mCellGroupColorView;
    @BindView(R.id.default_cell_view_textview_title)
    TextView mCellHeaderTitleTextView;
    @BindView(R.id.default_cell_view_textview_primary_text)
    TextView mPrimaryTextView;
    @BindView(R.id.default_cell_view_textview_secondary_text)
    TextView mSecondaryTextView;

    public W3DefaultFeatureCarouselViewHolder(@NonNull ViewGroup container) {
        super(container, R.layout.w3_default_feature_carousel_cell_view);
    }

    @Override
    public void bindPresenterData(W3DefaultFeatureCarouselViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setup();
    }

    /**
     * Reads everything from mPresenter, so it must run after super.bindPresenterData has stored
     * the presenter.
     */
    public void setup() {
        mIconImageView.setImageResource(mPresenter.getIconResource());
        // getCellGroupColor returns a color resource id; ContextCompat.getColor resolves it to the
        // actual color before it is applied.
        mCellGroupColorView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), mPresenter.getCellGroupColor()));
        String headerTitle = mPresenter.getHeaderTitle();
        // An empty or null header hides the whole header container. The text is still set, so the
        // view holds the latest value either way.
        mHeaderContainer.setVisibility(TextUtils.isEmpty(headerTitle) ? View.GONE : View.VISIBLE);
        mCellHeaderTitleTextView.setText(headerTitle);

        mPrimaryTextView.setText(mPresenter.getTitle());
        mSecondaryTextView.setText(mPresenter.getSubtitle());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
