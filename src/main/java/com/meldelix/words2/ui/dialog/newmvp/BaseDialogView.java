/*
 * Android Dialog base that routes show and dismiss through an injected presenter instead of
 * changing the window directly. The constructor stores the data and callback, then runs init,
 * which builds the object graph before setting cancelability and window attributes. The presenter
 * calls back into showView and dismissView. These do the real Dialog show and dismiss and push
 * RESUMED, or PAUSED then DESTROYED, to the lifecycle relay.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public abstract class BaseDialogView<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> extends Dialog {

    @Inject
    protected Presenter presenter;
    protected PresenterData presenterData;

    protected BaseDialogPresenter$DialogResultCallback<CallbackReturnType> callback;

    @Inject
    protected ViewLifecycleRelay viewLifecycleRelay;

    @Inject
    protected ViewLifecycleListener viewLifecycleListener;

    public BaseDialogView(Activity ownerActivity, PresenterData presenterData) {
        this(ownerActivity, presenterData, null);
    }

    public BaseDialogView(Activity ownerActivity, PresenterData presenterData, BaseDialogPresenter$DialogResultCallback<CallbackReturnType> callback) {
        // The two-argument form passes a null callback, and this form adds base_dialog_theme.
        this(ownerActivity, presenterData, callback, R.style.base_dialog_theme);
    }

    public BaseDialogView(Activity ownerActivity, PresenterData presenterData, BaseDialogPresenter$DialogResultCallback<CallbackReturnType> callback, int dialogTheme) {
        super(ownerActivity, dialogTheme);

        setOwnerActivity(ownerActivity);
        this.presenterData = presenterData;
        this.callback = callback;
        // init runs inside the constructor, so subclass overrides of buildObjectGraph,
        // isCancellable and setWindowAttributes execute before the subclass's own field
        // initializers.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The window appears only through showView, which the presenter reaches from makeVisible.
        presenter.show();
    }

    protected void init() {
        // buildObjectGraph must inject presenter, viewLifecycleRelay and viewLifecycleListener,
        // because show, showView and dismissView dereference the first two without null checks.
        buildObjectGraph();
        setCancelable(isCancellable());

        setWindowAttributes();
    }

    protected void setWindowAttributes() {

    }



    protected boolean isCancellable() {
        return true;
    }

    // Clears the fullscreen flag so the status bar stays visible while the dialog is shown.
    protected void keepStatusBar(){
        WindowManager.LayoutParams attribs = getWindow().getAttributes();
        // Clearing only FLAG_FULLSCREEN leaves every other window flag as it was.
        attribs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attribs);
    }

    final void showView() {
        super.show();
        viewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.RESUMED);
    }


    @Override
    public final void dismiss() {
        // Dismiss requests, including Dialog.cancel, become presenter.close instead of hiding the
        // window. The null check covers a dismiss before injection.
        if (presenter != null) {
            presenter.close();
        }
    }

    final void dismissView() {
        // The isShowing guard keeps a repeated dismissView from sending PAUSED and DESTROYED
        // twice.
        if (isShowing()) {
            super.dismiss();
            viewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.PAUSED);
            viewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
        }
    }

    public Activity getActivity() {
        return getOwnerActivity();
    }

    protected abstract void buildObjectGraph();

    public void onNegativeButtonPressed() {

    }

    public void onPositiveButtonPressed() {

    }

    @Override
    public void onBackPressed() {
        // The super call runs first, which cancels a cancelable dialog and so reaches
        // presenter.close through dismiss. The presenter's back hook runs after that.
        super.onBackPressed();

        presenter.onBackPressed();
    }
}
