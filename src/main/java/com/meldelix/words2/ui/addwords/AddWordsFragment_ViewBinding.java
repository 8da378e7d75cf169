/*
 * Butter Knife binding for AddWordsFragment. The constructor looks up five required views in the
 * source view, assigns them to the fragment's fields, and attaches debounced click listeners that
 * call cancel and next. unbind() reverses all of it and can run only once.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Attaches the add-words page's title, subtitle, buttons and list, and wires the next and cancel clicks.
 */
public class AddWordsFragment_ViewBinding<T extends AddWordsFragment> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept here so that unbind can detach their listeners after the
     * fragment's fields have been nulled.
     */
    private View nextButtonView;

    private View cancelButtonView;

    @UiThread
    public AddWordsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.progressbar_username_searching, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.dialog_username_search_two_button, "field 'mSubtitle'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.dialog_username_search_title, "field 'mCancelButton' and method 'cancel'");
        target.mCancelButton = Utils.castView(view, R.id.dialog_username_search_title, "field 'mCancelButton'", ImageButton.class);
        cancelButtonView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap calls cancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dialog_username_search_edit_box, "field 'mNextButton' and method 'next'");
        target.mNextButton = Utils.castView(view, R.id.dialog_username_search_edit_box, "field 'mNextButton'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next(v);
            }
        });

        target.mAddWordListLayout = Utils.findRequiredViewAsType(source, R.id.dialog_username_search_progressbar, "field 'mAddWordListLayout'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mSubtitle = null;
        target.mCancelButton = null;
        target.mNextButton = null;
        target.mAddWordListLayout = null;

        // The listeners are removed so that the views no longer hold a reference to the fragment.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        this.target = null;
    }
}
