/*
 * Binds DebugMenuFragment's views from a root view and wires its back button. The constructor
 * looks up the list and the header, failing if either id is missing or has the wrong type. It then
 * installs a debounced click listener that calls onHeaderBackPressed. unbind clears those
 * references and the listener.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.header.HeaderWithBack;

public class DebugMenuFragment_ViewBinding implements Unbinder {
  private DebugMenuFragment target;

  private View backButton;

  public DebugMenuFragment_ViewBinding(final DebugMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.debug_menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.debug_menu_header, "field 'mHeader'", HeaderWithBack.class);
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackPressed'");
    // Kept so unbind can detach the listener later.
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onHeaderBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    DebugMenuFragment target = this.target;
    // target doubles as the bound flag; clearing it first makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeader = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
