/*
 * Shows a full-screen house ad image inside a fragment and closes its host activity when the user
 * dismisses it. onCreateView reads three values from the activity's intent: an image URL, a
 * fallback drawable id and a close delay in seconds. It loads the URL through the application
 * image loader. When the URL is empty, or loading fails, is cancelled or gives no usable bitmap,
 * it decodes the fallback drawable instead. The close button appears at once or after the delay
 * through closeButtonShowTask, and onBackPressed returns true only while that button is still
 * hidden. An OutOfMemoryError while setting any image is reported and finishes the activity.
 */
package com.meldelix.wwf3.ads.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

public class SimpleImageAd extends Words2UXBaseFragment
{
  private View closeButton;
  /**
   * Shows the close button when it runs. It is posted on the button's own message queue after the
   * delay read in onCreateView.
   */
  private Runnable closeButtonShowTask = new Runnable()
  {
    @Override
    public final void run() {
      if (SimpleImageAd.this.closeButton != null)
        SimpleImageAd.this.closeButton.setVisibility(View.VISIBLE);
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.simple_image_ad, container, false);
    String imageUrl = getActivity().getIntent().getStringExtra(Words2HouseAdsManager.AD_IMAGE_URL);
    // Defaults to 0 when the intent has no such extra.
    final int imageDrawableId = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.AD_IMAGE_DRAWABLE_ID, 0);
    // A missing extra gives 0, which takes the show-at-once branch below.
    int closeAfterXSeconds = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.AD_IMAGE_CLOSE_TIME, 0);
    final ImageView imageView = (ImageView)view.findViewById(R.id.ad_image_view);
    // A null or empty URL skips the network load and goes straight to the bundled fallback
    // drawable.
    if ((imageUrl != null) && (imageUrl.length() > 0))
      Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
        @Override
        public final void onLoadingComplete(String imageUri, View targetView, Bitmap loadedImage) {
          // A null or recycled bitmap cannot be displayed, so control falls through to the
          // fallback drawable after the if.
          if ((loadedImage != null) && (!loadedImage.isRecycled()))
            try {
              imageView.setImageBitmap(loadedImage);
              return;
            }
            catch (OutOfMemoryError e) {
              Words2Application.getInstance().caughtException(e);
              SimpleImageAd.this.getActivity().finish();
              return;
            }
          SimpleImageAd.this.showFallbackImage(imageView, imageDrawableId);
        }
        @Override
        public final void onLoadingFailed(String imageUri, View targetView, W2ImageFailReason failReason) {
          SimpleImageAd.this.showFallbackImage(imageView, imageDrawableId);
        }
        @Override
        public final void onLoadingCancelled(String imageUri, View targetView) {
          SimpleImageAd.this.showFallbackImage(imageView, imageDrawableId);
        }
      });
    else
      showFallbackImage(imageView, imageDrawableId);
    this.closeButton = view.findViewById(R.id.ad_close_button);
    if (this.closeButton != null)
    {
      // Zero shows the button at once. Any other value is seconds, posted as milliseconds.
      if (closeAfterXSeconds == 0)
        this.closeButton.setVisibility(View.VISIBLE);
      else
        this.closeButton.postDelayed(this.closeButtonShowTask, closeAfterXSeconds * 1000L);
      this.closeButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View v) {
          SimpleImageAd.this.dismissAd(v);
        }
      });
    }
    // Reported once per view creation, after the image load has started and the close button is
    // set up.
    Words2Application.getInstance().getHouseAdsManager().onAdShown();
    return view;
  }

  /**
   * Closes the ad by finishing the host activity.
   */
  private void dismissAd(View clickedView)
  {
    getActivity().finish();
  }

  /**
   * Returns true only while the close button is not yet visible, so a back press is reported as
   * handled until the user is offered the close button.
   */
  @Override
  public boolean onBackPressed()
  {
    return this.closeButton.getVisibility() != View.VISIBLE;
  }

  /**
   * Decodes with RGB_565, two bytes per pixel instead of four for ARGB_8888, which halves memory:
   * a 1080x1920 image needs about 4.1 MB instead of 8.3 MB. A null image view finishes the
   * activity, because there is nowhere to show the ad.
   */
  private void showFallbackImage(ImageView imageView, int drawableId)
  {
    if (imageView == null)
    {
      getActivity().finish();
      return;
    }
    try
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), drawableId, options));
    }
    catch (OutOfMemoryError e)
    {
      Words2Application.getInstance().caughtException(e);
      getActivity().finish();
    }
  }
}
