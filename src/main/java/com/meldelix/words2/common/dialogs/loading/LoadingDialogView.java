/*
 * Shows a loading dialog that cannot be cancelled and whose progress view starts animating when it
 * is shown. The constructor is private, so instances come only from create(). onCreate inflates
 * the layout and then binds mProgressView through bindWithSafeDk. When the butterknife SDK is
 * enabled, that method calls ButterKnife.bind inside SafeDK timing; otherwise it builds
 * LoadingDialogView_ViewBinding directly. buildObjectGraph injects the dialog's dependencies
 * through a component built with a LoadingDxModule wrapping this view.
 */
package com.meldelix.words2.common.dialogs.loading;


import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class LoadingDialogView extends BaseDialogView<LoadingDialogPresenter, LoadingDialogPresenterData, Boolean> {

    public static LoadingDialogView create(Activity activity, LoadingDialogPresenterData loadingDialogPresenterData) {
        return new LoadingDialogView(activity, loadingDialogPresenterData);
    }

    private LoadingDialogView(Activity activity, LoadingDialogPresenterData loadingDialogPresenterData) {
        super(activity, loadingDialogPresenterData);
        // With cancelable off, neither the back key nor a touch outside closes the dialog, so it
        // stays up until code dismisses it.
        setCancelable(false);
    }

    /**
     * Filled during onCreate; with the SDK disabled it holds a generated empty Words2ProgressView
     * instead of the view from the layout.
     */
    @BindView(R.id.loading_dialog_progress_bar)
    Words2ProgressView mProgressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        // Binding must follow setContentView, because the lookup searches the window's decor view
        // for loading_dialog_progress_bar.
        bindWithSafeDk(this);
    }

    @Override
    public void buildObjectGraph() {
        W2ComponentProvider.get().newLoadingDialogDxComponent(new LoadingDxModule(this)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which on an Android Dialog runs onCreate on first show, so
        // mProgressView is bound by the time the animation starts.
        mProgressView.startAnimation();
    }

    // SafeDK instrumentation: logs and times the ButterKnife call; when the SDK is disabled, the
    // dialog's own binding runs instead, its lookups giving placeholders.
    public static Unbinder bindWithSafeDk(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast requires a LoadingDialogView; passing any other Dialog throws
            // ClassCastException here.
            return new LoadingDialogView_ViewBinding((LoadingDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // Start and stop use the same signature string and bracket only the bind call.
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
