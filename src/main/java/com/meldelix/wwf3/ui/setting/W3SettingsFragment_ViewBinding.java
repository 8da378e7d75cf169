/*
 * Binds W3SettingsFragment's mRecyclerView to R.id.recycler_settings in the given source view.
 * findRequiredViewAsType fails if the view is missing or of another type. unbind clears the field
 * and the target.
 */
package com.meldelix.wwf3.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3SettingsFragment_ViewBinding<T extends W3SettingsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public W3SettingsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_settings, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the field drops the fragment's reference to the destroyed view.
        target.mRecyclerView = null;

        this.target = null;
    }
}
