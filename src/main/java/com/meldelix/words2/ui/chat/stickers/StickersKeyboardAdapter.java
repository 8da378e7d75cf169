/*
 * getView reuses a recycled ImageView when offered, tags it with the position's URL, clears the
 * old picture and starts an async load through the application's image loader; the load callback
 * sets the bitmap only while the tag still matches. Items are the URLs themselves.
 */
package com.meldelix.words2.ui.chat.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.util.List;

/**
 * Grid of the stickers a player can send; each item is the sticker's URL, shown as its image.
 */
public class StickersKeyboardAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference; getItem uses List.get, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    private final List<String> stickerUrls;

    public StickersKeyboardAdapter(Context context, List<String> stickerUrls) {
        this.context = context;
        this.stickerUrls = stickerUrls;
    }

    @Override
    public int getCount() {
        return stickerUrls.size();
    }

    @Override
    public String getItem(int position) {
        return stickerUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        final String url = getItem(position);
        // The tag has to be set before the load starts so the callback can compare against it.
        imageView.setTag(url);
        // Clears the previous sticker so a reused cell shows nothing while loading.
        imageView.setImageDrawable(null);
        Words2Application.getInstance().getImageLoader().loadBitmapFromURL(url, 0, 0, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A recycled cell may show another sticker by now.
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(loadedImage);
                }
            }
        });
        return imageView;
    }
}
