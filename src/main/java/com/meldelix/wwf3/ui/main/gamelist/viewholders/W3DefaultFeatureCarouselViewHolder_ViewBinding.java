/*
 * Generated ButterKnife binding for the default feature-carousel cell. It binds six required views
 * after the parent binds the clickable container, and clears them again in unbind.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3DefaultFeatureCarouselViewHolder_ViewBinding<T extends W3DefaultFeatureCarouselViewHolder> extends W3ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public W3DefaultFeatureCarouselViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", ViewGroup.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_icon, "field 'mIconImageView'", ImageView.class);
    // The color strip is used only as a plain View, so it is looked up without a type cast.
    target.mCellGroupColorView = Utils.findRequiredView(source, R.id.default_cell_view_group_color_view, "field 'mCellGroupColorView'");
    target.mCellHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_title, "field 'mCellHeaderTitleTextView'", TextView.class);
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_primary_text, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_secondary_text, "field 'mSecondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind sets this.target to null. A second unbind throws in the parent
    // before any field here is touched.
    T target = this.target;

    super.unbind();

    target.mHeaderContainer = null;
    target.mIconImageView = null;
    target.mCellGroupColorView = null;
    target.mCellHeaderTitleTextView = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;
  }
}
