/*
 * Connects an AppTrackingViewHolder to its inflated views. The constructor looks up the required
 * avatar and close button views and wires the close tap; unbind reverses each step. It builds on
 * the container binding of the base class.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder_ViewBinding<T extends AppTrackingViewHolder> extends ClickableViewHolder_ViewBinding<T> {

  private View closeButtonView;

  @UiThread
  public AppTrackingViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    // A required lookup throws if the view is missing or has the wrong type.
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_common_section_entry_normal_close_app_tracking, "method 'onCloseClicked'");
    // The button is kept so that unbind can detach its listener.
    closeButtonView = view;
    // The debouncing listener drops taps that follow too quickly on a previous one, so
    // onCloseClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clears below still reach the same
    // holder.
    T target = this.target;

    super.unbind();

    target.mImageViewAvatar = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
