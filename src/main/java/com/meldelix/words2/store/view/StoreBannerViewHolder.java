/*
 * Shows one store banner image in a list row and forwards taps to its presenter. bindPresenterData
 * asks the presenter for the banner image name and turns it into a URL with StoreBannerUtils. It
 * then starts a bitmap load whose listener fills the ImageView, falling back to a bundled drawable
 * when no bitmap arrives. A click plays a pulse animation and then calls onBannerClicked.
 */
package com.meldelix.words2.store.view;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.image.ImageLoaderListener;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class StoreBannerViewHolder extends ViewHolder<StoreBannerViewHolder.Presenter> {

    /**
     * Supplies the banner image name and receives clicks; it must be bound through
     * bindPresenterData before either is used.
     */
    public interface Presenter {
        String getBannerImageName();

        void onBannerClicked();
    }

    @Inject
    ImageLoaderManager mImageLoader;
    @Inject
    ExceptionLogger mExceptionLogger;

    @BindView(R.id.layout_trackapps_section_entry_normal)
    ImageView mBannerImage;

    public StoreBannerViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.store_banner);
        // Injection in the constructor sets mImageLoader and mExceptionLogger before the first
        // bind, which uses both.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(StoreBannerViewHolder.Presenter presenter) {
        // The next line reads mPresenter, not the parameter, so it relies on this superclass call
        // having stored the presenter.
        super.bindPresenterData(presenter);
        String bannerURL = StoreBannerUtils.getUrl(mPresenter.getBannerImageName());
        loadBannerImage(bannerURL);
    }

    @OnClick(R.id.layout_trackapps_section_entry_normal)
    public void onClick() {
        // The pulse is started on the banner before the presenter is notified; a new tap restarts
        // the animation.
        playPulseAnimation();
        mPresenter.onBannerClicked();
    }

    /**
     * Loads the image from the specified url
     * @param url
     */
    private void loadBannerImage(String url) {
        // The result arrives through the listener. A null bitmap is logged and replaced with
        // R.drawable.store_banner, and an IllegalArgumentException from setting the image is
        // logged instead of propagating.
        mImageLoader.loadBitmapFromURL(url, 0, 0, new ImageLoaderListener() {
            @Override
            public void onDataDownloaded(Bitmap bitmap) {
                try {
                    if (null != bitmap) {
                        mBannerImage.setImageBitmap(bitmap);
                    } else {
                        mExceptionLogger.caughtException(new Exception("Unable to load Image bitmap is null."));
                        mBannerImage.setImageResource(R.drawable.store_banner);
                    }
                } catch (IllegalArgumentException e) {
                    mExceptionLogger.caughtException(e);
                }
            }

        });
    }

    /**
     * Loads store_banner_pulse from resources on each call and runs it on the banner view.
     */
    private void playPulseAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.store_banner_pulse);
        mBannerImage.startAnimation(anim);
    }
}
