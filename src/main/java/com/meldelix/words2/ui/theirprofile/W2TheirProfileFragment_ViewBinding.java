/*
 * Attaches W2TheirProfileFragment's header and recycler view from the page's view and routes
 * clicks on two header views to onHeaderBackClicked and onHeaderMoreClicked. It is generic in T,
 * so a subclass of the fragment can use it. unbind() clears the fields and listeners, then target,
 * and throws if target is already null.
 */
package com.meldelix.words2.ui.theirprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

/**
 * Attaches the header and list of their-profile page and wires the header's back and more clicks.
 */
public class W2TheirProfileFragment_ViewBinding<T extends W2TheirProfileFragment> implements Unbinder {
    protected T target;

    /**
     * The back-click view is not stored on the fragment, so this is the only reference available
     * for detaching its listener.
     */
    private View headerContainerView;

    private View moreButtonView;

    @UiThread
    public W2TheirProfileFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mHeader = Utils.findRequiredViewAsType(source, R.id.notification_main_column_container, "field 'mHeader'", HeaderWithBack.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.notification_main_column, "field 'mRecyclerView'", RecyclerView.class);

        // Only the method name appears in the description, because no fragment field is bound to
        // this view.
        View view = Utils.findRequiredView(source, R.id.notification_main_column_header_container, "method 'onHeaderBackClicked'");
        headerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderBackClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.notification_main_column_more_button, "method 'onHeaderMoreClicked'");
        moreButtonView = view;
        // Debounced like the back click, so a second press before the main-thread reset is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderMoreClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeader = null;
        target.mRecyclerView = null;

        headerContainerView.setOnClickListener(null);
        headerContainerView = null;
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;

        this.target = null;
    }
}
