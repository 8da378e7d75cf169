/*
 * ButterKnife binding that finds the required progress view in the dialog's decor view and assigns
 * it to mProgressView. unbind clears the field and throws if it is called a second time.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.Words2ProgressView;

public class LoadingDialogView_ViewBinding implements Unbinder {
  private LoadingDialogView target;

  public LoadingDialogView_ViewBinding(LoadingDialogView target) {
    // The lookup searches the window's decor view, so the content view must already be set, which
    // is why onCreate binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialogView_ViewBinding(LoadingDialogView target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.loading_dialog_progress_bar, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }
}
