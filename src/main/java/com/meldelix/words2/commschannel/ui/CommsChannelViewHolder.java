/*
 * Shows a promotional image in a recycler cell and forwards taps to the bound presenter.
 * bindPresenterData hands the presenter's image URL to setCommsChannel, which starts a load only
 * when the URL changed or the last load for the same URL did not finish. mFetchingImage lets one
 * request start at a time, and the shared listener clears it on completion or failure.
 * mImageLoaded records whether the cell is done with the current URL, so rebinding the same cell
 * can skip or retry the load.
 */
package com.meldelix.words2.commschannel.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommsChannelViewHolder extends ClickableViewHolder<CommsChannelViewHolder.Presenter> {

    public static interface Presenter {
        String getCommsChannelId();
        String getCommsChannelImageUrl();
        boolean hasRedirectUrl();
        void onCellClicked();
    }

    @BindView(R.id.comm_channel_promotional_image)
    ImageView mPromotionalImage;

    private String mCommChannelImageUrl;

    /**
     * Set true after a bitmap is shown or after a decoding error, so rebinding with the same URL
     * does not retry. Other failures leave it false, so the next bind retries.
     */
    boolean mImageLoaded;
    /**
     * Only a caller that flips this from false to true in attemptToLoadImage starts a request; the
     * listener sets it back to false.
     */
    AtomicBoolean mFetchingImage = new AtomicBoolean(false);

    public CommsChannelViewHolder(final ViewGroup viewGroup) {
        super(viewGroup, R.layout.new_comm_channel_gamelist_cell);
    }

    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);
        setCommsChannel(presenter.getCommsChannelImageUrl());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    protected int getOverlayHeight(final ViewGroup viewGroup) {
        return viewGroup.getHeight();
    }

    /**
     * Method used to update the comm channel image view.
     * @param imageUrl url for image to be loaded in comms channel.
     */
    public void setCommsChannel(@NonNull final String imageUrl) {
        // With the same URL, only an unfinished load is retried. With a new URL, the display is
        // counted and the fetch flag is reset so an earlier in-flight request cannot block the new
        // load.
        boolean validateCache = imageUrl.equals(mCommChannelImageUrl);
        if (validateCache) {
            if (!mImageLoaded) {
                updateCommChannelImageView(imageUrl);
            }
        }
        else {
            // Reads mPresenter, so this path needs a presenter already bound.
            Words2ZTrackHelper.getInstance().countCommChannel("displayed", mPresenter.getCommsChannelId());
            mFetchingImage.set(false);
            updateCommChannelImageView(imageUrl);
        }
        // Stored after the branch so the next call compares against this URL, not the one before
        // it.
        mCommChannelImageUrl = imageUrl;
    }

    private void updateCommChannelImageView(final String imageUrl) {
        mImageLoaded = false;
        if (mBaseContainer != null) {
            // Disables the container when the presenter has no redirect URL.
            mBaseContainer.setEnabled(mPresenter.hasRedirectUrl());
        }
        attemptToLoadImage(imageUrl);
    }

    private void attemptToLoadImage(String imageUrl) {
        if (mFetchingImage.compareAndSet(false, true)) {
            ImageLoaderManager imageLoaderManager = Words2Application.getInstance().getImageLoader();
            // The same listener object serves every load, so any earlier task on it is cancelled
            // before the new one starts.
            imageLoaderManager.cancelDisplayTask(mImageLoadingListener);
            imageLoaderManager.loadBitmapFromURL(imageUrl, 0, 0, mImageLoadingListener);
        }
    }

    private W2ImageLoadingListener mImageLoadingListener = new W2ImageLoadingListener() {
        @Override
        public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason reason) {
            // Only decoding errors count as final. A null reason or any other failure only clears
            // the fetch flag.
            if (reason != null && reason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
                mImageLoaded = true;
            }
            mFetchingImage.set(false);
        }

        @Override
        public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
            // A null or recycled bitmap goes to onLoadingFailed with a null reason, which leaves
            // mImageLoaded false so a later bind retries.
            if (bitmap != null && !bitmap.isRecycled()) {
                mPromotionalImage.setImageBitmap(bitmap);
                mImageLoaded = true;
                mFetchingImage.set(false);
            }
            else {
                onLoadingFailed(imageUri, view, null);
            }
        }
    };
}
