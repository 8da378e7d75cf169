/*
 * Base RecyclerView holder that inflates a layout into its parent without attaching it, and binds
 * ButterKnife fields on construction. bindPresenter is the per-bind entry point: it fires the
 * lifecycle callback when the presenter changes, stores the presenter, lets the subclass fill its
 * views in bindPresenterData, then applies the overlay and margins. The optional presenter
 * interfaces are detected with instanceof, so a presenter opts in just by implementing them.
 * Because holders are reused, binds and onRecycled undo the overlay, and binds undo the margins,
 * left by a previous presenter.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;

import rx.Subscription;

public abstract class ViewHolder<T>
        extends RecyclerView.ViewHolder {
    protected View mOverlay;
    protected T mPresenter;
    protected ViewLifecycleListener mViewLifecycleListener;
    protected Subscription mViewLifecycleSubscription;

    /**
     * bind() runs inside this constructor, before subclass field initializers run, so bound
     * subclass fields must have no initializer or it would overwrite the bound views.
     */
    public ViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        bind();
    }

    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        this.mViewLifecycleListener = viewLifecycleListener;
    }

    protected void bind() {
        bindButterKnife(this, itemView);
    }

    /**
     * The callback is skipped when the same presenter is bound again, compared by reference, and
     * it runs before mPresenter is replaced.
     */
    public void bindPresenter(T presenter) {
        if ((this.mPresenter != presenter)
                && ((presenter instanceof ViewHolder$LifecyclePresenter)))
            ((ViewHolder$LifecyclePresenter) presenter).onBindToNewViewHolder();
        mPresenter = presenter;
        bindPresenterData(presenter);
        // A presenter without overlay support hides any overlay that a previous presenter left on
        // this reused holder.
        if ((presenter instanceof ViewHolder$OverlayPresenter)) {
            setupOverlay((ViewHolder$OverlayPresenter) presenter);
        } else {
            if (mOverlay != null) {
                mOverlay.setVisibility(View.GONE);
            }
        }
        setupMarginPresenter(presenter);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Does nothing unless the item view's params are MarginLayoutParams; presenters without
     * margins get all four set to zero so that old margins do not carry over.
     */
    private void setupMarginPresenter(T presenter) {
        if ((this.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) this.itemView.getLayoutParams();
            if ((presenter instanceof ViewHolder$MarginPresenter)) {
                ViewHolder$MarginPresenter localMarginPresenter = (ViewHolder$MarginPresenter) presenter;
                localMarginLayoutParams.bottomMargin = localMarginPresenter.getBottomMargin();
                localMarginLayoutParams.topMargin = localMarginPresenter.getTopMargin();
                localMarginLayoutParams.rightMargin = localMarginPresenter.getRightMargin();
                localMarginLayoutParams.leftMargin = localMarginPresenter.getLeftMargin();
            } else {
                localMarginLayoutParams.bottomMargin = 0;
                localMarginLayoutParams.topMargin = 0;
                localMarginLayoutParams.rightMargin = 0;
                localMarginLayoutParams.leftMargin = 0;
            }
            this.itemView.setLayoutParams(localMarginLayoutParams);
        }
    }

    protected void setupOverlay(ViewHolder$OverlayPresenter overlayPresenter)
    {
        if (overlayPresenter.shouldShowOverlay())
        {
            createOverlay();
            displayOverlay(overlayPresenter.getOverlayColor());
            return;
        }
        if (this.mOverlay != null) {
            this.mOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the overlay once, and only when the item view is a ViewGroup; added last, it draws
     * above the other children. Otherwise mOverlay stays null and displayOverlay does nothing.
     */
    private void createOverlay()
    {
        if ((this.mOverlay == null) && ((this.itemView instanceof ViewGroup)))
        {
            this.mOverlay = new View(this.itemView.getContext());
            ViewGroup localViewGroup = (ViewGroup)this.itemView;
            if (this.mOverlay != null) {
                localViewGroup.addView(this.mOverlay);
            }
            // Consume clicks so the views under the overlay can't be tapped
            this.mOverlay.setOnClickListener(new View.OnClickListener()
            {
                public final void onClick(View view) {}
            });
        }
    }

    /**
     * Hook for subclasses; by default the overlay takes the height just measured for the parent in
     * displayOverlay.
     */
    protected int getOverlayHeight(ViewGroup viewGroup) {
        return viewGroup.getMeasuredHeight();
    }

    protected void displayOverlay(int color)
    {
        // The overlay is set to GONE before measuring so it takes no space while the parent's
        // content height is found.
        if (this.mOverlay != null)
        {
            this.mOverlay.setVisibility(View.GONE);
            this.mOverlay.setBackgroundColor(color);
            ViewGroup viewGroup = (ViewGroup)this.mOverlay.getParent();
            ViewGroup.LayoutParams layoutParams = this.mOverlay.getLayoutParams();
            // UNSPECIFIED specs make the parent report its full content height. The overlay then
            // uses that height.
            viewGroup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            layoutParams.height = getOverlayHeight(viewGroup);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.mOverlay.setLayoutParams(layoutParams);
            this.mOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Notifies a lifecycle presenter, drops the reference so the next bindPresenter treats any
     * presenter as new, and hides the overlay; margins are reset on the next bind instead.
     */
    public void onRecycled() {
        if ((this.mPresenter != null) && ((this.mPresenter instanceof ViewHolder$LifecyclePresenter))) {
            ((ViewHolder$LifecyclePresenter) this.mPresenter).onRecycled();
        }
        this.mPresenter = null;
        if (this.mOverlay != null) {
            this.mOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Logs each call and returns null without binding when DexBridge reports ButterKnife disabled;
     * otherwise it times ButterKnife.bind with StartTimeStats.
     */
    public static Unbinder bindButterKnife(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Empty by default; subclasses override it to copy presenter data into their views.
     */
    public void bindPresenterData(T presenter) {
    }
}
