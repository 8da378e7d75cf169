/*
 * Opens a two-button dialog from a plain data object, so callers describe the dialog without
 * handling the presenter. Data.builder() returns a builder with defaults filled in. execute
 * unwraps the weakly held callback and cancel listener, builds a TwoButtonDialogPresenter with the
 * chosen theme, copies the settings into it and shows it on the navigator's current activity.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldelix.wwf2.free.TwoButtonDialogNavigatorData;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class TwoButtonDialogNavigator extends BaseNavigator<TwoButtonDialogNavigator.Data> {
    public static abstract class Data {
        public static Builder builder() {
            // Every field gets an explicit default: the platform dialog theme, side-by-side
            // buttons, null texts, and null references for the callback and cancel listener.
            return new TwoButtonDialogNavigatorData.Builder()
                    .setTheme(android.R.style.Theme_Dialog)
                    .setStackButtonsVertically(false)
                    .setTitle(null)
                    .setSubtitle(null)
                    .setPositiveTitle(null)
                    .setNegativeTitle(null)
                    .setCallback((WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>>) null)
                    .setOnCancelListener((WeakReference<DialogInterface.OnCancelListener>) null);
        }

        public abstract Integer theme();
        public abstract boolean stackButtonsVertically();
        public abstract String title();
        public abstract CharSequence subtitle();
        public abstract CharSequence positiveTitle();
        public abstract String negativeTitle();
        public abstract WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback();
        public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

        public abstract static class Builder {
            /**
             * The application is captured when the builder is created and used by the resource-id
             * setters. For example, setTitle(R.string.x) becomes
             * setTitle(application.getString(R.string.x)).
             */
            Words2Application application = Words2Application.getInstance();

            public abstract Builder setTheme(Integer theme);
            public Builder setTheme(int theme) { return setTheme(Integer.valueOf(theme)); }
            public abstract Builder setStackButtonsVertically(boolean stackButtonsVertically);
            public abstract Builder setTitle(String title);
            public Builder setTitle(int titleRId) { return setTitle(application.getString(titleRId)); }
            public abstract Builder setSubtitle(CharSequence subtitle);
            public Builder setSubtitle(int subtitleRId) { return setSubtitle(application.getString(subtitleRId)); }
            public abstract Builder setPositiveTitle(CharSequence positiveTitle);
            public Builder setPositiveTitle(int positiveTitleRId) { return setPositiveTitle(application.getString(positiveTitleRId)); }
            public abstract Builder setNegativeTitle(String negativeTitle);
            public Builder setNegativeTitle(int negativeTitleRId) { return setNegativeTitle(application.getString(negativeTitleRId)); }
            protected abstract Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback);
            /**
             * The callback is held only weakly. If nothing else keeps it reachable, it may be
             * collected before execute runs, and the dialog then reports to no one.
             */
            public Builder setCallback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) { return setCallback(new WeakReference<>(callback)); }
            protected abstract Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener);
            public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) { return setOnCancelListener(new WeakReference<>(onCancelListener)); }
            public abstract Data build();
        }
    }

    @Inject
    public TwoButtonDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Data data) {
        Activity activity = getActivity();
        // With no current activity, nothing is shown and the callback is never called.
        if (activity != null) {
            // A null reference and a cleared reference both yield a null callback, which the
            // presenter tolerates.
            DialogMvpPresenter.DialogResultCallback<Boolean> callback = data.callback() != null ? data.callback().get() : null;
            DialogInterface.OnCancelListener onCancelListener = data.onCancelListener() != null ?
                    data.onCancelListener().get() : null;
            // builder() makes theme non-null by default. The one-argument constructor is used only
            // if a caller explicitly set a null Integer, and that constructor also falls back to
            // the platform dialog theme.
            TwoButtonDialogPresenter presenter = data.theme() != null ?
                new TwoButtonDialogPresenter(callback, data.theme()) :
                new TwoButtonDialogPresenter(callback);
            presenter.setCancelListener(onCancelListener);
            presenter.setStackButtonsVertically(data.stackButtonsVertically());
            presenter.setTitle(data.title(), data.subtitle(), data.positiveTitle(), data.negativeTitle())
                    .show(activity);
        }
    }
}
