/*
 * Base RecyclerView row holder that inflates a layout for one row, binds its views with
 * ButterKnife from the constructor, and then takes a presenter on each bindPresenter call.
 * bindPresenter runs a fixed sequence: a lifecycle notice when the presenter changes, the
 * subclass's bindPresenterData, an optional overlay, then margins copied onto the row's layout
 * params. Which of these steps apply depends on which nested interfaces the presenter implements.
 * onRecycled releases the presenter and hides the overlay, so the next bind starts without
 * leftover state from the previous row.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;

import rx.Subscription;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder
{
    protected T mPresenter;
    protected Subscription mViewLifecycleSubscription;
    protected ViewLifecycleListener mViewLifecycleListener;

    protected View mOverlay;

    public ViewHolder(ViewGroup container, @LayoutRes int layoutId)
    {
        // The view is inflated against the container so it gets layout params that can hold
        // margins, but it is not attached, because RecyclerView attaches rows itself.
        super(LayoutInflater.from(container.getContext()).inflate(layoutId, container, false));

        // bind() runs inside the superclass constructor, so a subclass override executes before
        // that subclass's own field initialisers and constructor body.
        bind();
    }

    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener)
    {
        mViewLifecycleListener = viewLifecycleListener;
    }


    protected void bind()
    {
        ButterKnife.bind(this, this.itemView);
    }

    public void bindPresenter(T presenter)
    {
        // The notice is sent only when a different presenter arrives. Rebinding the same one does
        // not repeat it. After onRecycled mPresenter is null, so binding the same presenter again
        // does send it.
        if (mPresenter != presenter && presenter instanceof LifecyclePresenter)
        {
            ((LifecyclePresenter) presenter).onBindToNewViewHolder();
        }

        mPresenter = presenter;

        // mPresenter is assigned first so subclass bindPresenterData code can read it as well as
        // the argument.
        bindPresenterData(presenter);

        if (presenter instanceof OverlayPresenter)
        {
            OverlayPresenter overlayPresenter = (OverlayPresenter)presenter;
            setupOverlay(overlayPresenter);
        }
        else if (mOverlay != null)
        {
            mOverlay.setVisibility(View.GONE);
        }

        setupMarginPresenter(presenter);
    }

    public Context getContext()
    {
        return itemView.getContext();
    }

    public void bindPresenterData(T presenter)
    {
        // This method is intended to be overridden by ViewHolder subclasses.
    }

    private void setupMarginPresenter(T presenter)
    {
        // Margins are applied only when the row's layout params support them. Otherwise this step
        // does nothing.
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();

            if (presenter instanceof MarginPresenter)
            {
                MarginPresenter marginPresenter = (MarginPresenter)presenter;
                lp.bottomMargin = marginPresenter.getBottomMargin();
                lp.topMargin = marginPresenter.getTopMargin();
                lp.rightMargin = marginPresenter.getRightMargin();
                lp.leftMargin = marginPresenter.getLeftMargin();
            }
            else
            {
                // Reset to zero so margins set by a previous MarginPresenter do not carry over to
                // a reused row.
                lp.bottomMargin = 0;
                lp.topMargin = 0;
                lp.rightMargin = 0;
                lp.leftMargin = 0;
            }

            // Setting the params again requests a new layout so the changed margins take effect.
            itemView.setLayoutParams(lp);
        }
    }

    protected void setupOverlay(OverlayPresenter overlayPresenter)
    {
        if (overlayPresenter.shouldShowOverlay())
        {
            createOverlay();
            displayOverlay(overlayPresenter.getOverlayColor());
        }
        else if (mOverlay != null)
        {
            mOverlay.setVisibility(View.GONE);
        }
    }

    private void createOverlay()
    {
        // The overlay is created lazily, once per holder, and only when itemView can hold
        // children. Otherwise mOverlay stays null and displayOverlay does nothing.
        if (mOverlay == null && itemView instanceof ViewGroup)
        {
            mOverlay = new View(itemView.getContext());
            ((ViewGroup) itemView).addView(mOverlay);

            // Consumes clicks so the covered item can't be tapped
            mOverlay.setOnClickListener((View v) -> {});
        }

    }

    /*
    * Height of the overlay; subclasses may supply another measure.
    */
    @VisibleForTesting
    protected int getOverlayHeight(ViewGroup parent)
    {
        // Returns whatever displayOverlay's measure(0,0) call has just produced for the parent.
        return parent.getMeasuredHeight();
    }

    protected void displayOverlay(int color)
    {
        if (mOverlay != null)
        {
            // The overlay stays hidden while its colour and size are reset, and is shown again as
            // the last step.
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(color);

            ViewGroup parent = (ViewGroup)mOverlay.getParent();
            ViewGroup.LayoutParams lp = mOverlay.getLayoutParams();
            // A measure spec of 0 is UNSPECIFIED with size 0, so the parent measures to its
            // content's natural size before getOverlayHeight reads it.
            parent.measure(0,0);
            lp.height = getOverlayHeight(parent);
            // The overlay spans the full width and takes only its height from getOverlayHeight.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mOverlay.setLayoutParams(lp);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    public void onRecycled()
    {
        // The presenter is told it was recycled before the holder drops its reference to it.
        if (mPresenter != null && mPresenter instanceof LifecyclePresenter)
        {
            ((LifecyclePresenter) mPresenter).onRecycled();
        }

        mPresenter = null;

        if (mOverlay != null)
        {
            mOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * A presenter that implements this gets its four margins, in the layout params' units, applied
     * to the row on each bind.
     */
    public interface MarginPresenter
    {
        int getBottomMargin();

        int getTopMargin();

        int getRightMargin();

        int getLeftMargin();
    }

    /**
     * onBindToNewViewHolder fires when this presenter replaces another or follows a recycle.
     * onRecycled fires when the holder is recycled.
     */
    public interface LifecyclePresenter
    {
        void onRecycled();

        void onBindToNewViewHolder();
    }

    /**
     * shouldShowOverlay is read on every bind. When it is true, the overlay is filled with
     * getOverlayColor and blocks clicks on the row.
     */
    public interface OverlayPresenter
    {
        boolean shouldShowOverlay();

        int getOverlayColor();
    }
}
