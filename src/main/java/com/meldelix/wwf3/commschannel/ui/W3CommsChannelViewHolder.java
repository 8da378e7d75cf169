/*
 * Shows one comms channel cell in a recycler list and forwards its taps. bindPresenterData pulls
 * every string, URL and flag from a Presenter and picks one view from each pair: CTA button or
 * subtitle, word-tile image or plain title, audio button shown or gone, and each image only when
 * its URL is non-empty. Images arrive through ImageLoaderManager listener callbacks, which set a
 * bitmap only if the holder still shows the same presenter and URL. Cell taps and CTA taps both
 * call onCellClicked; the audio button calls onAudioButtonClicked.
 */
package com.meldelix.wwf3.commschannel.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

import javax.inject.Inject;

public class W3CommsChannelViewHolder extends W3ClickableViewHolder<W3CommsChannelViewHolder.Presenter> {

  /**
   * Everything the cell shows comes from these getters, which are read again on every bind, so a
   * recycled holder keeps nothing from its previous presenter except bitmaps still set on its
   * image views.
   */
  public interface Presenter {
    String getLeftHeader();
    String getRightHeader();
    String getTitle();
    String getSubtitle();
    String getButtonText();
    String getLeftImageUrl();
    String getRightImageUrl();
    String getBackgroundImageUrl();
    boolean hasAudio();
    void onCellClicked();
    void onAudioButtonClicked();
    String getCtaLink();
    boolean shouldUseTiles();
  }

  @BindView(R.id.comms_channel_background)
  ImageView mBackground;
  @BindView(R.id.comms_channel_left_header)
  TextView mLeftHeader;
  @BindView(R.id.comms_channel_right_header)
  TextView mRightHeader;
  @BindView(R.id.comms_channel_title)
  TextView mTitle;
  @BindView(R.id.comms_channel_subtitle)
  TextView mSubtitle;
  @BindView(R.id.comms_channel_left_image)
  ImageView mLeftImage;
  @BindView(R.id.comms_channel_right_image)
  ImageView mRightImage;
  @BindView(R.id.comms_channel_cta_button)
  TextView mButton;
  @BindView(R.id.comms_channel_word_tiles)
  ImageView mWordTiles;
  @BindView(R.id.comms_channel_audio_button)
  ImageView mAudioButton;

  /**
   * Set by the inject call in the constructor, so it is null until that line runs.
   */
  @Inject
  ImageLoaderManager mImageLoader;

  public W3CommsChannelViewHolder(ViewGroup parent) {
    super(parent, R.layout.comms_channel_cell);
    // Injection happens after super returns, so mImageLoader cannot be used by anything the base
    // constructor calls.
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    // Runs first; setupImages and the click handlers read mPresenter rather than this parameter.
    super.bindPresenterData(presenter);

    mLeftHeader.setText(presenter.getLeftHeader());
    mRightHeader.setText(presenter.getRightHeader());
    // The subtitle text is set even when the button branch below hides it.
    mSubtitle.setText(presenter.getSubtitle());
    mAudioButton.setVisibility(presenter.hasAudio() ? View.VISIBLE : View.GONE);

    // TextUtils.isEmpty is true for both null and "", so either makes the subtitle visible and
    // hides the button; text such as "Play" shows the button with that text and hides the
    // subtitle.
    if (!TextUtils.isEmpty(presenter.getButtonText())) {
      mButton.setVisibility(View.VISIBLE);
      mSubtitle.setVisibility(View.GONE);
      mButton.setText(presenter.getButtonText());
    } else {
      mSubtitle.setVisibility(View.VISIBLE);
      mButton.setVisibility(View.GONE);
    }

    if (presenter.shouldUseTiles()) {
      // INVISIBLE, not GONE, keeps the title's space in the layout while the tile image is shown
      // in its place.
      mTitle.setVisibility(View.INVISIBLE);
      mWordTiles.setVisibility(View.VISIBLE);
      // Clears any bitmap left from an earlier binding of this recycled holder before the word
      // image for the new title is requested.
      mWordTiles.setImageBitmap(null);
      mImageLoader.displayWordBitmap(mWordTiles, presenter.getTitle(), 0, 1f, 0, null);
    } else {
      mTitle.setVisibility(View.VISIBLE);
      mWordTiles.setVisibility(View.GONE);
      mTitle.setText(presenter.getTitle());
    }

    // Called last, after the presenter has been stored, because the image loads read mPresenter.
    setupImages();
  }

  private void setupImages() {
    // Each of the three images is shown or hidden on its own, depending only on whether its own
    // URL is empty.
    loadImage(mPresenter.getLeftImageUrl(), mLeftImage);
    loadImage(mPresenter.getRightImageUrl(), mRightImage);
    loadImage(mPresenter.getBackgroundImageUrl(), mBackground);
  }

  private void loadImage(final String url, final ImageView imageView) {
    // A null or empty URL hides the view and starts no load; the view's previous bitmap stays set
    // but is not shown.
    imageView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    if (!TextUtils.isEmpty(url)) {
      // Captured now so the callback can tell whether the holder was rebound to another presenter
      // before the load finished; a rebind replaces mPresenter, so the reference check then fails
      // and the bitmap is dropped.
      final Presenter boundPresenter = mPresenter;
      mImageLoader.loadImageFromURL(url, new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
          // Ignore results for a URL this view no longer shows
          if (boundPresenter == mPresenter && imageUri.equals(url)) {
            imageView.setImageBitmap(bitmap);
          }
        }
      });
    }
  }

  @Override
  public void onContainerClicked() {
    // The whole cell and the CTA button lead to the same presenter action.
    mPresenter.onCellClicked();
  }

  @OnClick(R.id.comms_channel_cta_button)
  public void onButtonClicked() {
    mPresenter.onCellClicked();
  }

  @OnClick(R.id.comms_channel_audio_button)
  public void onAudioButtonClicked() {
    mPresenter.onAudioButtonClicked();
  }
}
