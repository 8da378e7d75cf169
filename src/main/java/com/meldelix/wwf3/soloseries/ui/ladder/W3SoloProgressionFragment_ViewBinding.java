/*
 * Binds the fragment's view fields and click handlers to views in the inflated layout, and undoes
 * both in unbind. The constructor looks up each id in source and fails if a required view is
 * missing or has the wrong type. It stores the views on the target and keeps each clickable view
 * so unbind can detach its listener. unbind clears the target's fields, the listeners and finally
 * its own target reference, so a second call throws.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3SoloSeriesProgressBarView;

public class W3SoloProgressionFragment_ViewBinding<T extends W3SoloProgressionFragment> implements Unbinder
{
    protected T target;

    private View textCoinCountView;

    private View backView;

    private View infoView;

    @UiThread
    public W3SoloProgressionFragment_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.solo_series_subheader_text, "field 'mHeaderTextView'", TextView.class);
        // The coin count is both a field and a click source, so it is found once untyped, then
        // cast, and the raw view is kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.text_coin_count, "field 'mTextCoinCount' and method 'onCoinCountClicked'");
        target.mTextCoinCount = Utils.castView(view, R.id.text_coin_count, "field 'mTextCoinCount'", TextView.class);
        textCoinCountView = view;
        view.setOnClickListener(new W3SoloProgressionFragment_ViewBinding$1(this, target));
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solo_progression_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.solo_series_header, "field 'mHeader'", HeaderWithBack.class);
        target.mFooterTextView = Utils.findRequiredViewAsType(source, R.id.text_footer_progress, "field 'mFooterTextView'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_footer_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);

        // The back and info buttons have no field on the fragment; only their listeners are set,
        // and the views are kept here so unbind can clear them.
        view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new W3SoloProgressionFragment_ViewBinding$2(this, target));

        view = Utils.findRequiredView(source, R.id.button_solo_series_info, "method 'onInfoClicked'");
        infoView = view;
        view.setOnClickListener(new W3SoloProgressionFragment_ViewBinding$3(this, target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeaderTextView = null;
        target.mTextCoinCount = null;
        target.mRecyclerView = null;
        target.mHeader = null;
        target.mFooterTextView = null;
        target.mProgressBar = null;

        // Removing the listeners stops the views from holding the fragment through the listener
        // objects.
        textCoinCountView.setOnClickListener(null);
        textCoinCountView = null;
        backView.setOnClickListener(null);
        backView = null;
        infoView.setOnClickListener(null);
        infoView = null;

        this.target = null;
    }
}
