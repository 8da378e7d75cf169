/*
 * Presents the debug-menu text-entry dialog. Dagger builds it with the view, the named title, hint
 * and default value, and the callback. DebugMenuDialogView calls closeOnDisconnect after binding
 * to fill its widgets, then reads callback when the user confirms.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class DebugMenuDialogPresenter extends BaseDialogPresenter<DebugMenuDialogView, String> {
  private String title;
  private String hint;
  private String defaultValue;
  /**
   * Package-visible so the view can pass the entered text to onComplete.
   */
  AppModelCallback<String> callback;

  @Inject
  DebugMenuDialogPresenter(DebugMenuDialogView view,
                           DialogMvpManager dialogMvpManager,
                           EventBus eventManager,
                           MemoryLeakMonitor memoryLeakMonitor,
                           @Named("title") String title,
                           @Named("hint") String hint,
                           @Named("default_value") String defaultValue,
                           AppModelCallback<String> callback) {
    super(view, dialogMvpManager, eventManager, memoryLeakMonitor, null);
    this.title = title;
    this.hint = hint;
    this.defaultValue = defaultValue;
    this.callback = callback;
  }

  /**
   * Must run after ButterKnife.bind in the view's onCreate, because it writes straight to mTitle
   * and mEditText.
   */
  final void closeOnDisconnect() {
    view.mTitle.setText(title);
    view.mEditText.setHint(hint);
    view.mEditText.setText(defaultValue);
    // Places the cursor after the starting text, so typing appends to it. For example, a default
    // of "1200" gives position 4.
    view.mEditText.setSelection(defaultValue.length());
  }

}
