/*
 * Base fragment that merges two visibility signals into one lifecycle state for its presenter. One
 * signal is the platform's onResume/onPause; the other is onEnterFragment/onLeaveFragment, used
 * for pages inside a Words2UXActivity view pager. onAttach picks which signal counts. Each change
 * reaches the presenter, is pushed to ViewLifecycleRelay and is logged. Injected fields must be
 * set before lifecycle callbacks run, and onDestroy cancels the fragment's subscriptions along
 * with the presenter's cleanup.
 */
package com.meldelix.words2.presenter;


import com.meldelix.words2.base.fragmentmvp.FragmentView;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.Words2UXActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView {

    public enum LifecycleState {
        HIDDEN,
        VISIBLE,
        DESTROYED
    }

    /**
     * Decides whether onResume/onPause alone make the fragment visible (ACTIVITY) or whether
     * page-enter and page-leave signals are needed (UXACTIVITY_VIEW_PAGER).
     */
    enum LifecycleType {
        UXACTIVITY_VIEW_PAGER,
        ACTIVITY
    }

    private static final String LOG_TAG = MvpFragment.class.getSimpleName();

    @Inject
    public Presenter mPresenter;
    @Inject
    protected ViewLifecycleRelay mViewLifecycleRelay;
    @Inject
    protected ExceptionLogger mExceptionLogger;

    @Nullable
    @Override
    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private LifecycleState mLifecycleState = LifecycleState.HIDDEN;
    private LifecycleType mLifecycleType;

    /**
     * Stays false if the fragment was visible at attach time, which routes a later onEnterFragment
     * into the deferred path.
     */
    private boolean mOnAttachCalled;
    /**
     * Marks that the next onResume should show the fragment even in view-pager mode. It is set
     * when a page is entered before attach or when a visible fragment pauses, and cleared by
     * resume and by leave.
     */
    private boolean mVisibleOnResumeForViewPager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mLifecycleState != LifecycleState.VISIBLE) {
            mOnAttachCalled = true;
        }
        // Example: attached to a Words2UXActivity, onResume only makes it visible while the
        // pending flag is set.
        mLifecycleType = activity instanceof Words2UXActivity
                ? LifecycleType.UXACTIVITY_VIEW_PAGER
                : LifecycleType.ACTIVITY;
    }

    /**
     * register subscription, it is unsubscribed when the fragment is destroyed
     */
    public void registerSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * remove a registered subscription
     */
    public void unregisterSubscription(Subscription subscription) {
        mCompositeSubscription.remove(subscription);
    }

    /**
     * Convenient method to collect boiler-plate checks.
     *
     * @return true if the parent activity is non-null and not in the process of finishing
     */
    public boolean isActivityAliveAndNotFinishing() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In ACTIVITY mode every resume shows the fragment; in view-pager mode only a pending page
        // does. The flag is consumed so a later resume does not repeat it.
        if (mLifecycleType == LifecycleType.ACTIVITY || mVisibleOnResumeForViewPager) {
            setLifecycleState(LifecycleState.VISIBLE);
            mPresenter.onEnterFragment();
            mVisibleOnResumeForViewPager = false;
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Example: a page entered before attach only sets the flag, and the following onResume
        // then makes it visible.
        if (!mOnAttachCalled) {
            mVisibleOnResumeForViewPager = true;
        } else {
            if (mLifecycleType == LifecycleType.UXACTIVITY_VIEW_PAGER) {
                setLifecycleState(LifecycleState.VISIBLE);
                if (mPresenter != null) {
                    mPresenter.onEnterFragment();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment is hidden. Setting the flag makes the same page show again on
        // the next resume, for example after returning from background.
        if (mLifecycleState == LifecycleState.VISIBLE) {
            setLifecycleState(LifecycleState.HIDDEN);
            mPresenter.onLeaveFragment();
            mVisibleOnResumeForViewPager = true;
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Clearing the flag keeps a page that was left from reappearing on the next resume; in
        // ACTIVITY mode the state is otherwise unchanged here.
        mVisibleOnResumeForViewPager = false;
        if (mLifecycleType == LifecycleType.UXACTIVITY_VIEW_PAGER) {
            setLifecycleState(LifecycleState.HIDDEN);
            if (mPresenter != null) {
                mPresenter.onLeaveFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the reference is dropped, and DESTROYED is sent last,
        // after all cleanup.
        mPresenter.onDestroy();
        mPresenter = null;
        mCompositeSubscription.unsubscribe();
        setLifecycleState(LifecycleState.DESTROYED);
    }

    private void setLifecycleState(LifecycleState state) {
        mLifecycleState = state;
        // Emits on every call, even when the state did not change.
        mViewLifecycleRelay.sendLifecycleChange(mLifecycleState);
        if (mExceptionLogger != null) {
            mExceptionLogger.log(this.getClass().getSimpleName() + ".setLifecycleState " + mLifecycleState);
        }
    }
}
