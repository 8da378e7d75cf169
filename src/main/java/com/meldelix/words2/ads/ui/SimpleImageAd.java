/*
 * Shows a house ad image in a fragment and lets the user dismiss it by finishing the host
 * activity. onCreateView reads the image URL, drawable id and close delay from the host activity's
 * intent. It loads the image from the URL through the application image loader, or else from the
 * drawable resource, and then reports the showing to the house ads manager. The close button's
 * visibility is the state shared by onCreateView, the delayed runnable and onBackPressed: back is
 * only let through once the button is visible.
 */
package com.meldelix.words2.ads.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.wwf2.free.R;

public class SimpleImageAd extends Words2UXBaseFragment
{
  View closeButton;
  // Makes the close button visible once the configured delay has passed
  private Runnable showCloseButtonRunnable = new SimpleImageAd$2(this);
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.simple_image_ad, container, false);
    String imageUrl = getActivity().getIntent().getStringExtra(Words2HouseAdsManager.imageUrlKey);
    // A missing drawable extra yields 0, which is passed on unchanged as the resource id.
    int imageResourceId = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.imageDrawableIdKey, 0);
    int closeButtonDelay = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.imageCloseTimeKey, 0);
    ImageView imageView = (ImageView)view.findViewById(R.id.ad_image_view);
    if ((imageUrl != null) && (imageUrl.length() > 0)) {
      // A non-empty URL wins over the drawable; the callback also receives the view and the
      // resource id, so the load outcome is handled there rather than here.
      Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, new SimpleImageAd$1(this, imageView, imageResourceId));
    } else {
      loadResourceImage(imageView, imageResourceId);
    }
    this.closeButton = view.findViewById(R.id.ad_close_button);
    if (this.closeButton != null)
    {
      // A delay of 0, which is also the default when the extra is absent, shows the button at
      // once. Any other value is in seconds.
      if (closeButtonDelay == 0) {
        this.closeButton.setVisibility(View.VISIBLE);
      } else {
        // The delay is multiplied as a long, so a large second count cannot overflow int; for
        // example 5 becomes 5000 ms. Posting on the button runs the runnable on the UI thread.
        this.closeButton.postDelayed(showCloseButtonRunnable, closeButtonDelay * 1000L);
      }
      this.closeButton.setOnClickListener(clicked -> onCloseClicked(clicked));
    }
    // Counted on every call of onCreateView, including when the fragment's view is recreated.
    Words2Application.getInstance().getHouseAdsManager().onAdShown();
    return view;
  }
  
  private void onCloseClicked(View view)
  {
    // Closing finishes the whole host activity, not only this fragment.
    getActivity().finish();
  }
  
  // Back is consumed until the close button becomes visible
  @Override
  public boolean onBackPressed()
  {
    return this.closeButton.getVisibility() != View.VISIBLE;
  }
  
  final void loadResourceImage(ImageView imageView, int imageResourceId)
  {
    // Without an image view there is nothing to show, so the ad closes at once.
    if (imageView == null) {
      getActivity().finish();
      return;
    }
    try
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // RGB_565 uses two bytes per pixel instead of four and drops alpha, which halves the decoded
      // bitmap's memory.
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), imageResourceId, options));
      return;
    }
    catch (OutOfMemoryError error)
    {
      // An out-of-memory decode is reported and the ad is closed instead of letting the error
      // propagate.
      Words2Application.getInstance().caughtException(error);
      getActivity().finish();
    }
  }
}
