/*
 * Connects an injected presenter to both the Android lifecycle callbacks and the host's enter and
 * leave callbacks, and publishes each state change through the injected relay. The lifecycle type
 * chosen in onAttach decides which callbacks drive the presenter: FRAGMENT follows onResume and
 * onPause, while ACTIVITY follows onEnterFragment and onLeaveFragment. The enterPending flag
 * carries an early enter, or a pause, over to the next onResume. The injected fields must be set
 * before onResume, onPause or onDestroy run, since those use the presenter and relay directly.
 */
package com.meldelix.words2.base.fragmentmvp;


import com.meldelix.words2.presenter.FragmentPresenter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView {
    protected CompositeSubscription subscriptions;

    @SuppressWarnings("unused")
    private static String tag;

    // Static fields are only initialized when the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/fragmentmvp/MvpFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/base/fragmentmvp/MvpFragment;-><clinit>()V");
            initStaticFields();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/base/fragmentmvp/MvpFragment;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        tag = MvpFragment.class.getSimpleName();
    }

    private MvpFragment.LifecycleType lifecycleType;
    /**
     * Set when an enter must be delivered at the next onResume, either by onEnterFragment before
     * attach or by onPause after a resumed state. It is cleared by onResume and onLeaveFragment.
     */
    private boolean enterPending;
    /**
     * Stays false until the first onAttach, and onEnterFragment defers to onResume while it is
     * false.
     */
    private boolean attached;

    @Inject
    protected Presenter presenter;

    @Inject
    protected ViewLifecycleRelay viewLifecycleRelay;

    @Inject
    protected ExceptionLogger exceptionLogger;

    public MvpFragment() {
        super();
        this.lifecycleState = LifecycleState.PAUSED;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only set while not resumed; the state starts as PAUSED, so the first attach always sets
        // it.
        if (this.lifecycleState != LifecycleState.RESUMED) {
            attached = true;
        }

        // A type given through setLifecycleType before attach is kept, because the default is only
        // chosen while the field is null.
        if (lifecycleType == null) {
            // If the current activity is a Words2UXActivity and we're on a phone, we'll assume the Fragment
            // is a screen fragment that owns the UX for this MvpFragment.
            if (activity instanceof Words2UXActivity &&
                !W2ComponentProvider.get().provideIsTablet()) {
                lifecycleType = LifecycleType.ACTIVITY;
            } else {
                lifecycleType = LifecycleType.FRAGMENT;
            }
        }
    }

    public void setLifecycleType(MvpFragment.LifecycleType type) {
        lifecycleType = type;
    }

    protected void registerSubscription(Subscription s) {
        subscriptions.add(s);
    }

    @SuppressWarnings("unused")
    protected void unregisterSubscription(Subscription s) {
        subscriptions.remove(s);
    }

    @SuppressWarnings("unused")
    protected boolean isActivityAliveAndNotFinishing() {
        Activity activity = this.getActivity();
        return activity != null && !activity.isFinishing();
    }

    private MvpFragment.LifecycleState lifecycleState;
    /**
     * Every state change goes to the relay for background observers and, when a logger was
     * injected, into the exception log as the class name plus the state.
     */
    private void setLifecycleState(MvpFragment.LifecycleState s) {
        this.lifecycleState = s;
        viewLifecycleRelay.sendLifecycleChange(this.lifecycleState);

        ExceptionLogger el = this.exceptionLogger;
        if (el != null) {
            el.log(this.getClass().getSimpleName() + ".setLifecycleState " + this.lifecycleState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wait until onResume to fire onEnterFragment when the MvpFragment's lifecycle is dependent
        // on the parent Fragment/Activity.
        if (lifecycleType == LifecycleType.FRAGMENT || enterPending) {
            this.setLifecycleState(LifecycleState.RESUMED);
            this.presenter.onEnterFragment();
            enterPending = false;
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // If we're not attached yet, we'll just wait until onResume to fire onEnterFragment.
        if (!attached) {
            // The enter is held here and replayed by onResume, because the presenter and lifecycle
            // state are only driven once attached.
            enterPending = true;
        } else if (lifecycleType == LifecycleType.ACTIVITY) {
            // If this is an MvpFragment hosted as an Activity, onEnterFragment should be treated as onResume.
            this.setLifecycleState(LifecycleState.RESUMED);
            if (presenter != null) {
                presenter.onEnterFragment();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This check keeps an onPause that arrives while not resumed from sending a second leave
        // to the presenter.
        if (this.lifecycleState == LifecycleState.RESUMED) {
            this.setLifecycleState(LifecycleState.PAUSED);
            presenter.onLeaveFragment();
            enterPending = true;
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Clearing the flag stops a later onResume from re-entering a fragment that the host has
        // already left.
        enterPending = false;
        if (lifecycleType == LifecycleType.ACTIVITY) {
            this.setLifecycleState(LifecycleState.PAUSED);
            if(presenter != null) {
                presenter.onLeaveFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before it is cleared, and subscriptions end before DESTROYED
        // is published to the relay.
        presenter.onDestroy();
        presenter = null;
        subscriptions.unsubscribe();
        this.setLifecycleState(LifecycleState.DESTROYED);
    }

    // Lifecycle hooks.
    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    public enum LifecycleState {
        RESUMED, PAUSED, DESTROYED
    }

    public enum LifecycleType {
        FRAGMENT,
        ACTIVITY
    }

}
