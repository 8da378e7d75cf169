/*
 * Text-entry dialog for the debug menu. create builds it from presenter data; buildObjectGraph
 * injects the presenter through a DebugMenuDialogDxComponent; onCreate inflates the layout, binds
 * the widgets and has the presenter fill them. Confirming, by the positive button or the
 * keyboard's search action, passes the text to the presenter's callback and closes the dialog. The
 * negative button closes it without calling the callback.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogView;

public class DebugMenuDialogView extends BaseDialogView<DebugMenuDialogPresenter, DebugMenuDialogPresenterData, Void> {

  @BindView(R.id.debug_dialog_title)
  TextView mTitle;

  @BindView(R.id.debug_dialog_edittext)
  EditText mEditText;

  @BindView(R.id.button_confirmation_dialog_negative)
  Button mNegativeButton;

  @BindView(R.id.button_confirmation_dialog_positive)
  Button mPositiveButton;

  public static DebugMenuDialogView create(Activity ownerActivity,
                                       DebugMenuDialogPresenterData presenterData) {
    return new DebugMenuDialogView(ownerActivity, presenterData);
  }

  /**
   * Private, so instances come only from create.
   */
  private DebugMenuDialogView(Activity ownerActivity,
                          DebugMenuDialogPresenterData presenterData) {
    super(ownerActivity, presenterData);
  }

  @Override
  public void buildObjectGraph() {
    // Builds a fresh module around this dialog and its data on each call, so the presenter, title,
    // hint and default value all belong to this dialog.
    W3ComponentProvider.get()
        .provideDebugMenuDialogDxComponent(new DebugMenuDialogDxModule(this, presenterData))
        .inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();

    Window window = getWindow();
    if (window != null) {
      // Offset the dialog from the top by an eighth of the screen height
      window.getAttributes().y = Resources.getSystem().getDisplayMetrics().heightPixels / 8;
      // Top gravity makes the y offset count from the top edge; on a display 1920 pixels high, y
      // is 240.
      window.setGravity(Gravity.TOP);
      // Keeps the keyboard open for typing, without resizing or panning the window.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, and bind must run before closeOnDisconnect,
    // which writes to the bound views.
    setContentView(R.layout.dialog_debug_menu);
    ButterKnife.bind(this);
    presenter.closeOnDisconnect();
  }

  @OnClick(R.id.button_confirmation_dialog_negative)
  void onNegativeButtonClicked() {
    // close runs before cancel, and the callback is never invoked on this path.
    presenter.close();
    cancel();
  }

  @OnClick(R.id.button_confirmation_dialog_positive)
  void onPositiveButtonClicked() {
    String value = mEditText.getText().toString();

    // Passes any text to the callback, including an empty string, then closes the dialog without
    // calling cancel.
    presenter.callback.onComplete(value);
    presenter.close();
  }

  @OnEditorAction(R.id.debug_dialog_edittext)
  boolean onEdit(final int actionId) {
    boolean handled = false;
    // Only the search action is handled; other editor actions return false, so the system handles
    // them.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String value = mEditText.getText().toString();
      // Empty input is ignored here and returns false, unlike the positive button, which accepts
      // it.
      if (!TextUtils.isEmpty(value)) {
        presenter.callback.onComplete(value);
        presenter.close();
        handled = true;
      }
    }

    return handled;
  }
}
