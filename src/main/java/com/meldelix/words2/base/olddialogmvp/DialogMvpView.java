package com.meldelix.words2.base.olddialogmvp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.ui.dialog.mvp.BaseDialog;

/**
 * DialogMVP View abstraction
 * Dialog extension to wrap it together with a dialog view presenter
 * This class is generic, and allows easy instantiation of the correct View and Presenter classes
 *
 * P: DialogMvpPresenter
 * D: DialogData
 */
public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> extends BaseDialog {

  protected P presenter;

  protected boolean initialized;

  public DialogMvpView(P presenter, Activity context) {
      super(context);
      setPresenter(presenter);
      initialized = false;
  }

  public DialogMvpView(P presenter, Activity context, int themeResid) {
    super(context, themeResid);
    setPresenter(presenter);
    initialized = false;
  }

  /**
   * Check if the dialog view has been initialized and is read ready to show
   */
  public boolean isInitialized() {
    return initialized;
  }

  public final void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  /**
   * Setup cancelable behavior and set up window params
   */
  protected void init() {

    //Strip out the title bar that is usually there with alertdialogs.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(getBackgroundDrawable());

    // Back press and outside touch cancel the dialog, which ends in the final dismiss override.
    setCancelable(true); //allows the hardware back button to cancel. backing out programatically is always possible
    setCanceledOnTouchOutside(true);

    if (shouldBeFullScreen()) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // prepareForShow reads this flag so init runs only once per view.
    initialized = true;
  }

  /**
   * Get the background behind the dialog. Can be custom, i.e. Transparent for non-block dialog
   */
  protected Drawable getBackgroundDrawable() {
      return new ColorDrawable(Color.TRANSPARENT);
  }

  /**
   * useful to call from the implementing class's onCreate to keep the status bar visible.
   */
  protected void keepStatusBar() {
    WindowManager.LayoutParams attrs = getWindow().getAttributes();
    // AND with the complement clears only the fullscreen bit and keeps the other window flags.
    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); //clear fullscreen flag.
    getWindow().setAttributes(attrs);
  }

  /**
   * Update the view model
   * Called when the data changes-- re-bind to view
   */
  public void update(D data) {
    //Do nothing unless overridden
  }

  /**
   * Any dismiss, including the one cancel makes after back or an outside touch, goes to the
   * presenter, which pops this view or closes the whole dialog when it is the last.
   */
  @Override
  public final void dismiss() {
    //Let the presenter handle the dismiss.
    presenter.closeCurrentDialogView();
  }

  final void initLifecycle() {
    //only dismiss a dialog that is showing, otherwise report it
    if (isShowing()) {
      // super.dismiss bypasses the override above, which would otherwise route back to the
      // presenter and loop.
      super.dismiss();
    } else {
        // A dialog that is not showing is reported as a caught exception rather than thrown, and
        // the leak check below still runs.
        String message = "Attempting to close a dialog that is not showing:" +
            Utils.getStackTraceString(DialogMvpPresenter.logCategory.getTag(), Thread.currentThread());
        Words2Application.getInstance().caughtException(new Exception(message));
    }

    // Check for hanging refs
    Words2Application.getInstance().monitorForLeak(this);
  }

  /**
   * The back button should close the similar to how the close button closes it.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /////////////////////////////////////////////////////////////////////////
  // Overrides to respond to certain events

  public String getEditTextBoxText() {
    return ""; //should be overridden by EditTextBox implementations
  }

  public void onPositiveButtonPressed() {};

  public void onNegativeButtonPressed() {};

  /**
   * If true, then add fullscreen flag, which hides the status bar
   */
  protected boolean shouldBeFullScreen() {
    return true;
  }

  public void onEditTextBoxComplete(String postString) {};
}
