/*
 * Cell presenter for a single badge in the collection. It holds the badge's image url and the
 * image loader that the view holder reads when it binds. It also names
 * W2BadgeCaseBadgeCellViewHolder as the view holder class for this cell.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * One badge of the badge case collection.
 */
public class W2BadgeCaseBadgeCellPresenter extends RecyclerViewPresenter<Void>
        implements W2BadgeCaseBadgeCellViewHolder.Presenter {
    private final String imageUrl;
    private final ImageLoaderManager imageLoader;

    public W2BadgeCaseBadgeCellPresenter(String imageUrl, ImageLoaderManager imageLoader) {
        super(W2BadgeCaseBadgeCellViewHolder.class);
        // Clears the inherited mShowOverlayWhenOffline flag for this cell.
        mShowOverlayWhenOffline = false;
        this.imageUrl = imageUrl;
        this.imageLoader = imageLoader;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return imageLoader;
    }
}
