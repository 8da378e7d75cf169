package com.meldelix.words2.store.presenter;

import com.meldelix.words2.store.view.StoreBannerViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * A store banner row; a tap goes to the interactor with the banner shown.
 */
public abstract class StoreBannerPresenter extends RecyclerViewPresenter<StoreBannerPresenter.Interactor>
        implements StoreBannerViewHolder.Presenter {

    public enum BannerAction {
        ACTION_CLICK
    }

    public interface Interactor {
        void onClick(BannerAction action, StoreBannerDataResult$StoreBannerData data);
    }

    public StoreBannerPresenter() {
        super(StoreBannerViewHolder.class);
    }
}
