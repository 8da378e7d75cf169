/*
 * Looks up the header row's views in the inflated layout, stores them in the holder's fields and
 * routes debounced create-button clicks to the holder. unbind reverses both steps and may run only
 * once.
 */
package com.meldelix.words2.ui.theirprofile.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.SectionEntryYourProfile;
import com.meldelix.words3.R;

/**
 * Binds the rival's header row; a press on its create button starts a game against the rival.
 */
public class TheirProfileHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields. It is null once unbind has run, which marks the
   * binding as cleared.
   */
  private TheirProfileHeaderViewHolder target;

  /**
   * The create view is kept apart from the holder's field so its listener can still be detached
   * after that field is nulled.
   */
  private View viewCreate;

  @UiThread
  public TheirProfileHeaderViewHolder_ViewBinding(final TheirProfileHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mSectionEntry = Utils.findRequiredViewAsType(source, R.id.their_profile_header_entry, "field 'mSectionEntry'", SectionEntryYourProfile.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.their_profile_header_username, "field 'mUserName'", TextView.class);
    viewCreate = Utils.findRequiredView(source, R.id.their_profile_header_create, "field 'mCreateButton' and method 'onCreateClicked'");
    target.mCreateButton = viewCreate;
    // DebouncingOnClickListener drops a rapid second tap, so one double tap cannot start two
    // create flows.
    viewCreate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileHeaderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionEntry = null;
    target.mUserName = null;
    target.mCreateButton = null;

    // Detaching the listener drops the view's hold on the holder through the anonymous listener.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
