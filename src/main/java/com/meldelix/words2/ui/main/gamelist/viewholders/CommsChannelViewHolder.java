/*
 * Shows a promotional image for a comms channel cell and opens the presenter's action when tapped.
 * Binding passes the presenter's image URL to setCommsChannel, which decides whether to start a
 * load. A fetch flag and a loaded flag, shared with the loading listener, keep at most one load
 * running and allow a retry after a failure.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class represents the view holder for the comm channel cell in the games
 * list.
 */
public class CommsChannelViewHolder extends ClickableViewHolder<CommsChannelViewHolder$Presenter> {

  @BindView(R.id.comm_channel_promotional_image) ImageView mPromotionalImage;

  /**
   * This is true from a successful compareAndSet until the listener reports the result, and it
   * blocks a second concurrent load.
   */
  AtomicBoolean mFetchingImage = new AtomicBoolean(false);
  /**
   * This is set only on success, so a failed load leaves it false and the next bind with the same
   * URL retries.
   */
  boolean mImageLoaded;
  private String mCommChannelImageUrl;
  private W2ImageLoadingListener mImageLoadingListener = new W2ImageLoadingListener() {
    @Override
    public void onLoadingComplete(String imageUrl, View view, Bitmap result) {
      onLoadingComplete(imageUrl, result, true);
    }

    @Override
    public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
      // A failure is routed through the shared handler with no bitmap, which clears only the fetch
      // flag.
      onLoadingComplete(imageUrl, null, false);
    }

    public void onLoadingComplete(String imageUrl, Bitmap result, boolean successful) {
      if (successful) {
        mPromotionalImage.setImageBitmap(result);
        mImageLoaded = true;
      }
      mFetchingImage.set(false);
    }
  };

  public CommsChannelViewHolder(final ViewGroup parent) {
    super(parent, R.layout.new_comm_channel_gamelist_cell);
  }

  @Override
  public void bindPresenterData(CommsChannelViewHolder$Presenter presenter) {
    // The super call comes before setCommsChannel, which reads mPresenter for the channel id and
    // the redirect flag.
    super.bindPresenterData(presenter);
    setCommsChannel(presenter.getCommsChannelImageUrl());
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  @Override
  public int getOverlayHeight(final ViewGroup recyclerView) {
    // The overlay covers the full height of the list rather than the cell.
    return recyclerView.getHeight();
  }

  /**
   * Loads the promo image through ImageLoaderManager into mPromotionalImage. The image is loaded
   * again when the URL changed or the previous load did not complete.
   */
  public void setCommsChannel(@NonNull final String commChannelImageUrl) {
    // On the first bind mCommChannelImageUrl is null, so this branch is skipped, the URL counts as
    // new and a "displayed" event is tracked. A null argument would throw here.
    if (commChannelImageUrl.equals(mCommChannelImageUrl)) {
      // With the same URL and a load still running, the retry is a no-op because compareAndSet
      // fails.
      if (!mImageLoaded) {
        updateCommChannelImageView(commChannelImageUrl);
      }
    } else {
      Words2ZTrackHelper.getInstance().countCommChannel(
          "displayed", mPresenter.getCommsChannelId());
      // Image changed since setup was done last, setup again
      mFetchingImage.set(false);
      updateCommChannelImageView(commChannelImageUrl);
    }
    mCommChannelImageUrl = commChannelImageUrl;
  }

  private void updateCommChannelImageView(String commChannelImageUrl) {
    // An image has to be reloaded, make sure to reset flag
    mImageLoaded = false;
    if (mBaseContainer != null) {
      // The cell is clickable only when the presenter has a redirect URL.
      mBaseContainer.setEnabled(mPresenter.hasRedirectUrl());
    }
    attemptToLoadImage(commChannelImageUrl);
  }

  private void attemptToLoadImage(final String commChannelImageUrl) {
    if (mFetchingImage.compareAndSet(false, true)) {
      final ImageLoaderManager imageLoader = Words2Application.getInstance().getImageLoader();
      // Because every load uses the same listener, cancelling by listener stops any older pending
      // task for this holder before the new one starts.
      imageLoader.cancelDisplayTask(mImageLoadingListener);
      imageLoader.loadBitmapFromURL(commChannelImageUrl, 0, 0, mImageLoadingListener);
    }
  }
}
