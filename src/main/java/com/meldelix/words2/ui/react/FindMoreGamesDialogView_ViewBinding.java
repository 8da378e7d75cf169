/*
 * Connects a FindMoreGamesDialogView to the views of an inflated layout and later removes those
 * connections. The constructor looks up each view in source, writes it into the target's fields
 * and attaches the two debouncing click listeners to the positive and negative buttons. unbind
 * reverses all of this once and throws if called a second time.
 */
package com.meldelix.words2.ui.react;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FindMoreGamesDialogView_ViewBinding<T extends FindMoreGamesDialogView> implements Unbinder {
  protected T target;

  /**
   * The button views are kept separately so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View positiveButtonView;

  private View negativeButtonView;

  @UiThread
  public FindMoreGamesDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, when the view is missing or of the wrong
    // type; the subtitle is optional and becomes null if absent.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.find_more_games_dialog_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = Utils.findOptionalViewAsType(source, R.id.find_more_games_dialog_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mRecyclerViewFriends = Utils.findRequiredViewAsType(source, R.id.find_more_games_dialog_users_container, "field 'mRecyclerViewFriends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mButtonStartGame' and method 'onPositiveButtonClicked'");
    target.mButtonStartGame = Utils.castView(view, R.id.button_confirmation_dialog_positive, "field 'mButtonStartGame'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new FindMoreGamesDialogView_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mButtonNotNow' and method 'onNegativeButtonClicked'");
    target.mButtonNotNow = Utils.castView(view, R.id.button_confirmation_dialog_negative, "field 'mButtonNotNow'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new FindMoreGamesDialogView_ViewBinding$2(this, target));
    // Plain findViewById leaves mDivider null when the layout has no divider, which the view's
    // null checks allow for.
    target.mDivider = source.findViewById(R.id.button_confirmation_dialog_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mRecyclerViewFriends = null;
    target.mButtonStartGame = null;
    target.mButtonNotNow = null;
    target.mDivider = null;

    // Detaching the listeners stops later clicks from reaching a target whose fields are now null.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    this.target = null;
  }
}
