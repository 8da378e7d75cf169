/*
 * Implements ButterKnife's Unbinder for W3FTUECellViewHolder. The constructor looks up each
 * required view in source by id, casts it to the field's type, assigns it to the holder and
 * attaches the two click listeners. unbind reverses this by nulling the holder's view fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.meldelix.wwf3.ui.ftue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3FTUECellViewHolder_ViewBinding<T extends W3FTUECellViewHolder> implements Unbinder {
  protected T target;

  private View baseContainerView;

  private View rightButtonView;

  @UiThread
  public W3FTUECellViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with a message naming the
    // field and method, so a layout mismatch shows up as soon as the row is bound.
    view = Utils.findRequiredView(source, R.id.ftue_cell_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.ftue_cell_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    // The container and button are kept here so unbind can still reach them to remove their
    // listeners after the holder's fields are nulled.
    baseContainerView = view;
    view.setOnClickListener(new W3FTUECellViewHolder_ViewBinding$1(this, target));
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_ftue_main, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_ftue_sub, "field 'mTextViewSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'onRightButtonClicked'");
    target.mRightButton = Utils.castView(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new W3FTUECellViewHolder_ViewBinding$2(this, target));
    target.mDivider = Utils.findRequiredView(source, R.id.ftue_cell_separator, "field 'mDivider'");
    target.mSearchProgress = Utils.findRequiredViewAsType(source, R.id.dialog_search_progress, "field 'mSearchProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseContainer = null;
    target.mAvatar = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mRightButton = null;
    target.mDivider = null;
    target.mSearchProgress = null;

    // Detaching the listeners drops their references to the holder and binding, so a view that
    // stays alive does not keep them alive.
    baseContainerView.setOnClickListener(null);
    baseContainerView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
