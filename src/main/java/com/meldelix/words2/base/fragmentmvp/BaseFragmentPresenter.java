/*
 * Holds a fragment's view, tracks whether that fragment is shown, and collects Rx subscriptions so
 * they can all be ended together. onEnterFragment and onLeaveFragment flip the paused flag that
 * isVisible and isPaused read. onDestroy drops the view and unsubscribes every registered
 * subscription, after which getActivity returns null.
 */
package com.meldelix.words2.base.fragmentmvp;


import com.meldelix.words2.presenter.FragmentPresenter;
import android.app.Activity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter {
    public View view;
    /**
     * Starts true, so a new presenter reads as not visible until onEnterFragment is first called.
     */
    private boolean paused = true;

    private final CompositeSubscription subscriptions;

    public BaseFragmentPresenter(View view) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @SuppressWarnings("unused")
    protected void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @SuppressWarnings("unused")
    protected void unregisterSubscription(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    @SuppressWarnings("unused")
    public boolean isVisible() {
        return !paused;
    }

    @SuppressWarnings("unused")
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onEnterFragment() {
        paused = false;
    }

    @Override
    public void onLeaveFragment() {
        paused = true;
    }

    @Override
    public void onDestroy() {
        view = null;
        subscriptions.unsubscribe();
    }

    @Override
    public Activity getActivity() {
        return view == null ? null : view.getActivity();
    }
}
