/*
 * Base Android Dialog for presenter-driven dialogs. The constructor stores the data and callback,
 * then init() builds the object graph that injects the presenter and lifecycle objects, sets
 * cancelability and applies window attributes. The public show and dismiss route through the
 * presenter. The presenter in turn calls the package-private showView and dismissView, which
 * perform the real Dialog show or dismiss and report VISIBLE, or HIDDEN then DESTROYED, to the
 * lifecycle relay.
 */
package com.meldelix.wwf3.ui.dialog.newmvp;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import javax.inject.Inject;

public abstract class BaseDialogView<Presenter extends BaseDialogPresenter,
    PresenterData extends BaseDialogPresenterData,
    CallbackReturnType
    > extends Dialog {

  @Inject
  protected Presenter presenter;
  @Inject
  protected ViewLifecycleRelay lifecycleRelay;
  @Inject
  protected ViewLifecycleListener lifecycleListener;
  protected PresenterData presenterData;
  protected BaseDialogPresenter.DialogResultCallback<CallbackReturnType> callback;

  public BaseDialogView(Activity activity, PresenterData presenterData,
      BaseDialogPresenter.DialogResultCallback<CallbackReturnType> callback) {
    // This constructor applies the default base_dialog_theme; the two-argument constructor also
    // passes a null callback.
    this(activity, presenterData, callback, R.style.base_dialog_theme);
  }

  public BaseDialogView(Activity activity, PresenterData presenterData) {
    this(activity, presenterData, null);
  }

  public BaseDialogView(Activity activity, PresenterData presenterData,
                        BaseDialogPresenter.DialogResultCallback<CallbackReturnType> callback, int themeResId) {
    super(activity, themeResId);
    setOwnerActivity(activity);
    this.presenterData = presenterData;
    this.callback = callback;
    // init runs inside the constructor, so subclass overrides of buildObjectGraph, isCancellable
    // and setWindowAttributes run before the subclass's own field initializers.
    init();
  }

  protected abstract void buildObjectGraph();

  protected boolean isCancellable() {
    return true;
  }

  protected void setWindowAttributes() {

  }

  public Activity getActivity() {
    return getOwnerActivity();
  }

  @Override
  public void show() {
    presenter.show();
  }

  protected void init() {
    // Must come first, because presenter and lifecycleRelay stay null until the object graph
    // injects them.
    buildObjectGraph();
    setCancelable(isCancellable());
    setWindowAttributes();
  }

  protected void keepStatusBar() {
    WindowManager.LayoutParams attrs = getWindow().getAttributes();
    // Clears only the fullscreen bit and keeps every other window flag, so the status bar remains
    // visible.
    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
    getWindow().setAttributes(attrs);
  }

  final void showView() {
    super.show();
    lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
  }

  @Override
  final public void dismiss() {
    // If the presenter has not been injected yet, dismiss does nothing; being final, it sends
    // every dismissal through the presenter.
    if (presenter != null) {
      presenter.close();
    }
  }

  final void dismissView() {
    // The isShowing guard means a dialog that was never shown emits no HIDDEN or DESTROYED events,
    // and repeated calls emit them only once.
    if (isShowing()) {
      super.dismiss();
      lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
      lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public void onNegativeButtonPressed() {

  }

  public void onPositiveButtonPressed() {

  }

  @Override
  public void onBackPressed() {
    // For a cancellable dialog, the framework's back handling cancels and then dismisses it, which
    // reaches the overridden dismiss and the presenter's close before presenter.onBackPressed
    // runs.
    super.onBackPressed();
    presenter.onBackPressed();
  }

}
