/*
 * Base for presenters bound to a fragment view: it keeps the view, tracks whether the fragment is
 * paused, and gathers Rx subscriptions so they can all be cancelled together. MvpFragment calls
 * onEnterFragment, onLeaveFragment and onDestroy on it. Subclasses overriding them must call
 * super, as @CallSuper requires, or the pause flag and cleanup stop working.
 */
package com.meldelix.words2.presenter;


import com.meldelix.words2.base.fragmentmvp.FragmentView;
import android.app.Activity;
import android.support.annotation.CallSuper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter {

    public View mFragmentView;

    private final CompositeSubscription mCompositeSubscription;
    /**
     * Starts false, so a new presenter reports itself visible before its first onEnterFragment.
     */
    private boolean mViewIsPaused;

    public BaseFragmentPresenter(View fragmentView) {
        mFragmentView = fragmentView;
        mCompositeSubscription = new CompositeSubscription();
    }

    protected void registerSubscription(Subscription subscription) {
        // Added subscriptions stay held until they are removed or onDestroy unsubscribes the whole
        // group.
        mCompositeSubscription.add(subscription);
    }

    protected void unregisterSubscription(Subscription subscription) {
        mCompositeSubscription.remove(subscription);
    }

    /**
     * @return true if view is not paused
     */
    public boolean isVisible() {
        return !mViewIsPaused;
    }

    /**
     * @return true if view is paused ( @see Android Activity life cycle).
     */
    public boolean isPaused() {
        return mViewIsPaused;
    }

    @Override
    @CallSuper
    public void onEnterFragment() {
        mViewIsPaused = false;
    }

    @Override
    @CallSuper
    public void onLeaveFragment() {
        mViewIsPaused = true;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Afterwards getActivity returns null. A subscription added to the unsubscribed
        // CompositeSubscription is unsubscribed immediately.
        mFragmentView = null;
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public Activity getActivity() {
        return mFragmentView == null ? null : mFragmentView.getActivity();
    }

}
