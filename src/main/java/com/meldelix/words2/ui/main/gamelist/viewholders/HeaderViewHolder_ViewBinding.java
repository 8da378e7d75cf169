/*
 * Binds a HeaderViewHolder or a subclass of it. The title is required, while the right container
 * and the two buttons are optional and may be absent from the layout. Each button that is found
 * gets a click listener forwarding to onButtonOneClicked or onButtonTwoClicked, and is remembered
 * for unbind.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds a header cell's title, its optional right container and its up to two optional buttons.
 */
public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder {
  /**
   * Protected, so a subclass binding can read the target.
   */
  protected T target;

  private View buttonOne;
  private View buttonTwo;

  @UiThread
  public HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.csat_dislike_msg, "field 'mTitleTextView'", TextView.class);
    // Uses plain findViewById, which yields null without an error when the layout has no such
    // view.
    target.mRightButtonContainer = source.findViewById(R.id.layout_card_browser_dialog);
    View view = source.findViewById(R.id.hs__csat_option);
    // A button missing from the layout gets no listener and leaves its field null.
    if (view != null) {
      buttonOne = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onButtonOneClicked();
        }
      });
    }
    view = source.findViewById(R.id.option_text);
    if (view != null) {
      buttonTwo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onButtonTwoClicked();
        }
      });
    }
    // Looks up the same two ids again, this time as TextViews for the list; findOptionalViewAsType
    // returns null for a missing id instead of throwing.
    target.mButtons = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.hs__csat_option, "field 'mButtons'", TextView.class),
        Utils.findOptionalViewAsType(source, R.id.option_text, "field 'mButtons'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mButtons = null;

    // The null checks match the optional lookups: only buttons that were found had listeners set.
    if (buttonOne != null) {
      buttonOne.setOnClickListener(null);
      buttonOne = null;
    }
    if (buttonTwo != null) {
      buttonTwo.setOnClickListener(null);
      buttonTwo = null;
    }
  }
}
