package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.common.recyclerview.ViewHolder$LifecyclePresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder$MarginPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder$OverlayPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * <p/>
 * The base RecyclerViewPresenter defines all of the common values required to
 * tie a ViewHolder to it's data (Presenter). This is expected to be extended
 * by each unique type of cell that will exist in the gamelist.
 *
 * @param <T> The type of interactor that the Presenter can reference for
 *            callback events. Set this to Void if there are no
 *            events that need to get out.
 */
public abstract class RecyclerViewPresenter<T> implements ViewHolder$LifecyclePresenter, ViewHolder$MarginPresenter, ViewHolder$OverlayPresenter {
    //Parent Adapter
    public RecyclerViewAdapter mAdapter;

    //The top title of the cell
    protected String mTitle;

    //If present, the second line of text
    public String mSubtitle;

    //The identifier for the icon
    protected @DrawableRes
    int mIconResource;

    //Margins between the RecyclerView and this cell
    protected int mLeftMargin;
    protected int mTopMargin;
    protected int mRightMargin;
    protected int mBottomMargin;

    protected RecyclerViewPresenter$PositionType mPositionType;

    //The type of view that this item needs
    private final Class<?> mViewHolderClass;

    /**
     * Number of view holders currently bound to this presenter; more than one can be bound at
     * once.
     */
    protected int mViewHolderCount;

    //The number of cells that this Presenter takes up. Default is 4.
    private int mSpanSize = 4;

    /**
     * Offline overlay is on by default; cells that must stay usable offline turn it off in their
     * constructor.
     */
    protected boolean mShowOverlayWhenOffline = true;
    private boolean mShowOverlay = false;

    protected CompositeSubscription mCompositeSubscription;

    /**
     * Held weakly so a cell does not keep its interactor alive; getInteractor can therefore return
     * null.
     */
    public WeakReference<T> mInteractor;
    //We always need this so we can do things like Localization
    public final Context mContext;
    protected boolean mIsOffline;
    protected boolean mClickable = true;

    public RecyclerViewPresenter(Class<?> viewHolderName) {
        this.mViewHolderClass = viewHolderName;
        // Always the application context, so presenters never hold an Activity.
        this.mContext = Words2Application.getInstance();
        this.mCompositeSubscription = new CompositeSubscription();
    }

