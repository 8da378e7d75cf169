/*
 * Shows one carousel cell's image and sends taps to its presenter. Binding sets the image from the
 * presenter, and a click on the item container calls the presenter's openMysteryBox.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;

public class MysteryBoxCarouselItemViewHolder extends ViewHolder<MysteryBoxCarouselItemViewHolder.Presenter> {
    public interface Presenter {
        int getMysteryBoxImage();

        long getClaimableId();

        String getPackageId();

        void openMysteryBox();
    }

    @BindView(R.id.mystery_box_carousel_image)
    ImageView mMysteryBox;

    public MysteryBoxCarouselItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.mystery_box_carousel_item_view);
    }

    @Override
    public void bindPresenterData(MysteryBoxCarouselItemViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // mPresenter is read right after the super call, which runs first so the new presenter is
        // in place.
        mMysteryBox.setImageResource(mPresenter.getMysteryBoxImage());
    }

    ImageView getMysteryBoxImageView() {
        return mMysteryBox;
    }

    /**
     * Taps on the whole item container, not only the image, reach the presenter.
     */
    @OnClick(R.id.mystery_box_carousel_item_container)
    void openMysteryBox() {
        mPresenter.openMysteryBox();
    }
}
