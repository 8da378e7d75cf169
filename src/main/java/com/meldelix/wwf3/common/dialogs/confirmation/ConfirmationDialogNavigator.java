/*
 * Turns a Data value of dialog settings into a confirmation dialog on screen. Callers get a
 * builder from builder(), which starts every field at a default, then override fields with plain
 * strings or string resource ids and call build(). execute reads each field of the result, creates
 * a ConfirmationDialogPresenter from them and shows it on the activity held by the base navigator.
 * If getActivity returns null, execute does nothing and the data is dropped.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import com.meldelix.wwf2.free.AutoValue_ConfirmationDialogNavigator_Data;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;

import javax.inject.Inject;

public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator.Data> {
    public static abstract class Data {
        public static Builder builder() {
            // Every field starts at a default: the three text fields are null, the subtitle size
            // is a dimension resource id, there is no callback and no check mark, and auto-dismiss
            // is -1.
            return new AutoValue_ConfirmationDialogNavigator_Data.Builder()
                    .setTitle((String) null)
                    .setSubtitle((String) null)
                    .setButtonText((String) null)
                    .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                    .setCallback(null)
                    .setShowCheckMark(false)
                    .setAutoDismissMilliseconds(-1);
        }

        public abstract String title();

        public abstract String subtitle();

        public abstract String buttonText();

        /**
         * Holds a dimension resource id rather than a pixel size, as the R.dimen default in
         * builder() shows.
         */
        public abstract int subtitleSize();

        public abstract DialogMvpPresenter.DialogResultCallback callback();

        public abstract boolean showCheckMark();

        public abstract int autoDismissMilliseconds();

        public static abstract class Builder {
            /**
             * Read when the builder is created. Each int overload below resolves its string
             * resource id immediately through this field, so Data stores the resolved text and
             * never the id.
             */
            Words2Application application = Words2Application.getInstance();

            public abstract Builder setTitle(String title);

            public Builder setTitle(int titleResId) {
                return setTitle(application.getString(titleResId));
            }

            public abstract Builder setSubtitle(String subtitle);

            public Builder setSubtitle(int subtitleResId) {
                return setSubtitle(application.getString(subtitleResId));
            }

            public abstract Builder setButtonText(String buttonText);

            public Builder setButtonText(int buttonTextResId) {
                return setButtonText(application.getString(buttonTextResId));
            }

            public abstract Builder setSubtitleSize(int subtitleTextSize);

            public abstract Builder setCallback(DialogMvpPresenter.DialogResultCallback callback);

            public abstract Builder setShowCheckMark(boolean showCheckMark);

            public abstract Builder setAutoDismissMilliseconds(int autoDismissMilliseconds);

            public abstract Data build();
        }
    }

    @Inject
    public ConfirmationDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Data data) {
        Words2UXBaseActivity activity = getActivity();
        // A null activity makes execute do nothing, and the callback in data is never handed to a
        // presenter.
        if (activity != null) {
            // The fields are passed by position, so their order must match the order of the
            // presenter constructor's parameters.
            ConfirmationDialogPresenter presenter = new ConfirmationDialogPresenter(data.title(), data.subtitle(),
                                                                                    data.buttonText(), data.subtitleSize(),
                                                                                    data.callback(), data.showCheckMark(),
                                                                                    data.autoDismissMilliseconds());
            presenter.show(activity);
        }
    }
}
