/*
 * Binds a badge cell. Each bind first shows the badge_null placeholder, then starts an
 * asynchronous load of the presenter's url. The loaded bitmap replaces the placeholder only if the
 * holder still shows that url when the load finishes.
 */
package com.meldelix.words2.badge.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

/**
 * Badge case collection cell: the badge icon, loaded from its url.
 */
public class W2BadgeCaseBadgeCellViewHolder extends ViewHolder<W2BadgeCaseBadgeCellViewHolder.Presenter> {

    public interface Presenter {
        String getImageUrl();
        ImageLoaderManager getImageLoader();
    }

    private final ImageView mIcon;
    private String mUrl;

    public W2BadgeCaseBadgeCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_detail);
        mIcon = (ImageView) itemView.findViewById(R.id.debug_button_show_all_experiments);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The placeholder is set before loading so a recycled holder does not keep showing the
        // previous badge. It also stays in place when the url is empty or the load yields no
        // bitmap.
        mIcon.setImageResource(R.drawable.badge_null);
        String url = presenter.getImageUrl();
        // Records the latest bound url. This is what the callback compares against after the
        // holder may have been rebound.
        mUrl = url;
        if (!TextUtils.isEmpty(url)) {
            presenter.getImageLoader().loadBitmapFromURL(url, 0, 0, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // If the holder was rebound from url A to url B before A finished, A's
                    // callback sees A not equal to mUrl and is dropped, so B's cell never shows
                    // A's image.
                    if (bitmap != null && url.equals(mUrl)) {
                        mIcon.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }
}
