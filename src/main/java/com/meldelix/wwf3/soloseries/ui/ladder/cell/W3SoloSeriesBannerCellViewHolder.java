/*
 * Binds a solo series banner view model to the banner cell layout. It fills three text views from
 * the model and loads the character and background images asynchronously through the shared image
 * loader. Taps on the whole cell are forwarded to the presenter. The view fields are assigned by
 * the matching ButterKnife binding class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.SoloSeriesBannerCellContract;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ViewHolder;

public class W3SoloSeriesBannerCellViewHolder extends W3ViewHolder<SoloSeriesBannerCellContract>
{
    @BindView(R.id.solo_series_banner_cell_viewgroup) ViewGroup mLayout;

    @BindView(R.id.image_banner_background) ImageView mImageBackground;
    @BindView(R.id.image_banner_character) ImageView mImageCharacter;
    /**
     * bindPresenterData never writes mTextTitle, so the title keeps whatever the layout gives it.
     */
    @BindView(R.id.textview_solo_series_banner_title) TextView mTextTitle;
    @BindView(R.id.textview_solo_series_banner_event_name) TextView mTextEventName;
    @BindView(R.id.textview_solo_series_banner_coming_soon) TextView mTextComingSoon;
    @BindView(R.id.textview_solo_series_banner_available) TextView mTextAvailable;

    public W3SoloSeriesBannerCellViewHolder(final ViewGroup parent)
    {
        super(parent, R.layout.solo_series_banner_cell_layout);
    }

    @Override
    public void bindPresenterData(final SoloSeriesBannerCellContract presenter)
    {
        // The superclass call comes first; onCellClicked later reads the inherited mPresenter
        // field.
        super.bindPresenterData(presenter);

        W3SoloSeriesBannerCellViewModel viewModel = presenter.getViewModel();

        setEventName(viewModel.eventName());
        setComingSoon(viewModel.comingSoon());
        // date() goes into the 'available' text view, since there is no separately named date
        // view.
        setDate(viewModel.date());

        ImageLoaderManager imageLoaderManager = W2ComponentProvider.get().provideImageLoaderManager();

        String characterUrl = viewModel.characterUrl();
        // A null or empty URL skips loading and leaves the character image view's current content
        // unchanged; the background below follows the same rule.
        if(!TextUtils.isEmpty(characterUrl)) {
            // Only the completion callback is overridden, and it sets the bitmap once loading
            // finishes, which can be after this method has returned.
            imageLoaderManager.loadImage(characterUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mImageCharacter.setImageBitmap(loadedImage);
                }
            });
        }

        String backgroundUrl = viewModel.backgroundUrl();
        if(!TextUtils.isEmpty(backgroundUrl)) {
            imageLoaderManager.loadImage(backgroundUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mImageBackground.setImageBitmap(loadedImage);
                }
            });
        }
    }

    public void setEventName(String eventName) {
        mTextEventName.setText(eventName);
    }

    public void setComingSoon(String comingSoon) {
        mTextComingSoon.setText(comingSoon);
    }

    public void setDate(String date) {
        mTextAvailable.setText(date);
    }

    /**
     * Bound to the whole cell view group; the null check drops a tap that arrives while no
     * presenter is set.
     */
    @OnClick(R.id.solo_series_banner_cell_viewgroup)
    protected void onCellClicked()
    {
        if(mPresenter != null)
        {
            mPresenter.onCellClicked();
        }
    }

}
