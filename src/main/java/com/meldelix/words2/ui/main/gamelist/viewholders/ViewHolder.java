package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.common.recyclerview.ViewHolder$LifecyclePresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder$MarginPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder$OverlayPresenter;

/**
 * Base holder for the game list. Each instance holds at most one presenter at a time and may add a
 * lazily created overlay view on top of its item view.
 * It is a holder of the other presenter-driven lists too, so either list's adapter makes it.
 */
public abstract class ViewHolder<T> extends com.meldelix.words2.common.recyclerview.ViewHolder<T> {

    protected View mOverlay;
    protected ViewLifecycleListener mViewLifecycleListener;
    public T mPresenter;

    public ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // The base inflates the layout, then calls bind().
        // This runs inside the constructor, before any subclass field initializers. A bound
        // subclass field must not have an initializer, or the initializer would overwrite the
        // bound view.
        super(parent, layoutId);
    }

    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        mViewLifecycleListener = viewLifecycleListener;
    }

    /**
     * Made by the other presenter-driven adapter: its fragment's states (resumed, paused,
     * destroyed) reach this holder as the game list's (visible, hidden, destroyed).
     */
    @Override
    public void setViewLifecycleListener(com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);
        ViewLifecycleRelay relay = new ViewLifecycleRelay();
        viewLifecycleListener.observeLifecycle().subscribe(state -> relay.sendLifecycleChange(
                state == com.meldelix.words2.base.fragmentmvp.MvpFragment.LifecycleState.RESUMED ? MvpFragment.LifecycleState.VISIBLE
                : state == com.meldelix.words2.base.fragmentmvp.MvpFragment.LifecycleState.PAUSED ? MvpFragment.LifecycleState.HIDDEN
                : MvpFragment.LifecycleState.DESTROYED));
        setViewLifecycleListener(new ViewLifecycleListener(relay));
    }

    public void bind() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds the presenter and reapplies overlay and margins on every call. Because holders are
     * recycled, each step must also clear whatever the previous presenter left behind.
     */
    public void bindPresenter(T presenter) {
        // Tell the presenter when it is bound to a new view-holder.
        if (mPresenter != presenter && presenter instanceof ViewHolder$LifecyclePresenter) {
            ((ViewHolder$LifecyclePresenter)presenter).onBindToNewViewHolder();
        }

        // Assigned before bindPresenterData so that subclasses can read mPresenter there.
        mPresenter = presenter;
        bindPresenterData(presenter);

        if (presenter instanceof ViewHolder$OverlayPresenter) {
            setupOverlay((ViewHolder$OverlayPresenter) presenter);
        } else if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }

        setupMarginPresenter(presenter);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Presenters that are not MarginPresenters get all four margins reset to 0, so margins never
     * leak between recycled rows. Nothing happens if the item's layout params carry no margins.
     */
    private void setupMarginPresenter(T presenter) {
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams
                    layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (presenter instanceof ViewHolder$MarginPresenter) {
                layoutParams.bottomMargin = ((ViewHolder$MarginPresenter)presenter).getBottomMargin();
                layoutParams.topMargin = ((ViewHolder$MarginPresenter)presenter).getTopMargin();

                layoutParams.rightMargin = ((ViewHolder$MarginPresenter)presenter).getRightMargin();
                layoutParams.leftMargin = ((ViewHolder$MarginPresenter)presenter).getLeftMargin();
            } else {
                layoutParams.bottomMargin = 0;
                layoutParams.topMargin = 0;

                layoutParams.rightMargin = 0;
                layoutParams.leftMargin = 0;
            }
            // Reassigning the layout params requests a new layout so the changed margins take
            // effect.
            itemView.setLayoutParams(layoutParams);
        }
    }

    @CallSuper
    public void bindPresenterData(T presenter) {}

    protected void setupOverlay(ViewHolder$OverlayPresenter presenter) {
        if (presenter.shouldShowOverlay()) {
            createOverlay();
            displayOverlay(presenter.getOverlayColor());
        } else if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay is created only once per holder, and only when the item view can hold children.
     * It is added as the last child, so it draws above the other children. Its click listener also
     * makes it clickable, so it takes taps meant for the views beneath and forwards them as
     * container clicks.
     */
    private void createOverlay() {
        if (mOverlay == null && itemView instanceof ViewGroup) {
            mOverlay = new View(itemView.getContext());
            ((ViewGroup)itemView).addView(mOverlay);
            mOverlay.setOnClickListener(v -> {
                if (mViewLifecycleListener != null) {
                    if (ViewHolder.this instanceof ClickableViewHolder) ((ClickableViewHolder<?>) ViewHolder.this).onContainerClicked();
                }
            });
        }
    }

    //Get the overlay height in pixels
    public int getOverlayHeight(ViewGroup container) {
        return container.getMeasuredHeight();
    }

    /**
     * The overlay is hidden before measuring so that its old size does not feed into the
     * container's measurement. With UNSPECIFIED specs the container reports its unconstrained
     * height.
     */
    protected void displayOverlay(@ColorInt int overlayColor) {
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(overlayColor);

            ViewGroup overlayContainer = (ViewGroup)mOverlay.getParent();
            ViewGroup.LayoutParams
                    layoutParams = mOverlay.getLayoutParams();
            overlayContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            layoutParams.height = getOverlayHeight(overlayContainer);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(layoutParams);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets go of the presenter and hides the overlay so the holder can be rebound. Subclasses that
     * override this must call super.
     */
    @CallSuper
    public void onRecycled() {
        if (mPresenter != null && mPresenter instanceof ViewHolder$LifecyclePresenter) {
            ((ViewHolder$LifecyclePresenter)mPresenter).onRecycled();
        }
        mPresenter = null;

        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }
}
