/*
 * Shows the single-button image dialog and provides setters that its presenter calls from onShow
 * to fill the image, title, text and button label. init sets the layout and binds four views
 * through bindWithSafeDk. buildObjectGraph builds the dependency component from this view, the
 * presenter data and the result callback, and the presenter comes from that injection. Button
 * clicks and the cancellability answer both go to the presenter, which reads cancellability from
 * the data.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf3.base.uistring.UIStringUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class SingleButtonImageDialogView extends BaseDialogView<SingleButtonImageDialogPresenter, SingleButtonImageDialogPresenterData, Void> {
    @BindView(2131427599)
    Button mDialogButton;
    @BindView(2131427607)
    ImageView mDialogImage;
    @BindView(2131427613)
    UIStringTextView mDialogTitle;
    @BindView(2131427612)
    UIStringTextView mDialogText;

    public SingleButtonImageDialogView(Activity activity,
                                       SingleButtonImageDialogPresenterData data,
                                       BaseDialogPresenter$DialogResultCallback<Void> callback) {
        super(activity, data, callback);
    }

    @Override
    public boolean isCancellable() {
        // Comes from the presenter data, which is true unless the builder was told otherwise.
        return presenter.isCancellable();
    }

    @Override
    public void buildObjectGraph() {
        W2ComponentProvider.get().newSingleButtonImageDialogComponent(new SingleButtonImageDialogDxModule(this, presenterData, callback)).inject(this);
    }

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.dialog_single_button_image);
        // Binding must follow setContentView, because the lookups search the decor view holding
        // the inflated layout.
        bindWithSafeDk(this);
    }

    @OnClick(2131427599)
    void onButtonClicked() {
        presenter.onButtonClicked();
    }

    public void setDialogTitle(UIString uiString) {
        mDialogTitle.setText(uiString);
        // The title is made visible only here, so a dialog without a title keeps whatever
        // visibility the layout declares.
        mDialogTitle.setVisibility(View.VISIBLE);
    }

    public void setDialogText(UIString uiString) {
        mDialogText.setText(uiString);
    }

    public void setDialogImage(Bitmap bitmap) {
        // Reads the flag the presenter sets just before calling this, so the limits change only
        // for images wider than they are tall.
        if (presenter.isBannerImage()) {

            // Lift both size limits for banner images.
            mDialogImage.setMaxHeight(Integer.MAX_VALUE);
            mDialogImage.setMaxWidth(Integer.MAX_VALUE);
        }
        mDialogImage.setImageBitmap(bitmap);
    }

    public void setDialogButtonText(UIString uiString) {
        // The button is a plain Button rather than a UIStringTextView, so its text is set through
        // UIStringUtils.
        UIStringUtils.setText(mDialogButton, uiString);
    }

    // SafeDK instrumentation: logs and times the ButterKnife call; when the SDK is disabled, the
    // dialog's own binding runs instead, its lookups giving placeholders.
    public static Unbinder bindWithSafeDk(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast requires a SingleButtonImageDialogView; any other Dialog throws
            // ClassCastException.
            return new SingleButtonImageDialogView_ViewBinding((SingleButtonImageDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
