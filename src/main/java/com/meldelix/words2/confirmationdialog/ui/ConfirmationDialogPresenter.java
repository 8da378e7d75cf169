package com.meldelix.words2.confirmationdialog.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Presenter for the one-button confirmation dialog (title, subtitle, optional check mark). With an
 * auto dismiss time of zero or more the button is hidden and the dialog closes by itself.
 */
public class ConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel, ConfirmationDialogView, DialogMvpModel.DialogMvpData, Object> {
    private final String title;
    private final String subtitle;
    private final String buttonText;
    private final int subtitleSize;
    private final boolean showCheckMark;
    private final int autoDismissMilliseconds;

    public ConfirmationDialogPresenter(String title, String subtitle) {
        this(title, subtitle, null);
    }

    public ConfirmationDialogPresenter(String title, String subtitle, DialogResultCallback callback) {
        this(title, subtitle, null, 0, callback, false, -1);
    }

    /**
     * @param subtitleSize a dimension resource id for the subtitle text, 0 for the layout's size
     */
    public ConfirmationDialogPresenter(String title, String subtitle, String buttonText, int subtitleSize,
                                       DialogResultCallback callback, boolean showCheckMark,
                                       int autoDismissMilliseconds) {
        super(callback);
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.subtitleSize = subtitleSize;
        this.showCheckMark = showCheckMark;
        this.autoDismissMilliseconds = autoDismissMilliseconds;
    }

    @Override
    protected ConfirmationDialogView buildDialogView() {
        return new ConfirmationDialogView(this, activityRef.get());
    }

    @Override
    protected void prepareForShow() {
        ConfirmationDialogView view = getActiveDialogView();
        if (view != null && !view.isInitialized()) {
            view.init(title, subtitle, buttonText, showCheckMark, autoDismissMilliseconds);
            if (subtitleSize != 0) {
                view.setSubtitleTextSize(subtitleSize);
            }
        } else {
            super.prepareForShow();
        }
    }

    /**
     * The dialog closed; the callback (if any) hears it with no data.
     */
    @Override
    protected void onClose() {
        if (resultCallback != null) {
            resultCallback.onComplete(null);
        }
    }
}
