/*
 * Looks up four views of an EventViewHolder by id inside source and assigns them to its fields,
 * after the parent ClickableViewHolder binding has run. unbind reverses this and then calls the
 * parent unbind. A second unbind throws IllegalStateException.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.words3.R;

/**
 * Binds the views of EventViewHolder from source; unbind() clears them.
 */
public class EventViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private EventViewHolder target;

  @UiThread
  public EventViewHolder_ViewBinding(final EventViewHolder target, View source) {
    // Parent bindings run first, so the clickable part is already wired before these fields are
    // set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or has
    // another type, so the layout must contain all four ids.
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.security_menu_dialog_container, "field 'mImageIcon'", ImageView.class);
    target.mProgressRing = Utils.findRequiredViewAsType(source, R.id.button_security_menu_dialog_clear_conversation, "field 'mProgressRing'", SectionEntryRing.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.button_security_menu_dialog_report, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.com_facebook_button_xout, "field 'mTextViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIcon = null;
    target.mProgressRing = null;
    target.mTextViewSubtitle = null;
    target.mTextViewTitle = null;

    // Clears the child fields first and the parent's last, the reverse of the order used during
    // construction.
    super.unbind();
  }
}
