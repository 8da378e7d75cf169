/*
 * Binds a section-header cell's views onto a W3HeaderViewHolder. Title, colour strip and container
 * are required. The right-button container and the four button views are looked up optionally.
 * Each button view found gets a debounced listener: both text and image forms of button one call
 * onButtonOneClicked, and both forms of button two call onButtonTwoClicked. The same button views
 * are also collected into the holder's two button lists. unbind() clears the fields, then detaches
 * only the listeners that were attached, and a repeated unbind() throws.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3HeaderViewHolder_ViewBinding<T extends W3HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each of these four stays null when its view is absent, which is how unbind() knows whether a
   * listener was attached.
   */
  private View buttonOneView;

  private View buttonTwoView;

  private View imageButtonOneView;

  private View imageButtonTwoView;

  @UiThread
  public W3HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    // Plain findViewById, so a missing container leaves the field null instead of failing.
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.header_cell_color_identifier, "field 'mColorIdentifier'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mContainer'", ViewGroup.class);
    // The view is reused across the four lookups; a listener is attached and remembered only when
    // the id exists in the layout.
    view = source.findViewById(R.id.header_button_one);
    if (view != null) {
      buttonOneView = view;
      view.setOnClickListener(new W3HeaderViewHolder_ViewBinding$1(this, target));
    }
    view = source.findViewById(R.id.header_image_button_one);
    if (view != null) {
      imageButtonOneView = view;
      view.setOnClickListener(new W3HeaderViewHolder_ViewBinding$2(this, target));
    }
    view = source.findViewById(R.id.header_button_two);
    if (view != null) {
      buttonTwoView = view;
      view.setOnClickListener(new W3HeaderViewHolder_ViewBinding$3(this, target));
    }
    view = source.findViewById(R.id.header_image_button_two);
    if (view != null) {
      imageButtonTwoView = view;
      view.setOnClickListener(new W3HeaderViewHolder_ViewBinding$4(this, target));
    }
    // The list order, button one then button two, gives the indices 0 and 1 that setupButton uses.
    target.mTextButtons = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.header_button_one, "field 'mTextButtons'", Button.class),
        Utils.<Button>findOptionalViewAsType(source, R.id.header_button_two, "field 'mTextButtons'", Button.class));
    target.mImageButtons = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.header_image_button_one, "field 'mImageButtons'", ImageView.class),
        Utils.<ImageView>findOptionalViewAsType(source, R.id.header_image_button_two, "field 'mImageButtons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mColorIdentifier = null;
    target.mContainer = null;
    target.mTextButtons = null;
    target.mImageButtons = null;

    // The null checks mirror the constructor: views that were never found have nothing to detach.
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

    this.target = null;
  }
}