    public RecyclerViewPresenter() {
        this(DefaultViewHolder.class);
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    //Parent adapter when this presenter stands in one of the newer presenter-driven lists
    public com.meldelix.words2.base.recyclerview.RecyclerViewAdapter mRecyclerViewAdapter;

    public void setAdapter(com.meldelix.words2.base.recyclerview.RecyclerViewAdapter adapter) {
        mRecyclerViewAdapter = adapter;
    }

    /**
     * The adapter this presenter holds for its own nested list (a carousel); none by default.
     */
    public com.meldelix.words2.base.recyclerview.RecyclerViewAdapter getAdapter() {
        return null;
    }

    /**
     * Called when a presenter-driven adapter takes this presenter on; none by default.
     */
    public void onAttachedToAdapter() {
    }

    /**
     * Called when a presenter-driven adapter lets go of this presenter; it is done with, as in
     * onDestroy.
     */
    public void onDetachedFromAdapter() {
        mRecyclerViewAdapter = null;
        onDestroy();
    }

    public void setPositionType(RecyclerViewPresenter$PositionType positionType) {
        mPositionType = positionType;
    }

    public RecyclerViewPresenter$PositionType getPositionType() {
        return mPositionType;
    }

    public
    @ColorRes
    int getIdentificationColor() {
        return R.color.transparent;
    }

    /**
     * Sometimes, the ViewHolder data gets updated in a way that no other events
     * are triggered. So, mark it dirty using this method.
     */
    public void updateCellSafe() {
        // Skipped entirely while no view holder is bound. The adapter is checked inside the posted
        // task because onDestroy can clear it before the task runs.
        if(isVisible()) UIUtils.runOnUIThread(() -> {
            if (mAdapter != null) {
                mAdapter.handleDataChange(this);
            }
            if (mRecyclerViewAdapter != null) {
                mRecyclerViewAdapter.handleDataChange(this);
            }
        });
    }

    public void setIconResource(@DrawableRes int iconResource) {
        this.mIconResource = iconResource;
    }

    public void setMargins(int l, int t, int r, int b) {
        mLeftMargin = l;
        mTopMargin = t;
        mRightMargin = r;
        mBottomMargin = b;
    }

    @Override
    public int getLeftMargin() {
        return mLeftMargin;
    }

    @Override
    public int getTopMargin() {
        return mTopMargin;
    }

    @Override
    public int getRightMargin() {
        return mRightMargin;
    }

    @Override
    public int getBottomMargin() {
        return mBottomMargin;
    }

    /**
     * Indicate to the data whether it is showing on the screen
     */
    public boolean isVisible() {
        return mViewHolderCount > 0;
    }

    protected void onBecameVisible() {

    }

    protected void onHidden() {

    }

    @Override
    public void onBindToNewViewHolder() {
        // onBecameVisible fires only on the 0 to 1 transition, so binding a second holder does not
        // repeat it.
        mViewHolderCount++;
        if(mViewHolderCount == 1) onBecameVisible();
    }

    @Override
    public void onRecycled() {
        // onHidden fires only when the last bound holder is recycled, e.g. 2 to 1 does nothing, 1
        // to 0 hides.
        mViewHolderCount--;
        if(mViewHolderCount == 0) onHidden();
    }

    /**
     * The Presenter is given an opportunity to override the clickable setting.
     *
     * @param isClickable Whether this view holder should be clickable
     */
    public void setClickable(boolean isClickable) {
        mClickable = isClickable;
    }

    public void setShowOverlayWhenOffline(boolean showOverlayWhenOffline) {
        this.mShowOverlayWhenOffline = showOverlayWhenOffline;
    }

    public void setShowOverlay(boolean mShowOverlay) {
        this.mShowOverlay = mShowOverlay;
    }

    /**
     * Implementing presenters can choose whether to show the overlay.
     *
     * @return true if the overlay should be activated
     */
    @Override
    public boolean shouldShowOverlay() {
        // An explicit setShowOverlay(true) wins; otherwise the overlay appears only when offline
        // and mShowOverlayWhenOffline is set. Connectivity is read on every call.
        return mShowOverlay || (mShowOverlayWhenOffline && !Words2Application.getInstance().getConnectivityManager().isConnected());
    }

    /**
     * Implementing presenters are allowed to set the overlay color.
     *
     * @return Should be an Android Color.
     */
    @Override
    public int getOverlayColor() {
        return mContext.getResources().getColor(R.color.recycler_view_offline_overlay);
    }

    public Class<?> getViewHolderClass() {
        return mViewHolderClass;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleResource(@StringRes int stringRes ) {
        // Resolved once here; the title does not follow later resource or locale changes.
        mTitle = mContext.getString(stringRes);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setInteractor(T interactor) { mInteractor = new WeakReference<>(interactor); }

    /**
     * Returns null when the cell is not clickable, no interactor was set, or it has been
     * collected; callers must check.
     */
    protected T getInteractor() { return (mClickable && mInteractor != null) ? mInteractor.get() : null; }

    /**
     * Sets how many grid cells this presenter takes up
     * @param spanSize
     */
    public void setSpanSize(int spanSize) {
        mSpanSize = spanSize;
    }

    /**
     * How many cells this presenter takes up.
     * @return
     */
    public int getSpanSize() {
        return mSpanSize;
    }

    /**
     * Implementing cells with data and/or interactors can help ensure that there are no
     * leaks by clearing out references that might be causing a leak
     */
    public void onDestroy() {
        mAdapter = null;
        // After this, any subscription passed to registerSubscription is unsubscribed immediately,
        // so onDestroy should be the last call.
        mCompositeSubscription.unsubscribe();
    }

    public void onViewActive() {
    }

    public void onViewPaused() {
    }

    protected void registerSubscription(Subscription subscription)
    {
        mCompositeSubscription.add(subscription);
    }

    protected void deregisterSubscription(Subscription subscription)
    {
        mCompositeSubscription.remove(subscription);
    }


    //The game list section that holds this cell, for section position tracking
    protected Class mGameListSection;

    public Class getGameListSection() {
        return mGameListSection;
    }

    public void setGameListSection(Class gameListSection) {
        mGameListSection = gameListSection;
    }

    /**
     * Height in pixels this cell expects to take, for lists that size themselves before binding;
     * -1 when the cell gives no estimate.
     */
    public int getEstimatedHeight() {
        return -1;
    }

    /**
     * Whether the other presenter stands for the same item as this one (for list diffing).
     */
    public boolean isItemTheSame(RecyclerViewPresenter other) {
        return this == other;
    }
}
