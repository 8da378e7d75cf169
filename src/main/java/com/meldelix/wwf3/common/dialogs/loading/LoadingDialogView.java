/*
 * A dialog that cannot be cancelled and shows an animated progress view. The order of steps
 * matters: onCreate sets the layout before ButterKnife binds mProgressView, so the bound field
 * exists by the time show runs. show starts the animation only after the base show has run.
 * buildObjectGraph injects this view's members through a subcomponent whose module holds this
 * instance.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogView;

public class LoadingDialogView extends BaseDialogView<LoadingDialogPresenter, LoadingDialogPresenterData, Boolean> {

    @BindView(R.id.loading_dialog_progress_bar) Words2ProgressView mProgressView;

    public static LoadingDialogView create(Activity activity, LoadingDialogPresenterData loadingDialogPresenterData) {
        return new LoadingDialogView(activity, loadingDialogPresenterData);
    }

    private LoadingDialogView(Activity activity, LoadingDialogPresenterData presenterData) {
        super(activity, presenterData);
        // Set in the constructor, so the back key cannot cancel this dialog and code must dismiss
        // it explicitly.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        ButterKnife.bind(this);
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
        mProgressView.startAnimation();
    }
}
