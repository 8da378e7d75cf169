/*
 * Displays one default carousel cell. On bind it copies the icon, group color, header, title and
 * subtitle from its Presenter into the bound views, and on a container click it passes control
 * back to the presenter's onCellClicked. The view fields are assigned by
 * W3DefaultFeatureCarouselViewHolder_ViewBinding.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3DefaultFeatureCarouselViewHolder extends W3ClickableViewHolder<W3DefaultFeatureCarouselViewHolder.Presenter> {

    @BindView(R.id.header_container) ViewGroup mHeaderContainer;
    @BindView(R.id.default_cell_view_icon) ImageView mIconImageView;
    @BindView(R.id.default_cell_view_group_color_view) View mCellGroupColorView;
    @BindView(R.id.default_cell_view_textview_title) TextView mCellHeaderTitleTextView;
    @BindView(R.id.default_cell_view_textview_primary_text) TextView mPrimaryTextView;
    @BindView(R.id.default_cell_view_textview_secondary_text) TextView mSecondaryTextView;


    public W3DefaultFeatureCarouselViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_default_feature_carousel_cell_view);
    }

    @Override
    public void bindPresenterData(W3DefaultFeatureCarouselViewHolder.Presenter presenter) {
        // setup reads mPresenter, so it must run after the superclass call.
        super.bindPresenterData(presenter);
        setup();
    }

    public void setup() {
        mIconImageView.setImageResource(mPresenter.getIconResource());
        // getCellGroupColor must return a color resource id, not a color value, because it is
        // resolved against this cell's context.
        mCellGroupColorView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), mPresenter.getCellGroupColor()));
        String headerTitle = mPresenter.getHeaderTitle();
        // A null or empty header hides the whole header container; for example, a presenter whose
        // header was never set shows no header row.
        mHeaderContainer.setVisibility(TextUtils.isEmpty(headerTitle) ? View.GONE : View.VISIBLE);
        mCellHeaderTitleTextView.setText(headerTitle);
        mPrimaryTextView.setText(mPresenter.getTitle());
        mSecondaryTextView.setText(mPresenter.getSubtitle());
    }


    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Contract the cell reads from. The resource getters return ids, which setup resolves through
     * Android resources.
     */
    public interface Presenter {

        @DrawableRes
        int getIconResource();

        String getHeaderTitle();

        String getTitle();

        String getSubtitle();

        @DrawableRes
        int getBackgroundResource();

        void onCellClicked();

        @ColorRes
        int getCellGroupColor();
    }
}
