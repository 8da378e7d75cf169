/*
 * Game-list cell that shows a header title and a promotional image fetched from a URL.
 * bindPresenterData sets the title and passes the presenter's image URL to setCommsChannel.
 * setCommsChannel compares that URL with the last one to decide between counting a new display and
 * retrying an unfinished load. mFetchingImage and mImageLoaded are shared with the loading
 * listener, which clears or sets them when a load ends.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class W3CommsChannelViewHolder extends W3ClickableViewHolder<W3CommsChannelViewHolder$Presenter> {

  @BindView(R.id.default_cell_view_textview_title)
  TextView mCellHeaderTitleTextView;
  @BindView(R.id.comm_channel_cell_view_promotional_image)
  ImageView mPromotionalImage;
  /**
   * True while a load is in flight; compareAndSet in attemptToLoadImage keeps two loads from
   * starting at once.
   */
  AtomicBoolean mFetchingImage = new AtomicBoolean(false);
  private String mCommChannelImageUrl;
  /**
   * Package-visible so the listener can set it; true means the current URL needs no further load.
   */
  boolean mImageLoaded;
  /**
   * One listener per holder, so cancelDisplayTask can cancel this holder's earlier request.
   */
  private W2ImageLoadingListener mW2ImageLoadingListener = new W3CommsChannelViewHolder$1(this);

  public W3CommsChannelViewHolder(@NonNull ViewGroup container) {
    super(container, R.layout.new_comm_channel_gamelist_cell);
  }

  @Override
  public void bindPresenterData(W3CommsChannelViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    setupHeader();
    // An empty or null URL skips the image update, so the previous image and URL stay in place.
    if (!TextUtils.isEmpty(presenter.getCommsChannelImageUrl())) {
      setCommsChannel(presenter.getCommsChannelImageUrl());
    }
  }

  private void setupHeader() {
    mCellHeaderTitleTextView.setText(mPresenter.getHeaderTitle());
  }

  public void setCommsChannel(@NonNull String commsChannel) {
    // A new URL is tracked once as displayed. The in-flight flag is also reset, so the new load is
    // not blocked by an older one.
    if (!commsChannel.equals(mCommChannelImageUrl)) {
      Words2ZTrackHelper.getInstance().countCommChannel("displayed", mPresenter.getCommsChannelId());

      mFetchingImage.set(false);
      updateCommChannelImageView(commsChannel);
    } else {
      // Same URL: the fetch is retried only if the earlier load did not finish. A load that is
      // still running is skipped by the compareAndSet guard.
      if (!mImageLoaded) {
        updateCommChannelImageView(commsChannel);
      }
    }
    mCommChannelImageUrl = commsChannel;
  }

  private void updateCommChannelImageView(String commsChannelUrl) {

    mImageLoaded = false;
    // The cell is clickable only when the presenter has a redirect URL.
    if (mBaseContainer != null) {
      mBaseContainer.setEnabled(mPresenter.hasRedirectUrl());
    }

    attemptToLoadImage(commsChannelUrl);
  }

  private void attemptToLoadImage(String commsChannelUrl) {
    // Returns at once if a load is already running.
    if (!mFetchingImage.compareAndSet(false, true)) {
      return;
    }

    ImageLoaderManager imageLoader = Words2Application.getInstance().getImageLoader();
    imageLoader.cancelDisplayTask(mW2ImageLoadingListener);
    // Passing 0 for width and height leaves the size choice to the image loader.
    imageLoader.loadBitmapFromURL(commsChannelUrl, 0, 0, mW2ImageLoadingListener);
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  @Override
  public int getOverlayHeight(@NonNull ViewGroup container) {
    // The overlay height is the carousel content height dimension, converted from float to int by
    // truncation.
    return (int) getContext().getResources().getDimension(R.dimen.feature_carousel_content_height);
  }
}
