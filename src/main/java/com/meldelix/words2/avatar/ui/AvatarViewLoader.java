/*
 * Loads an avatar picture from a URL into an ImageView through the application's image loader,
 * showing a letter in a TextView and a default drawable until the bitmap arrives. Callers
 * configure the loader through the constructors, setters or load(AvatarViewData), then call
 * load(). load() cancels the task tied to this loader's single listener and starts a new request
 * when the URL is non-empty. The listener then drives the views: on start it shows the letter
 * sized by width and sets the default image. On completion it hides the letter, sets the bitmap,
 * rounded when the corner radius is positive, and notifies both callbacks. A static flag shared by
 * every loader stops loaded pictures from being applied.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.lang.ref.WeakReference;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.badge.domain.GetAvatarBadgeImageForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class AvatarViewLoader {

    /**
     * onComplete fires only after the bitmap has been placed in the ImageView.
     */
    public interface AvatarViewLoaderCallback {
        void onComplete();

        /**
         * Called when the image request fails.
         */
        void onFailed();

        /**
         * Called when the image request is cancelled.
         */
        void onCancelled();
    }

    /**
     * The listener reads these fields when each callback arrives, not when load() is called. A
     * setter called after load() therefore changes what a later callback does.
     */
    ImageView imageView;
	int defaultImageResource;
	
	TextView letterTextView;
	String text;

	int width;
	private int height;
	float cornerRadius;
	private String url;

	int letterTextSizeRes;

    @javax.inject.Inject
    W2BadgeEOSConfig badgeEOSConfig;

    @javax.inject.Inject
    GetAvatarBadgeImageForUserUseCase badgeImageUseCase;

    AvatarViewLoaderCallback callback;
    DownloadCompleteCallback downloadCompleteCallback;

    /**
     * Static, so it affects every loader at once. While it is true, onLoadingComplete returns
     * before touching any view or callback, so the letter and default image stay and onComplete is
     * never called.
     */
    private static boolean hidePictures = false;

    public static void setHidePictures(boolean isHidingPictures){
        hidePictures = isHidingPictures;
    }

    public static boolean getIsHidingPictures(){
        return hidePictures;
    }

	/**
	 * The constructor only stores state and injects dependencies; nothing is requested until
	 * load() is called.
	 */
	public AvatarViewLoader(String url, ImageView imageView, int defaultImageResource, TextView letterTextView, String letterText, int width, int height, float cornerRadius, int letterTextSizeRes, AvatarViewLoaderCallback callback)
	{		
		this.url = url;
		this.imageView = imageView;
		this.setDefaultImage(defaultImageResource);
		this.text = letterText;
		this.letterTextView = letterTextView;
		this.width = width;
		this.height = height;
		this.cornerRadius = cornerRadius;
		this.letterTextSizeRes = letterTextSizeRes;
        this.callback = callback;

        W2ComponentProvider.get().inject(this);
	}

	public AvatarViewLoader(String url, ImageView imageview, int defaultImageResource, TextView letterView, String letterText, int width, int height)
	{
		// Uses a corner radius of 5 in layout edit mode and Words2UXConstants.metricValue
		// otherwise. It passes 0 for the letter size so that the size is chosen from the width,
		// and passes no callback. imageview must not be null, because isInEditMode is called on
		// it.
		this(url, imageview, defaultImageResource, letterView, letterText, width, height, imageview.isInEditMode() ? 5 : Words2UXConstants.metricValue, 0, null);
	}

    /**
     * This overload and the DownloadCompleteCallback one share a name, so a bare null argument
     * needs a cast to select one of them.
     */
    public AvatarViewLoader setCallback(AvatarViewLoaderCallback callback)
    {
        this.callback = callback;
        return this;
    }

    /**
     * Told the avatar view id and the letter view once a picture has been applied.
     */
    public AvatarViewLoader setCallback(DownloadCompleteCallback downloadCompleteCallback)
    {
        this.downloadCompleteCallback = downloadCompleteCallback;
        return this;
    }

    /**
     * The same listener object is used for every request, so this cancels whichever task this
     * loader started most recently.
     */
    public void cancel() {
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(this.loadingListener);
    }

    public void setUrl(String url)
	{
		this.url = url;
	}

	public String getUrl()
	{
		return this.url;
	}
	
	/**
	 * Besides setting the minimum width, the value is also the width of the image request and the
	 * key for choosing the letter size.
	 */
	public void setWidth(int width)
	{
		this.width = width;

		imageView.setMinimumWidth(this.width);
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setHeight(int height)
	{
		this.height = height;

		imageView.setMinimumHeight(this.height);
	}

	public void setCornerRadius(float cornerradius)
	{
		this.cornerRadius = cornerradius;
	}

	public void setDefaultImage(int defaultImageResource)
	{
		this.defaultImageResource = defaultImageResource;
	}

	/**
	 * A null URL in data keeps the URL set earlier. A blocked user with an id of 0 or more gets an
	 * empty URL, so load() starts no request. Width, height, letter text and corner radius are not
	 * taken from data here. The callback is replaced only when data supplies one.
	 */
	public void load(final AvatarViewData data) {
        if (data.avatarUrl() != null) {
            this.setUrl(data.avatarUrl());
        }

        if (data.userId() >= 0 && BlockUsersManager.getInstance().isUserBlocked(data.userId())) {
            this.setUrl("");
        }

        this.setDefaultImage(data.avatarDefaultLoadingResource());

        if (data.callback() != null) {
            this.setCallback(data.callback());
        }

        load();
    }

	/**
	 * Does nothing when imageView is null. The earlier task is cancelled before a new one starts,
	 * and a null or empty URL leaves no request running.
	 */
	public void load()
	{
		if (imageView != null)
		{
            Words2Application.getInstance().getImageLoader().cancelDisplayTask(this.loadingListener);

			if (!TextUtils.isEmpty(url))
			{
                Words2Application.getInstance().getImageLoader().loadImageFromURL(url, width, height, this.loadingListener);
			}
		}
	}

    /**
     * For a circular image the radius is half the bitmap width, using integer division: 120 px
     * gives 60, and 121 px also gives 60. Otherwise the loader's cornerRadius is used.
     */
    public Drawable getRoundBitmap(Bitmap bitmap, boolean isCircular) {
        RoundedBitmapDrawable roundedImageDrawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);

        roundedImageDrawable.setCornerRadius(isCircular ? bitmap.getWidth()/2 : this.cornerRadius);

        return roundedImageDrawable;
    }

	/**
	 * One listener per loader, created with the instance. It is also the key that
	 * cancelDisplayTask uses.
	 */
	W2ImageLoadingListener loadingListener = new W2ImageLoadingListener()
    {
        @Override
        public void onLoadingStarted(String imageUri, View view)
        {
            if (letterTextView != null)
            {
                letterTextView.setVisibility(View.VISIBLE);
                if (text != null) {
                    letterTextView.setText(text);

                    // An explicit resource above 0 wins. Otherwise the width is matched exactly
                    // against the metrics in the order below, and the first match decides. A width
                    // matching none of them and not greater than cellWidth keeps
                    // avatar_letter_size_45, while any width above cellWidth gets
                    // avatar_letter_size_180.
                    int fontSize = letterTextSizeRes > 0 ? letterTextSizeRes : R.dimen.avatar_letter_size_45;

                    // Without an explicit size, pick one from the avatar width
                    if (letterTextSizeRes <= 0) {
                        if (width == Words2UXMetrics.headerHeight || width == Words2UXMetrics.cardWidth) {
                            fontSize = R.dimen.avatar_letter_size_30;
                        } else if (width == Words2UXMetrics.rowHeight) {
                            fontSize = R.dimen.avatar_letter_size_40;
                        } else if (width == Words2UXMetrics.titleSize) {
                            fontSize = R.dimen.avatar_letter_size_50;
                        } else if (width == Words2UXMetrics.tileWidth) {
                            fontSize = R.dimen.avatar_letter_size_70;
                        } else if (width == Words2UXMetrics.cellWidth) {
                            fontSize = R.dimen.avatar_letter_size_90;
                        } else if (width > Words2UXMetrics.cellWidth) {
                            fontSize = R.dimen.avatar_letter_size_180;
                        }
                    }


                    // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX
                    // to keep it from being scaled a second time.
                    letterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2Application.getInstance().getResources().getDimension(fontSize));
                }
            }

            // Runs on every start, even without a letter view, so the placeholder replaces any
            // earlier picture.
            imageView.setImageResource(defaultImageResource);
        }

        @Override
        public void onLoadingFailed(final String imageUri, View view, final W2ImageFailReason failReason)
        {
            if (this != loadingListener) {
                return;
            }

            // Failure and cancellation leave the letter and default image set at start as they
            // are, and only notify the callback.
            if (callback != null)
            {
                callback.onFailed();
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view)
        {
            if (this != loadingListener) {
                return;
            }

            if (callback != null)
            {
                callback.onCancelled();
            }
        }

        @Override
        public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage)
        {
            if (this != loadingListener) {
                return;
            }

            if (getIsHidingPictures()) {
                return;
            }

            if (letterTextView != null)
            {
                letterTextView.setText("");
                letterTextView.setVisibility(View.GONE);
            }

            // A radius of 0 or below sets the bitmap unrounded. getRoundBitmap is called with
            // isCircular false, so the radius is cornerRadius.
            if (cornerRadius > 0)
            {
                imageView.setImageDrawable(getRoundBitmap(loadedImage, false));
            }
            else
            {
                imageView.setImageBitmap(loadedImage);
            }

            if (callback != null)
            {
                callback.onComplete();
            }

            if (downloadCompleteCallback != null)
            {
                // Reports after the other callback. It passes the ImageView id and holds the
                // letter view only weakly.
                downloadCompleteCallback.downloadComplete(imageView.getId(), new WeakReference<>(letterTextView));
            }
        }

    };
}
