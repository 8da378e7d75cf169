/*
 * Wires a W3HeaderViewHolder to the views of its row. Required views are looked up with
 * ButterKnife's Utils, which throws when one is absent. Optional views are looked up with
 * findViewById, and click listeners go on whichever of the four button views exist. The text and
 * image views of each button slot both call that slot's handler on the holder. unbind reverses the
 * wiring by clearing the holder's fields and the listeners, and it can run only once.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private W3HeaderViewHolder target;

  /**
   * The four button views are kept so unbind can remove exactly the listeners it added.
   */
  private View buttonOneView;

  private View imageButtonOneView;

  private View buttonTwoView;

  private View imageButtonTwoView;

  @UiThread
  public W3HeaderViewHolder_ViewBinding(final W3HeaderViewHolder target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has the wrong type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    // This is a plain lookup, so the field is null when the layout lacks this id.
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.header_cell_color_identifier, "field 'mColorIdentifier'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mContainer'", ViewGroup.class);
    View view;
    view = source.findViewById(R.id.header_button_one);
    if (view != null) {
      buttonOneView = view;
      // ButterKnife's debouncing listener drops a click that follows another too quickly, and this
      // applies to all four buttons.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonOneClicked();
        }
      });
    }
    view = source.findViewById(R.id.header_image_button_one);
    if (view != null) {
      imageButtonOneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonOneClicked();
        }
      });
    }
    view = source.findViewById(R.id.header_button_two);
    if (view != null) {
      buttonTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonTwoClicked();
        }
      });
    }
    view = source.findViewById(R.id.header_image_button_two);
    if (view != null) {
      imageButtonTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonTwoClicked();
        }
      });
    }
    // The lists are built from optional lookups, so absent buttons do not appear in them.
    target.mTextButtons = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.header_button_one, "field 'mTextButtons'", Button.class), 
        Utils.findOptionalViewAsType(source, R.id.header_button_two, "field 'mTextButtons'", Button.class));
    target.mImageButtons = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.header_image_button_one, "field 'mImageButtons'", ImageView.class), 
        Utils.findOptionalViewAsType(source, R.id.header_image_button_two, "field 'mImageButtons'", ImageView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    W3HeaderViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mColorIdentifier = null;
    target.mContainer = null;
    target.mTextButtons = null;
    target.mImageButtons = null;

    // Removing each listener stops the views from calling back into the holder after unbind.
    if (buttonOneView != null) {
      buttonOneView.setOnClickListener(null);
      buttonOneView = null;
    }
    if (imageButtonOneView != null) {
      imageButtonOneView.setOnClickListener(null);
      imageButtonOneView = null;
    }
    if (buttonTwoView != null) {
      buttonTwoView.setOnClickListener(null);
      buttonTwoView = null;
    }
    if (imageButtonTwoView != null) {
      imageButtonTwoView.setOnClickListener(null);
      imageButtonTwoView = null;
    }
  }
}
