/*
 * Looks up each view of the default carousel cell in the inflated layout and assigns it to the
 * matching holder field, after the superclass binds its own views; unbind reverses this. Every
 * lookup is required, so a layout missing any of the six ids fails at construction instead of
 * leaving a null field.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3DefaultFeatureCarouselViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3DefaultFeatureCarouselViewHolder target;

  @UiThread
  public W3DefaultFeatureCarouselViewHolder_ViewBinding(W3DefaultFeatureCarouselViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", ViewGroup.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_icon, "field 'mIconImageView'", ImageView.class);
    // The group color view is looked up as a plain View, since only its background is set.
    target.mCellGroupColorView = Utils.findRequiredView(source, R.id.default_cell_view_group_color_view, "field 'mCellGroupColorView'");
    target.mCellHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_title, "field 'mCellHeaderTitleTextView'", TextView.class);
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_primary_text, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_secondary_text, "field 'mSecondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W3DefaultFeatureCarouselViewHolder target = this.target;
    // A second unbind throws, because the first unbind clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mIconImageView = null;
    target.mCellGroupColorView = null;
    target.mCellHeaderTitleTextView = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;

    // This class clears its own fields before the superclass releases its bindings.
    super.unbind();
  }
}
