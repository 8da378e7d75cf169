/*
 * Binds one store section. The constructor finds the header and the nested RecyclerView and gives
 * the list a horizontal layout. bindPresenterData sets the header text and hands the section's
 * item presenters to a nested adapter, made on the first bind and reused after that.
 * playPulseAnimation can be called at any time after construction to pulse the header.
 */
package com.meldelix.wwf3.ui.store;

import android.support.annotation.StringRes;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

import java.util.List;

/**
 * A store section: its title over a horizontal row of the section's store items.
 */
public class W3StoreSectionViewHolder extends ViewHolder<W3StoreSectionViewHolder.Presenter> {

    public interface Presenter {
        @StringRes int getHeaderResId();

        List<StoreItemPresenter> getStoreItemPresenters();

        String getProductIdentifier();
    }

    private TextView mHeaderTextView;
    private RecyclerView mItemsRecyclerView;
    /**
     * Null until the first bind, then kept, so a reused holder only swaps the presenters list.
     */
    private RecyclerViewAdapter mItemsAdapter;

    public W3StoreSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_store_section);
        mHeaderTextView = (TextView) itemView.findViewById(R.id.w3_store_section_header);
        mItemsRecyclerView = (RecyclerView) itemView.findViewById(R.id.w3_store_section_items);
        // false means not reversed, so the first item sits at the start edge.
        mItemsRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // An int here is taken as a string resource id, so the presenter must return a real one or
        // a Resources.NotFoundException is thrown.
        mHeaderTextView.setText(presenter.getHeaderResId());
        // The adapter needs the lifecycle listener, which the outer adapter sets after construction.
        if (mItemsAdapter == null) {
            mItemsAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
            mItemsRecyclerView.setAdapter(mItemsAdapter);
        }
        mItemsAdapter.setPresenters(presenter.getStoreItemPresenters());
    }

    public void playPulseAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.store_header_pulse);
        // Set on each call, and it overrides any interpolator declared in the animation's XML.
        animation.setInterpolator(new FastOutLinearInInterpolator());
        mHeaderTextView.startAnimation(animation);
    }
}
