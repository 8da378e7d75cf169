/*
 * Connects the four view fields of YourMoveTabletsGameCreateViewHolder to views inside the
 * holder's layout and clears them again on unbind. The constructor runs the base binding first,
 * then looks up each required view by id with its expected type. unbind can run only once per
 * binding and hands off to the base class after releasing its own fields.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class YourMoveTabletsGameCreateViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private YourMoveTabletsGameCreateViewHolder target;

  @UiThread
  public YourMoveTabletsGameCreateViewHolder_ViewBinding(YourMoveTabletsGameCreateViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and the field name
    // in quotes is used in that error message.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTitleTextView'", TextView.class);
    target.mBottomTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_bottom_title, "field 'mBottomTitleTextView'", TextView.class);
    target.mBottomSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_bottom_subtitle, "field 'mBottomSubtitleTextView'", TextView.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    YourMoveTabletsGameCreateViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mBottomTitleTextView = null;
    target.mBottomSubtitleTextView = null;
    target.mIconImageView = null;

    // The base class is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
