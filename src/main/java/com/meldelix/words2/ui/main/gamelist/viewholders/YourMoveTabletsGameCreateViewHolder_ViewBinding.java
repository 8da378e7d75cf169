/*
 * Fills the tablet game-create cell's bottom title, bottom subtitle, icon and title from the item
 * view, once the parent binding has bound its own part. unbind nulls the same four fields and then
 * hands over to the parent. If any of the four ids is missing from the layout, or belongs to a
 * view of another class, construction throws.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of YourMoveTabletsGameCreateViewHolder from source; unbind() clears them.
 */
public class YourMoveTabletsGameCreateViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private YourMoveTabletsGameCreateViewHolder target;

  @UiThread
  public YourMoveTabletsGameCreateViewHolder_ViewBinding(final YourMoveTabletsGameCreateViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomTitleTextView = Utils.findRequiredViewAsType(source, R.id.local_rsc_message, "field 'mBottomTitleTextView'", TextView.class);
    target.mBottomSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.imageview_container, "field 'mBottomSubtitleTextView'", TextView.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.layout_badge_browser, "field 'mIconImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.com_facebook_button_xout, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    YourMoveTabletsGameCreateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.mBottomTitleTextView = null;
    target.mBottomSubtitleTextView = null;
    target.mIconImageView = null;
    target.mTitleTextView = null;

    super.unbind();
  }
}
